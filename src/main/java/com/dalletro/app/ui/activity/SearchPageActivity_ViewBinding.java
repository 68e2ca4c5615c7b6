/*
 * Binds SearchPageActivity's search box, history tags, panels, lists, tabs and refresh layout to
 * views by id, and routes clicks on the clear-history icon, search button and back button to
 * clearHis, search and back. The clicked views are kept in fields so that unbind can detach their
 * listeners as well as null out the activity's fields.
 */
package com.dalletro.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ClearEditText;
import com.dalletro.app.view.flycoTabLayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchPageActivity_ViewBinding implements Unbinder {
  private SearchPageActivity target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View clearHisView;

  private View searchView;

  private View backView;

  @UiThread
  public SearchPageActivity_ViewBinding(SearchPageActivity target) {
    // Without an explicit source view, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPageActivity_ViewBinding(final SearchPageActivity target, View source) {
    this.target = target;

    View view;
    // Every view here is required: a missing id or a view of another class raises an error naming
    // the quoted field or method.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.flowLayoutHis = Utils.findRequiredViewAsType(source, R.id.flowLayout_his, "field 'flowLayoutHis'", TagFlowLayout.class);
    target.lySearchHis = Utils.findRequiredViewAsType(source, R.id.ly_search_his, "field 'lySearchHis'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'lyContent'", LinearLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CommonTabLayout.class);
    target.recyclerViewResult = Utils.findRequiredViewAsType(source, R.id.recyclerView_result, "field 'recyclerViewResult'", RecyclerView.class);
    target.lyResult = Utils.findRequiredViewAsType(source, R.id.ly_result, "field 'lyResult'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_his, "method 'clearHis'");
    clearHisView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a double
    // tap does not run clearHis, search or back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clearHis();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPageActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.flowLayoutHis = null;
    target.lySearchHis = null;
    target.recyclerView = null;
    target.lyContent = null;
    target.tabs = null;
    target.recyclerViewResult = null;
    target.lyResult = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // captured target.
    clearHisView.setOnClickListener(null);
    clearHisView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
