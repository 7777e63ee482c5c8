/*
 * Binds a plain view and uses only the inherited attach, detach and getView behaviour.
 */
package com.bradalio.parent.presenter2;

import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.PlainView;

public class SettingsPresenter extends  BasePresenter<PlainView>  {
}
