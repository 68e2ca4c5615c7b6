/*
 * The clear icon lives in the right compound-drawable slot and shows only while the field has
 * focus and holds text; updateClearIcon re-checks this after every text change and focus change. A
 * tap on the icon's area empties the text, and through the watcher that hides the icon and
 * notifies the optional change listener.
 */
package com.dalletro.app.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dalletro.app.R;

/**
 * 带清除按钮的输入框：有文字且获得焦点时右侧显示清除按钮，点击清空。
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;
    private ClearEditTextChangeListener mChangeListener;

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClearDrawable = ContextCompat.getDrawable(context, R.drawable.view_ic_clear);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size here.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
                if (mChangeListener != null) {
                    mChangeListener.afterTextChanged(s);
                }
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        // The field is still null if onFocusChanged runs during the superclass constructor.
        if (mClearDrawable == null) {
            return;
        }
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Keeps whatever left, top and bottom drawables the field already has.
        setCompoundDrawables(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // A touch on the clear button's column empties the field.
            int start = getWidth() - getTotalPaddingRight();
            // getTotalPaddingRight covers the drawable plus its padding, so the hit zone runs from
            // the icon's left edge to the inner edge of the right padding.
            if (event.getX() >= start && event.getX() <= getWidth() - getPaddingRight()) {
                // Empties the text, which fires afterTextChanged; returning true keeps EditText
                // from also handling the tap.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setClearEditTextChangeListener(ClearEditTextChangeListener listener) {
        mChangeListener = listener;
    }

    /**
     * 文字改变后回调
     */
    public interface ClearEditTextChangeListener {
        void afterTextChanged(Editable editable);
    }
}
