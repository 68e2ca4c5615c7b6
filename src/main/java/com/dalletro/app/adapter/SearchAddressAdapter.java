/*
 * Shows address suggestions as one row per AddressLenovo, displaying only its name in the keyword
 * row layout. setDatas swaps in a new suggestion list and refreshes every row.
 */
package com.dalletro.app.adapter;

import android.content.Context;

import com.dalletro.app.R;
import com.dalletro.app.model.AddressLenovo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索地址联想adapter
 */
public class SearchAddressAdapter extends CommonAdapter<AddressLenovo> {

    public SearchAddressAdapter(Context context, List<AddressLenovo> datas) {
        super(context, R.layout.adapter_search_keywords, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AddressLenovo item, int position) {
        holder.setText(R.id.tv_keywords, item.getName());
    }

    public void setDatas(List<AddressLenovo> datas) {
        // A null result is treated as empty, so the list shows no rows.
        if (datas == null) {
            datas = new ArrayList<>();
        }

        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }
}
