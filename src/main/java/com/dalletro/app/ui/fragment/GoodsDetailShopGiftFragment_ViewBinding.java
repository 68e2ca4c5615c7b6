/*
 * Connects the gift dialog's list view and routes taps on its close and confirm views to
 * closeClick and onClickBtnSure through debouncing listeners. unbind nulls the list field and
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

public class GoodsDetailShopGiftFragment_ViewBinding implements Unbinder {
  private GoodsDetailShopGiftFragment target;

  private View ivClose;

  private View btnSure;

  @UiThread
  public GoodsDetailShopGiftFragment_ViewBinding(
      final GoodsDetailShopGiftFragment target, View source) {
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
    // The local view variable is reused; ivClose already holds the first view, so reassigning here
    // loses nothing.
    view = Utils.findRequiredView(source, R.id.btn_Sure, "method 'onClickBtnSure'");
    btnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnSure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailShopGiftFragment target = this.target;
    // target is nulled before the fields, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The listeners reference the fragment, so they are cleared before the view fields are set to
    // null.
    ivClose.setOnClickListener(null);
    ivClose = null;
    btnSure.setOnClickListener(null);
    btnSure = null;
  }
}
