/*
 * Six public @Expose fields, five of them strings plus the boolean isSelect; Serializable, so Java
 * serialization can write the whole object.
 */
package com.dalletro.app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class HuabeiBean implements Serializable {
    @Expose
    public String eachFee;
    @Expose
    public String payNum;
    @Expose
    public String prinAndFee;
    @Expose
    public String payAmount;
    @Expose
    public String totalFeeInLong;
    @Expose
    public boolean isSelect;
}
