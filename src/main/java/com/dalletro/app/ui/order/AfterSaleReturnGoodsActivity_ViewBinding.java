/*
 * Connects the return-goods screen's views to fields of AfterSaleReturnGoodsActivity and sends
 * taps on the reason row and the submit button to showReason and submit. The constructor holds on
 * to both clickable views so unbind can clear their listeners after nulling the activity's fields.
 * A second unbind call throws.
 */
package com.dalletro.app.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class AfterSaleReturnGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what makes a repeated unbind throw.
   */
  private AfterSaleReturnGoodsActivity target;

  /**
   * The activity has no field for the reason row, so this is the only reference kept to it, for
   * listener removal.
   */
  private View rlyWhyView;

  private View btnSubmitView;

  public AfterSaleReturnGoodsActivity_ViewBinding(AfterSaleReturnGoodsActivity target) {
    // Searches from the window's decor view, which requires the activity's content view to be in
    // place first.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleReturnGoodsActivity_ViewBinding(final AfterSaleReturnGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups fail immediately when an id is missing from activity_aftersale_return_goods or has
    // an unexpected view type.
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.ivChildImage = Utils.findRequiredViewAsType(source, R.id.iv_child_image, "field 'ivChildImage'", ImageView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvChildParams = Utils.findRequiredViewAsType(source, R.id.tv_child_params, "field 'tvChildParams'", TextView.class);
    target.tvChildPostDate = Utils.findRequiredViewAsType(source, R.id.tv_child_post_date, "field 'tvChildPostDate'", TextView.class);
    target.tvWhy = Utils.findRequiredViewAsType(source, R.id.tv_why, "field 'tvWhy'", TextView.class);
    target.tvReturnFee = Utils.findRequiredViewAsType(source, R.id.tv_return_fee, "field 'tvReturnFee'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Bound for its click only, so only the method is named in the error description.
    view = Utils.findRequiredView(source, R.id.rly_why, "method 'showReason'");
    rlyWhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showReason();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    btnSubmitView = view;
    // Debouncing here keeps fast repeated taps on submit from firing more than one returnGoods
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field assignments below run after the member reference has been
    // cleared.
    AfterSaleReturnGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.ivChildImage = null;
    target.tvChildName = null;
    target.tvChildParams = null;
    target.tvChildPostDate = null;
    target.tvWhy = null;
    target.tvReturnFee = null;
    target.tvRemind = null;
    target.etRemark = null;

    // Detaching the listeners stops views that outlive the screen from keeping the activity
    // reachable.
    rlyWhyView.setOnClickListener(null);
    rlyWhyView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
