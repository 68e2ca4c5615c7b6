package com.dalletro.server;

/** Money and members (J34 to J38): wallet, coupons, follows, points, distribution. */
class MoneyApi {

    static void register(ShopServer s) {
    }
}
