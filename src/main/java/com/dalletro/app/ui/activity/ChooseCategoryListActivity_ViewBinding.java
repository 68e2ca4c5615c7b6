/*
 * Binds ChooseCategoryListActivity's toolbar and recycler view from its view tree and clears them
 * again on unbind. Both lookups throw if the layout lacks the id or the view has a different type.
 */
package com.dalletro.app.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class ChooseCategoryListActivity_ViewBinding implements Unbinder {
  private ChooseCategoryListActivity target;

  public ChooseCategoryListActivity_ViewBinding(ChooseCategoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCategoryListActivity_ViewBinding(ChooseCategoryListActivity target, View source) {
    this.target = target;

    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseCategoryListActivity target = this.target;
    // Guards against unbinding twice: the first call sets target to null, so a second call finds
    // it missing and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.recyclerView = null;
  }
}
