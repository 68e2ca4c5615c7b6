/*
 * Carries one agency record and moves it between Android components as a Parcelable. writeToParcel
 * writes the thirteen scalar fields and then the two lists in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so adding or moving a
 * field means changing both methods together. String getters return "" for null, and list getters
 * return a new empty ArrayList for null, so these getters never return null.
 */
package com.dalletro.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AgencyInfo implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an instance through the protected constructor, and
     * calls newArray to allocate typed arrays when unparcelling arrays of this class.
     */
    public static final Creator<AgencyInfo> CREATOR = new Creator<AgencyInfo>() {
        @Override
        public AgencyInfo createFromParcel(Parcel in) {
            return new AgencyInfo(in);
        }

        @Override
        public AgencyInfo[] newArray(int size) {
            return new AgencyInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getV_id_goodtype() {
        return v_id_goodtype==null?"":v_id_goodtype;
    }

    public void setV_id_goodtype(String v_id_goodtype) {
        this.v_id_goodtype = v_id_goodtype;
    }

    public int getId_user() {
        return id_user;
    }

    public void setId_user(int id_user) {
        this.id_user = id_user;
    }

    public String getV_id_bm() {
        return v_id_bm==null?"":v_id_bm;
    }

    public void setV_id_bm(String v_id_bm) {
        this.v_id_bm = v_id_bm;
    }

    public String getV_name_bm() {
        return v_name_bm==null?"":v_name_bm;
    }

    public void setV_name_bm(String v_name_bm) {
        this.v_name_bm = v_name_bm;
    }

    public String getV_id_area() {
        return v_id_area==null?"":v_id_area;
    }

    public void setV_id_area(String v_id_area) {
        this.v_id_area = v_id_area;
    }

    public String getV_name_area() {
        return v_name_area==null?"":v_name_area;
    }

    public void setV_name_area(String v_name_area) {
        this.v_name_area = v_name_area;
    }

    public int getId_province() {
        return id_province;
    }

    public void setId_province(int id_province) {
        this.id_province = id_province;
    }

    public int getId_city() {
        return id_city;
    }

    public void setId_city(int id_city) {
        this.id_city = id_city;
    }

    public String getInvitation_code() {
        return invitation_code==null?"":invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public String getV_name_province() {
        return v_name_province==null?"":v_name_province;
    }

    public void setV_name_province(String v_name_province) {
        this.v_name_province = v_name_province;
    }

    public String getV_name_city() {
        return v_name_city==null?"":v_name_city;
    }

    public void setV_name_city(String v_name_city) {
        this.v_name_city = v_name_city;
    }

    public int getI_status() {
        return i_status;
    }

    public void setI_status(int i_status) {
        this.i_status = i_status;
    }

    public List<Region> getArea() {
        // When area is null, the returned list is new on each call and is not stored, so items
        // added to it are lost; use setArea to keep a list.
        return area==null?new ArrayList<>():area;
    }

    public void setArea(List<Region> area) {
        this.area = area;
    }

    private int id;

    private String v_id_goodtype;

    private int id_user;

    private String v_id_bm;

    private String v_name_bm;

    private String v_id_area;

    private String v_name_area;

    private int id_province;

    private int id_city;

    private String invitation_code;

    private String v_name_province;

    private String v_name_city;

    private int i_status;

    private List<Region> area;

    private List<CategoryLevel> type;

    /**
     * The public no-argument constructor leaves every field at its default: ints are 0, and
     * strings and lists are null until set.
     */
    public AgencyInfo() {
    }

    public List<CategoryLevel> getType() {
        return type==null?new ArrayList<>():type;
    }

    public void setType(List<CategoryLevel> type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(v_id_goodtype);
        dest.writeInt(id_user);
        dest.writeString(v_id_bm);
        dest.writeString(v_name_bm);
        dest.writeString(v_id_area);
        dest.writeString(v_name_area);
        dest.writeInt(id_province);
        dest.writeInt(id_city);
        dest.writeString(invitation_code);
        dest.writeString(v_name_province);
        dest.writeString(v_name_city);
        dest.writeInt(i_status);
        // area goes through writeTypedList, matching createTypedArrayList with Region.CREATOR,
        // while type goes through writeList; each must be read back with its matching call in the
        // constructor.
        dest.writeTypedList(area);
        dest.writeList(type);
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring that the written contents hold no special objects such as file
        // descriptors.
        return 0;
    }

    /**
     * Reads must follow writeToParcel field for field: reading id_user before v_id_goodtype, for
     * instance, would shift every later value onto the wrong field.
     */
    protected AgencyInfo(Parcel in) {
        id = in.readInt();
        v_id_goodtype = in.readString();
        id_user = in.readInt();
        v_id_bm = in.readString();
        v_name_bm = in.readString();
        v_id_area = in.readString();
        v_name_area = in.readString();
        id_province = in.readInt();
        id_city = in.readInt();
        invitation_code = in.readString();
        v_name_province = in.readString();
        v_name_city = in.readString();
        i_status = in.readInt();
        area = in.createTypedArrayList(Region.CREATOR);
        // type is created empty before readList fills it, so after unparcelling it is a list even
        // when the writer's type was null; readList resolves element classes with CategoryLevel's
        // class loader.
        type = new ArrayList<>();
        in.readList(type, CategoryLevel.class.getClassLoader());
    }
}
