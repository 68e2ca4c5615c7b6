/*
 * Wires the four views that NearbyShopActivity reads through @BindView. The one-argument
 * constructor searches the window's decor view and the two-argument one any given root, and unbind
 * nulls the fields again.
 */
package com.dalletro.app.ui.nearby.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.AutoBannerView;
import com.dalletro.app.view.ZToolbar;
import com.dalletro.app.view.flycoTabLayout.SlidingTabLayout;

/**
 * Binds the toolbar, the ad banner, the category tabs and their pager.
 */
public class NearbyShopActivity_ViewBinding implements Unbinder {
  private NearbyShopActivity target;

  public NearbyShopActivity_ViewBinding(NearbyShopActivity target) {
    // getWindow().getDecorView() is the root of the whole activity window, so the content layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NearbyShopActivity_ViewBinding(NearbyShopActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, with the field named in the
    // message.
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.autoBanner = Utils.findRequiredViewAsType(source, R.id.autoBanner, "field 'autoBanner'", AutoBannerView.class);
    target.tabType = Utils.findRequiredViewAsType(source, R.id.tabType, "field 'tabType'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NearbyShopActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.autoBanner = null;
    target.tabType = null;
    target.viewPager = null;
  }
}
