/*
 * Models a shopping cart grouped by store. Each CartInfo holds one store's details, a selection
 * flag, a disabled flag and a list of SkusBean item lines, and each SkusBean holds one item's
 * quantity, stock, price and its own selection flag. Both implement Android's Parcelable.
 * CartInfo.writeToParcel hands its item list to writeTypedList, which calls SkusBean.writeToParcel
 * for each item, while the Parcel constructor rebuilds that list through SkusBean.CREATOR. Each
 * class's write and read methods must keep the same field order, since Parcel values carry no
 * names.
 */
package com.dalletro.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CartInfo implements Parcelable {
    private int store_id;
    private String store_name;
    private String store_logo;
    private int i_coupon_num;
    /**
     * Selection state, false for a new instance; it is parcelled as a single byte, so it survives
     * being passed through a Parcel.
     */
    private boolean ischeck = false;
    private int i_transfee;
    private List<SkusBean> skus;
    /**
     * Also false by default, and parcelled as a byte right after ischeck; the two bytes must be
     * read in the same order they are written.
     */
    private boolean disable = false;

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name == null ? "" : store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_logo() {
        return store_logo == null ? "" : store_logo;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    public int getI_coupon_num() {
        return i_coupon_num;
    }

    public void setI_coupon_num(int i_coupon_num) {
        this.i_coupon_num = i_coupon_num;
    }

    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    /**
     * When skus is null, a fresh empty list is returned on each call and not stored, so adding
     * items to it leaves this cart unchanged; use setSkus to attach a list.
     */
    public List<SkusBean> getSkus() {
        return skus == null ? new ArrayList<>() : skus;
    }

    public void setSkus(List<SkusBean> skus) {
        this.skus = skus;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public int getI_transfee() {
        return i_transfee;
    }

    public void setI_transfee(int i_transfee) {
        this.i_transfee = i_transfee;
    }

    public CartInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the store ints and strings, then the two flags as bytes, then the item list last.
     * writeTypedList writes a length and then each SkusBean in turn, and a null list is written as
     * a marker that reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.store_id);
        dest.writeString(this.store_name);
        dest.writeString(this.store_logo);
        dest.writeInt(this.i_coupon_num);
        dest.writeInt(this.i_transfee);
        dest.writeByte(this.ischeck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.disable ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.skus);
    }

    /**
     * Reads in the exact order writeToParcel writes. The skus list comes back as a new ArrayList
     * built by SkusBean.CREATOR, or as null if null was written, which getSkus then reports as
     * empty.
     */
    protected CartInfo(Parcel in) {
        this.store_id = in.readInt();
        this.store_name = in.readString();
        this.store_logo = in.readString();
        this.i_coupon_num = in.readInt();
        this.i_transfee = in.readInt();
        this.ischeck = in.readByte() != 0;
        this.disable = in.readByte() != 0;
        this.skus = in.createTypedArrayList(SkusBean.CREATOR);
    }

    /**
     * Platform entry point for rebuilding a CartInfo from a Parcel or allocating an array of them;
     * it must be public, static and named CREATOR.
     */
    public static final Creator<CartInfo> CREATOR = new Creator<CartInfo>() {
        @Override
        public CartInfo createFromParcel(Parcel source) {
            return new CartInfo(source);
        }

        @Override
        public CartInfo[] newArray(int size) {
            return new CartInfo[size];
        }
    };

    /**
     * One item line inside a store's cart, parcelled on its own and also nested inside CartInfo's
     * skus list.
     */
    public static class SkusBean implements Parcelable {
        private int id;
        private int store_id;
        private int goods_id;
        /**
         * A separate int from goods_id; both are parcelled independently, and nothing here ties
         * them together.
         */
        private int id_goods;
        private int id_skus;
        private int i_aftersale_status;
        private String v_aftersale_status;
        private int i_num;
        private String store_name;
        private String store_logo;
        private String v_name;
        private String v_feature_value;
        private String v_feature_key;
        private int i_coupon_num;
        private int i_stock;
        private String v_img_url;
        private double n_price;
        private int i_status;

        /**
         * Item-level selection flag, false for a new instance and independent of the store-level
         * ischeck on CartInfo; nothing in this class keeps the two in step.
         */
        private boolean ischeck = false;

        public String getV_feature_key() {
            return v_feature_key == null ? "" : v_feature_key;
        }

        public void setV_feature_key(String v_feature_key) {
            this.v_feature_key = v_feature_key;
        }

        public int getId_goods() {
            return id_goods;
        }

        public void setId_goods(int id_goods) {
            this.id_goods = id_goods;
        }

        public int getI_aftersale_status() {
            return i_aftersale_status;
        }

        public void setI_aftersale_status(int i_aftersale_status) {
            this.i_aftersale_status = i_aftersale_status;
        }

        public String getV_aftersale_status() {
            return v_aftersale_status == null ? "" : v_aftersale_status;
        }

        public void setV_aftersale_status(String v_aftersale_status) {
            this.v_aftersale_status = v_aftersale_status;
        }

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

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getId_skus() {
            return id_skus;
        }

        public void setId_skus(int id_skus) {
            this.id_skus = id_skus;
        }

        public int getI_num() {
            return i_num;
        }

        public void setI_num(int i_num) {
            this.i_num = i_num;
        }

        public String getStore_name() {
            return store_name == null ? "" : store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_logo() {
            return store_logo == null ? "" : store_logo;
        }

        public void setStore_logo(String store_logo) {
            this.store_logo = store_logo;
        }

        public String getV_name() {
            return v_name == null ? "" : v_name;
        }

        public void setV_name(String v_name) {
            this.v_name = v_name;
        }

        public int getI_stock() {
            return i_stock;
        }

        public void setI_stock(int i_stock) {
            this.i_stock = i_stock;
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

        public int getI_status() {
            return i_status;
        }

        public void setI_status(int i_status) {
            this.i_status = i_status;
        }

        public String getV_feature_value() {
            return v_feature_value == null ? "" : v_feature_value;
        }

        public void setV_feature_value(String v_feature_value) {
            this.v_feature_value = v_feature_value;
        }

        public int getI_coupon_num() {
            return i_coupon_num;
        }

        public void setI_coupon_num(int i_coupon_num) {
            this.i_coupon_num = i_coupon_num;
        }

        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order here differs from declaration order and is the only order the Parcel
         * constructor may use. n_price goes as a double, and the selection flag goes as one byte
         * between i_coupon_num and v_feature_key.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.v_name);
            dest.writeString(this.v_img_url);
            dest.writeDouble(this.n_price);
            dest.writeInt(this.i_stock);
            dest.writeInt(this.store_id);
            dest.writeInt(this.goods_id);
            dest.writeInt(this.id_skus);
            dest.writeInt(this.i_num);
            dest.writeString(this.store_name);
            dest.writeString(this.store_logo);
            dest.writeInt(this.i_status);
            dest.writeString(this.v_feature_value);
            dest.writeInt(this.i_coupon_num);
            dest.writeByte(this.ischeck ? (byte) 1 : (byte) 0);
            dest.writeString(this.v_feature_key);
            dest.writeInt(this.id_goods);
            dest.writeInt(this.i_aftersale_status);
            dest.writeString(this.v_aftersale_status);
        }

        /**
         * Needed alongside the Parcel constructor so that instances can still be built empty and
         * filled by setters.
         */
        public SkusBean() {
        }

        /**
         * Mirrors writeToParcel slot for slot; after any reorder, reading a string where an int
         * was written would shift every later field.
         */
        protected SkusBean(Parcel in) {
            this.id = in.readInt();
            this.v_name = in.readString();
            this.v_img_url = in.readString();
            this.n_price = in.readDouble();
            this.i_stock = in.readInt();
            this.store_id = in.readInt();
            this.goods_id = in.readInt();
            this.id_skus = in.readInt();
            this.i_num = in.readInt();
            this.store_name = in.readString();
            this.store_logo = in.readString();
            this.i_status = in.readInt();
            this.v_feature_value = in.readString();
            this.i_coupon_num = in.readInt();
            this.ischeck = in.readByte() != 0;
            this.v_feature_key = in.readString();
            this.id_goods = in.readInt();
            this.i_aftersale_status = in.readInt();
            this.v_aftersale_status = in.readString();
        }

        /**
         * Used by CartInfo's Parcel constructor to rebuild each item of the skus list.
         */
        public static final Creator<SkusBean> CREATOR = new Creator<SkusBean>() {
            @Override
            public SkusBean createFromParcel(Parcel source) {
                return new SkusBean(source);
            }

            @Override
            public SkusBean[] newArray(int size) {
                return new SkusBean[size];
            }
        };
    }
}
