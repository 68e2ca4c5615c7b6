/*
 * Pairs a courier company code with a number. Both getters return an empty string rather than
 * null.
 */
package com.dalletro.app.model;

public class CourierCompany {

    private String com;
    private String no;

    public String getCom() {
        return com == null ? "" : com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public String getNo() {
        return no == null ? "" : no;
    }

    public void setNo(String no) {
        this.no = no;
    }
}
