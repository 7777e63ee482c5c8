package com.talrator.network.util;

import android.util.Log;

/**
 * Logs at or above the set level: 0 debug, 1 info, 2 warn, 3 error.
 */
public class LogUtil {

    private static int level = 0;

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static void debug(String tag, String message) {
        if (level <= 0) Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        if (level <= 3) Log.e(tag, message);
    }
}
