/*
 * Shows one goods item fetched by id. go() puts the id in the launching Intent, init() reads it,
 * and initView() sets up the banner, tabs, scroll listener, popup menu and the recommendation,
 * inspection-report and Q&A lists before initData() calls loadData(). loadData() fetches a
 * GoodsDetailResult, and showData() fills every section from it and keeps it in goodsDetailResult;
 * most click handlers read that field and return early while it is still null. The chosen SKU, its
 * label and its quantity are shared state, set by ChoosePacksEvent and reset by ClearChooseSkus.
 * joinCart() and toDeal() act on that state directly when a SKU is set, and otherwise open the
 * spec dialog first.
 */
package com.dalletro.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dawn.qsvideoplayer.DemoQSVideoView;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.hjq.toast.ToastUtils;
import com.dalletro.app.R;
import com.dalletro.app.adapter.DetectPhoneModelAdapter;
import com.dalletro.app.adapter.ExpandableItemAdapter;
import com.dalletro.app.adapter.ExpandableQAAdapter;
import com.dalletro.app.adapter.GoodsDetailRecmdAdapter;
import com.dalletro.app.adapter.TogetherGroupAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.ChoosePacksEvent;
import com.dalletro.app.event.ChooseTogetherOrderEvent;
import com.dalletro.app.event.ClearChooseSkus;
import com.dalletro.app.event.RefreshCartEvent;
import com.dalletro.app.event.RefreshMyCollectionGoods;
import com.dalletro.app.event.RefreshUserEvent;
import com.dalletro.app.event.ShowGroupDetailEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.listener.OnShowGroupDetailListener;
import com.dalletro.app.model.CartInfo;
import com.dalletro.app.model.Empty;
import com.dalletro.app.model.GiftBean;
import com.dalletro.app.model.GoodCheck;
import com.dalletro.app.model.Goods;
import com.dalletro.app.model.GoodsCoupon;
import com.dalletro.app.model.GoodsDetail;
import com.dalletro.app.model.GoodsDetailResult;
import com.dalletro.app.model.GoodsEvaluate;
import com.dalletro.app.model.GoodsNeedToKnow;
import com.dalletro.app.model.GoodsSeckillInfo;
import com.dalletro.app.model.GoodsService;
import com.dalletro.app.model.GoodsSkus;
import com.dalletro.app.model.PhoneDescribe;
import com.dalletro.app.model.PhoneItem;
import com.dalletro.app.model.PhoneModel;
import com.dalletro.app.model.ProblemBean;
import com.dalletro.app.model.ProblemBeanTwo;
import com.dalletro.app.model.SearchPageTabEntity;
import com.dalletro.app.model.ShareInfo;
import com.dalletro.app.model.ShopDetail;
import com.dalletro.app.ui.entry.LoginActivity;
import com.dalletro.app.ui.fragment.GoodsDetailChoosePacksFragment;
import com.dalletro.app.ui.fragment.GoodsDetailParamsFragment;
import com.dalletro.app.ui.fragment.GoodsDetailServiceFragment;
import com.dalletro.app.ui.fragment.GoodsDetailShopCouponsFragment;
import com.dalletro.app.ui.fragment.GoodsDetailShopGiftFragment;
import com.dalletro.app.ui.fragment.GoodsDetailShopHuaBeiFragment;
import com.dalletro.app.ui.my.activity.FeedBackActivity;
import com.dalletro.app.ui.rob.activity.DetectDetailActivity;
import com.dalletro.app.ui.rob.activity.QAActivity;
import com.dalletro.app.ui.together.fragment.JoinTogetherOrderDialogFragment;
import com.dalletro.app.ui.together.fragment.TogetherGroupListDialogFragment;
import com.dalletro.app.utils.ImageWacherLoader;
import com.dalletro.app.utils.PixelUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.CountDownView;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.flycoTabLayout.CommonTabLayout;
import com.dalletro.app.view.flycoTabLayout.listener.CustomTabEntity;
import com.dalletro.app.view.flycoTabLayout.listener.OnTabSelectListener;
import com.dalletro.app.view.smartPopup.SmartPopupWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Describe 商品详情
 */
public class GoodsDetailActivity extends BaseActivity implements NestedScrollView.OnScrollChangeListener, View.OnClickListener {

    /**
     * Flat source list for the inspection-report adapter. getList() refills it with PhoneItem
     * entries whose sub-items come from each item's two list, and setDetectView() hands it to
     * replaceData().
     */
    private List<MultiItemEntity> listDetectDetail = new ArrayList<>();
    /**
     * Q&A entries held in a public static field, so other classes can read the list most recently
     * built by getListQA(). onClickQAMore() opens the Q&A screen only when this list is non-empty.
     */
    public static List<MultiItemEntity> listQA = new ArrayList<>();
    /**
     * Set once the video view has been created. instantiateItem() builds, prepares and starts the
     * player only while this is false; every later video page reuses the same demoVideoView.
     */
    private boolean isLoad;
    private DemoQSVideoView demoVideoView;
    /**
     * Banner side length in pixels, equal to the screen width, because setBannerHeight() gives the
     * banner square layout params.
     */
    private int headerHeight;
    /**
     * Scroll distance over which the header fades from fully clear to opaque, equal to
     * headerHeight minus 48dp. Past it, onScrollChange() sets solid colors instead of computing an
     * alpha.
     */
    private int scrollHeight;
    /**
     * Quantity chosen in the spec dialog. It starts at 1 and goes back to 1 on ClearChooseSkus;
     * buildData() and joinToCart() send it as the item count.
     */
    private int selectNumber = 1;
    private String selectSkuValue;
    private ImageWatcherHelper imageWatcherHelper;
    private GoodsDetailRecmdAdapter homeRecmdAdapter;
    private HeaderAndFooterWrapper wrapper;
    /**
     * True after the user touches the scroll view and false after a tab tap. onScrollChange()
     * moves the tab selection only while this is true, so the smooth scroll started by a tab tap
     * does not change the selection back.
     */
    private boolean isScroll = false;//滚动
    private LayoutInflater inflater;
    private TogetherGroupAdapter togetherGroupAdapter;
    private ExpandableItemAdapter mAdapterDetectDetail;
    private ExpandableQAAdapter mAdapterQA;

    /**
     * Offset added to each anchor's top, both for the tab-tap scroll target and for the scroll
     * threshold. It is the screen width minus 48dp, the same value as scrollHeight. For example,
     * on a 1080px-wide screen where dp2px(48) gives 144, it is 936.
     */
    private int diffHight;
    /**
     * Tab index last set from scrolling. setScrollPos() compares against it, so setCurrentTab()
     * runs only when the scroll crosses into another section.
     */
    private int lastPos = 0;
    /**
     * The three label views filled from the comma-separated label string in showData(). Their
     * order (tvMemory, tvFeature, tvThree) maps label index 0, 1 and 2 to a view.
     */
    private List<TextView> listShowfeature = new ArrayList<>();
    private DetectPhoneModelAdapter detectPhoneModelAdapter;

    /**
     * Aspect-ratio index passed to the video view. instantiateItem() pre-increments it and wraps
     * anything above 5 back to 0, so the first video made gets 1.
     */
    int mode;//视频显示模式
    /**
     * Banner sources in page order: the video URL first when there is one, then the photo URLs.
     * showData() clears and rebuilds the list on every load.
     */
    private List<String> bannerList = new ArrayList<>();

