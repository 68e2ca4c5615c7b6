/*
 * Collects a pay password in two full-length PayPwdEditText entries and sends it to the server,
 * either as a new password (type 0) or as an old and new pair (type 1). Completing the first box
 * stores payPwd and swaps layout ly for lyConfirm. Completing the confirm box stores payPwdConfirm
 * and enables submit, while removing a digit disables it again. submit either checks that the two
 * entries match and calls setPayPassword, or calls updatePayPassword with both values. On success
 * both paths show a toast, post RefreshUserEvent and CloseSetPayEvent over EventBus, and finish.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.CloseSetPayEvent;
import com.dalletro.app.event.RefreshUserEvent;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Empty;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.view.PayPwdEditText;
import com.dalletro.app.view.ZToolbar;

import org.greenrobot.eventbus.EventBus;

public class SetPayPwdActivity extends BaseActivity {


    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.et_pay_pwd)
    PayPwdEditText etPayPwd;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.et_pay_pwd_confirm)
    PayPwdEditText etPayPwdConfirm;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ly_confirm)
    LinearLayout lyConfirm;
    @BindView(R.id.tv_desc_first)
    TextView tvDescFirst;
    @BindView(R.id.tv_desc_confirm)
    TextView tvDescConfirm;

    /**
     * Holds the first completed entry: the new password when type is 0, the current password when
     * type is 1. It is assigned only in the first box's finish callback.
     */
    private String payPwd;
    private String payPwdConfirm;
    /**
     * 0 means first-time setup. Any other value gets the change title and the update call, but
     * only exactly 1 swaps the prompt texts.
     */
    private int type;

    /**
     * Callers choose the mode through the extra: 0 to set a password, 1 to change one.
     */
    public static void go(Context context, int type) {
        Intent intent = new Intent(context, SetPayPwdActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.initData();
        // Falls back to 0 when the extra is absent, so a launch without it opens setup mode.
        type=getIntent().getIntExtra("type",0);
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle(type == 0 ? "支付设置" : "修改支付密码");
        ztoolbar.showLeftBackButton();

        etPayPwd.initStyle(R.drawable.bg_input_pay_pwd, 6, 0.5f, R.color.color_e8e8e8, R.color.colorPrimary, 20);
        etPayPwd.setFocus();
        // Filling the first box is the only way to reach the second stage; focus moves to the
        // confirm box so typing continues there.
        etPayPwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String psd) {
                payPwd = psd;
                ly.setVisibility(View.GONE);
                lyConfirm.setVisibility(View.VISIBLE);
                etPayPwdConfirm.setFocus();
            }
        });

        etPayPwdConfirm.initStyle(R.drawable.bg_input_pay_pwd, 6, 0.5f, R.color.color_e8e8e8, R.color.colorPrimary, 20);
        etPayPwdConfirm.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String psd) {
                payPwdConfirm = psd;
                btnSubmit.setEnabled(true);

            }
        });
        // Once a digit is deleted the button is disabled even though payPwdConfirm still holds the
        // earlier full value, so only a full box can be submitted.
        etPayPwdConfirm.setOnTextNotFinishListener(new PayPwdEditText.OnTextNotFinishListener() {
            @Override
            public void onNotFinish(String psd) {
                btnSubmit.setEnabled(false);
            }
        });

        // In change mode the first box asks for the existing password and the second for the new
        // one, which is why submit skips the match check for this mode.
        if(type==1){
            tvDescFirst.setText("请输入原支付密码");
            tvDescConfirm.setText("请输入新的支付密码");
        }

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_pay_pwd;
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        // Closes the keyboard before either the mismatch toast or the network call.
        Utils.hideSoftInput(etPayPwd);
        if(type==0){
            // In setup mode a mismatch clears only the confirm box and keeps payPwd, so the user
            // retypes just the confirmation.
            if (!payPwd.equals(payPwdConfirm)) {
                ToUtils.show("两次输入的密码不一致,请重新输入");
                etPayPwdConfirm.clearText();
                return;
            }
            setPayPwd();
        }else{
            updatePayPwd();
        }
    }
    /**
     * The toast, both events and finish run only in onSuccess. CloseSetPayEvent reaches any
     * subscriber, so related screens can close along with this one.
     */
    private void setPayPwd() {
        HttpHelper.getApi().setPayPassword(payPwd)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new ProgressObserver<Empty>(mContext) {
                    @Override
                    public void onSuccess(Empty data) {
                        ToUtils.show("设置成功");
                        EventBus.getDefault().post(new RefreshUserEvent());
                        EventBus.getDefault().post(new CloseSetPayEvent());
                        finish();
                    }
                });
    }
    /**
     * Sends the current password first and the new one second, matching what the two fields hold
     * in type 1.
     */
    private void updatePayPwd() {
        HttpHelper.getApi().updatePayPassword(payPwd,payPwdConfirm)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new ProgressObserver<Empty>(mContext) {
                    @Override
                    public void onSuccess(Empty data) {
                        ToUtils.show("重置成功");
                        EventBus.getDefault().post(new RefreshUserEvent());
                        EventBus.getDefault().post(new CloseSetPayEvent());
                        finish();
                    }
                });
    }
}
