/*
 * Carries a package choice: the GoodsSkus entry, the chosen sku value text and a quantity. Its
 * getters return the fields unchanged, except getSkuValue.
 */
package com.dalletro.app.event;

import com.dalletro.app.model.GoodsSkus;

public class ChoosePacksEvent {

    private GoodsSkus goodsSkus;//只有多规格商品才有skuBean
    private String skuValue;
    /**
     * Quantity chosen for this selection.
     */
    private int number;

    public ChoosePacksEvent(GoodsSkus goodsSkus, String skuValue, int number) {
        this.goodsSkus = goodsSkus;
        this.skuValue = skuValue;
        this.number = number;
    }

    public GoodsSkus getGoodsSkus() {
        return goodsSkus;
    }

    public void setGoodsSkus(GoodsSkus goodsSkus) {
        this.goodsSkus = goodsSkus;
    }

    /**
     * Returns "" for null, so callers can concatenate or compare without checking for null.
     */
    public String getSkuValue() {
        return skuValue == null ? "" : skuValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
