/*
 * Shows the user's coupons using the shop-coupon row layout. Each row shows the spending
 * condition, the validity period, the face value with a styled "¥", and a use button that opens
 * the coupon's store. setDatas and addDatas replace or extend the list and rebind it.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.model.GoodsCoupon;
import com.dalletro.app.ui.activity.ShopDetailActivity;
import com.dalletro.app.utils.Utils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */
public class MyCouponsAdapter extends CommonAdapter<GoodsCoupon> {

    public MyCouponsAdapter(Context context, List<GoodsCoupon> datas) {
        super(context, R.layout.adapter_goods_detail_shop_coupons, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final GoodsCoupon bean, int position) {

        // The condition reads "满", the amount, then "可用", so 100 gives "满100可用". The validity
        // shows start and end joined by "~".
        holder.setText(R.id.tv_coupons_condition, "满" + bean.getConditions() + "可用")
                .setText(R.id.tv_valid_date, bean.getStarttime() + "~" + bean.getEndtime());

        final TextView tvFee = holder.getView(R.id.tv_coupons_fee);
        String feeText = "¥" + bean.getCouponfacevalue();
        // The "¥" marker and 16 are passed to setTextViewSomeSize to build the styled face value.
        tvFee.setText(Utils.setTextViewSomeSize(mContext, feeText, "¥", 16));

        TextView tvUse = holder.getView(R.id.tv_use);
        // Text, background and colour are set on every bind, so every row shows the button in the
        // same enabled style whatever the coupon.
        tvUse.setText("立即使用");
        tvUse.setBackgroundResource(R.drawable.bg_red_border);
        tvUse.setTextColor(ContextCompat.getColor(mContext, R.color.btn_enable_color));

        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store id comes from the coupon bound to this row, so ShopDetailActivity
                // opens on that coupon's id_store.
                ShopDetailActivity.go(mContext, bean.getId_store());
            }
        });
    }

    public void addDatas(List<GoodsCoupon> addDatas) {
        getDatas().addAll(addDatas);
        notifyDataSetChanged();
    }

    public void setDatas(List<GoodsCoupon> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }
}
