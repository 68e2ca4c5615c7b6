package com.dalletro.app.view.flycoTabLayout.listener;

/**
 * Tab clicks of the tab layouts: a tab that becomes current, or the current tab tapped again.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
