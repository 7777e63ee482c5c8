/*
 * Binds MainActivity's tab RadioGroup and its network-status TextView by id and clears both on
 * unbind; if either view is missing, bind fails with the quoted field name.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_rg, "field 'tabRg'");
    target.tabRg = finder.castView(view, R.id.tab_rg, "field 'tabRg'");
    view = finder.findRequiredView(source, R.id.check_intent, "field 'checkIntent'");
    target.checkIntent = finder.castView(view, R.id.check_intent, "field 'checkIntent'");
  }

  @Override public void unbind(T target) {
    target.tabRg = null;
    target.checkIntent = null;
  }
}
