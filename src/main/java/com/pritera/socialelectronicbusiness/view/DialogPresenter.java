/*
 * Static helpers that show a TipDialog with confirm and cancel buttons. Each tap is forwarded to
 * an optional DialogInterface.OnClickListener, with the dialog itself passed as the
 * DialogInterface. One overload fixes the button labels and the other takes them from the caller.
 */
package com.pritera.socialelectronicbusiness.view;

import android.app.Activity;
import android.content.DialogInterface;

import com.example.resou.TipDialog;

/**
 * dialog 封装类
 */

public class DialogPresenter {
    public static void show(Activity context, String title,String message, final DialogInterface.OnClickListener yes, final DialogInterface.OnClickListener no
                            ) {

        // Either listener may be null, and the matching tap is then ignored here.
        final TipDialog dialog = new TipDialog(context, message, "确认", "取消");
        dialog.setLinstener(new TipDialog.BtnClickLinstener() {
            @Override
            public void clickSure() {
                if (yes != null) {
                    // Confirm reports button id 0 while cancel reports BUTTON_NEGATIVE, which is
                    // how one shared listener can tell the two taps apart.
                    yes.onClick(dialog, 0);
                }
            }

            // The cancel tap is passed on to the no listener.
            @Override
            public void clickCancel() {
                if (no != null) {
                    no.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });
        dialog.show();
    }

    /**
     * Wired the same way as the other overload, but the button labels come from the caller.
     */
    public static void show(Activity context,String message, String btnOk, String btnNo, final DialogInterface.OnClickListener yes, final DialogInterface.OnClickListener no) {

        final TipDialog dialog = new TipDialog(context, message, btnOk, btnNo);
        dialog.setLinstener(new TipDialog.BtnClickLinstener() {
            @Override
            public void clickSure() {
                if (yes != null) {
                    yes.onClick(dialog, 0);
                }
            }

            @Override
            public void clickCancel() {
                if (no != null) {
                    no.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });
        dialog.show();
    }
}
