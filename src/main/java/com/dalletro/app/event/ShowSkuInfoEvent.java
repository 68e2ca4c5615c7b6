/*
 * Wraps one CartInfo SKU entry whose details should be displayed, with a getter and setter.
 */
package com.dalletro.app.event;

import com.dalletro.app.model.CartInfo;

public class ShowSkuInfoEvent {

    private CartInfo.SkusBean bean;

    public ShowSkuInfoEvent(CartInfo.SkusBean bean) {
        this.bean = bean;
    }

    public CartInfo.SkusBean getBean() {
        return bean;
    }

    public void setBean(CartInfo.SkusBean bean) {
        this.bean = bean;
    }
}
