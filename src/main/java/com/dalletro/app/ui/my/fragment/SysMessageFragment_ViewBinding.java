/*
 * Binds the fragment's toolbar, list and refresh layout by id from the source view into its
 * package-private fields, and clears them on unbind.
 */
package com.dalletro.app.ui.my.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SysMessageFragment_ViewBinding implements Unbinder {
  private SysMessageFragment target;

  public SysMessageFragment_ViewBinding(SysMessageFragment target, View source) {
    this.target = target;

    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SysMessageFragment target = this.target;
    // unbind can run only once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
