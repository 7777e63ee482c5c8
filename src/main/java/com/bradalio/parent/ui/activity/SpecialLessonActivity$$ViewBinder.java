/*
 * Connects SpecialLessonActivity's two view fields to its layout: bind finds each required view by
 * id and casts it into the field, and unbind sets both back to null.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class SpecialLessonActivity$$ViewBinder<T extends SpecialLessonActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the error ButterKnife raises when the id is
        // absent from the source.
        view = finder.findRequiredView(source, R.id.spacial_lesson_rv, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.spacial_lesson_rv, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
        target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    }

    @Override public void unbind(T target) {
        target.mRecyclerView = null;

        target.noData = null;
    }
}
