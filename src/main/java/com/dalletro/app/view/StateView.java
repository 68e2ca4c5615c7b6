package com.dalletro.app.view;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalletro.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面状态：加载中、内容、空数据、加载失败（点击重试）。
 * <p>
 * {@link #inject(Activity, boolean)} lays it over the screen's content, below the title bar when
 * asked to; {@link #inject(View)} lays it over one view: inside a plain FrameLayout,
 * RelativeLayout, CoordinatorLayout or LinearLayout, or else beside the view in the nearest such
 * parent. A second inject over the same view gives back the first state view. It starts hidden
 * (the content shows) and each show call switches the state.
 */
public class StateView extends FrameLayout {

    private View mLoadingView;
    private View mEmptyView;
    private View mRetryView;
    private int mEmptyResource;
    private OnRetryClickListener mRetryClickListener;

    /** Set by inject(activity, true): the states start below the title bar. */
    private boolean mBelowToolbar;
    /** The view injected over. */
    private View mTarget;
    /**
     * A LinearLayout host: while a state shows, its children with a layout weight (the part that
     * fills it, below any tab bar or header) are hidden, or all of them when none has a weight.
     */
    private LinearLayout mHost;
    /** A view this one stands in for in a LinearLayout while a state shows. */
    private View mReplaced;
    private final List<View> mHidden = new ArrayList<>();
    private final List<Integer> mHiddenVisibility = new ArrayList<>();

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        // Drawn and touched above raised siblings such as an AppBarLayout; without a background
        // it casts no shadow.
        ViewCompat.setElevation(this, 16 * getResources().getDisplayMetrics().density);
    }

    /**
     * Over the activity's content (android.R.id.content). With hasActionBar the states start below
     * the screen's ZToolbar (or one action bar height when it has none), so its back button stays
     * usable.
     */
    public static StateView inject(Activity activity, boolean hasActionBar) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        StateView stateView = new StateView(activity);
        stateView.mBelowToolbar = hasActionBar;
        content.addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return stateView;
    }

    /**
     * Over the given view. A view that can't hold another (a RecyclerView, a refresh layout) gets
     * the state view beside it in the nearest plain container above it, in its place.
     */
    public static StateView inject(View view) {
        View target = view;
        ViewGroup container;
        if (isPlain(view)) {
            container = (ViewGroup) view;
        } else {
            while (target.getParent() instanceof ViewGroup && !(target.getParent() instanceof ViewPager)
                    && !isPlain((View) target.getParent())) {
                target = (View) target.getParent();
            }
            if (!(target.getParent() instanceof ViewGroup) || target.getParent() instanceof ViewPager) {
                throw new IllegalStateException("StateView.inject: " + view + " has no FrameLayout, RelativeLayout, CoordinatorLayout or LinearLayout above it");
            }
            container = (ViewGroup) target.getParent();
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof StateView && ((StateView) child).mTarget == view) {
                return (StateView) child;
            }
        }
        StateView stateView = new StateView(view.getContext());
        stateView.mTarget = view;
        if (container == view) {
            if (container instanceof LinearLayout) {
                LinearLayout host = (LinearLayout) container;
                stateView.mHost = host;
                int last = -1;
                for (int i = 0; i < host.getChildCount(); i++) {
                    if (weight(host.getChildAt(i)) > 0) {
                        last = i;
                    }
                }
                if (last >= 0) {
                    // It takes the weighted children's place, the tab bar or header above stays.
                    boolean vertical = host.getOrientation() == LinearLayout.VERTICAL;
                    host.addView(stateView, last + 1, new LinearLayout.LayoutParams(vertical ? LayoutParams.MATCH_PARENT : 0,
                            vertical ? 0 : LayoutParams.MATCH_PARENT, 1));
                    return stateView;
                }
            }
            container.addView(stateView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return stateView;
        }
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        ViewGroup.LayoutParams copy;
        if (container instanceof LinearLayout) {
            copy = new LinearLayout.LayoutParams((LinearLayout.LayoutParams) lp);
            stateView.mReplaced = target;
        } else if (container instanceof RelativeLayout) {
            copy = new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) lp);
        } else if (container instanceof CoordinatorLayout) {
            copy = new CoordinatorLayout.LayoutParams((CoordinatorLayout.LayoutParams) lp);
        } else {
            copy = new LayoutParams((LayoutParams) lp);
        }
        container.addView(stateView, container.indexOfChild(target) + 1, copy);
        return stateView;
    }

    private static float weight(View view) {
        return ((LinearLayout.LayoutParams) view.getLayoutParams()).weight;
    }

    /** The framework's own containers, which take one more child without harm (not scroll views). */
    private static boolean isPlain(View view) {
        Class<?> c = view.getClass();
        return c == FrameLayout.class || c == RelativeLayout.class || c == LinearLayout.class
                || c == CoordinatorLayout.class;
    }

    public void showLoading() {
        if (mLoadingView == null) {
            ProgressBar progressBar = new ProgressBar(getContext());
            mLoadingView = wrap(progressBar);
        }
        showView(mLoadingView);
    }

    public void showEmpty() {
        showView(getmEmptyView());
    }

    public void showRetry() {
        if (mRetryView == null) {
            mRetryView = wrap(text("加载失败，点击重试"));
            mRetryView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRetryClickListener != null) {
                        mRetryClickListener.onRetryClick();
                    }
                }
            });
        }
        showView(mRetryView);
    }

    public void showContent() {
        setVisibility(GONE);
        for (int i = 0; i < mHidden.size(); i++) {
            mHidden.get(i).setVisibility(mHiddenVisibility.get(i));
        }
        mHidden.clear();
        mHiddenVisibility.clear();
    }

    /** The layout shown by showEmpty instead of the plain 暂无数据 text. */
    public void setEmptyResource(int emptyResource) {
        mEmptyResource = emptyResource;
        if (mEmptyView != null) {
            removeView(mEmptyView);
            mEmptyView = null;
        }
    }

    /** The empty view, created on first use (showEmpty creates it too). */
    public View getmEmptyView() {
        if (mEmptyView == null) {
            if (mEmptyResource != 0) {
                mEmptyView = LayoutInflater.from(getContext()).inflate(mEmptyResource, this, false);
                if (mEmptyView.getBackground() == null) {
                    mEmptyView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                }
                mEmptyView.setClickable(true);
                addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            } else {
                mEmptyView = wrap(text("暂无数据"));
            }
        }
        return mEmptyView;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        mRetryClickListener = listener;
    }

    private void showView(View view) {
        if (getVisibility() != VISIBLE) {
            hideCovered();
            setVisibility(VISIBLE);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == view ? VISIBLE : GONE);
        }
    }

    /** In a LinearLayout nothing can lie under this view, so what it covers is hidden instead. */
    private void hideCovered() {
        if (mHost != null) {
            boolean weighted = weight(this) > 0;
            for (int i = 0; i < mHost.getChildCount(); i++) {
                View child = mHost.getChildAt(i);
                if (child != this && (!weighted || weight(child) > 0)) {
                    hide(child);
                }
            }
        } else if (mReplaced != null) {
            hide(mReplaced);
        }
    }

    private void hide(View view) {
        mHidden.add(view);
        mHiddenVisibility.add(view.getVisibility());
        view.setVisibility(GONE);
    }

    private TextView text(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_979898));
        return textView;
    }

    /** A white page with the view in its centre; it takes the touches meant for what it covers. */
    private View wrap(View view) {
        FrameLayout page = new FrameLayout(getContext());
        page.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        page.setClickable(true);
        page.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!mBelowToolbar) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        // The states start where the title bar ends; the bar is laid out before this view.
        int offset = toolbarBottom();
        int width = right - left;
        int height = Math.max(0, bottom - top - offset);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                child.layout(0, offset, width, offset + height);
            }
        }
    }

    private int toolbarBottom() {
        ZToolbar toolbar = findToolbar((View) getParent());
        if (toolbar != null && toolbar.isShown()) {
            int[] bar = new int[2];
            int[] self = new int[2];
            toolbar.getLocationInWindow(bar);
            getLocationInWindow(self);
            return Math.max(0, bar[1] + toolbar.getHeight() - self[1]);
        }
        TypedValue value = new TypedValue();
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
        }
        return 0;
    }

    private ZToolbar findToolbar(View view) {
        if (view instanceof ZToolbar) {
            return (ZToolbar) view;
        }
        if (view instanceof ViewGroup && view != this) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ZToolbar toolbar = findToolbar(group.getChildAt(i));
                if (toolbar != null) {
                    return toolbar;
                }
            }
        }
        return null;
    }

    public interface OnRetryClickListener {
        void onRetryClick();
    }
}
