/*
 * Runs the screen where a user who signed in through QQ or WeChat links a phone number before
 * entering the app. The caller passes the third-party account data as intent extras, which init
 * copies into fields. initView resumes any unfinished resend countdown and enables the submit
 * button only while both inputs hold text. sendCode requests an SMS code, saves the send time and
 * starts the countdown. submitRegist sends the phone, the code and the account data to the QQ or
 * WeChat endpoint, stores the returned token and moves to MainActivity.
 */
package com.dalletro.app.ui.entry;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.BaseStringResponse;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressStringObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Empty;
import com.dalletro.app.ui.activity.MainActivity;
import com.dalletro.app.utils.AppManager;
import com.dalletro.app.utils.L;
import com.dalletro.app.utils.SPUtils;
import com.dalletro.app.utils.TimesUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.view.ZToolbar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class BindPhoneAccountActivity extends BaseActivity {
    /**
     * Length in seconds of the resend countdown; it is used both to start a fresh countdown and to
     * work out how much of one is left when the screen is reopened.
     */
    private static final long SEND_INTERVAL = 60;

    /**
     * Opens the screen without extras, so init leaves the account fields null and isQQ false, and
     * a later submit takes the WeChat path. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context
     * start it.
     */
    public static void go(Context context) {
        Intent intent = new Intent(context, BindPhoneAccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Stores the account data under the same keys that init reads back; pIsQQ decides which login
     * request submitRegist sends.
     */
    public static void go(Context context, String strOpenId, String strName, String strIconUrl, boolean pIsQQ) {
        Intent intent = new Intent(context, BindPhoneAccountActivity.class);
        intent.putExtra("strOpenId", strOpenId);
        intent.putExtra("strName", strName);
        intent.putExtra("strIconUrl", strIconUrl);
        intent.putExtra("pIsQQ", pIsQQ);//是否是QQ
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_phone_account;
    }

    @BindView(R.id.ztoolbar)
    ZToolbar zToolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.llyt_Main)
    LinearLayout llytMain;

    /**
     * Account data copied from the launch intent. strOpenId is sent as an empty string when null,
     * while strName and strIconUrl are sent unchanged.
     */
    private String strOpenId;
    private String strName;
    private String strIconUrl;
    private boolean isQQ;//是否是QQ

    @Override
    public void init() {
        super.init();
        if (getIntent() != null) {
            strOpenId = getIntent().getStringExtra("strOpenId");
            strName = getIntent().getStringExtra("strName");
            strIconUrl = getIntent().getStringExtra("strIconUrl");
            isQQ = getIntent().getBooleanExtra("pIsQQ", false);
        }
    }

    @Override
    protected void initView() {
        zToolbar.showLeftBackButton();
        zToolbar.showTitle("绑定手机");

        // Resumes a countdown that outlived the screen by comparing the time saved in sendCode
        // with now. Example: a code sent 20 s ago gives seconds = 20, so initTime(40) shows the 40
        // s that remain. With no saved time, the 0 default makes seconds very large and no
        // countdown starts. Because of integer division, less than one second elapsed gives 0,
        // which the seconds != 0 test also skips.
        long timeCodeStart = (long) SPUtils.get(mContext, "code_start_time_bind_phone", 0L);
        long seconds = (TimesUtils.getCurrentTimeInLong() - timeCodeStart) / 1000;
        L.d("相差时间" + seconds);
        if (seconds < SEND_INTERVAL && seconds != 0) {
            //继续显示倒计时
            initTime(SEND_INTERVAL - seconds);
        }

        // combineLatest emits only after both fields have reported at least one change, then again
        // on every later edit. The button is enabled only while both phone and code are non-empty.
        Observable.combineLatest(addTextChangeLis(etPhone), addTextChangeLis(etCode), new BiFunction<String, String, Boolean>() {
            @Override
            public Boolean apply(String s, String s2) throws Exception {
                return !TextUtils.isEmpty(s) && !TextUtils.isEmpty(s2);
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                btnSubmit.setEnabled(aBoolean);
            }
        });


        // The avatar loads only when a URL was passed. The greeting puts strName between the two
        // fixed text pieces.
        if (strIconUrl != null) Glide.with(this).load(strIconUrl).into(ivAvatar);
        setReminder("亲爱的" + strName + "请关联您的手机号");
        Utils.hideSoftInput(this, llytMain);
    }

    private void setReminder(String reminder){
        tvUserName.setText(Utils.null2Empty(reminder));
    }

    /**
     * 监听文本改变并回调新值
     *
     * @param et editText
     * @return 观察对象
     */
    private Observable<String> addTextChangeLis(EditText et) {
        // Each subscription adds a new TextWatcher to the field and emits the full text after
        // every change. Nothing is emitted for the current text until the user edits it.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        e.onNext(editable.toString());
                    }
                });
            }
        });
    }

    /**
     * Counts down on a one-second tick whose first value arrives at once. interval emits 0, 1, 2,
     * … and take(times) stops after times values, so the map turns them into times-1 down to 0.
     * With times = 60 the label shows 59s … 1s, then at 0 it becomes clickable again with the
     * plain retry text. While the count is above 0 the label is not clickable.
     */
    private void initTime(final long times) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(times)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long increaseTime) throws Exception {
                        return times - increaseTime - 1;
                    }
                })
                .compose(RxSchedulers.<Long>io2Main(this))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long passTime) throws Exception {
                        if (passTime == 0) {
                            tvSendCode.setClickable(true);
                            tvSendCode.setText("重新获取");
                        } else {
                            tvSendCode.setClickable(false);
                            tvSendCode.setText("重新获取" + "(" + passTime + "s)");
                        }
                    }
                });
    }

    @OnClick(R.id.tv_send_code)
    void sendCode() {
        // The empty check runs before the loading dialog, so a missing number never starts a
        // request.
        final String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请先输入手机号");
            etPhone.requestFocus();
            return;
        }

        // The dialog shown here is dismissed in both the success and the failure callback.
        showDig();
        HttpHelper.getApi().sendCode(phone
                , "login"

        )
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<Empty>() {
                    @Override
                    public void onSuccess(Empty o) {
                        dismissDig();
                        ToUtils.show("验证码已发送");
                        L.d("开始计时保存当前时间是 ->" + TimesUtils.getCurrentTimeInLong());
                        // Saving the send time before starting the countdown lets initView resume
                        // it if the screen is reopened within SEND_INTERVAL seconds.
                        SPUtils.put(mContext, "code_start_time_bind_phone", TimesUtils.getCurrentTimeInLong());
                        initTime(SEND_INTERVAL);
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        super.onFailure(code, error);
                        dismissDig();
                        ToUtils.show("服务器异常,请稍后重试");
                    }
                });

    }

    @OnClick(R.id.btn_submit)
    void submitRegist() {
        // Checks both fields again even though the button is enabled only when both are filled. If
        // one is empty, it shows a prompt and focuses that field instead.
        if (validateSubmit()) {
            hideSoftInput(this);

            final String phone = etPhone.getText().toString();
            final String code = etCode.getText().toString();
            // isQQ defaults to false when the extra is missing, so the WeChat request is sent
            // unless the caller asked for QQ.
            if (isQQ) {
                registQQ(phone, code);
            } else {
                registWeixin(phone, code);
            }
        }
    }

    /**
     * Sends the phone, the code and the account data in one request. registWeixin does the same
     * against the WeChat endpoint and handles the result in the same way.
     */
    private void registQQ(final String phone, final String code) {
        HttpHelper.getApi().loginQQTel(
                Utils.null2Empty(phone),
                Utils.null2Empty(code),
                Utils.null2Empty(strOpenId),
                strName,
                strIconUrl
        ).compose(RxSchedulers.<String>io2Main(BindPhoneAccountActivity.this))
                .subscribe(new ProgressStringObserver(mContext) {
                    @Override
                    public void onSuccess(String o) {
                        // A non-empty body is stored as the login token. The phone is stored in
                        // every case, and all activities are finished before MainActivity is
                        // started.
                        if (!TextUtils.isEmpty(o)) {
                            SPUtils.put(mContext, "token", o);
                        }
                        SPUtils.put(mContext, "login_phone", phone);
                        AppManager.getAppManager().finishAllActivityAndExit(mContext);
                        MainActivity.go(mContext, false);
                    }

                    @Override
                    public void onNext(BaseStringResponse response) {
                        if (response.isSuccess()) {
                            super.onNext(response);
                        } else {
                            if (response.getCode() == 101) {
                                ToUtils.show(response.getMessage());
                            } else {
                                ToUtils.show(TextUtils.isEmpty(response.getMessage()) ? "服务器异常,请稍后重试" : response.getMessage());
                            }
                        }
                    }
                });
    }

    private void registWeixin(final String phone, final String code) {
        HttpHelper.getApi().loginWeChatTel(
                Utils.null2Empty(phone),
                Utils.null2Empty(code),
                Utils.null2Empty(strOpenId),
                strName,
                strIconUrl
        ).compose(RxSchedulers.<String>io2Main(BindPhoneAccountActivity.this))
                .subscribe(new ProgressStringObserver(mContext) {
                    @Override
                    public void onSuccess(String o) {
                        if (!TextUtils.isEmpty(o)) {
                            SPUtils.put(mContext, "token", o);
                        }
                        SPUtils.put(mContext, "login_phone", phone);
                        AppManager.getAppManager().finishAllActivityAndExit(mContext);
                        MainActivity.go(mContext, false);
                    }

                    @Override
                    public void onNext(BaseStringResponse response) {
                        if (response.isSuccess()) {
                            super.onNext(response);
                        } else {
                            if (response.getCode() == 101) {
                                ToUtils.show(response.getMessage());
                            } else {
                                ToUtils.show(TextUtils.isEmpty(response.getMessage()) ? "服务器异常,请稍后重试" : response.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Checks the phone first, so when both fields are empty only the phone prompt appears. Returns
     * true only when both fields hold text.
     */
    private boolean validateSubmit() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.show("请输入电话号码");
            etPhone.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastUtils.show("请输入验证码");
            etCode.requestFocus();
            return false;
        }
        return true;
    }

    private void autoLogin(String phone, String password) {
    }

}
