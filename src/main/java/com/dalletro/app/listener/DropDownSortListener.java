package com.dalletro.app.listener;

/**
 * Declares a callback that reports a chosen sort option as an id and name pair.
 */
public interface DropDownSortListener {
    void onItemSortClick(String id, String name);
}
