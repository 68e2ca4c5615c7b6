/*
 * Plain data holder for one bill entry, with a timestamp, an amount, payer and order text fields,
 * and an int type. It has no behavior beyond getters and setters. Every String getter returns an
 * empty string when its field is null, so callers can use the result directly, while the numeric
 * getters return the stored value, which is 0 when never set.
 */
package com.dalletro.app.model;

public class BillDetail {
    /**
     * Stored as a raw long; this class applies no date conversion, so any formatting is up to the
     * caller.
     */
    private long l_create;
    private String v_name;
    private String nickname;
    /**
     * A double, so sums of amounts can carry binary rounding error; this class does no rounding.
     */
    private double n_money;
    private String photo_tx;
    private String receiveaddress;
    private String ordernum;
    private String v_pay_account;
    private String v_pay_type;
    private String v_trade_no;
    private String v_status;
    private int type;

    /**
     * Null becomes an empty string on read only; the field keeps null until a setter supplies a
     * value.
     */
    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public double getN_money() {
        return n_money;
    }

    public void setN_money(double n_money) {
        this.n_money = n_money;
    }

    public String getReceiveaddress() {
        return receiveaddress == null ? "" : receiveaddress;
    }

    public void setReceiveaddress(String receiveaddress) {
        this.receiveaddress = receiveaddress;
    }

    public long getL_create() {
        return l_create;
    }

    public void setL_create(long l_create) {
        this.l_create = l_create;
    }

    public String getOrdernum() {
        return ordernum == null ? "" : ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getV_pay_type() {
        return v_pay_type == null ? "" : v_pay_type;
    }

    public void setV_pay_type(String v_pay_type) {
        this.v_pay_type = v_pay_type;
    }

    public String getV_trade_no() {
        return v_trade_no == null ? "" : v_trade_no;
    }

    public void setV_trade_no(String v_trade_no) {
        this.v_trade_no = v_trade_no;
    }

    public String getPhoto_tx() {
        return photo_tx == null ? "" : photo_tx;
    }

    public void setPhoto_tx(String photo_tx) {
        this.photo_tx = photo_tx;
    }

    public String getV_pay_account() {
        return v_pay_account == null ? "" : v_pay_account;
    }

    public void setV_pay_account(String v_pay_account) {
        this.v_pay_account = v_pay_account;
    }

    public String getV_status() {
        return v_status == null ? "" : v_status;
    }

    public void setV_status(String v_status) {
        this.v_status = v_status;
    }

    public String getV_name() {
        return v_name == null ? "" : v_name;
    }

    public void setV_name(String v_name) {
        this.v_name = v_name;
    }
}
