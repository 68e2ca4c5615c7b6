/*
 * Binds ChooseCourierDialogFragment.recyclerView to R.id.recyclerView inside the view passed in,
 * and unbind sets it back to null.
 */
package com.dalletro.app.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;

/**
 * Binds the fragment's list by id.
 */
public class ChooseCourierDialogFragment_ViewBinding implements Unbinder {
  private ChooseCourierDialogFragment target;

  public ChooseCourierDialogFragment_ViewBinding(ChooseCourierDialogFragment target, View source) {
    this.target = target;
    // The root given must hold a RecyclerView with this id, or the lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseCourierDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
