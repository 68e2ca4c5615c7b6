/*
 * Stand-in for the status bar library cn.ycbjie.ycstatusbarlib, which no registry serves: a
 * small working replacement written from the app's callers. Colours the status bar through the
 * window's flags; light mode also switches to dark status bar icons.
 */
package cn.ycbjie.ycstatusbarlib.bar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StateAppBar {

    private StateAppBar() {
    }

    /** Gives the status bar this colour, with light icons. */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        paint(activity, statusColor, false);
    }

    /** Gives the status bar this (light) colour, with dark icons. */
    public static void setStatusBarLightMode(Activity activity, int statusColor) {
        paint(activity, statusColor, true);
    }

    private static void paint(Activity activity, int statusColor, boolean lightMode) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (lightMode) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
