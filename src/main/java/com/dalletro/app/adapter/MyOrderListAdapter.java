/*
 * Lists the user's orders. Each row shows the store, a status label, the action buttons that fit
 * the status, a total line and a nested list of the order's goods built with
 * MyOrderChildListAdapter. Button taps pass through OrderOpClickListener. Most actions go to the
 * OrderChildItemClickListener that the screen registers with setOrderChildItemClickListener, and
 * that listener can be set at any time because it is read only when a click happens. A tap on any
 * goods row reports the whole parent order.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.model.MyOrder;
import com.dalletro.app.ui.activity.ShopDetailActivity;
import com.dalletro.app.ui.order.OrderEvaluationActivity;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表适配器类
 */
public class MyOrderListAdapter extends CommonAdapter<MyOrder> {

    /**
     * May be null. Every callback site checks it, so without a listener those taps do nothing.
     */
    private OrderChildItemClickListener orderChildItemClickListener;
    private int saleType;

    public MyOrderListAdapter(Context context, List<MyOrder> list, int saleType) {
        super(context, R.layout.adapter_my_order_list, list);
        this.saleType = saleType;
    }

    @Override
    protected void convert(ViewHolder holder, final MyOrder item, int position) {
        ImageView ivShopCover = holder.getView(R.id.iv_shop_cover);
        ImageLoader.getInstance().load(item.getStore_logo())
                .error(R.drawable.ic_home_menu_default)
                .crossFade()
                .centerInside()
                .into(ivShopCover);

        // Tapping the store name opens that store's detail page by store id.
        holder.setText(R.id.tv_shop_name, item.getStore_name())
                .setOnClickListener(R.id.tv_shop_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShopDetailActivity.go(mContext, item.getStore_id());
                    }
                });


        //订单状态
        int status = item.getOrderstatus();

        TextView tvStatus = holder.getView(R.id.tv_order_status);
        tvStatus.setText(item.getOrderstatus_name());

        // All eight buttons are hidden first because row views are recycled. Without this, buttons
        // shown for an earlier order's status would stay visible here.
        TextView tvCancel = holder.setVisible(R.id.tv_cancel_order, false).getView(R.id.tv_cancel_order);
        TextView tvAlert = holder.setVisible(R.id.tv_alert_deliver, false).getView(R.id.tv_alert_deliver);
        TextView tvLogistics = holder.setVisible(R.id.tv_get_logistics, false).getView(R.id.tv_get_logistics);
        TextView tvLonger = holder.setVisible(R.id.tv_longer_logistics, false).getView(R.id.tv_longer_logistics);
        TextView tvDelete = holder.setVisible(R.id.tv_delete_order, false).getView(R.id.tv_delete_order);
        TextView tvConfirm = holder.setVisible(R.id.tv_confirm_order, false).getView(R.id.tv_confirm_order);
        TextView tvEvaluation = holder.setVisible(R.id.tv_evaluation, false).getView(R.id.tv_evaluation);
        TextView tvPay = holder.setVisible(R.id.tv_pay, false).getView(R.id.tv_pay);

        // New listeners are made on every bind so each one holds the order now in this row; a
        // listener kept from an older bind would act on the wrong order.
        tvCancel.setOnClickListener(new OrderOpClickListener(item));
        tvAlert.setOnClickListener(new OrderOpClickListener(item));
        tvLogistics.setOnClickListener(new OrderOpClickListener(item));
        tvLonger.setOnClickListener(new OrderOpClickListener(item));
        tvDelete.setOnClickListener(new OrderOpClickListener(item));
        tvConfirm.setOnClickListener(new OrderOpClickListener(item));
        tvEvaluation.setOnClickListener(new OrderOpClickListener(item));
        tvPay.setOnClickListener(new OrderOpClickListener(item));

        // Example: status 3 shows logistics, extend receipt and confirm receipt. Status 1, 4 or
        // any code not listed shows no buttons.
        switch (status) {
            case 0:
                //取消订单、支付
                tvCancel.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                break;
            case 2:
                //提醒发货
                tvAlert.setVisibility(View.VISIBLE);
                break;
            case 3:
                //物流、延长收货、确认收货
                tvLogistics.setVisibility(View.VISIBLE);
                tvLonger.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.VISIBLE);
                break;
            case 5:
                //评价
                tvEvaluation.setVisibility(View.VISIBLE);
                break;
            case 6:
                //物流
                tvLogistics.setVisibility(View.VISIBLE);
                break;
            case 7:
                //删除
                tvDelete.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        //共 10件商品 合计： ￥777.00
        holder.setText(R.id.tv_child_total_count, "共 " + item.getI_num_sum() + " 件商品 合计：");

        TextView tvTotalPrice = holder.getView(R.id.tv_child_total_price);

        String symbol = "¥ ";
        String price = symbol + Utils.fmtDprice(item.getActualprice());

        //兑换商品
        if (4 == item.getOrder_type()) {
            if (item.getI_score() > 0) {
                price += (" + " + (item.getI_score() * item.getI_num_sum()) + "积分");
            }
        }

        tvTotalPrice.setText(Utils.setTextViewSomeSize(mContext, price, "¥", 10));

        RecyclerView recyclerView = holder.getView(R.id.recyclerView_child);

        // The layout manager and child adapter are rebuilt on each bind, so the nested list always
        // shows this order's goods after recycling.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The order type and the per-unit score are passed as saleType and needIntegral, so each
        // goods row shows the unit points while the total line above shows them multiplied by the
        // piece count.
        MyOrderChildListAdapter adapter = new MyOrderChildListAdapter(mContext, item.getChildOrder(), item.getOrder_type(), item.getI_score());

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (orderChildItemClickListener != null) {
                    orderChildItemClickListener.orderItemClick(item);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * 设置操作列表子项监听
     *
     * @param orderChildItemClickListener
     */
    public void setOrderChildItemClickListener(OrderChildItemClickListener orderChildItemClickListener) {
        this.orderChildItemClickListener = orderChildItemClickListener;
    }

    /**
     * Picks the action from the id of the tapped view, so each button must keep the id it is
     * matched against here. The deliver reminder only shows a toast, and evaluation opens
     * OrderEvaluationActivity with the order's goods, id and store id; both of these work without
     * a registered listener.
     */
    class OrderOpClickListener implements View.OnClickListener {

        private MyOrder order;

        public OrderOpClickListener(MyOrder order) {
            this.order = order;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel_order:
                    //取消订单
                    if (orderChildItemClickListener != null) {
                        orderChildItemClickListener.cancelOrderClick(order);
                    }
                    break;
                case R.id.tv_alert_deliver:
                    //提醒发货
                    ToUtils.show("已提醒店家发货");
                    break;
                case R.id.tv_delete_order:
                    //删除订单
                    if (orderChildItemClickListener != null) {
                        orderChildItemClickListener.deleteOrderClick(order);
                    }
                    break;
                case R.id.tv_get_logistics:
                    //查看物流
                    if (orderChildItemClickListener != null) {
                        orderChildItemClickListener.getOrderLogistics(order);
                    }
                    break;
                case R.id.tv_confirm_order:
                    //确认收货
                    if (orderChildItemClickListener != null) {
                        orderChildItemClickListener.confirmReceivedOrder(order);
                    }
                    break;
                case R.id.tv_longer_logistics:
                    //延长收货
                    if (orderChildItemClickListener != null) {
                        orderChildItemClickListener.longerOrderClick(order);
                    }
                    break;
                case R.id.tv_evaluation:
                    //评价订单
                    OrderEvaluationActivity.go(mContext, order.getChildOrder(), order.getId(), order.getStore_id());
                    break;
                case R.id.tv_pay:
                    //支付订单
                    if (orderChildItemClickListener != null) {
                        orderChildItemClickListener.payOrderClick(order);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 添加数据
     *
     * @param tempDatas
     */
    public void addDatas(List<MyOrder> tempDatas) {
        getDatas().addAll(tempDatas);
        notifyDataSetChanged();
    }

    /**
     * A null list clears all orders.
     */
    public void setDatas(List<MyOrder> tempDatas) {
        if (tempDatas == null) {
            tempDatas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(tempDatas);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Callbacks for order actions, each given the whole MyOrder whose row was tapped.
     */
    public interface OrderChildItemClickListener {
        /**
         * 确认收货
         *
         * @param item
         */
        void confirmReceivedOrder(MyOrder item);

        /**
         * 延长收货
         *
         * @param item
         */
        void longerOrderClick(MyOrder item);

        /**
         * 删除订单
         *
         * @param item
         */
        void deleteOrderClick(MyOrder item);

        /**
         * 查看物流
         *
         * @param item
         */
        void getOrderLogistics(MyOrder item);

        /**
         * 立即支付
         *
         * @param item
         */
        void payOrderClick(MyOrder item);

        /**
         * 取消订单
         *
         * @param item
         */
        void cancelOrderClick(MyOrder item);

        /**
         * 子订单点击事件
         *
         * @param item
         */
        void orderItemClick(MyOrder item);
    }
}
