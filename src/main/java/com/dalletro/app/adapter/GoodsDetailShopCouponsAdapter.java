/*
 * Shows a shop's coupons with their spending threshold, validity range and face value. Each row's
 * button switches between claim and use styles according to the received flag. Taps on the button
 * pass the coupon to an optional ObtainCouponsListener, which receives it whichever label the
 * button shows.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.model.GoodsCoupon;
import com.dalletro.app.utils.Utils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailShopCouponsAdapter extends CommonAdapter<GoodsCoupon> {
    /**
     * Read at tap time, so it can be set before or after rows are bound; while it is null, taps do
     * nothing.
     */
    private ObtainCouponsListener obtainCouponsListener;

    public void setObtainCouponsListener(ObtainCouponsListener obtainCouponsListener) {
        this.obtainCouponsListener = obtainCouponsListener;
    }

    public GoodsDetailShopCouponsAdapter(Context context, List<GoodsCoupon> datas) {
        super(context, R.layout.adapter_goods_detail_shop_coupons, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final GoodsCoupon bean, int position) {
        holder.setText(R.id.tv_coupons_condition, "满" + bean.getConditions() + "可用")
                .setText(R.id.tv_valid_date, bean.getStarttime() + "~" + bean.getEndtime());
        TextView tv_coupons_fee = holder.getView(R.id.tv_coupons_fee);
        String fee = "¥" + bean.getCouponfacevalue();
        // The fee string, the currency sign and 16 go to Utils.setTextViewSomeSize, whose result
        // is what the fee view shows.
        tv_coupons_fee.setText(Utils.setTextViewSomeSize(mContext, fee, "¥", 16));
        ImageView iv_is_get = holder.getView(R.id.iv_is_get);
        TextView tv_use = holder.getView(R.id.tv_use);
        // Only 0 counts as not yet received: the button reads "领取" on a solid background and the
        // badge is hidden. Any other value shows "立即使用", the bordered style and the badge. Both
        // branches set every property, so recycled rows stay consistent.
        if (bean.getReceived() == 0) {
            tv_use.setText("领取");
            tv_use.setBackgroundResource(R.drawable.bg_red);
            tv_use.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            iv_is_get.setVisibility(View.GONE);
        } else {
            tv_use.setText("立即使用");
            tv_use.setBackgroundResource(R.drawable.bg_red_border);
            tv_use.setTextColor(ContextCompat.getColor(mContext, R.color.btn_enable_color));
            iv_is_get.setVisibility(View.VISIBLE);
        }
        tv_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (obtainCouponsListener != null)
                    obtainCouponsListener.getCoupons(bean);
            }
        });
    }

    public void addDatas(List<GoodsCoupon> data) {
        getDatas().addAll(data);
        notifyDataSetChanged();
    }

    public void setDatas(List<GoodsCoupon> data) {
        if (data == null) data = new ArrayList<>();
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Callback for the button. The same method is called whether the row shows claim or use, so an
     * implementation has to check getReceived itself to tell them apart.
     */
    public interface ObtainCouponsListener {
        void getCoupons(GoodsCoupon goodsCoupon);
    }
}
