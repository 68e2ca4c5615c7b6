/*
 * Holds the full detail of a single order, passed between Android components as a Parcelable:
 * receiver, store, payment, prices, fees, contact numbers and three long time values. String
 * getters give "" instead of null, and numeric fields default to 0. The parcel format is
 * positional: writeToParcel and the Parcel constructor walk the same 22 fields in the same order.
 * That order is not the declaration order, so a new field has to be added at matching positions in
 * both methods.
 */
package com.dalletro.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单详情
 */
public class OrderDetail implements Parcelable {
    private int id;//订单 ID
    private int orderstatus;//订单状态
    private String receivename;//收货人姓名
    private String receivetel;//收货人电话
    private String receiveaddress;//收货人地址
    private String store_name;//店铺名称
    private String store_logo;//店铺 Logo
    private int store_id;//店铺 ID
    private double actualprice;//实付款价格
    private int recevicetype;//配送方式
    private String paytype;//支付方式
    private String payBuyerId;//支付账号
    private double totalprice;
    /**
     * Stored as a whole-number int, unlike the double prices, so a fractional fee cannot be held
     * here.
     */
    private int transfee;//运费
    /**
     * Also an int, so a fractional coupon value cannot be held here either.
     */
    private int couponprice;//优惠券价格
    private String ordernum;//订单号
    private int order_type;//订单类型
    private String qq;
    private String tel;

    /**
     * The three long values l_t0, l_t2 and l_t3 are parceled last, after totalprice, with
     * writeLong and readLong.
     */
    private long l_t0;
    private long l_t2;
    private long l_t3;

    /**
     * Returns "" for null. Every String getter in this class does the same, so callers never need
     * a null check on strings.
     */
    public String getQq() {
        return null == qq ? "" : qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getTel() {
        return null == tel ? "" : tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(int orderstatus) {
        this.orderstatus = orderstatus;
    }

    public String getReceivename() {
        return null == receivename ? "" : receivename;
    }

    public void setReceivename(String receivename) {
        this.receivename = receivename;
    }

    public String getReceivetel() {
        return null == receivetel ? "" : receivetel;
    }

    public void setReceivetel(String receivetel) {
        this.receivetel = receivetel;
    }

    public String getReceiveaddress() {
        return null == receiveaddress ? "" : receiveaddress;
    }

    public void setReceiveaddress(String receiveaddress) {
        this.receiveaddress = receiveaddress;
    }

    public String getStore_name() {
        return null == store_name ? "" : store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_logo() {
        return null == store_logo ? "" : store_logo;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    public double getActualprice() {
        return actualprice;
    }

    public void setActualprice(double actualprice) {
        this.actualprice = actualprice;
    }

    public int getRecevicetype() {
        return recevicetype;
    }

    public void setRecevicetype(int recevicetype) {
        this.recevicetype = recevicetype;
    }

    public int getTransfee() {
        return transfee;
    }

    public void setTransfee(int transfee) {
        this.transfee = transfee;
    }

    public int getCouponprice() {
        return couponprice;
    }

    public void setCouponprice(int couponprice) {
        this.couponprice = couponprice;
    }

    public String getOrdernum() {
        return null == ordernum ? "" : ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }


    public String getPaytype() {
        return null == paytype ? "" : paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getPayBuyerId() {
        return null == payBuyerId ? "" : payBuyerId;
    }

    public void setPayBuyerId(String payBuyerId) {
        this.payBuyerId = payBuyerId;
    }


    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    public long getL_t0() {
        return l_t0;
    }

    public void setL_t0(long l_t0) {
        this.l_t0 = l_t0;
    }

    public long getL_t2() {
        return l_t2;
    }

    public void setL_t2(long l_t2) {
        this.l_t2 = l_t2;
    }

    public long getL_t3() {
        return l_t3;
    }

    public void setL_t3(long l_t3) {
        this.l_t3 = l_t3;
    }

    /**
     * Leaves every field null or 0 until the setters fill it.
     */
    public OrderDetail() {
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Writes in this order: id, orderstatus, the three receiver strings, store_name, store_logo,
     * store_id, actualprice, recevicetype, transfee, couponprice, ordernum, order_type, qq, tel,
     * paytype, payBuyerId, totalprice, l_t0, l_t2, l_t3.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.orderstatus);
        dest.writeString(this.receivename);
        dest.writeString(this.receivetel);
        dest.writeString(this.receiveaddress);
        dest.writeString(this.store_name);
        dest.writeString(this.store_logo);
        dest.writeInt(this.store_id);
        dest.writeDouble(this.actualprice);
        dest.writeInt(this.recevicetype);
        dest.writeInt(this.transfee);
        dest.writeInt(this.couponprice);
        dest.writeString(this.ordernum);
        dest.writeInt(this.order_type);
        // qq and tel are written before paytype even though they are declared after it. The
        // constructor reads them at the same place, and both sides must keep this order.
        dest.writeString(this.qq);
        dest.writeString(this.tel);
        dest.writeString(this.paytype);
        dest.writeString(this.payBuyerId);
        dest.writeDouble(this.totalprice);
        dest.writeLong(this.l_t0);
        dest.writeLong(this.l_t2);
        dest.writeLong(this.l_t3);
    }

    /**
     * Reads in writeToParcel's order. For example, if the transfee read were moved after
     * couponprice, the two values would swap with no error, since both are ints.
     */
    protected OrderDetail(Parcel in) {
        this.id = in.readInt();
        this.orderstatus = in.readInt();
        this.receivename = in.readString();
        this.receivetel = in.readString();
        this.receiveaddress = in.readString();
        this.store_name = in.readString();
        this.store_logo = in.readString();
        this.store_id = in.readInt();
        this.actualprice = in.readDouble();
        this.recevicetype = in.readInt();
        this.transfee = in.readInt();
        this.couponprice = in.readInt();
        this.ordernum = in.readString();
        this.order_type = in.readInt();
        this.qq = in.readString();
        this.tel = in.readString();
        this.paytype = in.readString();
        this.payBuyerId = in.readString();
        this.totalprice = in.readDouble();
        this.l_t0 = in.readLong();
        this.l_t2 = in.readLong();
        this.l_t3 = in.readLong();
    }

    /**
     * The platform finds this field by its name when rebuilding an OrderDetail; newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<OrderDetail> CREATOR = new Parcelable.Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel source) {
            return new OrderDetail(source);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };
}
