/*
 * Bundles what a shop page shows and passes it as one Parcelable. It nests ShopDetail and Banner
 * parcels and typed lists of GoodsCoupon, Banner and Goods. writeToParcel and the parcel
 * constructor walk the six fields in one shared order.
 */
package com.dalletro.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop's page: the shop, its coupons, banners, middle picture and goods, and baiDuService, the
 * address of its customer-service page. The list getters never return null.
 */
public class ShopDetailResult implements Parcelable {
    private ShopDetail storeDetail;
    private String baiDuService;
    private List<GoodsCoupon> coupons;
    private List<Banner> bannerAds;
    private Banner middleAd;
    private List<Goods> goods;

    public ShopDetail getStoreDetail() {
        return storeDetail;
    }

    public String getBaiDuService() {
        return baiDuService == null ? "" : baiDuService;
    }

    /**
     * When coupons is null, this returns a new empty list on each call, so items added to that
     * list are not kept in the result. The same holds for getBannerAds and getGoods.
     */
    public List<GoodsCoupon> getCoupons() {
        return coupons == null ? new ArrayList<GoodsCoupon>() : coupons;
    }

    public List<Banner> getBannerAds() {
        return bannerAds == null ? new ArrayList<Banner>() : bannerAds;
    }

    /**
     * Unlike the list getters, this may return null, and so may getStoreDetail.
     */
    public Banner getMiddleAd() {
        return middleAd;
    }

    public List<Goods> getGoods() {
        return goods == null ? new ArrayList<Goods>() : goods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes a null marker for a null value, so a missing shop or middle
        // picture comes back as null. A null list written by writeTypedList comes back from
        // createTypedArrayList as null, which the getters then turn into an empty list.
        dest.writeParcelable(this.storeDetail, flags);
        dest.writeString(this.baiDuService);
        dest.writeTypedList(this.coupons);
        dest.writeTypedList(this.bannerAds);
        dest.writeParcelable(this.middleAd, flags);
        dest.writeTypedList(this.goods);
    }

    protected ShopDetailResult(Parcel in) {
        // The class loader lets readParcelable create the ShopDetail named in the parcel by
        // writeParcelable.
        this.storeDetail = in.readParcelable(ShopDetail.class.getClassLoader());
        this.baiDuService = in.readString();
        this.coupons = in.createTypedArrayList(GoodsCoupon.CREATOR);
        this.bannerAds = in.createTypedArrayList(Banner.CREATOR);
        this.middleAd = in.readParcelable(Banner.class.getClassLoader());
        this.goods = in.createTypedArrayList(Goods.CREATOR);
    }

    public static final Creator<ShopDetailResult> CREATOR = new Creator<ShopDetailResult>() {
        @Override
        public ShopDetailResult createFromParcel(Parcel source) {
            return new ShopDetailResult(source);
        }

        @Override
        public ShopDetailResult[] newArray(int size) {
            return new ShopDetailResult[size];
        }
    };
}
