/*
 * Holds one banner record as plain fields, with getters that return an empty string in place of a
 * null text field. It implements Android's Parcelable so it can be written into a Parcel and
 * rebuilt from one. writeToParcel writes the nine fields in a fixed order, the Parcel constructor
 * reads them back in that same order, and CREATOR is the entry point the platform calls to rebuild
 * instances and arrays.
 */
package com.dalletro.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Banner implements Parcelable {
    private int id;
    private String adv_title;
    private String adv_picture;
    private String adv_url;
    private int adv_type;
    private int adv_goodstypeid;
    private int set_location;
    private String set_picture;
    private int id_goods;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The null-to-empty mapping happens only on read; the field itself stays null, and
     * writeToParcel writes that null as is.
     */
    public String getAdv_title() {
        return adv_title == null ? "" : adv_title;
    }

    public void setAdv_title(String adv_title) {
        this.adv_title = adv_title;
    }

    public String getAdv_picture() {
        return adv_picture == null ? "" : adv_picture;
    }

    public void setAdv_picture(String adv_picture) {
        this.adv_picture = adv_picture;
    }

    public String getAdv_url() {
        return adv_url == null ? "" : adv_url;
    }

    public void setAdv_url(String adv_url) {
        this.adv_url = adv_url;
    }

    public int getAdv_type() {
        return adv_type;
    }

    public void setAdv_type(int adv_type) {
        this.adv_type = adv_type;
    }

    public int getAdv_goodstypeid() {
        return adv_goodstypeid;
    }

    public void setAdv_goodstypeid(int adv_goodstypeid) {
        this.adv_goodstypeid = adv_goodstypeid;
    }

    public int getSet_location() {
        return set_location;
    }

    public void setSet_location(int set_location) {
        this.set_location = set_location;
    }

    public String getSet_picture() {
        return set_picture == null ? "" : set_picture;
    }

    public void setSet_picture(String set_picture) {
        this.set_picture = set_picture;
    }

    public int getId_goods() {
        return id_goods;
    }

    public void setId_goods(int id_goods) {
        this.id_goods = id_goods;
    }

    public Banner() {

    }

    /**
     * Returning 0 tells the platform that the parcelled form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is a contract with the Parcel constructor below: adding, removing or reordering a
     * field in one without the other makes every later read take the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.adv_title);
        dest.writeString(this.adv_picture);
        dest.writeString(this.adv_url);
        dest.writeInt(this.adv_type);
        dest.writeInt(this.adv_goodstypeid);
        dest.writeInt(this.set_location);
        dest.writeString(this.set_picture);
        dest.writeInt(this.id_goods);
    }

    /**
     * Must read in exactly the order writeToParcel writes. A null string written there comes back
     * as null, not as an empty string.
     */
    protected Banner(Parcel in) {
        this.id = in.readInt();
        this.adv_title = in.readString();
        this.adv_picture = in.readString();
        this.adv_url = in.readString();
        this.adv_type = in.readInt();
        this.adv_goodstypeid = in.readInt();
        this.set_location = in.readInt();
        this.set_picture = in.readString();
        this.id_goods = in.readInt();
    }

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
