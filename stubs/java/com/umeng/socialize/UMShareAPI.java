/*
 * Stand-in for the Umeng share/sign-in SDK (com.umeng.socialize), a sign-in service that is not
 * rebuilt: getPlatformInfo signs in at once and hands the app a profile read from Java system
 * properties, so that the app's own QQ/WeChat login code runs:
 *   stub.umeng.openid   (default "stub_qq_openid" / "stub_weixin_openid", after the platform)
 *   stub.umeng.uid      (default: the openid)
 *   stub.umeng.unionid  (WeChat only; default "stub_weixin_unionid")
 *   stub.umeng.name     (default "测试用户")
 *   stub.umeng.gender   (default "男")
 *   stub.umeng.iconurl  (default "")
 *   stub.umeng.installed (default "true"; "false" makes the sign-in fail as with no QQ/WeChat app)
 * access_token and refresh_token are new random values on each sign-in.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if ("false".equals(System.getProperty("stub.umeng.installed", "true"))) {
            listener.onError(platform, ACTION_GET_PROFILE,
                    new IllegalStateException(platform + " is not installed"));
            return;
        }
        String openid = System.getProperty("stub.umeng.openid",
                "stub_" + platform.name().toLowerCase(Locale.ROOT) + "_openid");
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", System.getProperty("stub.umeng.uid", openid));
        profile.put("openid", openid);
        if (platform == SHARE_MEDIA.WEIXIN) {
            profile.put("unionid", System.getProperty("stub.umeng.unionid", "stub_weixin_unionid"));
            profile.put("refresh_token", UUID.randomUUID().toString());
        }
        profile.put("access_token", UUID.randomUUID().toString());
        profile.put("expires_in", "7776000");
        profile.put("name", System.getProperty("stub.umeng.name", "测试用户"));
        profile.put("gender", System.getProperty("stub.umeng.gender", "男"));
        profile.put("iconurl", System.getProperty("stub.umeng.iconurl", ""));
        listener.onComplete(platform, ACTION_GET_PROFILE, profile);
    }

    /** Sign-in and share answer at once, so no result is ever waited for here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
