/*
 * Connects AlertsDetailActivity's view fields to views in a layout and later disconnects them,
 * under ButterKnife's Unbinder contract. The one-argument constructor searches the activity's
 * window decor view, and the two-argument one searches any given root. findRequiredViewAsType
 * fails if an id is absent or has the wrong type. unbind nulls every field, so the activity holds
 * no view references afterward.
 */
package com.dalletro.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class AlertsDetailActivity_ViewBinding implements Unbinder {
  private AlertsDetailActivity target;

  public AlertsDetailActivity_ViewBinding(AlertsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlertsDetailActivity_ViewBinding(AlertsDetailActivity target, View source) {
    this.target = target;

    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.ivContentImg = Utils.findRequiredViewAsType(source, R.id.iv_content_img, "field 'ivContentImg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AlertsDetailActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvSource = null;
    target.ivContentImg = null;
    target.tvContent = null;
  }
}
