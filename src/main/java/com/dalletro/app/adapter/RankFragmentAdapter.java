/*
 * Pages a ranking screen with two kinds of fragment, chosen by position, and shows the titles the
 * caller passes in. Pages are made fresh in getItem and may be destroyed while off screen.
 */
package com.dalletro.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalletro.app.ui.my.fragment.NoticeFragment;
import com.dalletro.app.ui.my.fragment.RankListFragment;

/**
 * 排行榜页面ViewPager适配器：第一页排行，第二页公告
 */
public class RankFragmentAdapter extends FragmentStatePagerAdapter {
    private String[] mTitles;

    public RankFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The titles must keep this order: the ranking first, the notice second.
        if (position == 0) {
            return RankListFragment.newInstance();
        } else {
            return NoticeFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // The page count follows the titles, so every position past 0 gets a NoticeFragment; a
        // null array gives zero pages.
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
