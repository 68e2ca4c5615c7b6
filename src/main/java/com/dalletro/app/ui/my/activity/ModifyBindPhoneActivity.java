/*
 * Lets the user request a verification code for a new phone number, then submit the number and
 * code to rebind the account. After a code is sent, the send time is saved under
 * "code_modify_bind_phone" and a 60-second countdown disables the resend control. initView reads
 * that time back, so reopening the screen resumes the remaining countdown. A successful rebind
 * clears stored preferences, finishes all activities and opens login.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Empty;
import com.dalletro.app.ui.entry.LoginActivity;
import com.dalletro.app.utils.AppManager;
import com.dalletro.app.utils.L;
import com.dalletro.app.utils.SPUtils;
import com.dalletro.app.utils.TimesUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.view.ClearEditText;
import com.dalletro.app.view.ZToolbar;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 更换手机号码
 */
public class ModifyBindPhoneActivity extends BaseActivity {
    @BindView(R.id.ztoolbar)
    ZToolbar zToolbar;

    @BindView(R.id.et_phone)
    ClearEditText etPhone;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Seconds between code requests. It is both the full countdown length and the cutoff for
     * resuming one.
     */
    private static final long SEND_INTERVAL = 60;

    public static void go(Context context){
        Intent intent = new Intent(context,ModifyBindPhoneActivity.class);
        // NEW_TASK allows the screen to be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_bind_phone;
    }

    @Override
    protected void initView() {
        zToolbar.showLeftBackButton();
        zToolbar.showTitle("更换手机号");

        // The stored time defaults to 0 when no code was sent. The difference is divided by 1000
        // to get whole seconds. For example, a code sent 25 s ago gives deltaTime 25 and a
        // countdown from 35.
        long startTime = (long) SPUtils.get(mContext,"code_modify_bind_phone", 0L);
        long deltaTime = (TimesUtils.getCurrentTimeInLong()-startTime) / 1000;
        L.d("相差时间"+deltaTime);
        // A deltaTime of 0, which covers sends less than a second ago after integer division, does
        // not resume a countdown.
        if (deltaTime < SEND_INTERVAL && deltaTime!=0){
            initTime(SEND_INTERVAL - deltaTime);
        }
    }

    /**
     * 初始化重发按钮状态
     */
    private void initTime(long times){
        // interval emits 0, 1, 2, … once a second, starting at once. take(times) stops after times
        // values. map turns each index into remaining seconds; for times 35 it emits 34 down to 0.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(times)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return times - aLong -1;
                    }
                })
                .compose(RxSchedulers.<Long>io2Main(this))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        // The final value 0 makes the control clickable again. Earlier values keep
                        // it disabled and show the seconds left.
                        if (aLong==0){
                            tvSendCode.setClickable(true);
                            tvSendCode.setText("重新获取");
                        }else {
                            tvSendCode.setClickable(false);
                            tvSendCode.setText("重新获取("+aLong+"s)");
                        }

                    }
                });
    }

    /**
     * 发送验证码
     */
    @OnClick(R.id.tv_send_code)
    void sendCode(){
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)){
            ToUtils.show("请先输入手机号");
            etPhone.requestFocus();
            return;
        }
        // The time is saved and the countdown started only in onSuccess, so a failed request
        // leaves the control usable.
        HttpHelper.getApi().sendPayPwdCode(phone).compose(RxSchedulers.<Empty>io2Main(this)).subscribe(new ProgressObserver<Empty>(mContext) {
            @Override
            public void onSuccess(Empty empty) {
                ToUtils.show("验证码已发送");
                L.d("开始计时保存当前时间是 ->"+TimesUtils.getCurrentTimeInLong());
                // Saving the time before starting the countdown is what lets initView resume it
                // later.
                SPUtils.put(mContext, "code_modify_bind_phone", TimesUtils.getCurrentTimeInLong());
                initTime(SEND_INTERVAL);
            }
        });
    }

    @OnClick(R.id.btn_submit)
    void submitRegist(){
        if (validateSubmit()){
            // The soft keyboard is hidden before the request is sent.
            hideSoftInput(this);
            String phone = etPhone.getText().toString();
            HttpHelper.getApi().modifyBindPhone(phone, etCode.getText().toString()).compose(RxSchedulers.<Empty>io2Main(this)).subscribe(new ProgressObserver<Empty>(mContext) {
                @Override
                public void onSuccess(Empty empty) {
                    ToUtils.show("绑定成功，请重新登录");
                    // Clears all stored preferences, including the code send time, before closing
                    // every activity and opening login.
                    SPUtils.clear(mContext);
                    AppManager.getAppManager().finishAllActivityAndExit(mContext);
                    LoginActivity.go(mContext);
                }
            });
        }
    }

    /**
     * Checks the phone first, then the code, focusing the first empty field. Only emptiness is
     * checked.
     */
    private boolean validateSubmit(){
        if (TextUtils.isEmpty(etPhone.getText().toString())){
            ToUtils.show("请输入手机号");
            etPhone.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(etCode.getText().toString())){
            ToUtils.show("请输入验证码");
            etCode.requestFocus();
            return false;
        }
        return true;
    }
}
