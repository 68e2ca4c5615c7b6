/*
 * Binds the coupon dialog's list field and sends clicks on the submit button to submitClick
 * through a debouncing listener. unbind clears the list field and the button's listener, and it
 * throws if called a second time.
 */
package com.dalletro.app.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;

public class ChooseCouponDialogFragment_ViewBinding implements Unbinder {
  private ChooseCouponDialogFragment target;

  private View submitView;

  @UiThread
  public ChooseCouponDialogFragment_ViewBinding(final ChooseCouponDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The button has no field on the fragment, so only this binding keeps a reference to it, which
    // unbind needs to detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCouponDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
