/*
 * Shows the ranking from findRanking in a single unpaged RecyclerView. It loads once on the first
 * lazy display and again on each retry. The state overlay is injected on the RecyclerView itself,
 * and there is no pull-to-refresh, so retry is the only way to reload. Each successful load
 * replaces the adapter's whole list through showData.
 */
package com.dalletro.app.ui.my.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalletro.app.R;
import com.dalletro.app.adapter.RankListAdapter;
import com.dalletro.app.base.LazyFragment;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Rank;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.StateView;

import java.util.ArrayList;
import java.util.List;

public class RankListFragment extends LazyFragment {

    RecyclerView recyclerView;
    private RankListAdapter adapter;


    public static RankListFragment newInstance() {
        RankListFragment fragment = new RankListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_rank_list;
    }


    @Override
    protected void initView() {
        mStateView = StateView.inject(recyclerView);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });


        adapter = new RankListAdapter(mContext, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, 1, R.color.line_color, true));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoadData() {
        //页面懒加载
        loadData();
        setLoaded();
    }


    //----------------------------------------------列表逻辑----------------------------------------------

    private boolean isFirst() {
        // An empty adapter means no rows have loaded yet, so only then is the loading view shown;
        // a reload over existing rows keeps them visible.
        return adapter.getDatas().size() == 0;
    }

    private void loadData() {
        if (isFirst()) {
            mStateView.showLoading();
        }
        HttpHelper.getApi().findRanking()
                .compose(RxSchedulers.<List<Rank>>io2Main(this))
                .subscribe(new BaseObserver<List<Rank>>() {
                    @Override
                    public void onSuccess(List<Rank> rankList) {
                        // showContent runs first, so showData later switches an empty list to the
                        // empty view. A null list leaves the content view showing the previous
                        // rows.
                        mStateView.showContent();
                        showData(rankList);
                    }

                    @Override
                    public void onFailure(int responseCode, String content) {
                        super.onFailure(responseCode, content);
                        mStateView.showRetry();
                    }
                });
    }

    private void showData(List<Rank> rankList) {
        if (rankList != null) {
            adapter.setDatas(rankList);

            if (adapter.getDatas().size() == 0) {
                mStateView.showEmpty();
            }
        }
    }
}
