/*
 * Draws a solid band under each row of a vertical RecyclerView and reserves the same space beneath
 * that row. getItemOffsets adds the band's height to the row's bottom offset, and onDraw paints
 * the band into that gap for each attached child. Both ask hasDivider, so the reserved space and
 * the painted band always agree.
 */
package com.dalletro.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：每行下方一条给定高度（dp）和颜色的线，用于纵向列表。
 * <p>
 * The height is in dp, so callers' 1 is a hairline, 10 a band between cards. Without
 * showLastDivider the last row has none.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    private final int mDividerHeight;
    private final boolean mShowLastDivider;

    public RecyclerViewDivider(Context context, int dividerHeightDp, int colorRes) {
        this(context, dividerHeightDp, colorRes, false);
    }

    public RecyclerViewDivider(Context context, int dividerHeightDp, int colorRes, boolean showLastDivider) {
        // Converts dp to pixels, rounds, and floors the result at 1, so 0dp or a tiny value still
        // gives a one-pixel line. Example: 1dp at density 3 gives 3px, and 0dp gives 1px.
        mDividerHeight = Math.max(1, Math.round(dividerHeightDp * context.getResources().getDisplayMetrics().density));
        mShowLastDivider = showLastDivider;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed reports NO_POSITION, so it gets no extra space.
        if (hasDivider(parent.getChildAdapterPosition(view), state)) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The band spans the list's width inside its horizontal padding, not the child's own
        // width.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent.getChildAdapterPosition(child), state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The band starts below the child's bottom margin. Adding translationY keeps it
            // attached to rows while they animate.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }

    private boolean hasDivider(int position, RecyclerView.State state) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        // With 5 items, positions 0 to 3 get a band and position 4 does not.
        return mShowLastDivider || position < state.getItemCount() - 1;
    }
}
