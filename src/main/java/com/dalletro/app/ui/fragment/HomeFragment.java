/*
 * Builds the home screen from a single home() request. initView sets up the state view, the banner
 * and ad sizes, the menu grid and pull-to-refresh. initData fetches the data, and showData fills
 * the top banner, menu grid, news marquee, middle ad, category tabs with their pager and two
 * activity cards. The retry button, pull-to-refresh and the end of the activity countdown all call
 * initData again, so every path re-renders the whole page. The scan button asks for camera
 * permission, opens ScanActivity for a result and handles it in onActivityResult. The banner and
 * marquee follow onResume and onPause.
 */
package com.dalletro.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.adapter.GoodsFragmentAdapter;
import com.dalletro.app.adapter.HomeHoriTypeAdapter;
import com.dalletro.app.base.BaseFragment;
import com.dalletro.app.event.ChooseMainTabEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Banner;
import com.dalletro.app.model.CategoryLevel;
import com.dalletro.app.model.HomeData;
import com.dalletro.app.model.HomeMenuType;
import com.dalletro.app.ui.activity.AlertsDetailActivity;
import com.dalletro.app.ui.activity.GoodsByCategoryActivity;
import com.dalletro.app.ui.activity.GoodsDetailActivity;
import com.dalletro.app.ui.activity.PigAlertsActivity;
import com.dalletro.app.ui.activity.ScanActivity;
import com.dalletro.app.ui.activity.SearchPageActivity;
import com.dalletro.app.ui.activity.ShopDetailActivity;
import com.dalletro.app.ui.activity.SysMessageActivity;
import com.dalletro.app.ui.activity.WebActivity;
import com.dalletro.app.ui.entry.LoginActivity;
import com.dalletro.app.ui.integral.activity.IntegralMarketActivity;
import com.dalletro.app.ui.nearby.activity.NearbyMarketActivity;
import com.dalletro.app.ui.nearby.activity.NearbyShopActivity;
import com.dalletro.app.ui.rob.activity.RobOrderActivity;
import com.dalletro.app.ui.together.activity.TogetherOrderActivity;
import com.dalletro.app.utils.PermissionUtils;
import com.dalletro.app.utils.PixelUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.AutoBannerView;
import com.dalletro.app.view.AutoVerticalScrollTextView;
import com.dalletro.app.view.CountDownView;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.flycoTabLayout.SlidingHomeNewTabLayout;
import com.dalletro.app.view.flycoTabLayout.utils.TabEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ibtn_scan)
    TextView ibtnScan;
    @BindView(R.id.tv_unread)
    TextView tvUnread;
    @BindView(R.id.horiRecyclerView)
    RecyclerView horiRecyclerView;
    @BindView(R.id.auto_banner)
    AutoBannerView autoBanner;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tab_type)
    SlidingHomeNewTabLayout tabType;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.loadLayout)
    CoordinatorLayout loadLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.auto_scroll_textview)
    AutoVerticalScrollTextView autoScrollTextView;
    @BindView(R.id.tv_rob)
    TextView tvRob;
    @BindView(R.id.tv_rob_desc)
    TextView tvRobDesc;
    @BindView(R.id.count_down_view)
    CountDownView countDownView;
    @BindView(R.id.iv_snap_up_left)
    ImageView ivSnapUpLeft;
    @BindView(R.id.iv_snap_up_right)
    ImageView ivSnapUpRight;
    @BindView(R.id.iv_together_left)
    ImageView ivTogetherLeft;
    @BindView(R.id.iv_together_right)
    ImageView ivTogetherRight;
    @BindView(R.id.tv_together)
    TextView tvTogether;
    @BindView(R.id.tv_together_desc)
    TextView tvTogetherDesc;


    private HomeHoriTypeAdapter homeHoriTypeAdapter;
    /**
     * The menu grid uses half of this as its span count: 10 / 2 gives 5 columns, so ten menu
     * entries fill two rows.
     */
    private int typeItemCount = 10;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {

        // The state view covers loadLayout; retry repeats the full home request.
        mStateView = StateView.inject(loadLayout);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });

        initBannerSize();
        initHoriRecyclerView();

        // Load-more is off because the whole screen comes from one request; pulling down only
        // refetches it.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

    }

    private void initHoriRecyclerView(){

        GridLayoutManager manager = new GridLayoutManager(mContext,typeItemCount/2);
        horiRecyclerView.setLayoutManager(manager);
        homeHoriTypeAdapter = new HomeHoriTypeAdapter(mContext, new ArrayList<HomeMenuType>());
        homeHoriTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Routes by typeid: 1 opens the category goods screen with the entry's classid and
                // title, 2 to 5 and 7 open their own screens, and 6 posts ChooseMainTabEvent(1) on
                // EventBus instead of opening a screen. Any other typeid does nothing.
                HomeMenuType data = homeHoriTypeAdapter.getDatas().get(position);
                int typeid = data.getTypeid();
                if (typeid == 1){
                    GoodsByCategoryActivity.go(mContext, data.getClassid(), data.getTitle());
                } else if (typeid == 2){
                    IntegralMarketActivity.go(mContext);
                }  else if (typeid == 3){
                    NearbyShopActivity.go(mContext);
                } else if (typeid == 4){
                    RobOrderActivity.go(mContext);
                } else if (typeid == 5){
                    TogetherOrderActivity.go(mContext);
                } else if (typeid == 6){
                    EventBus.getDefault().post(new ChooseMainTabEvent(1));
                } else if (typeid == 7){
                    NearbyMarketActivity.go(mContext);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        horiRecyclerView.setAdapter(homeHoriTypeAdapter);
    }

    /**
     * 首页bannner比例
     */
    private void initBannerSize() {
        int screenWidth = PixelUtils.getScreenWidth(getActivity());
        // The banner keeps a 750:241 shape using integer division; for a width of 1080 px the
        // height is 1080*241/750 = 347.
        int bannerHeight = screenWidth*241 / 750;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, bannerHeight);
        autoBanner.setLayoutParams(layoutParams);
        // The middle ad keeps a 19:5 shape; for a width of 1080 px the height is 5400/19 = 284.
        // Only the height of its existing layout params is changed.
        ivAd.getLayoutParams().height = screenWidth*5 / 19;
    }

    @Override
    protected void initData() {
        HttpHelper.getApi().home()
                .compose(RxSchedulers.<HomeData>io2Main(this))
                .subscribe(new BaseObserver<HomeData>() {
                    @Override
                    public void onSuccess(HomeData data) {
                        // Ends the pull-to-refresh indicator and shows content before rendering.
                        complete(refreshLayout);
                        mStateView.showContent();
                        showData(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Any failure shows the retry view, even when content from an earlier load
                        // is already on screen.
                        mStateView.showRetry();
                        complete(refreshLayout);
                    }
                });
    }

    private void showData(HomeData data){

        //顶部轮播图
        showBanner(data.getBannerTop());

        // 功能列表
        List<HomeMenuType> menu = data.getMenu();
        // The menu list replaces the grid's contents on every load.
        homeHoriTypeAdapter.setDatas(menu);

        final List<HomeData.NewsFlashBean> newsFlash = data.getNewsFlash();
        // The marquee is set only when there is at least one news item; an empty or missing list
        // leaves whatever it showed before.
        if (newsFlash != null && newsFlash.size() > 0){
            initMarqueeView(newsFlash);
        }

        Banner bannerMiddle = data.getBannerMiddle();
        // The ad is hidden when the middle banner is missing or has no picture.
        if (bannerMiddle == null || TextUtils.isEmpty(bannerMiddle.getAdv_picture())){
            ivAd.setVisibility(View.GONE);
        } else {
            // A final copy is kept so the click listener can read the banner that was shown.
            final Banner adBanner = bannerMiddle;
            ivAd.setVisibility(View.VISIBLE);
            ImageLoader.getInstance()
                    .load(adBanner.getAdv_picture())
                    .crossFade()
                    .centerCrop()
                    .into(ivAd);
            ivAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int advType = adBanner.getAdv_type();
                    String url = adBanner.getAdv_url();
                    // Nothing happens when the url is empty. Types 1 to 3 read the url as an
                    // integer id for the goods, shop and alerts detail screens, type 4 opens the
                    // url in WebActivity, and other types are ignored. The top banner clicks in
                    // showBanner follow the same rules.
                    if (TextUtils.isEmpty(url))
                        return;
                    if (1 == advType) {
                        GoodsDetailActivity.go(mContext,Integer.parseInt(url));
                    } else if (2 == advType) {
                        ShopDetailActivity.go(mContext,Integer.parseInt(url));
                    } else if (3 == advType) {
                        AlertsDetailActivity.go(mContext,Integer.parseInt(url));
                    } else if (4 == advType) {
                        WebActivity.go(mContext,url);
                    }

                }
            });
        }

        // 商品分类
        List<CategoryLevel> category = data.getCategory();
        ArrayList<TabEntity> list = new ArrayList<>();
        // One tab per category, built from its class name, with the image url passed for both
        // image arguments.
        for (CategoryLevel level: category) {
            list.add(new TabEntity(level.getClassname(), level.getImgurl(),level.getImgurl()));
        }
        // The pager and tabs are set up only on the first successful load. Later refreshes keep
        // the pages and tabs built then, even if the category list changes.
        if (viewPager.getAdapter() == null){
            viewPager.setAdapter(new GoodsFragmentAdapter(getChildFragmentManager(), category));
            // The offscreen limit equals the category count, so the ViewPager keeps every category
            // page it has created instead of destroying pages away from the current one.
            viewPager.setOffscreenPageLimit(category.size());
            tabType.setViewPager(viewPager, list);
        }

        // 营销活动
        List<HomeData.ActivityBean> activity = data.getActivity();
        if (activity != null && activity.size() > 0){
            // The first activity entry fills the rob card and the second fills the together card;
            // any further entries are not shown.
            final HomeData.ActivityBean robOrderItem = activity.get(0);
            if (robOrderItem != null){
                ImageLoader.getInstance()
                        .load(robOrderItem.getImgurl_left())
                        .crossFade()
                        .centerCrop()
                        .into(ivSnapUpLeft);
                ImageLoader.getInstance()
                        .load(robOrderItem.getImgurl_right())
                        .crossFade()
                        .centerCrop()
                        .into(ivSnapUpRight);
                tvRob.setText(robOrderItem.getTitle());
                tvRobDesc.setText(robOrderItem.getDescribes());
                // The countdown runs only for a positive remaining time. INVISIBLE, unlike GONE,
                // keeps its space in the layout.
                if (robOrderItem.getRemainingTime() > 0L){
                    countDownView.setVisibility(View.VISIBLE);
                    initCountDown(robOrderItem.getRemainingTime());
                } else {
                    countDownView.setVisibility(View.INVISIBLE);
                }
            }

            // The second card is read only when the list has more than one entry, which avoids an
            // index error with a single activity.
            final HomeData.ActivityBean togetherOrderItem = activity.size() > 1 ? activity.get(1) : null;
            if (togetherOrderItem != null){
                ImageLoader.getInstance()
                        .load(togetherOrderItem.getImgurl_left())
                        .crossFade()
                        .centerCrop()
                        .into(ivTogetherLeft);
                ImageLoader.getInstance()
                        .load(togetherOrderItem.getImgurl_right())
                        .crossFade()
                        .centerCrop()
                        .into(ivTogetherRight);
                tvTogether.setText(togetherOrderItem.getTitle());
                tvTogetherDesc.setText(togetherOrderItem.getDescribes());
            }
        }
    }

    /**
     * Click positions index the same list that was handed to setView; null entries open nothing.
     */
    private void initMarqueeView(final List<HomeData.NewsFlashBean> newsList) {
        autoScrollTextView.setView(newsList);
        autoScrollTextView.setOnItemClickListener(new AutoVerticalScrollTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HomeData.NewsFlashBean newsBean = newsList.get(position);
                if (newsBean != null){
                    AlertsDetailActivity.go(mContext,newsBean.getId());
                }
            }
        });
    }

    /**
     * Starts the countdown for the rob card. When it finishes, initData refetches the whole page,
     * which redraws the cards with the new remaining time.
     */
    private void initCountDown(long times) {
        countDownView.setTime(times);
        countDownView.startCountDown();
        countDownView.setOnTimerListener(new CountDownView.TimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                initData();
            }
        });
    }

    private void showBanner(final List<Banner> list){
        autoBanner.setImageResources(list, new AutoBannerView.AutoBannerViewListener<Banner>() {
            @Override
            public void displayImage(Banner entity, ImageView view) {
                // Banner images load with a cross-fade but, unlike the ad and the card images,
                // without a center crop.
                ImageLoader.getInstance().load(entity.getAdv_picture()).crossFade().into(view);
            }

            @Override
            public void onImageClick(int position, View imageView) {
                // Positions index the list passed to setImageResources; null entries are ignored.
                Banner banner = list.get(position);
                if (banner == null)
                    return;
                int advType = banner.getAdv_type();
                String url = banner.getAdv_url();
                if (TextUtils.isEmpty(url))
                    return;
                if (1 == advType) {
                    GoodsDetailActivity.go(mContext, Integer.parseInt(url));
                } else if (2 == advType) {
                    ShopDetailActivity.go(mContext, Integer.parseInt(url));
                } else if (3 == advType) {
                    AlertsDetailActivity.go(mContext, Integer.parseInt(url));
                } else if (4 == advType) {
                    WebActivity.go(mContext, url);
                }
            }
        });
    }

    /**
     * Request code for ScanActivity, matched in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;

    @OnClick(R.id.ibtn_scan)
    void scanClick(){
        checkCameraPermission();
    }

    private void checkCameraPermission() {
        // The rationale shows a toast and asks again. On grant ScanActivity starts for a result.
        // When some permission is denied forever only a toast is shown; any other denial calls
        // this method again, so the request repeats until it is granted or denied forever.
        PermissionUtils.permission("android.permission-group.CAMERA")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        ToUtils.show("缺少相机权限");
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        Intent intent = new Intent(mContext, ScanActivity.class);
                        startActivityForResult(intent, REQUEST_CODE);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        if (!permissionsDeniedForever.isEmpty()){
                            ToUtils.show("缺少相机权限");
                        } else {
                            // 重新监测权限
                            checkCameraPermission();
                        }

                    }
                }).request();
    }

    @OnClick(R.id.search_layout)
    void searchClick(){
        SearchPageActivity.go(mContext);
    }

    @OnClick(R.id.tv_unread)
    void toSysMsg(){
        // Users who are not logged in go to the login screen instead of system messages.
        if (Utils.isNotLogin(mContext)){
            LoginActivity.go(mContext, true);
            return;
        }
        SysMessageActivity.go(mContext);
    }
    @OnClick(R.id.tv_pig)
    void toNews(){
        PigAlertsActivity.go(mContext);
    }
    @OnClick(R.id.tv_rob)
    void toRob(){
        RobOrderActivity.go(mContext);
    }
    @OnClick(R.id.tv_together)
    void toTogether(){
        TogetherOrderActivity.go(mContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Only accepted results that carry data are handled. The SCAN_RESULT text opens in
        // WebActivity when it is a URL; anything else gets a toast.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // 获取扫描结果
            switch (requestCode) {
                // 扫一扫结果回调
                case REQUEST_CODE:// 显示扫描到的内容
                    String msg = data.getStringExtra("SCAN_RESULT");
                    if (Utils.isURL(msg)){
                        WebActivity.go(mContext, msg);
                    }else{
                        ToUtils.show("无法识别此二维码");
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown started by initCountDown before the fragment goes away. Clearing the
        // field makes the null check skip this if it runs again.
        if (countDownView != null){
            countDownView.stopCountDown();
            countDownView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner auto-play and marquee flipping stop while the fragment is paused and start again
        // in onResume.
        autoBanner.stop();
        autoScrollTextView.stopFlipping();
    }

    @Override
    public void onResume() {
        super.onResume();
        autoBanner.start();
        autoScrollTextView.startFlipping();
    }


}
