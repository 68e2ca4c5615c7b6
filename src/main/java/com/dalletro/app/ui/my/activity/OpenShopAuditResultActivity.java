/*
 * Shows the outcome of a shop application from the ShopStatus that go() passes under the "bean"
 * extra. For a closed or rejected shop it also shows the reason and a button to apply again. init
 * reads the extra into shopStatus, and initView fills the name, shop name, status and reason views
 * from it; those view fields are set by OpenShopAuditResultActivity_ViewBinding. The screen is
 * registered on the EventBus, so a FinishAllOpenShopEvent closes it together with the other
 * shop-opening screens.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.FinishAllOpenShopEvent;
import com.dalletro.app.model.ShopStatus;
import com.dalletro.app.view.ZToolbar;

import org.greenrobot.eventbus.Subscribe;

public class OpenShopAuditResultActivity extends BaseActivity {

    ZToolbar ztoolbar;
    Button btnSubmit;
    TextView tvShopName;
    TextView tvName;
    TextView tvStatus;
    TextView tvCause;

    private ShopStatus shopStatus;

    /**
     * The extra key "bean" has to match the key that init reads back with getParcelableExtra.
     */
    public static void go(Context mContext, ShopStatus shopStatus){
        Intent intent = new Intent(mContext, OpenShopAuditResultActivity.class);
        intent.putExtra("bean", shopStatus);
        mContext.startActivity(intent);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_open_shop_audit_result;
    }

    @Override
    public void operStatusBar() {
        StateAppBar.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    public void init() {
        super.init();
        shopStatus = getIntent().getParcelableExtra("bean");
    }

    @Override
    protected void initView() {
        ztoolbar.showTitleBlack("入驻开店");
        ztoolbar.showLeftButtonBlack();
        ztoolbar.setColor(R.color.white);
        // If the extra was missing, shopStatus is null and the name, status and reason views are
        // left as the layout defines them.
        if(shopStatus != null){
            tvName.setText(shopStatus.getNickName() + "（昵称）");
            tvShopName.setText(shopStatus.getStore_name() + "（店铺名称）");
            int store_status = shopStatus.getStore_status();
            // Statuses 1 and 2 show "正常" and status 4 shows "审核中". In these cases the reason and
            // the re-apply button are hidden, because there is nothing to act on.
            if(store_status == 1 || store_status == 2){
                tvStatus.setText("正常");
                tvCause.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
            } else if(store_status == 4){
                tvStatus.setText("审核中");
                tvCause.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
            }else {
                if(store_status == 3){
                    tvStatus.setText("强制关闭");
                }else if(store_status == 5){
                    tvStatus.setText("拒绝申请");
                }
                tvCause.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                tvCause.setText(shopStatus.getCause());
            }
        }
    }

    /**
     * Runs when btn_submit is clicked, through the listener in the binding class, and restarts the
     * application by opening OpenShopActivity.
     */
    void sub(){
        OpenShopActivity.go(mContext);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Posted to close every screen of the shop-opening flow at once. Delivery depends on
     * useEventBus returning true.
     */
    @Subscribe
    public void finishEvent(FinishAllOpenShopEvent event){
        finish();
    }
}
