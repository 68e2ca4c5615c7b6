/*
 * Binds ChooseReceiveTypeDialogFragment's recyclerView field to its layout and routes clicks on
 * the submit button to submitClick. unbind clears the field and the listener, and throws if it is
 * called a second time.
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

public class ChooseReceiveTypeDialogFragment_ViewBinding implements Unbinder {
  private ChooseReceiveTypeDialogFragment target;

  private View btnSubmit;

  @UiThread
  public ChooseReceiveTypeDialogFragment_ViewBinding(
      final ChooseReceiveTypeDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no view with this id, or if that view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitClick'");
    btnSubmit = view;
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
    ChooseReceiveTypeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // btnSubmit is kept only for this step, which detaches the listener that holds the fragment.
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}
