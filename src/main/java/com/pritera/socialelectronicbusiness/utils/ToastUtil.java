/*
 * Shows short toasts on the application context, either from a string or from a Throwable mapped
 * to a message; every path ends in show(String), which drops null or empty text.
 */
package com.pritera.socialelectronicbusiness.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.pritera.socialelectronicbusiness.App;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Short toasts shown through the application context.
 */
public class ToastUtil {

    private ToastUtil() {
    }

    public static void show(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String message) {
        show(message);
    }

    /**
     * Network failures get a fixed hint; other errors show their own message.
     */
    public static void show(Throwable e) {
        // Failed host lookups and refused connections share one hint, and timeouts get another; a
        // null e matches no branch and shows nothing.
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            show("网络连接失败，请检查网络");
        } else if (e instanceof SocketTimeoutException) {
            show("网络连接超时，请稍后再试");
        } else if (e != null) {
            // A null or empty getMessage() is dropped by show(String), so such errors show no
            // toast.
            show(e.getMessage());
        }
    }
}
