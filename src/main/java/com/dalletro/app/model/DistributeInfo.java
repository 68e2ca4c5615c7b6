/*
 * Holds a user's distribution profile: avatar, nickname, invitation code, QR code, role code,
 * withdrawal balances and two flags for distributor and agent status. It implements Parcelable so
 * it can be passed between Android components. writeToParcel and the Parcel constructor must list
 * all twelve fields in the same order and with the same types, because a Parcel is read back by
 * position. String getters substitute a default for null, and numbers default to zero.
 */
package com.dalletro.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DistributeInfo implements Parcelable {

    private String photo_tx;// 头像
    private String nickname;// 昵称
    private double totalmoney;
    private String invitation_code;// 邀请码
    private String erweima;// 二维码
    private String userrole;// 用户身份码 见 constants/AidConst USER_ROLES
    private double tx_usablemoney;// 可提现金额
    private double tx_sum;// 累计已转入可提现
    private double tx_online;// 累计已提现
    private double tx_apply;// 申请中金额
    private int isDis;// 1 是分销商 否则 不是
    private int isHig;// 1 是代理商 否则 不是

    public String getPhoto_tx() {
        return photo_tx == null ? "" : photo_tx;
    }

    public void setPhoto_tx(String photo_tx) {
        this.photo_tx = photo_tx;
    }

    public String getNickname() {
        // Falls back to a fixed display name only when nickname is null; an empty nickname is
        // returned as is.
        return nickname == null ? "轻优品用户" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public double getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(double totalmoney) {
        this.totalmoney = totalmoney;
    }

    public String getInvitation_code() {
        return invitation_code == null ? "" : invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public String getErweima() {
        return erweima == null ? "" : erweima;
    }

    public void setErweima(String erweima) {
        this.erweima = erweima;
    }

    public String getUserrole() {
        return userrole == null ? "" : userrole;
    }

    public void setUserrole(String userrole) {
        this.userrole = userrole;
    }

    public double getTx_usablemoney() {
        return tx_usablemoney;
    }

    public void setTx_usablemoney(double tx_usablemoney) {
        this.tx_usablemoney = tx_usablemoney;
    }

    public double getTx_sum() {
        return tx_sum;
    }

    public void setTx_sum(double tx_sum) {
        this.tx_sum = tx_sum;
    }

    public double getTx_online() {
        return tx_online;
    }

    public void setTx_online(double tx_online) {
        this.tx_online = tx_online;
    }

    public double getTx_apply() {
        return tx_apply;
    }

    public void setTx_apply(double tx_apply) {
        this.tx_apply = tx_apply;
    }

    public int getIsDis() {
        return isDis;
    }

    public void setIsDis(int isDis) {
        this.isDis = isDis;
    }

    public int getIsHig() {
        return isHig;
    }

    public void setIsHig(int isHig) {
        this.isHig = isHig;
    }

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.photo_tx);
        dest.writeString(this.nickname);
        dest.writeDouble(this.totalmoney);
        dest.writeString(this.invitation_code);
        dest.writeString(this.erweima);
        dest.writeString(this.userrole);
        dest.writeDouble(this.tx_usablemoney);
        dest.writeDouble(this.tx_sum);
        dest.writeDouble(this.tx_online);
        dest.writeDouble(this.tx_apply);
        dest.writeInt(this.isDis);
        dest.writeInt(this.isHig);
    }

    public DistributeInfo() {
    }

    /**
     * Reads fields in exactly the write order. Inserting a field in one method but not the other
     * shifts every later value, for example reading a double where an int was written.
     */
    protected DistributeInfo(Parcel in) {
        this.photo_tx = in.readString();
        this.nickname = in.readString();
        this.totalmoney = in.readDouble();
        this.invitation_code = in.readString();
        this.erweima = in.readString();
        this.userrole = in.readString();
        this.tx_usablemoney = in.readDouble();
        this.tx_sum = in.readDouble();
        this.tx_online = in.readDouble();
        this.tx_apply = in.readDouble();
        this.isDis = in.readInt();
        this.isHig = in.readInt();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances and typed arrays from a
     * Parcel, so it must stay public static final.
     */
    public static final Creator<DistributeInfo> CREATOR = new Creator<DistributeInfo>() {
        @Override
        public DistributeInfo createFromParcel(Parcel source) {
            return new DistributeInfo(source);
        }

        @Override
        public DistributeInfo[] newArray(int size) {
            return new DistributeInfo[size];
        }
    };
}
