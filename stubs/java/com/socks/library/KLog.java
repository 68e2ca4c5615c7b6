/*
 * Stand-in for the logging library com.socks.library (KLog), which no registry serves: a small
 * working replacement written from the app's callers. Logs through android.util.Log; json()
 * pretty-prints JSON objects and arrays.
 */
package com.socks.library;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KLog {

    private static final String TAG = "KLog";

    private KLog() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg == null ? "null" : msg);
    }

    /** Logs JSON text indented by 4; text that is no JSON object or array is logged as it is. */
    public static void json(String json) {
        if (TextUtils.isEmpty(json)) {
            Log.d(TAG, "Empty/Null json content");
            return;
        }
        String text = json.trim();
        try {
            if (text.startsWith("{")) {
                text = new JSONObject(text).toString(4);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(4);
            }
        } catch (JSONException e) {
            // not valid JSON: logged unchanged
        }
        Log.d(TAG, text);
    }
}
