/*
 * Shows a group's members as a row of avatars, limited to showCount entries, with the first entry
 * marked as owner and nicknames shown only when asked for. setDatas replaces the content and
 * addDatas appends to it; both refresh the whole list.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dalletro.app.R;
import com.dalletro.app.model.TogetherInfo;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailTogetherGroupAdapter extends CommonAdapter<TogetherInfo> {

    /**
     * Limits how many rows are shown; getItemCount returns the smaller of the list size and this
     * value.
     */
    private int showCount;
    private boolean showUserName;

    public OrderDetailTogetherGroupAdapter(Context context, List<TogetherInfo> data,
                                           int showCount, boolean showUserName) {
        super(context, R.layout.adapter_order_detail_together_group, data);
        this.showCount = showCount;
        this.showUserName = showUserName;
    }

    @Override
    public int getItemCount() {
        // Example: with 7 members and showCount 5, five avatars show; with showCount 0, none show.
        return mDatas.size() < showCount ? mDatas.size() : showCount;
    }

    @Override
    protected void convert(ViewHolder holder, TogetherInfo entity, int position) {

        // Position 0 always gets the owner label, so the data must put the owner first.
        if (position == 0) {
            holder.setVisible(R.id.tv_owner, true);
        } else {
            holder.setVisible(R.id.tv_owner, false);
        }
        // 图片
        ImageView imageView = holder.getView(R.id.iv);
        // A failed load, or no logo, shows the default avatar; the image is cropped to a circle
        // and fades in.
        ImageLoader.getInstance().load(entity.getV_logo())
                .error(R.drawable.img_default_avatar)
                .centerCrop()
                .circle()
                .crossFade()
                .into(imageView);
        // The name text is only set when names are enabled, but visibility is set on every bind so
        // recycled rows follow the flag.
        if (showUserName) {
            holder.setText(R.id.tv_user_name, entity.getV_nickname());
        }
        holder.setVisible(R.id.tv_user_name, showUserName);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addDatas(List<TogetherInfo> data) {
        // Adds the entries to the adapter's own list; rows past showCount stay hidden until the
        // limit allows them.
        getDatas().addAll(data);
        notifyDataSetChanged();
    }

    public void setDatas(List<TogetherInfo> data) {
        List<TogetherInfo> temp;
        // A null argument empties the list. Otherwise the elements are copied into mDatas, so
        // later changes to the caller's list do not reach the adapter.
        if (data == null) {
            temp = new ArrayList<>();
        } else {
            temp = data;
        }
        mDatas.clear();
        mDatas.addAll(temp);
        notifyDataSetChanged();
    }
}
