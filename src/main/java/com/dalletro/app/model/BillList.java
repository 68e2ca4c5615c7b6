/*
 * Plain data holder for one entry of a bill list, tying a user id and an order id to an amount,
 * timestamps and payment text fields. Only getters and setters are present. String getters turn a
 * null field into an empty string, and the int, long and double getters return 0 until set.
 */
package com.dalletro.app.model;

public class BillList {
    private int id;
    private int id_user;
    private int id_order;
    private double n_money;
    private String v_pay_account;
    private String v_remark;
    /**
     * The creation time is kept twice, as a raw long here and as text in t_create. The class does
     * not keep the two in step, so each must be set on its own.
     */
    private long l_create;
    private String t_create;
    private String v_pay_type;
    private String v_status;
    private String v_ordernum;
    private String v_trade_no;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_user() {
        return id_user;
    }

    public void setId_user(int id_user) {
        this.id_user = id_user;
    }

    public double getN_money() {
        return n_money;
    }

    public void setN_money(double n_money) {
        this.n_money = n_money;
    }

    /**
     * Returns an empty string rather than null, so a missing remark and an empty one look the same
     * to callers.
     */
    public String getV_remark() {
        return v_remark == null ? "" : v_remark;
    }

    public void setV_remark(String v_remark) {
        this.v_remark = v_remark;
    }

    public int getId_order() {
        return id_order;
    }

    public void setId_order(int id_order) {
        this.id_order = id_order;
    }

    public long getL_create() {
        return l_create;
    }

    public void setL_create(long l_create) {
        this.l_create = l_create;
    }

    public String getT_create() {
        return t_create == null ? "" : t_create;
    }

    public void setT_create(String t_create) {
        this.t_create = t_create;
    }

    public String getV_pay_type() {
        return v_pay_type == null ? "" : v_pay_type;
    }

    public void setV_pay_type(String v_pay_type) {
        this.v_pay_type = v_pay_type;
    }

    public String getV_ordernum() {
        return v_ordernum == null ? "" : v_ordernum;
    }

    public void setV_ordernum(String v_ordernum) {
        this.v_ordernum = v_ordernum;
    }

    public String getV_pay_account() {
        return v_pay_account == null ? "" : v_pay_account;
    }

    public void setV_pay_account(String v_pay_account) {
        this.v_pay_account = v_pay_account;
    }

    public String getV_trade_no() {
        return v_trade_no == null ? "" : v_trade_no;
    }

    public void setV_trade_no(String v_trade_no) {
        this.v_trade_no = v_trade_no;
    }

    public String getV_status() {
        return v_status == null ? "" : v_status;
    }

    public void setV_status(String v_status) {
        this.v_status = v_status;
    }
}
