/*
 * Gathers the data of one order evaluation: order-level scores plus a list of per-item entries.
 * Each entry ties a goods id and sku id to comment text, a feature key/value pair, a star value
 * and an anonymity flag. The class only stores values. Nothing here checks ranges or fills
 * defaults beyond turning null strings and a null list into empty ones.
 */
package com.dalletro.app.model;

import java.util.ArrayList;
import java.util.List;

public class SubmitEvaluationBean {
    //订单id
    private int orderId;
    //总体评价
    private int id_store;
    //物流速度评价
    private int i_logistics;
    //时候服务评价
    private int i_service;
    /**
     * Per-item evaluations; stays null until setComments is called.
     */
    private List<EvalBean> comments;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getId_store() {
        return id_store;
    }

    public void setId_store(int id_store) {
        this.id_store = id_store;
    }

    public int getI_logistics() {
        return i_logistics;
    }

    public void setI_logistics(int i_logistics) {
        this.i_logistics = i_logistics;
    }

    public int getI_service() {
        return i_service;
    }

    public void setI_service(int i_service) {
        this.i_service = i_service;
    }

    /**
     * When comments is null this returns a fresh empty list that is not stored, so adding to it
     * leaves this bean unchanged. Build the list and pass it to setComments instead.
     */
    public List<EvalBean> getComments() {
        return comments == null ? new ArrayList<EvalBean>() : comments;
    }

    public void setComments(List<EvalBean> comments) {
        this.comments = comments;
    }

    /**
     * One entry of comments. It is static, so it can be created without an outer
     * SubmitEvaluationBean.
     */
    public static class EvalBean {
        //商品id
        private int id_goods;
        //sku id
        private int id_skus;
        //评价内容
        private String v_comment;
        //特征
        private String v_feature_key;
        //特征id
        private String v_feature_value;
        //选择的星级
        private int i_describe;
        //是否匿名
        private int anonymous;

        public int getId_skus() {
            return id_skus;
        }

        public void setId_skus(int id_skus) {
            this.id_skus = id_skus;
        }

        public int getId_goods() {
            return id_goods;
        }

        public void setId_goods(int id_goods) {
            this.id_goods = id_goods;
        }

        /**
         * Null text reads as an empty string; the two feature getters below behave the same way.
         */
        public String getV_comment() {
            return v_comment == null ? "" : v_comment;
        }

        public void setV_comment(String v_comment) {
            this.v_comment = v_comment;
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

        public int getI_describe() {
            return i_describe;
        }

        public void setI_describe(int i_describe) {
            this.i_describe = i_describe;
        }

        public int getAnonymous() {
            return anonymous;
        }

        public void setAnonymous(int anonymous) {
            this.anonymous = anonymous;
        }
    }
}
