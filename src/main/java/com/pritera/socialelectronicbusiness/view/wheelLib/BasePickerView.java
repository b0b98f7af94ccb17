/*
 * The constructor makes the white vertical rootView; subclasses fill it, usually with
 * createTitleBar's bar and their wheels, before show. show builds the Dialog on its first call
 * only, docks it at the bottom at full width with rootView as content, and reuses it afterwards.
 * Each show reapplies the cancel settings. 确定 calls onSubmit and then closes.
 */
package com.pritera.socialelectronicbusiness.view.wheelLib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A picker shown in a dialog docked at the bottom of the screen. Subclasses put their title bar
 * and wheels into rootView.
 */
abstract class BasePickerView {

    protected final Context context;
    protected final LinearLayout rootView;
    private Dialog dialog;
    /**
     * Read at each show, so a change takes effect on the next show.
     */
    private boolean outSideCancelable = true;

    BasePickerView(Context context) {
        this.context = context;
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);
    }

    /** Submit was pressed in the default title bar. */
    protected abstract void onSubmit(View v);

    void setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
    }

    /**
     * Title bar with "取消" on the left (closes) and "确定" on the right (onSubmit, then closes).
     */
    View createTitleBar(int cancelColor, int submitColor) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#f5f5f5"));
        TextView cancel = createButton("取消", cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = createButton("确定", submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onSubmit runs while the dialog is still showing, so the subclass can read its
                // wheels. The picker closes afterwards in every case.
                onSubmit(v);
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        // Empty spacer with weight 1 pushes 确定 to the right edge.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, dp(44), 1));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        return bar;
    }

    private TextView createButton(String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(15), 0, dp(15), 0);
        return button;
    }

    /**
     * Truncates: 44 dp at density 3.0 gives 132 px, and 0.5 dp at density 1.0 gives 0.
     */
    int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public void show() {
        // Creating the dialog once keeps rootView attached to a single parent across repeated
        // shows.
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        // The back key always cancels; only tapping outside depends on outSideCancelable.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before the first show or when the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
