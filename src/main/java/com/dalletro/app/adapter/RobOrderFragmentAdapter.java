/*
 * Supplies one list page per title string for the flash-sale ViewPager. Each page fragment gets
 * the raw title and its index, while the tab label is that title reformatted by TimesUtils.
 */
package com.dalletro.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalletro.app.ui.rob.fragment.RobOrderListFragment;
import com.dalletro.app.utils.TimesUtils;

import java.util.List;

/**
 * 限时抢购页面ViewPager适配器
 */
public class RobOrderFragmentAdapter extends FragmentStatePagerAdapter {

    private int type;
    private List<String> mTitles;

    public RobOrderFragmentAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is created each time the pager asks for a page at this position.
        return RobOrderListFragment.newInstance(mTitles.get(position), position);
    }

    @Override
    public int getCount() {
        // A null title list gives zero pages.
        return isEmpty() ? 0 : mTitles.size();
    }

    public boolean isEmpty() {
        return mTitles == null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TimesUtils.formatRobOrderTitle(mTitles.get(position));
    }

}
