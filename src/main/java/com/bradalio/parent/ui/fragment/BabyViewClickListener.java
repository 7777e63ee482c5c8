/*
 * Sends a click on any view it is attached to into BabyFragment.togglePopupWindow, passing along
 * the clicked view. Instances are made only through create.
 */
package com.bradalio.parent.ui.fragment;

import android.view.View;

final class BabyViewClickListener implements View.OnClickListener {

    private final BabyFragment mFragment;

    private BabyViewClickListener(BabyFragment fragment) {
        mFragment = fragment;
    }

    public static View.OnClickListener create(BabyFragment fragment) {
        return new BabyViewClickListener(fragment);
    }


    @Override
    public void onClick(View view) {
        mFragment.togglePopupWindow(view);
    }

}
