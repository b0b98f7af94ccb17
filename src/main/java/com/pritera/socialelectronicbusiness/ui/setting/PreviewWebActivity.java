/*
 * Shows a screen whose links text is underlined so it reads as a link, and copies that text to the
 * clipboard when tapped, confirming with a toast. The body of onCreate uses mBinding only after
 * super.onCreate, so it relies on initContentView having been called by BaseActivity during that
 * call.
 */
package com.pritera.socialelectronicbusiness.ui.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ContentPreviewWebBinding;
import com.pritera.socialelectronicbusiness.ui.BaseActivity;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;

public class PreviewWebActivity extends BaseActivity{
    private ContentPreviewWebBinding mBinding;
    @Override
    public String initTitle() {
        return "登录网页版";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.content_preview_web,null,false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The span runs from 0 to the text length, so it covers the whole text;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps it from growing if text is later inserted at either end.
        SpannableString msp = new SpannableString(mBinding.links.getText().toString());
        msp.setSpan(new UnderlineSpan(), 0, mBinding.links.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.links.setText(msp);
        mBinding.links.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read when the click happens, so it is whatever the view shows at
                // that moment.
                copy(PreviewWebActivity.this,"网址",mBinding.links.getText().toString());
            }
        });
    }
    /**
     * Puts text on the primary clip as plain text, replacing what was there, then shows a toast
     * built from tip. The tip only shapes the message and is not itself copied, and context is
     * used only to get the clipboard service.
     */
    public void copy(Context context, String tip, String text){
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", text);
        clipboard.setPrimaryClip(clip);
        String message = "已复制" + tip + "到剪贴板";
        ToastUtil.show(message);
    }
}
