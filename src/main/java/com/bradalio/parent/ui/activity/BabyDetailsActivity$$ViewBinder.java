/*
 * Looks up seven views of the baby details layout by id and casts each onto the matching
 * BabyDetailsActivity field; unbind sets the same seven back to null. No click listeners are
 * attached here, since the activity registers its own listener on babyHeadUpload. Each lookup
 * throws when its id is missing from the inflated layout, so every one of the seven ids must exist
 * there.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class BabyDetailsActivity$$ViewBinder<T extends BabyDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circle_my_head, "field 'circleMyHead'");
    // castView casts to the field's declared type, here an ImageView, so the layout element must
    // match that type.
    target.circleMyHead = finder.castView(view, R.id.circle_my_head, "field 'circleMyHead'");
    view = finder.findRequiredView(source, R.id.baby_name, "field 'babyName'");
    target.babyName = finder.castView(view, R.id.baby_name, "field 'babyName'");
    view = finder.findRequiredView(source, R.id.baby_sex, "field 'babySex'");
    target.babySex = finder.castView(view, R.id.baby_sex, "field 'babySex'");
    view = finder.findRequiredView(source, R.id.baby_birthday, "field 'babyBirthday'");
    target.babyBirthday = finder.castView(view, R.id.baby_birthday, "field 'babyBirthday'");
    // babyHeadUpload is bound as a RelativeLayout; the activity uses it as the tap target for
    // changing the avatar.
    view = finder.findRequiredView(source, R.id.baby_head_upload, "field 'babyHeadUpload'");
    target.babyHeadUpload = finder.castView(view, R.id.baby_head_upload, "field 'babyHeadUpload'");
    view = finder.findRequiredView(source, R.id.school_be, "field 'schoolBe'");
    target.schoolBe = finder.castView(view, R.id.school_be, "field 'schoolBe'");
    view = finder.findRequiredView(source, R.id.school_time, "field 'schoolTime'");
    target.schoolTime = finder.castView(view, R.id.school_time, "field 'schoolTime'");
  }

  /**
   * Clears every field set in bind so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.circleMyHead = null;
    target.babyName = null;
    target.babySex = null;
    target.babyBirthday = null;
    target.babyHeadUpload = null;
    target.schoolBe = null;
    target.schoolTime = null;
  }
}
