/*
 * Wires a real-time-care row's image and three text views into the holder's fields by id, and sets
 * them back to null on unbind. A missing id or a view of the wrong type stops binding with an
 * error that names the quoted field.
 */
package com.bradalio.parent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class RealTimeCareAdapter$RealTimeCareHolder$$ViewBinder<T extends RealTimeCareAdapter.RealTimeCareHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.realTimeCareIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.real_time_care_iv, "field 'realTimeCareIv'"), R.id.real_time_care_iv, "field 'realTimeCareIv'");
        target.realTimeCareAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.real_time_care_address, "field 'realTimeCareAddress'"), R.id.real_time_care_address, "field 'realTimeCareAddress'");
        target.realTimeCareAm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.real_time_care_am, "field 'realTimeCareAm'"), R.id.real_time_care_am, "field 'realTimeCareAm'");
        target.realTimeCarePm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.real_time_care_pm, "field 'realTimeCarePm'"), R.id.real_time_care_pm, "field 'realTimeCarePm'");
    }

    /**
     * Clearing the fields lets the holder drop its references to the row's views, so they are only
     * valid between bind and unbind.
     */
    @Override
    public void unbind(T target) {
        target.realTimeCareIv = null;
        target.realTimeCareAddress = null;
        target.realTimeCareAm = null;
        target.realTimeCarePm = null;
    }
}
