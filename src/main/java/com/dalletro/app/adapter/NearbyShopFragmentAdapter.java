/*
 * Pages nearby-store lists with one tab per title. Every page is a NearbyShopListFragment built
 * with the same type and coordinates 0.0, 0.0, so tabs differ only in their titles.
 */
package com.dalletro.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalletro.app.ui.nearby.fragment.NearbyShopListFragment;

/**
 * 附近商家界面fragment适配器类
 */
public class NearbyShopFragmentAdapter extends FragmentStatePagerAdapter {
    private String[] mTitles;
    private int type;

    public NearbyShopFragmentAdapter(FragmentManager fm, int type, String[] titles) {
        super(fm);
        this.type = type;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is not used, so each tab gets an identical fragment.
        return NearbyShopListFragment.newInstance(type, 0.0, 0.0);
    }

    @Override
    public int getCount() {
        // Null titles give zero pages, so getPageTitle is never asked to index a null array.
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
