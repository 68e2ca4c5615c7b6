/*
 * Stand-in for AlphaTabsIndicator's OnTabChangedListner (com.yinglan.alphatabs), which no registry
 * serves: written from this app's callers. Told the index of the tab made current.
 */
package com.yinglan.alphatabs;

public interface OnTabChangedListner {
    void onTabSelected(int tabNum);
}
