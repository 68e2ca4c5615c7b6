/*
 * Builds one single-line TextView per news item inside a ViewFlipper, which slides each in from
 * below and the previous one out above every 3000 ms with 500 ms animations. Flipping is started
 * through ViewFlipper, not by this class. Taps report the item's index to an OnItemClickListener,
 * which may be set before or after setView because it is read at tap time.
 */
package com.dalletro.app.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dalletro.app.R;
import com.dalletro.app.model.HomeData;

import java.util.List;

/**
 * 快报：每3秒向上滚出一条标题，点击回调该条的位置。
 */
public class AutoVerticalScrollTextView extends ViewFlipper {

    private OnItemClickListener mOnItemClickListener;

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        // Offsets are fractions of the view's own height: in moves from 1 to 0, from just below
        // into place, and out moves from 0 to -1, to just above.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /**
     * 设置快报列表，每条显示标题
     */
    public void setView(List<HomeData.NewsFlashBean> list) {
        // Old items go first, so a new call replaces the list; null leaves the flipper empty.
        removeAllViews();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            HomeData.NewsFlashBean bean = list.get(i);
            TextView textView = new TextView(getContext());
            // A null entry still takes a slot with empty text, so indexes stay in line with the
            // list.
            textView.setText(bean == null ? "" : bean.getV_title());
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
