/*
 * Pages the nearby activity screen with caller-built fragments; paging and titles all come from
 * BaseFragmentAdapter, with nothing added here.
 */
package com.dalletro.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 附近-活动页面ViewPager适配器（今日特卖、下期预告）
 */
public class NearbyActivityFragmentAdapter extends BaseFragmentAdapter {

    public NearbyActivityFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
