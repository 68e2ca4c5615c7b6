/*
 * Binds a list of Goods to rows of the goods-detail parameter layout. It offers helpers that
 * append to or replace the backing list, each followed by a full redraw.
 */
package com.dalletro.app.adapter;

import android.content.Context;

import com.dalletro.app.R;
import com.dalletro.app.model.Goods;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情参数适配器
 */
public class GoodsDetailParamsAdapter extends CommonAdapter<Goods> {

    public GoodsDetailParamsAdapter(Context context, List<Goods> datas) {
        super(context, R.layout.adapter_goods_detail_params, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Goods goods, int position) {
        holder.setText(R.id.tv_left, "颜色分类").setText(R.id.tv_right, "米白 肤色 浅灰 中灰 深灰 黑灰 奶灰");
    }

    /**
     * Appends without a null check and redraws all rows.
     */
    public void addDatas(List<Goods> data) {
        getDatas().addAll(data);
        notifyDataSetChanged();
    }

    public void setDatas(List<Goods> data) {
        // A null list is treated as empty, so the rows are cleared rather than failing.
        if (data == null) data = new ArrayList<>();
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

}
