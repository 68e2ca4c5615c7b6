/*
 * Holds one coupon: name, face value, threshold, validity window, logo, issue and claim counts,
 * who added it, its kind, its store and a received value. It implements Parcelable so coupons can
 * move between Android components. writeToParcel and the Parcel constructor list fifteen fields in
 * one fixed order, with received last in both. String getters return an empty string instead of
 * null.
 */
package com.dalletro.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsCoupon implements Parcelable {

    private int id;
    private String addtime;// 添加时间
    private String couponname;// 优惠卷名称
    /**
     * Stored as an int, so only whole-unit face values can be held.
     */
    private int couponfacevalue;// 优惠卷面值
    private int conditions;// 优惠券使用条件，满（）金额，传0表示无门槛。
    private String starttime;// 开始时间
    private String endtime;// 结束时间
    private String couponlogo;
    private int couponnum;// 发行数量
    private int receivequantity;// 领取数量
    private String addpeoplerole;
    private String addpeople;
    private int flag;// 0 普通 1 超级 2 限定
    private int id_store;// 店铺id
    /**
     * Detect a received coupon with a test of > 0, not == 1, since any positive value counts.
     */
    private int received;// 0 领取 大于0 已领取

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddtime() {
        return addtime == null ? "" : addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getCouponname() {
        return couponname == null ? "" : couponname;
    }

    public void setCouponname(String couponname) {
        this.couponname = couponname;
    }

    public int getCouponfacevalue() {
        return couponfacevalue;
    }

    public void setCouponfacevalue(int couponfacevalue) {
        this.couponfacevalue = couponfacevalue;
    }

    public int getConditions() {
        return conditions;
    }

    public void setConditions(int conditions) {
        this.conditions = conditions;
    }

    public String getStarttime() {
        return starttime == null ? "" : starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime == null ? "" : endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getCouponlogo() {
        return couponlogo == null ? "" : couponlogo;
    }

    public void setCouponlogo(String couponlogo) {
        this.couponlogo = couponlogo;
    }

    public int getCouponnum() {
        return couponnum;
    }

    public void setCouponnum(int couponnum) {
        this.couponnum = couponnum;
    }

    public int getReceivequantity() {
        return receivequantity;
    }

    public void setReceivequantity(int receivequantity) {
        this.receivequantity = receivequantity;
    }

    public String getAddpeoplerole() {
        return addpeoplerole == null ? "" : addpeoplerole;
    }

    public void setAddpeoplerole(String addpeoplerole) {
        this.addpeoplerole = addpeoplerole;
    }

    public String getAddpeople() {
        return addpeople == null ? "" : addpeople;
    }

    public void setAddpeople(String addpeople) {
        this.addpeople = addpeople;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getId_store() {
        return id_store;
    }

    public void setId_store(int id_store) {
        this.id_store = id_store;
    }


    @Override
    public int describeContents() {
        // Zero, because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.addtime);
        dest.writeString(this.couponname);
        dest.writeInt(this.couponfacevalue);
        dest.writeInt(this.conditions);
        dest.writeString(this.starttime);
        dest.writeString(this.endtime);
        dest.writeString(this.couponlogo);
        dest.writeInt(this.couponnum);
        dest.writeInt(this.receivequantity);
        dest.writeString(this.addpeoplerole);
        dest.writeString(this.addpeople);
        dest.writeInt(this.flag);
        dest.writeInt(this.id_store);
        // received is written last even though its accessors sit after CREATOR. Keeping it last on
        // both sides keeps the two orders aligned.
        dest.writeInt(this.received);
    }

    /**
     * The no-arg constructor leaves ints at 0 and strings null; the getters turn those nulls into
     * empty strings.
     */
    public GoodsCoupon() {
    }

    /**
     * Mirrors writeToParcel field for field. For example, swapping starttime and endtime in only
     * one method would exchange the two dates after transfer without any error, since both are
     * strings.
     */
    protected GoodsCoupon(Parcel in) {
        this.id = in.readInt();
        this.addtime = in.readString();
        this.couponname = in.readString();
        this.couponfacevalue = in.readInt();
        this.conditions = in.readInt();
        this.starttime = in.readString();
        this.endtime = in.readString();
        this.couponlogo = in.readString();
        this.couponnum = in.readInt();
        this.receivequantity = in.readInt();
        this.addpeoplerole = in.readString();
        this.addpeople = in.readString();
        this.flag = in.readInt();
        this.id_store = in.readInt();
        this.received = in.readInt();
    }

    /**
     * Static creator that Android looks up by name to rebuild coupons and typed arrays from a
     * Parcel.
     */
    public static final Creator<GoodsCoupon> CREATOR = new Creator<GoodsCoupon>() {
        @Override
        public GoodsCoupon createFromParcel(Parcel source) {
            return new GoodsCoupon(source);
        }

        @Override
        public GoodsCoupon[] newArray(int size) {
            return new GoodsCoupon[size];
        }
    };

    public int getReceived() {
        return received;
    }

    public void setReceived(int received) {
        this.received = received;
    }
}
