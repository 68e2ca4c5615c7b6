package com.dalletro.app.listener;

import android.view.View;

/**
 * Declares callbacks for a checked child row, given by group and child position, and for a long
 * press given by cart id.
 */
public interface ShopCartChildListener {
    void onChildCheck(boolean isChecked, View view, int groupPositon, int childPosition);

    void onLongClick(int cartId);
}
