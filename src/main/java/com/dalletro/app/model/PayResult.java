package com.dalletro.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to pay and topUpParams. alipay is the order string for the Alipay SDK; the
 * other fields are the WeChat pay request, whose "package" key is a Java keyword and so is read
 * into packageX.
 */
public class PayResult {
    private String alipay;
    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private long timestamp;
    private String sign;

    public String getAlipay() {
        return alipay == null ? "" : alipay;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
