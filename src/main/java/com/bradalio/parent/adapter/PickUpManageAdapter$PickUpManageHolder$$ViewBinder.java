/*
 * Wires the four views of a pick-up row into the holder's fields, looking each one up by id, and
 * clears the fields again on unbind. findRequiredView stops with an error naming the quoted field
 * if the row layout lacks an id, and castView does the same if the view has the wrong type.
 */
package com.bradalio.parent.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class PickUpManageAdapter$PickUpManageHolder$$ViewBinder<T extends PickUpManageAdapter.PickUpManageHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.pickUpTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pick_up_time, "field 'pickUpTime'"), R.id.pick_up_time, "field 'pickUpTime'");
        target.pickUpContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pick_up_content, "field 'pickUpContent'"), R.id.pick_up_content, "field 'pickUpContent'");
        target.pickUpLinkman = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pick_up_linkman, "field 'pickUpLinkman'"), R.id.pick_up_linkman, "field 'pickUpLinkman'");
        // The field is typed as a plain View, so no cast is needed.
        target.pickUpView = (View) finder.findRequiredView(source, R.id.pick_up_view, "field 'pickUpView'");
    }

    /**
     * Nulling every field lets the holder drop its references to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.pickUpTime = null;
        target.pickUpContent = null;
        target.pickUpLinkman = null;
        target.pickUpView = null;
    }
}
