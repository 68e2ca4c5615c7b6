/*
 * Shows the user's saved delivery addresses in a pull-to-refresh list. It loads them from the
 * server on start, on pull, on retry and whenever a RefreshRecdAddressEvent arrives. Every path
 * goes through loadData, whose result replaces the adapter's whole list, so there is no paging.
 * The fromOrder extra decides whether tapping a row selects it: the address is posted as a
 * ChooseRecdAddressEvent and the screen closes. The add button is wired by
 * MyAddressMgrActivity_ViewBinding and opens the edit screen with no address.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.dalletro.app.R;
import com.dalletro.app.adapter.MyAddressAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.ChooseRecdAddressEvent;
import com.dalletro.app.event.RefreshRecdAddressEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.RecdAddress;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Desc ${我的收货地址}
 */
public class MyAddressMgrActivity extends BaseActivity {

    /**
     * Package-private so MyAddressMgrActivity_ViewBinding can assign these views, and set them
     * back to null in unbind.
     */
    ZToolbar ztoolbar;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private MyAddressAdapter addressAdapter;
    /**
     * True only when the launcher passed true to the two-argument go; the one-argument go leaves
     * it false, so rows are not selectable.
     */
    private boolean fromOrder;

    public static void go(Context context) {
        context.startActivity(new Intent(context, MyAddressMgrActivity.class));
    }

    /**
     * Use this launch when an address must be picked: passing true makes a row tap hand the
     * address back and close this screen.
     */
    public static void go(Context context, boolean fromOrder) {
        Intent intent = new Intent(context, MyAddressMgrActivity.class);
        intent.putExtra("fromOrder", fromOrder);
        context.startActivity(intent);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    public void operStatusBar() {
        StateAppBar.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    public void init() {
        super.init();

        // A missing extra reads as false. initView checks this flag, so it must be set before
        // initView runs.
        fromOrder = getIntent().getBooleanExtra("fromOrder", false);
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftButtonBlack();
        ztoolbar.setColor(R.color.white);
        ztoolbar.showTitleBlack("我的收货地址");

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
        });
        // Load-more is turned off because the list request takes no page arguments and returns
        // every address at once.
        refreshLayout.setEnableLoadMore(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(
                mContext, LinearLayoutManager.VERTICAL, R.color.line_color, true));
        addressAdapter = new MyAddressAdapter(mContext, new ArrayList<>());
        recyclerView.setAdapter(addressAdapter);

        // The click listener is attached only in picking mode; in normal mode, tapping a row does
        // nothing on this screen.
        if (fromOrder) {
            addressAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // position indexes the adapter's current list, which showData replaces as a
                    // whole on each load.
                    RecdAddress address = addressAdapter.getDatas().get(position);
                    if (address != null) {
                        // The event is posted before finish so the screen that is waiting receives
                        // the chosen address. A null row is ignored and the screen stays open.
                        EventBus.getDefault().post(new ChooseRecdAddressEvent(address));
                        finish();
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }

    @Override
    public void initData() {
        refreshData();
    }

    private void refreshData() {
        loadData();
    }

    /**
     * True while the adapter holds no rows. The full-screen loading and retry views therefore
     * appear only before any address has been shown, and a failed pull-to-refresh over existing
     * rows keeps those rows visible.
     */
    private boolean isFirst() {
        return addressAdapter.getDatas().size() == 0;
    }

    private void loadData() {
        if (isFirst()) {
            mStateView.showLoading();
        }
        HttpHelper.getApi().getRecdAddressList()
                .compose(RxSchedulers.<List<RecdAddress>>io2Main(this))
                .subscribe(new BaseObserver<List<RecdAddress>>() {
                    @Override
                    public void onSuccess(List<RecdAddress> addresses) {
                        mStateView.showContent();
                        complete(refreshLayout);
                        showData(addresses);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        complete(refreshLayout);
                        if (isFirst()) {
                            mStateView.showRetry();
                        }
                    }
                });
    }

    /**
     * Replaces rather than appends, so each reload shows exactly the server's current list. On an
     * empty reply, the empty view overrides the showContent call made just before in onSuccess.
     */
    private void showData(List<RecdAddress> addressList) {
        addressAdapter.setDatas(addressList);
        if (addressAdapter.getDatas().size() == 0) {
            mStateView.showEmpty();
        }
        // The footer is marked finished because the whole list arrives in one response.
        refreshLayout.setNoMoreData(true);
    }

    /**
     * Called by the bound add button; passing null asks the edit screen for a new address rather
     * than an existing one.
     */
    void addClick() {
        MyAddressEditActivity.go(mContext, null);
    }

    /**
     * Reloads the full list whenever a RefreshRecdAddressEvent is posted.
     */
    @Subscribe
    public void refreshEvent(RefreshRecdAddressEvent refreshEvent) {
        refreshData();
    }

}
