/*
 * Holds one product's details: name, description, prices, status, stock, weight, shipping flag,
 * store, origin, feature key and values, points fields and media. Most string getters swap null
 * for an empty string, but getV_label and getGoodsvideo return the raw field. goods_photo holds
 * several image paths joined by vertical bars. getPhotoList splits it, and getPhotoFirst builds on
 * that split to pick the first path.
 */
package com.dalletro.app.model;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class GoodsDetail {

    private int id;// id
    private String goods_details;// 商品详情描述
    private String goods_name;// 商品名称
    private int goods_brand_id;// 对接 map->goods_brand arrayList  strId
    private double original_price;// 商品市场价
    private int goods_status;// 0,开启1，关闭2，违规通过3，5，下架
    private double goods_price;// 商品成本价格
    private String goods_photo;// 商品图片存储地址（||），多个图片用||隔开
    private int goods_salenum;// 已售数量
    private String v_label;// 商品分类标签
    private int goods_transfee;// 是否需要物流配送  1 不需要，0 需要
    private double goods_weight;// 商品重量
    private int goods_inventory;// 商品库存
    private int goods_store_id;// 商品所属店铺ID
    /**
     * Kept as a String, so the 0 in the note is compared as the text "0".
     */
    private String cantu;// 0 贫困户推送不显示
    private String v_integral;// 积分
    private String from_address;// 货物发货地
    private int visitorvolume;// 浏览量
    private String v_feature_key;// 商品特性健
    private String v_feature_value;// 商品特性values
    private int i_type;// 配货方式 0：厂家发货 1：仓支配货(平台统一发货)
    private int i_score;// 1 积分商品
    private String goodsvideo;// 商品视频

    /**
     * Returns the field unchanged, so callers may get null here, unlike most getters in this
     * class.
     */
    public String getV_label() {
        return v_label;
    }

    public void setV_label(String v_label) {
        this.v_label = v_label;
    }

    public String getGoods_details() {
        return goods_details == null ? "" : goods_details;
    }

    public void setGoods_details(String goods_details) {
        this.goods_details = goods_details;
    }

    public String getGoods_name() {
        return goods_name == null ? "" : goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
    }

    public int getGoods_status() {
        return goods_status;
    }

    public void setGoods_status(int goods_status) {
        this.goods_status = goods_status;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    public String getCantu() {
        return cantu == null ? "" : cantu;
    }

    public void setCantu(String cantu) {
        this.cantu = cantu;
    }

    public int getGoods_salenum() {
        return goods_salenum;
    }

    public void setGoods_salenum(int goods_salenum) {
        this.goods_salenum = goods_salenum;
    }

    public int getGoods_transfee() {
        return goods_transfee;
    }

    public void setGoods_transfee(int goods_transfee) {
        this.goods_transfee = goods_transfee;
    }

    public double getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(double goods_weight) {
        this.goods_weight = goods_weight;
    }

    public int getGoods_brand_id() {
        return goods_brand_id;
    }

    public void setGoods_brand_id(int goods_brand_id) {
        this.goods_brand_id = goods_brand_id;
    }

    /**
     * Returns the joined raw string; getPhotoList gives the separate paths.
     */
    public String getGoods_photo() {
        return goods_photo == null ? "" : goods_photo;
    }

    /**
     * Splits goods_photo at each run of "|", so "a.jpg||b.jpg" or "a.jpg|b.jpg" gives [a.jpg, b.jpg]. Returns null
     * for a null or empty value. The list is fixed-size and backed by the split array, so add or
     * remove throws UnsupportedOperationException.
     */
    public List<String> getPhotoList() {
        if (!TextUtils.isEmpty(goods_photo)) {
            // The + makes consecutive bars act as one separator. Java's split drops trailing empty
            // strings but keeps a leading one, so "|a.jpg" gives ["", "a.jpg"].
            String[] photos = goods_photo.split("\\|+");//利用正则表达式
            // This check is needed because a value made only of bars, such as "||", splits to a
            // zero-length array, which then falls through to null.
            if (photos.length > 0) {
                return Arrays.asList(photos);
            }
        }
        // Callers must null-check the result; getPhotoFirst does so before indexing.
        return null;
    }

    /**
     * Returns the first path or an empty string. "a.jpg||b.jpg" gives "a.jpg", and null or "||"
     * gives "". "|a.jpg" also gives "", because the leading empty piece comes first.
     */
    public String getPhotoFirst() {
        List<String> photoList = getPhotoList();
        if (photoList != null && photoList.size() > 0) {
            return photoList.get(0);
        }
        return "";
    }

    /**
     * A new value changes what getPhotoList and getPhotoFirst return on their next call, since
     * both re-split the field every time and cache nothing.
     */
    public void setGoods_photo(String goods_photo) {
        this.goods_photo = goods_photo;
    }

    public int getGoods_store_id() {
        return goods_store_id;
    }

    public void setGoods_store_id(int goods_store_id) {
        this.goods_store_id = goods_store_id;
    }

    public String getFrom_address() {
        return from_address == null ? "" : from_address;
    }

    public void setFrom_address(String from_address) {
        this.from_address = from_address;
    }

    public int getVisitorvolume() {
        return visitorvolume;
    }

    public void setVisitorvolume(int visitorvolume) {
        this.visitorvolume = visitorvolume;
    }

    public String getV_feature_key() {
        return v_feature_key == null ? "" : v_feature_key;
    }

    public void setV_feature_key(String v_feature_key) {
        this.v_feature_key = v_feature_key;
    }

    public String getV_feature_value() {
        return v_feature_value == null ? "" : v_feature_value;
    }

    public void setV_feature_value(String v_feature_value) {
        this.v_feature_value = v_feature_value;
    }

    public String getV_integral() {
        return v_integral == null ? "" : v_integral;
    }

    public void setV_integral(String v_integral) {
        this.v_integral = v_integral;
    }

    public int getGoods_inventory() {
        return goods_inventory;
    }

    public void setGoods_inventory(int goods_inventory) {
        this.goods_inventory = goods_inventory;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getI_type() {
        return i_type;
    }

    public void setI_type(int i_type) {
        this.i_type = i_type;
    }

    public int getI_score() {
        return i_score;
    }

    public void setI_score(int i_score) {
        this.i_score = i_score;
    }

    /**
     * Like getV_label, returns null when no video is set.
     */
    public String getGoodsvideo() {
        return goodsvideo;
    }

    public void setGoodsvideo(String goodsvideo) {
        this.goodsvideo = goodsvideo;
    }
}
