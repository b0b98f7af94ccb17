package com.pritera.common.util;

import android.content.Context;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

/**
 * Storage figures for the download screens.
 */
public class FileUtils {

	private FileUtils() {
	}

	/**
	 * Free space of the app's external files storage (internal storage when there is none), as
	 * text such as "1.2 GB".
	 */
	public static String getAvailableSpace(Context context) {
		File dir = context.getExternalFilesDir(null);
		if (dir == null) {
			dir = context.getFilesDir();
		}
		StatFs statFs = new StatFs(dir.getPath());
		return Formatter.formatFileSize(context, statFs.getAvailableBytes());
	}

	/**
	 * Total size in bytes of the files under dir; 0 when it does not exist.
	 */
	public static long getFolderSize(File dir) {
		if (dir == null || !dir.exists()) {
			return 0;
		}
		if (dir.isFile()) {
			return dir.length();
		}
		long size = 0;
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				size += getFolderSize(child);
			}
		}
		return size;
	}
}
