/*
 * Binds the fragment's list and hooks iv_close to closeClick through a debouncing click listener.
 * The close view is kept in a field so that unbind can remove that listener and drop both
 * references.
 */
package com.dalletro.app.ui.together.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;

/**
 * Binds the group list and the close icon.
 */
public class TogetherGroupListDialogFragment_ViewBinding implements Unbinder {
  private TogetherGroupListDialogFragment target;

  private View ivCloseView;

  public TogetherGroupListDialogFragment_ViewBinding(final TogetherGroupListDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeClick'");
    ivCloseView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so one burst
    // of taps does not run closeClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
  }

  @Override
  public void unbind() {
    TogetherGroupListDialogFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener keeps a late click from calling closeClick on a fragment whose
    // bindings are cleared.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
