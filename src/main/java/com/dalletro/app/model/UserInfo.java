/*
 * Holds a user's account snapshot: id, two double amounts, integral points, avatar, nickname,
 * username, phone, sex, several status flags, a coupon count, QR and invitation codes, favorite
 * counts and a sign-in flag. It implements Parcelable so the snapshot can be passed between
 * Android components. The write and read sequences share one fixed order that differs from the
 * field declaration order. String getters return an empty string for null, except the nickname
 * getter, which substitutes a fixed placeholder name.
 */
package com.dalletro.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {
    private int id;
    private double availablebalance;
    private int integral;
    private double cantxmoney;
    private String photo_tx;
    private String nickname;
    private String v_username;
    private String telephone;
    private int sex ;
    private int isPayPwd;//1未设置支付密码
    private int isIdCard;//1未上传身份证和手持照
    private int isCommon;//1未填写常用联系人
    private int userCoupon;//可用优惠券数量
    private String erweima;//二维码
    private String invitation_code;//邀请码
    private int favGoodNum;//收藏商品数量
    private int favStoreNum;//关注店铺数量
    private int isSign;//是否签到

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getErweima() {
        return erweima == null ? "" : erweima;
    }

    public void setErweima(String erweima) {
        this.erweima = erweima;
    }

    public String getInvitation_code() {
        return invitation_code == null ? "" : invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public int getIsPayPwd() {
        return isPayPwd;
    }

    public void setIsPayPwd(int isPayPwd) {
        this.isPayPwd = isPayPwd;
    }

    public int getIsIdCard() {
        return isIdCard;
    }

    public void setIsIdCard(int isIdCard) {
        this.isIdCard = isIdCard;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getAvailablebalance() {
        return availablebalance;
    }

    public void setAvailablebalance(double availablebalance) {
        this.availablebalance = availablebalance;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public double getCantxmoney() {
        return cantxmoney;
    }

    public void setCantxmoney(double cantxmoney) {
        this.cantxmoney = cantxmoney;
    }

    public String getPhoto_tx() {
        return photo_tx == null ? "" : photo_tx;
    }

    public void setPhoto_tx(String photo_tx) {
        this.photo_tx = photo_tx;
    }

    /**
     * Unlike the other String getters, a null nickname yields a fixed non-empty placeholder name,
     * so callers always get something to display. An empty string that was set explicitly is still
     * returned as empty.
     */
    public String getNickname() {
        return nickname == null ? "轻优品用户" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getV_username() {
        return v_username == null ? "" : v_username;
    }

    public void setV_username(String v_username) {
        this.v_username = v_username;
    }

    public int getIsCommon() {
        return isCommon;
    }

    public void setIsCommon(int isCommon) {
        this.isCommon = isCommon;
    }

    public int getUserCoupon() {
        return userCoupon;
    }

    public void setUserCoupon(int userCoupon) {
        this.userCoupon = userCoupon;
    }

    public int getFavGoodNum() {
        return favGoodNum;
    }

    public void setFavGoodNum(int favGoodNum) {
        this.favGoodNum = favGoodNum;
    }

    public int getFavStoreNum() {
        return favStoreNum;
    }

    public void setFavStoreNum(int favStoreNum) {
        this.favStoreNum = favStoreNum;
    }

    /**
     * Leaves numbers at zero and Strings null, so the flags read 0, not 1, until set.
     */
    public UserInfo() {
    }

    public String getTelephone() {
        return telephone == null ? "" : telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * The write order is id, availablebalance, integral, cantxmoney, four Strings, sex, erweima,
     * invitation_code, then isCommon, userCoupon, favGoodNum, favStoreNum, isPayPwd, isIdCard,
     * isSign. isPayPwd and isIdCard sit near the end here although they are declared before
     * isCommon. A new field must therefore be added at the same position in both this method and
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeDouble(this.availablebalance);
        dest.writeInt(this.integral);
        dest.writeDouble(this.cantxmoney);
        dest.writeString(this.photo_tx);
        dest.writeString(this.nickname);
        dest.writeString(this.v_username);
        dest.writeString(this.telephone);
        dest.writeInt(this.sex);
        dest.writeString(this.erweima);
        dest.writeString(this.invitation_code);
        dest.writeInt(this.isCommon);
        dest.writeInt(this.userCoupon);
        dest.writeInt(this.favGoodNum);
        dest.writeInt(this.favStoreNum);
        dest.writeInt(this.isPayPwd);
        dest.writeInt(this.isIdCard);
        dest.writeInt(this.isSign);
    }

    /**
     * Mirrors writeToParcel value by value. Swapping the isPayPwd and isIdCard reads, for example,
     * would silently exchange those two flags, because both are ints and nothing fails.
     */
    protected UserInfo(Parcel in) {
        this.id = in.readInt();
        this.availablebalance = in.readDouble();
        this.integral = in.readInt();
        this.cantxmoney = in.readDouble();
        this.photo_tx = in.readString();
        // nickname is read back as written, so a null survives and getNickname still supplies the
        // placeholder.
        this.nickname = in.readString();
        this.v_username = in.readString();
        this.telephone = in.readString();
        this.sex = in.readInt();
        this.erweima = in.readString();
        this.invitation_code = in.readString();
        this.isCommon = in.readInt();
        this.userCoupon = in.readInt();
        this.favGoodNum = in.readInt();
        this.favStoreNum = in.readInt();
        this.isPayPwd = in.readInt();
        this.isIdCard = in.readInt();
        this.isSign = in.readInt();
    }

    /**
     * Zero means no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the entry point the platform uses to rebuild UserInfo from a Parcel.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
