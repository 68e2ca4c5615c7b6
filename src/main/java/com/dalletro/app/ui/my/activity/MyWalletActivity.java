/*
 * Shows wallet figures fetched from the server. initData shows the loading state and calls
 * loadData, whose observer either switches to content and fills six text views or switches to the
 * retry state. Retry re-enters initData, and a successful payment event reloads the figures
 * without showing the loading state again. The remaining methods are click targets that open
 * related screens, several of them the same screen with different int arguments.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.PayOrderResultEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.WalletInfo;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {
    ZToolbar ztoolbar;
    TextView tvBalance;
    TextView tvCouponsCount;
    TextView tvIntegral;
    TextView tvAllWithdraw;
    TextView tvRegisterWithdraw;
    TextView tvCanWithdraw;

    public static void go(Context context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    @Override
    public void initData() {
        mStateView.showLoading();
        loadData();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("我的钱包");
        ztoolbar.showLeftBackButton();
        // initData and both load callbacks use this state view, and its retry listener runs the
        // whole initData path again.
        mStateView = StateView.inject(this, true);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_wallet;
    }

    void toTopUp() {
        TopUpActivityActivity.go(mContext);
    }

    void toBill() {
        BillListActivity.go(mContext);
    }

    void toCoupons() {
        MyCouponsActivity.go(mContext);
    }

    void toMyIntegral() {
        MyIntegralActivity.go(mContext);
    }

    /**
     * toAll and toComission pass the same value 0, so both open the same view of
     * MyCommissionFeeActivity; toCan passes 3 and toApply passes 2.
     */
    void toAll() {
        MyCommissionFeeActivity.go(mContext, 0);
    }

    void toCan() {
        MyCommissionFeeActivity.go(mContext, 3);
    }

    void toApply() {
        MyCommissionFeeActivity.go(mContext, 2);
    }

    void toComission() {
        MyCommissionFeeActivity.go(mContext, 0);
    }

    /**
     * 获取钱包基础数据
     */
    private void loadData() {
        HttpHelper.getApi().myWallet()
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<WalletInfo>() {
                    @Override
                    public void onSuccess(WalletInfo data) {
                        // Content is shown before the fields are filled, so a null result leaves
                        // the layout's default text on screen.
                        mStateView.showContent();
                        showData(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mStateView.showRetry();
                    }
                });
    }

    private void showData(WalletInfo data) {
        if(data!=null){
            // Concatenating with a string turns each value into text. If a getter returns an int,
            // passing it straight to setText would pick the overload that looks up a string
            // resource.
            tvBalance.setText(data.getAvailablebalance()+"");
            tvCouponsCount.setText(data.getUserCoupon()+"");
            tvIntegral.setText(data.getIntegral()+"");
            tvCanWithdraw.setText(data.getCantxmoney()+"");
            tvAllWithdraw.setText(data.getTx_sum()+"");
            tvRegisterWithdraw.setText(data.getTx_apply()+"");
        }
    }

    @Subscribe
    public void payResultEvent(PayOrderResultEvent event) {
        // Only successful payments trigger a reload; failures leave the shown figures as they are.
        if (event.isPaySuccess()) {
            //重新获取数据
            loadData();
        }
    }

}
