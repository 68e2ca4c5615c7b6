/*
 * Bundles the ads, shops and shopCategory lists of a nearby-shop result. Each getter hands back a
 * new empty ArrayList when its list is null, so a result with missing parts can still be iterated
 * without null checks.
 */
package com.dalletro.app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近的店铺返回结果
 */

public class NearbyShopResult {
    private List<Banner> ads;
    private List<ShopDetail> shops;
    private List<ShopCategory> shopCategory;

    public List<ShopDetail> getShops() {
        return null == shops ? new ArrayList<ShopDetail>() : shops;
    }

    public void setShops(List<ShopDetail> shops) {
        this.shops = shops;
    }

    public List<ShopCategory> getShopCategory() {
        return null == shopCategory ? new ArrayList<ShopCategory>() : shopCategory;
    }

    public void setShopCategory(List<ShopCategory> shopCategory) {
        this.shopCategory = shopCategory;
    }

    /**
     * The empty list returned for a null ads field is not stored, so adding to it has no lasting
     * effect; use setAds instead.
     */
    public List<Banner> getAds() {
        return null == ads ? new ArrayList<Banner>() : ads;
    }

    public void setAds(List<Banner> ads) {
        this.ads = ads;
    }
}
