/*
 * Binds TrustSortActivity's eight views to their layout ids and releases them in unbind: five text
 * views, an image, a NestedScrollView and the no-data LinearLayout. Each lookup goes through
 * findRequiredView and castView, so an absent id or a view of another class stops binding with an
 * error naming the field.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class TrustSortActivity$$ViewBinder<T extends TrustSortActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_what, "field 'tvWhat'");
        target.tvWhat = finder.castView(view, R.id.tv_what, "field 'tvWhat'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.school_tv_name, "field 'schoolTvName'");
        target.schoolTvName = finder.castView(view, R.id.school_tv_name, "field 'schoolTvName'");
        view = finder.findRequiredView(source, R.id.trust_sort_img, "field 'trustSortImg'");
        target.trustSortImg = finder.castView(view, R.id.trust_sort_img, "field 'trustSortImg'");
        // nes and noData are the pair showTrustSort toggles between, so both ids must exist in the
        // layout.
        view = finder.findRequiredView(source, R.id.nes, "field 'nes'");
        target.nes = finder.castView(view, R.id.nes, "field 'nes'");
        view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
        target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    }

    /**
     * Clears every field that bind set, so the two methods must list the same fields.
     */
    @Override public void unbind(T target) {
        target.tvWhat = null;
        target.tvPrice = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.schoolTvName = null;
        target.trustSortImg = null;
        target.nes = null;
        target.noData = null;
    }
}
