/*
 * Represents one order in an order list: store, status, number, prices, item count, time and
 * points, plus the ordered SKUs as CartInfo.SkusBean entries. It is passed between Android
 * components as a Parcelable. String and list getters substitute empty values for null.
 * writeToParcel and the Parcel constructor form one positional format: fifteen values are written
 * and read in the same order, ending with the typed SKU list, which relies on CartInfo.SkusBean
 * supplying its own CREATOR.
 */
package com.dalletro.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表类
 */
public class MyOrder implements Parcelable {
    private int id;//订单编号
    private int store_id;//店铺ID
    private String store_name;//店铺名称
    private String store_logo;//店铺头像
    private int order_type;//订单类型
    private int orderstatus;//订单状态
    private String orderstatus_name;//订单状态名称
    private String ordernum;//订单号
    private double actualprice;//实付款价格
    private int i_num_sum;//商品总数量
    private long l_t1;//订单时间
    private int i_score;//订单使用积分抵扣
    private int recevicetype;//配送方式
    private double totalprice;//总价
    /**
     * The element type must be Parcelable, because the list is written with writeTypedList and
     * rebuilt through CartInfo.SkusBean.CREATOR.
     */
    private List<CartInfo.SkusBean> childOrder;//商品列表
    @Expose public List<HuabeiBean> HuaBeiRate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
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

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(int orderstatus) {
        this.orderstatus = orderstatus;
    }

    public String getOrderstatus_name() {
        return null == orderstatus_name ? "" : orderstatus_name;
    }

    public void setOrderstatus_name(String orderstatus_name) {
        this.orderstatus_name = orderstatus_name;
    }

    public String getOrdernum() {
        return null == ordernum ? "" : ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public double getActualprice() {
        return actualprice;
    }

    public void setActualprice(double actualprice) {
        this.actualprice = actualprice;
    }

    public int getI_num_sum() {
        return i_num_sum;
    }

    public void setI_num_sum(int i_num_sum) {
        this.i_num_sum = i_num_sum;
    }

    public long getL_t1() {
        return l_t1;
    }

    public void setL_t1(long l_t1) {
        this.l_t1 = l_t1;
    }

    public int getI_score() {
        return i_score;
    }

    public void setI_score(int i_score) {
        this.i_score = i_score;
    }

    public int getRecevicetype() {
        return recevicetype;
    }

    public void setRecevicetype(int recevicetype) {
        this.recevicetype = recevicetype;
    }

    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    public List<CartInfo.SkusBean> getChildOrder() {
        // A null list gives a new empty ArrayList on each call. Adding to it does not change the
        // order, so use setChildOrder to store items.
        return null == childOrder ? new ArrayList<CartInfo.SkusBean>() : childOrder;
    }

    public void setChildOrder(List<CartInfo.SkusBean> childOrder) {
        this.childOrder = childOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in this order: id, store_id, store_name, store_logo, order_type, orderstatus,
     * orderstatus_name, ordernum, actualprice, i_num_sum, l_t1, i_score, recevicetype, totalprice,
     * childOrder. The doubles and the long use their own typed writes, so the constructor must use
     * readDouble and readLong at the same positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.store_id);
        dest.writeString(this.store_name);
        dest.writeString(this.store_logo);
        dest.writeInt(this.order_type);
        dest.writeInt(this.orderstatus);
        dest.writeString(this.orderstatus_name);
        dest.writeString(this.ordernum);
        dest.writeDouble(this.actualprice);
        dest.writeInt(this.i_num_sum);
        dest.writeLong(this.l_t1);
        dest.writeInt(this.i_score);
        dest.writeInt(this.recevicetype);
        dest.writeDouble(this.totalprice);
        // A null list is written as a -1 count, so after unparceling childOrder is null and the
        // getter falls back to an empty list. An empty list comes back as an empty list.
        dest.writeTypedList(this.childOrder);
    }

    /**
     * Leaves every field null or 0 until the setters fill it.
     */
    public MyOrder() {
    }

    /**
     * Mirrors writeToParcel step by step. Reading an int where a double was written would misalign
     * every value after it.
     */
    protected MyOrder(Parcel in) {
        this.id = in.readInt();
        this.store_id = in.readInt();
        this.store_name = in.readString();
        this.store_logo = in.readString();
        this.order_type = in.readInt();
        this.orderstatus = in.readInt();
        this.orderstatus_name = in.readString();
        this.ordernum = in.readString();
        this.actualprice = in.readDouble();
        this.i_num_sum = in.readInt();
        this.l_t1 = in.readLong();
        this.i_score = in.readInt();
        this.recevicetype = in.readInt();
        this.totalprice = in.readDouble();
        // createTypedArrayList builds each element through the given CREATOR. It must stay the
        // last read because the list is the last write.
        this.childOrder = in.createTypedArrayList(CartInfo.SkusBean.CREATOR);
    }

    /**
     * The platform finds this field by its name when rebuilding a MyOrder; newArray only allocates
     * an array of nulls.
     */
    public static final Parcelable.Creator<MyOrder> CREATOR = new Parcelable.Creator<MyOrder>() {
        @Override
        public MyOrder createFromParcel(Parcel source) {
            return new MyOrder(source);
        }

        @Override
        public MyOrder[] newArray(int size) {
            return new MyOrder[size];
        }
    };
}
