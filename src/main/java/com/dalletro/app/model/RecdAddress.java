/*
 * Carries a receiving address between components as a Parcelable. writeToParcel sends the eight
 * fields in a fixed order, and the parcel constructor reads them back in that same order, so the
 * two must always change together. Each string getter returns "" in place of null, so a missing
 * part of the address shows as empty text instead of null.
 */
package com.dalletro.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A receiving address. flag 1 marks the default address.
 */
public class RecdAddress implements Parcelable {
    private int id;
    private String truename;
    private String telephone;
    private String province;
    private String city;
    private String district;
    private String area_info;
    /**
     * 1 marks the default address; an unset field reads as 0, which does not mark it as default.
     */
    private int flag;

    public int getId() {
        return id;
    }

    public String getTruename() {
        return truename == null ? "" : truename;
    }

    public String getTelephone() {
        return telephone == null ? "" : telephone;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getDistrict() {
        return district == null ? "" : district;
    }

    public String getArea_info() {
        return area_info == null ? "" : area_info;
    }

    public int getFlag() {
        return flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six strings sit between the two ints. Moving flag next to id on only one side would
        // shift every later read, and the strings and ints would come back in the wrong fields.
        dest.writeInt(this.id);
        dest.writeString(this.truename);
        dest.writeString(this.telephone);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.area_info);
        dest.writeInt(this.flag);
    }

    protected RecdAddress(Parcel in) {
        this.id = in.readInt();
        this.truename = in.readString();
        this.telephone = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.area_info = in.readString();
        this.flag = in.readInt();
    }

    public static final Creator<RecdAddress> CREATOR = new Creator<RecdAddress>() {
        @Override
        public RecdAddress createFromParcel(Parcel source) {
            return new RecdAddress(source);
        }

        @Override
        public RecdAddress[] newArray(int size) {
            return new RecdAddress[size];
        }
    };
}
