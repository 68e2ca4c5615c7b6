/*
 * Pairs an int id with a display name and carries it across components as a Parcelable. The id is
 * written first and then the name, and they are read back in that order. getName maps a null name
 * to "".
 */
package com.dalletro.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An id with its display name, such as a receive type (1 courier, 2 pick up in town).
 */
public class IdNameBean implements Parcelable {
    private int id;
    private String name;

    public IdNameBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order, id then name, must match IdNameBean(Parcel). A null name is written as a null
        // string and comes back as null, which getName then shows as "".
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    protected IdNameBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<IdNameBean> CREATOR = new Creator<IdNameBean>() {
        @Override
        public IdNameBean createFromParcel(Parcel source) {
            return new IdNameBean(source);
        }

        @Override
        public IdNameBean[] newArray(int size) {
            return new IdNameBean[size];
        }
    };
}
