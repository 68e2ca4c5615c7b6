/*
 * Builds the shop screen: a toolbar whose right button opens region selection, an auto-scrolling
 * banner of three entries, and a tabbed ViewPager whose pages come from NearbyShopFragmentAdapter
 * with seven titles. initView configures everything once, and showBanner hands the list to the
 * banner with a loader that draws each entry's picture. Banner scrolling follows the fragment's
 * visibility: it stops in onPause and starts in onResume.
 */
package com.dalletro.app.ui.nearby.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dalletro.app.R;
import com.dalletro.app.adapter.NearbyShopFragmentAdapter;
import com.dalletro.app.base.BaseFragment;
import com.dalletro.app.model.Banner;
import com.dalletro.app.ui.nearby.activity.NearbyGoSelectRegionActivity;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.AutoBannerView;
import com.dalletro.app.view.ZToolbar;
import com.dalletro.app.view.flycoTabLayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 店铺
 */
public class NearbyShopFragment extends BaseFragment {


    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.autoBanner)
    AutoBannerView autoBanner;
    @BindView(R.id.tab_type)
    SlidingTabLayout tabType;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void initView() {

        ztoolbar.showLeftBackButton();
        ztoolbar.setColor(R.color.white);
        // Tapping the first right button opens the region selection screen.
        ztoolbar.showRightImageButton(R.drawable.ic_launcher, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NearbyGoSelectRegionActivity.go(mContext);
            }
        });
        ztoolbar.showRight2ImageButton(R.drawable.ic_launcher, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ztoolbar.showLeftCloseButton(null);
        ztoolbar.showImgTitle(R.drawable.ic_location, "万达广场哈哈哈哈哈哈哈");

        // Only load-more is switched off here; pulling down to refresh is left as the layout
        // configures it.
        refreshLayout.setEnableLoadMore(false);

        List<Banner> bannerList = new ArrayList<>();
        Banner banner = new Banner();
        banner.setAdv_picture("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542690914958&di=6b11fbc34cdc25b7c32776b40a1b9a41&imgtype=0&src=http%3A%2F%2Fpic.90sjimg.com%2Fback_pic%2Fqk%2Fback_origin_pic%2F00%2F03%2F10%2F865d85ba89d775cf8579fff62ef8ae26.jpg");
        // One Banner object is added three times, so the banner shows three identical slides.
        bannerList.add(banner);
        bannerList.add(banner);
        bannerList.add(banner);
        showBanner(bannerList);

        String[] titles = {"热门", "服装鞋帽", "药店", "保健品店", "母婴用品", "药药药", "药药药"};
        // The child fragment manager makes the page fragments belong to this fragment, so they
        // follow its lifecycle.
        NearbyShopFragmentAdapter adapter = new NearbyShopFragmentAdapter(getChildFragmentManager(), 1, titles);
        viewPager.setAdapter(adapter);
        // Tabs are attached only after the pager has its adapter, so they are built against the
        // seven pages.
        tabType.setViewPager(viewPager);
    }

    private void showBanner(List<Banner> bannerList) {
        autoBanner.setImageResources(bannerList, new AutoBannerView.AutoBannerViewListener<Banner>() {
            @Override
            public void displayImage(Banner banners, ImageView imageView) {
                ImageLoader.getInstance().load(banners.getAdv_picture()).into(imageView);
            }

            @Override
            public void onImageClick(int index, View view) {

            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_nearbygo_nearby_shop;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Scrolling stops whenever the fragment leaves the foreground.
        autoBanner.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolling restarts on every resume, including the first one after initView.
        autoBanner.start();
    }
}
