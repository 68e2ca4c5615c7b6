/*
 * Keeps a tab row and a ViewPager in step in both directions. A page change selects the matching
 * tab through one shared listener, and selecting a tab moves the pager. setViewPager reads the
 * titles from the adapter. bindViewPager detaches the listener from any earlier pager, sets the
 * tabs, attaches to the new pager and selects its current page, in that order.
 */
package com.dalletro.app.view.flycoTabLayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 与 ViewPager 联动的标签栏：标签取自 adapter 的 getPageTitle，翻页时选中对应标签，点标签翻到对应页。
 */
public class SlidingTabLayout extends CommonTabLayout {

    private ViewPager mViewPager;
    /**
     * Held in a final field so the very same instance can later be removed from the old pager; a
     * fresh listener per bind could not be removed.
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setCurrentTab(position);
        }
    };

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 在 viewPager.setAdapter 之后调用
     */
    public void setViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        List<String> titles = new ArrayList<>();
        // A null adapter gives an empty title list, and a null page title becomes an empty string,
        // so every page still gets a tab.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles.add(title == null ? "" : title.toString());
        }
        bindViewPager(viewPager, titles, null);
    }

    protected void bindViewPager(ViewPager viewPager, List<String> titles, List<String[]> icons) {
        // Detaching from the earlier pager first stops it from still driving this tab row after a
        // rebind.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        // Tabs are set before the listener is added and the pager's current item is selected last,
        // so that selection refers to the new tabs.
        setTabs(titles, icons);
        viewPager.addOnPageChangeListener(mPageListener);
        setCurrentTab(viewPager.getCurrentItem());
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        // The inequality check ends the round trip: setCurrentItem fires onPageSelected, which
        // calls back here, and the second time the pager is already on that item.
        if (mViewPager != null && mViewPager.getCurrentItem() != currentTab) {
            mViewPager.setCurrentItem(currentTab);
        }
    }
}
