/*
 * A single evaluation record of seven string fields; each getter returns "" in place of null,
 * while the setters store whatever they are given, including null.
 */
package com.dalletro.app.model;

public class GoodsEvaluation {
    private String nickname;
    private String photo_tx;
    /**
     * addTime is kept as a string, so nothing here parses or validates it as a date; an absent
     * time reads back as "".
     */
    private String addTime;
    private String evaluate_info;
    /**
     * v_feature, v_feature_key and v_feature_value are separate strings; nothing in this class
     * ties them together or keeps them consistent.
     */
    private String v_feature;
    private String v_feature_key;
    private String v_feature_value;

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto_tx() {
        return photo_tx == null ? "" : photo_tx;
    }

    public void setPhoto_tx(String photo_tx) {
        this.photo_tx = photo_tx;
    }

    public String getAddTime() {
        return addTime == null ? "" : addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getEvaluate_info() {
        return evaluate_info == null ? "" : evaluate_info;
    }

    public void setEvaluate_info(String evaluate_info) {
        this.evaluate_info = evaluate_info;
    }

    public String getV_feature() {
        return v_feature == null ? "" : v_feature;
    }

    public void setV_feature(String v_feature) {
        this.v_feature = v_feature;
    }

    public String getV_feature_key() {
        return v_feature_key == null ? "" : v_feature_key;
    }

    public void setV_feature_key(String v_feature_key) {
        this.v_feature_key = v_feature_key;
    }

    public String getV_feature_value() {
        return v_feature_value == null ? "" : v_feature_value;
    }

    public void setV_feature_value(String v_feature_value) {
        this.v_feature_value = v_feature_value;
    }
}
