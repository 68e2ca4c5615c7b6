/*
 * Runs the first step of opening a shop. sub checks that an invitation code is entered and the
 * agreement box is ticked, then asks the server for the parent agency of that code. On a non-null
 * answer it opens OpenShopStep2Activity with that agency. The other click targets open fixed web
 * pages, and a FinishAllOpenShopEvent closes this screen.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.FinishAllOpenShopEvent;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.AgencyInfo;
import com.dalletro.app.ui.activity.WebActivity;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.view.ZToolbar;

import org.greenrobot.eventbus.Subscribe;

/**
 * 开店
 */
public class OpenShopActivity extends BaseActivity {
    ZToolbar ztoolbar;
    EditText etCode;
    TextView tvGoAgreement;
    Button btnSubmit;
    CheckBox ckAgreement;

    public static void go(Context context) {
        Intent in = new Intent(context, OpenShopActivity.class);
        context.startActivity(in);
    }

    @Override
    public void operStatusBar() {
        //状态栏白底黑字
        StateAppBar.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    public boolean useEventBus() {
        // Opting into the event bus is what lets finishEvent receive FinishAllOpenShopEvent.
        return true;
    }

    @Override
    protected void initView() {
        ztoolbar.showTitleBlack("入驻开店");
        ztoolbar.showLeftButtonBlack();
        ztoolbar.setColor(R.color.white);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_open_shop;
    }

    void goWeb() {
        WebActivity.go(mContext, "http://shop.example/invitationCode.html");
    }

    void sub() {
        // The text is not trimmed, so a code made only of spaces passes the empty check and is
        // sent as it is.
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToUtils.show("请填写邀请码");
            etCode.requestFocus();
            return;
        }
        // The code is checked first, so with both inputs missing only the code message is shown.
        if (!ckAgreement.isChecked()) {
            ToUtils.show("请阅读并同意《商户协议》");
            return;
        }
        //邀请码验证
        validateInvite(code);
    }

    private void validateInvite(String code) {
        HttpHelper.getApi().getParentAgency(code)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new ProgressObserver<AgencyInfo>(mContext) {
                    @Override
                    public void onSuccess(AgencyInfo data) {
                        // A null agency leaves the user on this screen with no message from this
                        // method.
                        if (data != null) {
                            OpenShopStep2Activity.go(OpenShopActivity.this.mContext, data);
                        }
                    }
                });
    }

    void showWCoin() {
        WebActivity.go(mContext, "http://www.shop.example/protocol.html");
    }

    @Subscribe
    public void finishEvent(FinishAllOpenShopEvent event) {
        // Each event of this type ends this activity, wherever it was posted from.
        finish();
    }
}
