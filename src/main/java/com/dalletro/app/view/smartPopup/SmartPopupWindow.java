package com.dalletro.app.view.smartPopup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 依附于某个控件弹出的窗口，点外面或返回键关闭。
 * <p>
 * {@link #showAtAnchorView(View, int, int, int, int)} places it by the anchor: vertically
 * 0 centre, 1 above, 2 below, 3 top edges aligned, 4 bottom edges aligned; horizontally
 * 0 centre, 1 left of it, 2 right of it, 3 left edges aligned, 4 right edges aligned.
 */
public class SmartPopupWindow extends PopupWindow {

    private SmartPopupWindow(View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /**
     * @param verticalPos   竖直位置，见类说明（2 为在下方）
     * @param horizontalPos 水平位置，见类说明（4 为右边对齐）
     * @param x             再向右偏移，px
     * @param y             再向下偏移，px
     */
    public void showAtAnchorView(View anchor, int verticalPos, int horizontalPos, int x, int y) {
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        // Offsets from the anchor's bottom left corner, where showAsDropDown starts.
        int[] ys = {-(anchor.getHeight() + height) / 2, -(anchor.getHeight() + height), 0, -anchor.getHeight(), -height};
        int[] xs = {(anchor.getWidth() - width) / 2, -width, anchor.getWidth(), 0, anchor.getWidth() - width};
        showAsDropDown(anchor, xs[horizontalPos] + x, ys[verticalPos] + y, Gravity.NO_GRAVITY);
    }

    public static class Builder {
        private View contentView;

        private Builder(View contentView) {
            this.contentView = contentView;
        }

        /**
         * @param activity    弹窗所在的界面
         * @param contentView 弹窗内容
         */
        public static Builder build(Activity activity, View contentView) {
            return new Builder(contentView);
        }

        public SmartPopupWindow createPopupWindow() {
            // A content view still held by an earlier window is taken out of it first.
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            return new SmartPopupWindow(contentView);
        }
    }
}
