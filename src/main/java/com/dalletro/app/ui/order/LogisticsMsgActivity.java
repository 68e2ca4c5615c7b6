/*
 * Shows the logistics messages of one order as a list. go starts the screen with the order id as
 * an extra, init reads it back, and initData loads the messages from the server. Meanwhile a
 * StateView shows loading, content, empty or retry states. The retry button reruns initData, so
 * every retry repeats the whole request and rebuilds the adapter.
 */
package com.dalletro.app.ui.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dalletro.app.R;
import com.dalletro.app.adapter.LogisticsMsgAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.LogisticsMsg;
import com.dalletro.app.model.LogisticsMsgResult;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;

import java.util.List;

/**
 * 物流信息列表
 */
public class LogisticsMsgActivity extends BaseActivity {

    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LogisticsMsgAdapter adapter;
    private int orderId;

    public static void go(Context context, int orderId) {
        Intent intent = new Intent(context, LogisticsMsgActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        // An intent started without go gets order id 0.
        orderId = getIntent().getIntExtra("orderId", 0);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_logistics_list;
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        ztoolbar.showTitle("物流信息");

        // The retry listener calls initData, which goes back through loadData and the loading
        // state.
        mStateView = StateView.inject(this, true);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        loadData();
    }

    private void loadData() {
        mStateView.showLoading();

        HttpHelper.getApi().getLogisticsMessage(orderId)
                .compose(RxSchedulers.<LogisticsMsgResult>io2Main(this))
                .subscribe(new BaseObserver<LogisticsMsgResult>() {
                    @Override
                    public void onSuccess(LogisticsMsgResult result) {
                        // Content is shown first, and showData may then switch to empty or retry,
                        // so the last state set is the one displayed.
                        mStateView.showContent();
                        showData(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mStateView.showRetry();
                    }
                });
    }

    private void showData(LogisticsMsgResult result) {
        // A successful response with no body is treated like a failure and offers retry.
        if (result == null) {
            mStateView.showRetry();
            return;
        }

        List<LogisticsMsg> list = result.getList();

        // The layout manager and adapter are replaced on every load, so a retry discards the
        // previous list.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new LogisticsMsgAdapter(mContext, list, result.getStatus());
        recyclerView.setAdapter(adapter);

        // An order with no messages shows the empty state instead of a blank list.
        if (adapter.getDatas().size() == 0) {
            mStateView.showEmpty();
        }
    }

}
