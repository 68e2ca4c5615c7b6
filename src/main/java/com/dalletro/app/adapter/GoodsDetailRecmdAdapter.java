/*
 * Fills recommended-product cards from Goods with a photo, name, sales count and a price with a
 * currency sign. Helpers append to or replace the list.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.model.Goods;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情推荐适配器
 */
public class GoodsDetailRecmdAdapter extends CommonAdapter<Goods> {

    public GoodsDetailRecmdAdapter(Context context, List<Goods> datas) {
        super(context, R.layout.adapter_goods_detail_recommend, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final Goods goods, int position) {
        ImageView iv_goods = holder.getView(R.id.iv_goods);
        // The load falls back to the default menu image on error, crops to fill the view and fades
        // in.
        ImageLoader.getInstance().load(goods.getGoods_photo()).error(R.drawable.ic_home_menu_default).centerCrop().crossFade().into(iv_goods);
        holder.setText(R.id.tv_title, goods.getGoods_name())
                .setText(R.id.tv_count, goods.getGoods_salenum() + "人购买");
        TextView tv_price = holder.getView(R.id.tv_price);
        // The price is first formatted by Utils.fmtPrice. The whole string, the currency sign and
        // 12 then go to Utils.setTextViewSomeSize, whose result is what the view shows.
        String strPrice = "¥" + Utils.fmtPrice(String.valueOf(goods.getGoods_price()));
        tv_price.setText(Utils.setTextViewSomeSize(mContext, strPrice, "¥", 12));
    }

    public void addDatas(List<Goods> data) {
        getDatas().addAll(data);
        notifyDataSetChanged();
    }

    public void setDatas(List<Goods> data) {
        if (data == null) data = new ArrayList<>();
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
