/*
 * Static front that forwards pause and resume to one shared SessionTracker, plus SendPolicy, whose
 * constants each carry a fixed int code.
 */
package com.a.device;

import android.content.Context;

import analytics.core.AnalyticsLog;

public class StatsManager {
    public enum SendPolicy {
        E_UM_NORMAL(0), E_UM_GAME(1), E_UM_ANALYTICS_OEM(224), E_UM_GAME_OEM(225);

        private int value;

        private SendPolicy(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static final SessionTracker delegate = new SessionTracker();

    public static void onPause(Context context) {
        delegate.onPause(context);
    }

    public static void onResume(Context context) {
        // A null context on resume is logged and dropped, while onPause forwards its context
        // unchecked.
        if (context == null) {
            AnalyticsLog.error("unexpected null context in onResume");
        } else {
            delegate.onResume(context);
        }
    }

}
