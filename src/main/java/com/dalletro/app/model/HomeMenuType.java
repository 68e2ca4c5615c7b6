package com.dalletro.app.model;

/**
 * One home menu entry. typeid picks the target screen; classid is the category for typeid 1.
 */
public class HomeMenuType {
    private int typeid;
    private int classid;
    private String title;
    private String imgurl;

    public int getTypeid() {
        return typeid;
    }

    public int getClassid() {
        return classid;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getImgurl() {
        return imgurl == null ? "" : imgurl;
    }
}
