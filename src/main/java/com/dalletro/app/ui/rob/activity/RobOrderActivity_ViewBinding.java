/*
 * Binds RobOrderActivity's toolbar, ViewPager and tab layout fields to views found by id, and
 * nulls them in unbind. A missing id or wrong view type makes Butterknife's required lookup throw
 * during construction. The binding can be unbound only once.
 */
package com.dalletro.app.ui.rob.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;
import com.dalletro.app.view.flycoTabLayout.SlidingTabLayout;

public class RobOrderActivity_ViewBinding implements Unbinder {
  private RobOrderActivity target;

  public RobOrderActivity_ViewBinding(RobOrderActivity target) {
    // The decor view is the source, so the lookup covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public RobOrderActivity_ViewBinding(RobOrderActivity target, View source) {
    this.target = target;

    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    RobOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of silently succeeding.
    this.target = null;

    target.ztoolbar = null;
    target.viewPager = null;
    target.tabs = null;
  }
}
