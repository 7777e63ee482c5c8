/*
 * Holds one special course for its detail screen. It shares name, subtype_name and charge with
 * SpecialLessonModule.CoursesBean. It adds intro, advantage, image and course_date, and has no id
 * or thumbnail.
 */
package com.bradalio.parent.module.impl;

import com.bradalio.parent.module.db_module.CommonModule;

/**
 * Response model of course/{id}: one special course.
 */
public class SpecialLessonDetailModule extends CommonModule {

    private CourseBean course;

    public CourseBean getCourse() {
        return course;
    }

    public static class CourseBean {

        private String name;
        private String subtype_name;
        /**
         * Price in fen.
         */
        private int charge;
        private String intro;
        private String advantage;
        private String image;
        /**
         * Weekday codes 1 (Monday) to 7 (Sunday), comma separated, e.g. "1,3,5".
         */
        private String course_date;

        public String getName() {
            return name;
        }

        public String getSubtype_name() {
            return subtype_name;
        }

        /**
         * A whole number of fen, so 1999 means 19.99 yuan; divide by 100 to show yuan.
         */
        public int getCharge() {
            return charge;
        }

        public String getIntro() {
            return intro;
        }

        public String getAdvantage() {
            return advantage;
        }

        public String getImage() {
            return image;
        }

        public String getCourse_date() {
            return course_date;
        }
    }
}
