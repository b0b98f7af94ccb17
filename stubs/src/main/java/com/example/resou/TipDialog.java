// Stand-in for the "resou" dialog module (com.example.resou, a library module of the original
// project that no registry serves): a message with a confirm and a cancel button, built in code.
// Either button closes the dialog and then tells the listener.
package com.example.resou;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TipDialog extends Dialog {

    public interface BtnClickLinstener {
        void clickSure();

        void clickCancel();
    }

    private final String message;
    private final String sureText;
    private final String cancelText;
    private BtnClickLinstener linstener;

    public TipDialog(Context context, String message, String sureText, String cancelText) {
        super(context);
        this.message = message;
        this.sureText = sureText;
        this.cancelText = cancelText;
    }

    public void setLinstener(BtnClickLinstener linstener) {
        this.linstener = linstener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = LoadingDialog.dp(context, 20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth(LoadingDialog.dp(context, 280));

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(0xFF333333);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(padding, padding * 3 / 2, padding, padding * 3 / 2);
        root.addView(messageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText(cancelText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (linstener != null) {
                    linstener.clickCancel();
                }
            }
        });
        Button sure = new Button(context);
        sure.setText(sureText);
        sure.setTextColor(0xFF3296FA);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (linstener != null) {
                    linstener.clickSure();
                }
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
    }
}
