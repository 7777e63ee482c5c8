/*
 * Carries one child's profile as a single nested student object. The birthday and school year stay
 * the strings the server sent, and nothing here parses them.
 */
package com.bradalio.parent.module.impl;

import com.bradalio.parent.module.db_module.CommonModule;

/**
 * Response model of user/student/{id}: one child's details.
 */
public class BabyModule extends CommonModule {

    private StudentBean student;

    public StudentBean getStudent() {
        return student;
    }

    public static class StudentBean {

        private String name;
        private String birthday;
        /**
         * 1 is a girl, any other value a boy.
         */
        private int sex;
        /**
         * With no SerializedName, the field name is the JSON key, so renaming it would leave it
         * unset.
         */
        private String school_name;
        private String school_year;

        public String getName() {
            return name;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getSex() {
            return sex;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getSchool_year() {
            return school_year;
        }
    }
}
