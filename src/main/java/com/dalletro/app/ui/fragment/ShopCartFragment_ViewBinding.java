/*
 * Connects ShopCartFragment's view fields to the inflated layout by id and routes seven clickable
 * views to fragment methods. Both manage buttons lead to mgrClick and both back buttons to
 * backClick. Each clickable view is kept in its own field so unbind can remove its listener after
 * clearing the fragment's references. The constructor must run before the fragment uses any of
 * these fields, and unbind may run only once.
 */
package com.dalletro.app.ui.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private ShopCartFragment target;

  /**
   * Kept only so unbind can detach listeners; the fragment's own fields are nulled separately.
   */
  private View mgrClickView;
  private View mgr1ClickView;
  private View allClickView;
  private View toOrderClickView;
  private View deleteClickView;
  private View backClickView1;
  private View backClickView;

  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent from the layout, so every listed view must exist
    // in fragment_shop_cart.
    view = Utils.findRequiredView(source, R.id.btn_mgr, "field 'btnMgr' and method 'mgrClick'");
    target.btnMgr = Utils.castView(view, R.id.btn_mgr, "field 'btnMgr'", TextView.class);
    mgrClickView = view;
    // DebouncingOnClickListener ignores a repeated click arriving before the previous one has been
    // handled, so a fast double tap toggles manage mode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mgrClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mgr1, "field 'btnMgr1' and method 'mgrClick'");
    target.btnMgr1 = Utils.castView(view, R.id.btn_mgr1, "field 'btnMgr1'", TextView.class);
    mgr1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mgrClick();
      }
    });
    // The select-all box is wired through a click listener, not a checked-change listener. That is
    // why the fragment's own setChecked calls do not call allClick.
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'allClick'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    allClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick();
      }
    });
    target.cartMoney = Utils.findRequiredViewAsType(source, R.id.cart_money, "field 'cartMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_order, "field 'btnToOrder' and method 'toDeal'");
    target.btnToOrder = Utils.castView(view, R.id.btn_to_order, "field 'btnToOrder'", Button.class);
    toOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDeal();
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'delItem'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delItem();
      }
    });
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlyLoad = Utils.findRequiredViewAsType(source, R.id.rly_load, "field 'rlyLoad'", RelativeLayout.class);
    // Both back buttons call backClick, which finishes the hosting activity. The fragment only
    // makes them visible when hosted in an activity.
    view = Utils.findRequiredView(source, R.id.ibtn_back1, "field 'ibtnBack1' and method 'backClick'");
    target.ibtnBack1 = Utils.castView(view, R.id.ibtn_back1, "field 'ibtnBack1'", ImageButton.class);
    backClickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'backClick'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ShopCartFragment target = this.target;
    // A second call throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCartCount = null;
    target.btnMgr = null;
    target.btnMgr1 = null;
    target.cbAll = null;
    target.cartMoney = null;
    target.btnToOrder = null;
    target.tvCount = null;
    target.btnDelete = null;
    target.coordinator = null;
    target.refreshLayout = null;
    target.rlyLoad = null;
    target.ibtnBack1 = null;
    target.ibtnBack = null;
    target.toolbar = null;

    // Listeners are removed so the detached views no longer call into the fragment.
    mgrClickView.setOnClickListener(null);
    mgrClickView = null;
    mgr1ClickView.setOnClickListener(null);
    mgr1ClickView = null;
    allClickView.setOnClickListener(null);
    allClickView = null;
    toOrderClickView.setOnClickListener(null);
    toOrderClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    backClickView1.setOnClickListener(null);
    backClickView1 = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
