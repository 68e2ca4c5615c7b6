/*
 * Lists a shop's coupons, showing the face value with a resized currency sign and the spend
 * threshold as "满 X 可用". Tapping a row's use button only posts ReceiveShopCouponsEvent with the
 * coupon id on the default EventBus. Claiming the coupon and any list update happen in whatever
 * subscribes.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.event.ReceiveShopCouponsEvent;
import com.dalletro.app.model.GoodsCoupon;
import com.dalletro.app.utils.Utils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopDetailHomeCouponsAdapter extends CommonAdapter<GoodsCoupon> {

    public ShopDetailHomeCouponsAdapter(Context context, List<GoodsCoupon> datas) {
        super(context, R.layout.adapter_vlayout_shop_coupons_item, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final GoodsCoupon bean, int position) {
        // A face value of 10 shows as "¥ 10", with "¥" handed to setTextViewSomeSize together with
        // size 11.
        String couponFee = "¥ " + bean.getCouponfacevalue();
        TextView tvCouponFee = holder.getView(R.id.tv_coupons_fee);
        tvCouponFee.setText(Utils.setTextViewSomeSize(mContext, couponFee, "¥", 11));
        holder.setText(R.id.tv_coupons_condition, "满" + bean.getConditions() + "可用");
        holder.setOnClickListener(R.id.tv_use, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ReceiveShopCouponsEvent(bean.getId()));
            }
        });
    }
}
