/*
 * Looks up the audit-result screen's views by id and puts them into the activity's package-private
 * fields. It also routes clicks on btn_submit to sub(). unbind undoes both, so the activity and
 * its views can be released once the binding is no longer used.
 */
package com.dalletro.app.ui.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class OpenShopAuditResultActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and so marks the binding as cleared.
   */
  private OpenShopAuditResultActivity target;

  /**
   * The submit button is kept as a plain View so that unbind can detach its click listener.
   */
  private View btnSubmitView;

  public OpenShopAuditResultActivity_ViewBinding(OpenShopAuditResultActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    // Otherwise findRequiredView fails because it cannot find a required id.
    this(target, target.getWindow().getDecorView());
  }

  public OpenShopAuditResultActivity_ViewBinding(final OpenShopAuditResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    // The button is looked up once, stored as a typed Button for the activity, and then given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'sub'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives while the first is
    // still being handled, so a double tap does not open OpenShopActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sub();
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenShopAuditResultActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.btnSubmit = null;
    target.tvShopName = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvCause = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
