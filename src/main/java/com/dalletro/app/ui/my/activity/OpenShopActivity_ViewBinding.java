/*
 * Binds OpenShopActivity's five view fields and wires three click targets: the agreement link to
 * goWeb, the submit button to sub and a second agreement view to showWCoin. Clickable views are
 * kept in private fields so unbind can remove their listeners after clearing the activity's
 * fields.
 */
package com.dalletro.app.ui.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class OpenShopActivity_ViewBinding implements Unbinder {
    private OpenShopActivity target;

    private View tvGoAgreementView;
    private View btnSubmitView;
    private View tvAgreementView;

    public OpenShopActivity_ViewBinding(OpenShopActivity target) {
        // The decor view makes the whole window the search root.
        this(target, target.getWindow().getDecorView());
    }

    public OpenShopActivity_ViewBinding(final OpenShopActivity target, View source) {
        this.target = target;

        View view;
        target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // Views that are both a field and a click target are found once as plain views and then
        // cast to the field's class, so one lookup serves both uses.
        view = Utils.findRequiredView(source, R.id.tv_go_agreement, "field 'tvGoAgreement' and method 'goWeb'");
        target.tvGoAgreement = Utils.castView(view, R.id.tv_go_agreement, "field 'tvGoAgreement'", TextView.class);
        tvGoAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goWeb();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'sub'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // A second tap arriving before the next frame is ignored, so a quick double tap sends one
        // validation request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sub();
            }
        });
        target.ckAgreement = Utils.findRequiredViewAsType(source, R.id.ck_agreement, "field 'ckAgreement'", CheckBox.class);
        // tv_agreement has no field in the activity; only its click handler and the view stored
        // for unbinding exist.
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'showWCoin'");
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showWCoin();
            }
        });
    }

    @Override
    public void unbind() {
        OpenShopActivity target = this.target;
        // A repeated unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ztoolbar = null;
        target.etCode = null;
        target.tvGoAgreement = null;
        target.btnSubmit = null;
        target.ckAgreement = null;

        tvGoAgreementView.setOnClickListener(null);
        tvGoAgreementView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
    }
}
