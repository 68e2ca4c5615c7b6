package com.dalletro.server;

/** Goods (J12 to J16): goods detail, SKUs, evaluations, coupons, check reports. */
class GoodsApi {

    static void register(ShopServer s) {
    }
}
