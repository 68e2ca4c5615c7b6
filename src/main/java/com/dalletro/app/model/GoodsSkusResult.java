/*
 * Holds one GoodsSkus in good plus a skus list; getSkus returns a new empty list when skus is
 * null, while getGood may return null.
 */
package com.dalletro.app.model;

import java.util.ArrayList;
import java.util.List;

public class GoodsSkusResult {
    private GoodsSkus good;
    private List<GoodsSkus> skus;

    public GoodsSkus getGood() {
        return good;
    }

    public void setGood(GoodsSkus good) {
        this.good = good;
    }

    public List<GoodsSkus> getSkus() {
        return skus == null ? new ArrayList<>() : skus;
    }

    public void setSkus(List<GoodsSkus> skus) {
        this.skus = skus;
    }
}
