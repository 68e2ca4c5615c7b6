/*
 * Adapts a list of TabEntity items to the tab binding of SlidingTabLayout. Each entity is split
 * into a title and an icon pair, and both lists go to bindViewPager.
 */
package com.dalletro.app.view.flycoTabLayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.dalletro.app.view.flycoTabLayout.utils.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类标签栏：每个标签是一张分类图片加名称，与 ViewPager 联动。
 */
public class SlidingHomeNewTabLayout extends SlidingTabLayout {

    public SlidingHomeNewTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingHomeNewTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 标签取自 tabs（一页一个），在 viewPager.setAdapter 之后调用
     */
    public void setViewPager(ViewPager viewPager, ArrayList<TabEntity> tabs) {
        List<String> titles = new ArrayList<>();
        List<String[]> icons = new ArrayList<>();
        for (TabEntity tab : tabs) {
            titles.add(tab.getTabTitle());
            // Each pair is the selected icon first, then the unselected one. Titles and icons stay
            // index-aligned with tabs, so entry i of each list comes from tab i.
            icons.add(new String[]{tab.getSelectedIcon(), tab.getUnSelectedIcon()});
        }
        bindViewPager(viewPager, titles, icons);
    }
}
