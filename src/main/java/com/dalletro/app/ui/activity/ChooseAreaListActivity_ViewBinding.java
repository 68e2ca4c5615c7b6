/*
 * Binds ChooseAreaListActivity's toolbar and list fields from its view tree and clears them on
 * unbind. No click listeners are attached, so unbind only nulls the fields.
 */
package com.dalletro.app.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class ChooseAreaListActivity_ViewBinding implements Unbinder {
  private ChooseAreaListActivity target;

  public ChooseAreaListActivity_ViewBinding(ChooseAreaListActivity target) {
    // Binds against the decor view, so the activity's content must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseAreaListActivity_ViewBinding(ChooseAreaListActivity target, View source) {
    this.target = target;

    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseAreaListActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.recyclerView = null;
  }
}
