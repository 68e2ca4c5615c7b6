/*
 * Second step of pay password setup. It receives the first entry in the "payPwd" extra and lets
 * the user retype it in one six-digit box. Filling the box stores payPwdConfirm and enables
 * submit, and removing a digit disables it. On submit, a mismatch shows a toast and clears the
 * box; a match returns without further action.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.view.PayPwdEditText;
import com.dalletro.app.view.ZToolbar;

public class SetPayPwdConfirmActivity extends BaseActivity {


    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.et_pay_pwd)
    PayPwdEditText etPayPwd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private String payPwd;
    private String payPwdConfirm;

    public static void go(Context context, String payPwd) {
        Intent intent = new Intent(context, SetPayPwdConfirmActivity.class);
        intent.putExtra("payPwd", payPwd);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        // Null when the activity is started without the extra rather than through go.
        payPwd = getIntent().getStringExtra("payPwd");
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("支付设置");
        ztoolbar.showLeftBackButton();

        etPayPwd.initStyle(R.drawable.bg_input_pay_pwd, 6, 0.5f, R.color.color_e8e8e8, R.color.colorPrimary, 20);
        etPayPwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String psd) {
                payPwdConfirm = psd;
                btnSubmit.setEnabled(true);

            }
        });
        etPayPwd.setOnTextNotFinishListener(new PayPwdEditText.OnTextNotFinishListener() {
            @Override
            public void onNotFinish(String psd) {
                btnSubmit.setEnabled(false);
            }
        });
        // Focus is set and the soft keyboard is requested for both the view and the activity, so
        // typing can start as soon as the screen opens.
        etPayPwd.setFocus();
        Utils.showSoftInput(etPayPwd);
        Utils.showSoftInput(mActivity);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_pay_pwd_confirm;
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        // payPwd from the intent is the receiver of equals. Submit is enabled only after a full
        // entry, so payPwdConfirm is set whenever the button can fire.
        if (!payPwd.equals(payPwdConfirm)) {
            ToUtils.show("两次输入的密码不一致,请重新输入");
            // Clearing the box lets the user retype the confirmation without leaving the screen.
            etPayPwd.clearText();
        }
    }
}
