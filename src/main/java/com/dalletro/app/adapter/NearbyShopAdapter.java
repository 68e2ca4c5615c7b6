/*
 * Shows nearby stores: logo, name, distance, address and score, with the score shown both as text
 * and as stars in a RatingBar. addDatas appends and setDatas replaces the list, and each then
 * refreshes every row.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.dalletro.app.R;
import com.dalletro.app.model.ShopDetail;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页附近商家 适配器类
 */
public class NearbyShopAdapter extends CommonAdapter<ShopDetail> {

    public NearbyShopAdapter(Context context, List<ShopDetail> list) {
        super(context, R.layout.adapter_nearby_shop, list);
    }

    @Override
    protected void convert(ViewHolder holder, ShopDetail item, int position) {
        ImageView ivShop = holder.getView(R.id.iv_shop);
        // If the logo fails to load, ic_home_menu_default is shown, fitted inside the view.
        ImageLoader.getInstance().load(item.getStore_logo())
                .error(R.drawable.ic_home_menu_default)
                .centerInside()
                .crossFade()
                .into(ivShop);

        // Distance is printed as the raw value followed by "m", e.g. 350 gives "350m"; no unit
        // conversion is done.
        holder.setText(R.id.tv_title, item.getStore_name())
                .setText(R.id.tv_distance, item.getDistance() + "m")
                .setText(R.id.tv_address, item.getStore_address())
                .setText(R.id.tv_score, item.getStore_score() + "分");

        //综合评分
        RatingBar ratingBar = holder.getView(R.id.rbar_shop);
        // The score is cast to float for the RatingBar. How it fills the stars depends on the
        // bar's star count and step size.
        ratingBar.setRating((float) item.getStore_score());
    }

    /**
     * 添加数据
     *
     * @param tempDatas
     */
    public void addDatas(List<ShopDetail> tempDatas) {
        getDatas().addAll(tempDatas);
        notifyDataSetChanged();
    }

    /**
     * A null list is handled as empty, so the shown stores are cleared.
     */
    public void setDatas(List<ShopDetail> tempDatas) {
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
