/*
 * Holds the signed-in parent's children as a list, each entry with its health fields, its password
 * and the id of the organisation it belongs to. setAvatar is the only setter, so a screen can put
 * a new avatar into an entry it already holds without a fresh request.
 */
package com.bradalio.parent.module.impl;

import com.bradalio.parent.module.db_module.CommonModule;

import java.util.List;

/**
 * Response model of user/student: the signed-in parent's children.
 */
public class BabyDetailModule extends CommonModule {

    /**
     * Stays null if the response has no student key, so getStudent can return null as well as an
     * empty list.
     */
    private List<StudentBean> student;

    public List<StudentBean> getStudent() {
        return student;
    }

    public static class StudentBean {

        private int id;
        private String name;
        private String avatar;
        private String diet;
        private String illness;
        /**
         * Tenths of a degree, e.g. 365 for 36.5°C; 0 when not measured.
         */
        private int temperature;
        private String password;
        /**
         * Only the organisation's id is kept; OrganizationBean has no other field.
         */
        private OrganizationBean organization;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Changes this entry in place, so every holder of the same list sees the new avatar.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDiet() {
            return diet;
        }

        public String getIllness() {
            return illness;
        }

        public int getTemperature() {
            return temperature;
        }

        public String getPassword() {
            return password;
        }

        public OrganizationBean getOrganization() {
            return organization;
        }
    }

    public static class OrganizationBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
