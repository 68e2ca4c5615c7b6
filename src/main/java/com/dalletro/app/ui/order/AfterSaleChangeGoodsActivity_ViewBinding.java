/*
 * Connects an AfterSaleChangeGoodsActivity's layout to its fields and click handlers. The
 * constructor looks up each view under the root, assigns the eleven fields and attaches click
 * listeners to the SKU row, the reason row and the submit button. unbind() nulls the fields,
 * detaches the listeners and may run only once.
 */
package com.dalletro.app.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalletro.app.R;
import com.dalletro.app.view.ZToolbar;

public class AfterSaleChangeGoodsActivity_ViewBinding implements Unbinder {
    private AfterSaleChangeGoodsActivity target;

    /**
     * Views that get click listeners are kept so unbind() can remove those listeners; two of them
     * have no field on the activity.
     */
    private View rlyChangeSkuView;
    private View rlyWhyView;
    private View btnSubmitView;

    public AfterSaleChangeGoodsActivity_ViewBinding(AfterSaleChangeGoodsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public AfterSaleChangeGoodsActivity_ViewBinding(final AfterSaleChangeGoodsActivity target, View source) {
        this.target = target;

        target.ztoolbar = Utils.findRequiredViewAsType(source, R.id.ztoolbar, "field 'ztoolbar'", ZToolbar.class);
        target.ivChildImage = Utils.findRequiredViewAsType(source, R.id.iv_child_image, "field 'ivChildImage'", ImageView.class);
        target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
        target.tvChildParams = Utils.findRequiredViewAsType(source, R.id.tv_child_params, "field 'tvChildParams'", TextView.class);
        target.tvChildPostDate = Utils.findRequiredViewAsType(source, R.id.tv_child_post_date, "field 'tvChildPostDate'", TextView.class);
        target.tvWhy = Utils.findRequiredViewAsType(source, R.id.tv_why, "field 'tvWhy'", TextView.class);
        target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        // This row is both a field and a click target, so it is found once as a plain View, then
        // cast for the field and given the listener.
        View view = Utils.findRequiredView(source, R.id.rly_change_sku, "field 'rlyChangeSku' and method 'showSkus'");
        target.rlyChangeSku = Utils.castView(view, R.id.rly_change_sku, "field 'rlyChangeSku'", RelativeLayout.class);
        rlyChangeSkuView = view;
        // The debouncing listener ignores clicks that follow one another too quickly, so a fast
        // double tap opens the picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSkus();
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.lyChooseAddress = Utils.findRequiredViewAsType(source, R.id.ly_choose_address, "field 'lyChooseAddress'", LinearLayout.class);
        // Only the click is bound here; the activity holds no field for this row.
        view = Utils.findRequiredView(source, R.id.rly_why, "method 'showReason'");
        rlyWhyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showReason();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's submit() validates the inputs before any request is sent.
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        AfterSaleChangeGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind() throw at the check above.
        this.target = null;

        target.ztoolbar = null;
        target.ivChildImage = null;
        target.tvChildName = null;
        target.tvChildParams = null;
        target.tvChildPostDate = null;
        target.tvWhy = null;
        target.tvChange = null;
        target.etRemark = null;
        target.rlyChangeSku = null;
        target.tvAddress = null;
        target.lyChooseAddress = null;

        // Detaching the listeners drops their references to the activity, which they hold through
        // the final target parameter.
        rlyChangeSkuView.setOnClickListener(null);
        rlyChangeSkuView = null;
        rlyWhyView.setOnClickListener(null);
        rlyWhyView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
