/*
 * Binds the six view fields of MyDistributeQRCodeActivity to the views with matching ids under a
 * root view, and nulls each one on unbind, following ButterKnife's Unbinder.
 */
package com.dalletro.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class MyDistributeQRCodeActivity_ViewBinding implements Unbinder {
  private MyDistributeQRCodeActivity target;

  @UiThread
  public MyDistributeQRCodeActivity_ViewBinding(MyDistributeQRCodeActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDistributeQRCodeActivity_ViewBinding(MyDistributeQRCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if its id is missing or the view has another type, so
    // dropping or retyping a view in the layout fails here at bind time.
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.rlyContent = Utils.findRequiredViewAsType(source, R.id.rly_content, "field 'rlyContent'", LinearLayout.class);
    // This is the view the activity screenshots when the user shares.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDistributeQRCodeActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.tvInvitationCode = null;
    target.ivQrcode = null;
    target.tvRole = null;
    target.rlyContent = null;
    target.scrollView = null;
  }
}
