/*
 * Finds the toolbar, list and refresh layout in MyInvoiceMgrActivity's view tree and assigns them
 * to its fields. No click listeners are set, and unbind clears the fields once, throwing if called
 * again.
 */
package com.dalletro.app.ui.my.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyInvoiceMgrActivity_ViewBinding implements Unbinder {
  private MyInvoiceMgrActivity target;

  @UiThread
  public MyInvoiceMgrActivity_ViewBinding(MyInvoiceMgrActivity target) {
    // Uses the decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvoiceMgrActivity_ViewBinding(MyInvoiceMgrActivity target, View source) {
    this.target = target;

    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyInvoiceMgrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
