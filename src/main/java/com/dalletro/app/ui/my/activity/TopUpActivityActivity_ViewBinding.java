/*
 * Binds TopUpActivityActivity's four view fields and connects three clickable views to its
 * methods: rly_choose_pay_type to chooseType, btn_next to toNext and tv_agreement to toAgreement.
 * The clickable views are stored only in this class's private fields, because they are needed
 * later to detach the listeners. unbind nulls the activity fields, removes all three listeners,
 * and throws IllegalStateException if called a second time.
 */
package com.dalletro.app.ui.my.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class TopUpActivityActivity_ViewBinding implements Unbinder {
  private TopUpActivityActivity target;

  private View rlyChoosePayTypeView;

  private View btnNextView;

  private View tvAgreementView;

  public TopUpActivityActivity_ViewBinding(TopUpActivityActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TopUpActivityActivity_ViewBinding(final TopUpActivityActivity target, View source) {
    this.target = target;

    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.ivPayType = Utils.findRequiredViewAsType(source, R.id.iv_pay_type, "field 'ivPayType'", ImageView.class);
    target.etFee = Utils.findRequiredViewAsType(source, R.id.et_fee, "field 'etFee'", EditText.class);
    target.ckAgreement = Utils.findRequiredViewAsType(source, R.id.ck_agreement, "field 'ckAgreement'", CheckBox.class);
    View view;
    // The error text names only the method because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.rly_choose_pay_type, "method 'chooseType'");
    rlyChoosePayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseType();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'toNext'");
    btnNextView = view;
    // Debouncing stops a quick double tap from requesting payment parameters twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'toAgreement'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAgreement();
      }
    });
  }

  @Override
  public void unbind() {
    TopUpActivityActivity target = this.target;
    // target is nulled right after this check, so it serves as the guard against a repeated
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.ivPayType = null;
    target.etFee = null;
    target.ckAgreement = null;

    // Each listener is removed before its reference is dropped, so none of the three views keeps
    // calling into the activity.
    rlyChoosePayTypeView.setOnClickListener(null);
    rlyChoosePayTypeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
