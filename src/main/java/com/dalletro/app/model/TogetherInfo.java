/*
 * Describes one group-buying record. It holds the group and goods ids, joined and required counts,
 * creation, completion and payment times, full and paid flags, a member's nickname and avatar, the
 * remaining count, a countdown value, the joining order id and the user id. It implements
 * Parcelable so a record can move between Android components; writeToParcel and the Parcel
 * constructor must keep the same 15-field order. Nothing is computed here: every value is stored
 * and returned as received.
 */
package com.dalletro.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TogetherInfo implements Parcelable {
    private int id;//拼团id
    private int id_goods;//商品id
    private int i_people;//参与拼团的人数
    private int i_join;//需要成团的人数
    private long l_create;//拼团创建时间
    private long l_complete;//拼团完成时间
    private int i_full;//是否满员 1满员；2未满员
    private int i_pay;//是否支付1已支付；2未支付
    private String v_nickname;//昵称
    private String v_logo;//头像
    /**
     * people is stored independently and is not derived from i_join and i_people, so it can
     * disagree with them if only some fields are set.
     */
    private int people;//参加该拼团还差的人的数量
    /**
     * countdown is a stored long; no code here decrements it or compares it with l_create or
     * l_complete.
     */
    private long countdown;//拼团的时间差
    private long l_pay;//支付时间
    private int id_order_group;//参加拼团的订单ID
    private int id_user;//拼团的人

    public long getL_pay() {
        return l_pay;
    }

    public void setL_pay(long l_pay) {
        this.l_pay = l_pay;
    }

    public int getId_order_group() {
        return id_order_group;
    }

    public void setId_order_group(int id_order_group) {
        this.id_order_group = id_order_group;
    }

    public int getId_user() {
        return id_user;
    }

    public void setId_user(int id_user) {
        this.id_user = id_user;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_goods() {
        return id_goods;
    }

    public void setId_goods(int id_goods) {
        this.id_goods = id_goods;
    }

    public int getI_people() {
        return i_people;
    }

    public void setI_people(int i_people) {
        this.i_people = i_people;
    }

    public int getI_join() {
        return i_join;
    }

    public void setI_join(int i_join) {
        this.i_join = i_join;
    }

    public long getL_create() {
        return l_create;
    }

    public void setL_create(long l_create) {
        this.l_create = l_create;
    }

    public long getL_complete() {
        return l_complete;
    }

    public void setL_complete(long l_complete) {
        this.l_complete = l_complete;
    }

    public int getI_full() {
        return i_full;
    }

    public void setI_full(int i_full) {
        this.i_full = i_full;
    }

    public int getI_pay() {
        return i_pay;
    }

    public void setI_pay(int i_pay) {
        this.i_pay = i_pay;
    }

    public String getV_nickname() {
        return v_nickname == null ? "" : v_nickname;
    }

    public void setV_nickname(String v_nickname) {
        this.v_nickname = v_nickname;
    }

    public String getV_logo() {
        return v_logo == null ? "" : v_logo;
    }

    public void setV_logo(String v_logo) {
        this.v_logo = v_logo;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    /**
     * Writes all 15 fields in declaration order. Only this sequence matters to the reader, not the
     * order of the getters in the class.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.id_goods);
        dest.writeInt(this.i_people);
        dest.writeInt(this.i_join);
        dest.writeLong(this.l_create);
        dest.writeLong(this.l_complete);
        dest.writeInt(this.i_full);
        dest.writeInt(this.i_pay);
        dest.writeString(this.v_nickname);
        dest.writeString(this.v_logo);
        dest.writeInt(this.people);
        dest.writeLong(this.countdown);
        dest.writeLong(this.l_pay);
        dest.writeInt(this.id_order_group);
        dest.writeInt(this.id_user);
    }

    public TogetherInfo() {
    }

    /**
     * Each value must be read with the same type it was written with. A readInt where writeLong
     * was used, for example on l_create, would consume only part of that value and misalign every
     * later field.
     */
    protected TogetherInfo(Parcel in) {
        this.id = in.readInt();
        this.id_goods = in.readInt();
        this.i_people = in.readInt();
        this.i_join = in.readInt();
        this.l_create = in.readLong();
        this.l_complete = in.readLong();
        this.i_full = in.readInt();
        this.i_pay = in.readInt();
        // Null nickname or logo strings round-trip as null, and the getters then return empty
        // strings.
        this.v_nickname = in.readString();
        this.v_logo = in.readString();
        this.people = in.readInt();
        this.countdown = in.readLong();
        this.l_pay = in.readLong();
        this.id_order_group = in.readInt();
        this.id_user = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR lets the platform rebuild TogetherInfo from a Parcel; newArray returns an array of
     * nulls.
     */
    public static final Creator<TogetherInfo> CREATOR = new Creator<TogetherInfo>() {
        @Override
        public TogetherInfo createFromParcel(Parcel source) {
            return new TogetherInfo(source);
        }

        @Override
        public TogetherInfo[] newArray(int size) {
            return new TogetherInfo[size];
        }
    };
}
