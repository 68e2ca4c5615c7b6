/*
 * Connects ChoosePayTypeDialogFragment to its inflated layout. The constructor looks up each
 * required view under the given root and writes it into the fragment's matching field. It also
 * wires four clickable views to the fragment's submitClick, backClick, closeClick and toForget
 * methods, and keeps those four views here. unbind reverses both steps: it nulls the fragment's
 * fields, detaches the listeners, and may succeed only once per instance.
 */
package com.dalletro.app.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.PayPwdEditText;

public class ChoosePayTypeDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private ChoosePayTypeDialogFragment target;

  /**
   * Kept only so unbind can remove the listener set in the constructor; the same holds for the
   * three view fields below.
   */
  private View btnSubmit;

  private View ivBack;

  private View ivClose;

  private View tvForgetPayPwd;

  @UiThread
  public ChoosePayTypeDialogFragment_ViewBinding(final ChoosePayTypeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // class. A renamed or deleted view therefore fails here at bind time, rather than showing up
    // later as a null field.
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.rbBalance = Utils.findRequiredViewAsType(source, R.id.rb_balance, "field 'rbBalance'", RadioButton.class);
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbHuaBei = Utils.findRequiredViewAsType(source, R.id.rb_HuaBei, "field 'rbHuaBei'", RadioButton.class);
    target.llytHuabei3 = Utils.findRequiredViewAsType(source, R.id.llyt_Huabei3, "field 'llytHuabei3'", LinearLayout.class);
    target.tvDescription3 = Utils.findRequiredViewAsType(source, R.id.tv_Description3, "field 'tvDescription3'", TextView.class);
    target.tvNor3 = Utils.findRequiredViewAsType(source, R.id.tv_Nor3, "field 'tvNor3'", TextView.class);
    target.llytHuabei6 = Utils.findRequiredViewAsType(source, R.id.llyt_Huabei6, "field 'llytHuabei6'", LinearLayout.class);
    target.tvDescription6 = Utils.findRequiredViewAsType(source, R.id.tv_Description6, "field 'tvDescription6'", TextView.class);
    target.tvNor6 = Utils.findRequiredViewAsType(source, R.id.tv_Nor6, "field 'tvNor6'", TextView.class);
    target.llytHuabei12 = Utils.findRequiredViewAsType(source, R.id.llyt_Huabei12, "field 'llytHuabei12'", LinearLayout.class);
    target.tvDescription12 = Utils.findRequiredViewAsType(source, R.id.tv_Description12, "field 'tvDescription12'", TextView.class);
    target.tvNor12 = Utils.findRequiredViewAsType(source, R.id.tv_Nor12, "field 'tvNor12'", TextView.class);
    target.rlyChoosePayType = Utils.findRequiredViewAsType(source, R.id.rly_choose_pay_type, "field 'rlyChoosePayType'", RelativeLayout.class);
    target.etPayPwd = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd, "field 'etPayPwd'", PayPwdEditText.class);
    target.rlyInputPay = Utils.findRequiredViewAsType(source, R.id.rly_input_pay, "field 'rlyInputPay'", RelativeLayout.class);
    target.llytHuabei = Utils.findRequiredViewAsType(source, R.id.llyt_Huabei, "field 'llytHuabei'", LinearLayout.class);
    // findRequiredView also throws on a missing id, and the quoted method name is used only in
    // that error message. The listener debounces, so a rapid double tap on submit calls
    // submitClick once rather than twice.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitClick'");
    btnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so each listener keeps the fragment reachable
        // until unbind removes the listener.
        target.submitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeClick'");
    ivClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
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
    ChoosePayTypeDialogFragment target = this.target;
    // A second call throws instead of silently passing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to the views of a destroyed
    // layout.
    target.tvFee = null;
    target.rbBalance = null;
    target.rbWechat = null;
    target.rbAlipay = null;
    target.rbHuaBei = null;
    target.llytHuabei3 = null;
    target.tvDescription3 = null;
    target.tvNor3 = null;
    target.llytHuabei6 = null;
    target.tvDescription6 = null;
    target.tvNor6 = null;
    target.llytHuabei12 = null;
    target.tvDescription12 = null;
    target.tvNor12 = null;
    target.rlyChoosePayType = null;
    target.etPayPwd = null;
    target.rlyInputPay = null;
    target.llytHuabei = null;

    // Removing the listeners cuts the link from the views back to the fragment that each anonymous
    // listener holds.
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
    ivClose.setOnClickListener(null);
    ivClose = null;
    tvForgetPayPwd.setOnClickListener(null);
    tvForgetPayPwd = null;
  }
}
