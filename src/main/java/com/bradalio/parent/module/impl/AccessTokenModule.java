package com.bradalio.parent.module.impl;

import com.bradalio.parent.module.db_module.CommonModule;

/**
 * Response model of user/student/monitor/accesstoken: the camera cloud access token.
 */
public class AccessTokenModule extends CommonModule {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
