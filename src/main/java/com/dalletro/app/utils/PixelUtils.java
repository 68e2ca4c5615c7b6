/*
 * Converts dp to pixels with the system's display density, and reads screen sizes from the given
 * context's display metrics.
 */
package com.dalletro.app.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * <p>描述：尺寸转换和屏幕宽高 <p>
 */
public class PixelUtils {

    private PixelUtils() {
    }

    /**
     * dp转px，按系统的屏幕密度
     */
    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5, so 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 可用的屏幕高度(px)：屏幕高度减去状态栏高度
     */
    public static int getScreenHeightUse(Context context) {
        Resources resources = context.getResources();
        int height = resources.getDisplayMetrics().heightPixels;
        // Looks up the platform's status-bar dimension by name; an id of 0 means it was not found
        // and the full height is returned. For example, 1920px with a 72px status bar gives 1848.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height -= resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }
}
