package com.pritera.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks pictures before they are uploaded.
 */
public class ImageUtils {
	/** Longest side of a compressed picture, in pixels. */
	private static final int MAX_SIDE = 1280;
	private static final int JPEG_QUALITY = 80;

	private ImageUtils() {
	}

	/**
	 * Writes a JPEG copy of the picture at path, scaled down by a power of two until its longest
	 * side is at most 1280 px, into the temporary directory, and returns the copy's path. Returns
	 * null when the picture cannot be read or written.
	 */
	public static String compressImage(String path) {
		if (path == null || !new File(path).isFile()) {
			return null;
		}
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, bounds);
		int sampleSize = 1;
		while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) {
			sampleSize *= 2;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return null;
		}
		File out = new File(System.getProperty("java.io.tmpdir"), "compressed_" + new File(path).getName() + ".jpg");
		try (OutputStream stream = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
		} catch (IOException e) {
			return null;
		} finally {
			bitmap.recycle();
		}
		return out.getPath();
	}
}
