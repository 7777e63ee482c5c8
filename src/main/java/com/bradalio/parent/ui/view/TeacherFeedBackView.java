/*
 * Screen callback that receives a TeacherFeedBackModule result through showFeedBack.
 */
package com.bradalio.parent.ui.view;

import com.bradalio.parent.module.impl.TeacherFeedBackModule;
import com.bradalio.parent.ui.BaseView;

public interface TeacherFeedBackView extends BaseView {
    void showFeedBack(TeacherFeedBackModule bean);
}
