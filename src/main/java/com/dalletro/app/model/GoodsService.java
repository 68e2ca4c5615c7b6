/*
 * A Parcelable holder of three strings whose getters turn null into "". writeToParcel and the
 * protected Parcel constructor move the fields in one fixed order. CREATOR lets Android rebuild
 * instances, so they can be placed in a Bundle or Intent.
 */
package com.dalletro.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsService implements Parcelable {
    private String dic_id_name;
    private String memo;
    private String dic_spell;

    public String getDic_id_name() {
        return dic_id_name == null ? "" : dic_id_name;
    }

    public void setDic_id_name(String dic_id_name) {
        this.dic_id_name = dic_id_name;
    }

    public String getMemo() {
        return memo == null ? "" : memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getDic_spell() {
        return dic_spell == null ? "" : dic_spell;
    }

    public void setDic_spell(String dic_spell) {
        this.dic_spell = dic_spell;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is dic_id_name, memo, dic_spell, and the Parcel constructor must read in the
        // same order, or values land in the wrong fields. A null string round-trips as null, and
        // the getters then show it as "".
        dest.writeString(this.dic_id_name);
        dest.writeString(this.memo);
        dest.writeString(this.dic_spell);
    }

    public GoodsService() {
    }

    protected GoodsService(Parcel in) {
        this.dic_id_name = in.readString();
        this.memo = in.readString();
        this.dic_spell = in.readString();
    }

    public static final Parcelable.Creator<GoodsService> CREATOR = new Parcelable.Creator<GoodsService>() {
        @Override
        public GoodsService createFromParcel(Parcel source) {
            return new GoodsService(source);
        }

        @Override
        public GoodsService[] newArray(int size) {
            return new GoodsService[size];
        }
    };
}
