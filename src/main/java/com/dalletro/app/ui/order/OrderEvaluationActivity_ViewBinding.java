/*
 * Assigns OrderEvaluationActivity's toolbar and list fields from views found by id, and routes
 * submit-button clicks to its submit method. unbind later drops those references and the click
 * listener.
 */
package com.dalletro.app.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class OrderEvaluationActivity_ViewBinding implements Unbinder {
  private OrderEvaluationActivity target;

  private View viewBtnSubmit;

  /**
   * Looks views up from the window's decor view, so the content view must already be set.
   */
  public OrderEvaluationActivity_ViewBinding(OrderEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderEvaluationActivity_ViewBinding(final OrderEvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The required lookup fails with a message naming submit if the button id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    viewBtnSubmit = view;
    // Butterknife's debouncing listener drops repeat clicks arriving in the same frame, so a
    // double tap doesn't submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    OrderEvaluationActivity target = this.target;
    // A second unbind throws rather than silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.recyclerView = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
