/*
 * Groups a UserInfo, an invite Banner and a public apply list of MyAppMsg; the getters return
 * stored values, null included.
 */
package com.dalletro.app.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class UserInfoResult {
    private UserInfo userMsg;
    private Banner invite;
    @Expose
    public List<MyAppMsg> apply;

    public UserInfo getUserMsg() {
        return userMsg;
    }

    public void setUserMsg(UserInfo userMsg) {
        this.userMsg = userMsg;
    }

    public Banner getInvite() {
        return invite;
    }

    public void setInvite(Banner invite) {
        this.invite = invite;
    }
}
