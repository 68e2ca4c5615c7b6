/*
 * Renders the SKUs of an order being confirmed: image, name, feature text, quantity and a price
 * line. The sale type and integral cost given at construction apply to every row in the same way.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.model.CartInfo;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ConfirmOrderChildAdapter extends CommonAdapter<CartInfo.SkusBean> {

    private int saleType;
    private int needIntegral;//兑换商品所需要的积分值

    public ConfirmOrderChildAdapter(Context context, List<CartInfo.SkusBean> mDatas, int saleType,int needIntegral) {
        super(context, R.layout.adapter_vlayout_confirm_order_info_child, mDatas);
        this.saleType = saleType;
        this.needIntegral = needIntegral;
    }

    @Override
    protected void convert(ViewHolder holder, CartInfo.SkusBean bean, int position) {
        ImageView ivPic = holder.getView(R.id.iv_child_image);
        ImageLoader.getInstance()
                .load(bean.getV_img_url())
                .centerInside()
                .into(ivPic);

        holder.setText(R.id.tv_child_name, bean.getV_name())
                .setText(R.id.tv_child_params, bean.getV_feature_value())
                .setText(R.id.tv_child_count, "x " + bean.getI_num());

        String priceAll = "¥ " + Utils.fmtDprice(bean.getN_price());
        // The integral part is appended only for sale type 4 with a positive integral value. For
        // example, needIntegral 100 gives "¥ <price> + 100积分". The same value is added to every
        // row whatever its count.
        if (saleType == 4 && needIntegral > 0) {//积分兑换
            priceAll += " + " + needIntegral + "积分";
        }

        TextView tvChildPrice = holder.getView(R.id.tv_child_price);
        // The whole price string, the "¥" marker and the size 10 are passed to
        // Utils.setTextViewSomeSize, which builds the styled text shown in tvChildPrice.
        tvChildPrice.setText(Utils.setTextViewSomeSize(mContext, priceAll, "¥", 10));
    }
}
