/*
 * Shows the first-level category names in a list where one row is selected. The selected row shows
 * an indicator in a color given by the caller, a white background and the primary text color. All
 * other rows hide the indicator and use the darker grey text. The selection is stored by position
 * and starts at the first row.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.model.CategoryLevel;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类一级列表
 */
public class CategoryLeftAdapter extends CommonAdapter<CategoryLevel> {

    /**
     * indicatorColor holds a color resource id, not a color value. It is turned into a color with
     * ContextCompat on every bind.
     */
    private int selectPosition = 0,indicatorColor;

    /**
     * indicatorColor must be a color resource id, because it is passed to ContextCompat.getColor.
     */
    public CategoryLeftAdapter(Context context, List<CategoryLevel> data,int indicatorColor) {
        super(context, R.layout.adapter_category_left, data);
        this.indicatorColor = indicatorColor;
    }

    @Override
    protected void convert(ViewHolder holder, CategoryLevel bean, int position) {
        TextView name = holder.getView(R.id.tv_name);
        name.setText(bean.getClassname());
        View indicator = holder.getView(R.id.v_indicator);
        // The color is set even on rows where the indicator is hidden, so it is already correct
        // when that row becomes selected.
        indicator.setBackgroundColor(ContextCompat.getColor(mContext,indicatorColor));
        // Both branches reset the visibility, background and text color, so recycled views never
        // keep a previous row's selected look.
        if (position == selectPosition){
            indicator.setVisibility(View.VISIBLE);
            holder.getConvertView().setBackgroundResource(R.color.white);
            name.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
        }else{
            indicator.setVisibility(View.INVISIBLE);
            // Clearing the background undoes the white that was set while this view showed the
            // selected row.
            holder.getConvertView().setBackground(null);
            name.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
        }
    }

    public void addDatas(List<CategoryLevel> result){
        getDatas().addAll(result);
        notifyDataSetChanged();
    }
    public void setDatas(List<CategoryLevel> newDatas) {
        newDatas = newDatas == null ? new ArrayList<CategoryLevel>() : newDatas;
        mDatas.clear();
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }
    /**
     * The whole list is rebound, so both the previously selected row and the new one are redrawn.
     */
    public void setSelectPosition(int pos) {
        this.selectPosition = pos;
        notifyDataSetChanged();
    }
}
