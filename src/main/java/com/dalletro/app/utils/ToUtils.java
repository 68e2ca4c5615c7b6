/*
 * Shows toasts in two ways: plain text through the ToastUtils library, or a centred toast whose
 * view is inflated from a layout and filled with the given text.
 */
package com.dalletro.app.utils;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.ToastUtils;
import com.dalletro.app.R;

public class ToUtils {

    public static void show(String text) {
        ToastUtils.show(text);
    }

    public static void showJoinSuccess(Activity activity, String text) {
        if (activity == null) return;
        if (text == null) return;
        Toast toast = new Toast(activity);
        toast.setView(activity. getLayoutInflater().inflate(R.layout.dialog_join_cart_toast, null));
        // The layout's root is cast to TextView, so dialog_join_cart_toast must have a TextView as
        // its root view.
        TextView message = (TextView)toast.getView();
        if (message != null) {
            message.setText(text);
        }
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }
}
