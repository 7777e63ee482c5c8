/*
 * Wires a course row's logo image and its name, type and price text views into the holder by id,
 * and sets them back to null on unbind. findRequiredView and castView stop with an error naming
 * the quoted field when the layout lacks the id or holds a view of another type.
 */
package com.bradalio.parent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class SpecialLessonAdapter$SpecialLessonHolder$$ViewBinder<T extends SpecialLessonAdapter.SpecialLessonHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.lessonLogo = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.lesson_logo, "field 'lessonLogo'"), R.id.lesson_logo, "field 'lessonLogo'"));
        target.lessonName = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.lesson_name, "field 'lessonName'"), R.id.lesson_name, "field 'lessonName'"));
        target.lessonType = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.lesson_type, "field 'lessonType'"), R.id.lesson_type, "field 'lessonType'"));
        target.lessonPrice = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.lesson_price, "field 'lessonPrice'"), R.id.lesson_price, "field 'lessonPrice'"));
    }

    @Override
    public void unbind(T target) {
        target.lessonLogo = null;
        target.lessonName = null;
        target.lessonType = null;
        target.lessonPrice = null;
    }
}
