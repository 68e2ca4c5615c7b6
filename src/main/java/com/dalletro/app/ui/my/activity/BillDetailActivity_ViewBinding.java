/*
 * Fills every view field of BillDetailActivity from its layout and clears them again. The
 * one-argument constructor uses the activity window's decor view as the lookup root. The
 * two-argument constructor resolves each id and checks its type, and unbind nulls every field. No
 * click handlers are set, so unbind only drops references, and a binding can be unbound just once.
 */
package com.dalletro.app.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    // The decor view contains the layout only after the activity has set its content, so this
    // constructor must be called after that.
    this(target, target.getWindow().getDecorView());
  }

  public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type. A missing or mismatched view fails
    // here, with the quoted field name in the message, rather than later as a null field.
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTotalInfo = Utils.findRequiredViewAsType(source, R.id.tv_total_info, "field 'tvTotalInfo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.lyType = Utils.findRequiredViewAsType(source, R.id.ly_type, "field 'lyType'", LinearLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.lyAccount = Utils.findRequiredViewAsType(source, R.id.ly_account, "field 'lyAccount'", LinearLayout.class);
    target.tvTradeNo = Utils.findRequiredViewAsType(source, R.id.tv_trade_no, "field 'tvTradeNo'", TextView.class);
    target.lyTradeNo = Utils.findRequiredViewAsType(source, R.id.ly_trade_no, "field 'lyTradeNo'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.lyAddress = Utils.findRequiredViewAsType(source, R.id.ly_address, "field 'lyAddress'", LinearLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.lyOrderNo = Utils.findRequiredViewAsType(source, R.id.ly_order_no, "field 'lyOrderNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw.
    this.target = null;

    // Nulling these fields means the activity no longer holds any of its views after unbinding.
    target.ztoolbar = null;
    target.ivImg = null;
    target.tvTitleName = null;
    target.tvTotalInfo = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvType = null;
    target.lyType = null;
    target.tvAccount = null;
    target.lyAccount = null;
    target.tvTradeNo = null;
    target.lyTradeNo = null;
    target.tvAddress = null;
    target.lyAddress = null;
    target.tvCreateTime = null;
    target.tvOrderNo = null;
    target.lyOrderNo = null;
  }
}
