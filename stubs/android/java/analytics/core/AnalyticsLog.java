package analytics.core;

import android.util.Log;

/**
 * Stand-in for the analytics SDK's logger, which no registry serves: writes to the Android log.
 */
public class AnalyticsLog {
    private static final String TAG = "Analytics";

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
