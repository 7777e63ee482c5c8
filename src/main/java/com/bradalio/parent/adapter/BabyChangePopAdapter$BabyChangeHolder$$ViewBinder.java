/*
 * Points a BabyChangeHolder's name text and avatar image at the baby_change_tv and baby_change_iv
 * views of its row, throwing for a missing id with the field named in the message, and nulls both
 * fields on unbind so the holder stops referencing the views.
 */
package com.bradalio.parent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class BabyChangePopAdapter$BabyChangeHolder$$ViewBinder<T extends BabyChangePopAdapter.BabyChangeHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T t, Object source) {
        t.babyChangeTv = (TextView)                finder.castView((View)finder.findRequiredView(source, R.id.baby_change_tv,"field 'babyChangeTv'"), R.id.baby_change_tv,"field 'babyChangeTv'");
        t.mBabyChangeIv = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.baby_change_iv,"field 'mBabyChangeIv'"), R.id.baby_change_iv,"field 'mBabyChangeIv'");
    }

    @Override
    public void unbind(T t) {
        t.babyChangeTv = null;
        t.mBabyChangeIv = null;
    }
}