    private int mIndicatorSelectedResId = R.drawable.radiu_blue;
    private int mIndicatorUnselectedResId = R.drawable.radiu_gray;
    String[] arr = {"适应", "填充", "原尺寸", "拉伸", "16:9", "4:3"};

    /**
     * Section views in tab order: banner, details, notes and recommendations. Entry i is the
     * scroll target for tab i and the threshold that onScrollChange() tests for tab i, so this
     * order must match initTopTabs().
     */
    private List<View> anchorList;
    /**
     * Id of the goods shown, read from the Intent. It is sent to the detail request, the favourite
     * calls, the cart-dialog bundles and the screens opened from here.
     */
    private int goodsId;
    /**
     * Group chosen through a ChooseTogetherOrderEvent or ShowGroupDetailEvent. showPacksDialog()
     * passes it in the bundle so a group purchase can join that group; it stays 0 until one of
     * those events arrives.
     */
    private int groupId;
    /**
     * Favourite flag taken from the server result. collectionGoods() treats 1 as favourited and
     * picks the cancel call for it, and it flips the flag only after the call succeeds.
     */
    private int collectioned;//是否收藏,服务器
    /**
     * Last non-null result given to showData(). It stays null until the first successful load, and
     * the click handlers below return or show a toast while it is null.
     */
    private GoodsDetailResult goodsDetailResult;
    private SmartPopupWindow popupWindow;
    /**
     * SKU picked in the spec dialog. Null means nothing is chosen yet, which makes joinCart() and
     * toDeal() open the dialog instead of acting at once.
     */
    private GoodsSkus selectSku;
    /**
     * Customer-service page URL copied from the result in showData(); showCallType() opens
     * ServiceActivity with it.
     */
    private String strUrl;

