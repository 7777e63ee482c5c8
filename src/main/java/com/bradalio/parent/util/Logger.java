/*
 * Writes to Android's Log at the priority named by a one-letter type, filtered by the global
 * enabled flag and a minimum level. Types map to levels v 0, d 1, i 2, w 3, e 4, and debug is a
 * shortcut for "d".
 */
package com.bradalio.parent.util;

import android.util.Log;

/**
 * Log 管理工具
 */
public class Logger {
	
	private  static boolean enabled = true;
	/**
	 * Minimum level that gets printed; at 0 every known type passes.
	 */
	private  static int     level   = 0;
	
	public static void debug(String tag, String message) {
		log(tag, message, "d");
	}
	
	public static void log(String tag, String message, String type) {
		int currentLevel = 0;
		if ("i".equals(type)) {
			currentLevel = 2;
		} else if ("e".equals(type)) {
			currentLevel = 4;
		} else if ("d".equals(type)) {
			currentLevel = 1;
		} else if ("v".equals(type)) {
			currentLevel = 0;
		} else if ("w".equals(type)) {
			currentLevel = 3;
		}
		// An unknown type gets level 0 but matches no branch below, so nothing is written.
		if (enabled) {
			if (currentLevel >= level) {
				if ("i".equals(type)) {
					// A null tag or message becomes "" before reaching Log.
					Log.i(tag == null ? "" : tag, message == null ? "" : message);
				} else if ("e".equals(type)) {
					Log.e(tag == null ? "" : tag, message == null ? "" : message);
				} else if ("d".equals(type)) {
					Log.d(tag == null ? "" : tag, message == null ? "" : message);
				} else if ("v".equals(type)) {
					Log.v(tag == null ? "" : tag, message == null ? "" : message);
				} else if ("w".equals(type)) {
					Log.w(tag == null ? "" : tag,message == null ? "" : message);
				}
			}
		}
	}


}
