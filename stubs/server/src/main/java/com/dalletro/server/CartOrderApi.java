package com.dalletro.server;

/** Buying (J17 to J21): cart, orders, payment, group buying, flash sales. */
class CartOrderApi {

    static void register(ShopServer s) {
    }
}
