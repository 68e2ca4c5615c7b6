/*
 * Shows CategoryLevel items as rows that display only the class name. The same layout is used for
 * area choices. Replacing or appending items rebinds the whole list.
 */
package com.dalletro.app.adapter;

import android.content.Context;

import com.dalletro.app.R;
import com.dalletro.app.model.CategoryLevel;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseCategoryAdapter extends CommonAdapter<CategoryLevel>{

    public ChooseCategoryAdapter(Context context, List<CategoryLevel> data) {
        super(context, R.layout.adapter_choose_category, data);
    }

    @Override
    protected void convert(ViewHolder holder, CategoryLevel bean, int position) {
        holder.setText(R.id.tv_name,bean.getClassname());
    }

    public void addDatas(List<CategoryLevel> result){
        getDatas().addAll(result);
        notifyDataSetChanged();
    }
    public void setDatas(List<CategoryLevel> newDatas) {
        // A null argument counts as an empty list, so the adapter is cleared.
        newDatas = newDatas == null ? new ArrayList<CategoryLevel>() : newDatas;
        mDatas.clear();
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * Returning the position means an item's id changes if the items before it change.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }
}
