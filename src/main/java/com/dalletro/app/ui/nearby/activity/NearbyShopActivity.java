/*
 * Lists shops near the device. initView shows a loading state and asks for location permission,
 * and a granted request starts a Baidu LocationClient. The first usable fix stores lat and lng,
 * puts the place description in the toolbar and requests the first page of nearby shops, whose
 * response fills an ad banner and builds one pager tab per shop category with the same
 * coordinates. A failure at the permission or request step shows a retry view that reruns the
 * chain from checkPermission. The banner plays only between onResume and onPause.
 */
package com.dalletro.app.ui.nearby.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dalletro.app.R;
import com.dalletro.app.adapter.ShopsFragmentAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Banner;
import com.dalletro.app.model.NearbyShopResult;
import com.dalletro.app.model.ShopCategory;
import com.dalletro.app.ui.activity.AlertsDetailActivity;
import com.dalletro.app.ui.activity.GoodsDetailActivity;
import com.dalletro.app.ui.activity.ShopDetailActivity;
import com.dalletro.app.ui.activity.WebActivity;
import com.dalletro.app.utils.PermissionUtils;
import com.dalletro.app.utils.PixelUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.AutoBannerView;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.dalletro.app.view.flycoTabLayout.SlidingTabLayout;

import java.util.List;

/**
 * 附近店铺：定位后按店铺分类分页签列出附近的店铺，顶部是广告轮播
 */
