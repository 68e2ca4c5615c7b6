/*
 * Holds one alert record as plain fields with getter and setter pairs. Every String getter,
 * including getId_admin, returns "" when its field is null, while id, l_createtime and i_display
 * return their raw values, which are 0 when unset. The class does no parsing, so l_createtime and
 * v_date are stored independently, and nothing keeps them in agreement.
 */
package com.dalletro.app.model;

public class Alerts {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getV_title() {
        return v_title==null?"":v_title;
    }

    public void setV_title(String v_title) {
        this.v_title = v_title;
    }

    public String getV_content() {
        return v_content==null?"":v_content;
    }

    public void setV_content(String v_content) {
        this.v_content = v_content;
    }

    public String getV_img_url() {
        return v_img_url==null?"":v_img_url;
    }

    public void setV_img_url(String v_img_url) {
        this.v_img_url = v_img_url;
    }

    public long getL_createtime() {
        return l_createtime;
    }

    public void setL_createtime(long l_createtime) {
        this.l_createtime = l_createtime;
    }

    public String getV_date() {
        return v_date==null?"":v_date;
    }

    public void setV_date(String v_date) {
        this.v_date = v_date;
    }

    public String getV_writer() {
        return v_writer==null?"":v_writer;
    }

    public void setV_writer(String v_writer) {
        this.v_writer = v_writer;
    }

    public String getId_admin() {
        return id_admin==null?"":id_admin;
    }

    public void setId_admin(String id_admin) {
        this.id_admin = id_admin;
    }

    /**
     * i_display is an int with no range check; any value passed to setI_display is kept as given.
     */
    public int getI_display() {
        return i_display;
    }

    public void setI_display(int i_display) {
        this.i_display = i_display;
    }

    public String getV_contentpic() {
        return v_contentpic==null?"":v_contentpic;
    }

    public void setV_contentpic(String v_contentpic) {
        this.v_contentpic = v_contentpic;
    }

    private String v_title;
    private String v_content;
    private String v_img_url;
    private String v_contentpic;
    private long l_createtime;
    private String v_date;
    private String v_writer;
    private String id_admin;
    private int i_display;


}
