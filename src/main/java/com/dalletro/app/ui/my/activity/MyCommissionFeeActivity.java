/*
 * Shows a commission summary page with four tabs, each titled with an amount from the server above
 * its label, and opens on a tab chosen by the caller. init reads the starting tab index from the
 * launching Intent, and initView sets up the toolbar and a state view whose retry reruns initData.
 * initData shows loading and requests the totals; on success showData builds the pager adapter,
 * attaches the tab strip and selects the tab. A failed or null result shows the retry view, so the
 * state view always moves from loading to either content or retry.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.dalletro.app.R;
import com.dalletro.app.adapter.MyCommissionFeeFragmentAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.CommissionFeeResult;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.dalletro.app.view.flycoTabLayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的佣金
 */

public class MyCommissionFeeActivity extends BaseActivity {
    ZToolbar ztoolbar;
    ViewPager viewPager;
    SlidingTabLayout tabs;
    /**
     * 开始的位置
     */
    private int position;

    /**
     * Starts this screen; position is the tab index to open, so 0 to 3 follows the order of the
     * titles built in showData.
     */
    public static void go(Context context, int position) {
        Intent intent = new Intent(context, MyCommissionFeeActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_commission_fee_tabs;
    }

    @Override
    public void operStatusBar() {
        StateAppBar.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    public void init() {
        super.init();
        // Read here so it is already set when showData later passes it to setCurrentItem.
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftButtonBlack();
        ztoolbar.showTitleBlack("我的佣金");
        ztoolbar.setColor(R.color.white);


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
        /*请求网络数据*/
        mStateView.showLoading();
        // The arguments 0, 1 and 10 are passed to the API as they are; only the four totals of the
        // result are used here, as tab titles.
        HttpHelper.getApi().loadCommissionFeeByStatus(0, 1, 10)
                .compose(RxSchedulers.<CommissionFeeResult>io2Main(this))
                .subscribe(new BaseObserver<CommissionFeeResult>() {
                    @Override
                    public void onSuccess(CommissionFeeResult feeResult) {
                        showData(feeResult);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mStateView.showRetry();
                    }
                });
    }

    private void showData(CommissionFeeResult feeResult) {
        if (feeResult != null) {
            mStateView.showContent();
            List<String> titles = new ArrayList<>();
            // Each title is the amount, a newline, then the label, so the tab shows the number on
            // its own line. Adding them in this order fixes tab indexes 0 to 3: total withdrawn,
            // in transit, applied, withdrawable.
            titles.add(feeResult.getTx_sum() + "\n" + "累计提现");
            titles.add(feeResult.getTx_online() + "\n" + "在路上佣金");
            titles.add(feeResult.getTx_apply() + "\n" + "已申请佣金");
            titles.add(feeResult.getTx_usableMoney() + "\n" + "可提现");

            MyCommissionFeeFragmentAdapter adapter = new MyCommissionFeeFragmentAdapter(getSupportFragmentManager(), titles);
            viewPager.setAdapter(adapter);
            // A limit of 4 keeps up to four pages on each side of the current one alive, so with
            // four tabs no page is destroyed when switching.
            viewPager.setOffscreenPageLimit(4);
            // Attached after setAdapter so the strip has pages and titles to build its tabs from.
            tabs.setViewPager(viewPager);
            // ViewPager clamps the index to the page range, so go(context, 2) opens the third tab
            // and a value above 3 opens the last one.
            viewPager.setCurrentItem(position);
        } else {
            // A null result is handled like a failed request, so the user gets a retry button.
            mStateView.showRetry();
        }
    }
}
