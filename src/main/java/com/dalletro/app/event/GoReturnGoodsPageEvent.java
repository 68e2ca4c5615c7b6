/*
 * Carries the CartInfo SKU entry for a returned-goods page, set in the constructor and replaceable
 * later.
 */
package com.dalletro.app.event;

import com.dalletro.app.model.CartInfo;

public class GoReturnGoodsPageEvent {

    private CartInfo.SkusBean skusBean;

    public GoReturnGoodsPageEvent(CartInfo.SkusBean skusBean) {
        this.skusBean = skusBean;
    }

    public CartInfo.SkusBean getSkusBean() {
        return skusBean;
    }

    public void setSkusBean(CartInfo.SkusBean skusBean) {
        this.skusBean = skusBean;
    }
}
