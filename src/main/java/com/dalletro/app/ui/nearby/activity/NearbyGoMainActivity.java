/*
 * Hosts five tab fragments in one container, switched by an AlphaTabsIndicator. Each selection
 * builds one transaction that hides every visible tagged fragment, then finds or creates the
 * chosen one, adds it the first time under its tag, shows it and commits. Fragments are hidden
 * rather than replaced, so each keeps its state between switches. initView selects tab 0 on start.
 */
package com.dalletro.app.ui.nearby.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.ui.nearby.fragment.NearbyActFragment;
import com.dalletro.app.ui.nearby.fragment.NearbyCategoryFragment;
import com.dalletro.app.ui.nearby.fragment.NearbyHomeFragment;
import com.dalletro.app.ui.nearby.fragment.NearbyShopCartFragment;
import com.dalletro.app.ui.nearby.fragment.NearbyShopFragment;
import com.yinglan.alphatabs.AlphaTabsIndicator;
import com.yinglan.alphatabs.OnTabChangedListner;

public class NearbyGoMainActivity extends BaseActivity {

    private static final String FRAGMENT_TAG_HOME = "home";
    private static final String FRAGMENT_TAG_TYPE = "type";
    private static final String FRAGMENT_TAG_NEARBY_SHOP = "nearbyShop";
    private static final String FRAGMENT_TAG_ACTIVITY = "activity";
    private static final String FRAGMENT_TAG_SHOPCART = "shopcart";
    /**
     * The order matches tab indices 0 to 4, and this array is the only list hideFragments scans. A
     * tab whose tag is missing here would never be hidden.
     */
    private static final String[] fragmentTags = new String[]{
            FRAGMENT_TAG_HOME,
            FRAGMENT_TAG_TYPE,
            FRAGMENT_TAG_NEARBY_SHOP,
            FRAGMENT_TAG_ACTIVITY,
            FRAGMENT_TAG_SHOPCART,
    };
    AlphaTabsIndicator alphaIndicator;

    private NearbyHomeFragment nearbyHomeFragment;
    private NearbyCategoryFragment nearbyCategoryFragment;
    private NearbyShopFragment nearbyShopFragment;
    private NearbyActFragment nearbyActFragment;
    private NearbyShopCartFragment nearbyShopCartFragment;

    public static void go(Context context) {
        Intent intent = new Intent(context, NearbyGoMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_nearby_go;
    }

    @Override
    public void operStatusBar() {
        // Sets a white status bar with light-mode icons.
        StateAppBar.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    protected void initView() {
        alphaIndicator.setOnTabChangedListner(new OnTabChangedListner() {
            @Override
            public void onTabSelected(int num) {
                onTabSelect(num);
            }
        });
        // The listener is registered first, so any callback from selecting tab 0 reaches
        // onTabSelect.
        alphaIndicator.setTabCurrenItem(0);
    }

    /**
     * Shows the fragment for tab num. A num outside 0 to 4 adds nothing, so the commit leaves
     * every tab hidden.
     */
    public void onTabSelect(int num) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding comes first. If the selected fragment was already visible, it is hidden and shown
        // again in the same transaction and ends up visible.
        hideFragments(fm, transaction);

        if (0 == num) {
            // The field, filled from the FragmentManager if a restored fragment exists, decides
            // whether to add. The tag passed to add is what lets hideFragments find the fragment later.
            if (nearbyHomeFragment == null) {
                nearbyHomeFragment = (NearbyHomeFragment) fm.findFragmentByTag(FRAGMENT_TAG_HOME);
            }
            if (nearbyHomeFragment == null) {
                nearbyHomeFragment = new NearbyHomeFragment();
                transaction.add(R.id.fragment_container, nearbyHomeFragment, FRAGMENT_TAG_HOME);
            }
            transaction.show(nearbyHomeFragment);

        } else if (1 == num) {
            // The category tab uses the same two-step lookup as the home tab, under the "type"
            // tag.
            if (nearbyCategoryFragment == null) {
                nearbyCategoryFragment = (NearbyCategoryFragment) fm.findFragmentByTag(FRAGMENT_TAG_TYPE);
            }
            if (nearbyCategoryFragment == null) {
                nearbyCategoryFragment = new NearbyCategoryFragment();
                transaction.add(R.id.fragment_container, nearbyCategoryFragment, FRAGMENT_TAG_TYPE);
            }
            transaction.show(nearbyCategoryFragment);

        } else if (2 == num) {
            // The same lookup is used for the nearby-shop tab.
            if (nearbyShopFragment == null) {
                nearbyShopFragment = (NearbyShopFragment) fm.findFragmentByTag(FRAGMENT_TAG_NEARBY_SHOP);
            }
            if (nearbyShopFragment == null) {
                nearbyShopFragment = new NearbyShopFragment();
                transaction.add(R.id.fragment_container, nearbyShopFragment, FRAGMENT_TAG_NEARBY_SHOP);
            }
            transaction.show(nearbyShopFragment);

        } else if (3 == num) {
            // The same lookup is used for the activity tab.
            if (nearbyActFragment == null) {
                nearbyActFragment = (NearbyActFragment) fm.findFragmentByTag(FRAGMENT_TAG_ACTIVITY);
            }
            if (nearbyActFragment == null) {
                nearbyActFragment = new NearbyActFragment();
                transaction.add(R.id.fragment_container, nearbyActFragment, FRAGMENT_TAG_ACTIVITY);
            }
            transaction.show(nearbyActFragment);

        } else if (4 == num) {
            // The same lookup is used for the shopping-cart tab.
            if (nearbyShopCartFragment == null) {
                nearbyShopCartFragment = (NearbyShopCartFragment) fm.findFragmentByTag(FRAGMENT_TAG_SHOPCART);
            }
            if (nearbyShopCartFragment == null) {
                nearbyShopCartFragment = new NearbyShopCartFragment();
                transaction.add(R.id.fragment_container, nearbyShopCartFragment, FRAGMENT_TAG_SHOPCART);
            }
            transaction.show(nearbyShopCartFragment);
        }

        // commit schedules the transaction, so the hide and show calls take effect together when
        // the manager runs it.
        transaction.commit();
    }

    /**
     * 隐藏所有当前可见的标签页 fragment
     */
    private void hideFragments(FragmentManager fm, FragmentTransaction transaction) {
        for (int i = 0; i < fragmentTags.length; i++) {
            Fragment fragment = fm.findFragmentByTag(fragmentTags[i]);
            // findFragmentByTag gives null for tabs not yet added. Only fragments on screen are
            // hidden.
            if (fragment != null && fragment.isVisible()) {
                transaction.hide(fragment);
            }
        }
    }
}
