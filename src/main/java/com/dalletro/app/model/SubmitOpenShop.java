/*
 * Carries everything collected for a shop opening application: parent and type ids, province, city
 * and district as id and name pairs, map coordinates, address text, the applicant's contact and
 * identity details, credit code, license and business mode. It implements Parcelable so the whole
 * form can move between Android components as one object; writeToParcel and the Parcel constructor
 * must keep the same field order. Setters store input unchanged and every String getter maps null
 * to an empty string, while numbers stay zero until set.
 */
package com.dalletro.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Each place level is kept twice, as an int id and a display name, and the two are set separately,
 * so updating provinceId leaves province as it was. The same holds for city and area.
 */
public class SubmitOpenShop implements Parcelable {
    private int parentId;//上级id
    private int operate_type;//加盟类型
    private int goodstypeId;//商品类型id
    private int provinceId;//省id
    private String  province;//省
    private int cityId;//市id
    private String city;//市
    private int areaId;//区县id
    private String area;//区县
    /**
     * lat and lng are doubles, so an unset location reads as 0.0, 0.0 rather than as absent.
     */
    private double lat;//纬度
    private double lng;//经度
    /**
     * position is a free String stored next to the coordinates and parcelled right after lng.
     */
    private String position;
    private String addr;//地址
    private String storeName;//店铺名
    private String trueName;//真实姓名
    private String tel;//联系方式
    private String qq;//qq
    private String idCardNum;//身份证号码
    /**
     * The two ID card fields and businessLicense are plain Strings; this class does not load or
     * check what they refer to.
     */
    private String idcard_front;//身份证正面
    private String idcard_reverse;//身份证背面
    private String sSCode;//统一社会信用代码
    private String businessLicense;//营业执照
    private int business_type;//经营方式

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getOperate_type() {
        return operate_type;
    }

    public void setOperate_type(int operate_type) {
        this.operate_type = operate_type;
    }

    public int getGoodstypeId() {
        return goodstypeId;
    }

    public void setGoodstypeId(int goodstypeId) {
        this.goodstypeId = goodstypeId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddr() {
        return addr == null ? "" : addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTrueName() {
        return trueName == null ? "" : trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getTel() {
        return tel == null ? "" : tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getQq() {
        return qq == null ? "" : qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getIdCardNum() {
        return idCardNum == null ? "" : idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public String getIdcard_front() {
        return idcard_front == null ? "" : idcard_front;
    }

    public void setIdcard_front(String idcard_front) {
        this.idcard_front = idcard_front;
    }

    public String getIdcard_reverse() {
        return idcard_reverse == null ? "" : idcard_reverse;
    }

    public void setIdcard_reverse(String idcard_reverse) {
        this.idcard_reverse = idcard_reverse;
    }

    public String getsSCode() {
        return sSCode == null ? "" : sSCode;
    }

    public void setsSCode(String sSCode) {
        this.sSCode = sSCode;
    }

    public String getBusinessLicense() {
        return businessLicense == null ? "" : businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    /**
     * Leaves every int at 0, both doubles at 0.0 and every String null, which the getters report
     * as empty strings.
     */
    public SubmitOpenShop() {
    }

    public int getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public String getPosition() {
        return position == null ? "" : position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Writes 23 values in field declaration order. A Parcel stores no names, so the reader relies
     * purely on position and type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.parentId);
        dest.writeInt(this.operate_type);
        dest.writeInt(this.goodstypeId);
        dest.writeInt(this.provinceId);
        dest.writeString(this.province);
        dest.writeInt(this.cityId);
        dest.writeString(this.city);
        dest.writeInt(this.areaId);
        dest.writeString(this.area);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeString(this.position);
        dest.writeString(this.addr);
        dest.writeString(this.storeName);
        dest.writeString(this.trueName);
        dest.writeString(this.tel);
        dest.writeString(this.qq);
        dest.writeString(this.idCardNum);
        dest.writeString(this.idcard_front);
        dest.writeString(this.idcard_reverse);
        dest.writeString(this.sSCode);
        dest.writeString(this.businessLicense);
        dest.writeInt(this.business_type);
    }

    /**
     * Reads back the same 23 values in the same order. If one write were moved or removed, for
     * example writeString(province), cityId would be read from the province bytes and every later
     * field would shift.
     */
    protected SubmitOpenShop(Parcel in) {
        this.parentId = in.readInt();
        this.operate_type = in.readInt();
        this.goodstypeId = in.readInt();
        this.provinceId = in.readInt();
        // readString returns null when null was written, so a null province survives the round
        // trip and the getter still reports an empty string.
        this.province = in.readString();
        this.cityId = in.readInt();
        this.city = in.readString();
        this.areaId = in.readInt();
        this.area = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.position = in.readString();
        this.addr = in.readString();
        this.storeName = in.readString();
        this.trueName = in.readString();
        this.tel = in.readString();
        this.qq = in.readString();
        this.idCardNum = in.readString();
        this.idcard_front = in.readString();
        this.idcard_reverse = in.readString();
        this.sSCode = in.readString();
        this.businessLicense = in.readString();
        this.business_type = in.readInt();
    }

    /**
     * Zero tells the platform the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR must be public static final with this exact name for the platform to rebuild
     * SubmitOpenShop from a Parcel; newArray only allocates, leaving every entry null.
     */
    public static final Creator<SubmitOpenShop> CREATOR = new Creator<SubmitOpenShop>() {
        @Override
        public SubmitOpenShop createFromParcel(Parcel source) {
            return new SubmitOpenShop(source);
        }

        @Override
        public SubmitOpenShop[] newArray(int size) {
            return new SubmitOpenShop[size];
        }
    };
}
