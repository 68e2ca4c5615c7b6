/*
 * A horizontally scrolling row of tabs. setTabs rebuilds a LinearLayout of tab cells, each an
 * optional icon stacked above a title, with a click handler that goes through setCurrentTab and
 * the listener. updateTabs recolours the titles and swaps icons for mCurrentTab, and onDraw paints
 * the indicator under the current cell. mTitleViews, mIconViews and mIcons are indexed by tab
 * position, so they must hold one entry per tab.
 */
package com.dalletro.app.view.flycoTabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.flycoTabLayout.listener.CustomTabEntity;
import com.dalletro.app.view.flycoTabLayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签栏：一排标签，当前标签文字为主色并在下方画指示线。标签少时平分宽度，多时可横向滑动。
 * <p>
 * A tap on another tab makes it current and calls onTabSelect; a tap on the current one calls
 * onTabReselect. {@link #setCurrentTab(int)} only moves the selection.
 */
public class CommonTabLayout extends HorizontalScrollView {

    private LinearLayout mTabsContainer;
    private final List<TextView> mTitleViews = new ArrayList<>();
    private final List<ImageView> mIconViews = new ArrayList<>();
    private List<String[]> mIcons;
    private int mCurrentTab;
    private OnTabSelectListener mListener;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Makes the container at least as wide as this view, so the weight-1 cells share the full
        // width when few.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Scroll views skip onDraw by default. Without this the indicator would never be painted.
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A height set in XML is kept; otherwise the bar is 44dp.
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(44));
        }
        mIndicatorHeight = dp(2);
        mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        List<String> titles = new ArrayList<>();
        for (CustomTabEntity entity : tabEntitys) {
            titles.add(entity.getTabTitle());
        }
        // Titles only, so no icon views are built.
        setTabs(titles, null);
    }

    /**
     * Builds one tab per title; with icons ({selected, unselected} urls, one pair a tab) each tab
     * shows its picture above the title.
     */
    protected void setTabs(List<String> titles, List<String[]> icons) {
        // All three lists are reset together so the positions of views and icons line up again.
        mTabsContainer.removeAllViews();
        mTitleViews.clear();
        mIconViews.clear();
        mIcons = icons;
        int padding = dp(12);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            if (icons != null) {
                ImageView icon = new ImageView(getContext());
                icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                tab.addView(icon, new LinearLayout.LayoutParams(dp(20), dp(20)));
                mIconViews.add(icon);
            }
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setSingleLine();
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.addView(title);
            mTitleViews.add(title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != mCurrentTab) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the previous selection when it still fits. Example: it was 5 and there are now 3
        // tabs, so it becomes 2. With no tabs it becomes 0, and onDraw finds no cell.
        mCurrentTab = Math.max(0, Math.min(mCurrentTab, titles.size() - 1));
        // true loads every icon once, including those whose two pictures are the same.
        updateTabs(true);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setCurrentTab(int currentTab) {
        // An out-of-range value is ignored and no callback runs.
        if (currentTab < 0 || currentTab >= mTitleViews.size()) {
            return;
        }
        mCurrentTab = currentTab;
        updateTabs(false);
        final View tab = mTabsContainer.getChildAt(currentTab);
        // Posted so the cell has been laid out before its position is read. It scrolls so the cell
        // sits centred. Example: width 360, cell left 500, cell width 120 gives 500 - (360 - 120)
        // / 2 = 380.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void updateTabs(boolean loadIcons) {
        for (int i = 0; i < mTitleViews.size(); i++) {
            boolean selected = i == mCurrentTab;
            mTitleViews.get(i).setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.colorPrimary : R.color.color_333333));
            if (mIcons != null) {
                // Index 0 is the selected picture and index 1 the unselected one. mIcons needs one
                // pair per title.
                String[] icon = mIcons.get(i);
                // The picture changes only when the selected and unselected ones differ.
                if (loadIcons || !TextUtils.equals(icon[0], icon[1])) {
                    ImageLoader.getInstance().load(selected ? icon[0] : icon[1]).centerCrop().into(mIconViews.get(i));
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null cell, when there are no tabs, skips the indicator. The cell's bounds are
        // container coordinates, so the line moves with the tabs as they scroll.
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab != null) {
            // The 2dp indicator sits flush with this view's bottom edge.
            int bottom = getHeight();
            canvas.drawRect(tab.getLeft(), bottom - mIndicatorHeight, tab.getRight(), bottom, mIndicatorPaint);
        }
    }

    /**
     * Rounds to whole pixels for sizes and padding.
     */
    private int dp(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }
}
