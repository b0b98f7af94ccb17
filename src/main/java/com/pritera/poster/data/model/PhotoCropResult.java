/*
 * Pairs a cropped Bitmap with the file path where it was saved.
 */
package com.pritera.poster.data.model;

import android.graphics.Bitmap;

public class PhotoCropResult {
    public Bitmap bitmapResult;

    public String bitmapSavedPath;

}
