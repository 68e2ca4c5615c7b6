package com.dalletro.server;

/** My account (J26 to J33): my page, profile, addresses, invoices, security, real-name check, messages, feedback; the Qiniu upload host. */
class UserApi {

    static void register(ShopServer s) {
    }
}
