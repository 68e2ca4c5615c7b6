/*
 * A vertical touch strip that splits its height evenly among the INDEX entries and reports which
 * entry the finger is over. onTouchEvent maps the touch Y to an index and stores it in mChoose. It
 * then updates the optional overlay text and listener, and invalidates. onDraw paints every entry
 * centred in its slot, with the chosen one in colorPrimary. Lifting or cancelling the touch clears
 * the choice and hides the overlay.
 */
package com.dalletro.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalletro.app.R;

/**
 * 城市列表右侧的索引条：定位、热门、A-Z、#。手指按下或滑过时回调所在的索引，并在提示框中显示它。
 */
public class SideIndexBar extends View {

    /**
     * There are 29 entries, and each gets getHeight() / 29 of the height, for drawing and for
     * touch alike.
     */
    private static final String[] INDEX = {"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no entry is held; otherwise it is a valid INDEX position.
     */
    private int mChoose = -1;
    private TextView mOverlay;
    private OnTouchingLetterChangedListener mListener;

    public SideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content is one column wide enough for 定位.
        int width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics()));
        // The width honours the 30dp wish within the parent's limits. The height takes whatever
        // the parent offers.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Kept as a float so the slots do not drift when the height does not divide by 29.
        float itemHeight = (float) getHeight() / INDEX.length;
        for (int i = 0; i < INDEX.length; i++) {
            mPaint.setColor(ContextCompat.getColor(getContext(), i == mChoose ? R.color.colorPrimary : R.color.color_666666));
            // ascent is negative, so subtracting half of (descent + ascent) moves the baseline
            // down to centre the glyphs. Example: ascent -10 and descent 3 give a baseline 3.5px
            // below the slot centre.
            float baseline = itemHeight * i + itemHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(INDEX[i], getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: height 580 and y 45 give 45 / 580 × 29 = 2.25, which truncates to 2, the "A"
        // entry. A finger below the bar gives 29 or more, which the range check ignores.
        int index = (int) (event.getY() / getHeight() * INDEX.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                if (mOverlay != null) {
                    mOverlay.setVisibility(GONE);
                }
                invalidate();
                break;
            default:
                // Fires only when the index changes, so moving within one slot repeats no callback
                // or redraw.
                if (index != mChoose && index >= 0 && index < INDEX.length) {
                    mChoose = index;
                    if (mOverlay != null) {
                        mOverlay.setText(INDEX[index]);
                        mOverlay.setVisibility(VISIBLE);
                    }
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(INDEX[index]);
                    }
                    invalidate();
                }
                break;
        }
        // Claims every event, so the later move and up events keep arriving here after a down.
        return true;
    }

    /**
     * 触摸时显示当前索引的提示框
     */
    public void setTextView(TextView overlay) {
        mOverlay = overlay;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
