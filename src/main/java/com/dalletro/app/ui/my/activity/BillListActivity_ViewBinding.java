/*
 * Binds BillListActivity's toolbar, list, refresh layout, totals text and calendar icon from its
 * layout, and makes a click on the icon call chooseDate. unbind nulls those fields and removes the
 * listener, and throws if it has already run.
 */
package com.dalletro.app.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillListActivity_ViewBinding implements Unbinder {
  private BillListActivity target;

  private View ivCalendarView;

  public BillListActivity_ViewBinding(BillListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillListActivity_ViewBinding(final BillListActivity target, View source) {
    this.target = target;

    View view;
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotalInfo = Utils.findRequiredViewAsType(source, R.id.tv_total_info, "field 'tvTotalInfo'", TextView.class);
    // The calendar icon serves twice, as a field and as the click source. It is found once as a
    // plain View and then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_calendar, "field 'ivCalendar' and method 'chooseDate'");
    target.ivCalendar = Utils.castView(view, R.id.iv_calendar, "field 'ivCalendar'", ImageView.class);
    // The raw view is kept separately because unbind clears the activity's ivCalendar field but
    // still needs the view to detach the listener.
    ivCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDate();
      }
    });
  }

  @Override
  public void unbind() {
    BillListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTotalInfo = null;
    target.ivCalendar = null;

    ivCalendarView.setOnClickListener(null);
    ivCalendarView = null;
  }
}
