/*
 * Describes one category node with its id, parent id, level, name and image, plus two extra fields
 * that mark it as the first item under a header and carry that header's text. It implements
 * Android's Parcelable. writeToParcel writes every field, including the header pair, in a fixed
 * order that the Parcel constructor reads back, and CREATOR exposes that constructor to the
 * platform.
 */
package com.dalletro.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryLevel implements Parcelable {
    private int id;
    private int id_classindex;
    private String classname;
    private String imgurl;
    private int level;
    /**
     * Stored as a plain int; this class does not check that it matches any other node's id.
     */
    private int parent_id;
    private int goodstype_id;
    private String seo_keywords;

    //头部标题
    private boolean isFirstHeader;
    private String headerName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassname() {
        return classname == null ? "" : classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getImgurl() {
        return imgurl == null ? "" : imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getGoodstype_id() {
        return goodstype_id;
    }

    public void setGoodstype_id(int goodstype_id) {
        this.goodstype_id = goodstype_id;
    }

    public String getSeo_keywords() {
        return seo_keywords == null ? "" : seo_keywords;
    }

    public void setSeo_keywords(String seo_keywords) {
        this.seo_keywords = seo_keywords;
    }

    public boolean isFirstHeader() {
        return isFirstHeader;
    }

    /**
     * Named setFirstHeader for the field isFirstHeader; it can assign the field without this.
     * because the parameter name differs.
     */
    public void setFirstHeader(boolean firstHeader) {
        isFirstHeader = firstHeader;
    }

    public String getHeaderName() {
        return headerName == null ? "" : headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public int getId_classindex() {
        return id_classindex;
    }

    public void setId_classindex(int id_classindex) {
        this.id_classindex = id_classindex;
    }

    public CategoryLevel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the header flag as a byte followed by the header name, so a node's header state is
     * kept after parcelling; the constructor below must keep the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.id_classindex);
        dest.writeString(this.classname);
        dest.writeString(this.imgurl);
        dest.writeInt(this.level);
        dest.writeInt(this.parent_id);
        dest.writeInt(this.goodstype_id);
        dest.writeString(this.seo_keywords);
        dest.writeByte(this.isFirstHeader ? (byte) 1 : (byte) 0);
        dest.writeString(this.headerName);
    }

    /**
     * Reads each value from the same slot as writeToParcel wrote it. A null String written there
     * comes back null, which the getters then turn into an empty string.
     */
    protected CategoryLevel(Parcel in) {
        this.id = in.readInt();
        this.id_classindex = in.readInt();
        this.classname = in.readString();
        this.imgurl = in.readString();
        this.level = in.readInt();
        this.parent_id = in.readInt();
        this.goodstype_id = in.readInt();
        this.seo_keywords = in.readString();
        this.isFirstHeader = in.readByte() != 0;
        this.headerName = in.readString();
    }

    public static final Creator<CategoryLevel> CREATOR = new Creator<CategoryLevel>() {
        @Override
        public CategoryLevel createFromParcel(Parcel source) {
            return new CategoryLevel(source);
        }

        @Override
        public CategoryLevel[] newArray(int size) {
            return new CategoryLevel[size];
        }
    };
}
