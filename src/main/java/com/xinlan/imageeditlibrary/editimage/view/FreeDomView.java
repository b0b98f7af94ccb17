/*
 * Shows a background bitmap stretched to the view's size with movable image items on top, so a
 * touch can drag an item by its body or resize it by its scale handle. Items are kept in insertion
 * order under an increasing id, and onDraw paints them in that order with the active one last.
 * onTouchEvent acts as a small state machine: ACTION_DOWN picks the item and the mode, ACTION_MOVE
 * applies the finger's step since the previous event, and ACTION_UP or ACTION_CANCEL returns to
 * idle. Border width and colour are view-wide settings pushed to every item.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;

public class FreeDomView extends LinearLayout {

    private static int STATUS_IDLE = 0;
    private static int STATUS_DRAG = 1;
    private static int STATUS_ROTATE = 2;
    private static int STATUS_SCALE = 3;
    /**
     * 状态机
     */
    private int status = STATUS_IDLE;
    /**
     * Last id handed out; the first item gets 1.
     */
    private int idCounter;
    private ImageItem activeItem;
    /**
     * Touch point of the previous event, so each move applies only the step taken since then.
     */
    private float lastX;
    private float lastY;
    /**
     * LinkedHashMap keeps insertion order, which fixes the draw order and which item wins a touch.
     */
    private LinkedHashMap<Integer, ImageItem> items = new LinkedHashMap<>();
    public Bitmap bitmap;
    private int borderColor = Color.WHITE;
    private float borderWidth;

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        for(Integer integer : items.keySet()){
            ImageItem imageItem = items.get(integer);
            // A zero width also hides the border by making it transparent; any other width
            // restores the stored colour.
            if(borderWidth == 0){
                imageItem.setBorderColor(Color.TRANSPARENT);
            } else {
                imageItem.setBorderColor(borderColor);
            }
            imageItem.setBorderWidth(borderWidth);
        }
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        // Transparent is not stored, yet items still receive the colour as given. Example: with
        // width 4, passing TRANSPARENT hides item borders while getBorderColor still returns the
        // earlier colour.
        if(borderColor != Color.TRANSPARENT) {
            this.borderColor = borderColor;
        }
        // With no border width the colour is only stored, and setBorderWidth applies it later.
        if(borderWidth == 0){
            return;
        }
        for(Integer integer : items.keySet()){
            ImageItem imageItem = items.get(integer);
            imageItem.setBorderColor(borderColor);
        }
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public FreeDomView(Context context) {
        super(context);
    }

    public FreeDomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeDomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBitmap(Bitmap bitmap){
        // Scaled to the current view size, so call it after layout; a zero width or height makes
        // bitmap creation throw.
        this.bitmap = Bitmap.createScaledBitmap(bitmap, getWidth(), getHeight(), true);
        invalidate();
    }

    public void addBitmap(Bitmap bitmap){
        ImageItem imageItem = new ImageItem(getContext());
        // The new item becomes the active, selected one and is drawn on top.
        imageItem.init(bitmap, this);
        activeItem = imageItem;
        activeItem.selected = true;
        items.put(++idCounter, imageItem);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The filter turns on anti-aliasing and bitmap filtering for everything drawn on this
        // canvas afterwards.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        if(bitmap != null){
            canvas.drawBitmap(bitmap, 0, 0, null);
        }

        // the active item is drawn last so it stays on top
        for(Integer integer : items.keySet()){
            ImageItem item = items.get(integer);
            if(activeItem != null && activeItem != item){
                item.draw(canvas);
            }
        }
        if(activeItem != null) {
            activeItem.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = super.onTouchEvent(event);
        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:{
                // Every item is tested, the scale handle before the body, and each later hit
                // replaces the earlier one, so the last hit item in insertion order wins.
                for(Integer integer : items.keySet()){
                    ImageItem item = items.get(integer);
                    if(item.scaleHandleRect.contains(x, y)){
                        if(activeItem != null) {
                            activeItem.selected = false;
                        }
                        activeItem = item;
                        activeItem.selected = true;
                        status = STATUS_SCALE;
                        lastX = x;
                        lastY = y;
                        ret = true;
                    } else if(item.bounds.contains(x, y)){
                        if(activeItem != null) {
                            activeItem.selected = false;
                        }
                        activeItem = item;
                        activeItem.selected = true;
                        status = STATUS_DRAG;
                        lastX = x;
                        lastY = y;
                        ret = true;
                    }
                }

                // A tap on empty space deselects the active item, but only while idle and when
                // neither an item nor the super handler took the event.
                if(!ret && (activeItem != null && status == STATUS_IDLE)){
                    activeItem.selected = false;
                    invalidate();
                }

                break;
            }
            case MotionEvent.ACTION_MOVE:{
                if(status == STATUS_DRAG) {
                    // Deltas are relative to the previous event, so lastX and lastY move forward
                    // after each step.
                    float cX = x - lastX;
                    float cY = y - lastY;
                    if(activeItem != null) {
                        activeItem.move(cX, cY);
                        invalidate();
                    }
                    lastX = x;
                    lastY = y;
                } else if(status == STATUS_SCALE) {
                    float cX = x - lastX;
                    float cY = y - lastY;
                    if(activeItem != null) {
                        activeItem.resize(cX, cY);
                        invalidate();
                    }
                    lastX = x;
                    lastY = y;
                }
                // Every move is reported as handled, whatever the status.
                ret = true;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Lifting or cancelling ends any drag or resize, and the active item stays
                // selected.
                status = STATUS_IDLE;
                ret = false;
                break;
        }
        return ret;
    }
}
