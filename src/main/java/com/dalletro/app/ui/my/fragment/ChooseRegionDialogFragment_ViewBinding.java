/*
 * Connects ChooseRegionDialogFragment to its layout. The constructor finds each required view by
 * id, assigns it to the fragment's fields and makes the close icon call closeC. unbind undoes
 * both, and only once.
 */
package com.dalletro.app.ui.my.fragment;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;

public class ChooseRegionDialogFragment_ViewBinding implements Unbinder {
  private ChooseRegionDialogFragment target;
  /**
   * The close icon is kept here so that unbind can remove its click listener.
   */
  private View view2131296510;

  public ChooseRegionDialogFragment_ViewBinding(final ChooseRegionDialogFragment target, View source) {
    this.target = target;
    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tlTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.rvPro = Utils.findRequiredViewAsType(source, R.id.rv_pro, "field 'rvPro'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeC'");
    view2131296510 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap does not
    // call closeC twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeC();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseRegionDialogFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.rvPro = null;
    target.rvCity = null;
    target.rvArea = null;
    target.loadLayout = null;

    view2131296510.setOnClickListener(null);
    view2131296510 = null;
  }
}
