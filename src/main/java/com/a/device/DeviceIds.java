/*
 * Returns two device ids, kept in a static two-slot array that is refilled from IdProvider while
 * either slot is empty.
 */
package com.a.device;

import android.content.Context;
import android.text.TextUtils;

import analytics.core.IdProvider;

public class DeviceIds {
    private static String[] ids = new String[2];

    public static String[] getDeviceIds(Context context) {
        String[] retVals = null;
        // Null comes back when the cache is unfilled and the context or the provider's result is
        // null.
        if (!TextUtils.isEmpty(ids[0]) && !TextUtils.isEmpty(ids[1])) {
            retVals = ids;
        } else if (context != null) {
            retVals = IdProvider.getInstance(context).getIds();
            if (retVals != null) {
                ids[0] = retVals[0];
                ids[1] = retVals[1];
                retVals = ids;
            }
        }
        return retVals;
    }
}
