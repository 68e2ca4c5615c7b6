/*
 * Binds SetPayPwdConfirmActivity's toolbar, password box and submit button from a root view, and
 * sends debounced btn_submit clicks to submit(). unbind nulls the three fields and detaches the
 * listener. Calling unbind again throws IllegalStateException because target has already been
 * cleared.
 */
package com.dalletro.app.ui.my.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.PayPwdEditText;
import com.dalletro.app.view.ZToolbar;

public class SetPayPwdConfirmActivity_ViewBinding implements Unbinder {
  private SetPayPwdConfirmActivity target;

  private View btnSubmitView;

  public SetPayPwdConfirmActivity_ViewBinding(SetPayPwdConfirmActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPwdConfirmActivity_ViewBinding(final SetPayPwdConfirmActivity target, View source) {
    this.target = target;

    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.etPayPwd = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd, "field 'etPayPwd'", PayPwdEditText.class);
    View view;
    // One lookup serves both the btnSubmit field and the listener that is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    SetPayPwdConfirmActivity target = this.target;
    // Fails fast on a second unbind instead of silently touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.etPayPwd = null;
    target.btnSubmit = null;

    // Removing the listener breaks the link from the button back to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
