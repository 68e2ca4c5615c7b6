/*
 * Connects the AdDialogFragment fields to the views inside a root view, looking up each one by
 * resource id. The open and close images get debouncing click listeners that call openClick and
 * submitClick on the fragment. unbind reverses this: it clears the fields, detaches the listeners
 * and drops the fragment reference.
 */
package com.dalletro.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;

public class AdDialogFragment_ViewBinding implements Unbinder {
  private AdDialogFragment target;

  /**
   * Kept only so unbind can remove the listener set on the open image.
   */
  private View ivOpenView;

  private View ivCloseView;

  public AdDialogFragment_ViewBinding(final AdDialogFragment target, View source) {
    this.target = target;

    // A required lookup: Butter Knife throws when the id is missing from source, and the text
    // names the field in that error.
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'openClick'");
    // castView checks that the view found is an ImageView before assigning it.
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    ivOpenView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks does not start
    // several receive requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openClick();
      }
    });
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.lyReceived = Utils.findRequiredViewAsType(source, R.id.ly_received, "field 'lyReceived'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'submitClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    target.lyNormal = Utils.findRequiredViewAsType(source, R.id.ly_normal, "field 'lyNormal'", LinearLayout.class);
    target.tvGoBalance = Utils.findRequiredViewAsType(source, R.id.tv_go_balance, "field 'tvGoBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    AdDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.ivOpen = null;
    target.tvFee = null;
    target.lyReceived = null;
    target.ivClose = null;
    target.lyNormal = null;
    target.tvGoBalance = null;

    // Removes the listeners so the views no longer hold references back to the fragment.
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
