package com.pritera.poster.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows a message in a dialog the user closes with 确定. show and showMessage do the same.
 */
public class DialogHelper {

    private DialogHelper() {
    }

    public static void showMessage(Context context, String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    public static void show(Context context, String message) {
        showMessage(context, message);
    }
}
