package com.dalletro.server;

/** Account (J2 to J6): registration, login with password or SMS code, passwords, QQ/WeChat login, log out. */
class AccountApi {

    static void register(ShopServer s) {
    }
}
