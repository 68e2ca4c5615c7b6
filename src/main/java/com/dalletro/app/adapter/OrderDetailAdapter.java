/*
 * Binds each CartInfo.SkusBean of an order to a goods row with image, name, feature text,
 * quantity, price and an after-sale button. The order status and saleType are fixed when the
 * adapter is built and apply to every row. Each item's own after-sale status decides, together
 * with them, whether the button shows and which label it carries. Clicking the button posts an
 * EventBus event, a GoReturnGoodsPageEvent when no after-sale exists yet and a
 * GoAfterSaleDetailEvent otherwise, so a subscriber elsewhere handles navigation.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.event.GoAfterSaleDetailEvent;
import com.dalletro.app.event.GoReturnGoodsPageEvent;
import com.dalletro.app.model.CartInfo;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailAdapter extends CommonAdapter<CartInfo.SkusBean> {

    /**
     * Read in convert's switch, where 1 and 2 share a branch, 3 and 4 share a branch, and every
     * other value takes the default branch.
     */
    private int orderStatus;

    /**
     * Only the value 4 matters: it hides the button for order status 1 or 2 and changes the label
     * from 退换 to 换货 for status 3 or 4.
     */
    private int saleType;

    public OrderDetailAdapter(Context context, List<CartInfo.SkusBean> data, int orderStatus, int saleType) {
        super(context, R.layout.adapter_order_detail_goods_item, data);
        this.orderStatus = orderStatus;
        this.saleType = saleType;
    }

    @Override
    protected void convert(ViewHolder holder, CartInfo.SkusBean bean, int position) {
        // 图片信息
        ImageView imageView = holder.getView(R.id.iv_child_image);
        ImageLoader.getInstance().load(bean.getV_img_url()).centerInside().into(imageView);
        holder.setText(R.id.tv_child_name, bean.getV_name())
                .setText(R.id.tv_child_params, bean.getV_feature_value())
                .setText(R.id.tv_child_count, "x " + bean.getI_num());
        // 商品单价
        TextView priceView = holder.getView(R.id.tv_child_price);
        // The price is shown with a leading ¥, and that marker and the value 10 go to
        // Utils.setTextViewSomeSize to style the currency part of the text.
        priceView.setText(Utils.setTextViewSomeSize(mContext,
                "¥" + bean.getN_price(), "¥", 10));
        // 申请售后按钮
        TextView refundView = holder.getView(R.id.tv_refund);
        // In every branch, 0 means no after-sale has been requested; any other value shows the
        // item's text status from getV_aftersale_status instead of a fixed label.
        int aftersaleStatus = bean.getI_aftersale_status();
        String status = bean.getV_aftersale_status();

        // 根据订单状态进行显示
        switch (orderStatus) {
            // Example: orderStatus 2, saleType 1 and aftersaleStatus 0 give a visible button
            // labelled 退款; the same item with saleType 4 has no button.
            case 1:
            case 2:
                if (saleType == 4) {
                    // saleType 为 4 时隐藏该按钮
                    refundView.setVisibility(View.GONE);
                } else {
                    refundView.setVisibility(View.VISIBLE);
                    // 未申请售后
                    if (aftersaleStatus == 0) {
                        refundView.setText("退款");
                    } else {
                        // 已申请售后时显示售后状态
                        refundView.setText(status);
                    }
                }
                break;

            case 3:
            case 4:
                // For these statuses the button is always visible, whatever the saleType.
                refundView.setVisibility(View.VISIBLE);
                // saleType 为 4 时显示换货
                if (saleType == 4) {
                    if (aftersaleStatus == 0) {
                        refundView.setText("换货");
                    } else {
                        // 已申请售后时显示售后状态
                        refundView.setText(status);
                    }
                } else {
                    // 未申请售后
                    if (aftersaleStatus == 0) {
                        refundView.setText("退换");
                    } else {
                        // 已申请售后时显示售后状态
                        refundView.setText(status);
                    }
                }
                break;

            default:
                // 如果没申请售后都隐藏
                if (aftersaleStatus == 0) {
                    // For any other order status, the button appears only to show an existing
                    // after-sale status.
                    refundView.setVisibility(View.GONE);
                } else {
                    refundView.setVisibility(View.VISIBLE);
                    refundView.setText(status);
                }
                break;
        }

        // A listener is set on every bind because rows are recycled, so a reused button never
        // posts an event for the item it showed before. The listener is also set when the button
        // is hidden.
        if (aftersaleStatus == 0) {
            refundView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new GoReturnGoodsPageEvent(bean));
                }
            });
        } else {
            refundView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转售后详情页面
                    EventBus.getDefault().post(new GoAfterSaleDetailEvent(bean));
                }
            });
        }
    }
}
