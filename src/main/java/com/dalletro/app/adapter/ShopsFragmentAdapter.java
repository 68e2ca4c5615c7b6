/*
 * Builds one nearby-shop list page per shop category. Each page gets the category id plus the
 * latitude and longitude given at construction, and tab titles are the category names.
 */
package com.dalletro.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalletro.app.model.ShopCategory;
import com.dalletro.app.ui.nearby.fragment.NearbyShopListFragment;

import java.util.List;

/**
 * 附近页面ViewPager适配器
 */
public class ShopsFragmentAdapter extends FragmentStatePagerAdapter {

    private List<ShopCategory> categoryBeans;
    /**
     * Set only in the constructor, so every page, even one created later, gets the location from
     * construction time.
     */
    private double lat;
    private double lng;

    public ShopsFragmentAdapter(FragmentManager fm, List<ShopCategory> categoryBeans, double lat, double lng) {
        super(fm);
        this.categoryBeans = categoryBeans;
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public Fragment getItem(int position) {
        return NearbyShopListFragment.newInstance(categoryBeans.get(position).getId(), lat, lng);
    }

    @Override
    public int getCount() {
        // A null category list gives zero pages.
        return isEmpty() ? 0 : categoryBeans.size();
    }

    public boolean isEmpty() {
        return categoryBeans == null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categoryBeans.get(position).getName();
    }

}
