/*
 * Holds one goods for list rows and passes it between Android components as a Parcelable. The
 * string getters turn null into "", so callers can show them without checks. The parcel
 * constructor rebuilds an instance by reading the fields in the same order that writeToParcel
 * wrote them.
 */
package com.dalletro.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A goods as lists show it. v_label holds up to three comma-separated labels.
 */
public class Goods implements Parcelable {
    private int id;
    private String goods_name;
    private String goods_photo;
    private double goods_price;
    private int goods_salenum;
    private String v_label;

    public int getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name == null ? "" : goods_name;
    }

    public String getGoods_photo() {
        return goods_photo == null ? "" : goods_photo;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public int getGoods_salenum() {
        return goods_salenum;
    }

    public String getV_label() {
        return v_label == null ? "" : v_label;
    }

    /**
     * Leaves every field at its default: id 0, price 0.0 and null strings, which the getters show
     * as "".
     */
    public Goods() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, name, photo, price, sale count, labels) must match the reads in
        // Goods(Parcel). Swapping two writes of the same type, such as the two ints, would
        // silently swap their values.
        dest.writeInt(this.id);
        dest.writeString(this.goods_name);
        dest.writeString(this.goods_photo);
        dest.writeDouble(this.goods_price);
        dest.writeInt(this.goods_salenum);
        dest.writeString(this.v_label);
    }

    protected Goods(Parcel in) {
        this.id = in.readInt();
        this.goods_name = in.readString();
        this.goods_photo = in.readString();
        this.goods_price = in.readDouble();
        this.goods_salenum = in.readInt();
        this.v_label = in.readString();
    }

    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel source) {
            return new Goods(source);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };
}
