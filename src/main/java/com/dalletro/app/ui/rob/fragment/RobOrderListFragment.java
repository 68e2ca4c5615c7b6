/*
 * Shows one sale day's goods as a paged list under a header with a countdown and a status label.
 * The day's title and tab position arrive as fragment arguments. Pull-to-refresh, retry and the
 * first lazy load all request page 1, and load-more requests the next page of 20. Page 1 replaces
 * the list and configures the header: tab 0 gets a countdown started from the server's remaining
 * time, and later tabs get an upcoming-sale label. Later pages are appended. The page counter is
 * rolled back when a request fails, and the countdown is stopped in onDestroy.
 */
package com.dalletro.app.ui.rob.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.adapter.RobOrderAdapter;
import com.dalletro.app.base.LazyFragment;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.GoodsDetail;
import com.dalletro.app.model.RobOrderResult;
import com.dalletro.app.ui.activity.GoodsDetailActivity;
import com.dalletro.app.utils.L;
import com.dalletro.app.view.CountDownView;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 轻优品每日列表
 *
 */
public class RobOrderListFragment extends LazyFragment {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private CountDownView flashcdView;

    private RobOrderAdapter robOrderAdapter;

    private HeaderAndFooterWrapper headerAndFooterWrapper;

    private View headerView;

    private TextView tvRight;

    /**
     * This 1-based page index is shared by every request path: refreshData resets it, loadMoreData
     * increments it and a failed load decrements it.
     */
    private int page = 1;
    /**
     * The page size is sent with each request and is also the threshold for deciding that the last
     * page has arrived.
     */
    private int size = 20;

    /**
     * The title is passed to getRobOrderList as the day identifier.
     */
    private String title;
    /**
     * Tab index: 0 selects the countdown header, and any larger value selects the upcoming label.
     */
    private int position;

    /**
     * Arguments go into a Bundle, so the framework can restore them if it recreates the fragment.
     */
    public static RobOrderListFragment newInstance(String title, int position) {
        RobOrderListFragment fragment = new RobOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle() {
        // This expects creation through newInstance; without arguments getArguments returns null
        // and this line throws.
        Bundle bundle = getArguments();
        title = bundle.getString("title");
        position = bundle.getInt("position");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_rob_order_list;
    }

    @Override
    protected void initView() {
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
                // Any ongoing scroll is stopped before the next page is requested.
                recyclerView.stopScroll();
                loadMoreData();
            }
        });

        // The header has no parent at inflation and is later attached by the wrapper.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.header_rob_order_list, null);
        flashcdView = headerView.findViewById(R.id.flash_cdview);

        tvRight = headerView.findViewById(R.id.tv_right);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, 1, R.color.line_color, true));
        robOrderAdapter = new RobOrderAdapter(getActivity(), new ArrayList<GoodsDetail>());
        // The wrapper puts the header at position 0, so every goods row is shifted down by one.
        headerAndFooterWrapper = new HeaderAndFooterWrapper(robOrderAdapter);
        headerAndFooterWrapper.addHeaderView(headerView);
        recyclerView.setAdapter(headerAndFooterWrapper);
        robOrderAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {
                // the header view takes the first slot of the wrapper
                int truePosition = position - 1;
                // For example, tapping the first goods row reports position 1, which reads index 0
                // of the adapter data.
                GoodsDetail detail = robOrderAdapter.getDatas().get(truePosition);
                if (detail != null) {
                    L.d("##########--->", detail.getId() + "商品id" + detail.getGoods_name());
                    GoodsDetailActivity.go(mContext, detail.getId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder vh, int position) {
                return false;
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        refreshData();
        // setLoaded runs right after the request is started, not when it completes.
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

    private boolean isFirst() {
        // An empty adapter means nothing is on screen yet. Only then are the full-screen loading
        // and retry states used, so a failed refresh or load-more keeps already shown goods.
        return robOrderAdapter.getDatas().size() == 0;
    }

    private void loadData() {
        if (isFirst()) {
            mStateView.showLoading();
        }
        HttpHelper.getApi().getRobOrderList(title, page, size)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<RobOrderResult>() {
                    @Override
                    public void onSuccess(RobOrderResult rs) {
                        mStateView.showContent();
                        complete();
                        showData(rs);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Rolling back lets the next load-more ask for the same page again. If
                        // page 3 fails, the counter returns to 2 and the next attempt requests 3
                        // again. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        // Both indicators are finished because either a refresh or a load-more may
                        // have started this request.
                        complete();
                        if (isFirst()) {
                            mStateView.showRetry();
                        }
                    }
                });
    }

    private void complete() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void showData(RobOrderResult rs) {
        // A null result, or a result whose data is null, leaves the list, the header and the
        // no-more-data flag unchanged.
        if (rs == null) return;
        if (rs.getData() != null) {
            List<GoodsDetail> list = rs.getData();
            if (page == 1) {
                if (position > 0) {
                    flashcdView.setVisibility(View.GONE);
                    tvRight.setText("即将开始 先下单先得哦");
                } else {
                    flashcdView.setVisibility(View.VISIBLE);
                    tvRight.setText("抢购中 先下单先得哦");
                    // The countdown restarts from the server's remaining time on every page-1
                    // load, including each pull-to-refresh.
                    flashcdView.setTime(rs.getRemainingTime());
                    flashcdView.startCountDown();
                }
                robOrderAdapter.setDatas(list);
                // showContent has already run, so an empty first page switches the screen on to
                // the empty state.
                if (robOrderAdapter.getDatas().size() == 0) {
                    mStateView.showEmpty();
                }
            } else {
                robOrderAdapter.addDatas(list);
            }
            // A short page means the last one. If 20 are requested and 13 arrive, load-more is
            // disabled. Exactly 20 keeps it enabled, and the next page may then come back empty.
            if (list.size() < size) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
            // The wrapper is the RecyclerView's adapter, so it is the one notified; the change
            // covers both header and items.
            headerAndFooterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The header view exists only after initView, so the countdown is stopped only if it was
        // created.
        if (flashcdView != null) {
            flashcdView.stopCountDown();
        }
    }
}
