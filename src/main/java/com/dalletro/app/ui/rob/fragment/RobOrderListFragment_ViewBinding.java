/*
 * Binds RobOrderListFragment's RecyclerView and SmartRefreshLayout fields to views found by id in
 * the fragment's view, and nulls them in unbind. Lookups throw on a missing id or wrong type.
 * unbind works once, then throws.
 */
package com.dalletro.app.ui.rob.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RobOrderListFragment_ViewBinding implements Unbinder {
  private RobOrderListFragment target;

  /**
   * Fragments have no window to fall back on, so the caller must pass the inflated root view as
   * source.
   */
  public RobOrderListFragment_ViewBinding(RobOrderListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RobOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
