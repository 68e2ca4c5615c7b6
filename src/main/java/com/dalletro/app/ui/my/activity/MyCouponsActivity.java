/*
 * Lists the coupons the user has received in a vertical RecyclerView. initView sets the toolbar, a
 * state view whose retry reruns initData, and an adapter that starts with an empty list. initData
 * shows loading and loadData fetches the list; on success it switches to content and hands the
 * list to showData, which puts it into the adapter and switches to the empty view when there are
 * no items. A failed request shows the retry view.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalletro.app.R;
import com.dalletro.app.adapter.MyCouponsAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.GoodsCoupon;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 我的优惠券
 */

public class MyCouponsActivity extends BaseActivity {

    ZToolbar ztoolbar;
    RecyclerView recyclerView;
    private MyCouponsAdapter couponsAdapter;

    public static void go(Context context) {
        Intent intent = new Intent(context, MyCouponsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_coupons;
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("我的优惠券");
        ztoolbar.showLeftBackButton();

        mStateView = StateView.inject(this, true);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });

        // The adapter is created with an empty list so the RecyclerView is ready before data
        // arrives; showData later replaces its data.
        couponsAdapter = new MyCouponsAdapter(mContext, new ArrayList<GoodsCoupon>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(couponsAdapter);

    }

    @Override
    public void initData() {
        mStateView.showLoading();
        loadData();
    }

    private void loadData() {
        HttpHelper.getApi().myReceivedCoupons()
                .compose(RxSchedulers.<List<GoodsCoupon>>io2Main(this))
                .subscribe(new BaseObserver<List<GoodsCoupon>>() {
                    @Override
                    public void onSuccess(List<GoodsCoupon> coupons) {
                        mStateView.showContent();
                        showData(coupons);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Calling super keeps BaseObserver's own failure handling before switching
                        // to the retry view.
                        super.onFailure(code, message);
                        mStateView.showRetry();
                    }
                });
    }

    private void showData(List<GoodsCoupon> coupons) {
        if (coupons != null) {
            couponsAdapter.setDatas(coupons);
            // Checks the adapter's size after setDatas. Because onSuccess already showed content,
            // an empty server list moves the view from content to empty; a null list leaves it on
            // content.
            if (couponsAdapter.getDatas().size() == 0) {
                mStateView.showEmpty();
            }
        }
    }
}
