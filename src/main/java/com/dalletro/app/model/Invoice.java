/*
 * Holds one invoice's header, bank and contact details and passes it between Android components as
 * a Parcelable. String getters turn a null field into "", so callers can put values straight into
 * views; the int fields default to 0. writeToParcel and the Parcel constructor must walk the
 * fields in the same order, because a Parcel stores values by position with no names. CREATOR is
 * how the platform rebuilds an Invoice from that stream.
 */
package com.dalletro.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发票类
 */
public class Invoice implements Parcelable {
    private int id;//编号
    private String addtime;//添加时间
    private int invoicetype;//发票类型
    private String invoicename;//发票抬头
    private String invoiceparagraph;//发票段落
    private String companyaddress;//公司地址
    private String telphone;//电话
    private String depositbank;//开户银行
    private String bankcount;//银行账号
    private int userid;//用户标识
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddtime() {
        // Null becomes "", so this getter never returns null even if the field was never set;
        // every String getter in this class follows the same rule.
        return null == addtime ? "" : addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public int getInvoicetype() {
        return invoicetype;
    }

    public void setInvoicetype(int invoicetype) {
        this.invoicetype = invoicetype;
    }

    public String getInvoicename() {
        return null == invoicename ? "" : invoicename;
    }

    public void setInvoicename(String invoicename) {
        this.invoicename = invoicename;
    }

    public String getInvoiceparagraph() {
        return null == invoiceparagraph ? "" : invoiceparagraph;
    }

    public void setInvoiceparagraph(String invoiceparagraph) {
        this.invoiceparagraph = invoiceparagraph;
    }

    public String getCompanyaddress() {
        return null == companyaddress ? "" : companyaddress;
    }

    public void setCompanyaddress(String companyaddress) {
        this.companyaddress = companyaddress;
    }

    public String getTelphone() {
        return null == telphone ? "" : telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getDepositbank() {
        return null == depositbank ? "" : depositbank;
    }

    public void setDepositbank(String depositbank) {
        this.depositbank = depositbank;
    }

    public String getBankcount() {
        return null == bankcount ? "" : bankcount;
    }

    public void setBankcount(String bankcount) {
        this.bankcount = bankcount;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Writes ten values in a fixed order: int, string, int, six strings, int. A null string is
     * written as null and reads back as null, which the getters still turn into "". A new field
     * has to be added here and in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.addtime);
        dest.writeInt(this.invoicetype);
        dest.writeString(this.invoicename);
        dest.writeString(this.invoiceparagraph);
        dest.writeString(this.companyaddress);
        dest.writeString(this.telphone);
        dest.writeString(this.depositbank);
        dest.writeString(this.bankcount);
        dest.writeInt(this.userid);
    }

    /**
     * Leaves every field null or 0 until the setters fill it.
     */
    public Invoice() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. A mismatch shifts every later value;
     * for example, swapping two of the string reads would put the telephone into the address
     * field.
     */
    protected Invoice(Parcel in) {
        this.id = in.readInt();
        this.addtime = in.readString();
        this.invoicetype = in.readInt();
        this.invoicename = in.readString();
        this.invoiceparagraph = in.readString();
        this.companyaddress = in.readString();
        this.telphone = in.readString();
        this.depositbank = in.readString();
        this.bankcount = in.readString();
        this.userid = in.readInt();
    }

    /**
     * The platform finds this field by its name when unmarshalling. newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<Invoice> CREATOR = new Parcelable.Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel source) {
            return new Invoice(source);
        }

        @Override
        public Invoice[] newArray(int size) {
            return new Invoice[size];
        }
    };
}
