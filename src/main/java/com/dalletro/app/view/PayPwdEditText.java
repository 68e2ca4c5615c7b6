/*
 * Typed digits go into a transparent EditText whose watcher calls onInput. onInput fills the boxes
 * with dots and picks the finish or not-finish callback by comparing the text length with the box
 * count. initStyle must run first: until then there are no cells, so onInput shows nothing and
 * calls neither listener. Calling it again rebuilds the boxes and re-runs onInput on the current
 * text.
 */
package com.dalletro.app.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付密码输入框：一排格子，每输入一位显示一个圆点，输满回调 onFinish，未满回调 onNotFinish。
 * <p>
 * The digits go into a transparent EditText that lies over the boxes; {@link #initStyle} builds
 * the boxes.
 */
public class PayPwdEditText extends FrameLayout {

    private EditText mEditText;
    private LinearLayout mBoxes;
    /**
     * Empty until initStyle creates one cell per digit.
     */
    private TextView[] mCells = new TextView[0];
    private OnTextFinishListener mFinishListener;
    private OnTextNotFinishListener mNotFinishListener;

    public PayPwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Focus handed to this view goes on to the EditText.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        // Added before the EditText, so the EditText is drawn over the boxes and takes the
        // touches.
        mBoxes = new LinearLayout(context);
        addView(mBoxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEditText = new EditText(context);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and no cursor hide the digits; the dots in the cells are the only
        // visible echo.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        // No long press, so no selection or paste menu.
        mEditText.setLongClickable(false);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onInput(s.toString());
            }
        });
    }

    /**
     * @param bgResId        背景（格子外框）
     * @param pwdLength      密码位数
     * @param splitLineWidth 格子间分隔线宽度，dp
     * @param splitLineColor 分隔线颜色资源
     * @param pwdColor       圆点颜色资源
     * @param pwdSize        圆点大小，sp
     */
    public void initStyle(int bgResId, int pwdLength, float splitLineWidth, int splitLineColor, int pwdColor, int pwdSize) {
        mBoxes.removeAllViews();
        mBoxes.setBackgroundResource(bgResId);
        mCells = new TextView[pwdLength];
        // dp converted to pixels and rounded, but never below 1: 0.3dp at density 1 rounds to 0
        // and becomes 1px.
        int lineWidth = Math.max(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, splitLineWidth,
                getResources().getDisplayMetrics())));
        for (int i = 0; i < pwdLength; i++) {
            // Lines go only between cells, so 6 digits give 5 lines.
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(ContextCompat.getColor(getContext(), splitLineColor));
                mBoxes.addView(line, new LinearLayout.LayoutParams(lineWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(ContextCompat.getColor(getContext(), pwdColor));
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdSize);
            // Zero width with weight 1 shares the space the fixed-width lines leave equally among
            // the cells.
            mBoxes.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mCells[i] = cell;
        }
        // Caps typing at pwdLength digits.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        // Re-renders text already typed and fires the matching listener against the new length.
        onInput(mEditText.getText().toString());
    }

    private void onInput(String pwd) {
        for (int i = 0; i < mCells.length; i++) {
            // The first pwd.length cells get a dot; the rest are blanked.
            mCells[i].setText(i < pwd.length() ? "●" : "");
        }
        if (mCells.length == 0) {
            return;
        }
        // Finish fires only at exactly the box count; every other length, including empty, goes to
        // the not-finish listener.
        if (pwd.length() == mCells.length) {
            if (mFinishListener != null) {
                mFinishListener.onFinish(pwd);
            }
        } else if (mNotFinishListener != null) {
            mNotFinishListener.onNotFinish(pwd);
        }
    }

    /**
     * 获取焦点，开始输入
     */
    public void setFocus() {
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
    }

    /**
     * 清空已输入的密码
     */
    public void clearText() {
        // Goes through the watcher, so onInput runs and reports "" as not finished.
        mEditText.setText("");
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        mFinishListener = listener;
    }

    public void setOnTextNotFinishListener(OnTextNotFinishListener listener) {
        mNotFinishListener = listener;
    }

    public interface OnTextFinishListener {
        void onFinish(String str);
    }

    public interface OnTextNotFinishListener {
        void onNotFinish(String str);
    }
}
