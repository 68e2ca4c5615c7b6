/*
 * Shows a list of MyGroup entries, each row as a circular avatar loaded from the item's photo URL
 * plus the nickname. addDatas appends to the current list, setDatas replaces it, and both call
 * notifyDataSetChanged so every visible row is bound again through convert.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dalletro.app.R;
import com.dalletro.app.model.MyGroup;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子列表适配器类
 */
public class MyGroupListAdapter extends CommonAdapter<MyGroup> {

    public MyGroupListAdapter(Context context, List<MyGroup> list) {
        super(context, R.layout.adapter_my_group, list);
    }

    @Override
    protected void convert(ViewHolder holder, MyGroup item, int position) {
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        // The image is cropped to a circle, and img_default_avatar is shown if loading fails.
        ImageLoader.getInstance().load(item.getPhoto_tx())
                .circle()
                .crossFade()
                .error(R.drawable.img_default_avatar)
                .into(ivAvatar);

        holder.setText(R.id.tv_name, item.getNickname());
    }

    /**
     * 添加数据
     *
     * @param tempDatas
     */
    public void addDatas(List<MyGroup> tempDatas) {
        getDatas().addAll(tempDatas);
        notifyDataSetChanged();
    }

    /**
     * A null list is turned into an empty one, so setDatas(null) clears every row instead of
     * failing.
     */
    public void setDatas(List<MyGroup> tempDatas) {
        if (tempDatas == null) {
            tempDatas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(tempDatas);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so an item's id changes whenever rows before it are added or
        // removed.
        return position;
    }
}
