/*
 * Builds the backend's request URLs by appending endpoint paths and query parameters to BASE_URL.
 * Each method inserts its arguments exactly as given, with no encoding, so callers must pass
 * values already in the form the server expects.
 */
package com.bradalio.parent.api;

public class ApiUrls {

    // The backend's address: the system property api.host, else the written one.
    public static final String BASE_URL = System.getProperty("api.host", "http://203.0.113.10:8080") + "/tuoguan/v1/";

    //首页
    public static String indexUrl(int orgId) {
        return BASE_URL + "index?orgid=" + orgId;
    }

    public static String cookbookUrl(int orgId, String date) {
        return BASE_URL + "org/cookbook?orgid=" + orgId + "&date=" + date;
    }

    public static String healthyUrl(int studentId, int pageNo, int pageSize) {
        return BASE_URL + "user/student/healthy?student=" + studentId + "&pageNo=" + pageNo + "&pageSize=" + pageSize;
    }

    //培训活动
    public static String trainingCourseUrl(int orgId, int pageNo, int pageSize) {
        return BASE_URL + "traing/course?orgid=" + orgId + "&pageNo=" + pageNo + "&pageSize=" + pageSize;
    }

    //课程安排
    public static String courseListUrl(int orgId, int type) {
        return BASE_URL + "course?orgid=" + orgId + "&type=" + type;
    }

    //老师反馈
    public static String feedbackUrl(int studentId, int pageNo, int pageSize) {
        return BASE_URL + "user/student/feedback?student=" + studentId + "&pageNo=" +
                pageNo + "&pageSize=" + pageSize;
    }

    public static String updateUrl(int type, int os, double currentVersion) {
        // The version is written after a literal v, so 1.2 gives currentVersion=v1.2; a whole
        // number prints as a double, so 1 gives v1.0.
        return BASE_URL + "check/update?type=" + type + "&os=" + os + "&currentVersion=v" + currentVersion;
    }

    public static String monitorUrl(int studentId) {
        return BASE_URL + "user/student/monitor?student=" + studentId;
    }

    public static String classUrl(int studentId) {
        return BASE_URL + "user/student/class?student=" + studentId;
    }

    //验证码
    public static String verificationCodeUrl(String phone) {
        // The phone number is sent as a path segment rather than a query parameter, and
        // source=login and retry=0 are always fixed.
        return BASE_URL + "mobile/send/code/" + phone + "?source=login&retry=0";
    }

    //实时关注
    public static String statusUrl(int studentId, String date) {
        // date is inserted as given, so its format is entirely up to the caller.
        return BASE_URL + "user/student/status?student=" + studentId + "&date=" + date;
    }

}
