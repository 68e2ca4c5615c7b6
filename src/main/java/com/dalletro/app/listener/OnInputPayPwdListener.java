package com.dalletro.app.listener;

/**
 * Declares a callback that receives an entered password string in a single call.
 */
public interface OnInputPayPwdListener {
    void inputPayPwd(String pwd);
}
