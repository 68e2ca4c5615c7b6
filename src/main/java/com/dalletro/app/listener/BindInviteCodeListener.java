/*
 * Declares two dialog callbacks: one for skipping binding, one for binding a given invite code.
 */
package com.dalletro.app.listener;

import android.content.DialogInterface;

public interface BindInviteCodeListener {
    void noBindInviteCode(DialogInterface dialog);

    void bindInviteCode(String code, DialogInterface dialog);
}
