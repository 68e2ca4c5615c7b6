/*
 * Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh), which no registry
 * serves: written from this app's callers. Called when a refresh starts.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
