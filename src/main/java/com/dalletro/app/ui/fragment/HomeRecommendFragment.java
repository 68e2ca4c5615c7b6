/*
 * Shows a paged, pull-to-refresh list of goods in one of two modes chosen by its arguments:
 * category recommendations by typeId, or a shop's goods ordered by sortBy. Refresh resets page to
 * 1 and load-more advances it; both go to loadData or loadShopGoods depending on whether sortBy is
 * empty. On success a request shows content, finishes the refresh indicators and hands the page to
 * showData. On failure it steps page back and shows retry only while the list is empty. The
 * adapter's current list doubles as the test for a first load.
 */
package com.dalletro.app.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dalletro.app.R;
import com.dalletro.app.adapter.HomeRecmdAdapter;
import com.dalletro.app.base.LazyFragment;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Goods;
import com.dalletro.app.ui.activity.GoodsDetailActivity;
import com.dalletro.app.view.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendFragment extends LazyFragment {
    /**
     * Assigned by HomeRecommendFragment_ViewBinding; initView dereferences both, so it works only
     * once they are bound.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private HomeRecmdAdapter homeRecmdAdapter;
	/**
	 * 当前页
	 */
	private int page = 1;
	/**
	 * 每页显示数量
	 */
	private int size = 20;
    private int typeId;
    private String sortBy;
    private int shopId;

    /**
     * Category mode: sortBy is never put in the bundle, so it reads back as null and refreshData
     * routes to loadData.
     */
    public static HomeRecommendFragment newInstance(int typeId) {
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeId", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shop mode: a non-empty sortBy routes requests to loadShopGoods, while an empty string falls
     * back to category mode with typeId read as 0.
     */
    public static HomeRecommendFragment newInstance(int shopId, String sortBy) {
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shopId", shopId);
        bundle.putString("sortBy", sortBy);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keys absent from the bundle read back as 0 for ints and null for sortBy, so each factory
     * leaves the other mode's values at those defaults.
     */
    @Override
    protected void initBundle() {
        Bundle bundle = getArguments();
        typeId = bundle.getInt("typeId");
        sortBy = bundle.getString("sortBy");
        shopId = bundle.getInt("shopId");
    }

    @Override
    protected void initView() {
        mStateView = StateView.inject(refreshLayout);
		// Retry always restarts from page 1.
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
                // Halts any ongoing fling before the next page is requested.
                recyclerView.stopScroll();
                loadMoreData();
            }
        });
        // A span count of 1 lays the goods out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        homeRecmdAdapter = new HomeRecmdAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(homeRecmdAdapter);
        homeRecmdAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the adapter's own list, so the clicked goods item is the one
                // displayed.
                Goods goods = homeRecmdAdapter.getDatas().get(position);
                if (goods != null) {
                    GoodsDetailActivity.go(mContext, goods.getId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        refreshData();

        // setLoaded runs right after the request is started, not after it completes.
        setLoaded();
    }

    private void refreshData() {
        page = 1;
        if (TextUtils.isEmpty(sortBy)) {
            loadData();
        } else {
            loadShopGoods();
        }
    }

    private void loadMoreData() {
        // page is raised before the request and the failure handlers undo it: if page 3 fails it
        // returns to 2, so the next load-more asks for 3 again.
        page++;
        if (TextUtils.isEmpty(sortBy)) {
            loadData();
        } else {
            loadShopGoods();
        }
    }

    /**
     * True before the first successful page and after a first page that came back empty.
     */
    private boolean isFirst() {
        return homeRecmdAdapter.getDatas().size() == 0;
    }

    private void loadData() {
        if (isFirst()) {
            // The loading state appears only when the list is empty; later requests keep the
            // current items visible.
            mStateView.showLoading();
        }
        HttpHelper.getApi().recommendGoods(typeId, page, size)
                .compose(RxSchedulers.<List<Goods>>io2Main(this))
                .subscribe(new BaseObserver<List<Goods>>() {
                    @Override
                    public void onSuccess(List<Goods> goodsList) {
                        mStateView.showContent();
                        complete();
                        showData(goodsList);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // The guard keeps page at 1 when a refresh fails.
                        if (page > 1) {
                            page--;
                        }
                        complete();
                        if (isFirst()) {
                            mStateView.showRetry();
                        }
                    }
                });
    }

    /**
     * Same flow as loadData but against the shop endpoint, with sortBy passed through.
     */
    private void loadShopGoods() {
        if (isFirst()) {
            mStateView.showLoading();
        }
        HttpHelper.getApi().shopGoodsBySort(shopId, page, size, sortBy)
                .compose(RxSchedulers.<List<Goods>>io2Main(this))
                .subscribe(new BaseObserver<List<Goods>>() {
                    @Override
                    public void onSuccess(List<Goods> goodsList) {
                        mStateView.showContent();
                        complete();
                        showData(goodsList);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        if (page > 1) {
                            page--;
                        }
                        complete();
                        if (isFirst()) {
                            mStateView.showRetry();
                        }
                    }
                });
    }

    /**
     * Both finish calls are issued because the same success and failure handlers serve refresh and
     * load-more.
     */
    private void complete() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void showData(List<Goods> goodsList) {
    	// showContent has already run in onSuccess, so showEmpty here overrides it when page 1
    	// comes back empty.
    	if (page == 1) {
            homeRecmdAdapter.setDatas(goodsList);
            if (homeRecmdAdapter.getDatas().size() == 0) {
                mStateView.showEmpty();
            }
		} else {
			homeRecmdAdapter.addDatas(goodsList);
		}
        // A short page marks the end: with size 20, 15 items turn load-more off while exactly 20
        // keep it on, even if the next page turns out empty.
        if (goodsList.size() < size) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

	@Override
	protected int setLayoutId() {
		return R.layout.fragment_home_recommend_order;
	}
}
