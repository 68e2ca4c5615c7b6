/*
 * Holds a shop's status code with a cause text, shop name and nickname, and carries them between
 * Android components as a Parcelable. Setters store values as given, and every String getter turns
 * null into an empty string.
 */
package com.dalletro.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopStatus implements Parcelable {
    private int store_status;
    private String cause;
    private String store_name;
    private String nickName;

    public String getStore_name() {
        return store_name == null ? "" : store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getStore_status() {
        return store_status;
    }

    public void setStore_status(int store_status) {
        this.store_status = store_status;
    }

    public String getCause() {
        return cause == null ? "" : cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public ShopStatus() {
    }

    /**
     * Writes one int and then three Strings. The Parcel constructor must read them in this same
     * order and with the same types, or cause, store_name and nickName shift into each other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.store_status);
        dest.writeString(this.cause);
        dest.writeString(this.store_name);
        dest.writeString(this.nickName);
    }

    protected ShopStatus(Parcel in) {
        this.store_status = in.readInt();
        this.cause = in.readString();
        this.store_name = in.readString();
        this.nickName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field the platform uses to rebuild ShopStatus from a Parcel; newArray
     * returns an array of nulls.
     */
    public static final Creator<ShopStatus> CREATOR = new Creator<ShopStatus>() {
        @Override
        public ShopStatus createFromParcel(Parcel source) {
            return new ShopStatus(source);
        }

        @Override
        public ShopStatus[] newArray(int size) {
            return new ShopStatus[size];
        }
    };
}
