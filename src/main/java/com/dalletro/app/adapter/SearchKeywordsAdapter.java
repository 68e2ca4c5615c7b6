/*
 * Shows goods keyword suggestions as plain strings, one text row each, using the same row layout
 * as the address suggestions. setDatas replaces the list and refreshes every row.
 */
package com.dalletro.app.adapter;

import android.content.Context;

import com.dalletro.app.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索商品关键字联想adapter
 */
public class SearchKeywordsAdapter extends CommonAdapter<String> {

    public SearchKeywordsAdapter(Context context, List<String> datas) {
        super(context, R.layout.adapter_search_keywords, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        holder.setText(R.id.tv_keywords, item);
    }

    public void setDatas(List<String> datas) {
        // Null is treated as an empty list, so the adapter is cleared.
        if (datas == null) {
            datas = new ArrayList<>();
        }

        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }
}
