/*
 * Connects the recyclerView and refreshLayout fields of NearbyActDaySaleListFragment to views in
 * the given source view, and clears them again in unbind. A lookup throws an exception naming the
 * field when an id is missing or points to a view of another type, and a second unbind call throws
 * because target was already cleared.
 */
package com.dalletro.app.ui.nearby.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyActDaySaleListFragment_ViewBinding implements Unbinder {
  private NearbyActDaySaleListFragment target;

  public NearbyActDaySaleListFragment_ViewBinding(NearbyActDaySaleListFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NearbyActDaySaleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
