package com.dalletro.app.listener;

import android.view.View;

import com.dalletro.app.model.CartInfo;

/**
 * Declares three item callbacks: a click by view and position, a long press by cart id, and an add
 * or remove carrying a CartInfo.SkusBean.
 */
public interface OnItemMoneyClickListener {
    void onItemClick(View v, int position);

    void onItemLongClick(int cartId);

    void onAddDelClick(CartInfo.SkusBean skusBean);

}
