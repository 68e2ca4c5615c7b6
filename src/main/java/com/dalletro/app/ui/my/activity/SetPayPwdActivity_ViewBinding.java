/*
 * Wires SetPayPwdActivity's annotated fields to views found under a root view and routes
 * btn_submit clicks to submit(). The constructor fills eight fields and installs one click
 * listener. unbind nulls those fields and removes the listener. Because target is cleared first, a
 * second unbind throws IllegalStateException. A required id that is missing from the layout makes
 * findRequiredView throw at bind time.
 */
package com.dalletro.app.ui.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.PayPwdEditText;
import com.dalletro.app.view.ZToolbar;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
  private SetPayPwdActivity target;

  private View btnSubmitView;

  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
    this.target = target;

    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.etPayPwd = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd, "field 'etPayPwd'", PayPwdEditText.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
    target.etPayPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd_confirm, "field 'etPayPwdConfirm'", PayPwdEditText.class);
    View view;
    // Fetched as a plain View so the same object can be cast into btnSubmit and also kept in
    // btnSubmitView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener ignores a rapid repeat tap, so one double tap does not send the
    // password request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.lyConfirm = Utils.findRequiredViewAsType(source, R.id.ly_confirm, "field 'lyConfirm'", LinearLayout.class);
    target.tvDescFirst = Utils.findRequiredViewAsType(source, R.id.tv_desc_first, "field 'tvDescFirst'", TextView.class);
    target.tvDescConfirm = Utils.findRequiredViewAsType(source, R.id.tv_desc_confirm, "field 'tvDescConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    SetPayPwdActivity target = this.target;
    // target doubles as the "still bound" flag, so unbinding twice fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.etPayPwd = null;
    target.ly = null;
    target.etPayPwdConfirm = null;
    target.btnSubmit = null;
    target.lyConfirm = null;
    target.tvDescFirst = null;
    target.tvDescConfirm = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
