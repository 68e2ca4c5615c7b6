/*
 * Connects MyAddressMgrActivity's toolbar, list, refresh layout and add button to its layout. The
 * constructor looks each id up under the given root and stores the result in the activity's
 * fields. unbind undoes every assignment and detaches the button listener. The binding holds the
 * target until unbind, which may run only once.
 */
package com.dalletro.app.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAddressMgrActivity_ViewBinding implements Unbinder {
  private MyAddressMgrActivity target;

  private View addAddressView;

  /**
   * Binds against the activity's window decor view, so the activity's layout must already be set
   * when this runs.
   */
  public MyAddressMgrActivity_ViewBinding(MyAddressMgrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAddressMgrActivity_ViewBinding(final MyAddressMgrActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view is
    // of another type.
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The button is kept in addAddressView only so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.btn_add_address, "method 'addClick'");
    addAddressView = view;
    // The debouncing listener drops a repeat tap that arrives before the first is handled, so a
    // double tap opens the edit screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyAddressMgrActivity target = this.target;
    // A second unbind is rejected. target is nulled right after this check, which is what makes
    // the check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
