/*
 * Pages a ViewPager with one MyGroupListFragment per title, one page per team level. As a
 * FragmentStatePagerAdapter it may destroy pages off screen and make fresh ones through getItem,
 * so each page is built anew rather than kept.
 */
package com.dalletro.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalletro.app.ui.my.fragment.MyGroupListFragment;

/**
 * 我的团队页面ViewPager适配器：每个页签是一个等级的伙伴列表
 */
public class MyGroupFragmentAdapter extends FragmentStatePagerAdapter {
    private String[] mTitles;

    public MyGroupFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment asks for level position + 1, so tab 0 lists the first-level partners.
        return MyGroupListFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // A null title array gives zero pages.
        return isEmpty() ? 0 : mTitles.length;
    }

    public boolean isEmpty() {
        return mTitles == null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
