/*
 * Binds nearby-food rows with a fixed image URL, name and price. The Food items do not affect what
 * is shown, and only the size of the list decides how many rows appear. It has no methods to
 * change the list.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.model.Food;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 首页附近美食 适配器类
 */
public class NearbyFoodAdapter extends CommonAdapter<Food> {

    public NearbyFoodAdapter(Context context, List<Food> list) {
        super(context, R.layout.adapter_vlayout_nearby_food_item, list);
    }

    @Override
    protected void convert(ViewHolder holder, Food item, int position) {
        ImageView ivFoodImage = holder.getView(R.id.iv_food_img);
        ImageLoader.getInstance().load("https://ws1.sinaimg.cn/large/0065oQSqgy1fwgzx8n1syj30sg15h7ew.jpg")
                .centerCrop()
                .into(ivFoodImage);


        holder.setText(R.id.tv_food_name, "云南哀牢山冰糖橙 精选优选级果果果果果果果果果");

        TextView tvPrice = holder.getView(R.id.tv_food_price);
        // The price string and the "¥" symbol are handed to Utils.setTextViewSomeSize with 10, the
        // same call the order adapters use for their prices.
        tvPrice.setText(Utils.setTextViewSomeSize(mContext, "¥359.8", "¥", 10));
    }
}
