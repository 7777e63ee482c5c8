/*
 * Binds PlayVideoActivity's full-screen views when ButterKnife binds it. The play image and the
 * surface view are each stored in a field and given a debounced click listener that calls the
 * activity's onClick. The waiting text view is a plain field binding. Unbind nulls all three
 * fields.
 */
package com.bradalio.parent.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradalio.parent.R;

public class PlayVideoActivity$$ViewBinder<T extends PlayVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      // Each required lookup fails with the quoted field and method description if the layout
      // lacks that id.
      View view = (View) finder.findRequiredView(source, R.id.play_image_full, "field 'mPlayImageFull' and method 'onClick'");
    target.mPlayImageFull = (ImageView) finder.castView(view, R.id.play_image_full, "field 'mPlayImageFull'");
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
                  View v
          ) {
              target.onClick(v);
          }
      });
      // The surface view is found, cast and wired the same way as the image above, reusing the
      // local view variable.
      view = (View) finder.findRequiredView(source, R.id.surf_video_full, "field 'mSurfVideoFull' and method 'onClick'");
    target.mSurfVideoFull = (SurfaceView) finder.castView(view, R.id.surf_video_full, "field 'mSurfVideoFull'");
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
                  View v
          ) {
              target.onClick(v);
          }
      });
    target.mPlayWaitFull = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.play_wait_full,
        "field 'mPlayWaitFull'"), R.id.play_wait_full, "field 'mPlayWaitFull'");
  }

  @Override public void unbind(T target) {
    target.mPlayImageFull = null;
    target.mSurfVideoFull = null;
    target.mPlayWaitFull = null;
  }
}
