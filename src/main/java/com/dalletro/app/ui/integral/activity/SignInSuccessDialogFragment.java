/*
 * Dialog that shows how many points a sign-in earned; it reads the number from its arguments into
 * tv and makes the window background transparent when the dialog starts.
 */
package com.dalletro.app.ui.integral.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseDialogFragment;

public class SignInSuccessDialogFragment extends BaseDialogFragment {


    TextView tv;
    private Window window;
    private int integral;

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_sign_int_success;
    }

    @Override
    protected void initBundle() {
        Bundle bundle = getArguments();
        // Expects the arguments set by IntegralMarketActivity.showSuccDialog; a missing key reads
        // as 0.
        integral = bundle.getInt("integral");
    }

    @Override
    protected void initView() {
        // Example: 5 shows as "5积分".
        tv.setText(integral + "积分");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window is available once the dialog has started, so the background is set
        // here; transparency leaves only the layout's own shapes visible.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }
}
