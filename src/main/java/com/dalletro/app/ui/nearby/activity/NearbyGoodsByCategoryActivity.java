/*
 * Opens a screen for one category. go passes the category name as an Intent extra, and init reads
 * it back. initView configures only the toolbar: a back button, the category name in black on a
 * white bar, and two right-hand image buttons with empty click handlers.
 */
package com.dalletro.app.ui.nearby.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.view.ZToolbar;
import com.dalletro.app.view.flycoTabLayout.SlidingTabLayout;

public class NearbyGoodsByCategoryActivity extends BaseActivity {

    SlidingTabLayout tabType;
    ViewPager viewPager;
    ZToolbar ztoolbar;
    private String categoryName;

    public static void go(Context context, String categoryName) {
        Intent intent = new Intent(context, NearbyGoodsByCategoryActivity.class);
        intent.putExtra("categoryName", categoryName);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        // This is null when the activity is started without the "categoryName" extra, as go always
        // supplies it.
        categoryName = getIntent().getStringExtra("categoryName");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_nearbygo_goods_by_category;
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        // The title uses the name read in init, shown in black.
        ztoolbar.showTitle(categoryName, R.color.black);
        ztoolbar.setColor(R.color.white);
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
    }
}
