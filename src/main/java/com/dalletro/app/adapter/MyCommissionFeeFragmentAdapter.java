/*
 * Pager for commission lists with one page per given title. Each page is a
 * MyCommissionFeeListFragment whose type is chosen by its position, and each tab title is the
 * matching string from the list.
 */
package com.dalletro.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalletro.app.ui.my.fragment.MyCommissionFeeListFragment;

import java.util.List;

public class MyCommissionFeeFragmentAdapter extends FragmentStatePagerAdapter {

    private List<String> mTitles;

    public MyCommissionFeeFragmentAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // maps the tab position to the list type passed to the fragment
        int type;
        // Positions 0, 1 and 2 get types 4, 3 and 1. Any later position, such as a fourth tab at
        // 3, gets 0.
        switch (position) {
            case 0:
                type = 4;
                break;
            case 1:
                type = 3;
                break;
            case 2:
                type = 1;
                break;
            default:
                type = 0;
                break;
        }
        return MyCommissionFeeListFragment.newInstance(type);
    }

    @Override
    public int getCount() {
        // A null title list gives zero pages. Otherwise the number of titles decides how many
        // pages getItem is asked to build.
        return isEmpty() ? 0 : mTitles.size();
    }

    public boolean isEmpty() {
        return mTitles == null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
