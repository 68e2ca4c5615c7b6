/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter (com.chad.library), which
 * no registry serves: written from this app's callers. Each item's type (MultiItemEntity) picks the
 * row layout added with addItemType. The data list is kept by reference. A group row
 * (AbstractExpandableItem) is expanded by inserting its sub items into the list right after it,
 * and collapsed by taking them out again (with those of its expanded sub groups).
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends RecyclerView.Adapter<K> {

    /**
     * Set when the first row is created, from the RecyclerView's context.
     */
    protected Context mContext;
    private final List<T> mData;
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    protected abstract void convert(K helper, T item);

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(layouts.get(viewType), parent, false);
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
    }

    /**
     * Replaces the items with data's (no copy when data is this adapter's own list) and redraws.
     */
    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Shows the sub items of the collapsed group at position below it.
     */
    @SuppressWarnings("unchecked")
    public void expand(int position) {
        if (position < 0 || position >= mData.size() || !(mData.get(position) instanceof AbstractExpandableItem)) {
            return;
        }
        AbstractExpandableItem group = (AbstractExpandableItem) mData.get(position);
        if (group.isExpanded()) {
            return;
        }
        group.setExpanded(true);
        List<T> subItems = group.getSubItems();
        int count = subItems == null ? 0 : subItems.size();
        if (count > 0) {
            mData.addAll(position + 1, subItems);
        }
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, count);
    }

    /**
     * Hides the sub items of the expanded group at position.
     */
    public void collapse(int position) {
        if (position < 0 || position >= mData.size() || !(mData.get(position) instanceof AbstractExpandableItem)) {
            return;
        }
        AbstractExpandableItem group = (AbstractExpandableItem) mData.get(position);
        if (!group.isExpanded()) {
            return;
        }
        int count = collapseShown(group);
        mData.subList(position + 1, position + 1 + count).clear();
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
    }

    /**
     * Marks group and its expanded sub groups collapsed; returns how many rows they showed below
     * the group.
     */
    private int collapseShown(AbstractExpandableItem group) {
        group.setExpanded(false);
        List subItems = group.getSubItems();
        int count = 0;
        if (subItems != null) {
            for (Object sub : subItems) {
                count++;
                if (sub instanceof AbstractExpandableItem && ((AbstractExpandableItem) sub).isExpanded()) {
                    count += collapseShown((AbstractExpandableItem) sub);
                }
            }
        }
        return count;
    }

    /**
     * Expands every collapsed group in the list (not the groups among the sub items shown by it).
     */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            expand(i);
        }
    }
}
