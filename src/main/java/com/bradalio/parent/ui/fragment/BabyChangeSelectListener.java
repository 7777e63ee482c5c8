package com.bradalio.parent.ui.fragment;

import com.bradalio.parent.adapter.BabyChangePopAdapter;

import java.util.List;

/**
 * Passes the untyped baby list and position unchanged to BabyFragment.onBabySelected. Instances
 * come only from create.
 */
final class BabyChangeSelectListener implements BabyChangePopAdapter.BabyChangeItemListener {

    private final BabyFragment mFragment;

    private BabyChangeSelectListener(BabyFragment fragment) {
        mFragment = fragment;
    }

    public static BabyChangePopAdapter.BabyChangeItemListener create(BabyFragment fragment) {
        return new BabyChangeSelectListener(fragment);
    }


    @Override
    public void onItemClick(List baby, int position) {
        mFragment.onBabySelected(baby, position);
    }

}
