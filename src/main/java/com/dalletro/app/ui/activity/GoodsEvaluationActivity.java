/*
 * Shows the reviews of one goods item as a paged list with pull-to-refresh and load-more. The
 * goods id arrives as an intent extra written by go. refreshData and loadMoreData set the shared
 * page counter and both call loadData, whose reply showData either puts in place of the list or
 * appends to it. Whether the adapter is still empty decides if the full-screen loading and retry
 * states are used, so those states appear only while no reviews are shown.
 */
package com.dalletro.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.dalletro.app.R;
import com.dalletro.app.adapter.GoodsEvaluationAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.GoodsEvaluation;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价
 */
public class GoodsEvaluationActivity extends BaseActivity {

    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private GoodsEvaluationAdapter evaluationAdapter;

    /**
     * Read from the "goodsId" extra; stays 0 when the activity is started without it.
     */
    private int goodsId;
    //分页标记
    private int page = 1;
    //每页信息条数
    private int size = 10;

    /**
     * Starts this screen for one goods item; the extra key must match the one read in init.
     */
    public static void go(Context context,int goodsId){
        Intent intent = new Intent(context,GoodsEvaluationActivity.class);
        intent.putExtra("goodsId",goodsId);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        goodsId = getIntent().getIntExtra("goodsId",0);
    }

    @Override
    public void operStatusBar() {
        StateAppBar.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("评价",R.color.black);
        ztoolbar.setColor(R.color.white);
        ztoolbar.showLeftButtonBlack();
        ztoolbar.showRightImageButton(R.drawable.ic_cart_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopCartActivity.go(mContext);
            }
        });

        // Retry from the state view restarts at page 1 rather than repeating a failed later page.
        mStateView = StateView.inject(this,true);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                refreshData();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshData();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Halts any fling in progress before the next page is requested and appended.
                recyclerView.stopScroll();
                loadMoreData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, 10, R.color.line_color));
        evaluationAdapter = new GoodsEvaluationAdapter(mContext,new ArrayList<GoodsEvaluation>());
        recyclerView.setAdapter(evaluationAdapter);
    }

    @Override
    public void initData() {
        refreshData();
    }

    /**
     * Resets paging before fetching, so the reply replaces the list instead of extending it.
     */
    private void refreshData() {
        page = 1;
        loadData();
    }

    /**
     * Advances the page before the request; if it fails, onFailure steps it back so the next
     * attempt asks for the same page.
     */
    private void loadMoreData() {
        page++;
        loadData();
    }

    /**
     * True while the adapter holds no reviews, that is before the first successful load or after
     * an empty first page.
     */
    private boolean isFirst() {
        return evaluationAdapter.getDatas().size() == 0;
    }

    private void loadData(){
        if(isFirst()){
            mStateView.showLoading();
        }
        // Requests one page of size reviews for goodsId; the callbacks below update views once the
        // reply arrives.
        HttpHelper.getApi().getGoodsEvaluation(goodsId,page,size)
                .compose(RxSchedulers.<List<GoodsEvaluation>>io2Main(this))
                .subscribe(new BaseObserver<List<GoodsEvaluation>>(){
                    @Override
                    public void onSuccess(List<GoodsEvaluation> goodsEvaluations) {
                        mStateView.showContent();
                        complete(refreshLayout);
                        showData(goodsEvaluations);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Undoes loadMoreData's increment: a failure while loading page 3 puts
                        // page back to 2, while a failed refresh leaves it at 1.
                        if (page > 1) {
                            page--;
                        }
                        complete(refreshLayout);
                        // With rows already on screen, a failure keeps them visible and only ends
                        // the refresh or load-more.
                        if (isFirst()) {
                            mStateView.showRetry();
                        }
                    }
                });
    }

    private void showData(List<GoodsEvaluation> goodsEvaluations){
        // Page 1 replaces the contents; an empty first page switches the state view to empty after
        // onSuccess had already shown content.
        if(page == 1){
            evaluationAdapter.setDatas(goodsEvaluations);
            if (evaluationAdapter.getDatas().size() == 0) {
                mStateView.showEmpty();
            }
        }else{
            evaluationAdapter.addDatas(goodsEvaluations);
        }
        // A short page marks the end: with size 10, a reply of 7 turns load-more off, while
        // exactly 10 keeps it on, so the next request may come back empty.
        if(goodsEvaluations.size() < size){
            refreshLayout.setNoMoreData(true);
        }else{
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_evaluation;
    }
}
