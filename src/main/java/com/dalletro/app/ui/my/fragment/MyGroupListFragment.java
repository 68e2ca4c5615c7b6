/*
 * Shows a paged list of the user's groups for one tab index, loaded from findMyGroup into a
 * RecyclerView inside a pull-to-refresh layout. The tab index arrives through the newInstance
 * bundle and is read in initBundle. initView wires the state overlay, the refresh and load-more
 * callbacks, and the adapter. The first lazy load, pull-to-refresh and retry all call refreshData,
 * which resets page to 1. Load-more increments page instead, and both paths end in loadData.
 * showData then uses that shared page counter to decide whether to replace or append rows.
 */
package com.dalletro.app.ui.my.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalletro.app.R;
import com.dalletro.app.adapter.MyGroupListAdapter;
import com.dalletro.app.base.LazyFragment;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.MyGroup;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyGroupListFragment extends LazyFragment {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private MyGroupListAdapter adapter;
    /**
     * Zero-based tab index taken from the bundle; the request sends it plus one.
     */
    private int position;
    private int page = 1;
    /**
     * Page size sent to the server, and also the cut-off showData uses to decide whether more
     * pages exist.
     */
    private int size = 20;


    public static MyGroupListFragment newInstance(int position) {
        MyGroupListFragment fragment = new MyGroupListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle() {
        position = getArguments().getInt("position");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my_order_list;
    }


    @Override
    protected void initView() {
        // The overlay wraps the refresh layout, so the loading, empty and retry views cover the
        // whole list area.
        mStateView = StateView.inject(refreshLayout);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                refreshData();
            }
        });

        //刷新控件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                recyclerView.stopScroll();
                loadMoreData();
            }
        });


        adapter = new MyGroupListAdapter(mContext, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, 1, R.color.line_color, true));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoadData() {
        //页面懒加载
        refreshData();
        setLoaded();
    }


    //----------------------------------------------列表逻辑----------------------------------------------

    private void refreshData() {
        page = 1;
        loadData();
    }

    private void loadMoreData() {
        page++;
        loadData();
    }

    private boolean isFirst() {
        // True only while the adapter holds no rows. The full-screen loading view therefore
        // appears on the first load, but not on a refresh or load-more over rows already shown.
        return adapter.getDatas().size() == 0;
    }

    private void loadData() {
        if (isFirst()) {
            mStateView.showLoading();
        }
        // Tab index 0 is requested as 1, index 1 as 2, and so on.
        HttpHelper.getApi().findMyGroup(position + 1, page, size)
                .compose(RxSchedulers.<List<MyGroup>>io2Main(this))
                .subscribe(new BaseObserver<List<MyGroup>>() {
                    @Override
                    public void onSuccess(List<MyGroup> groupList) {
                        mStateView.showContent();
                        // complete runs on both success and failure, so the refresh layout gets
                        // the call however the request ends.
                        complete(refreshLayout);
                        showData(groupList);
                    }

                    @Override
                    public void onFailure(int responseCode, String content) {
                        super.onFailure(responseCode, content);
                        complete(refreshLayout);
                        mStateView.showRetry();
                    }
                });
    }

    private void showData(List<MyGroup> groupList) {
        if (groupList != null) {
            if (page == 1) {
                adapter.setDatas(groupList);

                // showContent already ran in onSuccess, so an empty first page replaces it with
                // the empty view here.
                if (adapter.getDatas().size() == 0) {
                    mStateView.showEmpty();
                }
            } else {
                adapter.addDatas(groupList);
            }


            // A short page ends paging. With size 20, a page of 7 rows turns load-more off, while
            // a full page of 20 leaves it on even if the next page comes back empty.
            if (groupList.size() < size) {
                //没有更多数据了
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }

        }
    }
}
