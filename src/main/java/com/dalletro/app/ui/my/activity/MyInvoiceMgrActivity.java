/*
 * Lists the user's invoice titles from the server in a pull-to-refresh list. Tapping a row opens
 * the edit screen for that invoice, and the toolbar add button opens a blank form. Every load goes
 * through refreshData to loadData, whether it comes from initData, pull to refresh, the retry
 * button, or RefreshInvoiceEvent from the edit screen. Whether the adapter is empty decides if the
 * loading and retry overlays appear, so they cover the screen only while no data is shown.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.dalletro.app.R;
import com.dalletro.app.adapter.MyInvoiceAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.RefreshInvoiceEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Invoice;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 发票管理
 */
public class MyInvoiceMgrActivity extends BaseActivity {
    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public static void go(Context context) {
        context.startActivity(new Intent(context, MyInvoiceMgrActivity.class));
    }

    @Override
    public void operStatusBar() {
        StateAppBar.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftButtonBlack();
        ztoolbar.setColor(R.color.white);
        // Passing null opens the edit screen in add mode.
        ztoolbar.showRightImageButton(R.drawable.ic_add_invoice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyInvoiceEditActivity.go(mContext, null);
            }
        });
        ztoolbar.showTitleBlack("发票管理");
        // The state overlay wraps the refresh layout, and its retry button reloads the list.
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
        // Load-more is off because the whole list comes in one request.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, 1, R.color.line_color, true));
        adapter = new MyInvoiceAdapter(mContext, new ArrayList<Invoice>());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reads the tapped invoice from the adapter's own data by position and skips null
                // entries.
                Invoice invoice = adapter.getDatas().get(position);
                if (invoice != null){
                    MyInvoiceEditActivity.go(mContext, invoice);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private MyInvoiceAdapter adapter;

    @Override
    public void initData() {
        refreshData();

    }

    private void refreshData() {
        loadData();
    }

    /**
     * True while the adapter holds no items, both before the first success and after an empty
     * response.
     */
    private boolean isFirst() {
        return adapter.getDatas().size() == 0;
    }

    /**
     * The loading overlay shows only on an empty list, so refreshing a shown list keeps it visible
     * under the pull header.
     */
    private void loadData() {
        if (isFirst()) {
            mStateView.showLoading();
        }
        HttpHelper.getApi().getInvoiceList()
                .compose(RxSchedulers.<List<Invoice>>io2Main(MyInvoiceMgrActivity.this))
                .subscribe(new BaseObserver<List<Invoice>>() {
                    @Override
                    public void onSuccess(List<Invoice> response) {
                        // Content is shown before showData, which may switch to the empty state.
                        mStateView.showContent();
                        complete(refreshLayout);
                        showData(response);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        complete(refreshLayout);
                        if (isFirst()) {
                            mStateView.showRetry();
                        }
                    }
                });
    }

    /**
     * Replaces the list with the response; an empty response shows the empty state. No-more-data
     * is set on every load, since there is no paging.
     */
    private void showData(List<Invoice> response) {
        adapter.setDatas(response);
        if (adapter.getDatas().size() == 0) {
            mStateView.showEmpty();
        }
        refreshLayout.setNoMoreData(true);
    }

    @Subscribe
    public void refreshEvent(RefreshInvoiceEvent event) {
        refreshData();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_invoice_manager;
    }
}
