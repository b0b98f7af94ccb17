/*
 * Shows a web page for a push message: createIntent stores the title and URL as intent extras,
 * getPageTitle reads the title for the title bar, and createContentView reads the URL and loads it
 * into a WebView.
 */
package com.pritera.socialelectronicbusiness.ui.manage.message;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;

import com.pritera.common.ui.BaseTitleActivity;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityOpenPushMsgUrlBinding;

public class OpenPushMsgUrlActivity extends BaseTitleActivity {

    private ActivityOpenPushMsgUrlBinding binding;
    private String url;

    /**
     * The extra keys "title" and "url" must match the keys that getPageTitle and createContentView
     * read back.
     */
    public static Intent createIntent(Context context, String msgTitle, String url) {
        Intent intent = new Intent(context, OpenPushMsgUrlActivity.class);
        intent.putExtra("title", msgTitle);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getPageTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public View createContentView() {
        url = getIntent().getStringExtra("url");
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_open_push_msg_url, null, false);
        // JavaScript is enabled and file access is disabled before any page is loaded.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setAllowFileAccess(false);
        // Only URLs that URLUtil.isNetworkUrl accepts (http or https) are loaded, so a null, empty
        // or other-scheme URL leaves the WebView blank.
        if (URLUtil.isNetworkUrl(url)) {
            binding.webView.loadUrl(url);
        }
        return binding.getRoot();
    }
}
