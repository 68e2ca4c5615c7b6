/*
 * Holds one history entry: two ids, a flag, an amount, a type code, a count and three strings for
 * two times and an account. Values pass through the setters unchanged. The String getters replace
 * null with an empty string, so a missing time or account shows as blank text instead of raising a
 * null error.
 */
package com.dalletro.app.model;

public class WithdrawHistory {

    private int id;
    /**
     * Times are kept as raw strings rather than parsed dates, so their format is whatever the
     * setter received, and no ordering or validation happens here.
     */
    private String addtime;
    private int flag;
    private int txmoney;
    private String toaccounttime;
    private int tx_type;
    private int user_id;
    private String zfb_account;
    private int number;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddtime() {
        if (addtime == null){
            return "";
        }
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getTxmoney() {
        return txmoney;
    }

    public void setTxmoney(int txmoney) {
        this.txmoney = txmoney;
    }

    public String getToaccounttime() {
        if (toaccounttime == null){
            return "";
        }
        return toaccounttime;
    }

    public void setToaccounttime(String toaccounttime) {
        this.toaccounttime = toaccounttime;
    }

    public int getTx_type() {
        return tx_type;
    }

    public void setTx_type(int tx_type) {
        this.tx_type = tx_type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getZfb_account() {
        if (zfb_account == null){
            return "";
        }
        return zfb_account;
    }

    public void setZfb_account(String zfb_account) {
        this.zfb_account = zfb_account;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
