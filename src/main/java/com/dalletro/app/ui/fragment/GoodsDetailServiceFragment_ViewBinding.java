/*
 * Connects the service dialog's views: the constructor finds the list and title views and wires
 * the submit button to submitClick, and unbind clears them again. unbind may run only once,
 * because a second call finds target already null and throws IllegalStateException.
 */
package com.dalletro.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;

public class GoodsDetailServiceFragment_ViewBinding implements Unbinder {
  private GoodsDetailServiceFragment target;

  private View btnSubmit;

  @UiThread
  public GoodsDetailServiceFragment_ViewBinding(final GoodsDetailServiceFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitClick'");
    btnSubmit = view;
    // DebouncingOnClickListener passes taps to doClick, which calls submitClick on the captured
    // target fragment.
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
    GoodsDetailServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvDialogTitle = null;

    // The listener is removed as well as the field because the anonymous listener still references
    // the fragment.
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}
