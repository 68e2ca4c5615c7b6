/*
 * Binds SetAccountActivity's toolbar and phone text from a root view and wires its three rows to
 * upPwd, forgetPwd and upPhone. The rows have no fields in the activity, so their views are kept
 * here only to drop their listeners in unbind. unbind may be called once.
 */
package com.dalletro.app.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

/**
 * 账号管理
 */
public class SetAccountActivity_ViewBinding implements Unbinder {
  private SetAccountActivity target;

  private View updatePwdView;
  private View forgetPwdView;
  private View updatePhoneView;

  /**
   * Uses the decor view as the root, so the content layout must already be set.
   */
  public SetAccountActivity_ViewBinding(SetAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetAccountActivity_ViewBinding(final SetAccountActivity target, View source) {
    this.target = target;

    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    // The description names only the method because this row is bound for clicks and not stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.rly_update_pwd, "method 'upPwd'");
    updatePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_forget_pwd, "method 'forgetPwd'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_update_phone, "method 'upPhone'");
    updatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upPhone();
      }
    });
  }

  @Override
  public void unbind() {
    SetAccountActivity target = this.target;
    // A second unbind throws rather than touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.tvPhone = null;

    // Removing each listener releases the reference it holds to the activity through target.
    updatePwdView.setOnClickListener(null);
    updatePwdView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    updatePhoneView.setOnClickListener(null);
    updatePhoneView = null;
  }
}
