/*
 * Points the seven text fields of a LessonArrangeHolder at the matching views of its row: the
 * class name, teacher name and phone, lesson date, area, time and days. Each lookup throws if its
 * id is absent and names the field in the message, so the row layout must contain all seven views.
 * unbind nulls every field again.
 */
package com.bradalio.parent.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class LessonArrangeAdapter$LessonArrangeHolder$$ViewBinder<T extends LessonArrangeAdapter.LessonArrangeHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T t, Object source) {
        // The field name in quotes is passed twice only so that a failed lookup or cast can report
        // which field it was.
        t.areaName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.area_name,"field 'areaName'"), R.id.area_name,"field 'areaName'");
        t.teacherName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.teacher_name,"field 'teacherName'"), R.id.teacher_name,"field 'teacherName'");
        t.teacherPhone = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.teacher_phone,"field 'teacherPhone'"), R.id.teacher_phone,"field 'teacherPhone'");
        t.lessonDate = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.lesson_date,"field 'lessonDate'"), R.id.lesson_date,"field 'lessonDate'");
        t.lessonArea = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.lesson_area,"field 'lessonArea'"), R.id.lesson_area,"field 'lessonArea'");
        t.lessonTime = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.lesson_time,"field 'lessonTime'"), R.id.lesson_time,"field 'lessonTime'");
        t.lessonDay = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.lesson_day,"field 'lessonDay'"), R.id.lesson_day,"field 'lessonDay'");
    }

    @Override
    public void unbind(T t) {
        t.areaName = null;
        t.teacherName = null;
        t.teacherPhone = null;
        t.lessonDate = null;
        t.lessonArea = null;
        t.lessonTime = null;
        t.lessonDay = null;
    }
}
