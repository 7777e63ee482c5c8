/*
 * Forwards each BabyAdapter item click to BabyFragment.openFeature, passing the clicked view and
 * position unchanged. The fragment is fixed at creation through the static create factory, because
 * the constructor is private.
 */
package com.bradalio.parent.ui.fragment;

import android.view.View;

import com.bradalio.parent.adapter.BabyAdapter;

final class BabyAdapterClickListener implements BabyAdapter.OnItemClickListener {

    private final BabyFragment mFragment;

    private BabyAdapterClickListener(BabyFragment fragment) {
        mFragment = fragment;
    }

    public static BabyAdapter.OnItemClickListener create(BabyFragment fragment) {
        return new BabyAdapterClickListener(fragment);
    }


    @Override
    public void onItemClick(View view, int position) {
        mFragment.openFeature(view, position);
    }

}
