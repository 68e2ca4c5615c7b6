/*
 * Shows courier company entries as rows that display the company name from getCom. The list can be
 * replaced, with null treated as empty, or appended to, and each change rebinds every row.
 */
package com.dalletro.app.adapter;

import android.content.Context;

import com.dalletro.app.R;
import com.dalletro.app.model.CourierCompany;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseCourierAdapter extends CommonAdapter<CourierCompany>{

    public ChooseCourierAdapter(Context context, List<CourierCompany> data) {
        super(context, R.layout.adapter_choose_courier, data);
    }

    @Override
    protected void convert(ViewHolder holder, CourierCompany bean, int position) {
        // Only the value from getCom is displayed.
        holder.setText(R.id.tv_name,bean.getCom());
    }

    public void addDatas(List<CourierCompany> result){
        getDatas().addAll(result);
        notifyDataSetChanged();
    }
    public void setDatas(List<CourierCompany> newDatas) {
        // null is replaced with an empty list, so the current items are simply cleared.
        newDatas = newDatas == null ? new ArrayList<CourierCompany>() : newDatas;
        mDatas.clear();
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }
}
