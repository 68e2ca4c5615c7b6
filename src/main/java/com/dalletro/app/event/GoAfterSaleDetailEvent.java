/*
 * Carries the SKU entry of a cart item whose after-sale detail should be shown.
 */
package com.dalletro.app.event;

import com.dalletro.app.model.CartInfo;

public class GoAfterSaleDetailEvent {

    private CartInfo.SkusBean bean;

    public CartInfo.SkusBean getBean() {
        return bean;
    }

    public void setBean(CartInfo.SkusBean bean) {
        this.bean = bean;
    }

    public GoAfterSaleDetailEvent(CartInfo.SkusBean bean) {
        this.bean = bean;
    }
}
