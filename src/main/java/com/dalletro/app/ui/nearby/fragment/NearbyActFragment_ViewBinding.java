/*
 * Binds the toolbar, banner, tab strip, pager and refresh layout fields of NearbyActFragment to
 * views looked up by id in the given source view. Each lookup throws if its view is missing or has
 * another type, so a layout that lacks any of the five ids fails at bind time. unbind sets the
 * fields to null so the fragment no longer holds the views. It throws when called a second time,
 * because target is cleared on the first call.
 */
package com.dalletro.app.ui.nearby.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.AutoBannerView;
import com.dalletro.app.view.ZToolbar;
import com.dalletro.app.view.flycoTabLayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyActFragment_ViewBinding implements Unbinder {
  private NearbyActFragment target;

  public NearbyActFragment_ViewBinding(NearbyActFragment target, View source) {
    this.target = target;

    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.autoBanner = Utils.findRequiredViewAsType(source, R.id.autoBanner, "field 'autoBanner'", AutoBannerView.class);
    target.tabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabType'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NearbyActFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.autoBanner = null;
    target.tabType = null;
    target.viewPager = null;
    target.refreshLayout = null;
  }
}
