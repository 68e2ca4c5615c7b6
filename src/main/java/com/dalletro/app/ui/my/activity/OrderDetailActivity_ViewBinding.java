/*
 * Looks up each view the order detail screen uses from one root view, stores it into the matching
 * field on the activity, and attaches debounced click listeners that forward taps to the
 * activity's handler methods. All lookups happen once, in the constructor; a missing id or a view
 * of the wrong type makes the ButterKnife helper fail with the quoted field or method description.
 * Each clickable view is also remembered in a private field here so unbind can detach its
 * listener. unbind may run only once, and afterwards every bound field on the activity is null.
 */
package com.dalletro.app.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and cleared in unbind, so null here means
   * bindings were already cleared.
   */
  private OrderDetailActivity target;

  /**
   * Each of these View fields holds a view that has a click listener, kept only so unbind can
   * remove it; display-only views are stored solely on the target.
   */
  private View tvShopNameView;

  private View tvCancelOrderView;

  private View tvAlertDeliverView;

  private View tvGetLogisticsView;

  private View tvLongerLogisticsView;

  private View tvDeleteOrderView;

  private View tvConfirmOrderView;

  private View tvEvaluationView;

  private View tvPayView;

  private View tvGroupDetailView;

  private View tvCopyView;

  private View lyContactServiceView;

  private View lyCallView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the activity's layout must already be set, or the required lookups fail.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it directly and call its
   * handlers on each tap.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused scratch variable: for each clickable view it is found, optionally cast into a target
    // field, remembered in a private field, then given a listener.
    View view;
    target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivStatusImg = Utils.findRequiredViewAsType(source, R.id.iv_status_img, "field 'ivStatusImg'", ImageView.class);
    target.tvRecdName = Utils.findRequiredViewAsType(source, R.id.tv_recd_name, "field 'tvRecdName'", TextView.class);
    target.tvRecdPhone = Utils.findRequiredViewAsType(source, R.id.tv_recd_phone, "field 'tvRecdPhone'", TextView.class);
    target.tvRecdAddress = Utils.findRequiredViewAsType(source, R.id.tv_recd_address, "field 'tvRecdAddress'", TextView.class);
    target.ivShopCover = Utils.findRequiredViewAsType(source, R.id.iv_shop_cover, "field 'ivShopCover'", ImageView.class);
    // One lookup serves both the field and the click handler: the view is found untyped first, and
    // castView then checks that it is a TextView before assigning the field.
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'toShop'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    tvShopNameView = view;
    // The debouncing listener collapses rapid repeated taps into one call; toShop takes no
    // argument, so the clicked view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShop();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
    target.tvReceivedType = Utils.findRequiredViewAsType(source, R.id.tv_received_type, "field 'tvReceivedType'", TextView.class);
    target.tvTransferFee = Utils.findRequiredViewAsType(source, R.id.tv_transfer_fee, "field 'tvTransferFee'", TextView.class);
    target.tvShopCoupons = Utils.findRequiredViewAsType(source, R.id.tv_shop_coupons, "field 'tvShopCoupons'", TextView.class);
    target.tvAppCoupons = Utils.findRequiredViewAsType(source, R.id.tv_app_coupons, "field 'tvAppCoupons'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_pay_account, "field 'tvPayAccount'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPostTime = Utils.findRequiredViewAsType(source, R.id.tv_post_time, "field 'tvPostTime'", TextView.class);
    // First of eight buttons (cancel, alert deliver, get logistics, longer logistics, delete,
    // confirm, evaluation, pay) that all route to operOrderClick; the clicked view passed in is
    // the handler's only input, so it is what tells these buttons apart.
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'operOrderClick'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    tvCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operOrderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alert_deliver, "field 'tvAlertDeliver' and method 'operOrderClick'");
    target.tvAlertDeliver = Utils.castView(view, R.id.tv_alert_deliver, "field 'tvAlertDeliver'", TextView.class);
    tvAlertDeliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operOrderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_logistics, "field 'tvGetLogistics' and method 'operOrderClick'");
    target.tvGetLogistics = Utils.castView(view, R.id.tv_get_logistics, "field 'tvGetLogistics'", TextView.class);
    tvGetLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operOrderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_longer_logistics, "field 'tvLongerLogistics' and method 'operOrderClick'");
    target.tvLongerLogistics = Utils.castView(view, R.id.tv_longer_logistics, "field 'tvLongerLogistics'", TextView.class);
    tvLongerLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operOrderClick(p0);
      }
    });
    // Bound as a field only, with no listener, so unbind clears just the field for it.
    target.tvAppendEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_append_evaluation, "field 'tvAppendEvaluation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_order, "field 'tvDeleteOrder' and method 'operOrderClick'");
    target.tvDeleteOrder = Utils.castView(view, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    tvDeleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operOrderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_order, "field 'tvConfirmOrder' and method 'operOrderClick'");
    target.tvConfirmOrder = Utils.castView(view, R.id.tv_confirm_order, "field 'tvConfirmOrder'", TextView.class);
    tvConfirmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operOrderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation, "field 'tvEvaluation' and method 'operOrderClick'");
    target.tvEvaluation = Utils.castView(view, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    tvEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operOrderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'operOrderClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operOrderClick(p0);
      }
    });
    // Plain display fields and containers; none of these get listeners, so none of them are
    // remembered in this class.
    target.tvOrderTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_order_total_fee, "field 'tvOrderTotalFee'", TextView.class);
    target.lyPay = Utils.findRequiredViewAsType(source, R.id.ly_pay, "field 'lyPay'", LinearLayout.class);
    target.lyPayTime = Utils.findRequiredViewAsType(source, R.id.ly_pay_time, "field 'lyPayTime'", LinearLayout.class);
    target.lyPostTime = Utils.findRequiredViewAsType(source, R.id.ly_post_time, "field 'lyPostTime'", LinearLayout.class);
    target.rvTogether = Utils.findRequiredViewAsType(source, R.id.rv_together, "field 'rvTogether'", RecyclerView.class);
    target.lyTogether = Utils.findRequiredViewAsType(source, R.id.ly_together, "field 'lyTogether'", LinearLayout.class);
    // The last four views have click handlers but no field on the activity, which is why their
    // description strings name only a method.
    view = Utils.findRequiredView(source, R.id.tv_group_detail, "method 'togetherD'");
    tvGroupDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togetherD();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'copy'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_contact_service, "method 'callService'");
    lyContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callService();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_call, "method 'callPhone'");
    lyCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and cleared before any other work, so a second call hits the
    // guard and throws instead of clearing twice.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; activity code that
    // reads these fields after unbind gets null.
    target.ztoolbar = null;
    target.tvStatus = null;
    target.ivStatusImg = null;
    target.tvRecdName = null;
    target.tvRecdPhone = null;
    target.tvRecdAddress = null;
    target.ivShopCover = null;
    target.tvShopName = null;
    target.recyclerView = null;
    target.tvTotalFee = null;
    target.tvReceivedType = null;
    target.tvTransferFee = null;
    target.tvShopCoupons = null;
    target.tvAppCoupons = null;
    target.tvOrderNo = null;
    target.tvPayType = null;
    target.tvPayAccount = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;
    target.tvPostTime = null;
    target.tvCancelOrder = null;
    target.tvAlertDeliver = null;
    target.tvGetLogistics = null;
    target.tvLongerLogistics = null;
    target.tvAppendEvaluation = null;
    target.tvDeleteOrder = null;
    target.tvConfirmOrder = null;
    target.tvEvaluation = null;
    target.tvPay = null;
    target.tvOrderTotalFee = null;
    target.lyPay = null;
    target.lyPayTime = null;
    target.lyPostTime = null;
    target.rvTogether = null;
    target.lyTogether = null;

    // Each remembered view has its listener removed, breaking the link from the view to the
    // listener that captures the activity, and the remembered reference is then dropped too.
    tvShopNameView.setOnClickListener(null);
    tvShopNameView = null;
    tvCancelOrderView.setOnClickListener(null);
    tvCancelOrderView = null;
    tvAlertDeliverView.setOnClickListener(null);
    tvAlertDeliverView = null;
    tvGetLogisticsView.setOnClickListener(null);
    tvGetLogisticsView = null;
    tvLongerLogisticsView.setOnClickListener(null);
    tvLongerLogisticsView = null;
    tvDeleteOrderView.setOnClickListener(null);
    tvDeleteOrderView = null;
    tvConfirmOrderView.setOnClickListener(null);
    tvConfirmOrderView = null;
    tvEvaluationView.setOnClickListener(null);
    tvEvaluationView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvGroupDetailView.setOnClickListener(null);
    tvGroupDetailView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    lyContactServiceView.setOnClickListener(null);
    lyContactServiceView = null;
    lyCallView.setOnClickListener(null);
    lyCallView = null;
  }
}
