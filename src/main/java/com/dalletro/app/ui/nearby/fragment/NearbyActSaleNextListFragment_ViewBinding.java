/*
 * Connects the recyclerView and refreshLayout fields of NearbyActSaleNextListFragment to views in
 * the given source view, and clears them again in unbind. Each lookup throws an exception naming
 * the field when its id is missing or of another type. unbind throws if it is called again,
 * because target has already been cleared.
 */
package com.dalletro.app.ui.nearby.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyActSaleNextListFragment_ViewBinding implements Unbinder {
  private NearbyActSaleNextListFragment target;

  public NearbyActSaleNextListFragment_ViewBinding(NearbyActSaleNextListFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NearbyActSaleNextListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
