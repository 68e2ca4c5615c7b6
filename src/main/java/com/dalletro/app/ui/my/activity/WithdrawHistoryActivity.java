/*
 * Shows a paged list of withdrawal records with pull-to-refresh and load-more. refreshData and
 * loadMoreData set the shared page counter, and both go through loadData, which asks the API for
 * that page and size. showData replaces the adapter data for page 1 and appends the data
 * otherwise. A StateView over the refresh layout shows loading while the list is empty, empty when
 * the first page has no records, and retry on failure; tapping retry refreshes again. A page
 * shorter than size marks the end of the data.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.dalletro.app.R;
import com.dalletro.app.adapter.WithdrawHistoryListAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.WithdrawHistory;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WithdrawHistoryActivity extends BaseActivity {

    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private WithdrawHistoryListAdapter adapter;

    //分页的起始参数
    private int page = 1, size = 10;

    public static void go(Context context) {
        Intent intent = new Intent(context, WithdrawHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void operStatusBar() {
        //1.改变状态栏字体颜色为黑色
        StateAppBar.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftButtonBlack();
        ztoolbar.showTitleBlack("提现账单");
        ztoolbar.setColor(R.color.white);
        // Set here, before initData runs, because loadData and its callbacks use it.
        mStateView = StateView.inject(refreshLayout);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                refreshData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops any fling before the next page is requested.
                recyclerView.stopScroll();
                loadMoreData();
            }
        });

        //初始化 adapter
        adapter = new WithdrawHistoryListAdapter(mContext, new ArrayList<WithdrawHistory>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        refreshData();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Resetting to 1 makes showData replace the list instead of appending to it.
        page = 1;
        loadData();
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // Incremented before the request, so showData sees the new page number.
        page++;
        loadData();
    }

    /**
     * 判断是不是第一页
     */
    private boolean isFirst() {
        // Based on the adapter contents, not the page, so a refresh over items already shown skips
        // the loading overlay.
        return adapter.getDatas().size() == 0;
    }

    private void loadData() {
        //初始化时展示loading框
        if (isFirst()) {
            mStateView.showLoading();
        }
        HttpHelper.getApi().loadWithdrawHistory(page, size)
                .compose(RxSchedulers.<List<WithdrawHistory>>io2Main(WithdrawHistoryActivity.this))
                .subscribe(new BaseObserver<List<WithdrawHistory>>() {
                    @Override
                    public void onSuccess(List<WithdrawHistory> withdrawHistoryList) {
                        mStateView.showContent();
                        // complete runs on both success and failure, so the refresh layout is
                        // always told the request ended.
                        complete(refreshLayout);
                        showData(withdrawHistoryList);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        complete(refreshLayout);
                        // The retry view is shown on any failure, including a failed load-more.
                        mStateView.showRetry();
                    }
                });
    }

    /**
     * 设置数据
     */
    private void showData(List<WithdrawHistory> withdrawHistories) {
        // A null list changes nothing beyond the content view already shown.
        if (withdrawHistories != null) {
            if (page == 1) {
                //重新设置 adapter 数据
                adapter.setDatas(withdrawHistories);

                // Checked after setDatas, so an empty first page shows the empty view.
                if (adapter.getDatas().size() == 0) {
                    mStateView.showEmpty();
                }
            } else {
                //在原来adapter数据的基础上,增加新的数据
                adapter.addDatas(withdrawHistories);
            }
            //小于 size 说明是最后一页了
            if (withdrawHistories.size() < size) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_withdraw_history_list;
    }

}
