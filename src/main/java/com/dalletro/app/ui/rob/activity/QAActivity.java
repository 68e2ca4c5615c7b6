/*
 * Shows the common-questions list as an expandable list. The data comes from the static
 * GoodsDetailActivity.listQA rather than from the intent or the network. init takes that shared
 * list, and initView builds the one-column expandable adapter and shows it. Pull-to-refresh only
 * re-applies the same list, since there is no other source.
 */
package com.dalletro.app.ui.rob.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalletro.app.R;
import com.dalletro.app.adapter.ExpandableQAAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.model.ProblemBean;
import com.dalletro.app.model.ProblemBeanTwo;
import com.dalletro.app.ui.activity.GoodsDetailActivity;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题
 */
public class QAActivity extends BaseActivity {

    ZToolbar ztoolbar;
    SmartRefreshLayout refreshLayout;
    RecyclerView rclvQA;
    private ExpandableQAAdapter mAdapterQA;
    /**
     * init replaces this with the list held by GoodsDetailActivity, so both screens share one
     * object and clearing it here clears it there too.
     */
    private List<MultiItemEntity> listQA = new ArrayList<>();

    public static void go(Context mContext){
        Intent intent = new Intent(mContext,QAActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        // Assigns the shared reference, not a copy.
        listQA = GoodsDetailActivity.listQA;
    }

    /**
     * Gives each question a single child holding its answer, so expanding a question reveals the
     * answer. The list is cleared first, and null or empty input swaps in a new empty list.
     */
    private void getListQA(List<ProblemBean> list){
        listQA.clear();
        if (list == null || list.size()==0){
            listQA = new ArrayList<>();
            return;
        }
        for (ProblemBean problemBean:list){
            ProblemBeanTwo problemBeanTwo = new ProblemBeanTwo();
            problemBeanTwo.problemanw = problemBean.problemanw;
            problemBean.addSubItem(problemBeanTwo);
            listQA.add(problemBean);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_q_a;
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        ztoolbar.showTitle("常见问题");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no source to reload from, refresh re-binds the current list and ends at
                // once.
                mAdapterQA.replaceData(listQA);
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setEnableLoadMore(false);
        initListQA();
        // Binds the shared list after the adapter and layout manager exist.
        mAdapterQA.replaceData(listQA);
    }

    private void initListQA(){
        mAdapterQA = new ExpandableQAAdapter(listQA);
        final GridLayoutManager manager = new GridLayoutManager(this, 1);
        // With one column, both branches return 1, so every row spans the full width.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mAdapterQA.getItemViewType(position);
                if(type == 1){
                    return 1;
                }else{
                    return manager.getSpanCount();
                }
            }
        });
        rclvQA.setAdapter(mAdapterQA);
        rclvQA.setLayoutManager(manager);
        mAdapterQA.expandAll();
    }

}
