/*
 * Lists the goods the user has collected, 20 per page, with pull-to-refresh for page 1 and
 * load-more for later pages. The page field is the shared cursor: refreshData resets it to 1,
 * loadMoreData advances it, and the failure path steps it back so the same page is requested
 * again. showData replaces the list for page 1 and appends for later pages. It then turns
 * load-more on or off depending on whether the page came back full. Tapping a row opens that goods
 * item's detail screen, and a RefreshMyCollectionGoods event reloads from page 1.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalletro.app.R;
import com.dalletro.app.adapter.HomeRecmdAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.RefreshMyCollectionGoods;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Goods;
import com.dalletro.app.ui.activity.GoodsDetailActivity;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Desc ${我的收藏商品}
 */
public class MyCollectionGoodsListActivity extends BaseActivity {

    ZToolbar ztoolbar;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private HomeRecmdAdapter homeRecmdAdapter;
    /**
     * 1-based number of the page last requested. showData reads it to choose between replacing and
     * appending, and onFailure reads it to decide whether to roll back.
     */
    private int page = 1;
    /**
     * Sent to the server as the page size, and also used as the end-of-data threshold: a reply
     * shorter than this ends paging.
     */
    private int size = 20;

    public static void go(Context context) {
        context.startActivity(new Intent(context, MyCollectionGoodsListActivity.class));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_collection_goods_list;
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("我的收藏");
        ztoolbar.showLeftBackButton();

        mStateView = StateView.inject(this, true);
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
                // Stops any fling before new rows are appended, so the list is not scrolling while
                // they are inserted.
                recyclerView.stopScroll();
                loadMoreData();
            }
        });

        // A grid with a span count of 1 lays out one item per row, like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        homeRecmdAdapter = new HomeRecmdAdapter(mContext, new ArrayList<>());
        recyclerView.setAdapter(homeRecmdAdapter);
        homeRecmdAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the adapter's list, which holds every page loaded so far in
                // order.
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
    public void initData() {
        refreshData();
    }

    /**
     * Resetting to 1 makes showData replace the list instead of appending to it.
     */
    private void refreshData() {
        page = 1;
        loadData();
    }

    private void loadMoreData() {
        // The page is advanced before the request and is rolled back if the request fails.
        page++;
        loadData();
    }

    private boolean isFirst() {
        return homeRecmdAdapter.getDatas().size() == 0;
    }

    private void loadData() {
        // The full-screen loading view is shown only while nothing is listed; otherwise the
        // refresh or load-more indicator is the only feedback.
        if (isFirst()) {
            mStateView.showLoading();
        }
        HttpHelper.getApi().myCollectionGoods(page, size)
                .compose(RxSchedulers.<List<Goods>>io2Main(this))
                .subscribe(new BaseObserver<List<Goods>>() {
                    @Override
                    public void onSuccess(List<Goods> data) {
                        mStateView.showContent();
                        complete(refreshLayout);
                        showData(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        complete(refreshLayout);
                        // Example: load-more moves page from 2 to 3. If that request fails, page
                        // returns to 2, so the next load-more asks for 3 again. A failed page-1
                        // request leaves page at 1.
                        if (page > 1) {
                            page--;
                        }
                        // The retry view replaces the screen only when no goods are shown; a
                        // failed load over existing rows keeps them visible.
                        if (isFirst()) {
                            mStateView.showRetry();
                        }
                    }
                });
    }

    private void showData(List<Goods> goodList) {
        // Page 1 replaces the list, so a refresh drops stale rows. An empty first page shows the
        // empty view instead of the content that onSuccess just displayed.
        if (page == 1) {
            homeRecmdAdapter.setDatas(goodList);
            if (homeRecmdAdapter.getDatas().size() == 0) {
                mStateView.showEmpty();
            }
        } else {
            homeRecmdAdapter.addDatas(goodList);
        }

        // Example with size 20: a reply of 20 items keeps load-more on, and a reply of 7 turns it
        // off. After a full last page, one more request is needed; an empty reply then turns
        // load-more off.
        if (goodList.size() < size) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * Reloads from page 1 whenever a RefreshMyCollectionGoods event is posted.
     */
    @Subscribe
    public void refreshEvent(RefreshMyCollectionGoods collectionGoods) {
        refreshData();
    }

}
