/*
 * Opens the report page in a JsBridge web view with JavaScript and DOM storage turned on and
 * caching turned off. It registers two bridge handlers. sbGetUserData answers with the logged-in
 * user's token as JSON, but only while the page is under baseUrl. closeWebView finishes the
 * activity. The user JSON is built once during setup, so later changes to the stored user are not
 * seen until the activity is opened again.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.local.UserHelper;
import com.pritera.socialelectronicbusiness.data.model.User;
import com.pritera.socialelectronicbusiness.data.model.WebUser;
import com.pritera.socialelectronicbusiness.databinding.ActivityBusinessAnalysisBinding;
import com.pritera.socialelectronicbusiness.ui.NetActivity;

/**
 * 营业分析
 */
public class BusinessAnalysisActivity extends NetActivity {

    private ActivityBusinessAnalysisBinding mBinding;

    private BridgeWebView webView;

    // The web host can be pointed elsewhere with the system property web.baseUrl, as HttpModule does for the API.
    private final String baseUrl = System.getProperty("web.baseUrl", "http://shop.example/");

    /**
     * The report route is appended to baseUrl, so the same host check in sbGetUserData also covers
     * this page.
     */
    private String url = baseUrl + "app/report/index.html#/index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made translucent and switched to light mode before setContentView.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_business_analysis);
        initView();
    }

    @JavascriptInterface
    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        webView = mBinding.webView;
        webView.getSettings().setJavaScriptEnabled(true);//启用js
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//取消缓存
        webView.getSettings().setDomStorageEnabled(true);//开启本地DOM存储
        webView.getSettings().setAppCacheEnabled(true); //设置缓存
        webView.getSettings().setDatabaseEnabled(true); //启用数据库存储
        webView.getSettings().setAllowFileAccess(true);//设置可以访问文件
        webView.getSettings().setSupportZoom(true);//设置可以支持缩放
        webView.getSettings().setBuiltInZoomControls(true);//启用内置的缩放控件
        webView.getSettings().setBlockNetworkImage(false);//允许加载网络图片
        String ua = webView.getSettings().getUserAgentString();
        // The page sees the default user agent followed by /android_seller.
        webView.getSettings().setUserAgentString(ua + "/android_seller");
        webView.getSettings().setUseWideViewPort(true);//设置可以自适应屏幕大小
        webView.getSettings().supportMultipleWindows();
        webView.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片
        webView.setWebChromeClient(new WebChromeClient());
        // The bridge handlers registered below depend on this client to pass messages between the
        // page and Java.
        webView.setWebViewClient(new BridgeWebViewClient(webView));
        webView.loadUrl(url);
        WebUser webUser = new WebUser();
        User user = UserHelper.getInstance().get();
        webUser.token = user.token;
        webUser.version = "1.4.1";
        Gson gson = new Gson();
        // final so the bridge handler can capture it; the token is read from UserHelper once, at
        // this point.
        final String userJson = gson.toJson(webUser);
        webView.registerHandler("sbGetUserData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String current = webView.getUrl();
                // If the web view has navigated away from baseUrl, or has no URL yet, the handler
                // returns without ever calling back, so the page gets no user data.
                if (current == null || !current.startsWith(baseUrl)) {
                    return;
                }
                function.onCallBack(userJson);
            }
        });

        webView.registerHandler("closeWebView", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Any call from the page closes the activity; the data argument is ignored.
                finish();
            }
        });
    }


}
