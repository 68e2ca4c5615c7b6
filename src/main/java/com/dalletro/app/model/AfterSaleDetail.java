/*
 * Holds one after-sale record as mutable fields, each paired with a getter and a setter, and no
 * logic links any two fields. Each String getter returns an empty string in place of null, so
 * callers can display or concatenate values without null checks. Numeric getters return the raw
 * field, which is zero when it was never set. Fields are declared throughout the class, some after
 * the accessors that use them, which Java allows. Setters store their argument as given, null
 * included.
 */
package com.dalletro.app.model;

public class AfterSaleDetail{
   /**
    * Read through getLogisticscode, which turns a stored null into an empty string;
    * setLogisticscode keeps a null as passed.
    */
   private String logisticscode;
    private String logisticscompany;
    public String getLogisticscode() {
        // Because null becomes "", an unset code and one set to "" read the same: both
        // setLogisticscode(null) and setLogisticscode("") make this return "".
        return logisticscode==null?"":logisticscode;
    }

    public void setLogisticscode(String logisticscode) {
        this.logisticscode=logisticscode;
    }

    public String getLogisticscompany() {
        return logisticscompany==null?"":logisticscompany;
    }

    public void setLogisticscompany(String logisticscompany) {
        this.logisticscompany=logisticscompany;
    }



    /**
     * Numeric fields have no null state: an int or double that was never set reads as 0, so a
     * missing value cannot be told apart from a real zero.
     */
    private int id;
    private String v_name;
    private String v_img_url;
    private int id_skus;
    private String v_feature_value;
    private String v_feature_value_change;
    private String v_ordernum;
    private int i_commented;
    /**
     * Prices are stored as doubles exactly as set; nothing in this class rounds them or applies a
     * currency scale.
     */
    private double n_price;
    private int i_num;
    private double n_final_price;
    private int i_aftersale_sku_num;
    private String v_aftersale_status;
    private String v_remark;
    private int i_aftersale_status;
    private int id_skus_change;
    private int id_store;
    private int id_user;
    private int id_goods;
    private int id_order;
    private String v_logistics;
    private String v_waybill;
    private int i_score_return;

    /**
     * The three brokerage values are independent doubles; nothing here sums them or relates them
     * to n_price or n_final_price.
     */
    private double n_brokerage_1;

    private double n_brokerage_2;

    private double n_brokerage_3;

    /**
     * Reads v_waybill_seller, which is declared further down; the null check makes this return ""
     * until setV_waybill_seller receives a non-null value.
     */
    public String getV_waybill_seller() {
        return v_waybill_seller==null?"":v_waybill_seller;
    }

    public void setV_waybill_seller(String v_waybill_seller) {
        this.v_waybill_seller = v_waybill_seller;
    }

    public String getV_logistics_seller() {
        return v_logistics_seller==null?"":v_logistics_seller;
    }


    /**
     * Declared after the getter that reads them; where a field sits in the class body does not
     * affect access to it from methods.
     */
    private String v_waybill_seller;
    private String v_logistics_seller;

    public void setV_logistics_seller(String v_logistics_seller) {
        this.v_logistics_seller = v_logistics_seller;
    }

    private String v_feature_key;

    public String getV_feature_key() {
        return v_feature_key==null?"":v_feature_key;
    }

    public void setV_feature_key(String v_feature_key) {
        this.v_feature_key = v_feature_key;
    }

    public void setV_apply_time(String v_apply_time) {
        this.v_apply_time = v_apply_time;
    }

    private  String v_apply_time;

    /**
     * i_score is a long while i_score_return is an int, so a value such as 3000000000 fits here
     * but would not fit in i_score_return.
     */
    public long getI_score() {
        return i_score;
    }

    public void setI_score(long i_score) {
        this.i_score = i_score;
    }

    private long i_score;

    /**
     * v_apply_time is kept as a String, so its format is whatever the setter received; no parsing
     * or date conversion happens here.
     */
    public String getV_apply_time() {
        return v_apply_time==null?"":v_apply_time;
    }

    public String getV_nickname() {
        return v_nickname==null?"":v_nickname;
    }

    public void setV_nickname(String v_nickname) {
        this.v_nickname = v_nickname;
    }

    private String v_nickname;
    private int i_type;
    /**
     * The five l_t fields are plain longs with getters and setters; the class neither orders them,
     * compares them nor converts them.
     */
    private long l_t0;
    private long l_t1;
    private long l_t2;
    private long l_t3;
    private long l_t4;
    /**
     * refundPrice is held apart from n_price, n_final_price, n_coupon and n_total_price; no method
     * derives it from them.
     */
    private double refundPrice;
    /**
     * countDown is an int set from outside; nothing in this class decrements it, so it changes
     * only through setCountDown.
     */
    private int countDown;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getV_name() {
        return v_name==null?"":v_name;
    }

    public void setV_name(String v_name) {
        this.v_name = v_name;
    }

    public String getV_img_url() {
        return v_img_url==null?"":v_img_url;
    }

    public void setV_img_url(String v_img_url) {
        this.v_img_url = v_img_url;
    }

    public int getId_skus() {
        return id_skus;
    }

    public void setId_skus(int id_skus) {
        this.id_skus = id_skus;
    }

    public String getV_feature_value() {
        return v_feature_value==null?"":v_feature_value;
    }

    public void setV_feature_value(String v_feature_value) {
        this.v_feature_value = v_feature_value;
    }

