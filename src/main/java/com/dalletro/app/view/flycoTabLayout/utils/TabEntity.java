/*
 * Holds one image tab: a title, reported through CustomTabEntity, and two icon strings, one shown
 * when selected and one when not. SlidingHomeNewTabLayout reads all three to build its tab and
 * icon lists.
 */
package com.dalletro.app.view.flycoTabLayout.utils;

import com.dalletro.app.view.flycoTabLayout.listener.CustomTabEntity;

/**
 * 带图片的标签：名称，选中与未选中时的图片地址。
 */
public class TabEntity implements CustomTabEntity {

    private String title;
    private String selectedIcon;
    private String unSelectedIcon;

    public TabEntity(String title, String selectedIcon, String unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public String getUnSelectedIcon() {
        return unSelectedIcon;
    }
}
