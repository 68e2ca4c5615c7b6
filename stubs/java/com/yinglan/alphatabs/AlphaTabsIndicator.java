/*
 * Stand-in for AlphaTabsIndicator (com.yinglan.alphatabs), which no registry serves: written from
 * this app's callers. A LinearLayout whose children (from XML, any views) are the tabs. Tapping a
 * tab, or setTabCurrenItem, makes it current: it alone is selected (View.setSelected, so
 * state_selected drawables and colours show it) and the listener is told, also when it was
 * current already.
 */
package com.yinglan.alphatabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class AlphaTabsIndicator extends LinearLayout {

    private OnTabChangedListner mListener;

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabCurrenItem(position);
                }
            });
        }
    }

    public void setOnTabChangedListner(OnTabChangedListner listener) {
        mListener = listener;
    }

    public void setTabCurrenItem(int tabIndex) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == tabIndex);
        }
        if (mListener != null) {
            mListener.onTabSelected(tabIndex);
        }
    }
}
