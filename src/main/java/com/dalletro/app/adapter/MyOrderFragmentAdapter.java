/*
 * Serves the order-list pages of a tabbed pager, one MyOrderListFragment per title. getItem turns
 * the tab position into an order status code, using one table when saleType is 1 and another when
 * it is 3, and passes that code, the position and saleType to the fragment. Codes 0, 2, 3 and 5
 * are the same status values that MyOrderListAdapter switches on to choose its buttons.
 */
package com.dalletro.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalletro.app.ui.my.fragment.MyOrderListFragment;

/**
 * 我的订单列表适配器类
 */
public class MyOrderFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Tab titles; their count sets the number of pages.
     */
    private String[] mTitles;
    private int saleType;

    public MyOrderFragmentAdapter(FragmentManager fm, String[] titles, int saleType) {
        super(fm);
        this.mTitles = titles;
        this.saleType = saleType;
    }

    @Override
    public Fragment getItem(int position) {

        // Tab position to code. saleType 1: 0→-2, 1→0, 2→2, 3→3, 4→5. saleType 3 adds code 1 at
        // position 2: 0→-2, 1→0, 2→1, 3→2, 4→3, 5→5. Any other saleType, or a position past the
        // table, gives -2.
        int type;

        //按页签位置确定订单状态类型
        if (saleType == 1) {
            if (position == 0) {
                type = -2;
            } else if (position == 1) {
                type = 0;
            } else if (position == 2) {
                type = 2;
            } else if (position == 3) {
                type = 3;
            } else if (position == 4) {
                type = 5;
            } else {
                type = -2;
            }
        } else if (saleType == 3) {
            if (position == 0) {
                type = -2;
            } else if (position == 1) {
                type = 0;
            } else if (position == 2) {
                type = 1;
            } else if (position == 3) {
                type = 2;
            } else if (position == 4) {
                type = 3;
            } else if (position == 5) {
                type = 5;
            } else {
                type = -2;
            }
        } else {
            type = -2;
        }

        // FragmentStatePagerAdapter calls this whenever it needs the page again, so a new fragment
        // is built each time rather than reused.
        return MyOrderListFragment.newInstance(type, position, saleType);
    }

    @Override
    public int getCount() {
        // Null titles mean zero pages, which also keeps getPageTitle from being called on a null
        // array.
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
