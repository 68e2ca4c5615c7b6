/*
 * One SKU: identifiers, name, image, two prices, stock, status and feature key/value strings, made
 * Parcelable so it can travel between Android components. Prices are doubles and counts are ints.
 * String getters return "" for null, and numeric getters return 0 when the value was never set.
 * writeToParcel and the Parcel constructor mirror each other field for field, and CREATOR uses
 * that constructor, so a new field must go at the same position in both.
 */
package com.dalletro.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsSkus implements Parcelable {
    private int id;
    private String v_name;
    private String v_img_url;
    /**
     * n_price and n_market_price are binary doubles, so a value such as 0.1 is held only
     * approximately, and sums can show tiny rounding errors.
     */
    private double n_price;
    private int i_stock;
    private int id_goods;
    private int id_store;
    private int id_user;
    private double n_market_price;
    private int i_status;
    private String v_item_no;
    private String v_feature_key;
    private String v_feature_value;
    /**
     * v_integral is a string, not a number, and reads as "" when absent; any arithmetic on it
     * requires the caller to parse it first.
     */
    private String v_integral;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getV_name() {
        return v_name == null ? "" : v_name;
    }

    public void setV_name(String v_name) {
        this.v_name = v_name;
    }

    public String getV_img_url() {
        return v_img_url == null ? "" : v_img_url;
    }

    public void setV_img_url(String v_img_url) {
        this.v_img_url = v_img_url;
    }

    public double getN_price() {
        return n_price;
    }

    public void setN_price(double n_price) {
        this.n_price = n_price;
    }

    public int getI_stock() {
        return i_stock;
    }

    public void setI_stock(int i_stock) {
        this.i_stock = i_stock;
    }

    public int getId_goods() {
        return id_goods;
    }

    public void setId_goods(int id_goods) {
        this.id_goods = id_goods;
    }

    public int getId_store() {
        return id_store;
    }

    public void setId_store(int id_store) {
        this.id_store = id_store;
    }

    public int getId_user() {
        return id_user;
    }

    public void setId_user(int id_user) {
        this.id_user = id_user;
    }

    public double getN_market_price() {
        return n_market_price;
    }

    public void setN_market_price(double n_market_price) {
        this.n_market_price = n_market_price;
    }

    public int getI_status() {
        return i_status;
    }

    public void setI_status(int i_status) {
        this.i_status = i_status;
    }

    public String getV_item_no() {
        return v_item_no == null ? "" : v_item_no;
    }

    public void setV_item_no(String v_item_no) {
        this.v_item_no = v_item_no;
    }

    public String getV_feature_key() {
        return v_feature_key == null ? "" : v_feature_key;
    }

    public void setV_feature_key(String v_feature_key) {
        this.v_feature_key = v_feature_key;
    }

    public String getV_feature_value() {
        return v_feature_value == null ? "" : v_feature_value;
    }

    public void setV_feature_value(String v_feature_value) {
        this.v_feature_value = v_feature_value;
    }

    public String getV_integral() {
        return v_integral == null ? "" : v_integral;
    }

    public void setV_integral(String v_integral) {
        this.v_integral = v_integral;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is: int id, two strings, double n_price, four ints (i_stock, id_goods,
        // id_store, id_user), double n_market_price, int i_status, then four strings. Parcel
        // stores no field names, so readers depend on this exact sequence.
        dest.writeInt(this.id);
        dest.writeString(this.v_name);
        dest.writeString(this.v_img_url);
        dest.writeDouble(this.n_price);
        dest.writeInt(this.i_stock);
        dest.writeInt(this.id_goods);
        dest.writeInt(this.id_store);
        dest.writeInt(this.id_user);
        dest.writeDouble(this.n_market_price);
        dest.writeInt(this.i_status);
        dest.writeString(this.v_item_no);
        dest.writeString(this.v_feature_key);
        dest.writeString(this.v_feature_value);
        dest.writeString(this.v_integral);
    }

    public GoodsSkus() {
    }

    /**
     * Reads back in the same sequence as writeToParcel. Swapping two readInt calls would silently
     * put id_store into id_goods with no error, since both are ints. Strings written as null come
     * back null, and the getters turn them into "".
     */
    protected GoodsSkus(Parcel in) {
        this.id = in.readInt();
        this.v_name = in.readString();
        this.v_img_url = in.readString();
        this.n_price = in.readDouble();
        this.i_stock = in.readInt();
        this.id_goods = in.readInt();
        this.id_store = in.readInt();
        this.id_user = in.readInt();
        this.n_market_price = in.readDouble();
        this.i_status = in.readInt();
        this.v_item_no = in.readString();
        this.v_feature_key = in.readString();
        this.v_feature_value = in.readString();
        this.v_integral = in.readString();
    }

    public static final Parcelable.Creator<GoodsSkus> CREATOR = new Parcelable.Creator<GoodsSkus>() {
        @Override
        public GoodsSkus createFromParcel(Parcel source) {
            return new GoodsSkus(source);
        }

        @Override
        public GoodsSkus[] newArray(int size) {
            return new GoodsSkus[size];
        }
    };
}
