/*
 * Looks up MyCollectionGoodsListActivity's toolbar, list and refresh layout by id and assigns them
 * to its package-private fields. unbind sets those fields back to null. No click handlers are
 * bound here.
 */
package com.dalletro.app.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectionGoodsListActivity_ViewBinding implements Unbinder {
  private MyCollectionGoodsListActivity target;

  public MyCollectionGoodsListActivity_ViewBinding(MyCollectionGoodsListActivity target) {
    // Binds against the window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionGoodsListActivity_ViewBinding(MyCollectionGoodsListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is of another
    // type.
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectionGoodsListActivity target = this.target;
    // A second unbind throws. target is cleared right after this check so the check can catch a
    // repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
