/*
 * Shows the user's points balance, sign-in state and a paged history list. initData,
 * pull-to-refresh and the retry button reload page 1, and load-more increments page; both paths go
 * through loadData. Its result reaches showData, which replaces the list on page 1 and also
 * refreshes the balance, sign-in label and day count, or appends to the list on later pages.
 * Tapping sign-in calls the server only while isSignIn is 0, then updates the balance locally and
 * posts RefreshUserEvent. page is shared state, and a failed load-more rolls it back so the next
 * attempt asks for the same page.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.adapter.IntegralHistoryAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.RefreshSignInEvent;
import com.dalletro.app.event.RefreshUserEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.IntegralHistory;
import com.dalletro.app.model.IntegralHistoryResult;
import com.dalletro.app.ui.integral.activity.IntegralMarketActivity;
import com.dalletro.app.ui.integral.activity.SignInSuccessDialogFragment;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/***
 * 我的积分
 */
public class MyIntegralActivity extends BaseActivity {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    TextView tvIntegral;
    TextView tvSignIn;
    TextView tvGoIntegralMarket;

    TextView tvSignInDay;

    private IntegralHistoryAdapter integralHistoryAdapter;
    private HeaderAndFooterWrapper headerAndFooterWrapper;


    /**
     * Page index starting at 1; loadMoreData increments it before the request and onFailure
     * decrements it again, so a failure on page 3 leaves it at 2.
     */
    private int page = 1;
    /**
     * Page size; a reply shorter than this means there are no further pages.
     */
    private int size = 20;

    /**
     * 0 shows the unsigned label and lets singInClick call the server; any other value shows the
     * signed label.
     */
    private int isSignIn;
    /**
     * Last known balance, set from page-1 results and raised by sign-in rewards.
     */
    private int mIntegral;

    public static void go(Context context) {
        Intent intent = new Intent(context, MyIntegralActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

        // Overlays loading, empty and retry states on the refresh layout; retry reloads from page
        // 1.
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
                loadMoreData();
            }
        });
        tvGoIntegralMarket.setText(
                Utils.setTextViewHasColor(mContext, "小积分，大用处，积分商城GO", "GO", R.color.color_authing));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, R.color.line_color, true));
        integralHistoryAdapter = new IntegralHistoryAdapter(mContext, new ArrayList<IntegralHistory>());
        // Wraps the adapter to add a header row, and showData notifies the wrapper, which accounts
        // for that extra row.
        headerAndFooterWrapper = new HeaderAndFooterWrapper<>(integralHistoryAdapter);
        // Inflated with a null parent, so layout params on the header's XML root are not applied.
        View header = LayoutInflater.from(mContext).inflate(R.layout.header_my_integral_history, null);
        headerAndFooterWrapper.addHeaderView(header);
        recyclerView.setAdapter(headerAndFooterWrapper);


    }


    @Override
    public boolean useEventBus() {
        return true;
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
        page++;
        loadData();
    }


    /**
     * True while the list holds no items; in that case loadData shows the full-screen loading
     * state and a failure shows retry.
     */
    private boolean isFirst() {
        return integralHistoryAdapter.getDatas().size() == 0;
    }

    private void loadData() {
        if (isFirst()) {
            mStateView.showLoading();
        }
        HttpHelper.getApi().getIntegralHistorys(page, size)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<IntegralHistoryResult>() {

                    @Override
                    public void onSuccess(IntegralHistoryResult result) {
                        mStateView.showContent();
                        // complete runs on both success and failure, so the refresh or load-more
                        // spinner stops either way.
                        complete(refreshLayout);
                        showData(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        complete(refreshLayout);
                        // Undoes the increment from loadMoreData so the next load-more asks for
                        // the same page; page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                        // Retry is shown only when nothing is listed; if items are already on
                        // screen, they stay in place after a failure.
                        if (isFirst()) {
                            mStateView.showRetry();
                        }
                    }
                });
    }

    private void showData(IntegralHistoryResult result) {
        List<IntegralHistory> integralHistors = result.getMsg();
        // Only the first page updates the balance, sign-in flag and day count; those values are
        // ignored for later pages.
        if (page == 1) {
            isSignIn = result.getIsSign();
            tvSignIn.setText(isSignIn == 0 ? "签到" : "已签到");
            mIntegral = result.getIntegral();
            String integral = mIntegral + " 个";
            // The unit text is drawn at a different size, so a balance of 150 shows as "150 个"
            // with the trailing unit resized to 12.
            tvIntegral.setText(Utils.setTextViewSomeSize(mContext, integral, "个", 12));
            tvSignInDay.setText(
                    Utils.setTextViewHasColor(mContext, "累计签到 " + result.getDay() + "天", result.getDay() + "天", R.color.color_price)
            );
            integralHistoryAdapter.setDatas(integralHistors);
            // An empty first page switches to the empty state, replacing the content state that
            // onSuccess showed just before.
            if (integralHistoryAdapter.getDatas().size() == 0) {
                mStateView.showEmpty();
            }
        } else {
            integralHistoryAdapter.addDatas(integralHistors);
        }
        // Fewer items than size marks the end, so with size 20 a page of 7 turns off load-more.
        // Exactly 20 items leaves it on, even if nothing follows, which costs one more request.
        if (integralHistors.size() < size) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
        headerAndFooterWrapper.notifyDataSetChanged();
    }


    void singInClick() {
        // Only sends the request while isSignIn is 0.
        if (isSignIn == 0) {
            SignIn();
        }
    }

    void goMarket() {
        IntegralMarketActivity.go(mContext);
    }

    private void SignIn() {
        HttpHelper.getApi().userSign()
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new ProgressObserver<Integer>(mContext) {
                    @Override
                    public void onSuccess(Integer integral) {
                        // Marks the user signed in locally and adds the awarded points to the shown
                        // balance without reloading; the dialog shows the value the server returned.
                        isSignIn = 1;
                        tvSignIn.setText("已签到");
                        mIntegral += integral;
                        String integralStr = mIntegral + " 个";
                        tvIntegral.setText(Utils.setTextViewSomeSize(MyIntegralActivity.this.mContext, integralStr, "个", 12));
                        showSuccDialog(integral);
                        // Notifies RefreshUserEvent subscribers that the user's data changed.
                        EventBus.getDefault().post(new RefreshUserEvent());
                    }
                });
    }

    private void showSuccDialog(int integral) {
        SignInSuccessDialogFragment fragment = new SignInSuccessDialogFragment();
        Bundle bundle = new Bundle();
        // The awarded amount is passed under the key "integral" for the dialog to read.
        bundle.putInt("integral", integral);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "sign");
    }

    void back() {
        finish();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_integral;
    }

    /**
     * Reloads from page 1.
     */
    @Subscribe
    public void refreshSingIn(RefreshSignInEvent event) {
        refreshData();
    }
}
