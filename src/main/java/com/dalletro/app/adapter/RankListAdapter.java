/*
 * Shows a ranking list where each row has a rank marker, a circular avatar, a nickname and a total
 * amount. The rank comes from the row position, so the data must already be sorted. The first
 * three positions show medal images and all later positions show their number as text. setDatas
 * replaces the list and addDatas appends to it, and each call refreshes the whole list.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.model.Rank;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RankListAdapter extends CommonAdapter<Rank> {

    public RankListAdapter(Context context, List<Rank> data) {
        super(context, R.layout.adapter_ranking, data);
    }

    @Override
    protected void convert(ViewHolder holder, Rank entity, int position) {
        ImageView avatar = holder.getView(R.id.iv_avatar); // 头像
        ImageView rankPic = holder.getView(R.id.iv_no); // 排名序号图片
        TextView rankNumber = holder.getView(R.id.tv_no); // 排名序号
        // Both rank views have their visibility set on every bind, so a recycled row never shows
        // both a medal and a number.
        if (position < 3) {
            rankPic.setVisibility(View.VISIBLE);
            rankNumber.setVisibility(View.GONE);
        } else {
            rankPic.setVisibility(View.GONE);
            rankNumber.setVisibility(View.VISIBLE);
        }
        if (position == 0) {
            rankPic.setImageResource(R.drawable.ic_rank1);
        } else if (position == 1) {
            rankPic.setImageResource(R.drawable.ic_rank2);
        } else if (position == 2) {
            rankPic.setImageResource(R.drawable.ic_rank3);
        } else {
            // Positions count from zero, so position 3 shows "4".
            rankNumber.setText("" + (position + 1));
        }

        // The avatar is drawn as a circle with a fade-in, and the default avatar is shown if
        // loading fails.
        ImageLoader.getInstance().load(entity.getPhoto_tx()).circle().crossFade()
                .error(R.drawable.img_default_avatar)
                .into(avatar);
        holder.setText(R.id.tv_name, entity.getNickname())
                .setText(R.id.tv_total_fee, "" + entity.getTotalmoney());
    }

    @Override
    public long getItemId(int position) {
        // The position is also the id, so ids change whenever the list is reordered or replaced.
        return position;
    }

    public void addDatas(List<Rank> data) {
        // Added entries get ranks that continue on from the current last position.
        getDatas().addAll(data);
        notifyDataSetChanged();
    }

    public void setDatas(List<Rank> data) {
        List<Rank> temp;
        // A null argument clears the list. Otherwise the elements are copied into mDatas and ranks
        // restart from 1.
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
