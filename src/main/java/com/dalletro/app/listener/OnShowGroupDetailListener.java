package com.dalletro.app.listener;

/**
 * Passes one int result to whoever shows the group detail.
 */
public interface OnShowGroupDetailListener {
    void showGroupDetail(int results);
}
