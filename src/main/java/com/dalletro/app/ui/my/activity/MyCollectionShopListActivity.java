/*
 * Shows the shops the user follows as a paged list with pull-to-refresh, using the same
 * page-cursor scheme and layout as the collected-goods screen. refreshData resets page to 1 and
 * replaces the list. loadMoreData moves to the next page and appends, and a failed request rolls
 * the page back. Whether more pages exist depends on whether a reply is as long as size. No row
 * click handler is set here, and a RefreshMyCollectionShops event reloads from page 1.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalletro.app.R;
import com.dalletro.app.adapter.CollectShopsAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.RefreshMyCollectionShops;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.ShopDetail;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Desc ${我的收藏店铺}
 */
public class MyCollectionShopListActivity extends BaseActivity {

    ZToolbar ztoolbar;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private CollectShopsAdapter collectShopsAdapter;
    private int page = 1;
    /**
     * Page size sent to the server, and also the threshold below which paging stops.
     */
    private int size = 20;


    public static void go(Context context) {
        context.startActivity(new Intent(context, MyCollectionShopListActivity.class));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        // Shares the goods-list layout, so the ids that MyCollectionShopListActivity_ViewBinding
        // looks up must exist in it.
        return R.layout.activity_my_collection_goods_list;
    }

    @Override
    protected void initView() {

        ztoolbar.showTitle("关注店铺");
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
                // Stops any fling before rows are appended.
                recyclerView.stopScroll();
                loadMoreData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        collectShopsAdapter = new CollectShopsAdapter(mContext, new ArrayList<>());
        recyclerView.setAdapter(collectShopsAdapter);
    }

    @Override
    public void initData() {
        refreshData();
    }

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
        return collectShopsAdapter.getDatas().size() == 0;
    }

    /**
     * The full-screen loading view appears only while the list is empty; later loads rely on the
     * refresh and load-more indicators.
     */
    private void loadData() {
        if (isFirst()) {
            mStateView.showLoading();
        }
        HttpHelper.getApi().myCollectionShops(page, size)
                .compose(RxSchedulers.<List<ShopDetail>>io2Main(this))
                .subscribe(new BaseObserver<List<ShopDetail>>() {
                    @Override
                    public void onSuccess(List<ShopDetail> data) {
                        mStateView.showContent();
                        complete(refreshLayout);
                        showData(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        complete(refreshLayout);
                        // Example: a failed request for page 4 resets page to 3, so the next
                        // load-more retries page 4. A failed page-1 request leaves page at 1.
                        if (page > 1) {
                            page--;
                        }
                        if (isFirst()) {
                            mStateView.showRetry();
                        }
                    }
                });
    }

    private void showData(List<ShopDetail> datas) {
        // Page 1 replaces the list. If the first page is empty, the empty view is shown over the
        // content view.
        if (page == 1) {
            collectShopsAdapter.setDatas(datas);
            if (collectShopsAdapter.getDatas().size() == 0) {
                mStateView.showEmpty();
            }
        } else {
            collectShopsAdapter.addDatas(datas);
        }

        // Example with size 20: 20 shops keep load-more on, and 12 shops turn it off.
        if (datas.size() < size) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * Reloads from page 1 whenever a RefreshMyCollectionShops event is posted.
     */
    @Subscribe
    public void refreshEvent(RefreshMyCollectionShops refreshMyCollectionShops) {
        refreshData();
    }
}
