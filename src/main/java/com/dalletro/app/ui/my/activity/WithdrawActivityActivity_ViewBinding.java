/*
 * Binds WithdrawActivityActivity's toolbar and fee field and wires clicks on btn_next to toNext.
 * The button has no field on the target; only its listener is set. unbind nulls the fields and
 * removes that listener, and it throws if called a second time.
 */
package com.dalletro.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class WithdrawActivityActivity_ViewBinding implements Unbinder {
  private WithdrawActivityActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View btnNextView;

  @UiThread
  public WithdrawActivityActivity_ViewBinding(WithdrawActivityActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivityActivity_ViewBinding(final WithdrawActivityActivity target, View source) {
    this.target = target;

    View view;
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.etFee = Utils.findRequiredViewAsType(source, R.id.et_fee, "field 'etFee'", EditText.class);
    // findRequiredView throws if btn_next is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'toNext'");
    btnNextView = view;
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
    WithdrawActivityActivity target = this.target;
    // The null target marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.etFee = null;

    // Removing the listener stops later clicks from reaching a released activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
