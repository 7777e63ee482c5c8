/*
 * Lists the child's classes, each with its area, time, weekday codes and teachers. Only the class
 * list is renamed, through the annotation. Every other field takes its JSON key from its own name.
 */
package com.bradalio.parent.module.impl;

import com.bradalio.parent.module.db_module.CommonModule;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response model of user/student/class: the child's classes and their teachers.
 */
public class LessonArrangeModule extends CommonModule {

    /**
     * JSON key "class", which is a Java keyword.
     */
    @SerializedName("class")
    private List<ClassBean> classX;

    /**
     * Returns null, not an empty list, when the response has no class key.
     */
    public List<ClassBean> getClassX() {
        return classX;
    }

    public static class ClassBean {

        private String name;
        private String org_area_name;
        /**
         * course_time stays the server's string; nothing here parses it.
         */
        private String course_time;
        /**
         * Weekday codes 1 (Monday) to 7 (Sunday), comma separated, e.g. "1,2,3".
         */
        private String date;
        /**
         * A class can list several teachers. TeacherBean is a sibling type, not nested in
         * ClassBean.
         */
        private List<TeacherBean> teacher;

        public String getName() {
            return name;
        }

        public String getOrg_area_name() {
            return org_area_name;
        }

        public String getCourse_time() {
            return course_time;
        }

        public String getDate() {
            return date;
        }

        public List<TeacherBean> getTeacher() {
            return teacher;
        }
    }

    public static class TeacherBean {

        private int class_type;
        private String realname;
        private String username;

        public int getClass_type() {
            return class_type;
        }

        public String getRealname() {
            return realname;
        }

        public String getUsername() {
            return username;
        }
    }
}
