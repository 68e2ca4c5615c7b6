/*
 * Binds the views of the after-sale detail screen to fields of AfterSaleDetailActivity and wires
 * three clickable views to its chooseCourier, saveClick and confirmCourier methods. The
 * constructor looks up each view in the source and stores it on the activity. For each clickable
 * view it also keeps its own reference, so unbind can detach the listener later. unbind clears the
 * activity's fields first and then the listeners, and it may run only once: a second call throws.
 */
package com.dalletro.app.ui.order;

import android.view.View;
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

public class AfterSaleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private AfterSaleDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener. The activity's own rlyChooseOurier field is
   * already null by the time the listener is removed.
   */
  private View rlyChooseOurierView;

  private View tvSaveCourierView;

  private View tvConfirmReceiveView;

  /**
   * Binds against the activity's window decor view, so every id below must be somewhere in the
   * activity's inflated layout. Call this only after the content view has been set.
   */
  public AfterSaleDetailActivity_ViewBinding(AfterSaleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the id is missing from source or the view is of
   * another type. A layout change that drops or retypes one of these ids therefore fails here, at
   * binding time, rather than later with a null field.
   */
  public AfterSaleDetailActivity_ViewBinding(final AfterSaleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'tvStatusTitle'", TextView.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.lyState1 = Utils.findRequiredViewAsType(source, R.id.ly_state1, "field 'lyState1'", LinearLayout.class);
    target.lyState2 = Utils.findRequiredViewAsType(source, R.id.ly_state2, "field 'lyState2'", LinearLayout.class);
    target.lyState3 = Utils.findRequiredViewAsType(source, R.id.ly_state3, "field 'lyState3'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.lyTopStatus = Utils.findRequiredViewAsType(source, R.id.ly_top_status, "field 'lyTopStatus'", LinearLayout.class);
    target.tvCourier = Utils.findRequiredViewAsType(source, R.id.tv_courier, "field 'tvCourier'", TextView.class);
    // Clickable views are looked up in two steps: findRequiredView gives the plain View for the
    // listener, and castView narrows it for the field. The description string names both the field
    // and the method, so an error message shows what each binding was for.
    view = Utils.findRequiredView(source, R.id.rly_choose_ourier, "field 'rlyChooseOurier' and method 'chooseCourier'");
    target.rlyChooseOurier = Utils.castView(view, R.id.rly_choose_ourier, "field 'rlyChooseOurier'", RelativeLayout.class);
    rlyChooseOurierView = view;
    // A debounced listener, so a burst of quick taps does not call chooseCourier several times.
    // The same pattern repeats for the save and confirm views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCourier();
      }
    });
    target.etCourierNo = Utils.findRequiredViewAsType(source, R.id.et_courier_no, "field 'etCourierNo'", EditText.class);
    target.lyInputCourier = Utils.findRequiredViewAsType(source, R.id.ly_input_courier, "field 'lyInputCourier'", LinearLayout.class);
    target.ivChildImage = Utils.findRequiredViewAsType(source, R.id.iv_child_image, "field 'ivChildImage'", ImageView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvChildParams = Utils.findRequiredViewAsType(source, R.id.tv_child_params, "field 'tvChildParams'", TextView.class);
    target.tvChildPostDate = Utils.findRequiredViewAsType(source, R.id.tv_child_post_date, "field 'tvChildPostDate'", TextView.class);
    target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvReturnFee = Utils.findRequiredViewAsType(source, R.id.tv_return_fee, "field 'tvReturnFee'", TextView.class);
    target.tvReturnCount = Utils.findRequiredViewAsType(source, R.id.tv_return_count, "field 'tvReturnCount'", TextView.class);
    target.tvReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'tvReturnTime'", TextView.class);
    target.tvReturnNo = Utils.findRequiredViewAsType(source, R.id.tv_return_no, "field 'tvReturnNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_courier, "field 'tvSaveCourier' and method 'saveClick'");
    target.tvSaveCourier = Utils.castView(view, R.id.tv_save_courier, "field 'tvSaveCourier'", TextView.class);
    tvSaveCourierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
    target.lyRefund = Utils.findRequiredViewAsType(source, R.id.ly_refund, "field 'lyRefund'", LinearLayout.class);
    // tvConfirmReceive is looked up after lyRefund. The order of these lookups has no effect on
    // the result, because each one only reads from source.
    view = Utils.findRequiredView(source, R.id.tv_confirm_receive, "field 'tvConfirmReceive' and method 'confirmCourier'");
    target.tvConfirmReceive = Utils.castView(view, R.id.tv_confirm_receive, "field 'tvConfirmReceive'", TextView.class);
    tvConfirmReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmCourier();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still has
    // the activity after this.target becomes null.
    AfterSaleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztoolbar = null;
    target.tvStatusTitle = null;
    target.tvRemainingTime = null;
    target.lyState1 = null;
    target.lyState2 = null;
    target.lyState3 = null;
    target.tv1 = null;
    target.tvTime1 = null;
    target.tv2 = null;
    target.tvTime2 = null;
    target.tv3 = null;
    target.tvTime3 = null;
    target.lyTopStatus = null;
    target.tvCourier = null;
    target.rlyChooseOurier = null;
    target.etCourierNo = null;
    target.lyInputCourier = null;
    target.ivChildImage = null;
    target.tvChildName = null;
    target.tvChildParams = null;
    target.tvChildPostDate = null;
    target.lyRight = null;
    target.tvReason = null;
    target.tvReturnFee = null;
    target.tvReturnCount = null;
    target.tvReturnTime = null;
    target.tvReturnNo = null;
    target.tvSaveCourier = null;
    target.lyRefund = null;
    target.tvConfirmReceive = null;

    // Listeners are removed through the saved View references. This stops the anonymous listeners,
    // which hold the activity, from keeping it reachable through views that outlive it.
    rlyChooseOurierView.setOnClickListener(null);
    rlyChooseOurierView = null;
    tvSaveCourierView.setOnClickListener(null);
    tvSaveCourierView = null;
    tvConfirmReceiveView.setOnClickListener(null);
    tvConfirmReceiveView = null;
  }
}
