/*
 * Binds the Alipay-binding screen's toolbar, two input fields, fee label and submit button to the
 * activity's fields, and routes submit clicks to toNext. Each lookup is required, so the layout
 * must already be set and must contain every id. unbind undoes the wiring and can succeed only
 * once.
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
import com.dalletro.app.view.ZToolbar;

public class BindAlipayActivityActivity_ViewBinding implements Unbinder {
  private BindAlipayActivityActivity target;

  private View btnSubmitView;

  @UiThread
  public BindAlipayActivityActivity_ViewBinding(BindAlipayActivityActivity target) {
    // The one-argument form searches the whole window decor view, so any id in the activity's
    // content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAlipayActivityActivity_ViewBinding(final BindAlipayActivityActivity target, View source) {
    this.target = target;

    View view;
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'toNext'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // The button is kept here as well, so unbind can still remove its listener after the
    // activity's field has been nulled.
    btnSubmitView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap calls toNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAlipayActivityActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.etAccount = null;
    target.etName = null;
    target.tvFee = null;
    target.btnSubmit = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
