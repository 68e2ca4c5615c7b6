/*
 * Describes one shop for the shop page and passes it between components as a Parcelable.
 * writeToParcel and the parcel constructor handle the eleven fields in the same fixed order. The
 * four doubles sit next to each other, so swapping two of them on one side only would give wrong
 * ratings with no error. String getters map null to "", and numeric fields read as 0 when unset.
 */
package com.dalletro.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shop. The three store_ scores rate description, service and logistics; store_score is the
 * overall rating out of 5; distance is in metres from the position asked about; followed is 1
 * when the user follows the shop.
 */
public class ShopDetail implements Parcelable {
    private int id;
    private String store_name;
    private String store_logo;
    private String store_address;
    private double store_describe;
    private double store_service;
    private double store_logistics;
    /**
     * This is the overall rating out of 5; a shop that has none reads as 0.0.
     */
    private double store_score;
    private int store_attentionnum;
    /**
     * Whole metres held as an int, so a shop 1.5 km away reads 1500.
     */
    private int distance;
    /**
     * 1 when the user follows the shop; an unset value reads as 0, which does not count as
     * followed.
     */
    private int followed;

    public int getId() {
        return id;
    }

    public String getStore_name() {
        return store_name == null ? "" : store_name;
    }

    public String getStore_logo() {
        return store_logo == null ? "" : store_logo;
    }

    public String getStore_address() {
        return store_address == null ? "" : store_address;
    }

    public double getStore_describe() {
        return store_describe;
    }

    public double getStore_service() {
        return store_service;
    }

    public double getStore_logistics() {
        return store_logistics;
    }

    public double getStore_score() {
        return store_score;
    }

    public int getStore_attentionnum() {
        return store_attentionnum;
    }

    public int getDistance() {
        return distance;
    }

    public int getFollowed() {
        return followed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.store_name);
        dest.writeString(this.store_logo);
        dest.writeString(this.store_address);
        // The four ratings go out as describe, service, logistics and score, and
        // ShopDetail(Parcel) must read them in exactly that order.
        dest.writeDouble(this.store_describe);
        dest.writeDouble(this.store_service);
        dest.writeDouble(this.store_logistics);
        dest.writeDouble(this.store_score);
        dest.writeInt(this.store_attentionnum);
        dest.writeInt(this.distance);
        dest.writeInt(this.followed);
    }

    protected ShopDetail(Parcel in) {
        this.id = in.readInt();
        this.store_name = in.readString();
        this.store_logo = in.readString();
        this.store_address = in.readString();
        this.store_describe = in.readDouble();
        this.store_service = in.readDouble();
        this.store_logistics = in.readDouble();
        this.store_score = in.readDouble();
        this.store_attentionnum = in.readInt();
        this.distance = in.readInt();
        this.followed = in.readInt();
    }

    public static final Creator<ShopDetail> CREATOR = new Creator<ShopDetail>() {
        @Override
        public ShopDetail createFromParcel(Parcel source) {
            return new ShopDetail(source);
        }

        @Override
        public ShopDetail[] newArray(int size) {
            return new ShopDetail[size];
        }
    };
}
