/*
 * Shows collected shops, each with a logo, name, three score lines and a button that opens the
 * shop's detail screen by its id. Each score label is built by Utils.setTextViewHasColor, and the
 * score's own text is passed as the part to color with R.color.color_price. addDatas appends and
 * setDatas replaces the list, and each is followed by a full redraw.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.model.ShopDetail;
import com.dalletro.app.ui.activity.ShopDetailActivity;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CollectShopsAdapter extends CommonAdapter<ShopDetail> {

    public CollectShopsAdapter(Context context, List<ShopDetail> mDatas) {
        super(context, R.layout.adapter_collection_shops, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, final ShopDetail bean, int position) {
        ImageView ivIcon = holder.getView(R.id.iv_shop_icon);
        // When the logo fails to load, the default drawable is shown instead.
        ImageLoader.getInstance().load(bean.getStore_logo()).error(R.drawable.ic_home_menu_default).crossFade().centerInside().into(ivIcon);

        holder.setText(R.id.tv_shop_name, bean.getStore_name());

        TextView goodsScore = holder.getView(R.id.tv_goods_score);
        TextView serviceScore = holder.getView(R.id.tv_service_score);
        TextView logisticScore = holder.getView(R.id.tv_logistics_score);

        // Each score is turned into text twice: once inside the label and once alone as the
        // colored part. For a score s, the label reads "宝贝描述 s" and only s is colored.
        goodsScore.setText(Utils.setTextViewHasColor(mContext, "宝贝描述 " +bean.getStore_describe(), bean.getStore_describe()+"", R.color.color_price));
        serviceScore.setText(Utils.setTextViewHasColor(mContext, "产品服务 " +bean.getStore_service(), bean.getStore_service()+"", R.color.color_price));
        logisticScore.setText(Utils.setTextViewHasColor(mContext, "物流服务 " +bean.getStore_logistics(), bean.getStore_logistics()+"", R.color.color_price));

        // Only the go-shop button opens the detail screen, not the whole row. The listener
        // captures this row's final bean, so it opens the shop bound at that time.
        holder.setOnClickListener(R.id.tv_go_shop, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=bean) {
                    ShopDetailActivity.go(mContext,bean.getId());
                }
            }
        });
    }

    /**
     * This appends after the current entries, so existing rows keep their positions.
     */
    public void addDatas(List<ShopDetail> datas) {
        getDatas().addAll(datas);
        notifyDataSetChanged();
    }

    public void setDatas(List<ShopDetail> datas) {
        List<ShopDetail> newDatas = datas == null ? new ArrayList<ShopDetail>() : datas;
        mDatas.clear();
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
