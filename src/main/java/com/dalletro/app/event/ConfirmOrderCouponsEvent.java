/*
 * Carries the GoodsCoupon chosen for an order; the coupon can be replaced later through the
 * setter.
 */
package com.dalletro.app.event;

import com.dalletro.app.model.GoodsCoupon;

public class ConfirmOrderCouponsEvent {
    private GoodsCoupon coupon;

    public ConfirmOrderCouponsEvent(GoodsCoupon coupon) {
        this.coupon = coupon;
    }

    public GoodsCoupon getCoupon() {
        return coupon;
    }

    public void setCoupon(GoodsCoupon coupon) {
        this.coupon = coupon;
    }
}
