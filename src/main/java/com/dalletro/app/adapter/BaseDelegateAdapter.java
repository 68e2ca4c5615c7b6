/*
 * Provides a vlayout sub-adapter that shows a fixed number of copies of one layout under a given
 * LayoutHelper. It inflates the views but binds no data, so the content and any later changes come
 * from the caller, mostly through the click callback. The LayoutHelper, layout and count are fixed
 * by the constructor.
 */
package com.dalletro.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class BaseDelegateAdapter extends DelegateAdapter.Adapter<ViewHolder> {
    private Context mContext;
    private OnVlayoutItemClickListener mOnItemClickListener;
    /**
     * The -1 defaults are always replaced in the constructor. The count given there is what
     * getItemCount reports, so a count of 3 produces three identical rows.
     */
    private int mCount = -1,mLayoutId = -1;
    private LayoutHelper mLayoutHelper;

    public BaseDelegateAdapter(Context mContext, LayoutHelper mLayoutHelper, int mLayoutId, int mCount) {
        this.mContext = mContext;
        this.mCount = mCount;
        this.mLayoutHelper = mLayoutHelper;
        this.mLayoutId = mLayoutId;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without being attached, because the RecyclerView adds it itself.
        // Attaching it here as well would make it be added twice.
        final ViewHolder viewHolder = new ViewHolder(mContext, LayoutInflater.from(mContext).inflate(mLayoutId,parent,false));
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so it can be set after the holders have been
                // created.
                if (mOnItemClickListener != null) {
                    // The position is read when the click happens, so it matches the row's current
                    // place. RecyclerView returns NO_POSITION (-1) if the holder is no longer
                    // bound to an item.
                    int position = viewHolder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(view, viewHolder, position);
                }
            }
        });
        return viewHolder;
    }

    /**
     * Nothing is bound here, so every row shows the inflated layout unchanged.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id is used as the view type. Sub-adapters that use different layouts
        // then get different types, while two instances that share a layout share a type.
        return mLayoutId;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    public void setOnItemClickListener(OnVlayoutItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Receives the clicked view, its holder and the adapter position from the click handler.
     */
    public interface OnVlayoutItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
