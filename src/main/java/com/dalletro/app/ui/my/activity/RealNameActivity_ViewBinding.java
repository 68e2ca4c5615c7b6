/*
 * Binds RealNameActivity's views into its fields from a root view. It routes clicks on the two
 * upload triggers, the submit button and the phone number to upFront, upBack, submitModify and
 * callPhone. Those four clickable views are kept so unbind can remove their listeners. unbind also
 * clears every bound field and can run only once per instance.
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

/**
 * 实名认证
 */
public class RealNameActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private RealNameActivity target;

  private View frontView;
  private View backView;
  private View submitView;
  private View phoneView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs.
   */
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the field in the message.
    target.zToolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'zToolbar'", ZToolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_upload_front, "field 'ivUploadFront' and method 'upFront'");
    target.ivUploadFront = Utils.castView(view, R.id.iv_upload_front, "field 'ivUploadFront'", TextView.class);
    frontView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a fast double tap
    // does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_back, "field 'ivUploadBack' and method 'upBack'");
    target.ivUploadBack = Utils.castView(view, R.id.iv_upload_back, "field 'ivUploadBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submitModify'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitModify();
      }
    });
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'ivFront'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'callPhone'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    target.lyService = Utils.findRequiredViewAsType(source, R.id.ly_service, "field 'lyService'", LinearLayout.class);
    target.lyAuth = Utils.findRequiredViewAsType(source, R.id.ly_auth, "field 'lyAuth'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.lyAuthPass = Utils.findRequiredViewAsType(source, R.id.ly_auth_pass, "field 'lyAuthPass'", LinearLayout.class);
    target.tvAuthDesc = Utils.findRequiredViewAsType(source, R.id.tv_auth_desc, "field 'tvAuthDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    RealNameActivity target = this.target;
    // A second call fails at once instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zToolbar = null;
    target.etName = null;
    target.etCardNo = null;
    target.ivUploadFront = null;
    target.ivUploadBack = null;
    target.btnSubmit = null;
    target.ivFront = null;
    target.ivBack = null;
    target.tvPhone = null;
    target.lyService = null;
    target.lyAuth = null;
    target.tvName = null;
    target.tvCardNo = null;
    target.lyAuthPass = null;
    target.tvAuthDesc = null;

    // Each listener captures target, so removing it drops the reference these views hold to the
    // activity.
    frontView.setOnClickListener(null);
    frontView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
