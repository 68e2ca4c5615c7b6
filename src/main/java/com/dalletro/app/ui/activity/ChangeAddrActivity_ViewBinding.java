/*
 * Wires ChangeAddrActivity's layout to its fields and click handlers, and undoes that wiring on
 * unbind. The one-argument constructor binds against the activity's decor view. The two-argument
 * one looks up each required view, casts it into the matching activity field, and attaches
 * debounced listeners that call changeCity, clearHis or locationClick. The three clickable views
 * are kept here so unbind can detach their listeners, and unbind may run only once per binding.
 */
package com.dalletro.app.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ClearEditText;
import com.dalletro.app.view.ZToolbar;

public class ChangeAddrActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private ChangeAddrActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners. tvStartLocationView has no
   * matching activity field at all.
   */
  private View tvCityView;
  private View ivClearHisView;
  private View tvStartLocationView;

  public ChangeAddrActivity_ViewBinding(ChangeAddrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeAddrActivity_ViewBinding(final ChangeAddrActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout without tv_city fails
    // here rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'changeCity'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCity();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_his, "field 'ivClearHis' and method 'clearHis'");
    target.ivClearHis = Utils.castView(view, R.id.iv_clear_his, "field 'ivClearHis'", ImageView.class);
    ivClearHisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHis();
      }
    });
    target.recyclerViewHis = Utils.findRequiredViewAsType(source, R.id.recyclerView_his, "field 'recyclerViewHis'", RecyclerView.class);
    target.lySearchHis = Utils.findRequiredViewAsType(source, R.id.ly_search_his, "field 'lySearchHis'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'lyContent'", LinearLayout.class);
    target.tvCurrentAddr = Utils.findRequiredViewAsType(source, R.id.tv_current_addr, "field 'tvCurrentAddr'", TextView.class);
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    // Only a click handler is bound for tv_start_location, and the view is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_start_location, "method 'locationClick'");
    tvStartLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeAddrActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.etSearch = null;
    target.ivClearHis = null;
    target.recyclerViewHis = null;
    target.lySearchHis = null;
    target.recyclerView = null;
    target.lyContent = null;
    target.tvCurrentAddr = null;
    target.ztoolbar = null;

    // Removing the listeners drops the views' references to the captured activity.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    ivClearHisView.setOnClickListener(null);
    ivClearHisView = null;
    tvStartLocationView.setOnClickListener(null);
    tvStartLocationView = null;
  }
}
