/*
 * Binds IntegralMarketActivity's views to its fields through Butterknife. The constructor looks up
 * recyclerView, refreshLayout, tvIntegral and tvSignIn in the layout, and routes tv_sign_in clicks
 * to singInClick and btn_back clicks to back. unbind reverses this a single time, nulling the
 * fields and removing both listeners.
 */
package com.dalletro.app.ui.integral.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralMarketActivity_ViewBinding implements Unbinder {
  private IntegralMarketActivity target;

  /**
   * Back button view, kept so unbind can remove its click listener.
   */
  private View view2131296324;

  /**
   * Sign-in view, kept for the same reason.
   */
  private View view2131297208;

  public IntegralMarketActivity_ViewBinding(IntegralMarketActivity target) {
    // Searches the window's decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralMarketActivity_ViewBinding(final IntegralMarketActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing from the layout or has the wrong type throws here, and the message
    // names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn' and method 'singInClick'");
    target.tvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    view2131297208 = view;
    // DebouncingOnClickListener drops a click that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.singInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    IntegralMarketActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvIntegral = null;
    target.tvSignIn = null;

    // Removing the listeners drops the views' references to the activity.
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
