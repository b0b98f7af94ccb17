/*
 * A base PopupWindow that inflates a layout chosen by the subclass, lets the subclass bind its
 * views, and sets up focus, outside-tap dismissal and a transparent background. Both constructors
 * call setContentViewId and then findViewById, so these hooks run before the subclass constructor
 * body. showAtScreenBottom dims the host activity window to half alpha, and the dismiss listener
 * restores full alpha.
 */
package com.pritera.socialelectronicbusiness.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class AppPopWindow extends PopupWindow implements View.OnKeyListener, View.OnTouchListener {
    public Context context;

    /**
     * 获得contentView相关布局
     * @param view
     */
    public abstract void findViewById(View view);
    public abstract int setContentViewId();

    public AppPopWindow(Context context) {
        this.context = context;
        // Inflating with a null parent drops the root's layout params, so the size comes from
        // setWidth and setHeight below.
        View view = LayoutInflater.from(context).inflate(setContentViewId(), null);
        setContentView(view);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        init(view);
    }

    public AppPopWindow(Context context, int width, int height) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(setContentViewId(), null);
        setContentView(view);

        setWidth(width);
        setHeight(height);

        init(view);
    }

    private void init(View view) {
        findViewById(view);

        // 设置弹出窗体可点击
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(this);
        view.setOnTouchListener(this);

        this.setFocusable(true);                //点击外面的控件也可以使得PopUpWindow dimiss
        this.setOutsideTouchable(true);         //是否响应外部点击
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // A non-null background drawable is what lets outside touches dismiss the window on older
        // platform versions.
        this.setBackgroundDrawable(dw);

        // Every way of dismissing restores full activity alpha, so the dimming from
        // showAtScreenBottom never outlives the popup.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    public void backgroundAlpha(float bgAlpha)
    {
        // The context given at construction must be an Activity, or this cast throws
        // ClassCastException.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The menu key closes the popup, and every other key passes through unhandled.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            cancel();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves touches to normal view handling.
        return false;
    }

    public void cancel() {
        if (this != null && (this.isShowing())) {
            dismiss();
        }
    }

    public void showAtScreenBottom(View v) {
        // Dims first, then shows the popup at the bottom of the window that holds v.
        backgroundAlpha(0.5f);
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