    /**
     * Starts this screen for one goods id, carried in the "goodsId" extra that init() reads back.
     */
    public static void go(Context context, int goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @Override
    public void operStatusBar() {
        StateAppBar.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    public void init() {
        super.init();
        // Uses the field's current value as the default, which is 0 on a new instance, when the
        // launching Intent has no "goodsId" extra.
        goodsId = getIntent().getIntExtra("goodsId", goodsId);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // The label views are hidden until showData() fills them. INVISIBLE keeps their space, so
        // the row does not shift once labels appear.
        listShowfeature.add(tvMemory);
        listShowfeature.add(tvFeature);
        listShowfeature.add(tvThree);
        for (TextView tv : listShowfeature) {
            tv.setVisibility(View.INVISIBLE);
        }
        inflater = LayoutInflater.from(mContext);
        // The rich-text cache directory must be set before showData() renders the notes and
        // details through RichText.from().
        RichText.initCacheDir(this);//富文本必须设置
        // The retry button reloads the same goods id. loadData() shows the loading overlay again
        // only if nothing has been shown yet.
        mStateView = StateView.inject(this, true);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });
        // Must run before any scroll event, because it sets scrollHeight, which onScrollChange()
        // divides by, and it sizes the banner container.
        setBannerHeight();
        initTopTabs();
        // Inflated once with no parent and reused by every moreClick(); initPopClick() routes its
        // item clicks to onClick() below.
        popView = LayoutInflater.from(mContext).inflate(R.layout.dialog_goods_detail_right_top, null, false);
        initPopClick();
        rmdRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        homeRecmdAdapter = new GoodsDetailRecmdAdapter(mContext, new ArrayList<>());
        // The list is attached through the wrapper, so data changes are announced on the wrapper,
        // as showData() does.
        wrapper = new HeaderAndFooterWrapper(homeRecmdAdapter);
        rmdRecyclerView.setAdapter(wrapper);

        homeRecmdAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position is used directly on the inner adapter's list, which matches because
                // no header or footer is added to the wrapper here. A tap opens another detail
                // screen on top of this one.
                Goods goods = homeRecmdAdapter.getDatas().get(position);
                if (goods != null) {
                    GoodsDetailActivity.go(mContext, goods.getId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Computed once from the screen width and used both to compute each tab's scroll target
        // and to test each section's scroll threshold.
        diffHight = PixelUtils.getScreenWidth(mContext) - PixelUtils.dp2px(48);
        scrollView.setOnScrollChangeListener(this);

        anchorList = new ArrayList<>();
        // These four views become anchors 0 to 3; their top positions are read whenever a tab is
        // tapped or the page scrolls.
        anchorList.add(rlytAd);
        anchorList.add(lyDetail);
        anchorList.add(lyNeedToKnow);
        anchorList.add(rmdRecyclerView);

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch for the scroll view to handle, so this only
                // marks that the user is now driving the scroll.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {//touch down
                    isScroll = true;
                }
                return false;
            }
        });

        // The image viewer is created once; onBackPressed() lets it take the back key while it is
        // open.
        imageWatcherHelper = ImageWatcherHelper.with(mActivity, new ImageWacherLoader());

        // Phone-model entries are laid out in two columns. setDetectView() either fills the list
        // or hides it.
        rclvDetectPhoneMode.setLayoutManager(new GridLayoutManager(mContext, 2));
        detectPhoneModelAdapter = new DetectPhoneModelAdapter(mContext, new ArrayList<>());
        rclvDetectPhoneMode.setAdapter(detectPhoneModelAdapter);

        // Both expandable adapters are created here, and showData() later calls replaceData() on
        // them, so they must exist before a load result arrives.
        initOnClick();
        initListDetectDetail();//检测报告 init adapter 列表
        initListQA();//问答列表
    }

    /**
     * Builds the Q&A adapter over the static listQA with a one-column grid. The span lookup gives
     * view type 1 one span and every other type the full count; with a span count of 1, every row
     * ends up the same full width.
     */
    private void initListQA() {
        mAdapterQA = new ExpandableQAAdapter(listQA);

        final GridLayoutManager manager = new GridLayoutManager(this, 1);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mAdapterQA.getItemViewType(position);
                if (type == 1) {
                    return 1;
                } else {
                    return manager.getSpanCount();
                }
            }
        });
        rclvQA.setAdapter(mAdapterQA);
        rclvQA.setLayoutManager(manager);
        // Expands whatever the list holds now, which is usually empty. dealAQ() later replaces the
        // data after a load.
        mAdapterQA.expandAll();
    }

    /**
     * Same setup as initListQA(), but for the inspection-report list: a one-column grid whose span
     * lookup sets type 1 to one span and other types to the full count.
     */
    private void initListDetectDetail() {
        mAdapterDetectDetail = new ExpandableItemAdapter(listDetectDetail);

        final GridLayoutManager manager = new GridLayoutManager(this, 1);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mAdapterDetectDetail.getItemViewType(position);
                if (type == 1) {
                    return 1;
                } else {
                    return manager.getSpanCount();
                }
            }
        });
        rclvDetectDetail.setAdapter(mAdapterDetectDetail);
        rclvDetectDetail.setLayoutManager(manager);
        mAdapterDetectDetail.expandAll();
    }

    /**
     * Tapping the inspection summary opens the full report screen for the same goods id.
     */
    private void initOnClick() {
        llytshowDetectDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetectDetailActivity.go(GoodsDetailActivity.this, goodsId);
            }
        });
    }

    /**
     * A null position text is shown as an empty string, not as "null".
     */
    private void setPos(String pos) {
        tvPos.setText(Utils.null2Empty(pos));
    }

    /**
     * Highlights the video button in red when the current banner page is a video, and the picture
     * button otherwise; the other button gets the white style.
     */
    private void setTypeVedio(boolean isVideo) {
        if (isVideo) {//播放视频类型
            tvTypeVedio.setBackgroundResource(R.drawable.bg_btn_red);
            tvTypeVedio.setTextColor(Color.parseColor("#FFFFFFFF"));
            tvTypePic.setBackgroundResource(R.drawable.bg_btn_white);
            tvTypePic.setTextColor(Color.parseColor("#FF000000"));
        } else {//播放图片类型
            tvTypeVedio.setBackgroundResource(R.drawable.bg_btn_white);
            tvTypeVedio.setTextColor(Color.parseColor("#FF000000"));
            tvTypePic.setBackgroundResource(R.drawable.bg_btn_red);
            tvTypePic.setTextColor(Color.parseColor("#FFFFFFFF"));
        }

    }

    /**
     * All five popup items share this activity's onClick(), which tells them apart by view id.
     */
    private void initPopClick() {
        popView.findViewById(R.id.tv_pop_home).setOnClickListener(this);
        popView.findViewById(R.id.tv_pop_service).setOnClickListener(this);
        popView.findViewById(R.id.tv_pop_search).setOnClickListener(this);
        popView.findViewById(R.id.tv_pop_feedback).setOnClickListener(this);
        popView.findViewById(R.id.tv_pop_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The popup is closed first, whichever item was tapped, so it is not left open behind the
        // next screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        switch (v.getId()) {
            case R.id.tv_pop_feedback:
                FeedBackActivity.go(mContext);
                break;
            case R.id.tv_pop_home:
                MainActivity.go(mContext, 0);
                break;
            case R.id.tv_pop_search:
                SearchPageActivity.go(mContext);
                break;
            case R.id.tv_pop_service://客服
                // The service page opens only after a load that included store data; otherwise the
                // tap just closes the popup.
                if (goodsDetailResult != null) {
                    if (goodsDetailResult.getStore()!= null){
                        showCallType();
                    }
                }
                break;
            case R.id.tv_pop_share:
                share();
                break;
            default:
                break;
        }
    }

    /**
     * Shares a web card built from the result's share info. An empty logo falls back to the
     * bundled share icon. Nothing happens before a load, or when the result has no share info.
     */
    private void share() {
        if (goodsDetailResult != null && goodsDetailResult.getShare() != null) {
            ShareInfo share = goodsDetailResult.getShare();
            UMWeb web = new UMWeb(share.getUrl());
            web.setTitle(share.getTitle());
            if (TextUtils.isEmpty(share.getLogo())) {
                web.setThumb(new UMImage(this, R.drawable.ic_logo_share));
            } else {
                web.setThumb(new UMImage(this, share.getLogo()));
            }
            web.setDescription(share.getDescribe());
            // The share panel lists only the four platforms given here; its callbacks take no
            // action.
            new ShareAction(mActivity)
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    })
                    .open();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK, which some platforms use to report the
        // result of a share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the service screen with the URL saved by showData(); it is called only after checking
     * that store data exists.
     */
    private void showCallType() {
        ServiceActivity.go(mContext, strUrl);
    }

    ViewPager banner;
    CommonTabLayout tabs;
    Toolbar toolbar;
    private void initTopTabs() {
        // This local list shadows the tabs field, so the tab widget is reached as this.tabs below.
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        SearchPageTabEntity tab1 = new SearchPageTabEntity("商品");
        SearchPageTabEntity tab2 = new SearchPageTabEntity("详情");
        SearchPageTabEntity tab3 = new SearchPageTabEntity("须知");
        SearchPageTabEntity tab4 = new SearchPageTabEntity("推荐");
        tabs.add(tab1);
        tabs.add(tab2);
        tabs.add(tab3);
        tabs.add(tab4);
        this.tabs.setTabData(tabs);

        // Scrolls to the top of the page for tab 0; for other tabs it scrolls to the anchor top
        // plus diffHight, reading the index from the widget's current tab. isScroll is cleared
        // first so the scroll events this causes do not move the tab selection. For example, a
        // details anchor at top 1200 with diffHight 936 gives a target of 2136.
        this.tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                isScroll = false;
                int currentItemId = GoodsDetailActivity.this.tabs.getCurrentTab();
                int top = anchorList.get(currentItemId).getTop();
                int dd = top + diffHight;
                scrollView.fling(0);
                if (position == 0) {
                    scrollView.smoothScrollTo(0, 0);
                } else {
                    scrollView.smoothScrollTo(0, dd);//带平滑效果
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    RelativeLayout rlyShopInfo;
    RecyclerView rclvDetectPhoneMode;

    /**
     * Makes the banner square at full screen width and derives scrollHeight from it. For example,
     * a 1080px screen gives a 1080 by 1080 banner, and scrollHeight is 1080 minus dp2px(48).
     */
    private void setBannerHeight() {
        headerHeight = PixelUtils.getScreenWidth(mContext);
        scrollHeight = headerHeight - PixelUtils.dp2px(48);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(headerHeight, headerHeight);
        rlytAd.setLayoutParams(params);
    }

    /**
     * Updates the tab widget only when the section index changes, which avoids calling
     * setCurrentTab() on every scroll pixel.
     */
    private void setScrollPos(int pos) {
        if (lastPos != pos) {
            tabs.setCurrentTab(pos);
        }
        lastPos = pos;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int i, int scrollY, int i2, int oldScrollY) {
        if (isScroll) {
            for (int j = 3; j >= 0; j--) {
                if (scrollY > anchorList.get(j).getTop() + diffHight) {
                    setScrollPos(j);
                    break;
                }
            }
        }

        //滑动控制
        if (scrollY <= 0) {//顶部的时候，全透明
            headLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
            divideLine.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (scrollY > 0 && scrollY <= scrollHeight) {//滑动时候，渐变
            // The alpha grows linearly as scrollY / scrollHeight × 255. For example, scrollHeight
            // 936 and scrollY 468 give 127: the tabs show, since 127 is above 100, and the icons
            // stay white with full-opacity backgrounds, since 127 is not above 150.
            float scale = (float) scrollY / (scrollHeight);
            float alpha = (255 * scale);
            int ialpha = (int) alpha;
            headLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            divideLine.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            ivBack.getBackground().setAlpha(255 - ialpha);
            ivShoppingCart.getBackground().setAlpha(255 - ialpha);
            ivMore.getBackground().setAlpha(255 - ialpha);

            // Tabs appear only once the header is more than about 100/255 opaque, so they do not
            // float over a mostly clear header.
            if (ialpha > 100) {
                tabs.setVisibility(View.VISIBLE);
            } else {
                tabs.setVisibility(View.GONE);
            }

            if (ialpha > 150) {//大于这个值，改为黑色，方便图标显示
                // Above 150 the round icon backgrounds are cleared and the dark icon set is used,
                // so the icons stay visible on the near-white header.
                ivBack.getBackground().setAlpha(0);
                ivShoppingCart.getBackground().setAlpha(0);
                ivMore.getBackground().setAlpha(0);
                ivBack.setImageResource(R.drawable.ic_back_black);
                ivShoppingCart.setImageResource(R.drawable.ic_cart_black);
                ivMore.setImageResource(R.drawable.ic_more_black);
            } else {//额，先修复，因为颜色可能不一样
                ivBack.getBackground().setAlpha(255);
                ivShoppingCart.getBackground().setAlpha(255);
                ivMore.getBackground().setAlpha(255);
                ivBack.setImageResource(R.drawable.ic_back_white);
                ivShoppingCart.setImageResource(R.drawable.ic_cart_white);
                ivMore.setImageResource(R.drawable.ic_more_white);
            }
        } else {//非顶部的时候，直接赋值，不去进行渐变，提升性能
            // Past the fade range, tab visibility and icon images are not touched, so they keep
            // whatever the last in-range event set.
            headLayout.setBackgroundColor(Color.WHITE);
            divideLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.line_color));
        }
    }

    @Override
    public void initData() {
        // The first load, also used by the retry button.
        loadData();
    }

    /**
     * An empty recommendation list is taken to mean nothing has been shown yet, so the loading and
     * retry overlays appear only then and a reload does not cover content already on screen. A
     * result whose recommendation list is empty leaves this true.
     */
    private boolean isFirst() {
        return homeRecmdAdapter.getDatas().size() == 0;
    }

    private void loadData() {
        if (isFirst()) {
            mStateView.showLoading();
        }
        HttpHelper.getApi()
                .getGoodsById(goodsId)
                .compose(RxSchedulers.<GoodsDetailResult>io2Main(this))
                .subscribe(new BaseObserver<GoodsDetailResult>() {
                    @Override
                    public void onSuccess(GoodsDetailResult result) {
                        // Content is shown before showData(), which can still switch back to the
                        // retry view when the result or its goods message is null.
                        mStateView.showContent();
                        showData(result);
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        // On a later reload the failure keeps the current content and shows no
                        // retry overlay.
                        super.onFailure(code, error);
                        if (isFirst()) {
                            mStateView.showRetry();
                        }
                    }
                });
    }


    /**
     * 数据处理
     */
    ImageView ivBack, ivShoppingCart, ivMore;//最上面的图标
    RecyclerView rmdRecyclerView;
    NestedScrollView scrollView;
    LinearLayout headLayout, lySeckill, lyNotSeckill,
            group;
    View divideLine;
    boolean mute = true;//默认静音
    CountDownView countdownView;
    TextView tvSeckillPrice, tvSeckillOldPrice, tvSeckillTag;//秒杀
    TextView tvJoinCart, tvDoTogether, tvIntegralDeal, tvAddDeal;//加入购物车，发起拼单 --参加拼单，积分兑换，去购买
    //价格，原价，名称，销售 ，快递，店铺，主服务
    TextView tvCurPrice, tvOriginalPrice, tvGoodsTitle, tvSaleCount, tvCourierFee, tvShopLocal, tvService;
    //优惠券，礼包，选择规格圖標
    TextView tvGetScore, tvChooseParams, tvGift;
    //立即拼单-坐标-视频图片按钮
    TextView tvPName, tvDetector, tvPos, tvTypeVedio, tvTypePic, tvDetectDetail;

    LinearLayout lyDetail, llytshowDetectDetail, lyBottom, lyCoupons, lyGetCoupons, lyGift,
            lyService, lyParams, lyShop, lyEvaluation, lyNeedToKnow, loadLayout;
    RelativeLayout rlytAd;
    RecyclerView rclvDetectDetail, rclvQA;//检测报告
    ImageView ivShopIcon;
    TextView tvShopName, tvShopLevel, tvGoodsScore, tvServiceScore, tvLogisticsScore,
            tvGoShop, tvContent, tvToKnow;

    //评价控件
    View lineEvaluation;
    TextView tvEvalUserName, tvEvalDesc, tvEvalCount;
    ImageView ivEvalUserAvatar;

    //拼单
    LinearLayout lyTogether;
    TextView tvTogetherTitle;
    RecyclerView rvTogether;

    //选择规格     收藏
    LinearLayout lyChoosePacks, lyCollection;
    ImageView ivCollection;

    TextView tvStatus;//商品状态

    /**
     * Fills every section from one result, in order. A null result, or one without a goods
     * message, shows the retry view and stops; in the second case the favourite state and
     * recommendations are already applied. A null goodCheck returns before the inspection report
     * and Q&A, so those keep their earlier contents.
     */
    private void showData(GoodsDetailResult result) {
        if (result == null) {
            mStateView.showRetry();
            return;
        }
        goodsDetailResult = result;
        // Saved for the service button, which can be used while the rest of the page is still
        // being filled.
        strUrl = goodsDetailResult.getBaiduService();
        collectioned = result.getFollowed();
        changeCollStatus();

        List<Goods> recommendGoods = result.getRecommendGoods();
        // The new recommendation data goes into the inner adapter, and the change is announced on
        // the wrapper, which is what the list uses.
        homeRecmdAdapter.setDatas(recommendGoods);
        wrapper.notifyDataSetChanged();


        GoodsDetail goodsMsg = result.getGoodMsg();
        if (goodsMsg == null) {
            mStateView.showRetry();
            return;
        }

        // The current price string is kept in trans because the group-purchase button reuses it on
        // its first line.
        String trans = "¥ " + Utils.fmtDprice(goodsMsg.getGoods_price());
        tvCurPrice.setText(Utils.setTextViewSomeSize(mContext, trans, "¥", 15));
        tvOriginalPrice.setText("原价:" + "¥ " + Utils.fmtDprice(goodsMsg.getOriginal_price()));
        // The strike-through flag is OR-ed onto the existing paint flags, so other flags on the
        // text view stay set.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        //显示标签
        String[] split = Utils.null2Empty(goodsMsg.getV_label()).split(",");
        for (int i = 0; i < split.length; i++) {
            if (i < 3) {
                if (!TextUtils.isEmpty(split[i])) {
                    listShowfeature.get(i).setVisibility(View.VISIBLE);
                    listShowfeature.get(i).setText(Utils.null2Empty(split[i]));
                } else {
                    listShowfeature.get(i).setVisibility(View.INVISIBLE);
                }
            }
        }


        GoodsSeckillInfo goodsSeckillInfo = result.getIsQuickBuy();
        // A flash-sale result swaps the normal price block for the sale block. The old price shown
        // there is the goods' original price, and the countdown starts from the remaining time in
        // the result.
        if (goodsSeckillInfo != null) {
            lyNotSeckill.setVisibility(View.GONE);
            lySeckill.setVisibility(View.VISIBLE);

            String trans1 = "¥ " + Utils.fmtDprice(goodsSeckillInfo.getPrice());
            tvSeckillPrice.setText(Utils.setTextViewSomeSize(mContext, trans1, "¥", 14));
            tvSeckillOldPrice.getPaint().setFlags(tvSeckillOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String trans2 = "¥ " + Utils.fmtDprice(goodsMsg.getOriginal_price());
            tvSeckillOldPrice.setText(trans2);

            countdownView.setTime(goodsSeckillInfo.getRemainingTime());
            // The countdown keeps running until onDestroy() stops it.
            countdownView.startCountDown();
            tvSeckillTag.setVisibility(View.VISIBLE);
        } else {
            lySeckill.setVisibility(View.GONE);
            lyNotSeckill.setVisibility(View.VISIBLE);
            tvSeckillTag.setVisibility(View.GONE);
        }

        //1-普通商品，2-礼包,3-拼单，4积分兑换
        int iType = goodsMsg.getI_type();
        //3-拼单---------------------------------------------------------
        if (iType == 3) {
            // A group purchase hides the cart and buy buttons and shows a start-group button whose
            // first line is the price. The open-group list appears only when the result has at
            // least one group.
            tvDoTogether.setVisibility(View.VISIBLE);
            tvJoinCart.setVisibility(View.GONE);
            tvAddDeal.setVisibility(View.GONE);

            tvDoTogether.setText(trans + "\n发起拼单");
            if (result.getGroup() != null && result.getGroup().size() > 0) {
                lyTogether.setVisibility(View.VISIBLE);
                tvTogetherTitle.setText(result.getGroupCount() + "人在拼团，可直接参与");
                //显示团列表
                togetherGroupAdapter = new TogetherGroupAdapter(mContext, result.getGroup());
                togetherGroupAdapter.setOnShowGroupDetailListener(new OnShowGroupDetailListener() {
                    @Override
                    public void showGroupDetail(int groupId) {
                        // Tapping a group row opens the join dialog for that group id.
                        showJoinDialog(groupId);
                    }
                });
                rvTogether.setLayoutManager(new LinearLayoutManager(mContext));
                rvTogether.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, R.color.line_color, true));
                rvTogether.setAdapter(togetherGroupAdapter);

            } else {
                lyTogether.setVisibility(View.GONE);
            }
        } else {
            lyTogether.setVisibility(View.GONE);
        }
        //4积分兑换--------------------------------------------------------
        if (iType == 4) {
            // Points exchange hides the other purchase buttons and shows the required points on
            // the exchange button.
            int iScore = goodsMsg.getI_score();
            tvIntegralDeal.setVisibility(View.VISIBLE);
            tvDoTogether.setVisibility(View.GONE);
            tvJoinCart.setVisibility(View.GONE);
            tvAddDeal.setVisibility(View.GONE);
            tvIntegralDeal.setText(iScore + "积分\n立即兑换");
        }

        tvGoodsTitle.setText(goodsMsg.getGoods_name());
        tvSaleCount.setText("月销： " + goodsMsg.getGoods_salenum() + "");
        tvCourierFee.setText("快递: " + goodsMsg.getGoods_transfee());
        tvShopLocal.setText(goodsMsg.getFrom_address());
        List<GoodsCoupon> coupons = result.getCoupon();
        // At most two coupon tags are added, because the loop breaks after index 1. For example,
        // three coupons give two tags.
        if (coupons != null && coupons.size() > 0) {
            lyGetCoupons.setVisibility(View.VISIBLE);
            int size = coupons.size();
            for (int i = 0; i < size; i++) {
                TextView t = new TextView(this);
                t.setText(coupons.get(i).getCouponname());
                t.setBackgroundResource(R.drawable.bg_mj_tag);
                t.setTextSize(10);
                t.setTextColor(ContextCompat.getColor(mContext, R.color.color_price));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 0, 10, 0);
                t.setLayoutParams(params);
                lyCoupons.addView(t);
                if (i == 1) {
                    break;
                }
            }
        } else {
            lyGetCoupons.setVisibility(View.VISIBLE);

        }
        // The points earned by buying come from the result as a whole, not from the goods message.
        tvGetScore.setText("购买可得" + result.getScore() + "积分");

        GoodsEvaluate eval = result.getEvaluate();
        // The latest review block and its divider show only when the result has a review, and they
        // hide together otherwise.
        if (eval != null) {
            lyEvaluation.setVisibility(View.VISIBLE);
            lineEvaluation.setVisibility(View.VISIBLE);
            tvEvalUserName.setText(eval.getNickname());
            ImageLoader.getInstance().load(eval.getPhoto_tx())
                    .error(R.drawable.ic_home_menu_default)
                    .crossFade()
                    .circle()
                    .into(ivEvalUserAvatar);
            tvEvalDesc.setText(eval.getEvaluate_info());
            tvEvalCount.setText("宝贝评价(" + result.getCommentNum() + ")");
        } else {
            lyEvaluation.setVisibility(View.GONE);
            lineEvaluation.setVisibility(View.GONE);
        }

        //处理礼品
        dealGift(result);
        //处理服务
        dealService(result);

        //店铺信息
        ShopDetail store = result.getStore();
        if (store != null) {
            // The store logo falls back to a default image on error; the level text is cleared.
            ImageLoader.getInstance().load(store.getStore_logo()).error(R.drawable.ic_home_menu_default).crossFade().centerInside().into(ivShopIcon);
            tvShopName.setText(store.getStore_name());
            tvShopLevel.setText("");
            // Each score is passed twice: once inside the full label, and once alone as the part
            // to color with the price color.
            tvGoodsScore.setText(Utils.setTextViewHasColor(mContext, "宝贝描述 " + store.getStore_describe(), "" + store.getStore_describe(), R.color.color_price));
            tvServiceScore.setText(Utils.setTextViewHasColor(mContext, "产品服务 " + store.getStore_service(), "" + store.getStore_service(), R.color.color_price));
            tvLogisticsScore.setText(Utils.setTextViewHasColor(mContext, "物流服务 " + store.getStore_logistics(), "" + store.getStore_logistics(), R.color.color_price));

        } else {
            // Without store data the store block is hidden.
            rlyShopInfo.setVisibility(View.GONE);
        }

        final List<String> photoList = goodsMsg.getPhotoList();
        String goodsvideo = goodsMsg.getGoodsvideo();
        Log.w("GoodsDetail", "视频地址" + goodsvideo);
        //图片集合，第一张要么是图片，要么是视频
        bannerList.clear();
        // The video goes first, so page 0 is the video whenever the goods has one.
        if (!TextUtils.isEmpty(goodsvideo)) {
            bannerList.add(goodsvideo);
        }
        if (photoList != null) {
            for (String b : photoList) {
                bannerList.add(b);
            }
        }

        if (bannerList != null) {
            // A new adapter is set on every load, so the pages are rebuilt from the refreshed
            // bannerList, and page 0 is selected before the listener is attached.
            banner.setAdapter(new loadVideoAndImageAdapter());
            banner.setCurrentItem(0);
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Positions are taken modulo the list size because the adapter reports
                    // Integer.MAX_VALUE pages. With three items, position 4 maps to index 1 and
                    // shows "2/3"; a ".mp4" source highlights the video button.
                    if (bannerList.get(position % bannerList.size()).contains(".mp4")) {
                        setTypeVedio(true);
                    } else {
                        setTypeVedio(false);
                    }
                    setPos(String.format("%s/%s", String.valueOf(position % bannerList.size() + 1), String.valueOf(bannerList.size())));
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }


        GoodsNeedToKnow needToknow = result.getNeedToknow();
        if (needToknow != null) {
            lyNeedToKnow.setVisibility(View.VISIBLE);
            // bind(this) ties the rendering to this activity, and onDestroy() releases it with
            // RichText.clear(this).
            RichText.from(needToknow.getMemo())
                    .bind(this)
                    .showBorder(false)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .into(tvToKnow);
        } else {
            lyNeedToKnow.setVisibility(View.GONE);
        }

        //详情
        RichText.from(goodsMsg.getGoods_details())
                .bind(this)
                .showBorder(false)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .into(tvContent);

        // The status tag shows whenever the goods status is anything other than 1.
        tvStatus.setVisibility(goodsMsg.getGoods_status() == 1 ? View.GONE : View.VISIBLE);

        //检测问题-----------------------------------
        GoodCheck goodCheck = result.getGoodCheck();
        if (goodCheck == null) {
            return;
        }
        // Fills the inspection summary, phone models and report tree, in that order.
        setDetectView(goodCheck.getPhoneDescribe(), goodCheck.getPhoneModel(), goodCheck.getPhoneItem());

        // The Q&A list is built only when an inspection report is present, because of the early
        // return above.
        dealAQ(result.problem);
    }

    /**
     * Joins the service names with " · " and removes the last separator by its three-character
     * length. For example, "A" and "B" give "A · B". A null or empty service list leaves the text
     * unchanged.
     */
    private void dealService(GoodsDetailResult result) {
        if (result != null && !Utils.isEmpty(result.getService())) {
            List<GoodsService> services = result.getService();
            StringBuilder sb = new StringBuilder();
            for (GoodsService service : services) {
                sb.append(service.getDic_id_name());
                sb.append(" · ");
            }
            if (sb.length() > 0) {
                sb.delete(sb.length() - " · ".length(), sb.length());
            }
            tvService.setText(sb.toString());
        }
    }

    /**
     * Rebuilds the static list and then gives it to the adapter; the adapter must already exist
     * from initListQA().
     */
    private void dealAQ(List<ProblemBean> problem) {
        getListQA(problem);
        //展示
        mAdapterQA.replaceData(listQA);
    }

    /**
     * Clears before filling so a reload does not add entries twice. Each problem gets exactly one
     * child that holds its answer, which makes a two-level expandable row. Null or empty input
     * points the static field at a new empty list.
     */
    private void getListQA(List<ProblemBean> newList) {
        listQA.clear();
        if (newList == null || newList.size() == 0) {
            listQA = new ArrayList<>();
            return;
        }
        for (ProblemBean firstLevelBean : newList) {
            ProblemBeanTwo secondLevelBean = new ProblemBeanTwo();
            secondLevelBean.problemanw = firstLevelBean.problemanw;
            firstLevelBean.addSubItem(secondLevelBean);
            listQA.add(firstLevelBean);
        }
    }

    /**
     * The gift row shows only when the result has a non-empty gift list, with the gift names
     * joined into one line.
     */
    private void dealGift(GoodsDetailResult result) {
        if (result != null && !Utils.isEmpty(result.gift)) {
            lyGift.setVisibility(View.VISIBLE);
            tvGift.setText(getGiftText(result.gift));
        } else {
            lyGift.setVisibility(View.GONE);
        }
    }

    /**
     * Joins gift names with the one-character "·" and removes the trailing one with deleteCharAt.
     * For example, "A" and "B" give "A·B". dealGift() never calls it with an empty list.
     */
    private String getGiftText(List<GiftBean> gift) {
        StringBuilder sb = new StringBuilder();
        for (GiftBean g : gift) {
            sb.append(g.v_giftname);
            sb.append("·");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }


    //处理数据源
    private void getList(List<PhoneItem> listItem) {
        listDetectDetail.clear();
        if (listItem == null || listItem.size() == 0) {
            listDetectDetail = new ArrayList<>();
            return;
        }
        for (PhoneItem item : listItem) {
            item.setSubItems(item.two);
            listDetectDetail.add(item);
        }
    }

    /**
     * 设置检测报告-----------------------------------
     */
    TextView tvMemory, tvFeature, tvThree;

    /**
     * Fills the inspector name, product name and summary when a description is present, shows or
     * hides the phone-model grid, then decorates the summary and rebuilds the report tree.
     */
    private void setDetectView(PhoneDescribe phoneDescribe,
                               List<PhoneModel> phoneModels,
                               List<PhoneItem> phoneItems) {
        if (phoneDescribe != null) {
            tvPName.setText(phoneDescribe.goods_name);
            tvDetector.setText(phoneDescribe.v_name);
            tvDetectDetail.setText(phoneDescribe.v_checkproperty);
        }

        if (phoneModels == null || phoneModels.size() == 0) {
            rclvDetectPhoneMode.setVisibility(View.GONE);
        } else {
            rclvDetectPhoneMode.setVisibility(View.VISIBLE);
            detectPhoneModelAdapter.addDatas(phoneModels);
        }


        //前7个字设为透明，作为缩进占位
        SpannableStringBuilder sp = new SpannableStringBuilder("检验报告" + "检验报" + tvDetectDetail.getText());
        // The literal prefix is 4 + 3 = 7 characters and must match the end index 7 here.
        sp.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The body is read back from tvDetectDetail, so the summary must be set above before the
        // transparent prefix is added.
        tvDetectDetail.setText(sp);


        //处理数据源
        getList(phoneItems);
        //刷新
        mAdapterDetectDetail.replaceData(listDetectDetail);

    }

    /**
     * Parses each URL string into a Uri and keeps the order; a null list throws when the loop
     * starts.
     */
    private List<Uri> convert(List<String> list) {
        List<Uri> uris = new ArrayList<>();
        for (String url : list) {
            uris.add(Uri.parse(url));
        }
        return uris;
    }

    @Override
    public void onBackPressed() {
        // While the full-screen image viewer is open, back closes it instead of leaving the
        // screen.
        if (imageWatcherHelper.handleBackPressed()) {
            return;
        }
        super.onBackPressed();

    }


    @Override
    protected void onDestroy() {
        // Releases the rich-text bindings, group timers, the flash-sale countdown and the video
        // player before the base teardown, so none of them keeps running after the screen is gone.
        RichText.clear(this);
        if (togetherGroupAdapter != null) {
            togetherGroupAdapter.cancelAllTimers();
        }
        if (countdownView != null) {
            countdownView.stopCountDown();
            countdownView = null;
        }
        if (demoVideoView != null) {
            demoVideoView.release();
        }
        super.onDestroy();
    }


    /**-------------------------------------------------
     * 以上是静态控件绑定，以下是属性操作
     */
    void goShop() {
        // Opens the seller's store page only after a load that included the goods message.
        if (goodsDetailResult != null && goodsDetailResult.getGoodMsg() != null) {
            ShopDetailActivity.go(mContext, goodsDetailResult.getGoodMsg().getGoods_store_id());
        }
    }

    /**
     * 点击活动
     */
    void onClickActivity() {
        // A missing activity entry and one with an empty code both show the same "no activity yet"
        // toast.
        if (goodsDetailResult != null && goodsDetailResult.replace != null) {
            if (TextUtils.isEmpty(goodsDetailResult.replace.dic_spell)) {
                ToastUtils.show("暂无活动,敬请期待");
            } else {
                ReplaceActivity.go(mContext, goodsDetailResult.replace.dic_spell);
            }
        } else {
            ToastUtils.show("暂无活动,敬请期待");
        }
    }

    /**
     * 去购物车
     */
    void goShopCart() {
        // The cart needs a logged-in user, so a logged-out user goes to login instead.
        if (Utils.isNotLogin(mContext)) {
            LoginActivity.go(mContext, true);
            return;
        }
        ShopCartActivity.go(mContext);
    }

    /**
     * 返回
     */
    void backClick() {
        finish();
    }

    /**
     * Menu view inflated once in initView() and reused for every popup.
     */
    private View popView;

    /**
     * popwindow
     */
    void moreClick() {
        // Opens or closes the menu under the more icon with a vertical offset of 100.
        showPopupWindow(popView, ivMore, 100);
    }

    /**
     * Acts as a toggle: a showing popup is closed, otherwise a new window is built around the view
     * and shown at the anchor.
     */
    public void showPopupWindow(View view, View anchor, int yoff) {
        //如果已经存在并且正在显示就关闭
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            //封装
            popupWindow = SmartPopupWindow.Builder
                    .build(mActivity, view)
                    .createPopupWindow();
            //显示
            popupWindow.showAtAnchorView(anchor, 2, 4, yoff, 0);
        }
    }

    private GoodsDetailShopCouponsFragment couponsFragment;
    /**
     * 优惠券
     */
    void conponsClick() {
        // Needs a loaded store, because the dialog takes the store id and the result's points
        // value.
        if (goodsDetailResult == null || goodsDetailResult.getStore() == null) {
            return;
        }
        couponsFragment = GoodsDetailShopCouponsFragment.newInstance(goodsDetailResult.getStore().getId(), goodsDetailResult.getScore());
        couponsFragment.show(getSupportFragmentManager(), "coupons");
    }

    /**
     * 买后送
     */
    private GoodsDetailShopGiftFragment giftFragment;

    void onClickGift() {
        if (goodsDetailResult == null) {
            return;
        }
        // The gift list is cast to ArrayList for the fragment, so the result's list must be an
        // ArrayList instance; a null list is passed on as null.
        giftFragment = GoodsDetailShopGiftFragment.newInstance((ArrayList<GiftBean>) goodsDetailResult.gift);
        giftFragment.show(getSupportFragmentManager(), "gift");
    }

    /**
     * 去QA列表
     */
    void onClickQAMore() {
        // Does nothing when no Q&A entries were loaded; the Q&A screen gets no arguments here.
        if (Utils.isEmpty(listQA)) {
            return;
        }
        QAActivity.go(mContext);
    }

    /**
     * 花呗分期
     */
    private GoodsDetailShopHuaBeiFragment huabeiFragment;

    void onHuaBei() {
        if (goodsDetailResult == null) {
            return;
        }
        // Opens only after a load, but passes only the goods id.
        huabeiFragment = GoodsDetailShopHuaBeiFragment.newInstance(goodsId);
        huabeiFragment.show(getSupportFragmentManager(), "huabei");
    }

    /**
     * 服务
     */
    private GoodsDetailServiceFragment serviceFragment;

    void serviceClick() {
        if (goodsDetailResult == null) {
            return;
        }
        // Built once, from the service list of the result present at the first tap; later reloads
        // do not change the list it shows.
        if (serviceFragment == null) {
            serviceFragment = GoodsDetailServiceFragment.newInstance(goodsDetailResult.getService());
        }
        serviceFragment.show(getSupportFragmentManager(), "service");
    }

    /**
     * 参数
     */
    private GoodsDetailParamsFragment paramsFragment;

    void paramsClick() {
        // Created once with no arguments and reused for every tap.
        if (paramsFragment == null) {
            paramsFragment = new GoodsDetailParamsFragment();
        }
        paramsFragment.show(getSupportFragmentManager(), "params");
    }

    /**
     * 选一选包邮
     */
    private GoodsDetailChoosePacksFragment packsFragment;

    /**
     * Needs login and a loaded goods message. Unlike showPacksDialog(), it sends no sale type,
     * group id, points or store data.
     */
    void packsClick() {
        if (Utils.isNotLogin(mContext)) {
            LoginActivity.go(mContext, true);
            return;
        }

        if (goodsDetailResult == null) {
            return;
        }

        if (goodsDetailResult.getGoodMsg() == null) {
            return;
        }

        packsFragment = new GoodsDetailChoosePacksFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("selectSku", selectSku);
        bundle.putString("selectSkuValue", selectSkuValue);
        bundle.putInt("selectNumber", selectNumber);
        bundle.putInt("goodsId", goodsId);
        bundle.putInt("transFee", goodsDetailResult.getGoodMsg().getGoods_transfee());

        packsFragment.setArguments(bundle);
        packsFragment.show(getSupportFragmentManager(), "packs");
    }

    /**
     * Opens the spec dialog with the current selection and everything the dialog needs for the
     * sale type. Passing any argument sets "toDeal", so the dialog is meant to go on to ordering;
     * the argument's value is not read.
     */
    private void showPacksDialog(String... from) {
        if (goodsDetailResult == null) {
            return;
        }
        //普通商品，拼单，积分
        GoodsDetail goodsDetail = goodsDetailResult.getGoodMsg();
        if (goodsDetail == null) {
            return;
        }
        packsFragment = new GoodsDetailChoosePacksFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("selectSku", selectSku);
        bundle.putString("selectSkuValue", selectSkuValue);
        bundle.putInt("selectNumber", selectNumber);
        bundle.putInt("goodsId", goodsId);
        bundle.putInt("saleType", goodsDetail.getI_type());
        bundle.putInt("groupId", groupId);
        bundle.putInt("needIntegral", goodsDetail.getI_score());
        bundle.putInt("transFee", goodsDetailResult.getGoodMsg().getGoods_transfee());
        bundle.putParcelable("shopDetail", goodsDetailResult.getStore());
        if (from.length > 0) {
            bundle.putBoolean("toDeal", true);
        }
        packsFragment.setArguments(bundle);
        packsFragment.show(getSupportFragmentManager(), "packs");
    }

    /**
     * 加入购物车
     */
    void joinCart() {
        // Adds straight to the cart when a SKU is already chosen; otherwise it opens the dialog
        // without the "toDeal" flag.
        if (Utils.isNotLogin(mContext)) {
            LoginActivity.go(mContext, true);
            return;
        }
        if (selectSku != null) {
            joinToCart();
        } else {
            showPacksDialog();
        }
    }

    /**
     * 立即购买
     */
    void toDeal() {
        // With a chosen SKU it goes straight to order confirmation with a one-item list and the
        // sale type. Without one it opens the dialog with "toDeal" set.
        if (Utils.isNotLogin(mContext)) {
            LoginActivity.go(mContext, true);
            return;
        }

        if (selectSku != null) {
            if (goodsDetailResult == null) {
                return;
            }

            //普通商品，拼单，积分
            GoodsDetail goodsDetail = goodsDetailResult.getGoodMsg();
            if (goodsDetail == null) {
                return;
            }

            //saleType 1-普通商品，2-礼包,3-拼单,4-积分
            Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
            // buildData() returns an ArrayList, so this cast holds; it reads selectSku, which is
            // non-null in this branch.
            intent.putParcelableArrayListExtra("data", (ArrayList) buildData());
            intent.putExtra("saleType", goodsDetail.getI_type());
            startActivity(intent);
        } else {
            showPacksDialog("toDeal");
        }
    }

    /**
     * 参与拼单
     */
    void togetherClick() {
        // Opens the spec dialog with the current groupId, which is 0 unless a group was chosen
        // earlier.
        if (Utils.isNotLogin(mContext)) {
            LoginActivity.go(mContext, true);
            return;
        }
        //拼单类型
        showPacksDialog();
    }

    /**
     * 积分下单
     */
    void integralClick() {
        // Points exchange also goes through the spec dialog, which receives needIntegral from the
        // goods message.
        if (Utils.isNotLogin(mContext)) {
            LoginActivity.go(mContext, true);
            return;
        }
        showPacksDialog();
    }

    /**
     * Builds one store entry holding one SKU line with the chosen quantity. For example, a chosen
     * SKU and selectNumber 2 give a single line with num 2. The store fields stay unset when the
     * result has no store, and selectSku must be non-null.
     */
    private List<CartInfo> buildData() {
        List<CartInfo> cartInfoList = new ArrayList<>();

        List<CartInfo.SkusBean> skusBeanList = new ArrayList<>();
        CartInfo cartInfo = new CartInfo();
        if (goodsDetailResult.getStore() != null) {
            ShopDetail store = goodsDetailResult.getStore();
            cartInfo.setStore_id(store.getId());
            cartInfo.setStore_name(store.getStore_name());
            cartInfo.setStore_logo(store.getStore_logo());
        }

        CartInfo.SkusBean skusBean = new CartInfo.SkusBean();
        skusBean.setId_skus(selectSku.getId());
        skusBean.setV_name(selectSku.getV_name());
        skusBean.setV_img_url(selectSku.getV_img_url());
        skusBean.setN_price(selectSku.getN_price());
        skusBean.setI_stock(selectSku.getI_stock());
        skusBean.setI_num(selectNumber);//选择的数量
        skusBean.setV_feature_value(selectSku.getV_feature_value());
        skusBeanList.add(skusBean);
        cartInfo.setSkus(skusBeanList);
        cartInfoList.add(cartInfo);
        return cartInfoList;
    }

    /**
     * 去评价
     */
    void toEvaluation() {
        // Opens the full review list for this goods id.
        GoodsEvaluationActivity.go(mContext, goodsId);
    }

    /**
     * 收藏事件
     */
    void collectionClick() {
        // Favouriting needs login; the request itself is chosen from the current flag.
        if (Utils.isNotLogin(mContext)) {
            LoginActivity.go(mContext, true);
            return;
        }
        collectionGoods();
    }

    /**
     * 客服系统
     */
    void toServiceClick() {
        // Opens the service page only after a load with store data, and shows a toast otherwise.
        if (goodsDetailResult != null && goodsDetailResult.getStore() != null) {
            showCallType();
        } else {
            ToUtils.show("暂无店家联系方式");
        }
    }

    /**
     * 拼单列表
     */
    void toMoreTgClick() {
        // The group list dialog needs login and receives only the goods id.
        if (Utils.isNotLogin(mContext)) {
            LoginActivity.go(mContext, true);
            return;
        }
        TogetherGroupListDialogFragment allFragment = new TogetherGroupListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", goodsId);
        allFragment.setArguments(bundle);
        allFragment.show(getSupportFragmentManager(), "allGroup");
    }

    /**----------------------------------
     * 以上是外部点击事件，以下是接口
     */

    /**
     * 加入购物车
     */
    private void joinToCart() {
        // Sends the SKU's own goods id, the SKU id and the chosen quantity. On success it shows a
        // toast and posts RefreshCartEvent so other screens can refresh the cart.
        HttpHelper.getApi().joinToCart(
                selectSku.getId_goods(),//商品ID
                selectSku.getId(),//规格ID
                selectNumber)//商品数量
                .compose(RxSchedulers.<Empty>io2Main(this))
                .subscribe(new ProgressObserver<Empty>(mContext) {
                    @Override
                    public void onSuccess(Empty empty) {
                        ToUtils.showJoinSuccess(mActivity, "加入购物车成功");
                        EventBus.getDefault().post(new RefreshCartEvent());
                    }

                });
    }

    /**
     * 收藏商品
     */
    private void collectionGoods() {
        (collectioned == 1
                ? HttpHelper.getApi().followCancelGoods(goodsId)
                : HttpHelper.getApi().followGoods(goodsId))
                .compose(RxSchedulers.<Empty>io2Main(this))
                .subscribe(new BaseObserver<Empty>() {
                    @Override
                    public void onSuccess(Empty empty) {
                        if (collectioned == 1) {
                            collectioned = 0;
                            ToUtils.show("取消收藏成功");
                        } else {
                            collectioned = 1;
                            ToUtils.show("收藏成功");
                        }
                        changeCollStatus();
                        EventBus.getDefault().post(new RefreshUserEvent());
                        EventBus.getDefault().post(new RefreshMyCollectionGoods());
                    }
                });
    }


    /**-------------------------------
     * 以下是主要功能
     */
    private void showJoinDialog(int groupId) {
        // The join dialog receives only the group id.
        JoinTogetherOrderDialogFragment fragment = new JoinTogetherOrderDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("groupId", groupId);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "joinGroup");
    }

    /**
     * 0 shows the empty star; any other value shows the full star.
     */
    private void changeCollStatus() {
        if (collectioned == 0) {
            ivCollection.setImageResource(R.drawable.ic_gd_star_empty);
        } else {
            ivCollection.setImageResource(R.drawable.ic_gd_star_full);
        }
    }

    /**------------------------------------
     * 以下是事件处理
     */
    @Subscribe
    public void chooseTogetherGroup(ChooseTogetherOrderEvent event) {
        // Stores the chosen group first, so the spec dialog opened next carries that group id.
        groupId = event.getGroupId();
        //拼单类型
        showPacksDialog();
    }

    @Subscribe
    public void onChoosePacksEvent(ChoosePacksEvent event) {
        // Saves the dialog's selection, which later joinCart() and toDeal() calls use directly,
        // and shows the chosen spec text.
        selectSku = event.getGoodsSkus();
        selectSkuValue = event.getSkuValue();
        selectNumber = event.getNumber();
        tvChooseParams.setText("选择" + selectSkuValue);//显示参数
    }

    @Subscribe
    public void showGroupDetail(ShowGroupDetailEvent event) {
        // Saves the group id and opens its join dialog.
        groupId = event.getGroupId();
        showJoinDialog(groupId);
    }

    @Subscribe
    public void clearChooseSkus(ClearChooseSkus skus) {
        // Resets the selection to its starting state, so the next purchase action opens the spec
        // dialog again.
        selectSku = null;
        selectSkuValue = "";
        selectNumber = 1;
        tvChooseParams.setText("请选择");
    }


    /**
     * Banner adapter that pages endlessly over bannerList: the count is Integer.MAX_VALUE whenever
     * the list is non-empty, and 0 when it is empty, which shows no pages.
     */
    private class loadVideoAndImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return bannerList == null || bannerList.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            String url = bannerList.get(position % bannerList.size());
            // Page 0 sets the button highlight itself, because the page listener is attached after
            // setCurrentItem(0) in showData().
            if (position == 0) {
                if (url.contains(".mp4")) {
                    setTypeVedio(true);
                } else {
                    setTypeVedio(false);
                }
            }

            if (!url.contains(".mp4")) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // Images load with the application context and are scaled to fit inside the square
                // banner.
                Glide.with(getApplicationContext()).load(url).into(imageView);
                container.addView(imageView);
                //上面是图片，下面是视频
                return imageView;
            }

            // The player is built, given its cover image, prepared and started only once. Every
            // later video page gets the same view instance.
            if (!isLoad) {
                demoVideoView = new DemoQSVideoView(mContext);
                Glide.with(getApplicationContext()).load(bannerList.get(position % bannerList.size()))
                        .into(demoVideoView.getCoverImageView());
                demoVideoView.release();
                demoVideoView.setUp(url, "");
                demoVideoView.setMute(mute);
                // mode moves to the next ratio index and wraps to 0 past 5, so the first video
                // uses index 1.
                demoVideoView.setAspectRatio(++mode > 5 ? (mode = 0) : mode);
                demoVideoView.play();
                isLoad = true;
            }
            // The single video view may still sit in another page's container, so it is detached
            // first; adding a view that already has a parent throws.
            if (demoVideoView.getParent() != null) {
                ((ViewGroup) demoVideoView.getParent()).removeView(demoVideoView);
            }
            container.addView(demoVideoView);
            return demoVideoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page is keyed by the view that instantiateItem() returned, so the view and the
            // key are the same object.
            return view == o;
        }
    }

}
