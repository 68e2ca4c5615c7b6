/*
 * Binds SetActivity's views and click handlers from its layout, and undoes both on unbind. The
 * constructor assigns seven view fields on the activity, then finds nine clickable rows or
 * buttons, keeps each in a private field and gives it a debouncing listener that calls the
 * matching SetActivity method. unbind may run only once; it nulls the activity's fields and
 * detaches every listener it set.
 */
package com.dalletro.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind sees null and throws.
   */
  private SetActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners later.
   */
  private View rlyEditInfo;
  private View rlyMgrAddress;
  private View rlyRealAudit;
  private View rlyMgrAccount;
  private View rlyMgrPay;
  private View rlyFeedback;
  private View rlyAbout;
  private View rlyClearCache;
  private View btnLoginOut;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Looks views up across the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it and call its methods on each
   * click.
   */
  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    // One local reused for each clickable view before it is stored in its own field.
    View view;
    // Throws if the ID is absent or the view has another type, naming the field in the message.
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.ivIsRealName = Utils.findRequiredViewAsType(source, R.id.iv_is_real_name, "field 'ivIsRealName'", ImageView.class);
    // The description names the handler method and appears in the error if the row is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.rly_edit_info, "method 'mgrInfo'");
    rlyEditInfo = view;
    // The debouncing listener drops further clicks until the current one has been handled on the
    // main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mgrInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_mgr_address, "method 'mgrAddr'");
    rlyMgrAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mgrAddr();
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_real_audit, "method 'mgrAudit'");
    rlyRealAudit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mgrAudit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_mgr_account, "method 'mgrAccount'");
    rlyMgrAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mgrAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_mgr_pay, "method 'mgrPay'");
    rlyMgrPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mgrPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_feedback, "method 'toFeedBack'");
    rlyFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFeedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_about, "method 'toAbout'");
    rlyAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_clear_cache, "method 'toClear'");
    rlyClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClear();
      }
    });
    // Logout goes through the same debounce, so a double tap sends a single logout request.
    view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'loginOutCk'");
    btnLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOutCk();
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails fast.
    this.target = null;

    target.ztoolbar = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.tvAuditStatus = null;
    target.tvCache = null;
    target.ivIsRealName = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // listeners that reference the activity.
    rlyEditInfo.setOnClickListener(null);
    rlyEditInfo = null;
    rlyMgrAddress.setOnClickListener(null);
    rlyMgrAddress = null;
    rlyRealAudit.setOnClickListener(null);
    rlyRealAudit = null;
    rlyMgrAccount.setOnClickListener(null);
    rlyMgrAccount = null;
    rlyMgrPay.setOnClickListener(null);
    rlyMgrPay = null;
    rlyFeedback.setOnClickListener(null);
    rlyFeedback = null;
    rlyAbout.setOnClickListener(null);
    rlyAbout = null;
    rlyClearCache.setOnClickListener(null);
    rlyClearCache = null;
    btnLoginOut.setOnClickListener(null);
    btnLoginOut = null;
  }
}
