package com.dalletro.server;

/** Opening a shop and nearby (J39, J40). */
class NearbyApi {

    static void register(ShopServer s) {
    }
}
