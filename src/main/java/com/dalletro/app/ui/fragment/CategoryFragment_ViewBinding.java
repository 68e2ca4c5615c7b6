/*
 * Binds CategoryFragment's five view fields to views found by id under the given root view,
 * failing if any is missing or of the wrong type; unbind clears them again and drops the fragment
 * reference.
 */
package com.dalletro.app.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is absent.
    target.recyLeft = Utils.findRequiredViewAsType(source, R.id.recy_left, "field 'recyLeft'", RecyclerView.class);
    target.recyRight = Utils.findRequiredViewAsType(source, R.id.recy_right, "field 'recyRight'", RecyclerView.class);
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyLeft = null;
    target.recyRight = null;
    target.ztoolbar = null;
    target.lyRight = null;
    target.loadLayout = null;
  }
}
