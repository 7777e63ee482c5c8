package analytics.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Stand-in for the analytics SDK's device id source, which no registry serves. getIds gives
 * {device id, install id}: the install id is a UUID made on first use and kept in
 * SharedPreferences; the device id is ANDROID_ID, or the install id when the system has none.
 */
public class IdProvider {
    private static IdProvider instance;

    private final Context context;

    private IdProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized IdProvider getInstance(Context context) {
        if (instance == null) {
            instance = new IdProvider(context);
        }
        return instance;
    }

    public String[] getIds() {
        SharedPreferences prefs = context.getSharedPreferences("analytics_ids", Context.MODE_PRIVATE);
        String installId = prefs.getString("install_id", null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            prefs.edit().putString("install_id", installId).apply();
        }
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new String[]{TextUtils.isEmpty(deviceId) ? installId : deviceId, installId};
    }
}
