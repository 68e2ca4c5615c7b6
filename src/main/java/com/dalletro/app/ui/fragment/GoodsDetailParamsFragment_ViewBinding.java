/*
 * Binds the parameters dialog by finding the required RecyclerView into the fragment's field and
 * putting a debounced listener on the submit button that calls submitClick. That button is kept so
 * unbind can detach its listener. unbind nulls target first, so calling it twice throws.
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

public class GoodsDetailParamsFragment_ViewBinding implements Unbinder {
  private GoodsDetailParamsFragment target;

  private View view2131296339;

  @UiThread
  public GoodsDetailParamsFragment_ViewBinding(final GoodsDetailParamsFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitClick'");
    view2131296339 = view;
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
    GoodsDetailParamsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detaching the listener drops its reference to the fragment.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
