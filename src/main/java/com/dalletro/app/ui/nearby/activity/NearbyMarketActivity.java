/*
 * Shows a paged list of nearby shops under an auto-scrolling ad banner. The list is keyed by
 * coordinates that come either from a one-shot device location fix or from an address-change
 * event. Startup asks for the location permission group; on grant a location client starts, and
 * the first usable fix sets the toolbar title and `lat`/`lng`, loads the current page and stops
 * the client. Pull-to-refresh resets `page` to 1 and load-more increments it, and both reuse the
 * stored coordinates. Each response either replaces the list and banner on page 1 or appends shops
 * otherwise. A short page switches off further loading. The banner is paused and resumed with the
 * activity lifecycle, and the location client is stopped on destroy.
 */
package com.dalletro.app.ui.nearby.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.dalletro.app.adapter.NearbyShopAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.ChangeAddressEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.AddressLenovo;
import com.dalletro.app.model.Banner;
import com.dalletro.app.model.NearbyShopResult;
import com.dalletro.app.model.ShopDetail;
import com.dalletro.app.ui.activity.AlertsDetailActivity;
import com.dalletro.app.ui.activity.ChangeAddrActivity;
import com.dalletro.app.ui.activity.GoodsDetailActivity;
import com.dalletro.app.ui.activity.SearchPageActivity;
import com.dalletro.app.ui.activity.ShopDetailActivity;
import com.dalletro.app.ui.activity.WebActivity;
import com.dalletro.app.utils.L;
import com.dalletro.app.utils.PermissionUtils;
import com.dalletro.app.utils.PixelUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.AutoBannerView;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NearbyMarketActivity extends BaseActivity {

    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds only the shop rows; the wrapper below puts the banner header in front of them, so
     * adapter indexes are one less than RecyclerView positions.
     */
    private NearbyShopAdapter nearbyShopAdapter;
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    //头部
    private View headerView;
    //头部的自动轮播
    private AutoBannerView autoBanner;


    /**
     * Launches with no extras; the screen gets its coordinates later from the location fix or an
     * address-change event.
     */
    public static void go(Context context){
        Intent intent = new Intent(context, NearbyMarketActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_nearby_market_list;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void operStatusBar() {
        StateAppBar.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftButtonBlack();
        ztoolbar.setColor(R.color.white);
        ztoolbar.showRightImageButton(R.drawable.ic_location_seach, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchPageActivity.go(mContext);
            }
        });
        // Placeholder title that stays until the location listener or an address-change event
        // replaces it with a clickable place name.
        ztoolbar.showImgTitle(R.drawable.ic_location, "定位中...");

        // Inflated with no parent; its banner gets explicit layout params in `initBannerSize`, so
        // the width and height do not depend on a parent during inflation.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.header_aotubanner, null);
        autoBanner = headerView.findViewById(R.id.autoBanner);
        initBannerSize();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
        nearbyShopAdapter = new NearbyShopAdapter(mContext, new ArrayList<>());
        nearbyShopAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //此处因为增加了一个头部 因此在获取的时候需要-1
                ShopDetail shopDetail = nearbyShopAdapter.getDatas().get(position - 1);
                if(shopDetail != null){
                    ShopDetailActivity.go(mContext, shopDetail.getId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The header has to be added before the wrapper is set on the RecyclerView, so that
        // position 0 is already the banner when the first rows are laid out.
        headerAndFooterWrapper = new HeaderAndFooterWrapper(nearbyShopAdapter);
        headerAndFooterWrapper.addHeaderView(headerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, R.color.line_color, true));
        recyclerView.setAdapter(headerAndFooterWrapper);

        // The retry button restarts the whole chain from the permission check, so it also recovers
        // when the permission was refused earlier rather than only when a request failed.
        mStateView = StateView.inject(this,true);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mStateView.showLoading();
                checkPermission();
            }
        });

        checkPermission();
        mStateView.showLoading();

    }

    /**
     * 初始化Banner的尺寸
     */
    private void initBannerSize() {
        int screenWidth = PixelUtils.getScreenWidth(mActivity);
        // Keeps a 750:241 aspect ratio for the banner. Multiplying before the integer division
        // keeps precision; for a 1080 px screen the height is 1080*241/750 = 260280/750, which
        // truncates to 347 px.
        autoBanner.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth * 241 /750));
    }

    /**
     * Both default to 0.0 and are only filled by a usable location fix or an address-change event;
     * a refresh or load-more triggered before either of those sends 0,0 to the server.
     */
    private double lat;
    private double lng;
    /**
     * 刷新数据
     */
    private void refreshData() {
        // Page numbering is 1-based, and `showData` treats page 1 as a full replace of the list
        // and banner.
        page = 1;
        loadData(lat,lng);
    }

    /**
     * 向上拖动,加载更多数据
     */
    private void loadMoreData() {
        // The page counter is advanced before the request, so `showData` sees the new page number
        // and appends instead of replacing.
        page++;
        loadData(lat,lng);
    }
    /**
     * `size` is both the page size sent to the server and the threshold `showData` uses to decide
     * whether another page can exist.
     */
    private int page = 1;
    private int size = 10;

    /**
     * 加载离我最近的小店的数据
     */
    private void loadData(double lat, double lng) {
        // Sends the shared `page` and `size` fields together with the coordinates passed in, and
        // delivers the result on the main thread through the io2Main transformer bound to this
        // activity.
        HttpHelper.getApi()
                .nearbyMarkets(lat, lng, page, size)
                .compose(RxSchedulers.<NearbyShopResult>io2Main(this))
                .subscribe(new BaseObserver<NearbyShopResult>() {
                    @Override
                    public void onSuccess(NearbyShopResult nearbyShopResult) {
                        mStateView.showContent();
                        // Finishes whichever refresh or load-more animation started this request
                        // before the list is updated.
                        complete(refreshLayout);
                        showData(nearbyShopResult);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        complete(refreshLayout);
                        // Any failure, including one during load-more, replaces the content with
                        // the retry view; pressing retry runs the permission and location flow
                        // again.
                        mStateView.showRetry();
                    }
                });
    }

    /**
     * 显示店铺的数据
     * @param nearbyShopResult
     */
    private void showData(NearbyShopResult nearbyShopResult) {
        // A null result changes nothing on screen; the refresh animation has already been
        // completed by the caller.
        if(nearbyShopResult != null){
            List<ShopDetail> shops = nearbyShopResult.getShops();
            if(page == 1){
                // Re-enables load-more on a fresh first page, since an earlier short page may have
                // turned it off.
                refreshLayout.setNoMoreData(false);

                List<Banner> ads = nearbyShopResult.getAds();
                // Hides the banner when the first page has no ads, so the header shrinks to
                // nothing instead of showing an empty carousel.
                if(ads != null && ads.size()>0){
                    autoBanner.setVisibility(View.VISIBLE);
                    showBanner(ads);
                }else{
                    autoBanner.setVisibility(View.GONE);
                }

                nearbyShopAdapter.setDatas(shops);
                // The empty state is only checked on page 1; an empty later page just turns off
                // load-more below.
                if(nearbyShopAdapter.getDatas().size() == 0){
                    mStateView.showEmpty();
                }
            }else{
                nearbyShopAdapter.addDatas(shops);
            }
            // A page shorter than `size` means the server has no more rows. With size 10, a page
            // of 7 shops disables load-more, while a page of exactly 10 leaves it enabled.
            if(shops.size() < size){
                refreshLayout.setNoMoreData(true);
            }else{
                refreshLayout.setNoMoreData(false);
            }
            // Notifies the wrapper rather than the inner adapter so the header offset is applied
            // to the changed positions.
            headerAndFooterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * 显示Banner
     * @param list
     */
    private void showBanner(final List<Banner> list) {
        autoBanner.setImageResources(list, new AutoBannerView.AutoBannerViewListener<Banner> () {
            @Override
            public void displayImage(Banner banner, ImageView imageView) {
                ImageLoader.getInstance()
                        .load(banner.getAdv_picture())
                        .centerInside()
                        .crossFade()
                        .into(imageView);
            }

            @Override
            public void onImageClick(int pos, View root) {
                // `pos` indexes the same list handed to the banner, captured as a final parameter,
                // so clicks still map correctly after a later page-1 load calls `showBanner` with
                // a new list.
                Banner data = list.get(pos);
                if(data == null) {
                    return;
                }
                int adv_type = data.getAdv_type();
                String adv_url = data.getAdv_url();
                if(TextUtils.isEmpty(adv_url)){
                    return;
                }
                // Types 1 to 3 treat `adv_url` as a numeric id for goods, shop or activity detail;
                // type 4 opens it as a web link; any other type does nothing.
                if(1 == adv_type){
                    //商品详细页
                    GoodsDetailActivity.go(mContext, Integer.parseInt(adv_url));
                }else if(2 == adv_type){
                    //店铺详细页
                    ShopDetailActivity.go(mContext, Integer.parseInt(adv_url));
                }else if(3 == adv_type){
                    //活动详细
                    AlertsDetailActivity.go(mContext,Integer.parseInt(adv_url));
                }else if(4 == adv_type){
                    //链接
                    WebActivity.go(mContext, adv_url);
                }
            }
        });
    }

    /**
     * 为开启定位做准备
     */
    private void checkPermission() {
        // Requests the whole location permission group. Everything else on this screen waits until
        // `onGranted` starts the location client.
        PermissionUtils.permission("android.permission-group.LOCATION")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        ToUtils.show("缺少位置权限,无法查看周边店铺");
                        mStateView.showRetry();
                        // After showing the hint and the retry view, the request is shown again
                        // straight away instead of waiting for the retry button.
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
                        // A permanent denial ends the flow with the retry view. A plain denial
                        // re-runs `checkPermission`, which keeps prompting until the user grants
                        // or denies permanently.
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

    /**
     * Stays null until permission is granted; `destroyLocation` checks for null so teardown also
     * works when location never started.
     */
    private LocationClient mLocationClient = null;
    /**
     * 初始化 定位
     */
    private void initLocation() {
        //创建百度定位服务类
        mLocationClient = new LocationClient(getApplicationContext());
        //注册监听事件
        mLocationClient.registerLocationListener(locationListener);
        //创建设置定位参数的类
        LocationClientOption option = new LocationClientOption();
        //定位点的精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置坐标类型
        option.setCoorType("gcj02");
        //定位结果中需要包含AddRESS
        option.setIsNeedAddress(true);
        //位置描述，“在**”开头
        option.setIsNeedLocationDescribe(true);
        //定位频率
        option.setScanSpan(1000);
        //设置是否打开GPS
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        //设置wifi缓存超时时间,5分钟
        option.setWifiCacheTimeOut(5*60*1000);
        //设置是否允许模拟GPS
        option.setEnableSimulateGps(false);
        // The options must be set before `start()`; with a 1000 ms scan span the client keeps
        // reporting until the listener stops it after the first usable fix.
        mLocationClient.setLocOption(option);
        //开启定位
        mLocationClient.start();
    }

    /**
     * A null location or a server, network or criteria error is ignored, and the client keeps
     * running until a usable fix arrives.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        // Runs for each report of the client; only the first report that passes the checks below
        // does any work, because that pass stops the client.
        @Override
        public void onReceiveLocation(final BDLocation location) {
            //如果定位失败,location会是空
            if(location != null && location.getLocType() != /*167*/BDLocation.TypeServerError
                    && location.getLocType() != BDLocation.TypeNetWorkException
                    && location.getLocType() != BDLocation.TypeCriteriaException){
                // Drops the leading character of the location description when it is "在", so the
                // title shows only the place text.
                String locationDescribe = location.getLocationDescribe();
                if(locationDescribe != null && locationDescribe.startsWith("在")){
                    locationDescribe = locationDescribe.substring(1, locationDescribe.length());
                }
                // Once a place is known the title becomes clickable and opens the address picker,
                // whose result comes back through `changeAddressEvent`.
                ztoolbar.showImgTitle(R.drawable.ic_location, locationDescribe, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChangeAddrActivity.go(mContext);
                    }
                });
                //纬度
                lat = location.getLatitude();
                //经度
                lng = location.getLongitude();

                // The address parts are only collected for the debug log below and do not affect
                // the request or the UI.
                StringBuffer sb = new StringBuffer(256);
                String addStr = location.getAddrStr();
                String country = location.getCountry();
                String province = location.getProvince();
                String city = location.getCity();
                String district = location.getDistrict();
                String street = location.getStreet();
                sb.append("\n详细地址:" + addStr)
                        .append("\n国家:" + country)
                        .append("\n省份:" + province)
                        .append("\n城市:" + city)
                        .append("\n区县:" + district)
                        .append("\n街道:" + street)
                        .append("\n----:" + location.getLocationDescribe());
                L.d("##########--->",sb.toString());

                // Loads with whatever `page` currently holds, which is 1 on the first fix; unlike
                // `refreshData`, this path does not reset the counter.
                loadData(lat, lng);
                //一次定位后直接停掉客户端
                mLocationClient.stop();
            }
        }
    };

    /**
     * 停止定位
     */
    private void destroyLocation(){
        // Stopping and nulling the client makes repeated teardown calls do nothing.
        if (null != mLocationClient) {
            //停止定位
            mLocationClient.stop();
            //销毁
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
        // The banner's auto-scroll runs only while the activity is in the foreground; `onResume`
        // starts it again.
        autoBanner.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        autoBanner.start();
    }

    //============================EventBus============================//
    @Subscribe
    public void changeAddressEvent(ChangeAddressEvent event){
        // An address picked elsewhere overrides the located coordinates and title, and
        // `refreshData` then reloads from page 1 with the new point.
        AddressLenovo addressLenovo = event.getAddressLenovo();
        ztoolbar.showImgTitle(R.drawable.ic_location, addressLenovo.getName(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeAddrActivity.go(mContext);
            }
        });

        lat = addressLenovo.getLocation().getLat();
        lng = addressLenovo.getLocation().getLng();
        refreshData();
    }
}
