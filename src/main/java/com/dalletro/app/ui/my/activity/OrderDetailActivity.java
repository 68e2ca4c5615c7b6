/*
 * Shows one order's detail screen. It fetches the order by the id passed to go(), then fills the
 * receiver, fee, status, time, shop, SKU and group-buy parts from the single result held in
 * orderDetailResult. Action buttons call order endpoints; on success the cancel, delete,
 * extend-receipt and confirm-receipt actions post RefreshLazyOrderListEvent so order lists can
 * refresh. EventBus subscribers route SKU taps to after-sale screens and fetch the detail again
 * after a refund, a successful payment or a courier number entry. orderDetailResult stays null
 * until the first successful load, and most handlers check it before use.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.adapter.OrderDetailAdapter;
import com.dalletro.app.adapter.OrderDetailTogetherGroupAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.GoAfterSaleDetailEvent;
import com.dalletro.app.event.GoReturnGoodsPageEvent;
import com.dalletro.app.event.InputCourierNoEvent;
import com.dalletro.app.event.PayOrderResultEvent;
import com.dalletro.app.event.RefreshLazyOrderListEvent;
import com.dalletro.app.event.RefundSuccessEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.CartInfo;
import com.dalletro.app.model.Empty;
import com.dalletro.app.model.OrderDetail;
import com.dalletro.app.model.OrderDetailResult;
import com.dalletro.app.ui.activity.GoodsDetailActivity;
import com.dalletro.app.ui.activity.ServiceActivity;
import com.dalletro.app.ui.activity.ShopDetailActivity;
import com.dalletro.app.ui.order.AfterSaleDetailActivity;
import com.dalletro.app.ui.order.ChooseAfterSaleActivity;
import com.dalletro.app.ui.order.ChoosePayTypeDialogFragment;
import com.dalletro.app.ui.order.LogisticsMsgActivity;
import com.dalletro.app.ui.order.OrderEvaluationActivity;
import com.dalletro.app.ui.together.fragment.TogetherDetailDialogFragment;
import com.dalletro.app.utils.DialogUtils;
import com.dalletro.app.utils.TimesUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.iv_status_img)
    ImageView ivStatusImg;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_shop_cover)
    ImageView ivShopCover;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_alert_deliver)
    TextView tvAlertDeliver;
    @BindView(R.id.tv_get_logistics)
    TextView tvGetLogistics;
    @BindView(R.id.tv_longer_logistics)
    TextView tvLongerLogistics;
    @BindView(R.id.tv_append_evaluation)
    TextView tvAppendEvaluation;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @BindView(R.id.tv_confirm_order)
    TextView tvConfirmOrder;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_recd_name)
    TextView tvRecdName;
    @BindView(R.id.tv_recd_address)
    TextView tvRecdAddress;
    @BindView(R.id.tv_recd_phone)
    TextView tvRecdPhone;
    @BindView(R.id.tv_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.tv_longer_app_coupons)
    TextView tvAppCoupons;
    @BindView(R.id.tv_longer_shop_coupons)
    TextView tvShopCoupons;
    @BindView(R.id.tv_order_total_fee)
    TextView tvOrderTotalFee;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_account)
    TextView tvPayAccount;
    @BindView(R.id.ly_pay_time)
    LinearLayout lyPayTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.ly_post_time)
    LinearLayout lyPostTime;
    @BindView(R.id.tv_post_time)
    TextView tvPostTime;
    @BindView(R.id.tv_receivedType)
    TextView tvReceivedType;
    @BindView(R.id.tv_transfer_fee)
    TextView tvTransferFee;
    @BindView(R.id.ly_pay)
    LinearLayout lyPay;
    @BindView(R.id.ly_together)
    LinearLayout lyTogether;
    @BindView(R.id.rv_together)
    RecyclerView rvTogether;


    /**
     * The last successful response. Each load replaces it and redraws the whole screen from it,
     * and the click and event handlers read it.
     */
    private OrderDetailResult orderDetailResult;

    /**
     * Built again on every showData call, so after a reload it wraps the new SKU list.
     */
    private OrderDetailAdapter orderDetailAdapter;
    /**
     * The order id from the launching intent. It is used for every server call and screen jump,
     * even after the detail is loaded.
     */
    private int orderId;

    /**
     * Stores the id under "orderId", the key that init() reads back.
     */
    public static void go(Context context, int orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("订单详情");
        ztoolbar.showLeftBackButton();
        // On retry the whole load runs again through initData, which shows the loading state
        // before the request.
        mStateView = StateView.inject(this, true);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
    }

    @Override
    public void init() {
        super.init();
        // Falls back to 0 when the intent carries no "orderId" extra, and that 0 is then sent to
        // the detail request.
        orderId = getIntent().getIntExtra("orderId", 0);
    }

    @Override
    public void initData() {
        mStateView.showLoading();
        loadOrderDetail();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Called from initData, the retry button, confirmReceived and three event subscribers. Each
     * success redraws the full screen, so repeated calls are idempotent for the UI.
     */
    private void loadOrderDetail() {
        HttpHelper.getApi()
                .getOrderDetailById(orderId)
                .compose(RxSchedulers.<OrderDetailResult>io2Main(this))
                .subscribe(new BaseObserver<OrderDetailResult>() {
                    @Override
                    public void onSuccess(OrderDetailResult bean) {
                        // Assigned before showData because showData and every handler read the
                        // field, not the callback argument.
                        orderDetailResult = bean;
                        showData();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The base handling runs first, then the retry view replaces whatever is
                        // shown.
                        super.onFailure(code, msg);
                        mStateView.showRetry();
                    }
                });
    }

    /**
     * Both switches key on the same order status. The first fills the status header and time rows;
     * the second clears every action button, then shows only those valid for that status. Statuses
     * 0 and 1 hide rows as GONE here, and the rows are set visible again before the first switch.
     */
    private void showData() {
        // A response without an order is treated like a failed request, so the user gets the retry
        // view instead of an empty page.
        if (orderDetailResult == null || orderDetailResult.getOrder() == null) {
            mStateView.showRetry();
            return;
        }
        mStateView.showContent();
        final OrderDetail orderDetail = orderDetailResult.getOrder();
        tvRecdName.setText(orderDetail.getReceivename());
        tvRecdAddress.setText(orderDetail.getReceiveaddress());
        tvRecdPhone.setText(orderDetail.getReceivetel());
        // Total and actual price go through Utils.fmtDprice. The freight and coupon values below
        // are appended to the currency prefix as they are.
        String totalPriceStr = "¥ " + Utils.fmtDprice(orderDetail.getTotalprice());
        tvTotalFee.setText(totalPriceStr);
        // Any receive type other than 1 is shown as same-city pickup.
        tvReceivedType.setText(orderDetail.getRecevicetype() == 1 ? "快递" : "同城自取");
        tvTransferFee.setText("¥ " + orderDetail.getTransfee());//配送运费
        tvShopCoupons.setText("-¥ " + orderDetail.getCouponprice());
        String orderTotalFee = "¥ " + Utils.fmtDprice(orderDetail.getActualprice());
        tvOrderTotalFee.setText(Utils.setTextViewSomeSize(mContext, orderTotalFee, "¥", 10));
        tvOrderNo.setText(orderDetail.getOrdernum());
        tvCreateTime.setText(TimesUtils.getTime(orderDetail.getL_t0()));
        // For example, after a successful payment the reload moves status 0 to 2. lyPay and
        // lyPayTime, hidden on the first draw, become visible here, and case 2 then hides only
        // lyPostTime again.
        lyPay.setVisibility(View.VISIBLE);
        lyPayTime.setVisibility(View.VISIBLE);
        lyPostTime.setVisibility(View.VISIBLE);
        // Statuses 4, 5 and 6 share the "trade succeeded" header. Any status not listed keeps the
        // icon and text from a previous draw, because default does nothing.
        switch (orderDetail.getOrderstatus()) {
            case 0:
                ivStatusImg.setImageResource(R.drawable.ic_od_wait_pay);
                tvStatus.setText("等待买家付款");
                lyPay.setVisibility(View.GONE);
                lyPostTime.setVisibility(View.GONE);
                lyPayTime.setVisibility(View.GONE);
                tvCreateTime.setText(TimesUtils.getTime(orderDetail.getL_t0()));
                break;
            case 2:
                ivStatusImg.setImageResource(R.drawable.ic_od_wait_post);
                tvStatus.setText("等待卖家发货");
                lyPostTime.setVisibility(View.GONE);
                tvCreateTime.setText(TimesUtils.getTime(orderDetail.getL_t0()));
                tvPayTime.setText(TimesUtils.getTime(orderDetail.getL_t2()));
                break;
            case 3:
                ivStatusImg.setImageResource(R.drawable.ic_od_posting);
                tvStatus.setText("卖家已发货");
                tvCreateTime.setText(TimesUtils.getTime(orderDetail.getL_t0()));
                tvPayTime.setText(TimesUtils.getTime(orderDetail.getL_t2()));
                tvPostTime.setText(TimesUtils.getTime(orderDetail.getL_t3()));
                break;
            case 4:
            case 6:
            case 5:
                ivStatusImg.setImageResource(R.drawable.ic_od_received);
                tvStatus.setText("交易成功");
                tvCreateTime.setText(TimesUtils.getTime(orderDetail.getL_t0()));
                tvPayTime.setText(TimesUtils.getTime(orderDetail.getL_t2()));
                tvPostTime.setText(TimesUtils.getTime(orderDetail.getL_t3()));
                break;
            case 1://待成团
                ivStatusImg.setImageResource(R.drawable.ic_od_wait_group);
                tvStatus.setText("待成团");
                tvCreateTime.setText(TimesUtils.getTime(orderDetail.getL_t0()));
                tvPayTime.setText(TimesUtils.getTime(orderDetail.getL_t2()));
                lyPostTime.setVisibility(View.GONE);
                break;
            case 7:
                ivStatusImg.setImageResource(R.drawable.ic_od_close);
                tvStatus.setText("订单已关闭");
                tvCreateTime.setText(TimesUtils.getTime(orderDetail.getL_t0()));
                tvPayTime.setText(TimesUtils.getTime(orderDetail.getL_t2()));
                tvPostTime.setText(TimesUtils.getTime(orderDetail.getL_t3()));
                break;
            default:
                break;
        }
        // Clears all nine action buttons so that none shown for an earlier status survives a
        // reload.
        hiddenAllButton();
        // Statuses 1 and 4 fall through to no buttons. Status 7 overwrites the header text set
        // above, and status 6 differs from 5 only by also offering logistics.
        switch (orderDetail.getOrderstatus()) {
            case 0:
                ivStatusImg.setImageResource(R.drawable.ic_od_wait_pay);
                tvStatus.setText("等待买家付款");
                lyPay.setVisibility(View.GONE);
                lyPostTime.setVisibility(View.GONE);
                lyPayTime.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivStatusImg.setImageResource(R.drawable.ic_od_wait_post);
                tvStatus.setText("等待卖家发货");
                lyPostTime.setVisibility(View.GONE);
                tvPayTime.setText(TimesUtils.getTime(orderDetail.getL_t2()));
                tvAlertDeliver.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivStatusImg.setImageResource(R.drawable.ic_od_posting);
                tvStatus.setText("卖家已发货");
                tvPayTime.setText(TimesUtils.getTime(orderDetail.getL_t2()));
                tvPostTime.setText(TimesUtils.getTime(orderDetail.getL_t3()));

                tvGetLogistics.setVisibility(View.VISIBLE);
                tvLongerLogistics.setVisibility(View.VISIBLE);
                tvConfirmOrder.setVisibility(View.VISIBLE);
                break;
            case 7:
                tvStatus.setText("交易关闭");
                tvDeleteOrder.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvStatus.setText("交易成功");
                tvEvaluation.setVisibility(View.VISIBLE);
                break;
            case 6:
                tvStatus.setText("交易成功");
                tvGetLogistics.setVisibility(View.VISIBLE);
                tvEvaluation.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        tvPayType.setText(orderDetail.getPaytype());
        tvPayAccount.setText(orderDetail.getPayBuyerId());
        // Loaded on every redraw, so a reload fetches the store logo again.
        ImageLoader.getInstance().load(orderDetail.getStore_logo()).centerInside().crossFade().into(ivShopCover);
        tvShopName.setText(orderDetail.getStore_name());

        // A new layout manager and adapter are created on every redraw instead of updating the
        // existing adapter's data.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        orderDetailAdapter = new OrderDetailAdapter(mContext, orderDetailResult.getOrderSkus(), orderDetail.getOrderstatus(), 1);
        orderDetailAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Looks the row up in the adapter's own data list. A null entry does nothing
                // instead of opening a goods page.
                CartInfo.SkusBean skusBean = orderDetailAdapter.getDatas().get(position);
                if (skusBean == null) return;
                GoodsDetailActivity.go(mContext, skusBean.getGoods_id());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        recyclerView.setAdapter(orderDetailAdapter);


        // Order type 3 marks a group-buy order. Its member row appears only when the group list
        // has at least one entry.
        if (orderDetailResult.getOrder().getOrder_type() == 3) {//处于拼团中
            lyTogether.setVisibility(View.VISIBLE);
            //处理参团用户
            if (orderDetailResult.getGroup() == null || orderDetailResult.getGroup().size() <= 0) {
                lyTogether.setVisibility(View.GONE);
                // The return only ends showData early, because nothing follows the group block.
                return;
            }
            lyTogether.setVisibility(View.VISIBLE);
            LinearLayoutManager ms = new LinearLayoutManager(this);
            ms.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvTogether.setLayoutManager(ms);
            // The member list scrolls horizontally using the layout manager set just above.
            OrderDetailTogetherGroupAdapter togetherGroupAdapter = new OrderDetailTogetherGroupAdapter(mContext, orderDetailResult.getGroup(), 4, false);
            rvTogether.setAdapter(togetherGroupAdapter);
        } else {
            lyTogether.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a dialog with the full group member list and returns quietly when there are no
     * members. The raw cast means the list returned by getGroup() must be an ArrayList at runtime.
     */
    void togetherD() {
        if (orderDetailResult.getGroup() == null || orderDetailResult.getGroup().size() <= 0)
            return;
        TogetherDetailDialogFragment fragment = new TogetherDetailDialogFragment();
        Bundle bundle = new Bundle();
        // The list is passed as parcelables under "list", the key the dialog is given.
        bundle.putParcelableArrayList("list", (ArrayList) orderDetailResult.getGroup());
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "togetherDetail");
    }

    /**
     * Covers the same nine button ids that operOrderClick is bound to, so each action starts
     * hidden and the status switch opts buttons back in.
     */
    private void hiddenAllButton() {
        tvCancelOrder.setVisibility(View.GONE);
        tvPay.setVisibility(View.GONE);
        tvAlertDeliver.setVisibility(View.GONE);
        tvGetLogistics.setVisibility(View.GONE);
        tvLongerLogistics.setVisibility(View.GONE);
        tvAppendEvaluation.setVisibility(View.GONE);
        tvDeleteOrder.setVisibility(View.GONE);
        tvConfirmOrder.setVisibility(View.GONE);
        tvEvaluation.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_copy)
    void copy() {
        if (orderDetailResult == null || orderDetailResult.getOrder() == null)
            return;
        Utils.copyToBoard(mContext, orderDetailResult.getOrder().getOrdernum());
        ToUtils.show("已复制到粘贴板");
    }

    @OnClick(R.id.ll_shop)
    void toShop() {
        if (orderDetailResult == null || orderDetailResult.getOrder() == null)
            return;
        ShopDetailActivity.go(mContext, orderDetailResult.getOrder().getStore_id());
    }

    @OnClick(R.id.tv_call_service)
    void callService() {
        Intent intent = new Intent(OrderDetailActivity.this, ServiceActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_call_shop)
    void callPhone() {
        if (orderDetailResult == null || orderDetailResult.getOrder() == null) {
            return;
        }
        String tel = orderDetailResult.getOrder().getTel();
        if (TextUtils.isEmpty(tel)) {
            ToUtils.show("暂无电话联系方式");
            return;
        }
        Utils.callPhone(mContext, tel);
    }

    @OnClick({R.id.tv_alert_deliver, R.id.tv_get_logistics, R.id.tv_longer_logistics, R.id.tv_append_evaluation, R.id.tv_evaluation, R.id.tv_delete_order, R.id.tv_confirm_order, R.id.tv_pay, R.id.tv_cancel_order})
    void operOrderClick(View view) {
        switch (view.getId()) {
            case R.id.tv_alert_deliver://提醒发货
                // Only shows a local toast; no request is made.
                ToUtils.show("已提醒店家发货");
                break;
            case R.id.tv_get_logistics://查看物流
                // Uses the intent's orderId, whereas getLogisticsMsg reads the id from the loaded
                // order.
                LogisticsMsgActivity.go(mContext, orderId);
                break;
            case R.id.tv_longer_logistics://延长收货
                longerOrder(orderId);
                break;
            case R.id.tv_evaluation://评价
                toEvaluation();
                break;
            case R.id.tv_delete_order://删除订单
                DialogUtils.showAlert(mContext, "确认删除订单?", new DialogUtils.SingleDialogListener() {
                    @Override
                    public void rightPress(DialogInterface dialog) {
                        deleteOrder(orderId);
                    }
                });
                break;
            case R.id.tv_confirm_order://确认收货
                confirmReceived(orderId);
                break;
            case R.id.tv_pay://立即付款
                choosePay();
                break;
            case R.id.tv_cancel_order://取消订单
                DialogUtils.showCancelOrderCause(mContext, new DialogUtils.ChooseCauseDialogListener() {
                    @Override
                    public void chooseCause(String reason) {
                        cancelOrder(orderId, reason);
                    }
                });
                break;
        }
    }

    /**
     * Hands the payable amount (actualprice, not totalprice) and the order number to the payment
     * dialog. The "from" value tells the dialog which caller opened it. A later
     * PayOrderResultEvent that reports success reloads this screen.
     */
    private void choosePay() {
        if (orderDetailResult == null || orderDetailResult.getOrder() == null)
            return;
        ChoosePayTypeDialogFragment fragment = new ChoosePayTypeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("totalFee", orderDetailResult.getOrder().getActualprice());
        bundle.putString("orderNo", orderDetailResult.getOrder().getOrdernum());
        bundle.putString("from", "fromList");
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "choosePayAtDetail");
    }

    private void getLogisticsMsg() {
        if (orderDetailResult == null || orderDetailResult.getOrder() == null)
            return;
        LogisticsMsgActivity.go(mContext, orderDetailResult.getOrder().getId());
    }

    /**
     * Sends every SKU of the order together with the order and store ids to the evaluation screen.
     */
    private void toEvaluation() {
        if (orderDetailResult == null || orderDetailResult.getOrder() == null)
            return;
        OrderEvaluationActivity.go(mContext, orderDetailResult.getOrderSkus(), orderId, orderDetailResult.getOrder().getStore_id());
    }


    /**
     * ProgressObserver is built with the context and only onSuccess is overridden, so failures get
     * the observer's default handling. On success the screen closes and order lists are told to
     * refresh.
     */
    private void cancelOrder(int orderId, String reason) {
        HttpHelper.getApi()
                .cancelOrder(orderId, reason)
                .compose(RxSchedulers.<Empty>io2Main(this))
                .subscribe(new ProgressObserver<Empty>(mContext) {
                    @Override
                    public void onSuccess(Empty bean) {
                        ToUtils.show("取消订单成功");
                        finish();
                        EventBus.getDefault().post(new RefreshLazyOrderListEvent());
                    }
                });
    }

    /**
     * Same flow as cancelOrder: server call, toast, close the screen, then notify order lists.
     */
    private void deleteOrder(int orderId) {
        HttpHelper.getApi()
                .deleteOrder(orderId)
                .compose(RxSchedulers.<Empty>io2Main(this))
                .subscribe(new ProgressObserver<Empty>(mContext) {
                    @Override
                    public void onSuccess(Empty bean) {
                        ToUtils.show("删除订单成功");
                        finish();
                        EventBus.getDefault().post(new RefreshLazyOrderListEvent());
                    }
                });
    }

    /**
     * The only action that neither closes nor reloads this screen. The button stays visible and
     * the shown times are not refreshed.
     */
    private void longerOrder(int orderId) {
        HttpHelper.getApi()
                .longerOrderReceiveTime(orderId)
                .compose(RxSchedulers.<Empty>io2Main(this))
                .subscribe(new ProgressObserver<Empty>(mContext) {
                    @Override
                    public void onSuccess(Empty bean) {
                        ToUtils.show("已延长收货时间");
                        EventBus.getDefault().post(new RefreshLazyOrderListEvent());
                    }
                });
    }

    /**
     * Reloads instead of closing, so the screen redraws with the server's new status and its
     * buttons.
     */
    private void confirmReceived(int orderId) {
        HttpHelper.getApi()
                .confirmReceived(orderId)
                .compose(RxSchedulers.<Empty>io2Main(this))
                .subscribe(new ProgressObserver<Empty>(mContext) {
                    @Override
                    public void onSuccess(Empty bean) {
                        ToUtils.show("确认收货成功");
                        loadOrderDetail();
                        EventBus.getDefault().post(new RefreshLazyOrderListEvent());
                    }
                });
    }

    /**
     * True only when exactly one SKU still has after-sale status 0. For example, with three SKUs
     * of which two are already in after-sale, the count is 1 and the result is true; with two SKUs
     * still at 0 it is false. Before any load it is false.
     */
    private boolean isLastReturnSku() {
        int count = 0;
        if (orderDetailResult != null) {
            for (CartInfo.SkusBean skusBean : orderDetailResult.getOrderSkus()) {
                if (skusBean.getI_aftersale_status() == 0) {
                    count++;
                }
            }
            if (count == 1)
                return true;
            else
                return false;
        }
        return false;
    }

    @Subscribe
    public void goReturnPage(GoReturnGoodsPageEvent event) {
        CartInfo.SkusBean skusBean = event.getSkusBean();
        if (orderDetailResult == null || orderDetailResult.getOrder() == null)
            return;
        OrderDetail orderDetail = orderDetailResult.getOrder();
        int orderStatus = orderDetailResult.getOrder().getOrderstatus();
        // When this is the last SKU without after-sale, the refund can include freight. For
        // example, if the tapped SKU is that one (status 0), transfee is passed; if the tapped SKU
        // is one already in after-sale, 0 is passed.
        if (isLastReturnSku()) {//如果是最后一个售后的商品则需要把运费算上
            int transferFee = skusBean.getI_aftersale_status() == 0 ? orderDetailResult.getOrder().getTransfee() : 0;
            ChooseAfterSaleActivity.go(mContext, skusBean, transferFee, orderId, orderStatus, orderDetail);
        } else {
            ChooseAfterSaleActivity.go(mContext, skusBean, 0, orderId, orderStatus, orderDetail);
        }
    }

    @Subscribe
    public void goAfterSaleDetail(GoAfterSaleDetailEvent event) {
        AfterSaleDetailActivity.go(mContext, event.getBean(), orderId);
    }

    @Subscribe
    public void onRefundSuccEvent(RefundSuccessEvent refundSuccessEvent) {
        loadOrderDetail();
    }

    @Subscribe
    public void payResultEvent(PayOrderResultEvent payOrderResultEvent) {
        if (payOrderResultEvent.isPaySuccess())
            loadOrderDetail();
    }

    @Subscribe
    public void inputCourier(InputCourierNoEvent inputCourierNoEvent) {
        loadOrderDetail();
    }
}
