package com.dalletro.app.listener;

import android.view.View;

/**
 * Group clearing is keyed by storeId, unlike the two position-based callbacks.
 */
public interface ShopCartGroupListener {
    void onGroupCheckClick(boolean isChecked, View view, int position);

    void onGroupCouponsClick(int position);

    void onGroupClearClisk(String storeId);
}
