/*
 * Shows one paged list of next-sale items inside a lazily loaded tab, with divider lines between
 * rows. initView wires up the state view, pull-to-refresh, load-more and the adapter, and the
 * first lazyLoadData call requests page 1. refreshData and loadMoreData set page and then share
 * loadData. The callbacks of loadData close both indicators, undo a failed page step and pass
 * results to showData, which replaces or appends rows and turns load-more on or off. The loading,
 * empty and retry screens are used only while the adapter is empty.
 */
package com.dalletro.app.ui.nearby.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalletro.app.R;
import com.dalletro.app.adapter.NearbyActSaleNextAdapter;
import com.dalletro.app.base.LazyFragment;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Meizi;
import com.dalletro.app.ui.nearby.activity.NearbyShopSaleGoodsActivity;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动-下期预告的子Fragment
 */

public class NearbyActSaleNextListFragment extends LazyFragment {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    /**
     * Read from the arguments in initBundle; newInstance supplies an empty Bundle, so both hold 0.
     */
    private int type;
    private int tabPosition;
    /**
     * page is the 1-based page number last requested; size is the page length sent to the server
     * and also the threshold showData uses to detect the last page.
     */
    private int page = 1, size = 20;
    private NearbyActSaleNextAdapter nextSaleAdapter;

    public static NearbyActSaleNextListFragment newInstance() {
        NearbyActSaleNextListFragment fragment = new NearbyActSaleNextListFragment();
        fragment.setArguments(new Bundle());

        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_nearby_shop_list;
    }

    @Override
    protected void initBundle() {
        // The Bundle comes from newInstance, so it is non-null here, and getInt returns 0 for keys
        // that are absent.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        tabPosition = bundle.getInt("tabPosition");
    }

    @Override
    protected void initView() {
        // mStateView is assigned here, before lazyLoadData can trigger loadData, which depends on
        // it.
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
                // Halts any fling before the next page is requested and appended.
                recyclerView.stopScroll();
                loadMoreData();
            }
        });

        // Starts with no rows, so isFirst() holds until a load returns data.
        nextSaleAdapter = new NearbyActSaleNextAdapter(mContext, new ArrayList<Meizi>());
        nextSaleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Every row opens the same goods screen with a fixed argument, regardless of
                // position.
                NearbyShopSaleGoodsActivity.go(mContext, "Lily女装");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Draws a vertical-list divider in the line color between rows.
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, R.color.line_color));
        recyclerView.setAdapter(nextSaleAdapter);

    }

    @Override
    protected void lazyLoadData() {
        //加载更多刷新之前，该mStateView赋值了
        refreshData();
        // setLoaded runs straight after the page-1 request is issued, not after it completes.
        setLoaded();
    }

    private void refreshData() {
        // With page back at 1, showData replaces the rows instead of appending them.
        page = 1;
        loadData();
    }

    private void loadMoreData() {
        // Incremented before the request; onFailure reverts it, so after a failed page 4 the page
        // stays at 3 and the next load-more asks for 4 again.
        page++;
        loadData();
    }

    private boolean isFirst() {
        // Empty adapter means nothing is shown yet, so the full-screen states apply.
        return nextSaleAdapter.getDatas().size() == 0;
    }

    private void loadData() {
        // The full-screen loading view is shown only for an empty list; otherwise the refresh
        // layout's own indicators show progress.
        if (isFirst()) mStateView.showLoading();
        HttpHelper.getApi(HttpHelper.MEIZI)
                .loadShop(size, page)
                .compose(RxSchedulers.<List<Meizi>>io2Main(this))
                .subscribe(new BaseObserver<List<Meizi>>() {
                    @Override
                    public void onSuccess(List<Meizi> shops) {
                        // Indicators are closed before showData here, so an empty first page still
                        // ends on the empty screen set inside showData.
                        mStateView.showContent();
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        showData(shops);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // The first page is never decremented, so page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // With rows already on screen, they stay visible and no retry screen
                        // appears.
                        if (isFirst()) {
                            mStateView.showRetry();
                        }
                    }
                });
    }

    private void showData(List<Meizi> shops) {
        if (page == 1) {
            // Page 1 replaces every row; if the response is empty, the empty screen is shown in
            // place of the content.
            nextSaleAdapter.setDatas(shops);
            if (nextSaleAdapter.getDatas().size() == 0) {
                mStateView.showEmpty();
            }
        } else {
            nextSaleAdapter.addDatas(shops);
        }
        // Fewer rows than size marks the last page: with size 20, 7 rows turns load-more off, and
        // exactly 20 keeps it on.
        if (shops.size() < size) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

}
