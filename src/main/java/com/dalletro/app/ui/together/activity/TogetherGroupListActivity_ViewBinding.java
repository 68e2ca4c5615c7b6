/*
 * Binds the toolbar, list and refresh layout of TogetherGroupListActivity by id into its
 * package-private fields, and nulls them again on unbind.
 */
package com.dalletro.app.ui.together.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TogetherGroupListActivity_ViewBinding implements Unbinder {
  private TogetherGroupListActivity target;

  @UiThread
  public TogetherGroupListActivity_ViewBinding(TogetherGroupListActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TogetherGroupListActivity_ViewBinding(TogetherGroupListActivity target, View source) {
    this.target = target;

    // Throws when the id is missing from the layout or the view has another type; the quoted
    // string names the field in that error.
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TogetherGroupListActivity target = this.target;
    // Only the first unbind works; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the activity from holding the view tree after unbinding.
    target.ztoolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
