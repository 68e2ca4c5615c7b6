/*
 * Binds a GoodsByCategoryActivity's toolbar, sliding tab layout and view pager from the given root
 * view, and sets them back to null in unbind. There are no click bindings, so no views are kept
 * here. unbind may be called once; a second call throws.
 */
package com.dalletro.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;
import com.dalletro.app.view.flycoTabLayout.SlidingTabLayout;

public class GoodsByCategoryActivity_ViewBinding implements Unbinder {
  private GoodsByCategoryActivity target;

  @UiThread
  public GoodsByCategoryActivity_ViewBinding(GoodsByCategoryActivity target) {
    // The decor view is searched, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsByCategoryActivity_ViewBinding(GoodsByCategoryActivity target, View source) {
    this.target = target;

    // A view missing from the layout makes findRequiredViewAsType fail at once, and so does a view
    // of a different type.
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.tabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabType'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsByCategoryActivity target = this.target;
    // A null target shows the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.tabType = null;
    target.viewPager = null;
  }
}