    public String getV_ordernum() {
        return v_ordernum==null?"":v_ordernum;
    }

    public void setV_ordernum(String v_ordernum) {
        this.v_ordernum = v_ordernum;
    }

    public int getI_commented() {
        return i_commented;
    }

    public void setI_commented(int i_commented) {
        this.i_commented = i_commented;
    }

    public double getN_price() {
        return n_price;
    }

    public void setN_price(double n_price) {
        this.n_price = n_price;
    }

    public int getI_num() {
        return i_num;
    }

    public void setI_num(int i_num) {
        this.i_num = i_num;
    }

    public double getN_final_price() {
        return n_final_price;
    }

    public void setN_final_price(double n_final_price) {
        this.n_final_price = n_final_price;
    }

    /**
     * Reads n_coupon, which is declared just below these accessors; like the other doubles it is
     * 0.0 until set.
     */
    public double getN_coupon() {
        return n_coupon;
    }

    public void setN_coupon(double n_coupon) {
        this.n_coupon = n_coupon;
    }

    public double getN_total_price() {
        return n_total_price;
    }

    public void setN_total_price(double n_total_price) {
        this.n_total_price = n_total_price;
    }

    private double n_coupon;
    private double n_total_price;


    /**
     * i_aftersale_status and v_aftersale_status are separate fields; setting one does not update
     * the other, so callers that use both must keep them consistent.
     */
    public int getI_aftersale_status() {
        return i_aftersale_status;
    }

    public void setI_aftersale_status(int i_aftersale_status) {
        this.i_aftersale_status = i_aftersale_status;
    }

    public int getId_store() {
        return id_store;
    }

    public void setId_store(int id_store) {
        this.id_store = id_store;
    }

    public int getId_user() {
        return id_user;
    }

    public void setId_user(int id_user) {
        this.id_user = id_user;
    }

    public int getId_goods() {
        return id_goods;
    }

    public void setId_goods(int id_goods) {
        this.id_goods = id_goods;
    }

    public int getId_order() {
        return id_order;
    }

    public void setId_order(int id_order) {
        this.id_order = id_order;
    }

    public int getI_aftersale_sku_num() {
        return i_aftersale_sku_num;
    }

    public void setI_aftersale_sku_num(int i_aftersale_sku_num) {
        this.i_aftersale_sku_num = i_aftersale_sku_num;
    }

    public String getV_aftersale_status() {
        return v_aftersale_status==null?"":v_aftersale_status;
    }

    public void setV_aftersale_status(String v_aftersale_status) {
        this.v_aftersale_status = v_aftersale_status;
    }

    public String getV_remark() {
        return v_remark==null?"":v_remark;
    }

    public void setV_remark(String v_remark) {
        this.v_remark = v_remark;
    }

    /**
     * id_skus_change is stored apart from id_skus, and v_feature_value_change apart from
     * v_feature_value; no method links either pair.
     */
    public int getId_skus_change() {
        return id_skus_change;
    }

    public void setId_skus_change(int id_skus_change) {
        this.id_skus_change = id_skus_change;
    }

    public String getV_logistics() {
        return v_logistics==null?"":v_logistics;
    }

    public void setV_logistics(String v_logistics) {
        this.v_logistics = v_logistics;
    }

    public String getV_waybill() {
        return v_waybill==null?"":v_waybill;
    }

    public void setV_waybill(String v_waybill) {
        this.v_waybill = v_waybill;
    }

    public int getI_score_return() {
        return i_score_return;
    }

    public void setI_score_return(int i_score_return) {
        this.i_score_return = i_score_return;
    }

    public double getN_brokerage_1() {
        return n_brokerage_1;
    }

    public void setN_brokerage_1(double n_brokerage_1) {
        this.n_brokerage_1 = n_brokerage_1;
    }

    public double getN_brokerage_2() {
        return n_brokerage_2;
    }

    public void setN_brokerage_2(double n_brokerage_2) {
        this.n_brokerage_2 = n_brokerage_2;
    }

    public double getN_brokerage_3() {
        return n_brokerage_3;
    }

    public void setN_brokerage_3(double n_brokerage_3) {
        this.n_brokerage_3 = n_brokerage_3;
    }


    public int getI_type() {
        return i_type;
    }

    public void setI_type(int i_type) {
        this.i_type = i_type;
    }

    public long getL_t0() {
        return l_t0;
    }

    public void setL_t0(long l_t0) {
        this.l_t0 = l_t0;
    }

    public long getL_t1() {
        return l_t1;
    }

    public void setL_t1(long l_t1) {
        this.l_t1 = l_t1;
    }

    public long getL_t2() {
        return l_t2;
    }

    public void setL_t2(long l_t2) {
        this.l_t2 = l_t2;
    }

    public long getL_t3() {
        return l_t3;
    }

    public void setL_t3(long l_t3) {
        this.l_t3 = l_t3;
    }

    public long getL_t4() {
        return l_t4;
    }

    public void setL_t4(long l_t4) {
        this.l_t4 = l_t4;
    }

    public double getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(double refundPrice) {
        this.refundPrice = refundPrice;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public String getV_feature_value_change() {
        return v_feature_value_change==null?"":v_feature_value_change;
    }

    public void setV_feature_value_change(String v_feature_value_change) {
        this.v_feature_value_change = v_feature_value_change;
    }
}
