/*
 * Binds the five views of a nearby-shop screen layout into a NearbyShopFragment's fields and later
 * clears them. The constructor does all the lookups against the given root view, and unbind()
 * releases them and may run only once.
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

public class NearbyShopFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind() so the fields can be nulled; null afterwards marks the binding as spent.
     */
    private NearbyShopFragment target;

    public NearbyShopFragment_ViewBinding(NearbyShopFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent under source or the view is
        // not of the requested type.
        target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
        target.autoBanner = Utils.findRequiredViewAsType(source, R.id.autoBanner, "field 'autoBanner'", AutoBannerView.class);
        target.tabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabType'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NearbyShopFragment target = this.target;
        // A second unbind() call throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ztoolbar = null;
        target.autoBanner = null;
        target.tabType = null;
        target.viewPager = null;
        target.refreshLayout = null;
    }
}
