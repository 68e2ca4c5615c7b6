/*
 * Groups four withdrawal totals with a list of commission records as one result object. The
 * amounts default to zero.
 */
package com.dalletro.app.model;

import java.util.ArrayList;
import java.util.List;

public class CommissionFeeResult {

    private double tx_sum;
    private double tx_online;
    private double tx_apply;
    private double tx_usableMoney;

    private List<CommissionFee> withdrawdeposit;

    public double getTx_sum() {
        return tx_sum;
    }

    public void setTx_sum(double tx_sum) {
        this.tx_sum = tx_sum;
    }

    public double getTx_online() {
        return tx_online;
    }

    public void setTx_online(double tx_online) {
        this.tx_online = tx_online;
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

    public List<CommissionFee> getWithdrawdeposit() {
        // A null list yields a new empty list that is not stored. Adding to that returned list
        // leaves this object unchanged; setWithdrawdeposit must be called to attach a list.
        return withdrawdeposit == null ? new ArrayList<>() : withdrawdeposit;
    }

    public void setWithdrawdeposit(List<CommissionFee> withdrawdeposit) {
        this.withdrawdeposit = withdrawdeposit;
    }
}
