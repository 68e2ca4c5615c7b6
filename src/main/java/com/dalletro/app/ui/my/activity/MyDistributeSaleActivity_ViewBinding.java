/*
 * Connects the views of a MyDistributeSaleActivity layout to the activity's fields and sends
 * clicks on eleven views to its handler methods, then undoes all of that in unbind. The
 * constructor looks up each view by id in the source tree and fails if one is missing or has the
 * wrong type. It also keeps a private reference to every clickable view so unbind can detach that
 * view's listener later. unbind may run only once: a second call finds target null and throws. The
 * one-argument constructor uses the activity's window decor view as the source, so the content
 * view must already be set.
 */
package com.dalletro.app.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;

public class MyDistributeSaleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value means the bindings
   * were already released.
   */
  private MyDistributeSaleActivity target;

  /**
   * Each of these view fields is kept only so unbind can remove the click listener set on it.
   */
  private View rlyInfoView;

  private View withdrawView;

  private View rlyFeeView;

  private View rlyInputCodeView;

  private View rlyMyGroupView;

  private View rlyTopView;

  private View rlyHistoryView;

  /**
   * These last four views are bound for clicks only, and the activity gets no field for them, so
   * this class holds the only reference unbind uses.
   */
  private View btnBackView;

  private View lyAllView;

  private View lyOnlineView;

  private View lyApplyView;

  public MyDistributeSaleActivity_ViewBinding(MyDistributeSaleActivity target) {
    // Searches every id across the whole activity window, so calling this before the layout is
    // inflated finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  public MyDistributeSaleActivity_ViewBinding(final MyDistributeSaleActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up once, cast into the activity field,
    // stored for unbind and then given its listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvVipTag = Utils.findRequiredViewAsType(source, R.id.tv_vip_tag, "field 'tvVipTag'", TextView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    // The description string names both the field and the method, and it becomes part of the
    // exception message if the id is not found.
    view = Utils.findRequiredView(source, R.id.rly_info, "field 'rlyInfo' and method 'toQrCode'");
    target.rlyInfo = Utils.castView(view, R.id.rly_info, "field 'rlyInfo'", RelativeLayout.class);
    rlyInfoView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread re-enables
    // them, so a fast double tap calls toQrCode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toQrCode();
      }
    });
    target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv1, "field 'lv1'", TextView.class);
    target.tvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'tvCanWithdraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'toWithdraw'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWithdraw();
      }
    });
    // rlyTopUp gets a field but no click handler, unlike the rows bound around it.
    target.rlyTopUp = Utils.findRequiredViewAsType(source, R.id.rly_top_up, "field 'rlyTopUp'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rly_fee, "field 'rlyFee' and method 'toFee'");
    target.rlyFee = Utils.castView(view, R.id.rly_fee, "field 'rlyFee'", RelativeLayout.class);
    rlyFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFee();
      }
    });
    target.tvAllWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_all_withdraw, "field 'tvAllWithdraw'", TextView.class);
    target.tvWithdrawIng = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_ing, "field 'tvWithdrawIng'", TextView.class);
    target.tvApplyWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_apply_withdraw, "field 'tvApplyWithdraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_input_code, "field 'rlyInputCode' and method 'toInputCode'");
    target.rlyInputCode = Utils.castView(view, R.id.rly_input_code, "field 'rlyInputCode'", RelativeLayout.class);
    rlyInputCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInputCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_my_group, "field 'rlyMyGroup' and method 'toGroup'");
    target.rlyMyGroup = Utils.castView(view, R.id.rly_my_group, "field 'rlyMyGroup'", RelativeLayout.class);
    rlyMyGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_top, "field 'rlyTop' and method 'toTop'");
    target.rlyTop = Utils.castView(view, R.id.rly_top, "field 'rlyTop'", RelativeLayout.class);
    rlyTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTop();
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_history, "field 'rlyHistory' and method 'toHistory'");
    target.rlyHistory = Utils.castView(view, R.id.rly_history, "field 'rlyHistory'", RelativeLayout.class);
    rlyHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHistory();
      }
    });
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LinearLayout.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    // btn_back is looked up only to attach toBack and is never cast, so it can be any View type.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'toBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_all, "method 'toAll'");
    lyAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_online, "method 'toOnline'");
    lyOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOnline();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_apply, "method 'toApply'");
    lyApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toApply();
      }
    });
  }

  @Override
  public void unbind() {
    MyDistributeSaleActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so the guard above also catches any later call.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvVipTag = null;
    target.tvInvitationCode = null;
    target.rlyInfo = null;
    target.lv1 = null;
    target.tvCanWithdraw = null;
    target.tvWithdraw = null;
    target.rlyTopUp = null;
    target.rlyFee = null;
    target.tvAllWithdraw = null;
    target.tvWithdrawIng = null;
    target.tvApplyWithdraw = null;
    target.rlyInputCode = null;
    target.rlyMyGroup = null;
    target.rlyTop = null;
    target.rlyHistory = null;
    target.loadLayout = null;
    target.tvRole = null;

    // Each listener captured target, so removing it stops the view from referencing the activity;
    // the view reference is then dropped as well.
    rlyInfoView.setOnClickListener(null);
    rlyInfoView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    rlyFeeView.setOnClickListener(null);
    rlyFeeView = null;
    rlyInputCodeView.setOnClickListener(null);
    rlyInputCodeView = null;
    rlyMyGroupView.setOnClickListener(null);
    rlyMyGroupView = null;
    rlyTopView.setOnClickListener(null);
    rlyTopView = null;
    rlyHistoryView.setOnClickListener(null);
    rlyHistoryView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    lyAllView.setOnClickListener(null);
    lyAllView = null;
    lyOnlineView.setOnClickListener(null);
    lyOnlineView = null;
    lyApplyView.setOnClickListener(null);
    lyApplyView = null;
  }
}
