/*
 * Shows a two-page screen: a ViewPager fed by RankFragmentAdapter with the title array is linked
 * to a sliding tab strip, and callers open it through go with the page to start on. init reads
 * that page index from the intent and initData builds the pager and selects it, so the index must
 * be read before initData runs. The back button only finishes the activity.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.dalletro.app.R;
import com.dalletro.app.adapter.RankFragmentAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.view.flycoTabLayout.SlidingTabLayout;

public class RankListActivity extends BaseActivity {


    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab titles; the array length sets both the pages handed to the adapter and the offscreen
     * limit.
     */
    private String[] mTitles = {"排行", "公告"};
    private int position;

    /**
     * position is a page index into mTitles, so 0 opens the first tab and 1 the second.
     */
    public static void go(Context context, int position) {
        Intent intent = new Intent(context, RankListActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void operStatusBar() {
        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_fx_top));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_rank_list_tabs;
    }

    @Override
    public void init() {
        super.init();
        Intent intent = getIntent();
        // Falls back to 0, the first tab, when the caller sent no extra.
        position = intent.getIntExtra("position", 0);
    }

    @Override
    public void initData() {
        showData();
    }

    private void showData() {
        RankFragmentAdapter adapter = new RankFragmentAdapter(getSupportFragmentManager(), mTitles);
        viewPager.setAdapter(adapter);
        // A limit equal to the title count (2) keeps both pages alive, so switching tabs does not
        // recreate either page.
        viewPager.setOffscreenPageLimit(mTitles.length);
        // The tab strip is linked only after the adapter is set, so it can build its tabs from the
        // pager's pages.
        tabs.setViewPager(viewPager);

        viewPager.setCurrentItem(position);
    }


    @OnClick(R.id.btn_back)
    void btnClick() {
        finish();
    }
}
