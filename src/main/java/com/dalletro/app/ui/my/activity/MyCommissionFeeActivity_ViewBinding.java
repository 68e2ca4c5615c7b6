/*
 * Binds the toolbar, pager and tab strip fields of MyCommissionFeeActivity to the views with
 * matching ids under a root view, and clears them on unbind through ButterKnife's Unbinder
 * contract.
 */
package com.dalletro.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;
import com.dalletro.app.view.flycoTabLayout.SlidingTabLayout;

public class MyCommissionFeeActivity_ViewBinding implements Unbinder {
  private MyCommissionFeeActivity target;

  @UiThread
  public MyCommissionFeeActivity_ViewBinding(MyCommissionFeeActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommissionFeeActivity_ViewBinding(MyCommissionFeeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has a
    // different type, so a layout change fails at bind time.
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommissionFeeActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.viewPager = null;
    target.tabs = null;
  }
}
