/*
 * Shows every group-buy group for one goods id in a pull-to-refresh list. The id travels in the
 * launch Intent under "goodsId": go() writes it and init() reads it back. initView sets up the
 * toolbar, a StateView over the refresh layout, the refresh listener and the list. Both the first
 * load and each pull-refresh go through loadData. Success replaces the whole adapter; failure
 * swaps the content for the retry view.
 */
package com.dalletro.app.ui.together.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalletro.app.R;
import com.dalletro.app.adapter.TogetherGroupAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.TogetherInfo;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class TogetherGroupListActivity extends BaseActivity {

    ZToolbar ztoolbar;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private TogetherGroupAdapter adapter;
    private int goodsId;


    @Override
    public void init() {
        super.init();
        // A missing extra reads as 0, and that 0 is then sent as the goods id unchanged.
        goodsId = getIntent().getIntExtra("goodsId", 0);
    }

    public static void go(Context context, int goodsId) {
        Intent intent = new Intent(context, TogetherGroupListActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        ztoolbar.showTitle("所有拼团");

        // The StateView wraps the refresh layout so its loading, retry and empty views can stand
        // in for the list; mStateView itself is inherited.
        mStateView = StateView.inject(refreshLayout);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry goes back through initData so the loading view shows again before the
                // request.
                initData();
            }
        });

        // Only pull-to-refresh is offered, because one request returns the whole group list and
        // there is no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, R.color.line_color, true));
    }

    @Override
    public void initData() {
        mStateView.showLoading();
        loadData();
    }

    private void loadData() {
        HttpHelper.getApi().getAllGroup(goodsId)
                .compose(RxSchedulers.<List<TogetherInfo>>io2Main(this))
                .subscribe(new BaseObserver<List<TogetherInfo>>() {
                    @Override
                    public void onSuccess(List<TogetherInfo> list) {
                        mStateView.showContent();
                        // Stops the pull indicator after a pull-refresh; on the first load it runs
                        // as well.
                        complete();
                        // The content view is shown before showData so that an empty result can
                        // still switch to the empty view afterwards.
                        showData(list);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        complete();
                        mStateView.showRetry();
                    }
                });
    }

    private void complete() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    private void showData(List<TogetherInfo> list) {
        // A null list leaves the previous adapter, and the content view just shown, in place.
        if (list != null) {
            // A fresh adapter on every response replaces the list instead of merging, so after a
            // refresh only the latest groups remain.
            adapter = new TogetherGroupAdapter(mContext, list);
            recyclerView.setAdapter(adapter);

            if (adapter.getDatas().size() == 0) {
                mStateView.showEmpty();
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_together_list;
    }
}
