/*
 * Binds ChooseAfterSaleActivity's view fields to their layout ids and connects the three option
 * rows to the fee, all and change handlers. The constructor looks up each required view, and it
 * also keeps the clickable rows in its own fields so unbind can detach their listeners later.
 * unbind clears every bound field on the activity and drops the listeners. It can succeed only
 * once, because a second call finds the target null and throws.
 */
package com.dalletro.app.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class ChooseAfterSaleActivity_ViewBinding implements Unbinder {
  private ChooseAfterSaleActivity target;

  private View rlyReturnFeeView;
  private View rlyReturnAllView;
  private View rlyChangeView;

  @UiThread
  public ChooseAfterSaleActivity_ViewBinding(ChooseAfterSaleActivity target) {
    // The window's decor view serves as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAfterSaleActivity_ViewBinding(final ChooseAfterSaleActivity target, View source) {
    this.target = target;

    View view;
    // In Butter Knife, findRequiredViewAsType throws when the id is absent or the view has a
    // different type, and the quoted text names the field in that error.
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.ivChildImage = Utils.findRequiredViewAsType(source, R.id.iv_child_image, "field 'ivChildImage'", ImageView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvChildParams = Utils.findRequiredViewAsType(source, R.id.tv_child_params, "field 'tvChildParams'", TextView.class);
    target.tvChildPostDate = Utils.findRequiredViewAsType(source, R.id.tv_child_post_date, "field 'tvChildPostDate'", TextView.class);
    // Each row is both assigned to the activity field and kept here, and its clicks go through a
    // DebouncingOnClickListener, which drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.rly_return_fee, "field 'rlyReturnFee' and method 'fee'");
    target.rlyReturnFee = Utils.castView(view, R.id.rly_return_fee, "field 'rlyReturnFee'", RelativeLayout.class);
    rlyReturnFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fee();
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_return_all, "field 'rlyReturnAll' and method 'all'");
    target.rlyReturnAll = Utils.castView(view, R.id.rly_return_all, "field 'rlyReturnAll'", RelativeLayout.class);
    rlyReturnAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all();
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_change, "field 'rlyChange' and method 'change'");
    target.rlyChange = Utils.castView(view, R.id.rly_change, "field 'rlyChange'", RelativeLayout.class);
    rlyChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and cleared before the fields are reset, so a repeated
    // unbind fails fast on the null check.
    ChooseAfterSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.ivChildImage = null;
    target.tvChildName = null;
    target.tvChildParams = null;
    target.tvChildPostDate = null;
    target.rlyReturnFee = null;
    target.rlyReturnAll = null;
    target.rlyChange = null;

    // Detaching the listeners stops the row views from holding the anonymous listeners, which
    // reference the activity.
    rlyReturnFeeView.setOnClickListener(null);
    rlyReturnFeeView = null;
    rlyReturnAllView.setOnClickListener(null);
    rlyReturnAllView = null;
    rlyChangeView.setOnClickListener(null);
    rlyChangeView = null;
  }
}
