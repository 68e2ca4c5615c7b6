/*
 * Binds the activity's tab indicator by id. unbind clears the field once and throws if called
 * again.
 */
package com.dalletro.app.ui.nearby.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.yinglan.alphatabs.AlphaTabsIndicator;

public class NearbyGoMainActivity_ViewBinding implements Unbinder {
  private NearbyGoMainActivity target;

  public NearbyGoMainActivity_ViewBinding(NearbyGoMainActivity target) {
    // When no root view is given, lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NearbyGoMainActivity_ViewBinding(NearbyGoMainActivity target, View source) {
    this.target = target;

    target.alphaIndicator = Utils.findRequiredViewAsType(source, R.id.alphaIndicator, "field 'alphaIndicator'", AlphaTabsIndicator.class);
  }

  @Override
  public void unbind() {
    NearbyGoMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alphaIndicator = null;
  }
}
