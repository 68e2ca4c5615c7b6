/*
 * Fills the toolbar, RecyclerView and SmartRefreshLayout fields of NearbyShopSaleGoodsActivity
 * from its layout by id, and clears them in unbind so the activity drops its references to the
 * views.
 */
package com.dalletro.app.ui.nearby.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the toolbar, the goods list and its refresh container.
 */
public class NearbyShopSaleGoodsActivity_ViewBinding implements Unbinder {
  private NearbyShopSaleGoodsActivity target;

  public NearbyShopSaleGoodsActivity_ViewBinding(NearbyShopSaleGoodsActivity target) {
    // Uses the window's decor view as the search root, which covers the activity's whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public NearbyShopSaleGoodsActivity_ViewBinding(NearbyShopSaleGoodsActivity target, View source) {
    this.target = target;

    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Each lookup throws on a missing id or a wrong view class, so the layout must define all
    // three views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NearbyShopSaleGoodsActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
