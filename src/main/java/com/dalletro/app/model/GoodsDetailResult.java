/*
 * Holds one goods-detail response: counts, single nested objects, and lists of SKUs, coupons,
 * recommended goods, services and group entries. Each list getter returns a new empty ArrayList
 * when its field is null, so callers can loop without a null check. Object getters such as
 * getGoodMsg or getStore can still return null. The three public fields carry Gson's @Expose and
 * have no accessors; the private fields carry no such mark, which matters only when a Gson
 * instance is built to skip unexposed fields.
 */
package com.dalletro.app.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailResult {
    private GoodsSeckillInfo isQuickBuy;
    private GoodsEvaluate evaluate;
    private List<GoodsSkus> goodSkus;
    private List<GoodsCoupon> coupon;
    private GoodsDetail goodMsg;
    private List<Goods> recommendGoods;
    private ShopDetail store;
    /**
     * score, commentNum, followed and groupCount are primitives, so a value that was never set
     * reads as 0, not null.
     */
    private int score;
    private int commentNum;
    private GoodsNeedToKnow needToknow;
    private List<GoodsService> service;
    private int followed;
    private ShareInfo share;
    private GoodCheck goodCheck;
    private List<TogetherInfo> group;
    private int groupCount;
    private String baiduService;
    /**
     * Accessed directly, not through getters; under Gson's excludeFieldsWithoutExposeAnnotation,
     * only replace, problem and gift would be serialized or deserialized.
     */
    @Expose
    public ReplaceBean replace;
    @Expose
    public List<ProblemBean> problem;
    @Expose
    public List<GiftBean> gift;

    /**
     * When group is null, each call builds a new list and never stores it, so adding to it leaves
     * the field null. A non-null field is returned as is, so changes to that list alter this
     * object.
     */
    public List<TogetherInfo> getGroup() {
        return group == null ? new ArrayList<>() : group;
    }

    public void setGroup(List<TogetherInfo> group) {
        this.group = group;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public GoodsSeckillInfo getIsQuickBuy() {
        return isQuickBuy;
    }

    public void setIsQuickBuy(GoodsSeckillInfo isQuickBuy) {
        this.isQuickBuy = isQuickBuy;
    }

    public GoodsEvaluate getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(GoodsEvaluate evaluate) {
        this.evaluate = evaluate;
    }

    /**
     * Same null rule as getGroup: an absent SKU list yields a new empty list on every call.
     */
    public List<GoodsSkus> getGoodSkus() {
        return goodSkus == null ? new ArrayList<>() : goodSkus;
    }

    public void setGoodSkus(List<GoodsSkus> goodSkus) {
        this.goodSkus = goodSkus;
    }

    public List<GoodsCoupon> getCoupon() {
        return coupon == null ? new ArrayList<>() : coupon;
    }

    public void setCoupon(List<GoodsCoupon> coupon) {
        this.coupon = coupon;
    }

    public GoodsDetail getGoodMsg() {
        return goodMsg;
    }

    public void setGoodMsg(GoodsDetail goodMsg) {
        this.goodMsg = goodMsg;
    }

    public List<Goods> getRecommendGoods() {
        return recommendGoods == null ? new ArrayList<>() : recommendGoods;
    }

    public void setRecommendGoods(List<Goods> recommendGoods) {
        this.recommendGoods = recommendGoods;
    }

    public ShopDetail getStore() {
        return store;
    }

    public void setStore(ShopDetail store) {
        this.store = store;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public GoodsNeedToKnow getNeedToknow() {
        return needToknow;
    }

    public void setNeedToknow(GoodsNeedToKnow needToknow) {
        this.needToknow = needToknow;
    }

    public List<GoodsService> getService() {
        return service == null ? new ArrayList<>() : service;
    }

    public void setService(List<GoodsService> service) {
        this.service = service;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public ShareInfo getShare() {
        return share;
    }

    public void setShare(ShareInfo share) {
        this.share = share;
    }

    public GoodCheck getGoodCheck() {
        return goodCheck;
    }

    public void setGoodCheck(GoodCheck goodCheck) {
        this.goodCheck = goodCheck;
    }

    public String getBaiduService() {
        return baiduService;
    }

    public void setBaiduService(String baiduService) {
        this.baiduService = baiduService;
    }
}
