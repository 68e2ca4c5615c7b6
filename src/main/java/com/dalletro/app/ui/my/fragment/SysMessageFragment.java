/*
 * Shows the signed-in user's system messages as a paged list, with pull-to-refresh, load-more and
 * a StateView over the refresh layout for the loading, empty and retry states. The page field is
 * shared by every load: refreshData resets it to 1, loadMoreData increments it, and a failed later
 * page rolls it back. showData reads the same field to decide whether to replace or append.
 * initData loads page 1 and also calls a mark-read endpoint whose success reloads page 1. The
 * @Subscribe handler re-runs initData when a RefreshSysMsgEvent arrives and the user is logged in.
 */
package com.dalletro.app.ui.my.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalletro.app.R;
import com.dalletro.app.adapter.SysMessageAdapter;
import com.dalletro.app.base.BaseFragment;
import com.dalletro.app.event.RefreshSysMsgEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Empty;
import com.dalletro.app.model.SysMessage;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SysMessageFragment extends BaseFragment {

    ZToolbar ztoolbar;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    /**
     * When set from the arguments, the toolbar gets a back button.
     */
    private boolean inActivity;
    private SysMessageAdapter sysMessageAdapter;
    /**
     * Pages are 1-based. size is both the requested page length and the threshold showData uses to
     * detect the last page.
     */
    private int page = 1;
    private int size = 20;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_sys_message;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing bundle or a missing key leaves inActivity false.
            inActivity = bundle.getBoolean("inActivity", false);
        }
    }

    @Override
    protected void initView() {
        if (inActivity) {
            ztoolbar.showLeftBackButton();
        }
        ztoolbar.showTitle("消息通知");
        // The StateView wraps the refresh layout, and its retry button restarts from page 1.
        mStateView = StateView.inject(refreshLayout);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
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
                // Halts any ongoing fling before the next page is requested.
                recyclerView.stopScroll();
                loadMoreData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        sysMessageAdapter = new SysMessageAdapter(mContext, new ArrayList<SysMessage>());
        recyclerView.setAdapter(sysMessageAdapter);
    }

    @Override
    public void initData() {
        refreshData();
        // Runs alongside the first refreshData. Its success triggers another refreshData, so page
        // 1 can be fetched twice.
        readMsg();
    }

    private void readMsg() {
        HttpHelper.getApi().SysMsgRead()
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<Empty>() {
                    @Override
                    public void onSuccess(Empty empty) {
                        refreshData();
                    }
                });
    }

    private void refreshData() {
        page = 1;
        loadData();
    }

    private void loadMoreData() {
        page ++;
        loadData();
    }

    /**
     * An empty adapter means nothing is on screen yet, so loadData and its failure path use the
     * full-screen loading and retry views instead of the refresh header.
     */
    private boolean isFirst() {
        return sysMessageAdapter.getDatas().size() == 0;
    }

    private void loadData() {
        if (isFirst()) {
            mStateView.showLoading();
        }
        HttpHelper.getApi().getSysMsgList(page, size)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<List<SysMessage>>() {
                    @Override
                    public void onSuccess(List<SysMessage> result) {
                        // showContent comes before showData so that an empty page-1 result can
                        // switch to the empty view afterwards.
                        mStateView.showContent();
                        complete(refreshLayout);
                        showData(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // A failed load-more undoes its increment. For example, if page 3 fails,
                        // page drops back to 2 and the next load-more asks for 3 again. A failure
                        // on page 1 leaves page at 1.
                        if (page > 1) {
                            page--;
                        }
                        complete(refreshLayout);
                        // If items are already listed, they stay visible and only the refresh
                        // animation ends.
                        if (isFirst()) {
                            mStateView.showRetry();
                        }
                    }
                });
    }

    private void showData(List<SysMessage> list) {
        // Page 1 replaces the list, which also covers pull-to-refresh. Later pages append.
        if (page == 1) {
            sysMessageAdapter.setDatas(list);
            if (sysMessageAdapter.getDatas().size() == 0) {
                mStateView.showEmpty();
            }
        } else {
            sysMessageAdapter.addDatas(list);
        }
        // A short page ends paging. With size 20, a result of 7 disables load-more, while 20 keeps
        // it enabled. A final page of exactly 20 costs one extra request that returns fewer and
        // then disables it.
        if (list.size() < size) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }

    }

    @Subscribe
    public void onRefreshEvent(RefreshSysMsgEvent event) {
        // The event is ignored while logged out, so no requests are made.
        if (Utils.isNotLogin(mContext)){
            return;
        }
        initData();
    }
}
