/*
 * Builds the preferences key for the guide-screen flag from the version code, so version 12 gives
 * "guide_12".
 */
package com.dalletro.app.utils;

import android.content.Context;

/**
 * <p>描述：常量 <p>
 */
public class Const {

    /**
     * 是否看过引导页的SP key，每个版本一个，升级后重新显示引导页
     */
    public static String getGuideKey(Context context) {
        return "guide_" + Utils.getVersionCode(context);
    }
}
