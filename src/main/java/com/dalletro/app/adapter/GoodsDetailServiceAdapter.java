/*
 * Lists service entries on the goods-detail page, each with a title, a description and an icon.
 * Helpers append to or replace the list with a full redraw.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dalletro.app.R;
import com.dalletro.app.model.GoodsService;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailServiceAdapter extends CommonAdapter<GoodsService> {

    public GoodsDetailServiceAdapter(Context context, List<GoodsService> datas) {
        super(context, R.layout.adapter_goods_detail_service, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsService goodsService, int position) {
        holder.setText(R.id.tv_s_title, goodsService.getDic_id_name())
                .setText(R.id.tv_s_desc, goodsService.getMemo());
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        // The value of getDic_spell is passed to the image loader as the icon source, with a
        // fade-in and no error fallback set.
        ImageLoader.getInstance().load(goodsService.getDic_spell()).crossFade().into(iv_icon);
    }

    public void addDatas(List<GoodsService> data) {
        getDatas().addAll(data);
        notifyDataSetChanged();
    }

    public void setDatas(List<GoodsService> data) {
        // Null is treated as an empty list, so the rows are cleared.
        if (data == null) data = new ArrayList<>();
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

}
