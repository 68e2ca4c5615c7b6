/*
 * Holds one city entry (name, pinyin, ids and heat value) and derives two index labels from the
 * first character of the pinyin. getSection and getFirstLetter read the same field but map
 * non-letter cases differently, so the two can give different labels for the same city.
 */
package com.dalletro.app.model;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class CityBean {

    private int id;// id
    private String v_city;// 城市中文名
    private String v_city_pinyin;// 拼音
    private int i_city_id;// 城市id
    private int i_hot;// 热度

    /**
     * Only the name and pinyin are set here; id, city id and heat stay 0 until their setters run.
     */
    public CityBean(String v_city, String v_city_pinyin) {
        this.v_city = v_city;
        this.v_city_pinyin = v_city_pinyin;
    }

    /**
     * A leading ASCII letter is uppercased, so "beijing" gives "B". Pinyin starting with 定 or 热 is
     * returned whole as the header. Anything else, including null or empty pinyin, gives "#".
     */
    public String getSection() {
        if (TextUtils.isEmpty(v_city_pinyin)) {
            return "#";
        }
        String word = v_city_pinyin.substring(0, 1);
        Pattern pattern = Pattern.compile("[a-zA-Z]");
        if (pattern.matcher(word).matches()) {
            return word.toUpperCase();
        } else if (TextUtils.equals(word, "定") || TextUtils.equals(word, "热")) {
            return v_city_pinyin;
        } else {
            return "#";
        }
    }

    /**
     * Uses the same letter rule as getSection, but a leading "0" maps to 定位 and a leading "1" to
     * 热门. Null or empty pinyin also yields 定位, not "#".
     */
    public String getFirstLetter() {
        if (TextUtils.isEmpty(v_city_pinyin)) {
            return "定位";
        }
        String word = v_city_pinyin.substring(0, 1);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(word).matches()) {
            return word.toUpperCase();
        } else if ("0".equals(word)) {
            return "定位";
        } else if ("1".equals(word)) {
            return "热门";
        } else {
            return "#";
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getV_city() {
        return v_city == null ? "" : v_city;
    }

    public void setV_city(String v_city) {
        this.v_city = v_city;
    }

    public String getV_city_pinyin() {
        return v_city_pinyin == null ? "" : v_city_pinyin;
    }

    public void setV_city_pinyin(String v_city_pinyin) {
        this.v_city_pinyin = v_city_pinyin;
    }

    public int getI_city_id() {
        return i_city_id;
    }

    public void setI_city_id(int i_city_id) {
        this.i_city_id = i_city_id;
    }

    public int getI_hot() {
        return i_hot;
    }

    public void setI_hot(int i_hot) {
        this.i_hot = i_hot;
    }
}
