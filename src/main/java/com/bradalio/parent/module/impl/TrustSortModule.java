/*
 * Holds the one course of a care category with its price, picture and the organisation's address
 * and phone. This OrganizationBean is its own type, apart from BabyDetailModule.OrganizationBean,
 * which keeps only an id.
 */
package com.bradalio.parent.module.impl;

import com.bradalio.parent.module.db_module.CommonModule;

/**
 * Response model of course?orgid=&type=: the course of one care category.
 */
public class TrustSortModule extends CommonModule {

    private CourseBean course;

    public CourseBean getCourse() {
        return course;
    }

    public static class CourseBean {

        private String name;
        private String intro;
        /**
         * Price in fen.
         */
        private int charge;
        private String image;
        /**
         * Null if the response has no organization key, so its address and phone need a null check
         * first.
         */
        private OrganizationBean organization;

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public int getCharge() {
            return charge;
        }

        public String getImage() {
            return image;
        }

        public OrganizationBean getOrganization() {
            return organization;
        }
    }

    public static class OrganizationBean {

        private String address;
        private String phone;

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }
    }
}
