/*
 * Builds the activity page: a toolbar, an auto-cycling banner and two swipeable tabs, each backed
 * by its own paged list fragment. initView does all of the setup from fixed data and turns off the
 * gestures of the outer refresh layout. The banner's automatic cycling follows the fragment
 * lifecycle: onResume starts it and onPause stops it.
 */
package com.dalletro.app.ui.nearby.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dalletro.app.R;
import com.dalletro.app.adapter.NearbyActivityFragmentAdapter;
import com.dalletro.app.base.BaseFragment;
import com.dalletro.app.model.Banner;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.AutoBannerView;
import com.dalletro.app.view.ZToolbar;
import com.dalletro.app.view.flycoTabLayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NearbyActFragment extends BaseFragment {


    /**
     * Set by NearbyActFragment_ViewBinding; initView uses all five, and onPause and onResume also
     * use the banner.
     */
    SmartRefreshLayout refreshLayout;
    ZToolbar ztoolbar;
    AutoBannerView autoBanner;
    SlidingTabLayout tabType;
    ViewPager viewPager;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_nearbygo_activity;
    }

    @Override
    protected void initView() {
        //设置导航栏---------------------------------------------------------------------------------------
        ztoolbar.showLeftBackButton();
        ztoolbar.setColor(R.color.white);
        ztoolbar.showTitle("活动", R.color.black);
        ztoolbar.showRightImageButton(R.drawable.ic_launcher, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ztoolbar.showRight2ImageButton(R.drawable.ic_launcher, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //下拉刷新
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh and load-more are both off here; paging is left to the list fragments
        // inside the tabs.
        refreshLayout.setEnableRefresh(false);

        List<Banner> advertsBeans = new ArrayList<>();
        // One Banner instance is added three times, so the carousel shows three slides of the same
        // picture.
        Banner bean = new Banner();
        bean.setAdv_picture("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542690914958&di=6b11fbc34cdc25b7c32776b40a1b9a41&imgtype=0&src=http%3A%2F%2Fpic.90sjimg.com%2Fback_pic%2Fqk%2Fback_origin_pic%2F00%2F03%2F10%2F865d85ba89d775cf8579fff62ef8ae26.jpg");
        advertsBeans.add(bean);
        advertsBeans.add(bean);
        advertsBeans.add(bean);
        showBanner(advertsBeans);

        // Titles are matched to fragments by index: the first title goes with the day-sale list
        // and the second with the next-sale list.
        final String[] mTitles = {
                "今日特卖", "下期预告"
        };

        List<Fragment> fragments = new ArrayList<>();
        Fragment actDaySaleListFragment = NearbyActDaySaleListFragment.newInstance();
        fragments.add(actDaySaleListFragment);

        Fragment actSaleNextListFragment = NearbyActSaleNextListFragment.newInstance();
        fragments.add(actSaleNextListFragment);

        // The child fragment manager is used because the tab pages are nested inside this
        // fragment.
        NearbyActivityFragmentAdapter mAdapter = new NearbyActivityFragmentAdapter(getChildFragmentManager(), fragments, mTitles);
        viewPager.setAdapter(mAdapter);
        tabType.setViewPager(viewPager);
    }


    /////////////////////////////////////////////////////////////////////////////
    ////轮播图
    private void showBanner(final List<Banner> result) {
        //商品轮播
        autoBanner.setImageResources(result, new AutoBannerView.AutoBannerViewListener<Banner>() {
            @Override
            public void onImageClick(int i, View view) {

            }

            @Override
            public void displayImage(Banner bean, ImageView imageView) {
                // The banner calls this for each slide; the picture address of that slide is
                // loaded into the given ImageView.
                ImageLoader.getInstance().load(bean.getAdv_picture()).into(imageView);
            }
        });
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Stops automatic cycling while the fragment is paused; onResume restarts it, so the two
        // calls stay paired.
        autoBanner.stop();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        autoBanner.start();
    }

}
