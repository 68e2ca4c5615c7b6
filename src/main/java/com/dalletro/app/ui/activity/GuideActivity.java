/*
 * Shows a swipeable intro: one page per drawable in imgs plus a final page with a start button,
 * and a row of dots marking the current page. initView builds the page views and the dots
 * together, so the dot array and the page list both have imgs.length + 1 entries; the pager
 * adapter and page listener then index into them by the same position. Leaving by the start button
 * or the back key goes through goMain, which opens the main screen, stores a flag under the guide
 * key and closes this activity.
 */
package com.dalletro.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.utils.Const;
import com.dalletro.app.utils.SPUtils;
import com.dalletro.app.utils.Utils;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

    /**
     * Container for the page dots; it is emptied and refilled in initView.
     */
    LinearLayout lyIndicator;
    private ViewPager mPager;
    /**
     * Page views in pager order: the image pages first, then the start page, so its size is
     * imgs.length + 1.
     */
    private ArrayList<View> views;
    /**
     * One dot per page, indexed by the same position the pager reports.
     */
    private ImageView[] images;
    /**
     * Each drawable becomes one image page; with two entries the pager has three pages and three
     * dots.
     */
    private int[] imgs = new int[]{
            R.drawable.guide1,
            R.drawable.guide2
    };
    private LayoutInflater inflater;

    public static void go(Context mContext) {
        Intent intent = new Intent(mContext, GuideActivity.class);
        // NEW_TASK lets a context that is not an activity start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);

    }

    @Override
    public void operStatusBar() {
        Utils.setImageStatus(this);
    }

    @Override
    protected void initView() {
        lyIndicator= findViewById(R.id.ly_indicator);
        inflater = LayoutInflater.from(mContext);
        views = new ArrayList<View>();
        for (int i = 0; i < imgs.length; i++) {
            // Each image page is a fresh copy of the same layout; FIT_XY stretches the picture to
            // fill it whatever its aspect ratio.
            LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.splash_imageview, null);
            ImageView iv = linearLayout.findViewById(R.id.iv);
            iv.setImageResource(imgs[i]);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            views.add(linearLayout);
        }

        // The start page always comes last; its button is the normal way out of the guide.
        View last = LayoutInflater.from(mContext).inflate(R.layout.guide_last, null);
        View go = last.findViewById(R.id.start_btn);
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goMain();
            }
        });
        views.add(last);

        //指引页面数量
        images = new ImageView[imgs.length + 1];
        lyIndicator.removeAllViews();
        for (int i = 0; i < images.length; i++) {
            ImageView image = new ImageView(mContext);
            // Sizes and margins here are raw pixels: a 30 x 30 dot with a 10 px left margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, 30);//new一个布局参数，作用是准备一个大小
            params.leftMargin = 10;
            image.setLayoutParams(params);//将布局参数应用到视图中
            image.setPadding(10, 0, 10, 0);
            if (i == 0) {
                image.setBackgroundResource(R.drawable.red_point_press);
            } else {
                image.setBackgroundResource(R.drawable.red_point_normal);
            }
            images[i] = image;
            lyIndicator.addView(image);
        }

        // Sets the same first-page highlight again, leaving dot 0 marked and the rest plain.
        for (int i = 0; i < images.length; i++) {
            if (i == 0) {
                images[i].setBackgroundResource(R.drawable.red_point_press);
            } else {
                images[i].setBackgroundResource(R.drawable.red_point_normal);
            }
        }
        mPager = findViewById(R.id.pager);
        GuideAdapter adapter = new GuideAdapter(views);
        mPager.setAdapter(adapter);
        // Registered after the adapter so dot updates follow page changes from here on.
        mPager.addOnPageChangeListener(new MyPageChangeListener());
    }

    private void goMain() {
        // Opens the main screen as a normal launch rather than one following registration.
        MainActivity.go(this, false);
        // Stores true under the guide key before finishing.
        SPUtils.put(mContext, Const.getGuideKey(this), true);
        // Applies a fade to the switch between this screen and the main one.
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key also leaves through goMain, so it opens the main screen and stores the flag
        // just like the start button.
        super.onBackPressed();
        goMain();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_guide_pager;
    }

    /**
     * Serves the prebuilt page views; the view itself is the key for each page.
     */
    class GuideAdapter extends PagerAdapter {

        private ArrayList<View> views;

        public GuideAdapter(ArrayList<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            // Reports zero pages when no list was given, so the pager shows nothing instead of
            // failing.
            if (views != null) {
                return views.size();
            }
            return 0;
        }

        @Override
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager) arg0).addView(views.get(arg1), 0);
            return views.get(arg1);
        }

        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(views.get(arg1));

        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }


    /**
     * Keeps the dot row in step with the visible page.
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // Highlights the dot at position and resets every other dot; it relies on images
            // having one entry per page, or an index goes out of range.
            for (int i = 0; i < imgs.length + 1; i++) {
                images[position].setBackgroundResource(R.drawable.red_point_press);
                if (position != i) {
                    images[i].setBackgroundResource(R.drawable.red_point_normal);
                }
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }
}
