package com.dalletro.server;

/** After buying (J22 to J25): my orders, logistics, evaluations, after-sale. */
class AfterBuyApi {

    static void register(ShopServer s) {
    }
}
