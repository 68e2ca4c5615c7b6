/*
 * Binds SetPayActivity's toolbar and routes clicks on its two rows to setPay and getPay through
 * debouncing listeners. The row views are kept only so unbind can remove their listeners. unbind
 * also clears the toolbar field and fails if called twice.
 */
package com.dalletro.app.ui.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

/**
 * 支付设置
 */
public class SetPayActivity_ViewBinding implements Unbinder {
  private SetPayActivity target;

  private View setPayView;
  private View getPayView;

  /**
   * Uses the decor view as the root, so the layout must be set before binding.
   */
  public SetPayActivity_ViewBinding(SetPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPayActivity_ViewBinding(final SetPayActivity target, View source) {
    this.target = target;

    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rly_set_pay, "method 'setPay'");
    setPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_forget_pay, "method 'getPay'");
    getPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPay();
      }
    });
  }

  @Override
  public void unbind() {
    SetPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target doubles as the bound flag; clearing it first makes any later unbind call throw.
    this.target = null;

    target.ztoolbar = null;

    setPayView.setOnClickListener(null);
    setPayView = null;
    getPayView.setOnClickListener(null);
    getPayView = null;
  }
}
