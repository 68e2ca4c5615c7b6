/*
 * Shows one paged list of sale items inside a lazily loaded tab. initView wires up the state view,
 * pull-to-refresh, load-more and the adapter, and the first lazyLoadData call then requests page
 * 1. refreshData and loadMoreData only adjust page before they share loadData. The callbacks of
 * loadData close both refresh indicators, undo a failed page step and pass results to showData,
 * which replaces or appends rows and decides whether more pages can be requested. The loading,
 * empty and retry screens are used only while the adapter holds no rows.
 */
package com.dalletro.app.ui.nearby.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalletro.app.R;
import com.dalletro.app.adapter.NearbyActDaySaleAdapter;
import com.dalletro.app.base.LazyFragment;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Meizi;
import com.dalletro.app.ui.nearby.activity.NearbyShopSaleGoodsActivity;
import com.dalletro.app.view.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动-今日特卖的子Fragment
 */
public class NearbyActDaySaleListFragment extends LazyFragment {

    /**
     * Set by NearbyActDaySaleListFragment_ViewBinding; initView dereferences both, and
     * refreshLayout also hosts the state view.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    /**
     * page is the 1-based page number last requested, and size is the page length sent to the
     * server; showData also uses size to detect the last page.
     */
    private int page = 1, size = 20;
    private NearbyActDaySaleAdapter daysaleAdapter;

    /**
     * Always attaches an empty Bundle, so getArguments() returns a non-null value.
     */
    public static NearbyActDaySaleListFragment newInstance() {
        NearbyActDaySaleListFragment fragment = new NearbyActDaySaleListFragment();
        fragment.setArguments(new Bundle());

        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_nearby_shop_list;
    }

    @Override
    protected void initBundle() {
        getArguments();
    }

    @Override
    protected void initView() {
        // The state view wraps refreshLayout and has to exist before any loadData call, because
        // loadData and its callbacks use mStateView.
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
                // Stops any fling in progress before the next page is requested and appended.
                recyclerView.stopScroll();
                loadMoreData();
            }
        });

        // Starts with an empty list, so isFirst() stays true until a load returns rows.
        daysaleAdapter = new NearbyActDaySaleAdapter(mContext, new ArrayList<Meizi>());
        daysaleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Every row opens the same goods screen with a fixed argument; position and holder
                // are not used.
                NearbyShopSaleGoodsActivity.go(mContext, "Lily女装");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(daysaleAdapter);

    }

    @Override
    protected void lazyLoadData() {
        //加载更多刷新之前，该mStateView赋值了
        refreshData();
        // refreshData runs first so the page-1 request is issued; setLoaded follows at once,
        // without waiting for the response.
        setLoaded();
    }

    private void refreshData() {
        // Resetting page to 1 makes showData replace the rows instead of appending them.
        page = 1;
        loadData();
    }

    private void loadMoreData() {
        // page advances before the request and onFailure steps it back, so a failed request for
        // page 3 leaves page at 2 and the next load-more asks for 3 again.
        page++;
        loadData();
    }

    private boolean isFirst() {
        // True while the adapter has no rows; it decides between the full-screen states and
        // keeping the rows already shown.
        return daysaleAdapter.getDatas().size() == 0;
    }

    private void loadData() {
        // The full-screen loading view appears only for an empty list; refreshes and load-more
        // over existing rows rely on the refresh layout's own indicators.
        if (isFirst()) mStateView.showLoading();
        HttpHelper.getApi(HttpHelper.MEIZI)
                .loadShop(size, page)
                .compose(RxSchedulers.<List<Meizi>>io2Main(this))
                .subscribe(new BaseObserver<List<Meizi>>() {
                    @Override
                    public void onSuccess(List<Meizi> shops) {
                        // Content is shown before showData runs, which can still switch to the
                        // empty screen when page 1 comes back empty.
                        mStateView.showContent();
                        showData(shops);
                        // Both indicators are finished on every outcome, because either gesture
                        // may have started the request; the 0 closes load-more without a delay.
                        refreshLayout.finishLoadMore(0);
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Page 1 is never decremented, so page stays at least 1.
                        if (page > 1) page--;
                        refreshLayout.finishLoadMore(0);
                        refreshLayout.finishRefresh();
                        // When rows are already shown, a failure leaves the list as it is and only
                        // closes the indicators.
                        if (isFirst()) {
                            mStateView.showRetry();
                        }
                    }
                });
    }

    private void showData(List<Meizi> shops) {
        if (page == 1) {
            // The first page replaces all rows; for an empty response, the empty screen replaces
            // the content that was just shown.
            daysaleAdapter.setDatas(shops);
            if (daysaleAdapter.getDatas().size() == 0) {
                mStateView.showEmpty();
            }
        } else {
            daysaleAdapter.addDatas(shops);
        }
        //加载更多判断
        if (shops.size() < size) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

}
