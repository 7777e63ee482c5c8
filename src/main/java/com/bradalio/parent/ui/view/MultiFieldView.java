package com.bradalio.parent.ui.view;

import com.bradalio.parent.ui.BaseView;

/**
 * Shows three strings in one call and, separately, a boolean flag.
 */
public interface MultiFieldView extends BaseView {
    public void showFields(String first,String second,String third);

    public void showFlag(boolean flag);
}
