package com.bradalio.parent.module.http;

import com.bradalio.parent.api.ApiUrls;
import com.bradalio.parent.module.impl.TeacherFeedBackModule;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Fetches teacher feedback with a GET from the URL that ApiUrls.feedbackUrl builds from the fixed
 * arguments 1, 0 and 16, sends no parameters, and has BaseRequest parse data into a
 * TeacherFeedBackModule.
 */
public class TeacherFeedBackRequest extends BaseRequest {


    @Override
    public String getUrl() {
        return ApiUrls.feedbackUrl(1,0,16);
    }

    @Override
    public boolean isJSONParams() {
        return true;
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        return null;
    }

    @Override
    public Type getResultType() {
        return TeacherFeedBackModule.class;
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.GET;
    }
}
