/*
 * One change of points: its type, order number, time and integral amount, with each string getter
 * mapping null to "".
 */
package com.dalletro.app.model;

/**
 * One change of the user's points.
 */
public class IntegralHistory {
    private String v_type;
    private String ordernum;
    private String addtime;
    private int integral;

    public String getV_type() {
        return v_type == null ? "" : v_type;
    }

    public String getOrdernum() {
        return ordernum == null ? "" : ordernum;
    }

    public String getAddtime() {
        return addtime == null ? "" : addtime;
    }

    public int getIntegral() {
        return integral;
    }
}
