/*
 * Screen callback that receives a list of SpecialLessonModule.CoursesBean items through
 * showCourses.
 */
package com.bradalio.parent.ui.view;

import com.bradalio.parent.module.impl.SpecialLessonModule;
import com.bradalio.parent.ui.BaseView;

import java.util.List;

public interface SpecialLessonView extends BaseView {
    void showCourses(List<SpecialLessonModule.CoursesBean> course);
}
