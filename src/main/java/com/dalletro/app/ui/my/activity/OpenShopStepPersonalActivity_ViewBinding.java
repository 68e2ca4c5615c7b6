/*
 * Connects OpenShopStepPersonalActivity's annotated fields to views found under a root view and
 * sends clicks on the two upload labels and the submit button to upFront, upBack and submitModify.
 * The single-argument constructor uses the window's decor view as the root. Views that get a click
 * listener are also kept here so unbind can detach those listeners, and unbind clears every bound
 * field on the activity.
 */
package com.dalletro.app.ui.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class OpenShopStepPersonalActivity_ViewBinding implements Unbinder {
  private OpenShopStepPersonalActivity target;

  /**
   * These keep only the views that received a click listener, so unbind can remove those listeners
   * later.
   */
  private View ivUploadFrontView;
  private View ivUploadBackView;
  private View btnSubmitView;

  public OpenShopStepPersonalActivity_ViewBinding(OpenShopStepPersonalActivity target) {
    // The activity must already have its content view set, otherwise the required lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public OpenShopStepPersonalActivity_ViewBinding(final OpenShopStepPersonalActivity target,
      View source) {
    this.target = target;

    View view;
    target.zToolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'zToolbar'", ZToolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'ivFront'", ImageView.class);
    // findRequiredView throws when the id is missing from the layout, and this text naming the
    // field and the method goes into the error message.
    view = Utils.findRequiredView(source, R.id.iv_upload_front, "field 'ivUploadFront' and method 'upFront'");
    target.ivUploadFront = Utils.castView(view, R.id.iv_upload_front, "field 'ivUploadFront'", TextView.class);
    ivUploadFrontView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap calls upFront once instead of opening the selector twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upFront();
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_back, "field 'ivUploadBack' and method 'upBack'");
    target.ivUploadBack = Utils.castView(view, R.id.iv_upload_back, "field 'ivUploadBack'", TextView.class);
    ivUploadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submitModify'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitModify();
      }
    });
    target.lyAuth = Utils.findRequiredViewAsType(source, R.id.ly_auth, "field 'lyAuth'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OpenShopStepPersonalActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zToolbar = null;
    target.etName = null;
    target.etCardNo = null;
    target.ivFront = null;
    target.ivUploadFront = null;
    target.ivBack = null;
    target.ivUploadBack = null;
    target.btnSubmit = null;
    target.lyAuth = null;

    // Removing the listeners means the views no longer hold a reference back to the activity
    // through the anonymous click handlers.
    ivUploadFrontView.setOnClickListener(null);
    ivUploadFrontView = null;
    ivUploadBackView.setOnClickListener(null);
    ivUploadBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
