// Stand-in for the image-edit library (com.xinlan.imageeditlibrary, not served by any registry): one
// sticker of a StickerView, its picture and the matrix that places it on the view.
package com.xinlan.imageeditlibrary.editimage.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public class StickerItem {
    public Bitmap bitmap;
    public Matrix matrix = new Matrix();

    public StickerItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Whether the view point (x, y) lies on the sticker.
     */
    boolean contains(float x, float y) {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        return rect.contains(x, y);
    }
}
