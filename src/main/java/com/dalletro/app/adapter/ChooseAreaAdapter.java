/*
 * Binds Region items to simple name rows. The list is replaced through setDatas, where null means
 * empty, or extended through addDatas, and both rebind every row.
 */
package com.dalletro.app.adapter;

import android.content.Context;

import com.dalletro.app.R;
import com.dalletro.app.model.Region;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseAreaAdapter extends CommonAdapter<Region>{

    public ChooseAreaAdapter(Context context, List<Region> data) {
        super(context, R.layout.adapter_choose_category, data);
    }

    @Override
    protected void convert(ViewHolder holder, Region bean, int position) {
        // Only the region name is shown.
        holder.setText(R.id.tv_name,bean.getName());
    }

    public void addDatas(List<Region> result){
        getDatas().addAll(result);
        notifyDataSetChanged();
    }
    public void setDatas(List<Region> newDatas) {
        // A null argument clears the list.
        newDatas = newDatas == null ? new ArrayList<Region>() : newDatas;
        mDatas.clear();
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * Ids are positions, so they are not tied to a particular region.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }
}
