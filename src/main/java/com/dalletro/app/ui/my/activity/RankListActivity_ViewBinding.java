/*
 * Binds the tab strip and pager into the rank list activity's fields and sends back-button taps to
 * its btnClick method through a debounced listener. The constructor does every lookup once; unbind
 * clears the fields and the listener and may run only once.
 */
package com.dalletro.app.ui.my.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.flycoTabLayout.SlidingTabLayout;

public class RankListActivity_ViewBinding implements Unbinder {
  private RankListActivity target;

  private View btnBackView;

  /**
   * Searches the whole window's decor view, so the activity's layout must already be set.
   */
  public RankListActivity_ViewBinding(RankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankListActivity_ViewBinding(final RankListActivity target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The back button has a handler but no field on the activity, so the view is kept here only to
    // detach its listener later.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'btnClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick();
      }
    });
  }

  @Override
  public void unbind() {
    RankListActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;

    // Removing the listener drops the button's hold on the listener, which captures the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
