package com.dalletro.server;

/** Browsing (J7 to J11): home lists, categories, search, shops, news. */
class BrowseApi {

    static void register(ShopServer s) {
    }
}
