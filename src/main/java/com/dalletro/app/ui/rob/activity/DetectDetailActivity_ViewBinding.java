/*
 * Assigns DetectDetailActivity's seven view fields from views found by id in its layout, and
 * unbind sets them back to null.
 */
package com.dalletro.app.ui.rob.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetectDetailActivity_ViewBinding implements Unbinder {
  private DetectDetailActivity target;

  /**
   * Uses the window's decor view, so the content view must be set before this runs.
   */
  public DetectDetailActivity_ViewBinding(DetectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with a message naming the field when the id is missing or the view has
   * another type.
   */
  public DetectDetailActivity_ViewBinding(DetectDetailActivity target, View source) {
    this.target = target;

    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvDetectDetail = Utils.findRequiredViewAsType(source, R.id.tv_DetectDetail, "field 'tvDetectDetail'", TextView.class);
    target.tvPName = Utils.findRequiredViewAsType(source, R.id.tv_PName, "field 'tvPName'", TextView.class);
    target.tvDetector = Utils.findRequiredViewAsType(source, R.id.tv_Detector, "field 'tvDetector'", TextView.class);
    target.rclvDetectDetail = Utils.findRequiredViewAsType(source, R.id.rclv_DetectDetail, "field 'rclvDetectDetail'", RecyclerView.class);
    target.rclvDetectPhoneMode = Utils.findRequiredViewAsType(source, R.id.rclv_DetectPhoneMode, "field 'rclvDetectPhoneMode'", RecyclerView.class);
  }

  /**
   * Nulls the activity's view fields so they no longer point at the views; calling it a second
   * time throws.
   */
  @Override
  public void unbind() {
    DetectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.refreshLayout = null;
    target.tvDetectDetail = null;
    target.tvPName = null;
    target.tvDetector = null;
    target.rclvDetectDetail = null;
    target.rclvDetectPhoneMode = null;
  }
}
