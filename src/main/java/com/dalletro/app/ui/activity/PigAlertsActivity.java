/*
 * Opens a screen that hosts a single AlertsFragment: go starts the activity, and initView adds the
 * fragment under the tag "alerts" into R.id.container of the inflated layout.
 */
package com.dalletro.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.ui.fragment.AlertsFragment;

/**
 * 猪只警告
 */
public class PigAlertsActivity extends BaseActivity {

    public static void go(Context context) {
        context.startActivity(new Intent(context, PigAlertsActivity.class));
    }

    @Override
    protected void initView() {
        FragmentManager manager = getSupportFragmentManager();
        // After recreation the fragment manager restores the tagged fragment itself, so adding
        // another one here would stack a duplicate over it.
        if (manager.findFragmentByTag("alerts") != null) return;
        FragmentTransaction transaction = manager.beginTransaction();
        AlertsFragment fragment = new AlertsFragment();
        transaction.add(R.id.container, fragment, "alerts");
        transaction.show(fragment);
        transaction.commit();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_cart;
    }
}
