/*
 * Lists the coupons the user has received and opens a coupon's store when its row is tapped.
 * initView sets up the toolbar, the state view and an empty adapter. initData then fetches the
 * coupons, and the result switches the state view to content, empty or retry. loadData and
 * showData use mStateView and couponsAdapter from initView, so initView must run before the first
 * load. Retrying calls initData again and replaces the adapter's list with the new result.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dalletro.app.R;
import com.dalletro.app.adapter.MyCouponsAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.GoodsCoupon;
import com.dalletro.app.ui.activity.ShopDetailActivity;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 领券中心
 */
public class CouponCenterActivity extends BaseActivity {
    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MyCouponsAdapter couponsAdapter;

    /**
     * Opens the screen without extras.
     */
    public static void go(Context context){
        Intent intent = new Intent(context,CouponCenterActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_coupons;
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("领券中心");
        ztoolbar.showLeftBackButton();

        //初始化界面状态控制
        mStateView = StateView.inject(this,true);
        //加载失败、重试
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });

        //列表
        couponsAdapter = new MyCouponsAdapter(mContext,new ArrayList<GoodsCoupon>());

        couponsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the adapter's current list. A null element at that position is
                // ignored instead of opening a store.
                GoodsCoupon coupon = couponsAdapter.getDatas().get(position);
                if (coupon!=null){
                    ShopDetailActivity.go(mContext,coupon.getId_store());
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(couponsAdapter);
    }

    @Override
    public void initData() {
        loadData();
    }

    private void loadData(){
        // Each call sends a new request. On success, showData fills the list. On failure, the
        // retry view is shown.
        HttpHelper.getApi().myReceivedCoupons().compose(RxSchedulers.<List<GoodsCoupon>>io2Main(this)).subscribe(new BaseObserver<List<GoodsCoupon>>() {
            @Override
            public void onSuccess(List<GoodsCoupon> goodsCoupons) {
                // Content is shown first, and showData may then switch to the empty view.
                mStateView.showContent();
                //填充数据
                showData(goodsCoupons);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // The base failure handling runs first. The retry view then lets the user trigger
                // initData again.
                super.onFailure(errCode, errMsg);
                //界面显示重试
                mStateView.showRetry();
            }
        });
    }
    private void showData(List<GoodsCoupon> goodsCoupons) {
        // A null result changes nothing and leaves the content view showing.
        if (goodsCoupons!=null){
            couponsAdapter.setDatas(goodsCoupons);
            // Emptiness is checked on the adapter's list after replacement. For example, a
            // response of [] shows the empty view.
            if (couponsAdapter.getDatas().size()==0){
                mStateView.showEmpty();
            }
        }
    }


}
