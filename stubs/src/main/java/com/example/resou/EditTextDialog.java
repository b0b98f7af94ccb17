// Stand-in for the "resou" dialog module (com.example.resou, a library module of the original
// project that no registry serves): a title, one text field and cancel/confirm buttons, built in
// code. Confirm only hands the field to the listener (the caller validates and dismisses); cancel
// closes the dialog and tells the listener.
package com.example.resou;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EditTextDialog extends Dialog {

    public interface BtnClickLinstener {
        void clickSure(EditText editText);

        void clickCancel();
    }

    /** The text field; it exists from construction on, so callers may use it before show(). */
    public final EditText edt;

    private final String title;
    private BtnClickLinstener linstener;

    public EditTextDialog(Context context, String title, String text, String hint) {
        super(context);
        this.title = title;
        edt = new EditText(getContext());
        edt.setSingleLine(true);
        edt.setHint(hint);
        if (text != null) {
            edt.setText(text);
            edt.setSelection(text.length());
        }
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
        root.setPadding(0, padding, 0, 0);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        editParams.setMargins(padding, padding / 2, padding, padding / 2);
        root.addView(edt, editParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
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
        sure.setText("确定");
        sure.setTextColor(0xFF3296FA);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linstener != null) {
                    linstener.clickSure(edt);
                }
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
    }
}
