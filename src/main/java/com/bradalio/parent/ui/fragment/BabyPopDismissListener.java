/*
 * Turns a PopupWindow dismissal into a call to BabyFragment.onPopupDismiss, so the fragment reacts
 * whenever the popup it is attached to reports that it closed.
 */
package com.bradalio.parent.ui.fragment;

import android.widget.PopupWindow;

final class BabyPopDismissListener implements PopupWindow.OnDismissListener {

    private final BabyFragment mFragment;

    private BabyPopDismissListener(BabyFragment fragment) {
        mFragment = fragment;
    }

    public static PopupWindow.OnDismissListener create(BabyFragment fragment) {
        return new BabyPopDismissListener(fragment);
    }


    @Override
    public void onDismiss() {
        mFragment.onPopupDismiss();
    }

}
