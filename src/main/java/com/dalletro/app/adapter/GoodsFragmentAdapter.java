/*
 * Supplies one pager page per CategoryLevel. With isTwoLevel set, each page is a GoodsListFragment
 * keyed by the category's id. Otherwise it is a HomeRecommendFragment keyed by its goodstype_id.
 * The page title is the category's classname. Being a FragmentStatePagerAdapter, it builds each
 * fragment through getItem when the pager needs that page.
 */
package com.dalletro.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalletro.app.model.CategoryLevel;
import com.dalletro.app.ui.fragment.GoodsListFragment;
import com.dalletro.app.ui.fragment.HomeRecommendFragment;

import java.util.List;

public class GoodsFragmentAdapter extends FragmentStatePagerAdapter {

    private List<CategoryLevel> categoryBeans;
    private boolean isTwoLevel;

    /**
     * This constructor leaves isTwoLevel false, so every page is a HomeRecommendFragment.
     */
    public GoodsFragmentAdapter(FragmentManager fm, List<CategoryLevel> categoryBeans) {
        super(fm);
        this.categoryBeans = categoryBeans;
    }

    public GoodsFragmentAdapter(FragmentManager fm, List<CategoryLevel> categoryBeans,boolean isTwoLevel) {
        super(fm);
        this.categoryBeans = categoryBeans;
        this.isTwoLevel = isTwoLevel;
    }

    @Override
    public Fragment getItem(int position) {
        if(isTwoLevel){
            return GoodsListFragment.newInstance(categoryBeans.get(position).getId());
        } else {
            return HomeRecommendFragment.newInstance(categoryBeans.get(position).getGoodstype_id());
        }

    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, and an empty list gives zero as well.
        return isEmpty() ? 0 : categoryBeans.size();
    }

    public boolean isEmpty() {
        return categoryBeans == null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categoryBeans.get(position).getClassname();
    }
}
