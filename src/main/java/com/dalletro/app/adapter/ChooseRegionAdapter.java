/*
 * Shows regions as rows and highlights one of them by position with an indicator and a light
 * background. The highlight is recomputed on each bind from selectPosition, and changing the
 * position or the data redraws every row.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dalletro.app.R;
import com.dalletro.app.model.Region;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseRegionAdapter extends CommonAdapter<Region> {

    /**
     * The value -1 matches no row, so nothing is highlighted until setSelectPosition is called.
     * setDatas does not reset it, so the same index stays highlighted after the data is replaced.
     */
    private int selectPosition = -1;

    public ChooseRegionAdapter(Context context, List<Region> mDatas) {
        super(context, R.layout.adapter_choose_region, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, final Region bean, int position) {
        holder.setText(R.id.tv_name, bean.getName());

        ImageView iv_indicator = holder.getView(R.id.iv_indicator);
        if (position == selectPosition) {
            iv_indicator.setVisibility(View.VISIBLE);
            holder.getConvertView().setBackgroundResource(R.color.color_f5f5f5);
        } else {
            // INVISIBLE keeps the indicator's space, so highlighted and plain rows keep the same
            // layout.
            iv_indicator.setVisibility(View.INVISIBLE);
            // Clearing the background matters because a recycled row view may still carry the
            // highlight from an earlier bind.
            holder.getConvertView().setBackground(null);
        }
    }

    public void addDatas(List<Region> datas) {
        getDatas().addAll(datas);
        notifyDataSetChanged();
    }

    public void setDatas(List<Region> datas) {
        List<Region> newDatas = datas == null ? new ArrayList<Region>() : datas;
        mDatas.clear();
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
}
