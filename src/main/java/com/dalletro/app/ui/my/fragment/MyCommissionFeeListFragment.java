/*
 * Lists commission fee entries for one status in a paged, pull-to-refresh list that loads when the
 * fragment first becomes visible. Refresh sets the page back to 1, load-more advances it, and
 * loadData fetches that page. showData replaces the rows for page 1 and appends rows for later
 * pages. The full-screen loading, retry and empty states appear only while the list has no rows;
 * otherwise the refresh layout's own header and footer show progress.
 */
package com.dalletro.app.ui.my.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalletro.app.R;
import com.dalletro.app.adapter.MyCommissionFeeAdapter;
import com.dalletro.app.base.LazyFragment;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.CommissionFee;
import com.dalletro.app.model.CommissionFeeResult;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyCommissionFeeListFragment extends LazyFragment {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private MyCommissionFeeAdapter adapter;
    /**
     * The status filter comes from the arguments, is sent with every request and is 0 when absent.
     */
    private int status;
    /**
     * The page index starts at 1. A page shorter than size tells the list that the server has no
     * more rows.
     */
    private int page = 1;
    private int size = 20;

    public static MyCommissionFeeListFragment newInstance(int status) {
        MyCommissionFeeListFragment fragment = new MyCommissionFeeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my_commission_fee;
    }

    @Override
    protected void initBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("status", 0);
        }
    }

    @Override
    protected void initView() {
        // Retry requests the current page again without resetting it.
        mStateView = StateView.inject(refreshLayout);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadData();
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
                loadMoreData();
            }
        });

        adapter = new MyCommissionFeeAdapter(mContext, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext,
                LinearLayoutManager.VERTICAL, R.color.line_color, true));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoadData() {
        loadData();
        setLoaded();
    }

    private void refreshData(){
        page=1;
        loadData();
    }

    private void loadMoreData(){
        // The page is incremented before the request, and onFailure decrements it again so a
        // failed load-more asks for the same page next time.
        page++;
        loadData();
    }

    private boolean isFirst(){
        return adapter.getDatas().size()==0;
    }

    private void loadData(){
        // The full-screen spinner covers only an empty list; when rows are shown, the refresh
        // indicators show progress instead.
        if (isFirst()) {
            mStateView.showLoading();
        }
        HttpHelper.getApi()
                .loadCommissionFeeByStatus(status,page,size)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<CommissionFeeResult>() {
                    @Override
                    public void onSuccess(CommissionFeeResult model) {
                        mStateView.showContent();
                        complete(refreshLayout);
                        showData(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        complete(refreshLayout);
                        // This rolls back the page advanced by loadMoreData, and page 1 is never
                        // lowered.
                        if (page > 1) {
                            page--;
                        }
                        // When rows are already shown, a failure leaves them in place instead of
                        // replacing them with the retry view.
                        if (isFirst()) {
                            mStateView.showRetry();
                        }
                    }
                });
    }

    private void showData(CommissionFeeResult result){
        if (result != null) {
            List<CommissionFee> list = result.getWithdrawdeposit();
            // Page 1 replaces any existing rows, so a refresh drops old data, and an empty first
            // page shows the empty state.
            if (page == 1) {
                adapter.setDatas(list);
                if (adapter.getDatas().size() == 0) {
                    mStateView.showEmpty();
                }
            }else{
                adapter.addDatas(list);
            }
            // For example, with size 20 a page of 15 rows turns load-more off. A full page of 20
            // keeps it on, even if the next page turns out empty.
            if (list.size() < size) {
                refreshLayout.setNoMoreData(true);
            }else{
                refreshLayout.setNoMoreData(false);
            }
        }
    }
}
