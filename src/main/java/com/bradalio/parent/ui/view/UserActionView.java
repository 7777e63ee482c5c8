package com.bradalio.parent.ui.view;

/**
 * Adds selectUser and deleteUser, both given a message to show, to UserInfoView.
 */
public interface UserActionView extends UserInfoView {

    public void selectUser(String message);

    public void deleteUser(String message);
}
