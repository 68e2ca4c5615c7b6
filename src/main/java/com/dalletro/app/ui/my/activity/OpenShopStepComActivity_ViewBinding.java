/*
 * Binds OpenShopStepComActivity's views to its fields by id and sends clicks on five of them to
 * its methods: the shop type to chooseType, the licence area to upBusiness, the two upload labels
 * to upFront and upBack, and the button to submitModify. Each lookup throws if the id is missing
 * or the view has a different type, and the message quotes the field name. unbind nulls the fields
 * and detaches the listeners, and it can run only once.
 */
package com.dalletro.app.ui.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class OpenShopStepComActivity_ViewBinding implements Unbinder {
  private OpenShopStepComActivity target;

  private View tvShopTypeView;
  private View rlyAddBusinessView;
  private View ivUploadFrontView;
  private View ivUploadBackView;
  private View btnSubmitView;

  /**
   * Searches the whole window's view tree, so it only finds the views once the activity's content
   * view has been set.
   */
  public OpenShopStepComActivity_ViewBinding(OpenShopStepComActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenShopStepComActivity_ViewBinding(final OpenShopStepComActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; each one is also kept in its own field so unbind can detach
    // its listener later.
    View view;
    target.zToolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'zToolbar'", ZToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_type, "field 'tvShopType' and method 'chooseType'");
    target.tvShopType = Utils.castView(view, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    tvShopTypeView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap does not call the method twice; the same holds for the four handlers below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseType();
      }
    });
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rly_add_business, "field 'rlyAddBusiness' and method 'upBusiness'");
    target.rlyAddBusiness = Utils.castView(view, R.id.rly_add_business, "field 'rlyAddBusiness'", RelativeLayout.class);
    rlyAddBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upBusiness();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'ivFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_front, "field 'ivUploadFront' and method 'upFront'");
    target.ivUploadFront = Utils.castView(view, R.id.iv_upload_front, "field 'ivUploadFront'", TextView.class);
    ivUploadFrontView = view;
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
    // lyAuth is only looked up; no click handler is attached to it.
    target.lyAuth = Utils.findRequiredViewAsType(source, R.id.ly_auth, "field 'lyAuth'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OpenShopStepComActivity target = this.target;
    // Guards against a second unbind, since the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the guard above.
    this.target = null;

    target.zToolbar = null;
    target.tvShopType = null;
    target.etNo = null;
    target.ivBusinessLicense = null;
    target.rlyAddBusiness = null;
    target.etName = null;
    target.etCardNo = null;
    target.ivFront = null;
    target.ivUploadFront = null;
    target.ivBack = null;
    target.ivUploadBack = null;
    target.btnSubmit = null;
    target.lyAuth = null;

    // Listeners are removed through the saved views rather than the target's fields, which have
    // just been set to null.
    tvShopTypeView.setOnClickListener(null);
    tvShopTypeView = null;
    rlyAddBusinessView.setOnClickListener(null);
    rlyAddBusinessView = null;
    ivUploadFrontView.setOnClickListener(null);
    ivUploadFrontView = null;
    ivUploadBackView.setOnClickListener(null);
    ivUploadBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
