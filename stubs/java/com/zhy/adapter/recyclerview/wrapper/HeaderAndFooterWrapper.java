/*
 * Stand-in for base-adapter's HeaderAndFooterWrapper (com.zhy.adapter.recyclerview), which no
 * registry serves: written from this app's callers. Shows the added header views above the rows
 * of an inner adapter. The inner adapter binds its rows with its own data index (wrapper position
 * less the headers); its click listener sees the wrapper position, since that is the holder's
 * adapter position. Changes are to be notified on the wrapper, the adapter the RecyclerView holds.
 */
package com.zhy.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types of headers: this base plus the header's index, far from the inner adapter's types.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final RecyclerView.Adapter mInnerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
    }

    private boolean isHeaderViewPos(int position) {
        return position < mHeaderViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            return BASE_ITEM_TYPE_HEADER + position;
        }
        return mInnerAdapter.getItemViewType(position - mHeaderViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int header = viewType - BASE_ITEM_TYPE_HEADER;
        if (header >= 0 && header < mHeaderViews.size()) {
            return new ViewHolder(parent.getContext(), mHeaderViews.get(header));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderViewPos(position)) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + mInnerAdapter.getItemCount();
    }
}
