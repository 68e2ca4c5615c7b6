package com.dalletro.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 通用的ViewPager适配器：页面和标题由调用方按相同顺序传入
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private String[] mTitles;

    /**
     * The fragments are built by the caller and kept here, so each page keeps its own instance.
     */
    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages.
        return isEmpty() ? 0 : mFragments.size();
    }

    public boolean isEmpty() {
        return mFragments == null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
