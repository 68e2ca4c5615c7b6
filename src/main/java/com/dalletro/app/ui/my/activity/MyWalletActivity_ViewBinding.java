/*
 * Binds MyWalletActivity's seven view fields and wires eight clickable layout views to its
 * navigation methods. Each clickable view is kept in a private field so unbind can detach its
 * listener. The binding holds the activity until unbind, which clears the activity's fields,
 * removes every click listener and drops the stored views; it can be called only once.
 */
package com.dalletro.app.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class MyWalletActivity_ViewBinding implements Unbinder {
    private MyWalletActivity target;

    /**
     * These views are not exposed on the activity; they are stored only so unbind can remove their
     * listeners.
     */
    private View rlyTopUp;
    private View rlyBill;
    private View lyCoupons;
    private View lyIntegral;
    private View lyAll;
    private View lyCan;
    private View lyApply;
    private View lyComission;

    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        // Searches the activity's whole window content, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can call into it.
     */
    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;

        // A missing id or wrong view class throws at bind time, naming the field in the message.
        target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvCouponsCount = Utils.findRequiredViewAsType(source, R.id.tv_coupons_count, "field 'tvCouponsCount'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvAllWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_all_withdraw, "field 'tvAllWithdraw'", TextView.class);
        target.tvRegisterWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_register_withdraw, "field 'tvRegisterWithdraw'", TextView.class);
        target.tvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'tvCanWithdraw'", TextView.class);
        // One local is reused for every clickable view; each is saved to its own field before the
        // local is reassigned.
        View view;
        // Only the view's presence is required here, not its class, since nothing but a listener
        // is attached.
        view = Utils.findRequiredView(source, R.id.rly_top_up, "method 'toTopUp'");
        rlyTopUp = view;
        // The debouncing listener ignores a further click that arrives before the next frame, so a
        // quick double tap opens one screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toTopUp();
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_bill, "method 'toBill'");
        rlyBill = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBill();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_coupons, "method 'toCoupons'");
        lyCoupons = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toCoupons();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_integral, "method 'toMyIntegral'");
        lyIntegral = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMyIntegral();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_all, "method 'toAll'");
        lyAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAll();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_can, "method 'toCan'");
        lyCan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toCan();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_apply, "method 'toApply'");
        lyApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toApply();
            }
        });
        // Like ly_all, this row ends up opening MyCommissionFeeActivity with the same argument 0.
        view = Utils.findRequiredView(source, R.id.ly_comission, "method 'toComission'");
        lyComission = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toComission();
            }
        });
    }

    @Override
    public void unbind() {
        MyWalletActivity target = this.target;
        // target is nulled before anything else, so a repeated unbind fails here instead of
        // working on cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ztoolbar = null;
        target.tvBalance = null;
        target.tvCouponsCount = null;
        target.tvIntegral = null;
        target.tvAllWithdraw = null;
        target.tvRegisterWithdraw = null;
        target.tvCanWithdraw = null;

        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        rlyTopUp.setOnClickListener(null);
        rlyTopUp = null;
        rlyBill.setOnClickListener(null);
        rlyBill = null;
        lyCoupons.setOnClickListener(null);
        lyCoupons = null;
        lyIntegral.setOnClickListener(null);
        lyIntegral = null;
        lyAll.setOnClickListener(null);
        lyAll = null;
        lyCan.setOnClickListener(null);
        lyCan = null;
        lyApply.setOnClickListener(null);
        lyApply = null;
        lyComission.setOnClickListener(null);
        lyComission = null;
    }
}
