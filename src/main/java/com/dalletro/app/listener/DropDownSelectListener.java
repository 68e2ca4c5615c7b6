package com.dalletro.app.listener;

/**
 * Declares a callback that hands back the id and name of a selected drop-down item.
 */
public interface DropDownSelectListener {
    void onItemSelectClick(String id, String name);
}
