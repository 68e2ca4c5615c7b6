/*
 * Shows a paged, load-more list of nearby shops for one location and optionally one shop category,
 * and opens a shop's detail screen on tap. newInstance stores the arguments and initBundle reads
 * them back. initView wires the state overlay, the refresh layout and the adapter, and
 * lazyLoadData starts the first request. The page field is shared by all loads: refreshData resets
 * it to 1, loadMoreData increments it, and showData uses it to decide whether to replace or
 * append. Pull-to-refresh is off, so only the first load, retry and load-more fetch data.
 */
package com.dalletro.app.ui.nearby.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalletro.app.R;
import com.dalletro.app.adapter.NearbyShopAdapter;
import com.dalletro.app.base.LazyFragment;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.NearbyShopResult;
import com.dalletro.app.model.ShopDetail;
import com.dalletro.app.ui.activity.ShopDetailActivity;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class NearbyShopListFragment extends LazyFragment {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private NearbyShopAdapter nearbyShopAdapter;
    /**
     * Current page, starting at 1; page 1 replaces the list and later pages append to it.
     */
    private int page = 1;
    /**
     * Page size sent to the server, and also the threshold showData uses to detect the last page.
     */
    private int size = 20;
    private int shopCategoryId;
    private double lat;
    private double lng;


    /**
     * Pass -1 as shopCategoryId to list shops of every category; loadData then calls the
     * nearbyShops variant that takes no category.
     */
    public static NearbyShopListFragment newInstance(int shopCategoryId, double lat, double lng) {
        NearbyShopListFragment fragment = new NearbyShopListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shopCategoryId", shopCategoryId);
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_nearby_shop_list;
    }

    @Override
    protected void initBundle() {
        // Assumes the fragment was built by newInstance; a missing key would read as 0.
        Bundle arguments = getArguments();
        shopCategoryId = arguments.getInt("shopCategoryId");
        lat = arguments.getDouble("lat");
        lng = arguments.getDouble("lng");

    }

    @Override
    protected void initView() {
        // The state view wraps refreshLayout so loading, content, empty and retry states cover the
        // list; its retry button restarts from page 1.
        mStateView = StateView.inject(refreshLayout);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {

            @Override
            public void onRetryClick() {
                refreshData();
            }
        });

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Halts any fling before the next page is requested.
                recyclerView.stopScroll();
                loadMoreData();
            }
        });


        nearbyShopAdapter = new NearbyShopAdapter(mContext, new ArrayList<ShopDetail>());
        nearbyShopAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the adapter's own data list; a null entry is ignored rather
                // than opened.
                ShopDetail shopDetail = nearbyShopAdapter.getDatas().get(position);
                if (shopDetail != null) {
                    ShopDetailActivity.go(mContext, shopDetail.getId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, R.color.line_color, true));
        recyclerView.setAdapter(nearbyShopAdapter);
    }

    @Override
    protected void lazyLoadData() {
        refreshData();
        setLoaded();
    }

    private void refreshData() {
        page = 1;
        loadData();
    }


    private void loadMoreData() {
        page++;
        loadData();
    }

    /**
     * True while the adapter holds no shops.
     */
    private boolean isFirst() {
        return nearbyShopAdapter.getDatas().size() == 0;
    }


    /**
     * Picks the nearbyShops call by category, where -1 means no category filter, and sends the
     * current page and size; both outcomes call complete(refreshLayout) before changing the state
     * view.
     */
    private void loadData() {
        // The full-screen loading state appears only when the list is still empty, so load-more
        // requests never cover existing rows.
        if (isFirst()) {
            mStateView.showLoading();
        }
        (shopCategoryId == -1 ? HttpHelper.getApi().nearbyShops(lat, lng, page, size)
                : HttpHelper.getApi().nearbyShops(lat, lng, shopCategoryId, page, size))
                .compose(RxSchedulers.<NearbyShopResult>io2Main(this))
                .subscribe(new BaseObserver<NearbyShopResult>() {
                    @Override
                    public void onSuccess(NearbyShopResult nearbyShopResult) {
                        // Content is shown before showData, so an empty first page can still
                        // switch to the empty state afterwards.
                        mStateView.showContent();
                        complete(refreshLayout);
                        showData(nearbyShopResult);

                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        complete(refreshLayout);
                        // On failure the retry state replaces whatever was shown, even when
                        // earlier pages are already listed.
                        mStateView.showRetry();

                    }
                });
    }


    private void showData(NearbyShopResult nearbyShopResult) {

        // A null result leaves both the list and the no-more-data flag untouched.
        if (nearbyShopResult != null) {
            List<ShopDetail> shops = nearbyShopResult.getShops();
            if (page == 1) {
                nearbyShopAdapter.setDatas(shops);
                // Checked through the adapter after setDatas, so a first page with no shops shows
                // the empty state.
                if (nearbyShopAdapter.getDatas().size() == 0) {
                    mStateView.showEmpty();
                }
            } else {
                nearbyShopAdapter.addDatas(shops);
            }
            // A short page marks the end: with size 20, a reply of 12 shops stops load-more, while
            // exactly 20 keeps it enabled, so the next load-more may bring an empty page.
            if (shops.size() < size) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
        }
    }

}
