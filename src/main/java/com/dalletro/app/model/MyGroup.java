package com.dalletro.app.model;

/**
 * One member of the user's distribution group.
 */
public class MyGroup {
    private String nickname;
    private String photo_tx;

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getPhoto_tx() {
        return photo_tx == null ? "" : photo_tx;
    }
}
