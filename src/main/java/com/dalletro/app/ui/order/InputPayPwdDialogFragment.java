/*
 * Shows a bottom dialog that asks for the pay password and checks it with the server once entry
 * finishes. The fee passed to newInstance travels through the fragment arguments into a field.
 * When the check succeeds, the fee and the entered password are handed to
 * WithdrawActivityActivity. A failed check keeps the dialog open and empties the input for another
 * try; the back icon closes the dialog, and the forgotten-password link opens UpdatePayPwdActivity
 * without closing it.
 */
package com.dalletro.app.ui.order;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseDialogFragment;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Empty;
import com.dalletro.app.ui.my.activity.UpdatePayPwdActivity;
import com.dalletro.app.ui.my.activity.WithdrawActivityActivity;
import com.dalletro.app.utils.PixelUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.view.PayPwdEditText;

/**
 * 输入支付密码
 */
public class InputPayPwdDialogFragment extends BaseDialogFragment {

    @BindView(R.id.et_pay_pwd)
    PayPwdEditText etPayPwd;

    private double fee;

    /**
     * Use this rather than the empty constructor, so fee survives in the arguments when the
     * fragment is recreated.
     */
    public static InputPayPwdDialogFragment newInstance(double fee) {
        InputPayPwdDialogFragment fragment = new InputPayPwdDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("fee", fee);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_fragment_input_pay_pwd;
    }

    @Override
    protected void initBundle() {
        Bundle bundle = getArguments();
        // Without arguments, fee stays at 0.0.
        if (bundle != null) {
            fee = bundle.getDouble("fee");
        }
    }

    @Override
    protected void initView() {
        etPayPwd.initStyle(R.drawable.bg_input_pay_pwd, 6, 0.5f, R.color.color_e8e8e8, R.color.colorPrimary, 20);
        // The finish callback starts one server check per completed entry; no submit button is
        // involved.
        etPayPwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                validatePwd(str);
            }
        });
        // Focus is requested in a posted Runnable, so it runs after the view is attached rather
        // than during initView.
        etPayPwd.post(new Runnable() {
            @Override
            public void run() {
                etPayPwd.setFocus();
            }
        });
    }

    private void validatePwd(final String pwd) {
        HttpHelper.getApi().validatePayPwd(pwd)
                .compose(RxSchedulers.<Empty>io2Main(this))
                .subscribe(new ProgressObserver<Empty>(mContext) {
                    @Override
                    public void onSuccess(Empty bean) {
                        // The keyboard is hidden before dismiss, while etPayPwd is still attached
                        // to the window.
                        Utils.hideSoftInput(etPayPwd);
                        dismiss();
                        WithdrawActivityActivity.go(mContext, fee, pwd);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Clearing the input lets the user type the whole password again, which
                        // fires onFinish and starts a new check.
                        etPayPwd.clearText();
                    }
                });
    }

    private Window window;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.bottomDialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM; // 显示在底部
        params.width = getResources().getDisplayMetrics().widthPixels;
        // Half of the height from PixelUtils.getScreenHeightUse, truncated: 1999 px gives 999.5
        // and then 999.
        double height = PixelUtils.getScreenHeightUse(getActivity()) * 0.5;
        params.height = (int) height;
        window.setAttributes(params);
    }

    @OnClick(R.id.iv_back)
    void backClick() {
        Utils.hideSoftInput(etPayPwd);
        dismiss();
    }

    @OnClick(R.id.tv_forget_pay_pwd)
    void toForget() {
        UpdatePayPwdActivity.go(mContext, 1);
    }

}
