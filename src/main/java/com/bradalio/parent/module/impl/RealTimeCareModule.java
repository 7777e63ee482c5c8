package com.bradalio.parent.module.impl;

import com.bradalio.parent.module.db_module.CommonModule;

import java.io.Serializable;
import java.util.List;

/**
 * Response model of user/student/monitor: the cameras the child's parent may watch.
 */
public class RealTimeCareModule extends CommonModule {

    private List<MonitorsBean> monitors;

    public List<MonitorsBean> getMonitors() {
        return monitors;
    }

    /**
     * Serializable because it travels to the live view screens as an Intent extra.
     */
    public static class MonitorsBean implements Serializable {

        private String name;
        private String image;
        /**
         * Morning and afternoon opening times, separated by ";".
         */
        private String period;
        private String device_serial;
        private int channel;
        private String verify_code;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getPeriod() {
            return period;
        }

        public String getDevice_serial() {
            return device_serial;
        }

        public int getChannel() {
            return channel;
        }

        public String getVerify_code() {
            return verify_code;
        }
    }
}
