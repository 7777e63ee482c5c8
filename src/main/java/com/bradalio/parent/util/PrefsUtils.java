/*
 * Reads and writes string values in the private preferences file "mcpa_config"; both methods must
 * use the same file name to see each other's data.
 */
package com.bradalio.parent.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Get value from Shared preferences
 */
public class PrefsUtils {

	public static String getPref (String key, Context context) {

        SharedPreferences spf = context.getSharedPreferences("mcpa_config", Context.MODE_PRIVATE);

		// 没有取到值时返回""
		return spf.getString(key, "");

	}

	public static void setPref (String key, String value, Context context) {
		// apply updates memory at once and writes to disk in the background, so a following
		// getPref already sees the value.
		context.getSharedPreferences("mcpa_config", Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}


}
