package com.dalletro.app.model;

/**
 * Request body of submitTogetherOrder. groupId stays null, and so out of the JSON, when a new
 * group is opened instead of joining one.
 */
public class SubmitTogetherOrderBean {
    private int addrId;
    private Integer groupId;
    private int storeId;
    private String msg;
    private int receiveType;
    private int skuId;
    private int num;

    public void setAddrId(int addrId) {
        this.addrId = addrId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReceiveType(int receiveType) {
        this.receiveType = receiveType;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
