/*
 * Lists commission records. Each row shows a title made from the record's name and how it was
 * earned, its time, and its amount. setDatas and addDatas replace or extend the list and rebind
 * it.
 */
package com.dalletro.app.adapter;

import android.content.Context;

import com.dalletro.app.R;
import com.dalletro.app.model.CommissionFee;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyCommissionFeeAdapter extends CommonAdapter<CommissionFee> {

    public MyCommissionFeeAdapter(Context context, List<CommissionFee> datas) {
        super(context, R.layout.adapter_my_commission_fee, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CommissionFee bean, int position) {
        // The title is v_name, a space, then v_gainroad. The price is appended to "" so that
        // setText receives a String.
        holder.setText(R.id.tv_title, bean.getV_name() + " " + bean.getV_gainroad())
                .setText(R.id.tv_time, bean.getAddtime())
                .setText(R.id.tv_fee, bean.getPrice() + "");
    }

    public void addDatas(List<CommissionFee> addDatas) {
        getDatas().addAll(addDatas);
        notifyDataSetChanged();
    }

    public void setDatas(List<CommissionFee> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }
}
