/*
 * Screen callback that receives an ArrayList of strings through showStrings.
 */
package com.bradalio.parent.ui.view;

import com.bradalio.parent.ui.BaseView;

import java.util.ArrayList;

public interface StringListView extends BaseView {
    public void showStrings(ArrayList<String> strings);
}
