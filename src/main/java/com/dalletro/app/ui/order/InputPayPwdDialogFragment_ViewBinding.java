/*
 * Binds InputPayPwdDialogFragment's etPayPwd field to its layout. Clicks on the back icon go to
 * backClick and clicks on the forgotten-password text go to toForget. Both clickable views are
 * kept here so unbind can detach their listeners; unbind also clears the field and throws if it
 * runs twice.
 */
package com.dalletro.app.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.PayPwdEditText;

public class InputPayPwdDialogFragment_ViewBinding implements Unbinder {
  private InputPayPwdDialogFragment target;

  private View ivBack;

  private View tvForgetPayPwd;

  @UiThread
  public InputPayPwdDialogFragment_ViewBinding(final InputPayPwdDialogFragment target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks et_pay_pwd, or if that view is not a PayPwdEditText.
    target.etPayPwd = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd, "field 'etPayPwd'", PayPwdEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pay_pwd, "method 'toForget'");
    tvForgetPayPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toForget();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPayPwdDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPayPwd = null;

    // Removing the listeners drops the references from the views back to the fragment.
    ivBack.setOnClickListener(null);
    ivBack = null;
    tvForgetPayPwd.setOnClickListener(null);
    tvForgetPayPwd = null;
  }
}
