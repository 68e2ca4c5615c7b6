/*
 * Connects a RegisterActivity to its layout. The constructor looks up each required view by id in
 * source, stores it in the activity's fields, and attaches debounced click handlers that call
 * sendCode(), submitRegist(), showWCoin() and showWPrivce(). unbind() reverses all of this. The
 * one-argument constructor searches the window's decor view, so the layout must already be set on
 * the window. The four View fields keep the clickable views so unbind() can still remove their
 * listeners after the activity fields are cleared.
 */
package com.dalletro.app.ui.entry;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a second unbind() sees the null and throws.
   */
  private RegisterActivity target;

  private View view2131297199;

  private View view2131296339;

  private View view2131297002;

  private View view2131296948;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.zToolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'zToolbar'", ZToolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // This view needs both a field and a click method, so it is found as a plain View, cast for
    // the field, and kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'sendCode'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131297199 = view;
    // DebouncingOnClickListener drops clicks that arrive straight after an accepted one, so a
    // quick double tap calls sendCode() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submitRegist'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitRegist();
      }
    });
    target.ckAgreement = Utils.findRequiredViewAsType(source, R.id.ck_agreement, "field 'ckAgreement'", CheckBox.class);
    target.lyAgreement = Utils.findRequiredViewAsType(source, R.id.ly_agreement, "field 'lyAgreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'showWCoin'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131297002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWCoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Privce, "field 'tvPrivce' and method 'showWPrivce'");
    target.tvPrivce = Utils.castView(view, R.id.tv_Privce, "field 'tvPrivce'", TextView.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWPrivce();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Blocks unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zToolbar = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etPwd = null;
    target.etPwdAgain = null;
    target.btnSubmit = null;
    target.ckAgreement = null;
    target.lyAgreement = null;
    target.tvAgreement = null;
    target.tvPrivce = null;

    // Listeners are detached through the stored views because the activity fields were already set
    // to null above.
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
  }
}
