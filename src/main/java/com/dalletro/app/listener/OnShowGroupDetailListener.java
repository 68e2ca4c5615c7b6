package com.dalletro.app.listener;

/**
 * Passes the id of the group to show to whoever shows the group detail.
 */
public interface OnShowGroupDetailListener {
    void showGroupDetail(int groupId);
}
