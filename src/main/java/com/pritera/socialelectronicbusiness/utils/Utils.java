/*
 * Static helpers for dp and sp to pixel conversion, screen width, money text and the soft
 * keyboard; both closeKeyboard overloads find a window's decor view and pass it to hideKeyboard,
 * which hides the keyboard for that view's window token.
 */
package com.pritera.socialelectronicbusiness.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Screen sizes, unit conversion and the soft keyboard.
 */
public class Utils {

    private Utils() {
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 1dp at
        // density 1.5 gives 1.5 + 0.5 = 2.0, cast to 2 rather than 1.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity makes the result follow the user's font scale; it is rounded the same way
        // as dip2px.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Two decimals, as MoneyUtils.getMoney.
     */
    public static String getMoney(double money) {
        return MoneyUtils.getMoney(money);
    }

    /**
     * Shows the soft keyboard for editText once it can take focus.
     */
    public static void openKeyboard(final EditText editText) {
        // Focus is requested at once and the keyboard is shown 200 ms later from the view's queue,
        // so focus has settled before showSoftInput runs.
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 200);
    }

    public static void closeKeyboard(Activity activity) {
        // An activity without a window gives a null view, which hideKeyboard ignores.
        hideKeyboard(activity, activity.getWindow() == null ? null : activity.getWindow().getDecorView());
    }

    public static void closeKeyboard(Dialog dialog) {
        hideKeyboard(dialog.getContext(), dialog.getWindow() == null ? null : dialog.getWindow().getDecorView());
    }

    private static void hideKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        // The service is looked up on the given context, which for a dialog is the dialog's own
        // context.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
