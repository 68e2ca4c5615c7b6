/*
 * Runs the SMS check that comes before a pay password change or reset. The user enters a phone
 * number and asks for a code, then submits the phone and code for server validation; on success it
 * opens SetPayPwdActivity. The "type" extra is read in init and chooses the toolbar title in
 * initView. The time of the last successful send is kept in SPUtils under "code_start_time_pay",
 * so reopening the screen within SEND_INTERVAL seconds resumes the send-code countdown. The
 * activity registers with the event bus and closes itself when a CloseSetPayEvent arrives.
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
import com.dalletro.app.event.CloseSetPayEvent;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Empty;
import com.dalletro.app.utils.L;
import com.dalletro.app.utils.SPUtils;
import com.dalletro.app.utils.TimesUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.view.ClearEditText;
import com.dalletro.app.view.ZToolbar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class UpdatePayPwdActivity extends BaseActivity {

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
     * Only 0 and 1 set a title in initView; any other value leaves the toolbar without one.
     */
    private int type = 0;
    /**
     * Length of the send-code lockout, in seconds; it is compared with elapsed seconds and used as
     * the countdown length.
     */
    private final static long SEND_INTERVAL = 60;

    public static void go(Context context, int type) {
        Intent intent = new Intent(context, UpdatePayPwdActivity.class);
        intent.putExtra("type", type);
        // FLAG_ACTIVITY_NEW_TASK lets go be called with a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // Read before initView runs, because initView picks the title from it.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initView() {
        zToolbar.showLeftBackButton();
        if (type == 0) {
            zToolbar.showTitle("修改支付密码");
        } else if (1 == type) {
            zToolbar.showTitle("重置支付密码");
        }

        //检测验证码是否超过1分钟
        long oldTime = (long) SPUtils.get(mContext, "code_start_time_pay", 0L);
        // Elapsed whole seconds since the last send; for example, a send stored 10,000 ms ago
        // gives diff 10 and a resumed countdown of 50. When nothing was stored, oldTime is 0 and
        // diff is far above the interval.
        long diff = (TimesUtils.getCurrentTimeInLong() - oldTime) / 1000;
        L.d("相差时间" + diff);
        // Integer division makes diff 0 for a send less than a second old, and that case starts no
        // countdown here.
        if (diff < SEND_INTERVAL && diff != 0) {
            initTime(SEND_INTERVAL - diff);
        }
    }

    /**
     * Emits one tick each second, starting at once, and take(time) stops after time ticks; map
     * turns tick index 0..time-1 into remaining seconds time-1..0. With time 60 the label first
     * shows 59s and ends on 0, which makes it clickable again.
     */
    private void initTime(long time) {
        //点击获取验证码后1分钟内不允许再点获取验证码
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return time - aLong - 1;
                    }
                })
                .compose(RxSchedulers.<Long>io2Main(this))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // 0 is always the last value emitted, so only the final tick re-enables
                        // the label.
                        if (aLong == 0) {
                            tvSendCode.setClickable(true);
                            tvSendCode.setText("重新获取");
                        } else {
                            tvSendCode.setClickable(false);
                            tvSendCode.setText("重新获取(" + aLong + "s)");
                        }
                    }
                });
    }

    /**
     * 获取短信验证码
     */
    @OnClick(R.id.tv_send_code)
    void sendCode() {
        // Only emptiness is checked; the number's format is left to the server.
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToUtils.show("请先输入手机号");
            etPhone.requestFocus();
            return;
        }
        HttpHelper.getApi().sendPayPwdCode(phone)
                .compose(RxSchedulers.<Empty>io2Main(this))
                .subscribe(new ProgressObserver<Empty>(mContext, false) {
                    @Override
                    public void onSuccess(Empty empty) {
                        ToUtils.show("验证码已发送");
                        L.d("开始计时保存当前时间是 ->" + TimesUtils.getCurrentTimeInLong());
                        // The start time is stored only after the server reports success, so a
                        // failed request starts no lockout.
                        SPUtils.put(mContext, "code_start_time_pay", TimesUtils.getCurrentTimeInLong());
                        //再点击 确定 前发生1分钟不能再点
                        initTime(SEND_INTERVAL);
                    }
                });
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        // validateSubmit stops the request when the phone or the code is empty.
        if (validateSubmit()) {
            //关闭InputView
            hideSoftInput(this);
            String phone = etPhone.getText().toString();
            String code = etCode.getText().toString();
            HttpHelper.getApi().validateCode(phone, code)
                    .compose(RxSchedulers.<Empty>io2Main(this))
                    .subscribe(new ProgressObserver<Empty>(mContext) {
                        @Override
                        public void onSuccess(Empty empty) {
                            // Always passes 0, whatever this screen's type is.
                            SetPayPwdActivity.go(mContext,0);
                        }
                    });
        }
    }

    /**
     * Checks the phone first and then the code, focusing the first empty field; returns true only
     * when both have text.
     */
    private boolean validateSubmit() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToUtils.show("请输入手机号");
            etPhone.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToUtils.show("请输入验证码");
            etCode.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_update_pay_pwd;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void closeEvent(CloseSetPayEvent event) {
        // Closing here removes this step from the back stack once the pay password flow signals
        // that it is done.
        finish();
    }

}
