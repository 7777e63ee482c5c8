/*
 * Links a BabyChangePopAdapter to its owning BabyFragment, so each item callback from the adapter
 * becomes one call on the fragment with the same list instance the adapter passed. It keeps no
 * state beyond that fragment reference, so one instance can handle repeated clicks.
 */
package com.bradalio.parent.ui.fragment;

import com.bradalio.parent.adapter.BabyChangePopAdapter;
import com.bradalio.parent.module.impl.BabyDetailModule;

import java.util.List;

/**
 * Passes the baby list and position unchanged to BabyFragment.onBabySelected. Instances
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
    public void onItemClick(List<BabyDetailModule.StudentBean> students, int position) {
        mFragment.onBabySelected(students, position);
    }

}
