package com.dalletro.server;

/** A refused call: its code and message go back in BaseResponse. */
class Fail extends Exception {
    final int code;

    Fail(String message) {
        this(ShopServer.FAIL, message);
    }

    Fail(int code, String message) {
        super(message);
        this.code = code;
    }
}
