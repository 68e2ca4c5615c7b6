/*
 * Lets a user change their login password. Three text fields feed a combined stream that switches
 * the submit button on or off. A submit click runs local checks in a fixed order, then sends the
 * old and new password to the server. On success it clears saved preferences, finishes all
 * activities and opens the login screen. A second link leads to the register screen in
 * forget-password mode, and a CloseModifyPwdEvent on the event bus closes this screen.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.CloseModifyPwdEvent;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Empty;
import com.dalletro.app.ui.entry.LoginActivity;
import com.dalletro.app.ui.entry.RegisterActivity;
import com.dalletro.app.utils.AppManager;
import com.dalletro.app.utils.SPUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.view.ZToolbar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import org.greenrobot.eventbus.Subscribe;

public class ModifyLoginPwdActivity extends BaseActivity {

    ZToolbar zToolbar;
    EditText etOldPwd;
    EditText etPwd;
    EditText etPwdAgain;
    Button btnSubmit;

    /**
     * Starts this screen from any Context; FLAG_ACTIVITY_NEW_TASK lets a non-activity context,
     * such as the application context, start it without an error.
     */
    public static void go(Context mContext) {
        Intent intent = new Intent(mContext, ModifyLoginPwdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    @Override
    protected void initView() {
        zToolbar.showLeftBackButton();
        zToolbar.showTitle("修改密码");
        // combineLatest emits only after each of the three fields has emitted at least once, so
        // the button keeps its layout-defined state until every field has been edited. From then
        // on it is enabled only when all three are non-empty; for example "a", "b", "" gives
        // false.
        Observable
                .combineLatest(addTextChangeLis(etOldPwd), addTextChangeLis(etPwd), addTextChangeLis(etPwdAgain), new Function3<String, String, String, Boolean>() {
                    @Override
                    public Boolean apply(String s, String s2, String s3) throws Exception {
                        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s2) && !TextUtils.isEmpty(s3)) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        btnSubmit.setEnabled(aBoolean);
                    }
                });
    }

    /***
     * editText输入监听
     */
    private Observable<String> addTextChangeLis(final EditText et) {
        // Each subscription adds a new TextWatcher to the field. Nothing is emitted at subscribe
        // time, so text already in the field counts only after the next edit.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Fires on every edit, deletions included, so clearing a field emits ""
                        // and disables the button.
                        emitter.onNext(s.toString());
                    }
                });
            }
        });
    }

    void submitModify() {
        if (validateSubmit()) {
            // The keyboard is hidden before the request starts.
            hideSoftInput(this);
            String oldPwd = etOldPwd.getText().toString();
            String newPwd = etPwd.getText().toString();
            // Only the success case is handled here; the password strings are sent as typed, with
            // no trimming.
            HttpHelper.getApi().modifyLoginPwd(oldPwd, newPwd).compose(RxSchedulers.<Empty>io2Main(this)).subscribe(new ProgressObserver<Empty>(mContext) {
                @Override
                public void onSuccess(Empty empty) {
                    ToUtils.show("修改密码成功，请重新登录");
                    // Preferences are cleared and every activity finished before LoginActivity is
                    // started, so the login screen is left as the new entry point.
                    SPUtils.clear(mContext);
                    AppManager.getAppManager().finishAllActivityAndExit(mContext);
                    LoginActivity.go(mContext);
                }
            });
        }
    }

    void getPwd() {
        RegisterActivity.go(mContext, RegisterActivity.TYPE_FORGET_PWD);
    }

    /**
     * Checks run in order and stop at the first failure, showing a message and focusing the field
     * at fault. The confirmation field is checked last, so a length or same-as-old error on the
     * new password is reported before a missing confirmation.
     */
    private boolean validateSubmit() {
        if (TextUtils.isEmpty(etOldPwd.getText().toString())) {
            ToUtils.show("请输入旧密码");
            etOldPwd.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(etPwd.getText().toString())) {
            ToUtils.show("请输入新密码");
            etPwd.requestFocus();
            return false;
        }
        // Bounds are inclusive: 5 characters fails, 6 and 20 pass, 21 fails.
        if (etPwd.getText().toString().length() < 6 || etPwd.getText().toString().length() > 20) {
            ToUtils.show("密码长度限制6到20位之间");
            etPwd.requestFocus();
            return false;
        }
        // Exact, case-sensitive comparison: "Abc123" and "abc123" count as different.
        if (etPwd.getText().toString().equals(etOldPwd.getText().toString())) {
            ToUtils.show("旧密码与新密码不能相同");
            etPwd.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(etPwdAgain.getText().toString())) {
            ToUtils.show("请再次输入密码");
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

    /**
     * Only called because useEventBus returns true, which registers this activity with the event
     * bus.
     */
    @Subscribe
    public void closeModifyPwdEvent(CloseModifyPwdEvent event) {
        finish();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_login_password;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
