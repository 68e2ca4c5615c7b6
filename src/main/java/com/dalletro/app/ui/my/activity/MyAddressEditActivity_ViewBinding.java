/*
 * ButterKnife Unbinder for MyAddressEditActivity. It finds the toolbar, default checkbox, submit
 * button and the four text fields in a root view and assigns them to the activity. It wires the
 * submit button to submitClick and the region field to regionClick. unbind clears the fields and
 * both click listeners and may be called only once.
 */
package com.dalletro.app.ui.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class MyAddressEditActivity_ViewBinding implements Unbinder {
  private MyAddressEditActivity target;

  private View view2131296339;

  private View view2131296433;

  public MyAddressEditActivity_ViewBinding(MyAddressEditActivity target) {
    // Uses the window's decor view as root, so the content view must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public MyAddressEditActivity_ViewBinding(final MyAddressEditActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids or wrong view types throw here, so layout changes fail right away instead of
    // leaving null fields.
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.ckDefault = Utils.findRequiredViewAsType(source, R.id.ck_default, "field 'ckDefault'", CheckBox.class);
    // The submit button is looked up once, used both as a field and as a click target, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296339 = view;
    // Debouncing drops clicks in quick succession, so a double tap does not send two add or update
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The region field is both a field and a click target: tapping it opens the region dialog, and
    // its text is later read by validateSubmit.
    view = Utils.findRequiredView(source, R.id.et_region, "field 'etRegion' and method 'regionClick'");
    target.etRegion = Utils.castView(view, R.id.et_region, "field 'etRegion'", EditText.class);
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regionClick();
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    MyAddressEditActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.ckDefault = null;
    target.btnSubmit = null;
    target.etName = null;
    target.etPhone = null;
    target.etRegion = null;
    target.etAddress = null;

    // Removing the listeners stops the button and region field from holding the activity through
    // their click callbacks.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
  }
}
