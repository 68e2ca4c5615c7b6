/*
 * Writes debug logs under the fixed tag "dalletro" or a caller's tag; String.valueOf makes a null
 * message log as the text "null".
 */
package com.dalletro.app.utils;

import android.util.Log;

/**
 * <p>描述：日志 <p>
 */
public class L {
    private static final String TAG = "dalletro";

    private L() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
