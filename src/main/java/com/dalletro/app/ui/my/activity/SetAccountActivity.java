/*
 * Account security screen that shows the bound phone number from the UserInfo passed by go. It
 * links to the password change, password reset and phone rebinding screens. init reads the parcel
 * extra and initView dereferences it, so init must run first.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.model.UserInfo;
import com.dalletro.app.ui.entry.RegisterActivity;
import com.dalletro.app.view.ZToolbar;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 账号管理
 */
public class SetAccountActivity extends BaseActivity {

    public static void go(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, SetAccountActivity.class);
        intent.putExtra("userInfo", userInfo);
        context.startActivity(intent);
    }

    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    private UserInfo userInfo;

    @Override
    public void init() {
        super.init();
        // The key "userInfo" must match the extra name used in go.
        userInfo = getIntent().getParcelableExtra("userInfo");
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("账号安全");
        ztoolbar.showLeftBackButton();
        // If the intent carried no userInfo extra, getParcelableExtra returns null and this line
        // throws.
        tvPhone.setText(userInfo.getTelephone());
    }

    /**
     * Each row only starts another screen; this activity is not finished and stays underneath.
     */
    @OnClick(R.id.rly_update_pwd)
    void upPwd() {
        ModifyLoginPwdActivity.go(mContext);
    }

    @OnClick(R.id.rly_forget_pwd)
    void forgetPwd() {
        // TYPE_FORGET_PWD is passed to RegisterActivity; this screen does not interpret it.
        RegisterActivity.go(mContext, RegisterActivity.TYPE_FORGET_PWD);
    }

    @OnClick(R.id.rly_update_phone)
    void upPhone() {
        ModifyBindPhoneActivity.go(mContext);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_account;
    }

}
