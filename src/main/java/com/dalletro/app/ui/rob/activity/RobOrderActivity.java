/*
 * Shows one tab page per sale day returned by the server. initView sets up the toolbar and a
 * StateView whose retry button reruns initData. initData shows the loading state, requests the day
 * list on a background scheduler and handles the result on the main thread. On success, showData
 * builds a RobOrderFragmentAdapter over the days and links the ViewPager to the SlidingTabLayout.
 * A null result, a null day list or any request failure leaves the retry state showing. The three
 * view fields are assigned by RobOrderActivity_ViewBinding.
 */
package com.dalletro.app.ui.rob.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dalletro.app.R;
import com.dalletro.app.adapter.RobOrderFragmentAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.RobOrderDateResult;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.dalletro.app.view.flycoTabLayout.SlidingTabLayout;

/**
 * @描述 轻优品抢购
 */
public class RobOrderActivity extends BaseActivity {

    ZToolbar ztoolbar;
    ViewPager viewPager;
    SlidingTabLayout tabs;

    /**
     * Starts the screen with no extras, because the day list is always fetched from the server.
     */
    public static void go(Context context) {
        Intent intent = new Intent(context, RobOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_rob_order_tabs;
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        ztoolbar.showTitle("轻优品抢购");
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
        mStateView.showLoading();
        HttpHelper.getApi().getRobOrderDate()
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<RobOrderDateResult>() {
                    @Override
                    public void onSuccess(RobOrderDateResult rodt) {
                        showData(rodt);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Any failed request, whatever its code, falls back to the retry view,
                        // whose listener calls initData again.
                        mStateView.showRetry();
                    }
                });
    }

    private void showData(RobOrderDateResult rodt) {
        // A missing day list is treated like a failed request instead of as an empty screen.
        if (rodt == null || rodt.getDay() == null) {
            mStateView.showRetry();
            return;
        }
        mStateView.showContent();
        RobOrderFragmentAdapter adapter = new RobOrderFragmentAdapter(getSupportFragmentManager(), rodt.getDay());
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the number of days, so day pages are kept alive once created;
        // with 3 days the limit is 3, and swiping between tabs does not destroy and reload any
        // day's list.
        viewPager.setOffscreenPageLimit(rodt.getDay().size());
        tabs.setViewPager(viewPager);
    }
}
