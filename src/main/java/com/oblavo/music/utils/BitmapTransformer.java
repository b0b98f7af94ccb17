package com.oblavo.music.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Cover transformations: scaled, round, blurred. Each returns a new bitmap (null for null).
 */
public class BitmapTransformer {
    /** The blur shrinks the picture by this factor and stretches it back. */
    private static final int BLUR_FACTOR = 8;

    private BitmapTransformer() {
    }

    public static Bitmap resize(Bitmap source, int width, int height) {
        if (source == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    /** A circle cut from the middle of the picture, as wide as its shorter side. */
    public static Bitmap toRound(Bitmap source) {
        if (source == null) {
            return null;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix shift = new android.graphics.Matrix();
        shift.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(shift);
        paint.setShader(shader);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }

    /** A soft, blurred copy of the same size (for a page background). */
    public static Bitmap blur(Bitmap source) {
        if (source == null) {
            return null;
        }
        int w = Math.max(1, source.getWidth() / BLUR_FACTOR);
        int h = Math.max(1, source.getHeight() / BLUR_FACTOR);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }
}
