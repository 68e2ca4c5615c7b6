/*
 * Holds one wallet snapshot: an id, several money amounts as doubles, a whole-number integral
 * count, a coupon count and two name strings. Each getter returns its field as set, except
 * getNickname and getV_username, which turn null into an empty string. No setter checks or
 * recalculates another field, so whether the amounts agree with each other depends only on whoever
 * fills the object.
 */
package com.dalletro.app.model;

public class WalletInfo {

    private int id;
    /**
     * Amounts are doubles, so a value built by adding, for example 0.1 + 0.2, reads
     * 0.30000000000000004 unless it is rounded for display or comparison.
     */
    private double availablebalance;
    private int integral;
    private double cantxmoney;
    private String nickname;
    private String v_username;
    private int userCoupon;
    private double tx_sum;
    private double tx_apply;
    private double tx_usableMoney;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getAvailablebalance() {
        return availablebalance;
    }

    public void setAvailablebalance(double availablebalance) {
        this.availablebalance = availablebalance;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public double getCantxmoney() {
        return cantxmoney;
    }

    public void setCantxmoney(double cantxmoney) {
        this.cantxmoney = cantxmoney;
    }

    public String getNickname() {
        if (nickname == null) {
            return "";
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getV_username() {
        if (v_username == null) {
            return "";
        }
        return v_username;
    }

    public void setV_username(String v_username) {
        this.v_username = v_username;
    }

    public int getUserCoupon() {
        return userCoupon;
    }

    public void setUserCoupon(int userCoupon) {
        this.userCoupon = userCoupon;
    }

    public double getTx_sum() {
        return tx_sum;
    }

    public void setTx_sum(double tx_sum) {
        this.tx_sum = tx_sum;
    }

    public double getTx_apply() {
        return tx_apply;
    }

    public void setTx_apply(double tx_apply) {
        this.tx_apply = tx_apply;
    }

    public double getTx_usableMoney() {
        return tx_usableMoney;
    }

    public void setTx_usableMoney(double tx_usableMoney) {
        this.tx_usableMoney = tx_usableMoney;
    }
}
