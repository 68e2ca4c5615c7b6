/*
 * Holds verification data as plain fields: an int status plus six strings, covering two card image
 * values, a name, a number, a service phone and a cause. Each String getter maps null to "", so
 * unset text reads as empty rather than null.
 */
package com.dalletro.app.model;

public class AuthInfo {
    /**
     * i_verify is 0 when never set, which cannot be told apart from an explicit 0; setI_verify
     * accepts any int without checking it.
     */
    private int i_verify;

    public int getI_verify() {
        return i_verify;
    }

    public void setI_verify(int i_verify) {
        this.i_verify = i_verify;
    }

    public String getIdcard_front() {
        return idcard_front==null?"":idcard_front;
    }

    public void setIdcard_front(String idcard_front) {
        this.idcard_front = idcard_front;
    }

    public String getIdcard_reverse() {
        return idcard_reverse==null?"":idcard_reverse;
    }

    public void setIdcard_reverse(String idcard_reverse) {
        this.idcard_reverse = idcard_reverse;
    }

    public String getTruename() {
        return truename==null?"":truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getIdentity_num() {
        return identity_num==null?"":identity_num;
    }

    public void setIdentity_num(String identity_num) {
        this.identity_num = identity_num;
    }

    public String getServiceTel() {
        return serviceTel==null?"":serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getCause() {
        return cause==null?"":cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    private String idcard_front;

    private String idcard_reverse;

    private String truename;

    private String identity_num;

    private String serviceTel;

    private String cause;


}
