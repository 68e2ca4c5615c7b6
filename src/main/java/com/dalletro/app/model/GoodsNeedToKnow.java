/*
 * A pair of strings, dic_id_name and memo, whose getters return an empty string when the stored
 * value is null.
 */
package com.dalletro.app.model;

public class GoodsNeedToKnow {

    private String dic_id_name;
    private String memo;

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
}
