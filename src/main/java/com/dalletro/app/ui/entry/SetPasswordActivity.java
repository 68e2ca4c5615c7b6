/*
 * Lets the user set a password. The two fields enable the submit button once both hold text, and
 * submitRegist() validates them, sends the password through setPwd and, on success, closes this
 * screen and opens MainActivity with false. Only the first field's value goes to the server; the
 * second only has to match it.
 */
package com.dalletro.app.ui.entry;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Empty;
import com.dalletro.app.ui.activity.MainActivity;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.view.ZToolbar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

/**
 * 设置密码页面
 */

public class SetPasswordActivity extends BaseActivity {


    ZToolbar zToolbar;
    EditText etPwd;
    EditText etPwdAgain;
    Button btnSubmit;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen.
     */
    public static void go(Context mContext){
        Intent intent = new Intent(mContext, SetPasswordActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initView() {
        zToolbar.showLeftBackButton();
        zToolbar.showTitle("设置密码");
        // combineLatest emits nothing until both fields have changed at least once, then rechecks
        // on every edit. No length rule applies here.
        Observable.combineLatest(addTextChangeLis(etPwd), addTextChangeLis(etPwdAgain),

                new BiFunction<String, String, Boolean>() {

                    @Override
                    public Boolean apply(String pPwd, String pPwdAgain) throws Exception {
                        return !TextUtils.isEmpty(pPwd) && !TextUtils.isEmpty(pPwdAgain);
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean pIs) throws Exception {
                btnSubmit.setEnabled(pIs);
            }
        });
    }

    /**
     * Emits the field's full text after each edit and nothing on subscribe. Each subscription adds
     * another TextWatcher.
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
     * Does nothing unless validateSubmit() passes. The keyboard is hidden before the request, and
     * a failed request leaves the screen open.
     */
    void submitRegist() {

        if (validateSubmit()) {
            //收起键盘
            hideSoftInput(this);
            final String strPwd = etPwd.getText().toString();

            HttpHelper.getApi().setPwd(strPwd)
                    .compose(RxSchedulers.<Empty>io2Main(this))
                    .subscribe(new ProgressObserver<Empty>(mContext) {
                        @Override
                        public void onSuccess(Empty pData) {
                            ToUtils.show("设置密码成功");
                            // finish() only schedules the close, so the next line can still use
                            // this activity's context to open MainActivity.
                            SetPasswordActivity.this.finish();
                            MainActivity.go(SetPasswordActivity.this.mContext,false);

                        }
                    });
        }
    }


    /**
     * Stops at the first empty or mismatched field with a toast and focus on it. Unlike the
     * register screen, there is no 6-to-20 length check.
     */
    private boolean validateSubmit() {

        if (TextUtils.isEmpty(etPwd.getText().toString())) {
            ToUtils.show("请输入密码");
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
