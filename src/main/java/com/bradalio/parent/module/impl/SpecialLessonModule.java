/*
 * Lists the special courses, each with an id, its name, subtype, price and a thumbnail.
 */
package com.bradalio.parent.module.impl;

import com.bradalio.parent.module.db_module.CommonModule;

import java.util.List;

/**
 * Response model of traing/course: the list of special courses.
 */
public class SpecialLessonModule extends CommonModule {

    private List<CoursesBean> courses;

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public static class CoursesBean {

        private int id;
        private String name;
        private String subtype_name;
        /**
         * Price in fen.
         */
        private int charge;
        /**
         * thumbnail is the list's picture; the detail model carries a separate image field.
         */
        private String thumbnail;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSubtype_name() {
            return subtype_name;
        }

        /**
         * In fen, so 15000 means 150.00 yuan.
         */
        public int getCharge() {
            return charge;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
