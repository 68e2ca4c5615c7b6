/*
 * Stand-in for base-adapter's CommonAdapter (com.zhy.adapter.recyclerview), which no registry
 * serves: written from this app's callers. One row layout for every item of the data list.
 */
package com.zhy.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    private final int mLayoutId;
    private final LayoutInflater mInflater;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(mLayoutId, parent, false);
    }
}
