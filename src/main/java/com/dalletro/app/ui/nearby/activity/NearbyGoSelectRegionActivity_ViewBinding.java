/*
 * Binds the list, overlay text, side index bar and search box by id, and routes the close button
 * to the activity's closeClick. The button view is kept so that unbind can detach its listener. As
 * with the other bindings, unbind works once and throws on a second call.
 */
package com.dalletro.app.ui.nearby.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ClearEditText;
import com.dalletro.app.view.SideIndexBar;

public class NearbyGoSelectRegionActivity_ViewBinding implements Unbinder {
  private NearbyGoSelectRegionActivity target;

  /**
   * Kept only so that unbind can remove the click listener it installed.
   */
  private View ibtnCloseView;

  public NearbyGoSelectRegionActivity_ViewBinding(NearbyGoSelectRegionActivity target) {
    // With no root view given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NearbyGoSelectRegionActivity_ViewBinding(final NearbyGoSelectRegionActivity target, View source) {
    this.target = target;

    View view;
    target.cityRecyclerview = Utils.findRequiredViewAsType(source, R.id.city_recyclerview, "field 'cityRecyclerview'", RecyclerView.class);
    target.tvOverlay = Utils.findRequiredViewAsType(source, R.id.tv_overlay, "field 'tvOverlay'", TextView.class);
    target.sideIndexBar = Utils.findRequiredViewAsType(source, R.id.side_index_bar, "field 'sideIndexBar'", SideIndexBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    // Being required, a missing close button fails binding with an exception instead of leaving a
    // null.
    view = Utils.findRequiredView(source, R.id.ibtn_close, "method 'closeClick'");
    ibtnCloseView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so closeClick
    // is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
  }

  @Override
  public void unbind() {
    NearbyGoSelectRegionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityRecyclerview = null;
    target.tvOverlay = null;
    target.sideIndexBar = null;
    target.etSearch = null;

    // Detaches the listener before dropping the reference, so the button no longer points back at
    // the activity.
    ibtnCloseView.setOnClickListener(null);
    ibtnCloseView = null;
  }
}
