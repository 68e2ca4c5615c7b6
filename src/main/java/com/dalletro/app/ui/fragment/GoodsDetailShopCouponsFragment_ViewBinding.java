/*
 * Connects the coupon dialog's list view and routes taps on its close and confirm views to
 * closeClick and onClickSure through debouncing listeners. unbind nulls the list field and
 * detaches both listeners. It may run only once, because a second call throws
 * IllegalStateException.
 */
package com.dalletro.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;

public class GoodsDetailShopCouponsFragment_ViewBinding implements Unbinder {
  private GoodsDetailShopCouponsFragment target;

  private View ivClose;

  private View btnSure;

  @UiThread
  public GoodsDetailShopCouponsFragment_ViewBinding(
      final GoodsDetailShopCouponsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeClick'");
    ivClose = view;
    // Taps reach closeClick through doClick on the captured final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
    // The same local variable is reused for the second lookup; the first view is already kept in
    // ivClose so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_Sure, "method 'onClickSure'");
    btnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailShopCouponsFragment target = this.target;
    // Clearing target first is what makes any later unbind call fail fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Both listeners capture the fragment, so they are removed before the view references are
    // dropped.
    ivClose.setOnClickListener(null);
    ivClose = null;
    btnSure.setOnClickListener(null);
    btnSure = null;
  }
}
