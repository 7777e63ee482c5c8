/*
 * Holds one day's pick-up records: when each was made, where, and the teacher's name and phone.
 */
package com.bradalio.parent.module.impl;

import com.bradalio.parent.module.db_module.CommonModule;

import java.util.List;

/**
 * Response model of user/student/status: one day's pick-up records.
 */
public class PickUpManageModule extends CommonModule {

    private List<ShuttleBean> shuttle;

    public List<ShuttleBean> getShuttle() {
        return shuttle;
    }

    public static class ShuttleBean {

        /**
         * Creation time in milliseconds since the epoch.
         */
        private long crts;
        /**
         * place, teacher_name and teacher_phone are kept as sent; the phone is not checked or
         * formatted here.
         */
        private String place;
        private String teacher_name;
        private String teacher_phone;

        /**
         * DateUtils.formatTime turns this into yyyy-MM-dd HH:mm.
         */
        public long getCrts() {
            return crts;
        }

        public String getPlace() {
            return place;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTeacher_phone() {
            return teacher_phone;
        }
    }
}
