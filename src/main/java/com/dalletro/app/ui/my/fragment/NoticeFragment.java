/*
 * Loads one notice text from getAffiche when the page is first shown lazily and places it in a
 * TextView. A state overlay on loadLayout switches between the loading, retry and content views.
 * The retry button calls loadData directly; there is no paging or list state.
 */
package com.dalletro.app.ui.my.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.base.LazyFragment;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.RankNotice;
import com.dalletro.app.view.StateView;

public class NoticeFragment extends LazyFragment {


    TextView tv;
    LinearLayout loadLayout;

    public static NoticeFragment newInstance() {
        NoticeFragment fragment = new NoticeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_notice_page;
    }


    @Override
    protected void initView() {
        mStateView = StateView.inject(loadLayout);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        //页面懒加载
        loadData();
        setLoaded();
    }

    //----------------------------------------------数据加载逻辑----------------------------------------------

    //公告
    private void loadData() {
        // Unlike the list fragments there is no first-load check, so every load, retries included,
        // shows the loading view.
        mStateView.showLoading();
        HttpHelper.getApi().getAffiche()
                .compose(RxSchedulers.<RankNotice>io2Main(this))
                .subscribe(new BaseObserver<RankNotice>() {
                    @Override
                    public void onSuccess(RankNotice rankNotice) {
                        // A null body is handled like a failure and offers retry instead of
                        // showing an empty text view.
                        if (null != rankNotice) {
                            mStateView.showContent();
                            tv.setText(rankNotice.getV_content());
                        } else {
                            mStateView.showRetry();
                        }
                    }

                    @Override
                    public void onFailure(int responseCode, String content) {
                        super.onFailure(responseCode, content);
                        mStateView.showRetry();
                    }
                });
    }
}
