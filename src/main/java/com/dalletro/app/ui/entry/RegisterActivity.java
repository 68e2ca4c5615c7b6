/*
 * Drives one screen that either registers a phone account or resets a forgotten password, chosen
 * by the "type" extra that go() puts in the Intent and init() reads. initView() sets the title and
 * agreement views for that mode, resumes any code countdown from a send time kept in SPUtils, and
 * enables the submit button from the four text fields, plus the agreement box when registering.
 * sendCode() requests a verification code, stores the send time for the current mode and starts
 * the countdown. submitRegist() checks the fields, then calls phoneRegister or resetPwd.
 * initView() branches on type, so init() has to have run first.
 */
package com.dalletro.app.ui.entry;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.CloseModifyPwdEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.ProgressStringObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Empty;
import com.dalletro.app.model.PriceData;
import com.dalletro.app.ui.activity.MainActivity;
import com.dalletro.app.ui.activity.WebActivity;
import com.dalletro.app.utils.L;
import com.dalletro.app.utils.SPUtils;
import com.dalletro.app.utils.TimesUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.view.ZToolbar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册页面 找回密码
 */

public class RegisterActivity extends BaseActivity {

    /**
     * Value of the "type" extra. Any other value leaves the title and button text untouched in
     * initView(), but sendCode() and submitRegist() treat it as a reset.
     */
    public final static int TYPE_REGIST = 0;//注册
    public final static int TYPE_FORGET_PWD = 1;//忘记密码
    ZToolbar zToolbar;
    EditText etPhone;
    EditText etCode;
    TextView tvSendCode;
    EditText etPwd;
    EditText etPwdAgain;
    Button btnSubmit;
    CheckBox ckAgreement;
    LinearLayout lyAgreement;
    TextView tvAgreement;
    TextView tvPrivce;
    /**
     * Set in init() and read by every mode branch; TYPE_REGIST when the extra is absent.
     */
    private int type;
    /**
     * 重发时间
     */
    private static final long SEND_INTERVAL = 60L;
    /**
     * Account data passed by the six-argument go(). It is null after the two-argument go(), and
     * submitRegist() passes it through Utils.null2Empty before putting it in the register params.
     */
    private String strOpenId;
    private String strName;
    private String strIconUrl;
    /**
     * Picks the "type" register param: "qq" when true, "wx" otherwise, including the default
     * false.
     */
    private boolean isQQ;


