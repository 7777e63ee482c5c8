package com.bradalio.parent.module.impl;

import com.bradalio.parent.module.db_module.CommonModule;

import java.util.List;

/**
 * Response model of user/student/healthy: past temperature readings.
 */
public class HistoryTemperatureModule extends CommonModule {

    private List<HealthyBean> healthy;

    public List<HealthyBean> getHealthy() {
        return healthy;
    }

    public static class HealthyBean {

        /**
         * Creation time in milliseconds since the epoch.
         */
        private long crts;
        /**
         * Three digits in tenths of a degree, e.g. "365".
         */
        private String temperature;

        public long getCrts() {
            return crts;
        }

        public String getTemperature() {
            return temperature;
        }
    }
}
