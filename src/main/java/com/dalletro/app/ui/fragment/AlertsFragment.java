/*
 * Paged "latest news" list with pull-to-refresh and load-more, backed by loadAlerts(page, size).
 * refreshData and loadMoreData only set the page before calling loadData. On success, showData
 * either replaces or appends items and decides whether more pages exist. On failure, the page
 * number is rolled back. While the adapter is empty, the StateView shows full-screen loading,
 * empty or retry states. Tapping an item opens its detail screen by id.
 */
package com.dalletro.app.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dalletro.app.R;
import com.dalletro.app.adapter.AlertsAdapter;
import com.dalletro.app.base.BaseFragment;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Alerts;
import com.dalletro.app.ui.activity.AlertsDetailActivity;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新资讯
 */
public class AlertsFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;

    private AlertsAdapter alertsAdapter;
    /**
     * 1-based page number for the next request; it is changed before loading and rolled back on a
     * failed load-more.
     */
    private int page = 1;
    /**
     * Request page size; a response shorter than this marks the end of the list.
     */
    private int size = 20;

    /**
     * Stores type and tabPosition in the arguments bundle.
     */
    public static AlertsFragment newInstance(int type, int tabPosition) {
        AlertsFragment fragment = new AlertsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("tabPosition", tabPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_alerts;
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        ztoolbar.showTitle("最新资讯");

        // StateView is attached to the refresh layout and provides the loading, empty and retry
        // overlays used below.
        mStateView = StateView.inject(refreshLayout);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                refreshData();
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Stops any fling before loading more, so the scroll does not keep running while
                // rows are appended.
                recyclerView.stopScroll();
                loadMoreData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(
                mContext, LinearLayoutManager.VERTICAL, R.color.line_color, true));
        alertsAdapter = new AlertsAdapter(getActivity(),new ArrayList<Alerts>());
        recyclerView.setAdapter(alertsAdapter);
        alertsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes straight into the adapter's backing list; a null entry
                // opens nothing.
                Alerts alerts = alertsAdapter.getDatas().get(position);
                if (alerts != null) {
                    AlertsDetailActivity.go(mContext, alerts.getId());
                }
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

        });
    }

    @Override
    protected void initData() {
        mStateView.showLoading();
        refreshData();
    }

    private void refreshData() {
        page = 1;
        loadData();
    }

    private void loadMoreData() {
        page++;
        loadData();
    }

    private boolean isFirst() {
        // An empty adapter means nothing is visible yet, so full-screen states apply instead of
        // just the refresh indicators.
        return alertsAdapter.getDatas().size() == 0;
    }

    private void loadData() {
        if (isFirst()) {
            mStateView.showLoading();
        }
        HttpHelper.getApi().loadAlerts(page, size)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<List<Alerts>>() {
                    @Override
                    public void onSuccess(List<Alerts> list) {
                        mStateView.showContent();
                        // complete(refreshLayout) ends whichever refresh or load-more animation is
                        // running.
                        complete(refreshLayout);
                        showData(list);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // When items are already shown, a failure stops the refresh indicator,
                        // keeps the current list and steps back a failed load-more page.
                        super.onFailure(code, msg);
                        complete(refreshLayout);
                        // For example, a failed load of page 3 resets page to 2, so the next
                        // load-more requests page 3 again; page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                        // With items already shown, a failure keeps them visible instead of
                        // showing the retry screen.
                        if (isFirst()) {
                            mStateView.showRetry();
                        }
                    }
                });
    }

    private void showData(List<Alerts> list) {
        // Page 1 replaces the whole list, so a refresh drops older pages; an empty first page
        // shows the empty state.
        if (page == 1) {
            alertsAdapter.setDatas(list);
            if (alertsAdapter.getDatas().size() == 0) {
                mStateView.showEmpty();
            }
        } else {
            alertsAdapter.addDatas(list);
        }
        // With size 20, a reply of 7 items disables load-more. A full reply of 20 keeps it
        // enabled, so if that was the last page, the next request returns 0 items and then
        // disables it.
        if (list.size() < size) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }

    }

}
