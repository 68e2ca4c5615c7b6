/*
 * Hosts a tabbed order list. A static go call puts a starting tab index and an optional sale type
 * into the Intent, and init reads both back. showData then builds a ViewPager adapter from one of
 * two title arrays, chosen by the sale type. It attaches the tab strip to the pager and jumps to
 * the requested tab, so the tab index is read against whichever title array was picked.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dalletro.app.R;
import com.dalletro.app.adapter.MyOrderFragmentAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.view.ZToolbar;
import com.dalletro.app.view.flycoTabLayout.SlidingTabLayout;

public class MyOrderActivity extends BaseActivity {
    ZToolbar ztoolbar;
    SlidingTabLayout tabs;
    ViewPager viewPager;
    /**
     * Index of the tab to open; ViewPager clamps it into the adapter's page range, so a too-large
     * value selects the last page.
     */
    private int position;
    private int saleType;
    /**
     * Sale types 1 and 4 use these five titles, and type 3 uses the six below. The same position
     * can therefore land on a different title: position 2 picks the third entry of whichever list
     * is used, and the two lists differ there.
     */
    private String[] mTitles = {"全部", "待付款", "待发货", "待收货", "待评价"};
    private String[] togetherTitles = {"全部", "待付款", "待成团", "待发货", "待收货", "待评价"};

    /**
     * Leaves saleType out of the Intent, so init reads the default 0, which showData later turns
     * into 1.
     */
    public static void go(Context context, int position) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    public static void go(Context context, int position, int saleType) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("saleType", saleType);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        position = getIntent().getIntExtra("position", 0);
        saleType = getIntent().getIntExtra("saleType", 0);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_order_tabs;
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        // A saleType of 4 sets no title here; 0 means no saleType extra and is treated as 1.
        if (saleType == 1 || saleType == 0) {
            ztoolbar.showTitle("我的订单");
        } else if (saleType == 3) {
            ztoolbar.showTitle("拼购订单");
        }
    }

    @Override
    public void initData() {
        showData();
    }

    private void showData() {
        // This overwrites the field itself, so every later read sees 1 rather than 0.
        if (saleType == 0) saleType = 1;
        if (saleType == 1 || saleType == 4) {
            MyOrderFragmentAdapter adapter = new MyOrderFragmentAdapter(getSupportFragmentManager(), mTitles, saleType);
            viewPager.setAdapter(adapter);
            // A limit equal to the page count keeps every page alive once created, so switching
            // tabs does not rebuild them.
            viewPager.setOffscreenPageLimit(mTitles.length);
        } else if (saleType == 3) {
            MyOrderFragmentAdapter adapter = new MyOrderFragmentAdapter(getSupportFragmentManager(), togetherTitles, saleType);
            viewPager.setAdapter(adapter);
            viewPager.setOffscreenPageLimit(togetherTitles.length);
        }
        tabs.setViewPager(viewPager);
        // Runs after the pager has its adapter; before that the pager has no pages to select.
        viewPager.setCurrentItem(position);
    }
}
