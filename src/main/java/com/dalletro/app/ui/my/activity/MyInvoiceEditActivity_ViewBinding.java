/*
 * Connects MyInvoiceEditActivity's annotated fields to views in its layout and routes its click
 * handlers. The constructor looks up each id under the given root and casts it to the field's
 * type. For the four clickable views it keeps the view and installs a debounced listener that
 * calls the activity's method. unbind clears every field and listener, and it may run only once
 * per binding.
 */
package com.dalletro.app.ui.my.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class MyInvoiceEditActivity_ViewBinding implements Unbinder {
  private MyInvoiceEditActivity target;

  private View rbPersonalView;
  private View rbComView;
  private View btnSubmitView;
  private View btnSaveLocalView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public MyInvoiceEditActivity_ViewBinding(MyInvoiceEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvoiceEditActivity_ViewBinding(final MyInvoiceEditActivity target, View source) {
    this.target = target;

    View view;
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    // The radio button is kept in rbPersonalView so unbind can remove its listener later. The
    // debounced listener keeps a rapid double tap from calling typeClick twice.
    view = Utils.findRequiredView(source, R.id.rb_personal, "field 'rbPersonal' and method 'typeClick'");
    target.rbPersonal = Utils.castView(view, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
    rbPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeClick(p0);
      }
    });
    // Both radio buttons call the same typeClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rb_com, "field 'rbCom' and method 'typeClick'");
    target.rbCom = Utils.castView(view, R.id.rb_com, "field 'rbCom'", RadioButton.class);
    rbComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
    target.etComAddr = Utils.findRequiredViewAsType(source, R.id.et_com_addr, "field 'etComAddr'", EditText.class);
    target.etComPhone = Utils.findRequiredViewAsType(source, R.id.et_com_phone, "field 'etComPhone'", EditText.class);
    target.etComBankName = Utils.findRequiredViewAsType(source, R.id.et_com_bank_name, "field 'etComBankName'", EditText.class);
    target.etComBankNo = Utils.findRequiredViewAsType(source, R.id.et_com_bank_no, "field 'etComBankNo'", EditText.class);
    target.lyCom = Utils.findRequiredViewAsType(source, R.id.ly_com, "field 'lyCom'", LinearLayout.class);
    // The submit button calls submitClick, debounced so a double tap does not send two requests.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.lyChooseType = Utils.findRequiredViewAsType(source, R.id.ly_choose_type, "field 'lyChooseType'", LinearLayout.class);
    // The save button calls savePicClick with the same debouncing.
    view = Utils.findRequiredView(source, R.id.btn_save_local, "field 'btnSaveLocal' and method 'savePicClick'");
    target.btnSaveLocal = Utils.castView(view, R.id.btn_save_local, "field 'btnSaveLocal'", Button.class);
    btnSaveLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePicClick();
      }
    });
    target.lySave = Utils.findRequiredViewAsType(source, R.id.ly_save, "field 'lySave'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared before anything else, so a second unbind throws instead of running twice.
    MyInvoiceEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.rbPersonal = null;
    target.rbCom = null;
    target.etName = null;
    target.etNo = null;
    target.etComAddr = null;
    target.etComPhone = null;
    target.etComBankName = null;
    target.etComBankNo = null;
    target.lyCom = null;
    target.btnSubmit = null;
    target.tvType = null;
    target.lyChooseType = null;
    target.btnSaveLocal = null;
    target.lySave = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    rbPersonalView.setOnClickListener(null);
    rbPersonalView = null;
    rbComView.setOnClickListener(null);
    rbComView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnSaveLocalView.setOnClickListener(null);
    btnSaveLocalView = null;
  }
}
