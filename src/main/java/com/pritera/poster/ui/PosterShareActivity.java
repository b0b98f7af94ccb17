/*
 * Final screen after a poster image has been saved. It reads the file path from the
 * "EXTRA_KEY_OBJECT" extra, asks the media scanner to index the file, and offers sharing it as an
 * image through the WeChat open SDK, either to a chat or to the timeline. Done posts the string
 * "finish" on the default RxBus before closing, so subscribers waiting for that event can close
 * too; back closes only this screen.
 */
package com.pritera.poster.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pritera.common.rx.RxBus;
import com.pritera.poster.PostActivity;
import com.pritera.poster.R;
import com.pritera.poster.databinding.ActivityPosterShareBinding;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class PosterShareActivity extends PostActivity {

    private ActivityPosterShareBinding binding;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poster_share);
        initView();

    }

    private void initView() {
        binding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        path = getIntent().getStringExtra("EXTRA_KEY_OBJECT");
        // Without a path there is nothing to scan or share, so after a toast the screen closes.
        // The return keeps the remaining listeners from being set.
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(PosterShareActivity.this, "地址为空", Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }
        // Uri.fromFile wraps the value as a local file, so the extra must be a file-system path,
        // not a URL. The broadcast makes the saved image visible to gallery apps.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(new File(path))));

        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RxBus.getDefault().post("finish");
                finish();
            }
        });
        binding.shareTypeOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(path, 1);
            }
        });
        binding.shareTypeZeroButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(path, 0);
            }
        });

    }

    private void shareToPlatform(String url, int type) {
        WXImageObject image = new WXImageObject();
        image.setImagePath(url);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each share request its own transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = new WXMediaMessage(image);
        // Type 0 sends to a chat session and any other value sends to the timeline. The two
        // buttons pass 0 and 1.
        req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true).sendReq(req);
    }

}
