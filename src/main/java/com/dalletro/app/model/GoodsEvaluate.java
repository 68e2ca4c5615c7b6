/*
 * One evaluation entry with avatar, text and nickname strings; every getter maps a null field to
 * an empty string, so the values can be shown without null checks.
 */
package com.dalletro.app.model;

public class GoodsEvaluate {
    private String photo_tx;
    private String evaluate_info;
    private String nickname;

    public String getPhoto_tx() {
        return photo_tx == null ? "" : photo_tx;
    }

    public void setPhoto_tx(String photo_tx) {
        this.photo_tx = photo_tx;
    }

    public String getEvaluate_info() {
        return evaluate_info == null ? "" : evaluate_info;
    }

    public void setEvaluate_info(String evaluate_info) {
        this.evaluate_info = evaluate_info;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
