/*
 * Holds one message record: an id, title, content, a numeric and a text type, a creation time
 * stored as a long, an owning user id and a status code. It is a plain bean: setters store values
 * as given, and String getters return an empty string for null.
 */
package com.dalletro.app.model;

public class SysMessage {
    private int id;
    private String v_title;
    private String v_content;
    private int i_type;//1所有消息 2订单3系统消息1800回收4推送
    private String v_type;//1所有消息 2订单3系统消息1800回收4推送
    /**
     * Stored as a raw long; this class applies no unit or time zone conversion.
     */
    private long l_createtime;
    private int id_user;
    /**
     * No values are defined for i_status here; it is stored and returned unchanged.
     */
    private int i_status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getV_title() {
        return v_title == null ? "" : v_title;
    }

    public void setV_title(String v_title) {
        this.v_title = v_title;
    }

    public String getV_content() {
        return v_content == null ? "" : v_content;
    }

    public void setV_content(String v_content) {
        this.v_content = v_content;
    }

    public int getI_type() {
        return i_type;
    }

    public void setI_type(int i_type) {
        this.i_type = i_type;
    }

    public String getV_type() {
        return v_type == null ? "" : v_type;
    }

    public void setV_type(String v_type) {
        this.v_type = v_type;
    }

    public long getL_createtime() {
        return l_createtime;
    }

    public void setL_createtime(long l_createtime) {
        this.l_createtime = l_createtime;
    }

    public int getId_user() {
        return id_user;
    }

    public void setId_user(int id_user) {
        this.id_user = id_user;
    }

    public int getI_status() {
        return i_status;
    }

    public void setI_status(int i_status) {
        this.i_status = i_status;
    }
}
