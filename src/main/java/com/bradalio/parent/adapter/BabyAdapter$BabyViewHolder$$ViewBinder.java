/*
 * Points a BabyViewHolder's image and text fields at the img_baby and tv_baby views inside its row
 * and nulls both on unbind; findRequiredView throws when an id is missing, and the field name
 * passed with it only feeds that error message.
 */
package com.bradalio.parent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class BabyAdapter$BabyViewHolder$$ViewBinder<T extends BabyAdapter.BabyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T t, Object source) {
        t.mImgBaby = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_baby,"field 'mImgBaby'"), R.id.img_baby,"field 'mImgBaby'");
        t.mTvBaby = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_baby,"field 'mTvBaby'"),R.id.tv_baby,"field 'mTvBaby'");
    }

    @Override
    public void unbind(T t) {
        t.mImgBaby = null;
        t.mTvBaby = null;
    }
}
