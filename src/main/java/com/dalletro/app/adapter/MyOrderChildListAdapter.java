/*
 * Binds the goods (SKU) rows inside one order: image, name, feature text, quantity, price and an
 * optional after-sale label. The parent order adapter builds one of these for each order it binds
 * and passes that order's type and points value in, so every row of one nested list shares those
 * two settings. addDatas and setDatas change the list and refresh all rows.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.model.CartInfo;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表子列表适配器类
 */
public class MyOrderChildListAdapter extends CommonAdapter<CartInfo.SkusBean> {

    /**
     * Order type from the parent order; only the value 4 changes how the price is shown.
     */
    private int saleType;
    /**
     * Points for one unit, shown next to the price when saleType is 4.
     */
    private int needIntegral;

    public MyOrderChildListAdapter(Context context, List<CartInfo.SkusBean> list, int saleType, int needIntegral) {
        super(context, R.layout.adapter_my_order_list_child, list);
        this.saleType = saleType;
        this.needIntegral = needIntegral;
    }

    @Override
    protected void convert(ViewHolder holder, CartInfo.SkusBean item, int position) {
        ImageView ivImage = holder.getView(R.id.iv_child_image);
        ImageLoader.getInstance().load(item.getV_img_url())
                .centerCrop()
                .crossFade()
                .into(ivImage);

        holder.setText(R.id.tv_child_name, item.getV_name())
                .setText(R.id.tv_child_params, item.getV_feature_value())
                .setText(R.id.tv_child_count, "x " + item.getI_num());

        //价格
        String symbol = "¥ ";
        String price = symbol + Utils.fmtDprice(item.getN_price());
        //兑换商品
        if (saleType == 4 && needIntegral > 0) {
            price += (" + " + needIntegral + "积分");
        }

        TextView tvChildPrice = holder.getView(R.id.tv_child_price);
        tvChildPrice.setText(Utils.setTextViewSomeSize(mContext, price, "¥", 10));

        TextView tvAfter = holder.getView(R.id.tv_after_sales_status);
        // The label is hidden again when the status is 0 or less, so a recycled row never keeps
        // the after-sale text of an earlier item.
        if (item.getI_aftersale_status() > 0) {
            tvAfter.setVisibility(View.VISIBLE);
            tvAfter.setText(item.getV_aftersale_status());
        } else {
            tvAfter.setVisibility(View.GONE);
        }
    }

    /**
     * 添加数据
     *
     * @param tempDatas
     */
    public void addDatas(List<CartInfo.SkusBean> tempDatas) {
        getDatas().addAll(tempDatas);
        notifyDataSetChanged();
    }

    /**
     * Null is handled as an empty list, which clears the rows.
     */
    public void setDatas(List<CartInfo.SkusBean> tempDatas) {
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
}
