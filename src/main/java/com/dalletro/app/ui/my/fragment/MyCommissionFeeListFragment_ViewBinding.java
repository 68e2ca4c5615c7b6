/*
 * Connects MyCommissionFeeListFragment to its layout by finding the required list and refresh
 * views by id and storing them in the fragment's fields. unbind clears those fields again.
 */
package com.dalletro.app.ui.my.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCommissionFeeListFragment_ViewBinding implements Unbinder {
  private MyCommissionFeeListFragment target;

  public MyCommissionFeeListFragment_ViewBinding(MyCommissionFeeListFragment target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCommissionFeeListFragment target = this.target;
    // target is nulled on the first call, which is how a repeated unbind is detected and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
