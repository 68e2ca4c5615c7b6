/*
 * Holds an order number string, a list of HuaBeiRate entries and a total price, all as public
 * fields marked for Gson with @Expose.
 */
package com.dalletro.app.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class SubmitOrderResult {

    @Expose
    public String ordernum;
    @Expose
    public List<HuabeiBean> HuaBeiRate;
    @Expose
    public double totalPrice;

    public String getOrdernum() {
        return ordernum == null ? "" : ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
