package com.dalletro.app.listener;

import android.view.View;

/**
 * type is 1 for reduce and 2 for add; position is the store's row, childPosition the SKU's row
 * in it, and amount the count shown.
 */
public interface ShopCartAddDelListenter {
    void  onAddDelClick(View view, int type, int position, int childPosition, int amount);
}
