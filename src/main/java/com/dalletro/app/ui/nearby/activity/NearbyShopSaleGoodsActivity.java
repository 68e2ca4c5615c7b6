/*
 * Shows a paged list of goods under a toolbar titled with the shop name passed to go. refreshData
 * resets page to 1 and loadMoreData moves it forward, and both run loadData. loadData requests
 * size goods for the current page and hands the result to showData, which replaces or extends the
 * adapter's rows. The state view covers the list only while the adapter is empty, so failures
 * after content is shown leave the list in place. Tapping a row opens GoodsDetailActivity for that
 * goods id.
 */
package com.dalletro.app.ui.nearby.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dalletro.app.R;
import com.dalletro.app.adapter.HomeRecmdAdapter;
import com.dalletro.app.base.BaseActivity;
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

/**
 * 附近-活动：一家店铺的特卖商品，店铺名作为标题。商品和特卖列表一样来自 HttpHelper.MEIZI
 */
public class NearbyShopSaleGoodsActivity extends BaseActivity {

    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private HomeRecmdAdapter adapter;
    private String shopName;
    /**
     * The 1-based page for the next request: refresh sets it to 1, load-more increments it before
     * the request, and a failed load-more undoes that step.
     */
    private int page = 1;
    /**
     * Page size; showData also uses it as the threshold for deciding whether more pages exist.
     */
    private int size = 20;

    public static void go(Context context, String shopName) {
        Intent intent = new Intent(context, NearbyShopSaleGoodsActivity.class);
        intent.putExtra("shopName", shopName);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        shopName = getIntent().getStringExtra("shopName");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_nearby_shop_sale_goods;
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        ztoolbar.setColor(R.color.white);
        ztoolbar.showTitle(shopName, R.color.black);

        mStateView = StateView.inject(refreshLayout);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry goes back to page 1, just as a pull-down refresh does.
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
                // Stops any fling before new rows are appended.
                recyclerView.stopScroll();
                loadMoreData();
            }
        });

        adapter = new HomeRecmdAdapter(mContext, new ArrayList<Goods>());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the adapter's data list directly; a null item is ignored.
                Goods goods = adapter.getDatas().get(position);
                if (goods != null) {
                    GoodsDetailActivity.go(mContext, goods.getId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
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
        page++;
        loadData();
    }

    /**
     * True while nothing is shown; only then do the loading and retry views cover the list.
     */
    private boolean isFirst() {
        return adapter.getDatas().size() == 0;
    }

    private void loadData() {
        if (isFirst()) {
            mStateView.showLoading();
        }
        HttpHelper.getApi(HttpHelper.MEIZI)
                .loadMeizi(size, page)
                .compose(RxSchedulers.<List<Goods>>io2Main(this))
                .subscribe(new BaseObserver<List<Goods>>() {
                    @Override
                    public void onSuccess(List<Goods> goodsList) {
                        mStateView.showContent();
                        // complete is called on both the success and the failure path, so the
                        // refresh layout is handed back either way.
                        complete(refreshLayout);
                        showData(goodsList);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Example: a load-more for page 3 fails, so page returns to 2 and the next
                        // load-more asks for 3 again; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        complete(refreshLayout);
                        // Retry is offered only when nothing is shown; otherwise the current rows
                        // stay in place.
                        if (isFirst()) {
                            mStateView.showRetry();
                        }
                    }
                });
    }

    private void showData(List<Goods> goodsList) {
        // Page 1 replaces the list and later pages append; a short page ends load-more.
        if (page == 1) {
            adapter.setDatas(goodsList);
            // A zero-size first page means there is nothing to show, so the empty view replaces
            // the content view set in onSuccess.
            if (adapter.getDatas().size() == 0) {
                mStateView.showEmpty();
            }
        } else {
            adapter.addDatas(goodsList);
        }
        // With size 20, a page of 13 goods sets no-more-data, while a page of exactly 20 keeps
        // load-more on even if the next page turns out empty.
        if (goodsList.size() < size) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }
}
