/*
 * Wires a recipe row's meal label and recipe text views into the holder by id, and clears both
 * fields on unbind. A missing or wrongly typed view stops binding with an error that names the
 * field.
 */
package com.bradalio.parent.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class RecipesDailyAdapter$RecipesDailyHolder$$ViewBinder<T extends RecipesDailyAdapter.RecipesDailyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mCookTime = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.cook_time, "field 'mCookTime'"), R.id.cook_time, "field 'mCookTime'"));
        target.recipes = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.recipes, "field 'recipes'"), R.id.recipes, "field 'recipes'"));
    }

    @Override
    public void unbind(T target) {
        target.mCookTime = null;
        target.recipes = null;
    }
}
