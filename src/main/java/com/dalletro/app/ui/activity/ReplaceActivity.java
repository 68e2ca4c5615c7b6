/*
 * Shows the web page whose address arrives in the "strUrl" extra inside a WebView under a toolbar,
 * with a progress bar tracking page loading. go packs the address into the intent and init reads
 * it back, closing the screen when it is missing. initView then sets up the toolbar and the
 * WebView clients and loads the address; the view fields are assigned by
 * ReplaceActivity_ViewBinding.
 */
package com.dalletro.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.hjq.toast.ToastUtils;
import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.view.ZToolbar;

public class ReplaceActivity extends BaseActivity {

    public static void go(Context context, String strUrl) {
        Intent intent = new Intent(context, ReplaceActivity.class);
        intent.putExtra("strUrl", strUrl);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        strUrl = getIntent().getStringExtra("strUrl");

        // TextUtils.isEmpty treats both null (the extra is absent) and an empty string as invalid
        // input.
        if (TextUtils.isEmpty(strUrl)) {
            ToastUtils.show("数据错误");
            finish();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_service;
    }

    ZToolbar ztoolbar;
    WebView mWebView;
    ProgressBar mBar;
    private String strUrl;

    @Override
    protected void initView() {
        ztoolbar.showTitle("活动");
        ztoolbar.showLeftBackButton();
        ztoolbar.setColor(R.color.color_detail_red);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        //防止打开隐式页面
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100; at 100 the bar is hidden, and any lower value, e.g.
                // 35 when a new link starts loading, makes it visible again and sets its level.
                if (newProgress == 100) {
                    mBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (View.GONE == mBar.getVisibility()) {
                        mBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    mBar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }

        });

        mWebView.loadUrl(strUrl);

    }

    //窗口宽度设为屏幕宽度的80%
    private void setWindow() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        attributes.width = (int) ((wm.getDefaultDisplay().getWidth()) * 0.8);
        getWindow().setAttributes(attributes);
    }


}
