/*
 * Binds the rebind-phone screen's toolbar, phone and code fields, send-code label and submit
 * button to the activity's fields. It routes label clicks to sendCode and button clicks to
 * submitRegist. Every view is required, so the layout must already be set. unbind nulls the five
 * fields, removes both listeners, and throws if called again.
 */
package com.dalletro.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ClearEditText;
import com.dalletro.app.view.ZToolbar;

public class ModifyBindPhoneActivity_ViewBinding implements Unbinder {
  private ModifyBindPhoneActivity target;

  private View tvSendCodeView;

  private View btnSubmitView;

  @UiThread
  public ModifyBindPhoneActivity_ViewBinding(ModifyBindPhoneActivity target) {
    // The one-argument form looks up views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyBindPhoneActivity_ViewBinding(final ModifyBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.zToolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'zToolbar'", ZToolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'sendCode'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    // The label is kept here so unbind can remove its listener after the activity's field is
    // nulled.
    tvSendCodeView = view;
    // The debouncing listener drops rapid repeat taps, so one burst sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    // The same local view is reused for the second clickable view.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submitRegist'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // The button is kept for the same reason as the label, so its listener can be removed in
    // unbind.
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitRegist();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyBindPhoneActivity target = this.target;
    // target is nulled after this check, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zToolbar = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.btnSubmit = null;

    // Both listeners are removed so neither anonymous listener keeps a reference to the activity.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
