/*
 * Screen callback that receives a LessonArrangeModule result through showLessonArrange.
 */
package com.bradalio.parent.ui.view;

import com.bradalio.parent.module.impl.LessonArrangeModule;
import com.bradalio.parent.ui.BaseView;

public interface LessonArrangeView extends BaseView {
    void showLessonArrange(LessonArrangeModule bean);
}
