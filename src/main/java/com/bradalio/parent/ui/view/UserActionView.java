package com.bradalio.parent.ui.view;

/**
 * Adds selectUser and deleteUser, both keyed by an id string, to UserInfoView.
 */
public interface UserActionView extends UserInfoView {

    public void selectUser(String id);

    public void deleteUser(String id);
}
