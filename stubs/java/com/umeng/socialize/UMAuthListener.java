/*
 * Stand-in for the Umeng share/sign-in SDK (com.umeng.socialize), a sign-in service that is not
 * rebuilt: told how a third-party sign-in went.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    void onStart(SHARE_MEDIA platform);

    /** data holds the profile: uid, openid, unionid, access_token, name, gender, iconurl, ... */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
