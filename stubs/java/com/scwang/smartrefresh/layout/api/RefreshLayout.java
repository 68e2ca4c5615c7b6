/*
 * Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh), which no registry
 * serves: written from this app's callers. What a screen can ask of its pull-to-refresh layout.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableNestedScroll(boolean enabled);

    /**
     * True: there is no next page, so load-more does not start until this is set false again.
     */
    RefreshLayout setNoMoreData(boolean noMoreData);

    /**
     * Starts a refresh now (calls the refresh listener) unless there is no listener, refresh is
     * disabled, or a refresh or load-more is running; returns whether it started.
     */
    boolean autoRefresh();

    /**
     * Starts a load-more now (calls the load-more listener) unless there is no listener, load-more
     * is disabled, there is no more data, or a refresh or load-more is running; returns whether it
     * started.
     */
    boolean autoLoadMore();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /**
     * Ends the load-more after delayed milliseconds.
     */
    RefreshLayout finishLoadMore(int delayed);
}
