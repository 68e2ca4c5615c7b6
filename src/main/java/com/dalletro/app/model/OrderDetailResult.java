/*
 * Wraps an OrderDetail together with its ordered SKUs and a group list of TogetherInfo.
 */
package com.dalletro.app.model;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailResult {
    private OrderDetail order;
    private List<CartInfo.SkusBean> orderSkus;
    private List<TogetherInfo> group;

    /**
     * Unlike the list getters, this returns null when order was never set, so callers must check
     * it.
     */
    public OrderDetail getOrder() {
        return order;
    }

    public void setOrder(OrderDetail order) {
        this.order = order;
    }

    public List<CartInfo.SkusBean> getOrderSkus() {
        // A null list becomes a new empty ArrayList on each call, so items added to it are not
        // stored; the group getter behaves the same way.
        return null == orderSkus ? new ArrayList<CartInfo.SkusBean>() : orderSkus;
    }

    public void setOrderSkus(List<CartInfo.SkusBean> orderSkus) {
        this.orderSkus = orderSkus;
    }

    public List<TogetherInfo> getGroup() {
        return null==group?new ArrayList<TogetherInfo>():group;
    }

    public void setGroup(List<TogetherInfo> group) {
        this.group = group;
    }

}
