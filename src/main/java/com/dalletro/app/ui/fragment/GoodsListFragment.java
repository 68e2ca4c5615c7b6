/*
 * Shows a paged, vertically scrolling list of goods for one category id, fetched with
 * getGoodsByTwoLevel. The id comes from the arguments, so instances are made through newInstance
 * and initBundle reads it back. The first fetch happens in lazyLoadData. Pull-to-refresh and the
 * retry button restart at page 1, and load-more moves to the next page; both go through loadData.
 * On success showData replaces the list or appends to it depending on page, and it turns load-more
 * off once a page comes back short. The shared page counter is rolled back when a later page
 * fails.
 */
package com.dalletro.app.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import butterknife.BindView;

/**
 *  分类商品
 */
public class GoodsListFragment extends LazyFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Category id read from the arguments in initBundle and sent with every page request.
     */
    private int id;
    /**
     * Page number, starting at 1. refreshData resets it to 1, loadMoreData raises it before the
     * request, and onFailure lowers it again.
     */
    private int page = 1;
    /**
     * Page size sent to the server; showData also compares each result against it to detect the
     * last page.
     */
    private int size = 20;


    private HomeRecmdAdapter homeRecmdAdapter;


    /**
     * Stores the id under the "id" key that initBundle reads, so the fragment should be created
     * here rather than with the bare constructor.
     */
    public static GoodsListFragment newInstance(int id) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home_recommend;
    }

    @Override
    protected void initBundle() {
        id = getArguments().getInt("id");
    }

    @Override
    protected void initView() {
        // The state view covers the refresh layout to show loading, empty and retry screens; retry
        // starts over from page 1.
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
                // Halts any scroll in progress before the next page is requested and appended.
                recyclerView.stopScroll();
                loadMoreData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL, false));

        // The adapter starts with an empty list, so isFirst stays true until a successful page
        // brings items.
        homeRecmdAdapter = new HomeRecmdAdapter(getActivity(), new ArrayList<Goods>());
        recyclerView.setAdapter(homeRecmdAdapter);
        homeRecmdAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the adapter's own data list; null entries open nothing.
                Goods goods = homeRecmdAdapter.getDatas().get(position);
                if (goods != null){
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
        setLoaded();
    }

    private void refreshData(){
        page = 1;
        loadData();
    }

    private void loadMoreData(){
        page ++;
        loadData();
    }

    /**
     * True while the adapter holds no items; it decides between the full-screen states and the
     * refresh layout's own indicators.
     */
    private boolean isFirst(){
        return homeRecmdAdapter.getDatas().size() == 0;
    }

    private void loadData() {
        // The full-screen loading view is shown only when nothing is on screen yet; later loads
        // rely on the refresh header or footer.
        if (isFirst()){
            mStateView.showLoading();
        }

        HttpHelper.getApi().getGoodsByTwoLevel(id,page, size)
                .compose(RxSchedulers.<List<Goods>>io2Main(this))
                .subscribe(new BaseObserver<List<Goods>>() {
                    @Override
                    public void onSuccess(List<Goods> data) {
                        // Shows content and ends both indicators before showData, because showData
                        // may switch to the empty view when page 1 comes back with no items.
                        mStateView.showContent();
                        complete();
                        showData(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Undoes the increment from loadMoreData. For example, if page 3 fails,
                        // page returns to 2 and the next load-more asks for 3 again; a failed page
                        // 1 stays at 1.
                        if (page > 1){
                            page --;
                        }
                        complete();
                        // With nothing on screen the retry view replaces the list; otherwise the
                        // items already loaded stay visible.
                        if (isFirst()){
                            mStateView.showRetry();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Ends both the refresh and the load-more indicators, since either gesture may have started
     * the request.
     */
    private void complete(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void showData(List<Goods> data) {
        // Page 1 replaces the whole list, so a refresh drops any pages appended earlier; an empty
        // first page shows the empty view.
        if (page == 1){
            homeRecmdAdapter.setDatas(data);
            if (homeRecmdAdapter.getDatas().size() == 0) {
                // 当前列表一条数据都没有时，则加载空view
                mStateView.showEmpty();
            }
        } else {
            homeRecmdAdapter.addDatas(data);
        }

        // With size 20, a page of 20 items keeps load-more enabled and a page of 13 turns it off.
        // A full last page therefore needs one more request, which returns fewer items or none,
        // before loading stops.
        if (data.size() < size) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

}
