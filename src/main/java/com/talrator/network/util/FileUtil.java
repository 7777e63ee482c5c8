/*
 * Boolean file helpers. rename deletes an existing target first and gives up if that delete fails.
 */
package com.talrator.network.util;

import java.io.File;

public class FileUtil {

    public static boolean makeDirs(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean rename(File from, File to) {
        return (!to.exists() || to.delete()) && from.renameTo(to);
    }
}
