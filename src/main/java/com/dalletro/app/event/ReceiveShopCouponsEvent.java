package com.dalletro.app.event;

/**
 * Carries the id of a shop coupon the user wants to receive.
 */
public class ReceiveShopCouponsEvent {

    private int couponId;

    public ReceiveShopCouponsEvent(int couponId) {
        this.couponId = couponId;
    }

    public int getCouponId() {
        return couponId;
    }
}
