/*
 * Points a WebActivity's view fields at the views in its layout, and later clears them. The
 * one-argument constructor searches the whole window; the other searches the given root view.
 * unbind nulls the fields once.
 */
package com.dalletro.app.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

/**
 * Binds the toolbar, WebView and progress bar into WebActivity fields by view id.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // field name goes into that error.
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.mWebView = null;
    target.mBar = null;
  }
}
