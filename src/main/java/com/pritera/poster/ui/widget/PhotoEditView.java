package com.pritera.poster.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;

/**
 * The photo layer of CutPhotoView: shows the photo being edited through the chosen colour filter.
 */
public class PhotoEditView extends AppCompatImageView {
    private float[] colors;

    public PhotoEditView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * A 4x5 colour matrix (20 values) the photo is shown through; null shows it as it is.
     */
    public void setColors(float[] colors) {
        this.colors = colors;
        setColorFilter(colors == null ? null : new ColorMatrixColorFilter(colors));
        invalidate();
    }

    /**
     * The photo as shown: with the colour filter applied when there is one; null without a photo.
     */
    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        if (colors == null || bitmap == null) {
            return bitmap;
        }
        Bitmap filtered = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colors));
        new Canvas(filtered).drawBitmap(bitmap, 0, 0, paint);
        return filtered;
    }
}
