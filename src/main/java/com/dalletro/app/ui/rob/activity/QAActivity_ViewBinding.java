/*
 * Binds QAActivity's toolbar, refresh layout and RecyclerView fields to views looked up by id in a
 * source view, and clears those fields again in unbind. Each lookup uses Butterknife's
 * findRequiredViewAsType, which throws if the id is missing or the view has another type. The
 * binding is single-use: after unbind, a second unbind throws.
 */
package com.dalletro.app.ui.rob.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QAActivity_ViewBinding implements Unbinder {
    private QAActivity target;

    /**
     * Uses the window's decor view as the source, so ids are searched across the whole activity
     * hierarchy.
     */
    public QAActivity_ViewBinding(QAActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QAActivity_ViewBinding(QAActivity target, View source) {
        this.target = target;

        target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rclvQA = Utils.findRequiredViewAsType(source, R.id.rclv_QA, "field 'rclvQA'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QAActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing the fields is what makes a repeated unbind call fail
        // fast.
        this.target = null;

        target.ztoolbar = null;
        target.refreshLayout = null;
        target.rclvQA = null;
    }
}
