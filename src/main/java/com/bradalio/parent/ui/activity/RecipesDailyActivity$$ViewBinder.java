/*
 * Connects RecipesDailyActivity's four view fields to its layout and clears them in unbind. The
 * previous-day and next-day views also get click listeners that forward to the target's
 * onClick(View).
 */
package com.bradalio.parent.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bradalio.parent.R;

public class RecipesDailyActivity$$ViewBinder<T extends RecipesDailyActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source; the quoted text names the field,
    // and where present the method, in that error.
    view = finder.findRequiredView(source, R.id.recipes_daily_rv, "field 'mRecipesDailyRv'");
    target.mRecipesDailyRv = finder.castView(view, R.id.recipes_daily_rv, "field 'mRecipesDailyRv'");
    view = finder.findRequiredView(source, R.id.recipes_last_day, "field 'recipesLastDay' and method 'onClick'");
    target.recipesLastDay = finder.castView(view, R.id.recipes_last_day, "field 'recipesLastDay'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before passing
    // a click on to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recipes_tomorrow, "field 'recipesTomorrow' and method 'onClick'");
    target.recipesTomorrow = finder.castView(view, R.id.recipes_tomorrow, "field 'recipesTomorrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recipes_day, "field 'recipesDay'");
    target.recipesDay = finder.castView(view, R.id.recipes_day, "field 'recipesDay'");
  }

  @Override public void unbind(T target) {
    target.mRecipesDailyRv = null;
    target.recipesLastDay = null;
    target.recipesTomorrow = null;
    target.recipesDay = null;
  }
}
