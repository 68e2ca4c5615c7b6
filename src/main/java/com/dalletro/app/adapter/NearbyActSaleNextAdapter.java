/*
 * Builds rows for upcoming clearance sales. The image comes from the item's URL, and the title and
 * middle text are fixed strings, so rows differ only in their image. The countdown view is looked
 * up from each row. The list is changed through addDatas and setDatas, and each call refreshes all
 * rows.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dalletro.app.R;
import com.dalletro.app.model.Meizi;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.CountDownView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 即将进行的清理特卖适配器类
 */
public class NearbyActSaleNextAdapter extends CommonAdapter<Meizi> {

    public NearbyActSaleNextAdapter(Context context, List<Meizi> list) {
        super(context, R.layout.adapter_nearby_act_sale_next, list);
    }

    @Override
    protected void convert(ViewHolder holder, Meizi item, int position) {
        ImageView ivShop = holder.getView(R.id.iv_shop);
        // Center-cropped with no error image, so a failed load leaves the view without the item's
        // picture.
        ImageLoader.getInstance().load(item.getUrl())
                .centerCrop()
                .into(ivShop);

        holder.setText(R.id.tv_title, "Lily丽丽女装转场")
                .setText(R.id.tv_center, "到手5折封顶");

        CountDownView countDownView = holder.getView(R.id.countDownView);
    }


    /**
     * 添加数据
     *
     * @param tempDatas
     */
    public void addDatas(List<Meizi> tempDatas) {
        getDatas().addAll(tempDatas);
        notifyDataSetChanged();
    }

    /**
     * A null list clears every row.
     */
    public void setDatas(List<Meizi> tempDatas) {
        if (tempDatas == null) {
            tempDatas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(tempDatas);
        notifyDataSetChanged();
    }

    /**
     * Ids follow positions, so they change when the list is changed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
