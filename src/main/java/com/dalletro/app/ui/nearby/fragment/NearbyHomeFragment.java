/*
 * Builds the nearby-shopping home screen: a toolbar with two popup buttons, a pull-to-refresh list
 * of vlayout sections, and a location lookup that fills and opens an address popup. initView sets
 * up the toolbar and refresh listeners, inflates both popup bodies and builds the list. It then
 * configures the location client, which starts only after the location permission is granted.
 * Section adapters go into mAdapters in screen order and reach the RecyclerView through a single
 * DelegateAdapter. The toolbar buttons and the location callback share one popup field, so any of
 * them dismisses a popup that is already showing instead of opening another. onDestroy stops the
 * countdown and the location client.
 */
package com.dalletro.app.ui.nearby.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.OnePlusNLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dalletro.app.R;
import com.dalletro.app.adapter.BaseDelegateAdapter;
import com.dalletro.app.adapter.NearbyFoodAdapter;
import com.dalletro.app.base.BaseFragment;
import com.dalletro.app.model.Banner;
import com.dalletro.app.model.Food;
import com.dalletro.app.model.Goods;
import com.dalletro.app.ui.nearby.activity.NearbyGoodsByCategoryActivity;
import com.dalletro.app.ui.rob.activity.RobOrderActivity;
import com.dalletro.app.utils.PermissionUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.AutoBannerView;
import com.dalletro.app.view.CountDownView;
import com.dalletro.app.view.ZToolbar;
import com.dalletro.app.view.smartPopup.SmartPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import butterknife.BindView;

