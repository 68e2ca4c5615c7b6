/*
 * Shows one shop: a header with logo, name and follower count, a follow toggle, and four tabbed
 * pages of its goods. init reads the shop id, initView sets up the loading/retry state view and an
 * overflow popup, and initData fetches the shop and hands it to showData, which builds the tabs
 * and fills the header. The follow state lives in collectioned; collectionShop sends the matching
 * follow or unfollow request and changeCollStatus redraws the label. The customer service URL
 * comes from the same response and is passed on to ServiceActivity.
 */
package com.dalletro.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.dalletro.app.R;
import com.dalletro.app.adapter.BaseFragmentAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.RefreshMyCollectionShops;
import com.dalletro.app.event.RefreshUserEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.BaseResponse;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Empty;
import com.dalletro.app.model.ShopDetail;
import com.dalletro.app.model.ShopDetailResult;
import com.dalletro.app.ui.fragment.HomeRecommendFragment;
import com.dalletro.app.ui.fragment.ShopDetailHomeFragment;
import com.dalletro.app.ui.my.activity.FeedBackActivity;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.flycoTabLayout.SlidingTabLayout;
import com.dalletro.app.view.smartPopup.SmartPopupWindow;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺
 */
public class ShopDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_shop_icon)
    ImageView ivShopIcon;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_collection_count)
    TextView tvCollectionCount;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.tv_unread_msg)
    TextView tvUnreadMsg;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_unread_cart)
    TextView tvUnreadCart;
    @BindView(R.id.rly_more)
    FrameLayout rlyMore;
    //弹窗
    private View popView;
    /**
     * Serves the overflow menu together with popView, which is inflated once in initView with the
     * share entry hidden; a new window wraps it each time it is shown.
     */
    private SmartPopupWindow popupWindow;

    private ShopDetail shopDetail;
    private int shopId;
    /**
     * 0 means not followed and 1 followed; set from the shop data and flipped after each
     * successful request.
     */
    private int collectioned;//是否关注
    /**
     * Null until the shop data loads; if service is opened before that, ServiceActivity falls back
     * to its fixed URL.
     */
    private String strUrl;

    public static void go(Context context, int shopId) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void operStatusBar() {
        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_333333));
    }

    @Override
    public void init() {
        // A missing extra gives shop id 0, which is still sent to the server.
        shopId = getIntent().getIntExtra("shopId", 0);
    }

    @Override
    protected void initView() {
        mStateView = StateView.inject(this, true);
        // Retry simply reruns initData, which shows the loading state again.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
        popView = LayoutInflater.from(mContext).inflate(R.layout.dialog_goods_detail_right_top, null, false);
        popView.findViewById(R.id.tv_pop_share).setVisibility(View.GONE);
        initPopClick();
    }

    private void initPopClick() {
        popView.findViewById(R.id.tv_pop_home).setOnClickListener(this);
        popView.findViewById(R.id.tv_pop_service).setOnClickListener(this);
        popView.findViewById(R.id.tv_pop_search).setOnClickListener(this);
        popView.findViewById(R.id.tv_pop_feedback).setOnClickListener(this);
        // The share entry gets a listener though it is hidden; onClick has no case for it and does
        // nothing.
        popView.findViewById(R.id.tv_pop_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The popup is closed before acting on any entry, including ones that open a new screen.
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
            case R.id.tv_pop_service:
                showCallType();
                break;
            default:
                break;
        }
    }


    private void showCallType() {
        ServiceActivity.go(mContext, strUrl);
    }

    @Override
    public void initData() {
        // Loading shows first; success switches to content before showData, which may switch to
        // retry again on missing data.
        mStateView.showLoading();
        HttpHelper.getApi().getShopById(shopId)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<ShopDetailResult>() {
                    @Override
                    public void onSuccess(ShopDetailResult shopDetailResult) {
                        mStateView.showContent();
                        showData(shopDetailResult);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mStateView.showRetry();
                    }
                });
    }

    private void showData(ShopDetailResult shopDetailResult) {
        if (shopDetailResult == null) {
            mStateView.showRetry();
            return;
        }
        // The service URL is stored before the null check, so it is kept even if the shop detail
        // is missing.
        shopDetail = shopDetailResult.getStoreDetail();
        strUrl = shopDetailResult.getBaiDuService();
        if (shopDetail == null) {
            mStateView.showRetry();
            return;
        }
        collectioned = shopDetail.getFollowed();
        changeCollStatus();

        // Titles line up by index with the fragments below: the home page gets the whole result,
        // the other three list the shop's goods with sort keys normal, saleDesc and addTimeDesc.
        final String[] mTitles = {"首页", "商品", "热销", "新品"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ShopDetailHomeFragment.newInstance(shopDetailResult));
        fragments.add(HomeRecommendFragment.newInstance(shopDetail.getId(), "normal"));
        fragments.add(HomeRecommendFragment.newInstance(shopDetail.getId(), "saleDesc"));
        fragments.add(HomeRecommendFragment.newInstance(shopDetail.getId(), "addTimeDesc"));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, mTitles);
        viewPager.setAdapter(adapter);
        // A limit of 4 with four pages keeps every tab's fragment alive, so switching tabs does
        // not rebuild the lists.
        viewPager.setOffscreenPageLimit(4);
        // The tab strip is attached after the adapter is set, so the four titles are available to
        // it.
        tab.setViewPager(viewPager);

        ImageLoader.getInstance().load(shopDetail.getStore_logo())
                .centerInside()
                .crossFade()
                .into(ivShopIcon);
        tvShopName.setText(shopDetail.getStore_name());
        // For example, 25 followers shows as "25人关注".
        tvCollectionCount.setText(shopDetail.getStore_attentionnum() + "人关注");
    }

    @OnClick(R.id.iv_back)
    void backC() {
        finish();
    }

    @OnClick(R.id.iv_search)
    void searchC() {
        SearchPageActivity.go(mContext);
    }

    @OnClick(R.id.iv_cart)
    void cartC() {
        ShopCartActivity.go(mContext);
    }

    @OnClick(R.id.rly_more)
    void moreClick() {
        // Anchors the popup to the more button with a vertical offset of 100.
        showPopupWindow(popView, rlyMore, 100);
    }

    /**
     * 显示弹窗
     */
    public void showPopupWindow(View customView, View anchorView, int yOffset) {
        // Works as a toggle: a tap while the popup shows only closes it; otherwise a new popup is
        // built around the same content view and shown.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow = SmartPopupWindow.Builder
                    .build(mActivity, customView)
                    .createPopupWindow();
            // vertical and horizontal position relative to the anchor
            popupWindow.showAtAnchorView(anchorView, 2, 4, yOffset, 0);
        }
    }

    @OnClick(R.id.tv_collection)
    void collectionClick() {
        collectionShop();
    }

    @OnClick(R.id.iv_service)
    void callServiceClick() {
        showCallType();
    }

    private void collectionShop() {
        Observable<BaseResponse<Empty>> ob;
        // Only collectioned == 1 counts as followed here; any other value sends a follow request.
        if (collectioned == 1) {
            ob = HttpHelper.getApi().followCancelShop(shopId);
        } else {
            ob = HttpHelper.getApi().followShop(shopId);
        }
        ob.compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<Empty>() {
                    @Override
                    public void onSuccess(Empty result) {
                        // The state flips only on success, so a request that fails leaves both the
                        // state and the label unchanged.
                        if (collectioned == 1) {
                            collectioned = 0;
                            ToUtils.show("取消关注成功");
                        } else {
                            collectioned = 1;
                            ToUtils.show("关注成功");
                        }
                        changeCollStatus();
                        // RefreshUserEvent reaches SetActivity.refreshUser, which refetches the
                        // profile when the user is logged in.
                        EventBus.getDefault().post(new RefreshUserEvent());
                        EventBus.getDefault().post(new RefreshMyCollectionShops());
                    }
                });
    }

    private void changeCollStatus() {
        // Only 0 shows the follow label; every other value shows the followed label.
        if (collectioned == 0) {
            tvCollection.setText("关注");
        } else {
            tvCollection.setText("已关注");
        }
    }
}
