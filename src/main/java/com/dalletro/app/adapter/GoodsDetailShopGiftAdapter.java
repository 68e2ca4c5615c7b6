/*
 * Lists gifts as a name and an "x"-prefixed count, showing each null value as an empty string.
 * Helpers append to or replace the list and redraw it.
 */
package com.dalletro.app.adapter;

import android.content.Context;

import com.dalletro.app.R;
import com.dalletro.app.model.GiftBean;
import com.dalletro.app.utils.Utils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailShopGiftAdapter extends CommonAdapter<GiftBean> {

    public GoodsDetailShopGiftAdapter(Context context, List<GiftBean> datas) {
        super(context, R.layout.adapter_goods_detail_shop_gift, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GiftBean bean, int position) {
        holder.setText(R.id.tv_GiftName, Utils.null2Empty(bean.v_giftname))
                .setText(R.id.tv_GiftNum, "x" + Utils.null2Empty(bean.i_giftnum));
    }

    /**
     * Appends without a null check, unlike setDatas, and redraws all rows.
     */
    public void addDatas(List<GiftBean> data) {
        getDatas().addAll(data);
        notifyDataSetChanged();
    }

    public void setDatas(List<GiftBean> data) {
        // Null is treated as an empty list, so the rows are cleared.
        if (data == null) data = new ArrayList<>();
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

}