public class NearbyShopActivity extends BaseActivity {

    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.autoBanner)
    AutoBannerView autoBanner;
    @BindView(R.id.tabType)
    SlidingTabLayout tabType;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Created anew on each initLocation and nulled by destroyLocation; null until permission is
     * granted.
     */
    private LocationClient mLocationClient = null;
    /**
     * Set only by the location listener and zero until the first usable fix; loadData is only ever
     * called after they are set.
     */
    private double lat;
    private double lng;

    public static void go(Context context) {
        Intent intent = new Intent(context, NearbyShopActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_nearby_shop;
    }

    @Override
    public void operStatusBar() {
        StateAppBar.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftButtonBlack();
        ztoolbar.setColor(R.color.white);
        // The title reads "locating..." until a fix replaces it with the place description.
        ztoolbar.showImgTitle(R.drawable.ic_location, "定位中...");

        // Keeps the 750:241 banner ratio at full screen width.
        int screenWidth = PixelUtils.getScreenWidth(mActivity);
        // For a 1080-pixel screen the height is 1080 * 241 / 750 = 347 after integer division;
        // multiplying first matters, because 241 / 750 alone is 0 in int math.
        autoBanner.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth * 241 / 750));

        mStateView = StateView.inject(this, true);
        // Retry restarts from the permission check, not just the request, because there may be no
        // coordinates yet.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mStateView.showLoading();
                checkPermission();
            }
        });
        // The shops are asked for only once a location fix has arrived.
        mStateView.showLoading();
        checkPermission();
    }

    /**
     * The first page brings the ads and the shop categories; each category tab then pages its own
     * shops around the same point.
     */
    private void loadData() {
        // Always asks for page 1 with 20 shops; success switches to the content view before
        // showData, which may still switch to the empty view.
        HttpHelper.getApi()
                .nearbyShops(lat, lng, 1, 20)
                .compose(RxSchedulers.<NearbyShopResult>io2Main(this))
                .subscribe(new BaseObserver<NearbyShopResult>() {
                    @Override
                    public void onSuccess(NearbyShopResult nearbyShopResult) {
                        mStateView.showContent();
                        showData(nearbyShopResult);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Retry goes back through permission and location, so a new fix is taken
                        // before the shops are asked for again.
                        mStateView.showRetry();
                    }
                });
    }

    private void showData(NearbyShopResult nearbyShopResult) {
        // A null result shows the empty view and leaves the banner and tabs as they were.
        if (nearbyShopResult == null) {
            mStateView.showEmpty();
            return;
        }
        List<Banner> ads = nearbyShopResult.getAds();
        // With no ads the banner is hidden, so its space collapses above the tabs.
        if (ads.size() > 0) {
            autoBanner.setVisibility(View.VISIBLE);
            showBanner(ads);
        } else {
            autoBanner.setVisibility(View.GONE);
        }

        List<ShopCategory> categories = nearbyShopResult.getShopCategory();
        // With no categories there is nothing to page, so the empty view is shown even if ads were
        // just put into the banner.
        if (categories.size() == 0) {
            mStateView.showEmpty();
            return;
        }
        // The coordinates are fixed in the adapter, so a new fix gets a new adapter.
        viewPager.setAdapter(new ShopsFragmentAdapter(getSupportFragmentManager(), categories, lat, lng));
        tabType.setViewPager(viewPager);
    }

    private void showBanner(final List<Banner> list) {
        autoBanner.setImageResources(list, new AutoBannerView.AutoBannerViewListener<Banner>() {
            @Override
            public void displayImage(Banner banner, ImageView imageView) {
                // Each picture is loaded from the banner's adv_picture address and scaled to fit
                // inside the view.
                ImageLoader.getInstance()
                        .load(banner.getAdv_picture())
                        .centerInside()
                        .crossFade()
                        .into(imageView);
            }

            @Override
            public void onImageClick(int pos, View root) {
                // Same routing as the other banners: 1 goods, 2 shop, 3 news by id, 4 a web link.
                Banner data = list.get(pos);
                if (data == null) {
                    return;
                }
                int advType = data.getAdv_type();
                String advUrl = data.getAdv_url();
                // An empty adv_url ends the click for every type, since each route needs it as
                // either an id or a link.
                if (TextUtils.isEmpty(advUrl)) {
                    return;
                }
                // For example adv_type 2 with adv_url "35" opens ShopDetailActivity for 35; types
                // outside 1 to 4 do nothing.
                if (1 == advType) {
                    GoodsDetailActivity.go(mContext, Integer.parseInt(advUrl));
                } else if (2 == advType) {
                    ShopDetailActivity.go(mContext, Integer.parseInt(advUrl));
                } else if (3 == advType) {
                    AlertsDetailActivity.go(mContext, Integer.parseInt(advUrl));
                } else if (4 == advType) {
                    WebActivity.go(mContext, advUrl);
                }
            }
        });
    }

    private void checkPermission() {
        // Asks for the whole location permission group. A permanent denial shows a toast and the
        // retry view; an ordinary denial asks again by calling this method anew; the rationale
        // path shows the retry view and then lets the request go on.
        PermissionUtils.permission("android.permission-group.LOCATION")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        ToUtils.show("缺少位置权限,无法查看周边店铺");
                        mStateView.showRetry();
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        initLocation();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        if (!permissionsDeniedForever.isEmpty()) {
                            ToUtils.show("缺少位置权限,无法查看周边店铺");
                            mStateView.showRetry();
                            return;
                        }
                        checkPermission();
                    }
                })
                .request();
    }

    private void initLocation() {
        // Stops and drops any client from an earlier attempt, so a retry never leaves two clients
        // reporting to the same listener.
        destroyLocation();
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // The options ask for high accuracy with GPS, gcj02 coordinates, an address and a place
        // description (read by the listener), and a scan span of 1000 ms, so fixes keep arriving
        // until the listener stops the client.
        option.setCoorType("gcj02");
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setScanSpan(1000);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * A null or failed fix is skipped; the first usable fix loads the shops and stops the
     * client.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Server, network and criteria errors are dropped without a message, so the loading
            // view stays until a later fix succeeds.
            if (location == null || location.getLocType() == BDLocation.TypeServerError
                    || location.getLocType() == BDLocation.TypeNetWorkException
                    || location.getLocType() == BDLocation.TypeCriteriaException) {
                return;
            }
            String locationDescribe = location.getLocationDescribe();
            // A description starting with 在 loses that first character, so "在ABC" is shown as
            // "ABC".
            if (locationDescribe != null && locationDescribe.startsWith("在")) {
                locationDescribe = locationDescribe.substring(1);
            }
            ztoolbar.showImgTitle(R.drawable.ic_location, locationDescribe);
            lat = location.getLatitude();
            lng = location.getLongitude();
            // The coordinates are stored before loadData, which reads them, and the client is
            // stopped right after so later fixes do not reload the list.
            loadData();
            mLocationClient.stop();
        }
    };

    private void destroyLocation() {
        if (null != mLocationClient) {
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner auto-play pauses while the screen is not in front and restarts in onResume.
        autoBanner.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        autoBanner.start();
    }
}
