/*
 * Binds BillList entries to rows that show the remark, a signed amount, a formatted creation time
 * and a status text. The whole list is rebound on each replace or append.
 */
package com.dalletro.app.adapter;

import android.content.Context;

import com.dalletro.app.R;
import com.dalletro.app.model.BillList;
import com.dalletro.app.utils.TimesUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BillListAdapter extends CommonAdapter<BillList>{

    public BillListAdapter(Context context, List<BillList> data) {
        super(context, R.layout.adapter_bill_list, data);
    }

    @Override
    protected void convert(ViewHolder holder, BillList bean, int position) {
        // Only positive amounts get an explicit plus sign. For example, 12.5 shows "+12.5", -3.0
        // shows "-3.0" and 0.0 shows "0.0".
        holder.setText(R.id.tv_title, bean.getV_remark())
                .setText(R.id.tv_fee,bean.getN_money()>0.0?"+"+bean.getN_money():bean.getN_money()+"")
                .setText(R.id.tv_date, TimesUtils.getTime(bean.getL_create()))
                .setText(R.id.tv_status,bean.getV_status());
    }

    public void addDatas(List<BillList> result){
        getDatas().addAll(result);
        notifyDataSetChanged();
    }
    /**
     * A null argument empties the list.
     */
    public void setDatas(List<BillList> newDatas) {
        newDatas = newDatas == null ? new ArrayList<BillList>() : newDatas;
        mDatas.clear();
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * Row ids equal positions, so they move when items shift.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }
}
