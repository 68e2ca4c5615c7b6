/*
 * Connects the rate dialog's list view and routes taps on its close and confirm views to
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

public class GoodsDetailShopHuaBeiFragment_ViewBinding implements Unbinder {
  private GoodsDetailShopHuaBeiFragment target;

  private View ivClose;

  private View btnSure;

  @UiThread
  public GoodsDetailShopHuaBeiFragment_ViewBinding(
      final GoodsDetailShopHuaBeiFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeClick'");
    ivClose = view;
    // doClick forwards each tap to closeClick on the captured final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
    // The local view variable is reused for the confirm button; ivClose keeps the first one for
    // unbind.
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
    GoodsDetailShopHuaBeiFragment target = this.target;
    // Because target is set to null just after this check, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Both listeners hold the fragment, so they are detached before the view references are
    // dropped.
    ivClose.setOnClickListener(null);
    ivClose = null;
    btnSure.setOnClickListener(null);
    btnSure = null;
  }
}
