/*
 * Shows the cart screen's layout; initView is empty, so nothing is set up beyond inflating it.
 */
package com.dalletro.app.ui.nearby.fragment;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseFragment;

public class NearbyShopCartFragment extends BaseFragment {
    @Override
    protected void initView() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shop_cart;
    }
}
