/*
 * Hosts a ShopCartFragment as a standalone screen by adding it to the layout's container once,
 * under the tag "shop_cart".
 */
package com.dalletro.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.ui.fragment.ShopCartFragment;

/**
 * 购物车
 */
public class ShopCartActivity extends BaseActivity {

    public static void go(Context context) {
        context.startActivity(new Intent(context, ShopCartActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected void initView() {
        // When the activity is recreated, the fragment manager already holds the tagged fragment,
        // so adding another would stack a second cart.
        if (getSupportFragmentManager().findFragmentByTag("shop_cart") != null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ShopCartFragment fragment = new ShopCartFragment();
        Bundle bundle = new Bundle();
        // The fragment receives this "inActivity" argument; in this activity it is always true.
        bundle.putBoolean("inActivity", true);
        fragment.setArguments(bundle);
        transaction.add(R.id.container, fragment, "shop_cart");
        transaction.show(fragment);
        transaction.commit();
    }
}
