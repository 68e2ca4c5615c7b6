/*
 * Binds LogisticsMsgActivity's toolbar and list fields to views in its layout and clears them on
 * unbind, which throws if it is called twice. No click listeners are set.
 */
package com.dalletro.app.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class LogisticsMsgActivity_ViewBinding implements Unbinder {
  private LogisticsMsgActivity target;

  @UiThread
  public LogisticsMsgActivity_ViewBinding(LogisticsMsgActivity target) {
    // With no root given, lookups search the whole window through the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsMsgActivity_ViewBinding(LogisticsMsgActivity target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or if the view has another type.
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.recyclerView = null;
  }
}
