/*
 * Binds SpecialLessonDetailActivity's six text views and one image view to their layout ids, and
 * releases them again. bind pairs findRequiredView with castView for each field, so a missing id
 * or a view of the wrong class stops binding with an error naming that field. unbind nulls the
 * same seven fields so the activity no longer holds the views.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class SpecialLessonDetailActivity$$ViewBinder<T extends SpecialLessonDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Ids mix the special_ and spacial_ spellings; each must match both the layout and the
        // field's @Bind id exactly, or the lookup fails.
        view = finder.findRequiredView(source, R.id.special_lesson_type, "field 'mSpecialLessonType'");
        target.mSpecialLessonType = finder.castView(view, R.id.special_lesson_type, "field 'mSpecialLessonType'");
        view = finder.findRequiredView(source, R.id.special_lesson_price, "field 'mSpecialLessonPrice'");
        target.mSpecialLessonPrice = finder.castView(view, R.id.special_lesson_price, "field 'mSpecialLessonPrice'");
        view = finder.findRequiredView(source, R.id.spacial_lesson_day, "field 'mSpacialLessonDay'");
        target.mSpacialLessonDay = finder.castView(view, R.id.spacial_lesson_day, "field 'mSpacialLessonDay'");
        view = finder.findRequiredView(source, R.id.spacial_lesson_introduce, "field 'mSpacialLessonIntroduce'");
        target.mSpacialLessonIntroduce = finder.castView(view, R.id.spacial_lesson_introduce, "field 'mSpacialLessonIntroduce'");
        view = finder.findRequiredView(source, R.id.spacial_lesson_advantage, "field 'mSpacialLessonAdvantage'");
        target.mSpacialLessonAdvantage = finder.castView(view, R.id.spacial_lesson_advantage, "field 'mSpacialLessonAdvantage'");
        view = finder.findRequiredView(source, R.id.spacial_lesson_name, "field 'mSpacialLessonName'");
        target.mSpacialLessonName = finder.castView(view, R.id.spacial_lesson_name, "field 'mSpacialLessonName'");
        view = finder.findRequiredView(source, R.id.special_lesson_img, "field 'specialLessonImg'");
        target.specialLessonImg = finder.castView(view, R.id.special_lesson_img, "field 'specialLessonImg'");
    }

    /**
     * Each field set in bind must be cleared here, so a field added to one method needs adding to
     * the other.
     */
    @Override public void unbind(T target) {
        target.mSpecialLessonType = null;
        target.mSpecialLessonPrice = null;
        target.mSpacialLessonDay = null;
        target.mSpacialLessonIntroduce = null;
        target.mSpacialLessonAdvantage = null;
        target.mSpacialLessonName = null;
        target.specialLessonImg = null;
    }
}
