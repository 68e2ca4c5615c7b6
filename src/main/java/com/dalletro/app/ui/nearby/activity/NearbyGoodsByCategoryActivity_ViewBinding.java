/*
 * Looks up the category screen's toolbar, sliding tab strip and view pager by resource id and
 * assigns them to the activity's fields when constructed. `unbind` later clears those fields. Any
 * required view that is missing or of the wrong type makes ButterKnife throw while binding, so the
 * layout must contain all three ids.
 */
package com.dalletro.app.ui.nearby.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;
import com.dalletro.app.view.flycoTabLayout.SlidingTabLayout;

public class NearbyGoodsByCategoryActivity_ViewBinding implements Unbinder {
  private NearbyGoodsByCategoryActivity target;

  public NearbyGoodsByCategoryActivity_ViewBinding(NearbyGoodsByCategoryActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public NearbyGoodsByCategoryActivity_ViewBinding(NearbyGoodsByCategoryActivity target,
      View source) {
    this.target = target;

    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.tabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabType'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NearbyGoodsByCategoryActivity target = this.target;
    // Unbinding twice is treated as a usage error rather than ignored, because the target
    // reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.tabType = null;
    target.viewPager = null;
  }
}
