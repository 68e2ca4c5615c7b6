/*
 * Collects an Alipay account and name for a withdrawal whose amount and pay password were passed
 * in through go. toNext checks the account first and then the name, stopping at the first empty
 * one with a prompt and focus on that field. Otherwise it calls applyWithdraw. On success it posts
 * WithDrawSuccessEvent on the default EventBus for any subscribers and closes the screen.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.WithDrawSuccessEvent;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Empty;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.view.ZToolbar;

import org.greenrobot.eventbus.EventBus;

public class BindAlipayActivityActivity extends BaseActivity {

    ZToolbar ztoolbar;
    TextView tvFee;
    EditText etAccount;
    EditText etName;
    Button btnSubmit;

    private double fee;
    private String payPwd;

    /**
     * fee is only displayed on this screen; the request itself carries account, name and payPwd.
     */
    public static void go(Context context, double fee, String payPwd) {
        Intent intent = new Intent(context, BindAlipayActivityActivity.class);
        intent.putExtra("fee", fee);
        intent.putExtra("payPwd", payPwd);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        // Missing extras leave fee at 0 and payPwd null.
        fee = getIntent().getDoubleExtra("fee", 0);
        payPwd = getIntent().getStringExtra("payPwd");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_alipay;
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("绑定支付宝");
        ztoolbar.showLeftBackButton();

        tvFee.setText("提现金额 " + fee + " 元");
    }

    void toNext() {
        String name = etName.getText()
                .toString();
        String account = etAccount.getText()
                .toString();

        if (TextUtils.isEmpty(account)) {
            ToUtils.show("请输入支付宝账号");
            etAccount.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(name)) {
            ToUtils.show("请输入姓名");
            etName.requestFocus();
            return;
        }

        // ProgressObserver is built with this screen's context, and only onSuccess is overridden
        // here, so failures are left to its own handling.
        HttpHelper.getApi()
                .applyWithdraw(account, name, payPwd)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new ProgressObserver<Empty>(mContext) {
                    @Override
                    public void onSuccess(Empty empty) {
                        ToUtils.show("提交成功，请等待审核");
                        EventBus.getDefault()
                                .post(new WithDrawSuccessEvent());//通知提现成功
                        finish();
                    }
                });

    }

}
