/*
 * Tops up the account balance. The user enters an amount, limited by MoneyValueFilter, picks
 * WeChat or Alipay and must tick the agreement box. toNext then asks the server for payment
 * parameters for payType and that amount. The response is routed on payType. Alipay runs payV2 on
 * a new thread and passes the result map to mHandler, which shows a toast and posts
 * PayOrderResultEvent. WeChat copies the fields into a PayReq and sends it through the IWXAPI. The
 * activity subscribes to PayOrderResultEvent and finishes on success, so a successful Alipay
 * payment closes it through its own event.
 */
package com.dalletro.app.ui.my.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.PayOrderResultEvent;
import com.dalletro.app.event.RefreshLazyOrderListEvent;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.AlipayResult;
import com.dalletro.app.model.PayResult;
import com.dalletro.app.ui.activity.WebActivity;
import com.dalletro.app.utils.MoneyValueFilter;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.view.ZToolbar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TopUpActivityActivity extends BaseActivity {
    /**
     * Tag that lets mHandler recognise the Alipay result message posted by the pay thread.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.iv_pay_type)
    ImageView ivPayType;
    @BindView(R.id.et_fee)
    EditText etFee;
    @BindView(R.id.ck_agreement)
    CheckBox ckAgreement;

    /**
     * Channel code sent to the server: 2 for WeChat, 3 for Alipay. initView starts it at 3.
     */
    private int payType;
    private IWXAPI api;

    public static void go(Context context) {
        Intent intent = new Intent(context, TopUpActivityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("余额充值");
        ztoolbar.showLeftBackButton();
        etFee.setFilters(new InputFilter[]{new MoneyValueFilter()});
        payType = 3;
        // Kept for wxPay, which sends the assembled request through it.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_top_up;
    }

    @OnClick(R.id.rly_choose_pay_type)
    void chooseType() {
        String[] items = {"微信支付", "支付宝支付" };
        AlertDialog.Builder chooseDialog = new AlertDialog.Builder(mContext);
        // Index 0 (the first item, WeChat) gives 2; any other index gives 3 and the matching icon.
        chooseDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (which == 0) {
                    payType = 2;
                    ivPayType.setImageResource(R.drawable.ic_topup_wechat);

                } else {
                    payType = 3;
                    ivPayType.setImageResource(R.drawable.ic_topup_alipay);

                }
            }
        });
        chooseDialog.show();
    }

    @OnClick(R.id.btn_next)
    void toNext() {
        String fee = etFee.getText().toString();
        // Only emptiness is checked here; the input filter limits what can be typed.
        if (TextUtils.isEmpty(fee)) {
            ToUtils.show("请输入充值金额");
            etFee.requestFocus();
            return;
        }
        if (!ckAgreement.isChecked()) {
            ToUtils.show("请阅读并同意《支付服务协议》");
            return;
        }
        Utils.hideSoftInput(etFee);
        payParams(fee);
    }

    @OnClick(R.id.tv_agreement)
    void toAgreement() {
        WebActivity.go(mContext, "http://shop.example/payProtocol.html");
    }

    private void payParams(String fee) {
        HttpHelper.getApi().topUpParams(payType, fee)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new ProgressObserver<PayResult>(mContext) {
                    @Override
                    public void onSuccess(PayResult data) {
                        // payType is read when the response arrives, not when the request was
                        // sent, and any value other than 3 takes the WeChat path.
                        if (payType == 3) {
                            alipay(data.getAlipay());
                        } else {
                            wxPay(data);
                        }
                    }
                });
    }

    private void alipay(String params) {
        // payV2 blocks until the Alipay flow returns, so it runs on its own thread rather than on
        // the UI thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(params, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Handing the map to mHandler moves result handling back to the thread that owns
                // the handler, where toasts and UI work happen.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler attaches to the looper of the thread that builds the activity, which
     * is its main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The raw map from payV2 is wrapped so resultStatus can be compared with the
                    // success code below.
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToUtils.show("支付成功");
                        // A true event also reaches payResultEvent in this class and finishes it.
                        // The failure event leaves the screen open so the user can try again.
                        EventBus.getDefault().post(new PayOrderResultEvent(true));
                        EventBus.getDefault().post(new RefreshLazyOrderListEvent());
                    } else {
                        ToUtils.show("支付失败");
                        EventBus.getDefault().post(new PayOrderResultEvent(false));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Copies the server-signed fields one for one; timeStamp is turned into a string by
     * concatenation. Nothing here waits for the outcome; the screen closes only if a successful
     * PayOrderResultEvent arrives later.
     */
    private void wxPay(PayResult payResult) {
        PayReq request = new PayReq();
        request.appId = payResult.getAppid();
        request.partnerId = payResult.getPartnerid();
        request.prepayId = payResult.getPrepayid();
        request.packageValue = payResult.getPackageX();
        request.nonceStr = payResult.getNoncestr();
        request.timeStamp = payResult.getTimestamp() + "";
        request.sign = payResult.getSign();
        api.sendReq(request);
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void payResultEvent(PayOrderResultEvent event) {
        if (event.isPaySuccess()) {
            finish();
        }
    }
}
