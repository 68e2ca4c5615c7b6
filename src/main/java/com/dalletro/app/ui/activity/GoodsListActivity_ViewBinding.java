/*
 * Binds the goods-list screen's toolbar, lists, refresh layout, sort arrows, drawer and filter
 * menu from a root view into the activity's fields, and wires five clickable views to its click
 * handlers. The constructor must run before the activity uses any of those fields, and each lookup
 * throws if the layout lacks the id. unbind undoes both halves: it clears the activity's fields
 * and removes every click listener, so the views stop holding the listeners that capture the
 * activity.
 */
package com.dalletro.app.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsListActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private GoodsListActivity target;

    /**
     * Each of these five fields keeps the view that got a click listener, so unbind can detach
     * exactly those listeners later.
     */
    private View view7f0800a3;
    private View view7f0800a5;
    private View view7f080081;
    private View view7f080093;
    private View view7f0800bf;

    public GoodsListActivity_ViewBinding(GoodsListActivity target) {
        // Uses the window's decor view as the search root, so the ids are looked up across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
        this.target = target;

        View view;
        target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        target.ivOrderPriceUp = Utils.findRequiredViewAsType(source, R.id.iv_OrderPriceUp, "field 'ivOrderPriceUp'", ImageView.class);
        target.ivOrderPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_OrderPriceDown, "field 'ivOrderPriceDown'", ImageView.class);
        target.ivOrderTimeUp = Utils.findRequiredViewAsType(source, R.id.iv_OrderTimeUp, "field 'ivOrderTimeUp'", ImageView.class);
        target.ivOrderTimeDown = Utils.findRequiredViewAsType(source, R.id.iv_OrderTimeDown, "field 'ivOrderTimeDown'", ImageView.class);
        target.rclvPBrand = Utils.findRequiredViewAsType(source, R.id.rclv_PBrand, "field 'rclvPBrand'", RecyclerView.class);
        target.rclvFilter = Utils.findRequiredViewAsType(source, R.id.rclv_Filter, "field 'rclvFilter'", RecyclerView.class);

        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.expandedMenu = Utils.findRequiredViewAsType(source, R.id.expanded_menu, "field 'expandedMenu'", LinearLayout.class);

        // findRequiredView throws if the layout has no such id; the message names the handler that
        // needed it.
        view = Utils.findRequiredView(source,R.id.llyt_Price,"method 'onClickPrice'");
        view7f0800a3 = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not run
        // onClickPrice twice.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClickPrice();
            }
        });

        view = Utils.findRequiredView(source,R.id.llyt_Time,"method 'onClickTime'");
        view7f0800a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClickTime();
            }
        });

        view = Utils.findRequiredView(source,R.id.btn_Reset,"method 'onClickReset'");
        view7f080081 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClickReset();
            }
        });

        view = Utils.findRequiredView(source,R.id.btn_Sure,"method 'onClickSure'");
        view7f080093 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClickSure();
            }
        });

        view = Utils.findRequiredView(source,R.id.llyt_Filter,"method 'onClickFilter'");
        view7f0800bf = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClickFilter();
            }
        });

    }

    @Override
    public void unbind() {
        GoodsListActivity target = this.target;
        if (target == null) {
            // A second unbind call fails here instead of silently touching fields that are already
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a failure further down still leaves this binding marked as released.
        this.target = null;

        target.ztoolbar = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        target.ivOrderPriceUp = null;
        target.ivOrderPriceDown = null;
        target.ivOrderTimeUp = null;
        target.ivOrderTimeDown = null;
        target.rclvPBrand = null;
        target.rclvFilter = null;

        target.mDrawerLayout = null;
        target.expandedMenu = null;

        // Removing the listener matters because each anonymous listener holds the activity; the
        // view reference is then dropped too.
        view7f0800a3.setOnClickListener(null);
        view7f0800a3 = null;
        view7f0800a5.setOnClickListener(null);
        view7f0800a5 = null;
        view7f080081.setOnClickListener(null);
        view7f080081 = null;
        view7f080093.setOnClickListener(null);
        view7f080093 = null;
        view7f0800bf.setOnClickListener(null);
        view7f0800bf = null;
    }
}
