package com.bradalio.parent.module.impl;

import com.bradalio.parent.module.db_module.CommonModule;

import java.util.List;

/**
 * Response model of user/student/feedback: the teachers' notes on the child.
 */
public class TeacherFeedBackModule extends CommonModule {

    private List<CoursesBean> courses;

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public static class CoursesBean {

        /**
         * Creation time in milliseconds since the epoch.
         */
        private long crts;
        private String teacher_name;
        private String content;

        public long getCrts() {
            return crts;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getContent() {
            return content;
        }
    }
}
