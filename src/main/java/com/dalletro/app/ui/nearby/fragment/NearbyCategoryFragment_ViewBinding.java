/*
 * Binds the two lists, the toolbar, the title text view and the banner of NearbyCategoryFragment
 * to views found by id in the given source view. A lookup fails with an exception naming the field
 * if its view is missing or has another type. unbind sets all five fields to null and throws on a
 * second call, because target is cleared the first time.
 */
package com.dalletro.app.ui.nearby.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.AutoBannerView;
import com.dalletro.app.view.ZToolbar;

public class NearbyCategoryFragment_ViewBinding implements Unbinder {
  private NearbyCategoryFragment target;

  public NearbyCategoryFragment_ViewBinding(NearbyCategoryFragment target, View source) {
    this.target = target;

    // The fields recyLeft and recyRight come from the ids recy_left and recy_right; tvCtgyTitle
    // comes from tv_ctgy_title.
    target.recyLeft = Utils.findRequiredViewAsType(source, R.id.recy_left, "field 'recyLeft'", RecyclerView.class);
    target.recyRight = Utils.findRequiredViewAsType(source, R.id.recy_right, "field 'recyRight'", RecyclerView.class);
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.tvCtgyTitle = Utils.findRequiredViewAsType(source, R.id.tv_ctgy_title, "field 'tvCtgyTitle'", TextView.class);
    target.autoBanner = Utils.findRequiredViewAsType(source, R.id.autoBanner, "field 'autoBanner'", AutoBannerView.class);
  }

  @Override
  public void unbind() {
    NearbyCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyLeft = null;
    target.recyRight = null;
    target.ztoolbar = null;
    target.tvCtgyTitle = null;
    target.autoBanner = null;
  }
}
