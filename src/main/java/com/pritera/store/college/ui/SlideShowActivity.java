/*
 * Shows one slide's target content in a WebView. The SlideImage passed in the intent under "obj"
 * supplies the title and decides whether a URL is loaded or HTML text is rendered.
 * createContentView inflates the layout, reads the extra, sets up the WebView and then loads the
 * content. The WebView keeps its own page history, which the back key walks before the screen
 * closes.
 */
package com.pritera.store.college.ui;

import android.databinding.DataBindingUtil;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritera.common.ui.BaseActivity2;
import com.pritera.store.college.R;
import com.pritera.store.college.databinding.ActivitySlideBinding;
import com.pritera.store.college.model.SlideImage;

public class SlideShowActivity extends BaseActivity2 {

    private ActivitySlideBinding binding;
    private SlideImage slideImage;
    @Override
    public View createContentView() {
        binding= DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.activity_slide,null,false);
        // Must run before the actionType check below, because it is what fills slideImage; an
        // actionType other than 1 or 2 leaves the WebView blank.
        readIntentData();
        init();
        // 1: open actionUrl, 2: render actionText as HTML
        if( slideImage.actionType == 1){
            loadActionUrl();
        }else if( slideImage.actionType == 2){
            loadActionHtml();
        }
        return binding.getRoot();
    }

    private void loadActionHtml() {
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Text zoom is a percentage, so 200 draws text at twice its normal size; the style block
        // keeps each image no wider than the page.
        settings.setTextZoom(200);
        // actionText is appended as-is after the opening body tag, so the WebView renders it as
        // markup rather than as escaped text.
        binding.webView.loadDataWithBaseURL("",
                "<html>\n" +
                        "<head>\n" +
                        "    <style>\n" +
                        "        img{\n" +
                        "           width: 100%;\n" +
                        "        \tmax-width: 100%;\n" +
                        "        }\n" +
                        "    </style></head>\n" +
                        "<body>"
                        + slideImage.actionText,
                "text/html", "UTF-8", "");
    }

    private void loadActionUrl() {
        binding.webView.loadUrl(slideImage.actionUrl);
    }

    private void readIntentData() {
        slideImage = (SlideImage) getIntent().getSerializableExtra("obj");
        // titleBar is inherited and must already exist when createContentView calls this.
        titleBar.setTitle(slideImage.name);
    }

    private void init() {
        WebSettings websettings = binding.webView.getSettings();
        //设置webviewzoom
        websettings.setUseWideViewPort(true);
        websettings.setLoadWithOverviewMode(true);
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // only http(s) links are loaded in the WebView
                if (!url.startsWith("http:")&&!url.startsWith("https:"))
                {
                    return true;
                }
                return false;
            }
        });
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    binding.progressBar.setProgress(newProgress);//设置进度值
                }

            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键退出
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Back first steps through the WebView's history; only when there is none does it
            // finish the activity, and that case still falls through to the base handler.
            if(binding.webView.canGoBack()){
                binding.webView.goBack();
                return true;
            }else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getTitleText() {
        return "";
    }
}
