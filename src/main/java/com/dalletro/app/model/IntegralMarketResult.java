/*
 * Pairs a UserInfo with a list of GoodsDetail held in IntegralGoods; getIntegralGoods returns a
 * new empty list when that field is null, while getUser may return null.
 */
package com.dalletro.app.model;

import java.util.ArrayList;
import java.util.List;

public class IntegralMarketResult {

    private UserInfo user;
    private List<GoodsDetail> IntegralGoods;

    public List<GoodsDetail> getIntegralGoods() {
        return IntegralGoods == null ? new ArrayList<>() : IntegralGoods;
    }

    public void setIntegralGoods(List<GoodsDetail> IntegralGoods) {
        this.IntegralGoods = IntegralGoods;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
