/*
 * Lets the user sign in by phone number with either a password or an SMS code, or through QQ or
 * WeChat authorization. Click handlers, wired up by the binding class, read the input fields and
 * send a request through HttpHelper. On success the token is stored under "token" in SPUtils, all
 * activities are closed through AppManager and MainActivity is opened. The isCodeLogin flag is
 * shared state: typeClick flips it and swaps the visible input rows, while loginClick and
 * validateButton read it to decide which field is required. The SMS cooldown start time is saved
 * under "code_start_time_login", so initView can resume a running countdown when the screen is
 * reopened.
 */
package com.dalletro.app.ui.entry;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.BaseResponse;
import com.dalletro.app.http.BaseStringObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Empty;
import com.dalletro.app.model.Token;
import com.dalletro.app.ui.activity.MainActivity;
import com.dalletro.app.utils.AppManager;
import com.dalletro.app.utils.L;
import com.dalletro.app.utils.SPUtils;
import com.dalletro.app.utils.TimesUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.view.ClearEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Registered as the TextWatcher of all three input fields, so any edit re-runs validateButton.
 */
public class LoginActivity extends BaseActivity implements TextWatcher {
    TextView tvRegion;
    ClearEditText etPhone;
    ClearEditText etPassword;
    TextView tvGetPwd;
    EditText etPloginCode;
    TextView tvSendCode;
    LinearLayout lyCode;
    LinearLayout lyPwd;
    Button btnLogin;
    Button btnLoginType;
    Button btnRegist;
    View viewLeft;
    View viewRight;
    ImageButton ibtnQq;
    ImageButton ibtnWx;
    Button btnBack;
    /**
     * Starts false, meaning password mode; loginClick, typeClick and validateButton all branch on
     * it.
     */
    private boolean isCodeLogin = false;
    /**
     * Cooldown in seconds between code requests, used both for a fresh countdown and for the
     * remainder resumed in initView.
     */
    private static final long SEND_INTERVAL = 60;
    /**
     * Milliseconds of the last back press that showed the exit hint; starting at 0 makes the first
     * press always show the hint.
     */
    private long exitTime = 0;
    /**
     * Decides both whether the back button is visible and whether back finishes the screen or asks
     * for a double press.
     */
    private boolean canBack;
    /**
     * Sends no "canBack" extra, so init falls back to false. The NEW_TASK flag lets a non-activity
     * Context start the screen.
     */
    public static void go(Context mContext){
        Intent intent = new Intent(mContext,LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
    public static void go(Context mContext,boolean canBack){
        Intent intent = new Intent(mContext,LoginActivity.class);
        intent.putExtra("canBack",canBack);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void operStatusBar() {
        Utils.setImageStatus(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void init() {
        // The default of false applies when the screen was opened through the one-argument go.
        canBack = getIntent().getBooleanExtra("canBack", false);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        Utils.setStatusBg(mActivity, R.color.transparent);
        etPhone.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        etPloginCode.addTextChangedListener(this);
        // The default 0L means no code was ever sent; the subtraction then gives a very large
        // diffTime, so no countdown starts.
        long startTime = (long) SPUtils.get(mContext, "code_start_time_login", 0L);
        // Example: a code sent 20 500 ms ago gives 20 after integer division, so the countdown
        // resumes at 60 - 20 = 40 seconds.
        long diffTime = (TimesUtils.getCurrentTimeInLong() - startTime) / 1000;
        L.d("相差时间" + diffTime);
        // The diffTime != 0 test skips reopening within the first second, because integer division
        // turns 0–999 ms into 0.
        if (diffTime < SEND_INTERVAL && diffTime != 0) {
            initCodeTime(SEND_INTERVAL - diffTime);
        }
        btnBack.setVisibility(canBack ? View.VISIBLE : View.INVISIBLE);

        // These values are written by a successful loginClick. The form is prefilled only when
        // both are non-empty, with the cursor placed at the end of the password.
        String phone = (String) SPUtils.get(mContext, "login_phone", "");
        String password = (String) SPUtils.get(mContext, "login_pwd", "");
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
            etPhone.setText(phone);
            etPassword.setText(password);
            etPassword.setSelection(etPassword.getText().length());
            etPassword.requestFocus();
        }
    }

    /**
     * Only a non-empty phone is required. On success the send time is saved before the countdown
     * starts, so a reopened screen can resume the remaining wait.
     */
    void codeClick() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToUtils.show("请输入手机号");
            etPhone.requestFocus();
            return;
        }
        HttpHelper.getApi().sendCode(phone,"login").compose(RxSchedulers.<Empty>io2Main(this))
                .subscribe(new BaseObserver<Empty>() {
                    @Override
                    public void onSuccess(Empty obj) {
                        ToUtils.show("验证码已发送");
                        L.d("开始计时保存当前时间是 ->" + TimesUtils.getCurrentTimeInLong());
                        SPUtils.put(mContext, "code_start_time_login", TimesUtils.getCurrentTimeInLong());
                        initCodeTime(SEND_INTERVAL);
                    }
                });
    }

    void backClick() {
        finish();
    }

    /**
     * Checks the phone first, then only the field the current mode needs, so the request map
     * carries username plus either code or password, never both.
     */
    void loginClick() {
        final String phone = etPhone.getText().toString();
        String code = etPloginCode.getText().toString();
        final String pwd = etPassword.getText().toString();

        HashMap<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(phone)) {
            ToUtils.show("请输入手机号");
            etPhone.requestFocus();
            return;
        } else {
            map.put("username", phone);
        }
        if (isCodeLogin) {
            if (TextUtils.isEmpty(code)) {
                ToUtils.show("请输入验证码");
                etPloginCode.requestFocus();
                return;
            } else {
                map.put("code", code);
            }
        } else {
            if (TextUtils.isEmpty(pwd)) {
                ToUtils.show("请输入密码");
                etPassword.requestFocus();
                return;
            } else {
                map.put("password", pwd);
            }
        }
        hideSoftInput(mActivity);
        HttpHelper.getApi().login(map).compose(RxSchedulers.<Token>io2Main(this))
                .subscribe(new ProgressObserver<Token>(mContext) {
                    @Override
                    public void onSuccess(Token obj) {
                        String accessToken = obj.getAccessToken();
                        SPUtils.put(mContext,"token",accessToken);
                        SPUtils.put(mContext, "login_phone", phone);
                        // In code mode pwd may be empty; the saved pair then fails the
                        // both-non-empty check in initView, and nothing is prefilled.
                        SPUtils.put(mContext, "login_pwd", pwd);
                        // The existing activities are closed first and MainActivity is started
                        // afterwards.
                        AppManager.getAppManager().finishAllActivityAndExit(mContext);
                        MainActivity.go(mContext,false);
                    }

                    @Override
                    public void onNext(BaseResponse<Token> value) {
                        if (value.isSuccess()) {
                            super.onNext(value);
                        } else {
                            if (value.getCode() == 101) {
                                String accessToken = value.getData().getAccessToken();
                                SPUtils.put(mContext,"token",accessToken);

                                SPUtils.put(mContext, "login_phone", phone);
                                SPUtils.put(mContext, "login_pwd", pwd);
                                SetPasswordActivity.go(mContext);
                            } else {
                                ToUtils.show(value.getMessage());
                            }
                        }
                    }
                });
    }

    void registClick() {
        RegisterActivity.go(mContext, RegisterActivity.TYPE_REGIST);
    }

    /**
     * Toggles the mode and swaps which input row is visible; tvRegion shows only in code mode, and
     * the button label names the mode the user would switch to. validateButton runs again because
     * the required field has changed.
     */
    void typeClick() {
        if (isCodeLogin) {
            lyPwd.setVisibility(View.VISIBLE);
            lyCode.setVisibility(View.GONE);
            tvRegion.setVisibility(View.GONE);
            btnLoginType.setText("短信验证码登陆");
            isCodeLogin = false;
        } else {
            lyPwd.setVisibility(View.GONE);
            lyCode.setVisibility(View.VISIBLE);
            tvRegion.setVisibility(View.VISIBLE);
            btnLoginType.setText("账号密码登陆");
            isCodeLogin = true;
        }
        validateButton();
    }

    void getPwdClick() {
        RegisterActivity.go(mContext, RegisterActivity.TYPE_FORGET_PWD);
    }

    void qqClick() {
        authorization(SHARE_MEDIA.QQ);
    }

    void weiXinClick() {
        authorization(SHARE_MEDIA.WEIXIN);
    }

    /**
     * interval emits 0, 1, 2… once per second, starting at once, and take(times) stops after times
     * values. The map turns each value into times - n - 1. For times = 60 this gives 59, 58 … 0,
     * so the label reads 59s at once and the last tick is 0.
     */
    private void initCodeTime(final long times) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(times)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return times - aLong - 1;
                    }
                })
                .compose(RxSchedulers.<Long>io2Main(this))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The last tick makes the view clickable again and restores the plain
                        // label.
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

    @Override
    public void onBackPressed() {
        // With canBack set, back only closes this screen; otherwise it goes through doubleExit.
        if (canBack) {
            finish();
        } else {
            doubleExit();
        }
    }

    /**
     * A second press within 2000 ms of the hint exits the app. Example: a hint at t, then a press
     * at t+1500, exits; a press at t+2500 shows the hint again and resets exitTime.
     */
    public void doubleExit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToUtils.show("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            AppManager.getAppManager().finishAllActivityAndExit(mContext);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        validateButton();
    }

    /**
     * Enables login only when the phone and the current mode's second field are both non-empty;
     * the other mode's field is ignored.
     */
    private void validateButton() {
        if (isCodeLogin) {
            if (etPhone.getText().toString().length() > 0     //判断各个文本编辑框是否有输入字符
                    && etPloginCode.getText().toString().length() > 0) {
                btnLogin.setEnabled(true);                //设置按钮控件可以按下
            } else {
                btnLogin.setEnabled(false);                //设置按钮控件不可以按下
            }
        } else {
            if (etPhone.getText().toString().length() > 0     //判断各个文本编辑框是否有输入字符
                    && etPassword.getText().toString().length() > 0) {
                btnLogin.setEnabled(true);                //设置按钮控件可以按下
            } else {
                btnLogin.setEnabled(false);                //设置按钮控件不可以按下
            }
        }

    }

    /**
     * Asks the UMeng SDK for the platform profile. onComplete passes openid, name and iconurl on
     * to the matching backend login; onError shows a toast telling the user to check that the QQ
     * or WeChat app is installed; onCancel does nothing.
     */
    private void authorization(final SHARE_MEDIA share_media) {
        UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Log.v("PIGTest", "onStart" + " 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String uid = map.get("uid");
                String openId = map.get("openid");
                String unionid = map.get("unionid");//微信平台专有
                String access_token = map.get("access_token");
                String refresh_token = map.get("refresh_token");//微信平台专有
                String expires_in = map.get("expires_in");
                String name = map.get("name");
                String gender = map.get("gender");
                String iconurl = map.get("iconurl");

                if (share_media.equals(SHARE_MEDIA.QQ)) {
                    thirdLoginQQ(openId, name, iconurl);
                } else if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                    thirdLoginWeChat(openId, name, iconurl);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (share_media.equals(SHARE_MEDIA.QQ)) {
                    ToastUtils.show("登录失败,请检查是否安装QQ");
                } else if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.show("登录失败,请检查是否安装微信");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }

    /**
     * 微信账号登录
     *
     * @param openid       用户id
     * @param pStrName    用户名字
     * @param pStrIconUrl 用户头像
     */
    private void thirdLoginWeChat(final String openid, final String pStrName, final String pStrIconUrl) {
        // A non-empty token means the openid is already bound to a phone account: it is stored and
        // the main screen opens. An empty token leads to the binding screen with false, whereas
        // the QQ path passes true.
        HttpHelper.getApi().loginWeChat(Utils.null2Empty(openid)).compose(RxSchedulers.<String>io2Main(this))
                .subscribe(new BaseStringObserver() {
                    @Override
                    public void onSuccess(String token) {
                        if (!TextUtils.isEmpty(token)) {
                            //已经绑定过手机账号
                            SPUtils.put(mContext, "token", token);

                            AppManager.getAppManager().finishAllActivityAndExit(mContext);
                            MainActivity.go(mContext,false);
                            ToUtils.show("登录成功");

                        } else {
                            // 未绑定，跳转到绑定界面
                            BindPhoneAccountActivity.go(mContext, openid, pStrName, pStrIconUrl, false);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        if(code == 0){
                            ToUtils.show(Utils.null2Empty(msg));
                            BindPhoneAccountActivity.go(mContext, openid, pStrName, pStrIconUrl, false);
                        }else{
                            ToUtils.show("服务器故障,请稍后重试");
                        }


                    }
                });




    }

    /**
     * Follows the same flow as thirdLoginWeChat but calls loginQQ and passes true to
     * BindPhoneAccountActivity.
     */
    private void thirdLoginQQ(final String openid, final String pStrName, final String pStrIconUrl) {
        HttpHelper.getApi().loginQQ(Utils.null2Empty(openid)).compose(RxSchedulers.<String>io2Main(this))
                .subscribe(new BaseStringObserver() {
                    @Override
                    public void onSuccess(String token) {
                        if (!TextUtils.isEmpty(token)) {
                            //已经绑定过手机账号
                            SPUtils.put(mContext, "token", token);

                            AppManager.getAppManager().finishAllActivityAndExit(mContext);
                            MainActivity.go(mContext,false);
                            ToUtils.show("登录成功");

                        } else {
                            // 未绑定，跳转到绑定界面
                            BindPhoneAccountActivity.go(mContext, openid, pStrName, pStrIconUrl,true);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        if(code == 0){
                            ToUtils.show(Utils.null2Empty(msg));
                            BindPhoneAccountActivity.go(mContext, openid, pStrName, pStrIconUrl,true);
                        }else{
                            ToUtils.show("服务器故障,请稍后重试");
                        }


                    }
                });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so it can finish the authorization started in
        // authorization and call its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
