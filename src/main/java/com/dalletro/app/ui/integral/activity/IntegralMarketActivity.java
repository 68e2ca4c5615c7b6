/*
 * Shows the points market: a paged list of points goods, with the user's points balance and a
 * sign-in button above it. refreshData and loadMoreData set the page and call loadData. On page 1,
 * showData replaces the list and refreshes the user header; on later pages it appends, and a
 * failed request rolls the page back. Tapping sign-in while not yet signed posts to the server,
 * adds the returned points to the shown balance, opens SignInSuccessDialogFragment and posts
 * refresh events.
 */
package com.dalletro.app.ui.integral.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.adapter.IntegralGoodsAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.RefreshSignInEvent;
import com.dalletro.app.event.RefreshUserEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.GoodsDetail;
import com.dalletro.app.model.IntegralMarketResult;
import com.dalletro.app.model.UserInfo;
import com.dalletro.app.ui.activity.GoodsDetailActivity;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IntegralMarketActivity extends BaseActivity {


    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    TextView tvIntegral;
    TextView tvSignIn;

    /**
     * Page of the last request, starting at 1; loadMoreData raises it before the request and a
     * failure lowers it again.
     */
    private int page = 1;
    /**
     * Page size; a reply shorter than this turns load-more off.
     */
    private int size = 20;
    /**
     * 0 means not signed; it is set from page 1 replies and by a successful sign-in.
     */
    private int isSignIn;
    private IntegralGoodsAdapter integralGoodsAdapter;
    /**
     * Balance shown in tvIntegral, kept so the sign-in reward can be added without reloading.
     */
    private int mIntegral;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_integral_market;
    }

    public static void go(Context context) {
        context.startActivity(new Intent(context, IntegralMarketActivity.class));
    }

    @Override
    protected void initView() {
        mStateView = StateView.inject(recyclerView);
        // Retry reloads from page 1.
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
                loadMoreData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, 1, R.color.line_color));
        integralGoodsAdapter = new IntegralGoodsAdapter(mContext, new ArrayList<GoodsDetail>());
        recyclerView.setAdapter(integralGoodsAdapter);
        integralGoodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the adapter's own data list; a null entry opens nothing.
                GoodsDetail goodsDeatil = integralGoodsAdapter.getDatas().get(position);
                if (null != goodsDeatil){
                    GoodsDetailActivity.go(mContext,goodsDeatil.getId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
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
        page += 1;
        loadData();
    }

    /**
     * True while the list holds nothing; only then are the full-screen loading and retry states
     * used instead of the pull indicators alone.
     */
    private boolean isFirst() {
        return integralGoodsAdapter.getDatas().size() == 0;
    }

    private void loadData() {
        if (isFirst()) mStateView.showLoading();
        HttpHelper.getApi().getIntegralGoods(page, size)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<IntegralMarketResult>() {
                    @Override
                    public void onSuccess(IntegralMarketResult integralMarketResult) {
                        mStateView.showContent();
                        complete(refreshLayout);
                        showData(integralMarketResult);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Example: a request for page 3 fails, so page goes back to 2 and the next
                        // load-more asks for 3 again. Page 1 never drops below 1.
                        if (page > 1) page -= 1;
                        complete(refreshLayout);
                        // If items are already shown, a failure keeps them and only stops the
                        // indicator.
                        if (isFirst()) {
                            mStateView.showRetry();
                        }
                    }
                });
    }


    private void showData(IntegralMarketResult integralMarketResult) {
        List<GoodsDetail> goodsDeatils = integralMarketResult.getIntegralGoods();
        // The user header is read only from page 1 replies, so load-more pages never touch the
        // balance or the sign-in state.
        if (page == 1) {
            UserInfo userInfo = integralMarketResult.getUser();
            if (userInfo != null) {
                isSignIn = userInfo.getIsSign();
                tvSignIn.setText(isSignIn == 0 ? "签到" : "已签到");
                mIntegral = userInfo.getIntegral();
                String integral =  mIntegral + " 个";
                tvIntegral.setText(Utils.setTextViewSomeSize(mContext,integral,"个",12));
            }
            // setDatas replaces the list, so a refresh discards the pages loaded earlier.
            integralGoodsAdapter.setDatas(goodsDeatils);
            if (integralGoodsAdapter.getDatas().size() == 0) mStateView.showEmpty();
        } else {
            integralGoodsAdapter.addDatas(goodsDeatils);
        }
        // 如果小于一页的条数说明没有更多数据了
        if (goodsDeatils.size() < size) {
            // Example: with a size of 20, a reply of 13 stops load-more. A last reply of exactly
            // 20 leaves it on until a later, shorter reply arrives.
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }


    void singInClick() {
        // Any nonzero isSignIn makes the tap do nothing, so a signed user cannot sign in again
        // from here.
        if (isSignIn == 0) {
            SignIn();
        }
    }

    // 签到
    private void SignIn() {
        HttpHelper.getApi().userSign()
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new ProgressObserver<Integer>(mContext) {
                    @Override
                    public void onSuccess(Integer s) {
                        // Marking the user as signed makes later taps do nothing.
                        isSignIn = 1;
                        tvSignIn.setText("已签到");
                        // The shown balance is raised by the returned points here. The returned value
                        // is what the dialog displays.
                        mIntegral += s;
                        String integral = mIntegral + " 个";
                        tvIntegral.setText(Utils.setTextViewSomeSize(mContext,integral,"个",12));
                        showSuccDialog(s);
                        // Other screens that subscribe to sign-in and user refresh events are told
                        // to reload.
                        EventBus.getDefault().post(new RefreshSignInEvent());
                        EventBus.getDefault().post(new RefreshUserEvent());
                    }
                });
    }

    private void showSuccDialog(int integral) {
        SignInSuccessDialogFragment fragment = new SignInSuccessDialogFragment();
        Bundle bundle = new Bundle();
        // The key "integral" is the one SignInSuccessDialogFragment.initBundle reads.
        bundle.putInt("integral", integral);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "sign");

    }


    void back() {
        finish();
    }
}
