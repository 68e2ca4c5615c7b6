package com.dalletro.app.listener;

import android.view.View;

/**
 * Coupons are asked for by store id and clearing by the store's cart ids (comma-joined); the
 * check callback is by position.
 */
public interface ShopCartGroupListener {
    void onGroupCheckClick(boolean isChecked, View view, int position);

    void onGroupCouponsClick(int storeId);

    void onGroupClearClisk(String cartIds);
}
