/*
 * Holds one version record: a URL, a numeric version, a version code string, update text, a
 * force-update value and a platform number. Setters store values unchanged, and the three String
 * getters return an empty string in place of null, so callers can show or compare them without
 * null checks. Int fields read 0 until set.
 */
package com.dalletro.app.model;

public class VersionResult {

    private String v_url;
    private int i_version_no;
    private String v_version_code;
    private String v_update_content;
    /**
     * Kept as a plain int with no range check, so getI_force_update returns whatever the setter
     * received, negatives included.
     */
    private int i_force_update;
    private int i_platform;

    public String getV_url() {
        if (v_url == null) {
            return "";
        }
        return v_url;
    }

    public void setV_url(String v_url) {
        this.v_url = v_url;
    }

    public int getI_version_no() {
        return i_version_no;
    }

    public void setI_version_no(int i_version_no) {
        this.i_version_no = i_version_no;
    }

    public String getV_version_code() {
        if (v_version_code == null) {
            return "";
        }
        return v_version_code;
    }

    public void setV_version_code(String v_version_code) {
        this.v_version_code = v_version_code;
    }

    public String getV_update_content() {
        if (v_update_content == null) {
            return "";
        }
        return v_update_content;
    }

    public void setV_update_content(String v_update_content) {
        this.v_update_content = v_update_content;
    }

    public int getI_force_update() {
        return i_force_update;
    }

    public void setI_force_update(int i_force_update) {
        this.i_force_update = i_force_update;
    }

    public int getI_platform() {
        return i_platform;
    }

    public void setI_platform(int i_platform) {
        this.i_platform = i_platform;
    }
}
