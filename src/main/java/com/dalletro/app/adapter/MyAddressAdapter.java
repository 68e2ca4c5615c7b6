/*
 * Shows saved delivery addresses. Each row has the name, the phone, a full address built from
 * province, city, district and detail, and a default tag when flag is 1. An edit icon opens
 * MyAddressEditActivity for that row's address. setDatas and addDatas replace or extend the list.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.view.View;

import com.dalletro.app.R;
import com.dalletro.app.model.RecdAddress;
import com.dalletro.app.ui.my.activity.MyAddressEditActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyAddressAdapter extends CommonAdapter<RecdAddress> {

    public MyAddressAdapter(Context context, List<RecdAddress> datas) {
        super(context, R.layout.adapter_address_mgr, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final RecdAddress bean, int position) {

        // The address parts are joined with no separator, in the order province, city, district,
        // area_info.
        holder.setText(R.id.tv_recd_name, bean.getTruename())
                .setText(R.id.tv_recd_phone, bean.getTelephone())
                .setText(R.id.tv_recd_address, bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getArea_info());

        View view = holder.getView(R.id.tv_default);
        // Only flag 1 shows the tag; any other value uses GONE, so the tag takes no space. Setting
        // visibility in both branches stops a recycled row from keeping a stale tag.
        if (bean.getFlag() == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        holder.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean captured in this bind is handed over, so the edit screen opens on the
                // address shown in this row.
                MyAddressEditActivity.go(mContext, bean);
            }
        });
    }

    public void addDatas(List<RecdAddress> addDatas) {
        getDatas().addAll(addDatas);
        notifyDataSetChanged();
    }

    public void setDatas(List<RecdAddress> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
