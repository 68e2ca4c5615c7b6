/*
 * Holds one commission record: who earned it, who provided it, the source order, the amount, how
 * it was gained, its review status and a withdrawal id. String getters return an empty string
 * instead of null. Numeric fields read back as zero when unset.
 */
package com.dalletro.app.model;

public class CommissionFee {

    private int id;// id
    private String addtime;// 添加时间
    private String v_name;// 名称
    private double price;// 佣金
    private int id_user;// 添加的用户ID
    private int i_provide_userid;// 提供佣金的人
    private String v_ordernum;// 提供的佣金的订单号；
    /**
     * Kept as a String although the codes are numbers, so callers compare text such as "25" rather
     * than the int 25. An unset value reads back as an empty string.
     */
    private String v_gainroad;// 获得佣金途径 0：直推佣金,1：内推佣金,2：月进货额奖励,3：联创升级奖励,4：联创月销售额奖励,5：天使年终奖
    // 1各省代理分红,2各市代理分红,3各区代理分红,4各镇代理分红,5天使分红
    // 订单（1:直推佣金,2,外推内推 3:内推 4:节点日交易额代理佣金,5天使钱包提取）
    // 25：C端店铺订单佣金,26：采购下单佣金,
    // 24月进货额奖励,23联创升级奖励,22联创月销售额奖励,21.天使年终奖,20 天使分红,19.各省代理商分销商订单佣金,18.各市代理商分销商订单佣金
    // 17.各区代理商分销商订单佣金，16.各镇/街道代理商分销商订单佣金，15.：天使分销商订单佣金,14：天使代理商分销商订单佣金
    private int i_status;// 0 正在审核,6：审核通过
    /**
     * Reads as 0 when no withdrawal id has been set.
     */
    private int tx_id;// 提现id

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddtime() {
        return addtime == null ? "" : addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getV_name() {
        return v_name == null ? "" : v_name;
    }

    public void setV_name(String v_name) {
        this.v_name = v_name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getId_user() {
        return id_user;
    }

    public void setId_user(int id_user) {
        this.id_user = id_user;
    }

    public int getI_provide_userid() {
        return i_provide_userid;
    }

    public void setI_provide_userid(int i_provide_userid) {
        this.i_provide_userid = i_provide_userid;
    }

    public String getV_ordernum() {
        return v_ordernum == null ? "" : v_ordernum;
    }

    public void setV_ordernum(String v_ordernum) {
        this.v_ordernum = v_ordernum;
    }

    public String getV_gainroad() {
        return v_gainroad == null ? "" : v_gainroad;
    }

    public void setV_gainroad(String v_gainroad) {
        this.v_gainroad = v_gainroad;
    }

    public int getI_status() {
        return i_status;
    }

    public void setI_status(int i_status) {
        this.i_status = i_status;
    }

    public int getTx_id() {
        return tx_id;
    }

    public void setTx_id(int tx_id) {
        this.tx_id = tx_id;
    }
}
