/*
 * Lists points records. Each IntegralHistory row shows its type, with the order number appended
 * when there is one, plus its time and the points gained with a leading "+". setDatas and addDatas
 * replace or extend the list.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.dalletro.app.R;
import com.dalletro.app.model.IntegralHistory;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IntegralHistoryAdapter extends CommonAdapter<IntegralHistory> {

    public IntegralHistoryAdapter(Context context, List<IntegralHistory> datas) {
        super(context, R.layout.adapter_integral_history, datas);
    }

    @Override
    protected void convert(ViewHolder holder, IntegralHistory bean, int position) {
        // When ordernum is null or empty the title is just v_type. With v_type "X" and ordernum
        // "123" it becomes "X(订单号123)". The fee reads " + 50" for 50 points.
        holder.setText(R.id.tv_title, TextUtils.isEmpty(bean.getOrdernum()) ? bean.getV_type() : bean.getV_type() + "(订单号" + bean.getOrdernum() + ")")
                .setText(R.id.tv_time, bean.getAddtime())
                .setText(R.id.tv_fee, " + " + bean.getIntegral());
    }

    public void addDatas(List<IntegralHistory> addDatas) {
        getDatas().addAll(addDatas);
        notifyDataSetChanged();
    }

    public void setDatas(List<IntegralHistory> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }
}
