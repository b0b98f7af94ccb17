package com.pritera.poster.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.View;

import com.pritera.poster.data.model.SubTemplateInfo;
import com.pritera.poster.data.model.SuperTemplate;
import com.pritera.poster.data.model.TemplatePointInfo;

import java.util.List;

/**
 * One picture of a splice template (a child of TemplateLayout): the picture at its path, scaled to
 * cover the child's box and clipped to its sub-template's polygon.
 */
public class PosterImageView2 extends View {
    private static final int MAX_SIDE = 1280;

    private SuperTemplate template;
    private int index;
    private String imagePath;
    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final Path clipPath = new Path();

    public PosterImageView2(Context context) {
        super(context);
    }

    /**
     * The template and the index of this child's sub-template in it.
     */
    public void bindTemplate(SuperTemplate template, int index) {
        this.template = template;
        this.index = index;
        invalidate();
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Shows the picture file at path (read at most MAX_SIDE pixels on its long side).
     */
    public void setImagePath(String path) {
        imagePath = path;
        bitmap = TextUtils.isEmpty(path) ? null : decode(path);
        invalidate();
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int save = canvas.save();
        if (buildClipPath()) {
            canvas.clipPath(clipPath);
        }
        // centre crop: the larger of the two ratios covers the whole box
        float scale = Math.max((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restoreToCount(save);
    }

    /**
     * The sub-template's polygon in this view's coordinates; false when there is none to clip to.
     */
    private boolean buildClipPath() {
        if (template == null || template.getSubViews() == null || index >= template.getSubViews().size()
                || !(getParent() instanceof View)) {
            return false;
        }
        SubTemplateInfo sub = template.getSubViews().get(index);
        List<TemplatePointInfo> points = sub.getPointInfos();
        if (points == null || points.size() < 3) {
            return false;
        }
        View parent = (View) getParent();
        clipPath.reset();
        for (int i = 0; i < points.size(); i++) {
            float x = points.get(i).getPointX() / template.getSuperW() * parent.getMeasuredWidth() - getLeft();
            float y = points.get(i).getPointY() / template.getSuperH() * parent.getMeasuredHeight() - getTop();
            if (i == 0) {
                clipPath.moveTo(x, y);
            } else {
                clipPath.lineTo(x, y);
            }
        }
        clipPath.close();
        return true;
    }
}
