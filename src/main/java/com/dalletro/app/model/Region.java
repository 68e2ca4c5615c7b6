/*
 * Names a province, city or area and passes it as a Parcelable, writing id then name and reading
 * them back in that order. getName gives "" for a null name.
 */
package com.dalletro.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A province, city or area. A Region made from a name alone has id 0.
 */
public class Region implements Parcelable {
    private int id;
    private String name;

    /**
     * Only the name is set here, so Region("X").getId() returns 0; a non-zero id comes only
     * through the parcel constructor.
     */
    public Region(String name) {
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
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    protected Region(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<Region> CREATOR = new Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel source) {
            return new Region(source);
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };
}
