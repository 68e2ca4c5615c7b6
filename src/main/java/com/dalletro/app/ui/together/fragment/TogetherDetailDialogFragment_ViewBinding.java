/*
 * Binds the grid RecyclerView of TogetherDetailDialogFragment and routes the close icon to
 * submitClick, which dismisses. unbind clears the field and the listener.
 */
package com.dalletro.app.ui.together.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;

public class TogetherDetailDialogFragment_ViewBinding implements Unbinder {
  private TogetherDetailDialogFragment target;

  /**
   * Kept so unbind can remove the close icon's listener.
   */
  private View ivCloseView;

  @UiThread
  public TogetherDetailDialogFragment_ViewBinding(final TogetherDetailDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The close icon is bound to the method named submitClick, and that method only dismisses.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'submitClick'");
    ivCloseView = view;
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
    TogetherDetailDialogFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detaching the listener keeps the released view from reaching back into the fragment.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
