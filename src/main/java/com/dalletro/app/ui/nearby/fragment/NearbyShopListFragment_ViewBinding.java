/*
 * Binds the list and the refresh layout from a NearbyShopListFragment's view into its fields and
 * clears them on unbind(). Each lookup throws if its id is missing or the view has the wrong type,
 * and a second unbind() call throws too.
 */
package com.dalletro.app.ui.nearby.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyShopListFragment_ViewBinding implements Unbinder {
    private NearbyShopListFragment target;

    public NearbyShopListFragment_ViewBinding(NearbyShopListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NearbyShopListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binding cannot be reused.
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
