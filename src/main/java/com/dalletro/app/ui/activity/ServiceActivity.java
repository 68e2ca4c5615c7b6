/*
 * Shows a web chat page in a WebView inside a window shrunk to 80% of the screen, with a toolbar
 * and a load progress bar. Callers start it through go with a URL, and initView picks that URL or
 * a fixed fallback, wires the two WebView clients and starts loading. The progress bar is driven
 * only by the chrome client's progress callbacks.
 */
package com.dalletro.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.view.ZToolbar;

public class ServiceActivity extends BaseActivity {
    ZToolbar ztoolbar;
    WebView mWebView;
    ProgressBar mBar;
    private String strUrl;

    /**
     * The URL travels under the "strUrl" extra, the key initView reads back; a null or empty value
     * makes initView use the fallback URL.
     */
    public static void go(Context context, String strUrl) {
        Intent intent = new Intent(context, ServiceActivity.class);
        intent.putExtra("strUrl", strUrl);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    protected void initView() {
        setWindow();
        if (getIntent() == null) {
            strUrl = "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID";
        } else {
            strUrl = getIntent().getStringExtra("strUrl");
            // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so either
            // case falls back to the fixed chat URL.
            if (TextUtils.isEmpty(strUrl)) {
                strUrl = "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID";
            }
        }

        ztoolbar.showTitle("在线客户");
        ztoolbar.showLeftBackButton();
        ztoolbar.setColor(R.color.color_detail_red);
        mWebView.getSettings().setJavaScriptEnabled(true);// 开启javascript
        // Loading the URL here and returning true keeps every followed link inside this WebView
        // rather than handing it to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                //返回true
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //显示进度
                if (newProgress == 100) {
                    mBar.setVisibility(View.GONE);
                } else {
                    // Re-shows the bar if an earlier load hid it at 100, so a later page load
                    // shows its progress again.
                    if (View.GONE == mBar.getVisibility()) {
                        mBar.setVisibility(View.VISIBLE);
                    }
                    mBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        //开始加载网页
        mWebView.loadUrl(strUrl);

    }

    private void setWindow(){
        WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
        WindowManager m = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        // For example, a 1080 by 1920 display gives an 864 by 1536 window; the int cast drops any
        // fraction.
        layoutParams.width = (int) (d.getWidth() * 0.8);    //设置宽高
        layoutParams.height = (int) (d.getHeight() * 0.8);
        getWindow().setAttributes(layoutParams);
    }

}
