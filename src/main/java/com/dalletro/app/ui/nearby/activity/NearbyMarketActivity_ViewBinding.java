/*
 * Looks up the nearby-market screen's toolbar, RecyclerView and refresh layout by resource id and
 * assigns them to the activity's fields when constructed. `unbind` clears those fields again. A
 * missing or mistyped view makes ButterKnife throw during binding, so these fields are non-null
 * from binding until unbind.
 */
package com.dalletro.app.ui.nearby.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyMarketActivity_ViewBinding implements Unbinder {
  private NearbyMarketActivity target;

  public NearbyMarketActivity_ViewBinding(NearbyMarketActivity target) {
    // Binds against the window's decor view, which only holds the layout once the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public NearbyMarketActivity_ViewBinding(NearbyMarketActivity target, View source) {
    this.target = target;

    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NearbyMarketActivity target = this.target;
    // The target reference is cleared on the first call, so a second unbind fails loudly instead
    // of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