    /**
     * Starts the screen in the given mode with no account data; FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context start it.
     */
    public static void go(Context mContext,int type){
        Intent intent=new Intent(mContext,RegisterActivity.class);
        intent.putExtra("type",type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
    /**
     * Same as the two-argument go(), but also carries the open id, name, icon address and QQ flag,
     * which only the register request forwards.
     */
    public static void go(Context mContext,int type,String openId,String name,String iconUrl,boolean isQq){
        Intent intent=new Intent(mContext,RegisterActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("strOpenId",openId);
        intent.putExtra("strName",name);
        intent.putExtra("strIconUrl",iconUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("pIsQQ",isQq);
        mContext.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void init() {
        type = getIntent().getIntExtra("type", TYPE_REGIST);
        if (getIntent() != null) {
            strOpenId = getIntent().getStringExtra("strOpenId");
            strName = getIntent().getStringExtra("strName");
            strIconUrl = getIntent().getStringExtra("strIconUrl");
            isQQ=getIntent().getBooleanExtra("pIsQQ",false);
        }
    }

    @Override
    protected void initView() {
        zToolbar.showLeftBackButton();
        long firstTime = 0L;
        // Each mode reads its own stored send time, so a countdown started while registering does
        // not hold up the reset screen, and the reverse. The value is 0 when nothing was stored.
        if (TYPE_REGIST == (type)) {
            zToolbar.showTitle("注册");
            btnSubmit.setText("注册");
            firstTime = (long) SPUtils.get(mContext, "code_start_time_register", 0L);
        } else if (TYPE_FORGET_PWD == (type)) {
            zToolbar.showTitle("找回密码");
            // Reset mode has no agreement to accept, so the box and both document links are
            // hidden, and the enable rule below skips isChecked().
            ckAgreement.setVisibility(View.GONE);
            tvAgreement.setVisibility(View.GONE);
            tvPrivce.setVisibility(View.GONE);
            btnSubmit.setText("完成");
            firstTime = (long) SPUtils.get(mContext, "code_start_time_pwd", 0L);
        }
        // The time difference is divided by 1000 so it can be compared with SEND_INTERVAL in
        // seconds. For example, a code sent 20 seconds ago gives distext 20, and initTime(40)
        // shows the remaining wait.
        long distext = (TimesUtils.getCurrentTimeInLong() - firstTime) / 1000;
        L.d("相差时间" + distext);
        // Only a wait still inside the interval is resumed, and distext 0 is excluded, so a
        // difference under 1000 starts no countdown.
        if (distext < SEND_INTERVAL && distext != 0) {
            initTime(SEND_INTERVAL - distext);
        }

        // combineLatest emits nothing until every field has fired afterTextChanged at least once.
        // After that it re-evaluates on each edit of any field; until then the button keeps its
        // current state.
        Observable.combineLatest(addTextChangeLis(etPhone), addTextChangeLis(etCode), addTextChangeLis(etPwd),
                addTextChangeLis(etPwdAgain), new Function4<String, String, String, String, Boolean>() {
                    @Override
                    public Boolean apply(String pPhone, String pCode, String pPwd, String pPwdAgain) throws Exception {

                        if (TYPE_FORGET_PWD == type) {
                            return !TextUtils.isEmpty(pPhone) && !TextUtils.isEmpty(pCode) && !TextUtils.isEmpty(pPwd)
                                    && !TextUtils.isEmpty(pPwdAgain);
                        } else {
                            // Register mode also needs the agreement box. Its state is read here
                            // only when some field changes, which is why the checkbox gets its own
                            // listener below.
                            return !TextUtils.isEmpty(pPhone) && !TextUtils.isEmpty(pCode) && !TextUtils.isEmpty(pPwd)
                                    && !TextUtils.isEmpty(pPwdAgain) && ckAgreement.isChecked();
                        }
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean pIs) throws Exception {
                btnSubmit.setEnabled(pIs);
            }
        });
        // Checkbox toggles do not feed the combined stream, so this listener recomputes the button
        // from the current field text and the new checked state.
        ckAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton pView, boolean pIs) {
                if (validateInput() && pIs) {
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setEnabled(false);
                }
            }
        });
    }

    /**
     * Same emptiness test as the combined stream, but read straight from the fields, so the
     * checkbox listener can use it without waiting for text events.
     */
    private boolean validateInput() {
        return !TextUtils.isEmpty(getText(etPhone)) && !TextUtils.isEmpty(getText(etCode))
                && !TextUtils.isEmpty(getText(etPwd)) && !TextUtils.isEmpty(getText(etPwdAgain));
    }

    private String getText(EditText pText) {
        return pText.getText().toString();
    }

    /**
     * Wraps an EditText as a stream of its full text after each change. Each subscription adds
     * another TextWatcher, and nothing is emitted on subscribe, only on later edits.
     */
    private Observable<String> addTextChangeLis(EditText pV) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                pV.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        e.onNext(s.toString());
                    }
                });
            }
        });
    }

    /**
     * 初始化时间
     */
    private void initTime(final long time) {
        // Counts down once per second: interval emits 0, 1, 2 at once and then every second,
        // take(time) stops after time ticks, and map turns tick n into time - n - 1. For time 60
        // the label first shows 59s, and tick 59 yields 0.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long pLong) throws Exception {
                        return time - pLong - 1;
                    }
                }).compose(RxSchedulers.<Long>io2Main(this))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long pLong) throws Exception {
                        // Zero is always the last value, so the view becomes clickable again with
                        // the plain resend label exactly when the countdown ends; every earlier
                        // value keeps it disabled.
                        if (pLong == 0) {
                            tvSendCode.setClickable(true);
                            tvSendCode.setText("重新获取");
                        } else {
                            tvSendCode.setClickable(false);
                            tvSendCode.setText("重新获取(" + (pLong) + "s)");
                        }
                    }
                });
    }

    /**
     * Opens the fixed agreement page in WebActivity; the binding calls this when the agreement
     * text is clicked.
     */
    void showWCoin() {
        WebActivity.go(mContext, "http://agreement.example");
    }

    /**
     * Fetches the privacy page address from getPrice() and opens the value of getSecret(). A null
     * body, an empty value or a failed request all end in the same failure toast.
     */
    void showWPrivce() {
        HttpHelper.getApi().getPrice()
                .compose(RxSchedulers.<PriceData>io2Main(this))
                .subscribe(new BaseObserver<PriceData>() {
                    @Override
                    public void onSuccess(PriceData pData) {
                        if (pData != null && !TextUtils.isEmpty(pData.getSecret())) {
                            WebActivity.go(RegisterActivity.this.mContext, pData.getSecret());
                        } else {
                            ToUtils.show("隐私协议获取失败，轻稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(int pI, String pS) {
                        // Keeps the base observer's failure handling before adding this screen's
                        // own toast.
                        super.onFailure(pI, pS);
                        ToUtils.show("隐私协议获取失败，轻稍后重试");
                    }
                });
    }


    /**
     * Needs only the phone number; the code, password and agreement are not checked before
     * sending.
     */
    void sendCode() {


        String strPhon = etPhone.getText().toString();
        if (TextUtils.isEmpty(strPhon)) {
            ToUtils.show("请先输入手机号");
            etPhone.requestFocus();
            return;
        }
        // Purpose sent to the server: "register" in register mode, "reset" for any other type.
        String codeType = TYPE_REGIST == this.type ? "register" : "reset";

        HttpHelper.getApi().sendCode(strPhon, codeType).compose(RxSchedulers.<Empty>io2Main(this))
                .subscribe(new ProgressObserver<Empty>(mContext, false) {
                    @Override
                    public void onSuccess(Empty pData) {
                        ToUtils.show("验证码已发送");
                        L.d("开始计时保存当前时间是 ->" + TimesUtils.getCurrentTimeInLong());
                        // The send time goes under the same per-mode key that initView() reads, so
                        // reopening the screen resumes the remaining wait instead of allowing an
                        // early resend.
                        if (TYPE_REGIST == (type)) {
                            SPUtils.put(RegisterActivity.this.mContext, "code_start_time_register", TimesUtils.getCurrentTimeInLong());
                        } else {
                            SPUtils.put(RegisterActivity.this.mContext, "code_start_time_pwd", TimesUtils.getCurrentTimeInLong());
                        }
                        // Starts the full 60-second countdown only after the server accepts the
                        // request; a failed send leaves the view clickable.
                        initTime(SEND_INTERVAL);
                    }
                });
    }

    /**
     * Runs validateSubmit() first and sends nothing if it fails. Registration then sends the
     * params map with the account data, while a reset uses only phone, code and the new password.
     */
    void submitRegist() {

        if (validateSubmit()) {
            //收起键盘
            hideSoftInput(this);
            final String strPhone = etPhone.getText().toString();
            final String strCode = etCode.getText().toString();
            final String strPwd = etPwd.getText().toString();
            HashMap<String, String> params = new HashMap<>();
            params.put("tel", strPhone);
            params.put("pwd", strPwd);
            params.put("code", strCode);
            // invitationCode is always sent as an empty string.
            params.put("invitationCode", "");
            params.put("openId", Utils.null2Empty(strOpenId));
            params.put("nickName", Utils.null2Empty(strName));
            params.put("headimgurl", Utils.null2Empty(strIconUrl));
            params.put("type", isQQ?"qq":"wx");
            if (type == TYPE_REGIST) {
                HttpHelper.getApi().phoneRegister(params).compose(RxSchedulers.<String>io2Main(this))
                        .subscribe(new ProgressStringObserver(mContext,false) {
                            @Override
                            public void onSuccess(String pS) {
                                //缓存token
                                SPUtils.put(RegisterActivity.this.mContext, "token", pS);
                                // After the returned string is stored as the token, the entered
                                // phone and password are stored next to it, and then MainActivity
                                // opens with true.
                                SPUtils.put(RegisterActivity.this.mContext, "login_phone", strPhone);
                                SPUtils.put(RegisterActivity.this.mContext,"login_pwd",strPwd);

                                MainActivity.go(RegisterActivity.this.mContext,true);

                            }
                        });
            } else {
                HttpHelper.getApi().resetPwd(strPhone, strCode, strPwd)
                        .compose(RxSchedulers.<Empty>io2Main(this))
                        .subscribe(new ProgressObserver<Empty>(mContext) {
                            @Override
                            public void onSuccess(Empty pData) {
                                ToUtils.show("重置密码成功");
                                // Posts CloseModifyPwdEvent so any subscriber can close its own
                                // screen, then finishes this one.
                                EventBus.getDefault().post(new CloseModifyPwdEvent());
                                RegisterActivity.this.finish();
                            }
                        });
            }
        }
    }


    /**
     * Checks fields in screen order and stops at the first problem with a toast and focus on that
     * field. A password must be 6 to 20 characters inclusive, so 5 or 21 fail, and the repeat must
     * match exactly. The agreement box is not checked here; only the button rule enforces it.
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
        if (TextUtils.isEmpty(etPwd.getText().toString())) {
            ToUtils.show("请输入密码");
            etPwd.requestFocus();
            return false;
        }
        //密码长度
        if (etPwd.getText().toString().length() < 6 || etPwd.getText().toString().length() > 20) {
            ToUtils.show("密码长度限制6到20位之间");
            etPwd.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(etPwdAgain.getText().toString())) {
            ToUtils.show("请再次输入您的密码");
            etPwdAgain.requestFocus();
            return false;
        }
        if (!etPwdAgain.getText().toString().equals(etPwd.getText().toString())) {
            ToUtils.show("两次密码不一致");
            etPwdAgain.requestFocus();
            return false;
        }

        return true;
    }

}
