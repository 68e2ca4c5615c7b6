/*
 * Stand-in for BaseRecyclerViewAdapterHelper's AbstractExpandableItem (com.chad.library), which no
 * registry serves: written from this app's callers. A group row with its sub items and whether they
 * are shown; BaseMultiItemQuickAdapter expands and collapses it. The fields are transient, so Gson
 * leaves them out of the models' JSON.
 */
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> {

    private transient boolean mExpanded = false;
    private transient List<T> mSubItems;

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    /**
     * The sub items, null when none were set or added.
     */
    public List<T> getSubItems() {
        return mSubItems;
    }

    public void setSubItems(List<T> list) {
        mSubItems = list;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }

    /**
     * Depth of this group in the tree, 0 for the top.
     */
    public abstract int getLevel();
}
