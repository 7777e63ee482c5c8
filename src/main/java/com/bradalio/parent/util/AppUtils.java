/*
 * Static helpers for the app's version name, a device description, version comparison and starting
 * APK installation. UpdatePresenter uses the comparison to decide on updates and uses the install
 * intent for its notification. FileUploader puts the version and device text into its User-Agent.
 */
package com.bradalio.parent.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.bradalio.parent.ui.BaseApplication;

import java.io.File;

public class AppUtils {

	public static String getVersionName() {
		// This default is returned when the package lookup fails.
		String version = "1.0.0";
		try {
			PackageInfo info = BaseApplication.getInstance()
					.getPackageManager()
					.getPackageInfo(BaseApplication.getInstance().getPackageName(), PackageManager.GET_CONFIGURATIONS);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return version;
	}
	
	public static String getDeviceInfo () {

		return Build.MODEL + " ; " + Build.VERSION.SDK_INT + " ; " + Build.VERSION.RELEASE;
	}

	/**
	 * 判断是否要升级
	 */
	public static boolean isVersionNewer (String net_version, String native_version) {
		boolean res = false;
		// split takes a regex, so the dot is escaped. Each part must be a plain integer, or
		// parseInt throws NumberFormatException.
		String[] net_versions = net_version.split("\\.");
		String[] app_versions= native_version.split("\\.");
		// A missing part counts as 0, so "1.0" equals "1.0.0" and "1.0.0.1" is newer.
		for (int i = 0; i < Math.max(net_versions.length, app_versions.length); i ++){
			int net = i < net_versions.length ? Integer.parseInt(net_versions[i]) : 0;
			int app = i < app_versions.length ? Integer.parseInt(app_versions[i]) : 0;
			// The first differing part decides. "1.2.10" against "1.2.9" stops at 10 > 9 and
			// returns true; equal versions run through every part and return false.
			if(net > app) {
				res = true;
				break;
			}
			if(net < app) {
				break;
			}
		}
		return res;
	}

	public static Intent installApk (File file, Context context) {
		Intent i = new Intent();
		i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);    // 给目标应用一个临时的授权
		i.setAction(Intent.ACTION_VIEW);
		Uri uri ;
		// From API 24, file URIs can't be handed to other apps, so a FileProvider content URI is
		// used; its authority must match the provider declared in the manifest.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			uri = FileProvider.getUriForFile(context, "com.bradalio.parent.fileprovider", file);
		}else {
			uri = Uri.fromFile(file);
		}

		i.setDataAndType(uri, "application/vnd.android.package-archive");
		// Starts the installer immediately and also returns the intent for callers that reuse it.
		context.startActivity(i);
		return i;
	}




}
