/*
 * Connects the choose-packs layout to the fragment. Each required view is looked up by id and cast
 * into the fragment's fields. The minus, plus, join-cart, confirm and close views get debounced
 * click listeners that call delClick, addClick, joinClick, okClick and submitClick. Those clicked
 * views are kept in fields so unbind can detach their listeners, and unbind also nulls each view
 * field on the fragment.
 */
package com.dalletro.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;

public class GoodsDetailChoosePacksFragment_ViewBinding implements Unbinder {
  private GoodsDetailChoosePacksFragment target;

  private View view2131296327;

  private View view2131296322;

  private View view2131297115;

  private View view2131296998;

  private View view2131296510;

  @UiThread
  public GoodsDetailChoosePacksFragment_ViewBinding(final GoodsDetailChoosePacksFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, with the quoted field or
    // method description in the message.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
    target.tvChooseParams = Utils.findRequiredViewAsType(source, R.id.tv_choose_params, "field 'tvChooseParams'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'delClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    view2131296327 = view;
    // Debounced listeners ignore repeat clicks that arrive in quick succession, so one fast double
    // tap on plus raises the quantity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delClick();
      }
    });
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'addClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_cart, "field 'tvJoinCart' and method 'joinClick'");
    target.tvJoinCart = Utils.castView(view, R.id.tv_join_cart, "field 'tvJoinCart'", TextView.class);
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_deal, "field 'tvAddDeal' and method 'okClick'");
    target.tvAddDeal = Utils.castView(view, R.id.tv_add_deal, "field 'tvAddDeal'", TextView.class);
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClick();
      }
    });
    target.lySku = Utils.findRequiredViewAsType(source, R.id.ly_sku, "field 'lySku'", LinearLayout.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", RelativeLayout.class);
    // The close icon has no field; only its listener is bound and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'submitClick'");
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailChoosePacksFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvPrice = null;
    target.tvInventory = null;
    target.tvChooseParams = null;
    target.btnDelete = null;
    target.etNum = null;
    target.btnAdd = null;
    target.tvJoinCart = null;
    target.tvAddDeal = null;
    target.lySku = null;
    target.loadLayout = null;

    // Removing each listener drops its reference to the fragment captured in the listener.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
  }
}
