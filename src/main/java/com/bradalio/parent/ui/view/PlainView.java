/*
 * Marker type that declares no members of its own beyond BaseView.
 */
package com.bradalio.parent.ui.view;

import com.bradalio.parent.ui.BaseView;

public interface PlainView extends BaseView {
}
