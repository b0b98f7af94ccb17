// Stand-in for the image-edit library (com.xinlan.imageeditlibrary, not served by any registry): a
// layer of stickers over a photo. Each sticker is added in the middle, half the view's width wide,
// and can be dragged; getBank gives them in the order they were added.
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class StickerView extends View {
    private final LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private int nextId;
    private StickerItem dragged;
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addBitImage(Bitmap bitmap) {
        StickerItem item = new StickerItem(bitmap);
        float width = getWidth() > 0 ? getWidth() / 2f : bitmap.getWidth();
        float scale = width / bitmap.getWidth();
        item.matrix.setScale(scale, scale);
        item.matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        bank.put(++nextId, item);
        invalidate();
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    public void clear() {
        bank.clear();
        dragged = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : bank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, paint);
        }
    }

    /**
     * Only one-finger dragging is handled here; the library's StickerView also draws delete and
     * rotate handles on the selected sticker and scales, rotates or removes it through them, none
     * of which this stub draws or handles.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                // the sticker on top (added last) wins
                List<StickerItem> items = new ArrayList<>(bank.values());
                for (int i = items.size() - 1; i >= 0; i--) {
                    if (items.get(i).contains(event.getX(), event.getY())) {
                        dragged = items.get(i);
                        break;
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                return dragged != null;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragged.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
