/*
 * Payment settings screen holding the UserInfo passed by go. One row opens SetPayPwdActivity in
 * mode 0 or 1 depending on getIsPayPwd, and the other opens UpdatePayPwdActivity with 1. The
 * screen closes itself whenever a CloseSetPayEvent is delivered, which relies on useEventBus
 * returning true.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.CloseSetPayEvent;
import com.dalletro.app.model.UserInfo;
import com.dalletro.app.view.ZToolbar;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;

/**
 * 支付设置
 */
public class SetPayActivity extends BaseActivity {

    public static void go(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, SetPayActivity.class);
        intent.putExtra("userInfo", userInfo);
        context.startActivity(intent);
    }

    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;

    private UserInfo userInfo;

    @Override
    public void init() {
        super.init();
        // setPay reads userInfo, so the extra must be present before a row is tapped.
        userInfo = getIntent().getParcelableExtra("userInfo");
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("支付设置");
        ztoolbar.showLeftBackButton();
    }

    @OnClick(R.id.rly_set_pay)
    void setPay() {
        // Example: getIsPayPwd() of 0 passes 0; any other value, such as 1 or 2, passes 1.
        if (userInfo.getIsPayPwd() == 0) {
            SetPayPwdActivity.go(mContext, 0);
        } else {
            SetPayPwdActivity.go(mContext, 1);
        }
    }

    @OnClick(R.id.rly_forget_pay)
    void getPay() {
        UpdatePayPwdActivity.go(mContext, 1);
    }

    /**
     * Finishes this screen whenever a CloseSetPayEvent is delivered to it.
     */
    @Subscribe
    public void closeEvent(CloseSetPayEvent event) {
        finish();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_pay;
    }
}
