/*
 * Shows one web page whose address arrives as the "url" extra: go puts it in the intent, init
 * reads it, and initView configures the WebView and loads it. The WebViewClient keeps every
 * navigation inside the view. The WebChromeClient drives the progress bar and copies each page
 * title into the toolbar.
 */
package com.dalletro.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.view.ZToolbar;

/**
 * 网页：加载传入的地址，标题栏显示网页的标题
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar mBar;
    private String url;

    public static void go(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        // JavaScript is turned on for every page this view loads, including the ones reached
        // through links.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links the page follows open here too, not in a browser.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true tells the WebView the URL is handled, since the loadUrl call
                // above has already started it.
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and comes back when the next page starts loading.
                if (newProgress == 100) {
                    mBar.setVisibility(View.GONE);
                } else {
                    // Only a hidden bar is made visible again, so updates in the middle of a load
                    // just move the value, for example to 40.
                    if (View.GONE == mBar.getVisibility()) {
                        mBar.setVisibility(View.VISIBLE);
                    }
                    mBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The toolbar title follows whichever page is current, including pages reached by
                // following links.
                ztoolbar.showTitle(title);
            }
        });
        mWebView.loadUrl(url);
    }
}
