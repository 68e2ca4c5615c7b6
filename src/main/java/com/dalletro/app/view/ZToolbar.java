/*
 * A title bar that inflates its own child views and exposes show methods that fill them in and
 * reveal them. The left button runs a given listener, or else finishes the hosting Activity, found
 * by unwrapping the context. On the right, showing the image button hides the text button and vice
 * versa, and a second image button can sit beside them. Each title call resets the icon and click
 * handling, so it replaces whatever an earlier call set.
 */
package com.dalletro.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalletro.app.R;

/**
 * 标题栏：左侧返回/关闭，中间标题，右侧图片或文字按钮。
 * <p>
 * The bar is 48dp high and colorPrimary unless the layout or {@link #setColor(int)} says
 * otherwise; the plain title and back button are white, the *Black ones dark for a white bar.
 */
public class ZToolbar extends RelativeLayout {

    private ImageButton ibtnLeft;
    private TextView tvTitle;
    private ImageButton ibtnRight;
    private ImageButton ibtnRight2;
    private TextView tvRight;

    public ZToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this bar, and the lookups
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.view_ztoolbar, this, true);
        ibtnLeft = findViewById(R.id.view_toolbar_left);
        tvTitle = findViewById(R.id.view_toolbar_title);
        ibtnRight = findViewById(R.id.view_toolbar_right);
        ibtnRight2 = findViewById(R.id.view_toolbar_right2);
        tvRight = findViewById(R.id.view_toolbar_right_text);
        // At this point only a background from XML attributes can exist, so colorPrimary applies
        // only when the layout set none.
        if (getBackground() == null) {
            setColor(R.color.colorPrimary);
        }
    }

    /**
     * 背景色
     */
    public void setColor(int colorRes) {
        // Takes a color resource id, not a color value.
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void showTitle(String title) {
        showTitle(title, R.color.white);
    }

    public void showTitle(String title, int colorRes) {
        tvTitle.setText(title);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        // Removes any icon that an earlier showImgTitle left.
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvTitle.setOnClickListener(null);
        // setOnClickListener turns clickable back on even for a null listener, so clickability has
        // to be switched off after it.
        tvTitle.setClickable(false);
        tvTitle.setVisibility(VISIBLE);
    }

    public void showTitleBlack(String title) {
        showTitle(title, R.color.color_333333);
    }

    /**
     * 带图标的标题，如定位地址
     */
    public void showImgTitle(int iconRes, String title) {
        showImgTitle(iconRes, title, null);
    }

    public void showImgTitle(int iconRes, String title, OnClickListener listener) {
        // Goes through showTitle first, so the title turns white and loses any old listener before
        // the icon is added.
        showTitle(title);
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        // A null listener leaves the title unclickable, as showTitle left it.
        if (listener != null) {
            tvTitle.setOnClickListener(listener);
        }
    }

    /**
     * 白色返回按钮，关闭当前界面
     */
    public void showLeftBackButton() {
        showLeft(R.drawable.ic_back_white, "返回", null);
    }

    /**
     * 黑色返回按钮，关闭当前界面
     */
    public void showLeftButtonBlack() {
        showLeft(R.drawable.ic_back_black, "返回", null);
    }

    /**
     * 关闭按钮；listener为空时关闭当前界面
     */
    public void showLeftCloseButton(OnClickListener listener) {
        showLeft(R.drawable.view_ic_close, "关闭", listener);
    }

    private void showLeft(int iconRes, String description, final OnClickListener listener) {
        ibtnLeft.setImageResource(iconRes);
        ibtnLeft.setContentDescription(description);
        ibtnLeft.setVisibility(VISIBLE);
        // Each call installs a fresh listener. For both back buttons the listener is null, so a
        // tap finishes the activity.
        ibtnLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                    return;
                }
                // If no Activity is found, the tap does nothing.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * 右侧图片按钮（最右）
     */
    public void showRightImageButton(int iconRes, OnClickListener listener) {
        // Hides the text button, since it and this image button are shown one at a time.
        tvRight.setVisibility(GONE);
        ibtnRight.setImageResource(iconRes);
        ibtnRight.setOnClickListener(listener);
        ibtnRight.setVisibility(VISIBLE);
    }

    /**
     * 右侧第二个图片按钮，在最右按钮的左边
     */
    public void showRight2ImageButton(int iconRes, OnClickListener listener) {
        ibtnRight2.setImageResource(iconRes);
        ibtnRight2.setOnClickListener(listener);
        ibtnRight2.setVisibility(VISIBLE);
    }

    /**
     * 右侧文字按钮
     */
    public void showRightTextButton(String text, int colorRes, OnClickListener listener) {
        // The reverse of showRightImageButton: the image button is hidden while text is shown.
        ibtnRight.setVisibility(GONE);
        tvRight.setText(text);
        tvRight.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        tvRight.setOnClickListener(listener);
        // Needed because setOnClickListener(null) would leave the text clickable.
        tvRight.setClickable(listener != null);
        tvRight.setVisibility(VISIBLE);
    }

    public void showRightTextButtonBlack(String text, OnClickListener listener) {
        showRightTextButton(text, R.color.color_333333, listener);
    }

    private Activity getActivity() {
        Context context = getContext();
        // A view's context may be a wrapper around the Activity, so the loop walks the base
        // contexts until it meets one. It returns null once it reaches a context that is not a
        // wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
