// Stand-in for an obfuscated class of the QMUI Android library (com.qmuiteam:qmui 1.x, not served
// by any registry), named exactly as the decompiled caller (com.pritera.poster.PostActivity) spells
// it: p = translucent status bar, q = light status bar mode, both done by QMUIStatusBarHelper.
package com.qmuiteam.qmui.a;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class c_2 {

    public static void p(Activity activity) {
        QMUIStatusBarHelper.translucent(activity);
    }

    public static boolean q(Activity activity) {
        return QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }
}
