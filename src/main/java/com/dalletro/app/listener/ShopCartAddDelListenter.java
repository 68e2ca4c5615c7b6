package com.dalletro.app.listener;

import android.view.View;

/**
 * Arguments come in this order: view, row position, num, skuId, amount, with no names to catch a
 * swap.
 */
public interface ShopCartAddDelListenter {
    void  onAddDelClick(View view, int position, int num, int skuId, int amount);
}
