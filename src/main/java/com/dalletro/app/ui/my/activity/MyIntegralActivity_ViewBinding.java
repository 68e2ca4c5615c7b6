/*
 * Assigns six MyIntegralActivity fields from views found by id and wires three clicks: the sign-in
 * label to singInClick, the market label to goMarket and the back button to back. Each clickable
 * view is also kept privately so unbind can remove its listener. unbind runs once and throws on a
 * second call. The one-argument constructor searches the activity's decor view.
 */
package com.dalletro.app.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  /**
   * Held only for unbind; the activity's own tvSignIn field is nulled there before this listener
   * is removed.
   */
  private View tvSignInView;

  private View tvGoIntegralMarketView;

  private View btnBackView;

  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn' and method 'singInClick'");
    target.tvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    tvSignInView = view;
    // Debounced, so a quick double tap reaches singInClick only once; singInClick itself still
    // checks isSignIn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.singInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_integral_market, "field 'tvGoIntegralMarket' and method 'goMarket'");
    target.tvGoIntegralMarket = Utils.castView(view, R.id.tv_go_integral_market, "field 'tvGoIntegralMarket'", TextView.class);
    tvGoIntegralMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMarket();
      }
    });
    target.tvSignInDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day, "field 'tvSignInDay'", TextView.class);
    // btn_back has no field in the activity, so btnBackView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MyIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a repeat call hits the guard above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvIntegral = null;
    target.tvSignIn = null;
    target.tvGoIntegralMarket = null;
    target.tvSignInDay = null;

    tvSignInView.setOnClickListener(null);
    tvSignInView = null;
    tvGoIntegralMarketView.setOnClickListener(null);
    tvGoIntegralMarketView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
