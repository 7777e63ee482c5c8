/*
 * Screen callback that is given one SpecialLessonDetailModule.CourseBean to show through
 * showCourse.
 */
package com.bradalio.parent.ui.view;

import com.bradalio.parent.module.impl.SpecialLessonDetailModule;
import com.bradalio.parent.ui.BaseView;

public interface CourseDetailView extends BaseView {
    void showCourse(SpecialLessonDetailModule.CourseBean bean);
}
