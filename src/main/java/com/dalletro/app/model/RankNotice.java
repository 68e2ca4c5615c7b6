package com.dalletro.app.model;

/**
 * The ranking page's notice text.
 */
public class RankNotice {
    private String v_content;

    public String getV_content() {
        return v_content == null ? "" : v_content;
    }
}
