/*
 * Binds the HomeFragment layout to the fragment. The constructor looks up each required view by
 * id, stores typed references in the fragment's fields and attaches click handlers that call the
 * fragment's methods. Views that carry a click handler are also kept in this object's own fields
 * so unbind can reach them later. unbind reverses the work by nulling the fragment fields and
 * detaching every listener, after which a second unbind fails.
 */
package com.dalletro.app.ui.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.AutoBannerView;
import com.dalletro.app.view.AutoVerticalScrollTextView;
import com.dalletro.app.view.CountDownView;
import com.dalletro.app.view.flycoTabLayout.SlidingHomeNewTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this to reject a
   * second call.
   */
  private HomeFragment target;

  /**
   * Held only so unbind can remove the click listeners; four of these views (msg, more news, rob,
   * together) have no matching field on the fragment.
   */
  private View ibtnScanView;
  private View etSearchView;
  private View msgView;
  private View moreNewsView;
  private View robView;
  private View togetherView;

  /**
   * Stops with an exception at the first id that is missing from source or holds a view of the
   * wrong type, and fields assigned before that point stay assigned.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message raised when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.ibtn_scan, "field 'ibtnScan' and method 'scanClick'");
    target.ibtnScan = Utils.castView(view, R.id.ibtn_scan, "field 'ibtnScan'", TextView.class);
    ibtnScanView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been released, so a fast double tap calls scanClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so this listener keeps a reference to the
        // fragment until unbind detaches it.
        target.scanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'searchClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    // These views get no click handlers, so only the fragment fields refer to them and unbind only
    // has to null those fields.
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
    target.autoBanner = Utils.findRequiredViewAsType(source, R.id.autoBanner, "field 'autoBanner'", AutoBannerView.class);
    target.autoScrollTextView = Utils.findRequiredViewAsType(source, R.id.autoScrollTextView, "field 'autoScrollTextView'", AutoVerticalScrollTextView.class);
    target.tabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabType'", SlidingHomeNewTabLayout.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", CoordinatorLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.horiRecyclerView = Utils.findRequiredViewAsType(source, R.id.hori_recyclerView, "field 'horiRecyclerView'", RecyclerView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'countDownView'", CountDownView.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.ivSnapUpLeft = Utils.findRequiredViewAsType(source, R.id.iv_snap_up_left, "field 'ivSnapUpLeft'", ImageView.class);
    target.ivSnapUpRight = Utils.findRequiredViewAsType(source, R.id.iv_snap_up_right, "field 'ivSnapUpRight'", ImageView.class);
    target.ivTogetherLeft = Utils.findRequiredViewAsType(source, R.id.iv_together_left, "field 'ivTogetherLeft'", ImageView.class);
    target.ivTogetherRight = Utils.findRequiredViewAsType(source, R.id.iv_together_right, "field 'ivTogetherRight'", ImageView.class);
    target.tvRob = Utils.findRequiredViewAsType(source, R.id.tv_rob, "field 'tvRob'", TextView.class);
    target.tvRobDesc = Utils.findRequiredViewAsType(source, R.id.tv_rob_desc, "field 'tvRobDesc'", TextView.class);
    target.tvTogether = Utils.findRequiredViewAsType(source, R.id.tv_together, "field 'tvTogether'", TextView.class);
    target.tvTogetherDesc = Utils.findRequiredViewAsType(source, R.id.tv_together_desc, "field 'tvTogetherDesc'", TextView.class);
    // This view is bound only for its click method and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ibtn_msg, "method 'toSysMsg'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSysMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_news, "method 'toNews'");
    moreNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_rob, "method 'toRob'");
    robView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRob();
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_together, "method 'toTogether'");
    togetherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTogether();
      }
    });
  }

  /**
   * Must be called at most once, after the constructor has completed.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is released.
    target.ibtnScan = null;
    target.etSearch = null;
    target.tvUnread = null;
    target.autoBanner = null;
    target.autoScrollTextView = null;
    target.tabType = null;
    target.loadLayout = null;
    target.refreshLayout = null;
    target.viewPager = null;
    target.horiRecyclerView = null;
    target.countDownView = null;
    target.ivAd = null;
    target.ivSnapUpLeft = null;
    target.ivSnapUpRight = null;
    target.ivTogetherLeft = null;
    target.ivTogetherRight = null;
    target.tvRob = null;
    target.tvRobDesc = null;
    target.tvTogether = null;
    target.tvTogetherDesc = null;

    // Detaching each listener drops its captured reference to target; every stored view is
    // non-null here because the constructor set all six before returning.
    ibtnScanView.setOnClickListener(null);
    ibtnScanView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    moreNewsView.setOnClickListener(null);
    moreNewsView = null;
    robView.setOnClickListener(null);
    robView = null;
    togetherView.setOnClickListener(null);
    togetherView = null;
  }
}
