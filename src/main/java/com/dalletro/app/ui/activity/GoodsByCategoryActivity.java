/*
 * Shows the subcategories of one category as tabs over a view pager, with pages built by
 * GoodsFragmentAdapter. init reads the category id and title from the intent. initView sets the
 * title and attaches a StateView whose retry button calls initData again. initData fetches the
 * subcategory list, and the StateView shows content, an empty state or a retry state depending on
 * the reply.
 */
package com.dalletro.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dalletro.app.R;
import com.dalletro.app.adapter.GoodsFragmentAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.CategoryLevelResult;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.dalletro.app.view.flycoTabLayout.SlidingTabLayout;

public class GoodsByCategoryActivity extends BaseActivity {
    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.tab_type)
    SlidingTabLayout tabType;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Filled from the intent in init; used in every fetch, including retries.
     */
    private int categoryId;
    private String categoryName;

    public static void go(Context context,int categoryId,String categoryName){
        Intent intent = new Intent(context,GoodsByCategoryActivity.class);
        intent.putExtra("categoryId",categoryId);
        intent.putExtra("categoryName",categoryName);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        // A missing id falls back to 0, and that value is still sent to the server.
        categoryId = getIntent().getIntExtra("categoryId",0);
        categoryName = getIntent().getStringExtra("categoryName");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_nearbygo_goods_by_category;
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        ztoolbar.showTitle(categoryName);
        // StateView covers the page; its retry button reruns the same fetch.
        mStateView = StateView.inject(this,true);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // The arguments are fixed, so every retry sends an identical request.
        HttpHelper.getApi().getTwoCategorys(categoryId,1,200)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<CategoryLevelResult>() {
                    @Override
                    public void onSuccess(CategoryLevelResult data) {
                        // Content is shown first; showData then switches to the empty state if the
                        // list has no entries.
                        mStateView.showContent();
                        showData(data);
                    }

                    @Override
                    public void onFailure(int status_code, String error_msg) {
                        super.onFailure(status_code, error_msg);
                        mStateView.showRetry();
                    }
                });

    }

    private void showData(CategoryLevelResult result) {
        if(result !=null){
            // An empty list shows the empty state, and no adapter or tabs are built.
            if(result.getGoodsClass().size() ==0){
                mStateView.showEmpty();
                return;
            }
            GoodsFragmentAdapter mAdapter = new GoodsFragmentAdapter(getSupportFragmentManager(), result.getGoodsClass(),true);
            viewPager.setAdapter(mAdapter);
            // The limit equals the page count, so every page stays alive once created and
            // switching tabs never rebuilds one.
            viewPager.setOffscreenPageLimit(result.getGoodsClass().size());
            // The tabs are attached after the adapter is set, because the tab layout builds its
            // titles from the pager's adapter.
            tabType.setViewPager(viewPager);
        }
    }

}
