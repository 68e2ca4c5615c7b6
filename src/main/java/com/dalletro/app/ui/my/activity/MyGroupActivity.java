/*
 * Shows the team screen, which has a toolbar and a tab strip over a ViewPager with one page per
 * entry in mTitles. go is the entry point and passes the starting tab index in the "position"
 * extra. init reads that extra, and initData later builds the pager and selects that page.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.dalletro.app.R;
import com.dalletro.app.adapter.MyGroupFragmentAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.view.ZToolbar;
import com.dalletro.app.view.flycoTabLayout.SlidingTabLayout;

/**
 * 我的团队
 */
public class MyGroupActivity extends BaseActivity {

    ZToolbar ztoolbar;
    SlidingTabLayout tabs;
    ViewPager viewPager;

    private String[] mTitles = {"一级伙伴", "二级伙伴", "三级伙伴"};
    /**
     * Starting tab index read from the intent; it is 0, the first tab, when the extra is absent.
     */
    private int position;

    public static void go(Context context, int position) {
        Intent intent = new Intent(context, MyGroupActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void operStatusBar() {
        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_fx_top));
    }

    @Override
    public void init() {
        super.init();
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        ztoolbar.showTitle("我的团队");
        ztoolbar.setColor(R.color.color_fx_top);
    }

    @Override
    public void initData() {
        showData();
    }

    private void showData() {
        MyGroupFragmentAdapter myPagerAdapter = new MyGroupFragmentAdapter(getSupportFragmentManager(), mTitles);
        viewPager.setAdapter(myPagerAdapter);
        // A limit equal to the page count keeps all three pages alive, so switching tabs does not
        // recreate the fragments.
        viewPager.setOffscreenPageLimit(mTitles.length);
        tabs.setViewPager(viewPager);
        // Selected after the tab strip is attached, so the strip shows the chosen page; ViewPager
        // clamps a position outside 0 to 2 into that range.
        viewPager.setCurrentItem(position);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_group_tabs;
    }
}
