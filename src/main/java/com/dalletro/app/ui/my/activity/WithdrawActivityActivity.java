/*
 * Shows the withdrawal amount passed to go and, when the next button is pressed, forwards that
 * amount and the pay password to BindAlipayActivityActivity. The activity listens on the event bus
 * and finishes when a WithDrawSuccessEvent arrives.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.WithDrawSuccessEvent;
import com.dalletro.app.view.ZToolbar;

import org.greenrobot.eventbus.Subscribe;

public class WithdrawActivityActivity extends BaseActivity {

    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.et_fee)
    EditText etFee;

    /**
     * Taken from the intent, with a default of 0 when the extra is absent.
     */
    private double fee;
    /**
     * Held only to pass on to the next screen; it is null if the extra was not supplied.
     */
    private String payPwd;

    public static void go(Context context, double fee, String payPwd) {
        Intent intent = new Intent(context, WithdrawActivityActivity.class);
        intent.putExtra("fee", fee);
        intent.putExtra("payPwd", payPwd);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // The base init runs before the extras are read.
        super.init();
        fee = getIntent().getDoubleExtra("fee", 0);
        payPwd = getIntent().getStringExtra("payPwd");
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("余额提现");
        ztoolbar.showLeftBackButton();

        // Uses the double's string form, so 100 shows as "100.0" and 12.5 as "12.5".
        etFee.setText(fee + "");
    }

    @OnClick(R.id.btn_next)
    void toNext() {
        // Forwards the fee received in the intent, not the current text of etFee.
        BindAlipayActivityActivity.go(mContext, fee, payPwd);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Subscribe
    public void withdrawSucc(WithDrawSuccessEvent event) {
        finish();
    }
}
