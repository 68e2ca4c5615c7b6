/*
 * Pages through group-buy goods, size items per request, with pull-to-refresh, load-more and a tap
 * that opens goods detail. The page field is shared state: refreshData sets it to 1, loadMoreData
 * increments it and loadData requests it. showData replaces the list on page 1 and appends on any
 * other page, and a failed load-more rolls page back. isFirst, meaning the adapter is empty,
 * decides whether the full-screen loading and retry views appear or only the pull indicators move.
 */
package com.dalletro.app.ui.together.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalletro.app.R;
import com.dalletro.app.adapter.TogetherOrderAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.GoodsDetail;
import com.dalletro.app.ui.activity.GoodsDetailActivity;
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

public class TogetherOrderActivity extends BaseActivity {

    ZToolbar ztoolbar;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private TogetherOrderAdapter adapter;
    /**
     * 1-based number of the page last requested; after a failed load-more it falls back to the
     * last page actually loaded.
     */
    private int page = 1;
    /**
     * Also serves as the end-of-data test: a response with fewer than size items means no further
     * page.
     */
    private int size = 20;

    public static void go(Context context) {
        context.startActivity(new Intent(context, TogetherOrderActivity.class));
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        ztoolbar.showTitle("拼团购");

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
                loadMoreData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, R.color.line_color, true));

        // Created once with an empty list, so isFirst and item clicks work before the first
        // response arrives.
        adapter = new TogetherOrderAdapter(mContext, new ArrayList<GoodsDetail>());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Position indexes the adapter's data directly; null entries are skipped rather
                // than opened.
                GoodsDetail item = adapter.getDatas().get(position);
                if (item != null) {
                    GoodsDetailActivity.go(mContext, item.getId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // loadData shows loading again while the list is empty, so the first load passes through
        // showLoading twice.
        mStateView.showLoading();
        refreshData();
    }

    private boolean isFirst() {
        // True until a non-empty page has been shown, and true again after a refresh that returns
        // nothing.
        return adapter.getDatas().size() == 0;
    }

    private void refreshData() {
        page = 1;
        loadData();
    }

    private void loadMoreData() {
        // Incremented before the request is made, so onFailure can undo it.
        page++;
        loadData();
    }

    private void loadData() {
        // Once items are on screen, refresh and load-more keep the list visible and only the pull
        // indicators show progress.
        if (isFirst()) {
            mStateView.showLoading();
        }
        HttpHelper.getApi().getTogetherGoods(page, size)
                .compose(RxSchedulers.<List<GoodsDetail>>io2Main(this))
                .subscribe(new BaseObserver<List<GoodsDetail>>() {
                    @Override
                    public void onSuccess(List<GoodsDetail> list) {
                        // Content is shown before showData so that an empty page 1 can still
                        // switch to the empty view.
                        mStateView.showContent();
                        complete();
                        showData(list);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        complete();
                        // A failed load-more gives its page back so the next attempt asks again.
                        if (page > 1) {
                            page--;
                        }
                        // With items already on screen a failure keeps them visible; only an empty
                        // list is replaced by the retry view.
                        if (isFirst()) {
                            mStateView.showRetry();
                        }
                    }
                });
    }

    private void complete() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void showData(List<GoodsDetail> list) {
        // Page 1 means a refresh, so earlier pages are dropped and the response replaces them.
        if (page == 1) {
            adapter.setDatas(list);
            if (adapter.getDatas().size() == 0) {
                mStateView.showEmpty();
            }
        } else {
            adapter.addDatas(list);
        }
        // With size 20, a 13-item response turns off load-more; exactly 20 keeps it on, and if
        // that was the last page the next load-more returns 0 items and then turns it off.
        if (list.size() < size) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    protected int setLayoutId() {
        // Uses the same layout as TogetherGroupListActivity, so both bind the same three view ids.
        return R.layout.activity_together_list;
    }
}
