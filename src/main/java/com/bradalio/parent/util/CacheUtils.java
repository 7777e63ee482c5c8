/*
 * Measures and clears the app's internal cache directory and, when external storage is mounted,
 * its external cache directory. getCacheSize sums file lengths recursively through getFileSize and
 * turns the total into short text with formatSize. clearCache deletes both trees through
 * deleteDir.
 */
package com.bradalio.parent.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存清理and计算
 * 	1. 获取缓存
 * 		1.1 内部缓存
 * 		1.2 外部缓存
 *
 * 	2. 格式化展示
 * 	3. 清除缓存
 */
public class CacheUtils {

	public static String getCacheSize(Context context) throws Exception {
		// 1. 获取内部缓存
		long cacheSize = getFileSize(context.getCacheDir());
		// 2. 环境可能不存在
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			cacheSize += getFileSize(context.getExternalCacheDir());
		}
		// 3. 返回格式化后的大小
		return formatSize(cacheSize);
	}
	/** 清理缓存 */
	public static void clearCache(Context context) {
		// 清理内部
		deleteDir(context.getCacheDir());
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			deleteDir(context.getExternalCacheDir());
		}
	}
	// 删文件夹以及其中的内容
	private static boolean deleteDir(File dir) {
		// Children are deleted first, because a directory must be empty before delete succeeds.
		// The first failure stops the walk and returns false. A plain file skips the loop and is
		// deleted directly.
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		// This also deletes the cache directory itself, not just its contents.
		return dir != null && dir.delete();
	}
	/** 获取文件大小 */
	public static long getFileSize(File f) throws Exception
	{
		long size = 0;
		// For a null or non-directory argument, the listing fails and the caught exception leaves
		// size at 0. A failure partway through returns the partial sum.
		try {
			File flist[] = f.listFiles();
			for (int i = 0; i < flist.length; i++) {
				if (flist[i].isDirectory()) {
					size = size + getFileSize(flist[i]);
				} else {
					size = size + flist[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size ;
	}
	/** 格式化单位 */
	public static String formatSize(double size) {
		double kiloByte = size / 1024.0;
		// Anything below 1024 bytes is reported as "0K".
		if (kiloByte < 1)
			return "0K";

		double megaByte = kiloByte / 1024.0;
		if (megaByte < 1) {
			// Going through Double.toString keeps the decimal as printed, then rounds half up to
			// two places: 1536 bytes is 1.5 K and shows as "1.50K".
			BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
			return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
					+ "K";
		}

		double gigaByte = megaByte / 1024.0;
		if (gigaByte < 1) {
			BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
			return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "M";
		}
		// Units step by 1024: K, M, GB, then TB.
		double teraBytes = gigaByte / 1024.0;
		if (teraBytes < 1) {
			BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
			return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "GB";
		}
		BigDecimal result4 = new BigDecimal(teraBytes);
		return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
				+ "TB";
	}
}
