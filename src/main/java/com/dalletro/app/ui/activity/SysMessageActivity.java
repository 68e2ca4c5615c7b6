/*
 * Starts a screen whose whole content is one SysMessageFragment placed in R.id.container. go is
 * the entry point, and initView adds the fragment once, with an argument that marks it as running
 * inside this activity.
 */
package com.dalletro.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.ui.my.fragment.SysMessageFragment;

/**
 * 消息通知
 */
public class SysMessageActivity extends BaseActivity {

    public static void go(Context context) {
        context.startActivity(new Intent(context, SysMessageActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected void initView() {
        // A fragment that the fragment manager restores after recreation already carries this tag,
        // so adding another would stack a duplicate over it.
        if (getSupportFragmentManager().findFragmentByTag("sys_message") != null) return;
        // "inActivity" gives the fragment's toolbar a back button.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        SysMessageFragment fragment = new SysMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("inActivity", true);
        fragment.setArguments(bundle);
        transaction.add(R.id.container, fragment, "sys_message");
        transaction.show(fragment);
        transaction.commit();
    }
}
