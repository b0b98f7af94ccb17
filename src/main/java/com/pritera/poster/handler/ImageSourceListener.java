package com.pritera.poster.handler;

import android.graphics.Bitmap;

/**
 * Receives the picture an ActionHandler obtained for the poster picture being edited: a file path,
 * or a bitmap made on the spot (a QR code).
 */
public interface ImageSourceListener {
    void onImagePicked(String path);

    void onBitmapPicked(Bitmap bitmap);
}