public class NearbyHomeFragment extends BaseFragment {

    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initLocation but started only from the permission callback; the listener stops it
     * after the first usable fix, and destroyLocation stops it again and nulls it.
     */
    private LocationClient mLocationClient = null;
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // A null result or a server, network or criteria error is no fix. With a 1000 ms scan
            // span the client keeps reporting, so the first accepted fix stops it and the address
            // popup opens only once.
            if (location != null && location.getLocType() != BDLocation.TypeServerError
                    && location.getLocType() != BDLocation.TypeNetWorkException
                    && location.getLocType() != BDLocation.TypeCriteriaException) {
                String addressStr = location.getLocationDescribe();
                // A leading 在 is cut off, so a description such as 在ABC附近 is shown as ABC附近;
                // substring(1, length) keeps everything after the first character, and a null
                // description skips this step.
                if (addressStr != null && addressStr.startsWith("在")) {
                    addressStr = addressStr.substring(1, addressStr.length());
                }
                // tvAddr comes from the address popup inflated in initView before initLocation
                // runs, so it is already set by the time the client can start and a fix can
                // arrive.
                tvAddr.setText(addressStr);
                // Goes through the same toggle as the toolbar buttons, so if any popup is already
                // showing when the fix arrives, this call dismisses it rather than showing the
                // address.
                showPopupWindow(popViewAddr, ztoolbar, -100);
                mLocationClient.stop();
            } else {
                // Each failed report shows this toast; because the client keeps scanning every
                // second until a fix, several failures in a row give several toasts.
                ToUtils.show("定位失败");
            }
        }
    };

    /**
     * Order matters at the end: the popup views and tvAddr must exist before initLocation, because
     * the permission grant starts the client whose callback writes into tvAddr and shows
     * popViewAddr.
     */
    @Override
    protected void initView() {
        ztoolbar.showImgTitle(R.drawable.ic_launcher, "");
        ztoolbar.showLeftBackButton();
        ztoolbar.setColor(R.color.white);
        // The second right button toggles the address popup at horizontal offset -100; the first
        // right button below toggles the menu popup at offset 0.
        ztoolbar.showRight2ImageButton(R.drawable.ic_launcher, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(popViewAddr, ztoolbar, -100);
            }
        });
        ztoolbar.showRightImageButton(R.drawable.ic_launcher, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(popView, ztoolbar, 0);
            }
        });

        // Both listeners finish at once, so pulling down or up only plays the indicator and loads
        // no new data.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        })
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        refreshLayout.finishLoadMore();
                    }
                });


        // Both popup bodies are inflated once with no parent and reused for every popup opened
        // later, so text written into tvAddr stays until the next fix replaces it.
        popView = LayoutInflater.from(mContext).inflate(R.layout.dialog_nearby_home_right_top, null, false);
        popViewAddr = LayoutInflater.from(mContext).inflate(R.layout.dialog_nearby_home_right_top_addr, null, false);
        tvAddr = popViewAddr.findViewById(R.id.tv_pop_addr);

        initRecyclerView();
        initLocation();
    }

    private View popView;
    private View popViewAddr;
    private TextView tvAddr;
    /**
     * Holds the most recently created popup; showPopupWindow reads it to decide whether the next
     * call shows or dismisses.
     */
    private SmartPopupWindow popupWindow;
    /**
     * Acts as a toggle shared by every caller: with no popup or none showing, a new window is
     * built around the given view and anchored; otherwise the current one is dismissed and nothing
     * new opens. Example: tapping the menu button and then the address button first shows the
     * menu, then just closes it; a third tap opens the address popup.
     */
    public void showPopupWindow(View view, View anchor, int xoff) {
        if (popupWindow == null || !popupWindow.isShowing()) {
            popupWindow = SmartPopupWindow.Builder
                    .build(mActivity, view)
                    .createPopupWindow();
            // Only the horizontal offset differs between callers; the vertical offset of -20 and
            // the two arguments before xoff are the same for every popup.
            popupWindow.showAtAnchorView(anchor, 2, 4, xoff, -20);
        } else {
            popupWindow.dismiss();
        }
    }

    /**
     * Set when the flash-sale title row binds, so it refers to the last bound countdown; onDestroy
     * stops it only if a bind has happened.
     */
    private CountDownView countDownViewFlash;

    ////////////////////////////////////////////vlayout//////////////////////////////////////////////

    private BaseDelegateAdapter recommendAdapter;
    /**
     * Section adapters in the order they are added below; that order is the order of sections on
     * screen.
     */
    private List<DelegateAdapter.Adapter> mAdapters;
    private NearbyFoodAdapter nearbyFoodAdapter;

    /**
     * Builds every section top to bottom: banner, a ten-cell category grid, flash-sale title and
     * two flash items, a horizontal food strip, an ad, a hot title with a one-plus-N block of
     * three cells, and a recommend title with twelve single-column rows. All are registered with
     * one DelegateAdapter at the end.
     */
    private void initRecyclerView() {
        mAdapters = new LinkedList<>();
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(virtualLayoutManager);
        // A dedicated pool whose cap for view type 0 is raised to 20; recommendAdapter reports
        // type 0 for every row, so its rows are recycled under that cap.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        //banner
        SingleLayoutHelper bannerHelper = new SingleLayoutHelper();
        // Aspect ratio is width over height, so a 1080 px wide banner is laid out 360 px tall.
        bannerHelper.setAspectRatio(3);
        BaseDelegateAdapter bannerAdapter = new BaseDelegateAdapter(mContext, bannerHelper, R.layout.adapter_vlayout_nearby_home_banner, 1) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                AutoBannerView autoBannerView = holder.getView(R.id.autoBanner);
                // The banner list is rebuilt on each bind from one Banner object added three
                // times, so the banner cycles through three identical slides.
                List<Banner> bannerList = new ArrayList<>();
                Banner banner = new Banner();
                banner.setAdv_picture("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542690914958&di=6b11fbc34cdc25b7c32776b40a1b9a41&imgtype=0&src=http%3A%2F%2Fpic.90sjimg.com%2Fback_pic%2Fqk%2Fback_origin_pic%2F00%2F03%2F10%2F865d85ba89d775cf8579fff62ef8ae26.jpg");
                bannerList.add(banner);
                bannerList.add(banner);
                bannerList.add(banner);
                autoBannerView.setImageResources(bannerList, new AutoBannerView.AutoBannerViewListener<Banner>() {
                    @Override
                    public void displayImage(Banner banners, ImageView imageView) {
                        ImageLoader.getInstance().load(banners.getAdv_picture()).into(imageView);
                    }

                    @Override
                    public void onImageClick(int index, View view) {

                    }
                });
            }
        };
        mAdapters.add(bannerAdapter);

        //分类
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(5);
        // 16 of padding above and below the grid and a 16 gap between its two rows; cells touch
        // side by side because the horizontal gap is 0.
        gridLayoutHelper.setPadding(0, 16, 0, 16);
        gridLayoutHelper.setVGap(16);
        gridLayoutHelper.setHGap(0);
        gridLayoutHelper.setBgColor(Color.WHITE);

        BaseDelegateAdapter typeAdapter = new BaseDelegateAdapter(mContext, gridLayoutHelper, R.layout.adapter_vlayout_nearby_type_item, 10) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                ImageView iv_icon = holder.getView(R.id.iv_icon);
                ImageLoader.getInstance().load("https://ws1.sinaimg.cn/large/0065oQSqgy1fwgzx8n1syj30sg15h7ew.jpg").circle().centerCrop().into(iv_icon);
                holder.setText(R.id.tv_name, "分类分类");
            }
        };
        // Every cell opens the same category screen with the same argument, whatever its position.
        typeAdapter.setOnItemClickListener(new BaseDelegateAdapter.OnVlayoutItemClickListener() {
            @Override
            public void onItemClick(View parent, RecyclerView.ViewHolder itemView, int type) {
                NearbyGoodsByCategoryActivity.go(mContext, "女装");
            }
        });
        mAdapters.add(typeAdapter);

        //限时抢购
        SingleLayoutHelper singleLayoutHelper3 = new SingleLayoutHelper();
        // One row; each bind reassigns countDownViewFlash and restarts the timer at 100 minutes,
        // since 100 × 1000 × 60 = 6,000,000 ms.
        BaseDelegateAdapter flashTitleAdapter = new BaseDelegateAdapter(mContext, singleLayoutHelper3, R.layout.adapter_vlayout_nearby_flash_title, 1) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {

                countDownViewFlash = holder.getView(R.id.flash_cdview);
                countDownViewFlash.setTime(100 * 1000 * 60);
                countDownViewFlash.startCountDown();
            }
        };
        mAdapters.add(flashTitleAdapter);

        // The constructor argument is the divider height: a 1 px gap between the two flash items,
        // which shows the background color set next.
        LinearLayoutHelper flashHelper = new LinearLayoutHelper(1);
        flashHelper.setBgColor(ContextCompat.getColor(mContext, R.color.line_color));
        BaseDelegateAdapter flashAdapter = new BaseDelegateAdapter(mContext, flashHelper, R.layout.adapter_vlayout_nearby_flash, 2) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                ImageView iv_img = holder.getView(R.id.iv_img);
                ImageLoader.getInstance().load("https://ws1.sinaimg.cn/large/0065oQSqgy1fwgzx8n1syj30sg15h7ew.jpg").centerCrop().into(iv_img);
                holder.setText(R.id.tv_flash_name, "花王妙而舒纸尿裤特大号XL44片2包装 干爽透气婴儿秋冬尿裤");
                TextView tv_cur_price = holder.getView(R.id.tv_cur_price);
                tv_cur_price.setText(Utils.setTextViewSomeSize(mContext, "¥199.4", "¥", 10));
                TextView tv_old_price = holder.getView(R.id.tv_old_price);
                // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's other flags, and repeating it
                // when a recycled view is rebound changes nothing.
                tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_old_price.setText("¥299.00");

                SeekBar sbar_indicator = holder.getView(R.id.sbar_indicator);
                // Padding is zeroed so the bar fills its width; max 100 with progress 40 draws it
                // 40% full.
                sbar_indicator.setPadding(0, 0, 0, 0);
                sbar_indicator.setMax(100);
                sbar_indicator.setProgress(40);

                // The click listener is replaced on each bind, so a recycled row never keeps an
                // old one.
                holder.getView(R.id.tv_rob).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RobOrderActivity.go(mContext);
                    }
                });
            }
        };
        mAdapters.add(flashAdapter);

        //附近的美食
        BaseDelegateAdapter foodAdapter = new BaseDelegateAdapter(mContext, new SingleLayoutHelper(), R.layout.adapter_vlayout_nearby_food, 1) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageView iv_food_ad = holder.getView(R.id.iv_food_ad);
                ImageLoader.getInstance().load("https://ws1.sinaimg.cn/large/0065oQSqgy1fwgzx8n1syj30sg15h7ew.jpg").centerCrop().into(iv_food_ad);
                RecyclerView food_recyclerView = holder.getView(R.id.food_recyclerView);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                food_recyclerView.setLayoutManager(linearLayoutManager);
                List<Food> foodList = new ArrayList<>();
                foodList.add(new Food());
                foodList.add(new Food());
                foodList.add(new Food());
                foodList.add(new Food());
                foodList.add(new Food());
                foodList.add(new Food());
                foodList.add(new Food());
                foodList.add(new Food());
                nearbyFoodAdapter = new NearbyFoodAdapter(mContext, foodList);
                food_recyclerView.setAdapter(nearbyFoodAdapter);
            }
        };
        mAdapters.add(foodAdapter);

        //广告
        BaseDelegateAdapter adAdapter = new BaseDelegateAdapter(mContext, new SingleLayoutHelper(), R.layout.adapter_vlayout_nearby_ad, 1) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageView iv_ad = holder.getView(R.id.iv_ad);
                ImageLoader.getInstance().load("https://ws1.sinaimg.cn/large/0065oQSqgy1fwgzx8n1syj30sg15h7ew.jpg").centerCrop().into(iv_ad);
            }
        };
        mAdapters.add(adAdapter);


        //hot 标题
        BaseDelegateAdapter hotTitleAdapter = new BaseDelegateAdapter(mContext, new SingleLayoutHelper(), R.layout.adapter_vlayout_nearby_hot_title, 1);
        mAdapters.add(hotTitleAdapter);

        // With three items, one-plus-N lays out one large cell beside two smaller ones; colWeights
        // {40} gives the large cell 40 percent of the width, and aspect ratio 1.5 makes a 900 px
        // wide block 600 px tall.
        OnePlusNLayoutHelper hotHelper = new OnePlusNLayoutHelper();
        hotHelper.setAspectRatio(1.5f);
        hotHelper.setColWeights(new float[] {40});
        hotHelper.setRowWeight(50);
        // Margins of 10 left and right and 20 top and bottom sit outside the block, and padding of
        // 10 on every side sits inside it.
        hotHelper.setMargin(10, 20, 10, 20);
        hotHelper.setPadding(10, 10, 10, 10);
        BaseDelegateAdapter hotAdapter = new BaseDelegateAdapter(mContext, hotHelper, R.layout.adapter_vlayout_nearby_hot, 3) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                ImageView imageView = holder.getView(R.id.iv_hot_img);
                ImageLoader.getInstance().load("https://ws1.sinaimg.cn/large/0065oQSqgy1fwgzx8n1syj30sg15h7ew.jpg").centerCrop().into(imageView);
            }
        };
        mAdapters.add(hotAdapter);


        //recommend 标题
        BaseDelegateAdapter recommendTitleAdapter = new BaseDelegateAdapter(mContext, new SingleLayoutHelper(), R.layout.adapter_vlayout_nearby_recommend_title, 1);
        mAdapters.add(recommendTitleAdapter);

        // Twelve Goods entries decide the row count: the size is passed to the constructor and
        // getItemCount returns it again, so the count follows the list.
        List<Goods> goodsList = new ArrayList<>();
        goodsList.add(new Goods());
        goodsList.add(new Goods());
        goodsList.add(new Goods());
        goodsList.add(new Goods());
        goodsList.add(new Goods());
        goodsList.add(new Goods());
        goodsList.add(new Goods());
        goodsList.add(new Goods());
        goodsList.add(new Goods());
        goodsList.add(new Goods());
        goodsList.add(new Goods());
        goodsList.add(new Goods());
        // A one-column grid, so each goods entry takes a full-width row.
        recommendAdapter = new BaseDelegateAdapter(mContext, new GridLayoutHelper(1), R.layout.adapter_home_recommend, goodsList.size()) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageView iv_goods = holder.getView(R.id.iv_goods);
                ImageLoader.getInstance().load("https://ws1.sinaimg.cn/large/0065oQSqgy1fwgzx8n1syj30sg15h7ew.jpg").centerCrop().into(iv_goods);
                holder.setText(R.id.tv_title, "高端定制轻奢女裙2018新款韩版淑女")
                        .setText(R.id.tv_count, "8人购买");

                TextView tv_price = holder.getView(R.id.tv_price);
                tv_price.setText(Utils.setTextViewSomeSize(mContext, "¥366.8", "¥", 10));
            }


            // Every row reports type 0, the type whose pool cap was raised to 20 above.
            @Override
            public int getItemViewType(int position) {
                return 0;
            }

            @Override
            public int getItemCount() {
                return goodsList.size() ;
            }
        };
        mAdapters.add(recommendAdapter);

        // Hands over all sections in list order; this is the only place the sections reach the
        // RecyclerView.
        delegateAdapter.setAdapters(mAdapters);
    }



    /**
     * Configures the client before it runs: gcj02 coordinates, address and location description
     * requested, a fix every 1000 ms with GPS on, then the permission check that alone starts it.
     */
    private void initLocation() {

        mLocationClient = new LocationClient(Utils.getContext());
        mLocationClient.registerLocationListener(locationListener);

        LocationClientOption mLocationOption = new LocationClientOption();
        mLocationOption.setCoorType("gcj02");
        // 可选，设置是否需要地址信息，默认不需要
        mLocationOption.setIsNeedAddress(true);
        /*
         * 可选，设置是否需要地址描述
         */
        mLocationOption.setIsNeedLocationDescribe(true);
        /*
         * 发起定位请求的间隔，单位毫秒
         */
        mLocationOption.setScanSpan(1000);
        /*
         * 可选，设置是否使用gps
         */
        mLocationOption.setOpenGps(true);
        /*
         * 可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
         */
        mLocationOption.setLocationNotify(true);
        /*
         * 可选，默认true，定位SDK内部是一个service，并放到了独立进程。
         * 设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
         */
        mLocationOption.setIgnoreKillProcess(false);
        /*
         * 可选，默认false，设置是否收集CRASH信息，默认收集
         */
        mLocationOption.SetIgnoreCacheException(false);
        /*
         * 可选，设置wifi缓存超时时间，单位毫秒
         */
        mLocationOption.setWifiCacheTimeOut(5 * 60 * 1000);
        mLocationOption.setEnableSimulateGps(false);

        mLocationClient.setLocOption(mLocationOption);

        checkPermission();
    }

    /**===========================权限=============================*/
    private void checkPermission() {
        // Asks for the location permission group; the rationale handler always answers
        // again(true), so the request continues after any rationale.
        PermissionUtils.permission("android.permission-group.LOCATION")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        mLocationClient.start();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // A permanent denial ends with a toast; any other denial asks again
                        // through a recursive call, so the prompt repeats until the user grants or
                        // permanently denies.
                        if (!deniedForever.isEmpty()) {
                            ToUtils.show("缺少定位权限,定位失败");
                            return;
                        }
                        checkPermission();
                    }
                })
                .request();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_nearbygo_home;
    }


    /**
     * The countdown is stopped and released before super.onDestroy and the location client after
     * it; each step is skipped when its object was never created.
     */
    @Override
    public void onDestroy() {
        if(countDownViewFlash!=null) {
            countDownViewFlash.stopCountDown();
            countDownViewFlash=null;
        }
        super.onDestroy();
        destroyLocation();
    }


    /**
     * The null check makes a second call, or a call before initLocation, do nothing.
     */
    private void destroyLocation() {
        // 退出时销毁定位
        if (null != mLocationClient) {
            mLocationClient.stop();
            mLocationClient = null;
        }
    }
}
