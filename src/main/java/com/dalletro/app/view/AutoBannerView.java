/*
 * A ViewPager filling this FrameLayout pages through a caller-given list, and an
 * AutoBannerViewListener loads each page's image and receives taps. start posts a runnable on this
 * view that advances one page and posts itself again every INTERVAL ms. stop clears mRunning and
 * removes the runnable, while detaching only removes it, so a banner running when detached resumes
 * when attached again.
 */
package com.dalletro.app.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播图：每3秒翻到下一张，最后一张之后回到第一张；图片由调用方加载，点击回调位置。
 */
public class AutoBannerView extends FrameLayout {

    private static final long INTERVAL = 3000;

    private ViewPager mViewPager;
    /**
     * True between start and stop; read on attach to decide whether to resume.
     */
    private boolean mRunning;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps with modulo: with 3 pages, item 2 goes to item 0. With one page or none it
                // skips the turn but still reposts.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public AutoBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置轮播数据，每项一张图
     */
    public <T> void setImageResources(List<T> list, final AutoBannerViewListener<T> listener) {
        // Copied, so later changes to the caller's list do not reach the adapter; null gives an
        // empty banner.
        final List<T> datas = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the page is created, so the callback reports
                        // that page's index.
                        listener.onImageClick(position, v);
                    }
                });
                container.addView(imageView);
                listener.displayImage(datas.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The page object is the ImageView itself, matching isViewFromObject.
                container.removeView((View) object);
            }
        });
    }

    /**
     * 开始自动翻页
     */
    public void start() {
        // Removing any pending post first keeps repeated start calls from running several loops at
        // once.
        stop();
        mRunning = true;
        postDelayed(mNextPage, INTERVAL);
    }

    /**
     * 停止自动翻页
     */
    public void stop() {
        mRunning = false;
        removeCallbacks(mNextPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops posts on a detached view without changing mRunning.
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }

    public interface AutoBannerViewListener<T> {
        void displayImage(T data, ImageView imageView);

        void onImageClick(int position, View imageView);
    }
}
