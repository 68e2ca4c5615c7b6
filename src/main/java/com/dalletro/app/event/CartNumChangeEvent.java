/*
 * Carries one cart quantity change: whether it adds, the number, and the SKU entry it applies to.
 * It has plain getters and setters.
 */
package com.dalletro.app.event;

import com.dalletro.app.model.CartInfo;

public class CartNumChangeEvent {

    /**
     * True for an increase; when false, num applies as a decrease.
     */
    private boolean isAdd;
    private int num;
    private CartInfo.SkusBean skusBean;

    public CartNumChangeEvent(boolean isAdd, int num, CartInfo.SkusBean skusBean) {
        this.isAdd = isAdd;
        this.num = num;
        this.skusBean = skusBean;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public CartInfo.SkusBean getSkusBean() {
        return skusBean;
    }

    public void setSkusBean(CartInfo.SkusBean skusBean) {
        this.skusBean = skusBean;
    }
}
