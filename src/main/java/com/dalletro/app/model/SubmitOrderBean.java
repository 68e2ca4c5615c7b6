package com.dalletro.app.model;

import java.util.List;

/**
 * Request body of submitOrder: the address and, per shop, its coupon, message, receive type and
 * skus.
 */
public class SubmitOrderBean {
    private int addrId;
    private List<StoresBean> stores;

    public void setAddrId(int addrId) {
        this.addrId = addrId;
    }

    public void setStores(List<StoresBean> stores) {
        this.stores = stores;
    }

    public static class StoresBean {
        private int storeId;
        private int couponId;
        private String msg;
        private int receiveType;
        private List<SkusOrder> skus;

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setReceiveType(int receiveType) {
            this.receiveType = receiveType;
        }

        public void setSkus(List<SkusOrder> skus) {
            this.skus = skus;
        }

        /**
         * One sku and its quantity. cartId is the id of the cart row (CartInfo.SkusBean) it comes
         * from; a null cartId is left out of the JSON.
         */
        public static class SkusOrder {
            private int skuId;
            private int num;
            private Integer cartId;

            public SkusOrder(int skuId, int num, Integer cartId) {
                this.skuId = skuId;
                this.num = num;
                this.cartId = cartId;
            }
        }
    }
}
