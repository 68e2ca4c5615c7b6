/*
 * Presents a bottom-sheet dialog for paying one order by account balance, WeChat, Alipay or Alipay
 * Huabei installments. initBundle reads the order number, amount, origin and installment plans,
 * and initView fills the plan labels and wires the radio buttons and plan tiles so each
 * HuabeiBean.isSelect flag matches the highlighted tile. submitClick either checks that a payment
 * password exists (balance) or calls payOrder directly, and payOrder sends the pay request and
 * continues by whichever button is checked when the reply arrives. The Alipay SDK runs on a worker
 * thread and reports back through mHandler, while WeChat gets a signed PayReq; outcomes are
 * broadcast as EventBus events and the user is sent to MyOrderActivity.
 */
package com.dalletro.app.ui.order;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dalletro.app.R;
import com.dalletro.app.base.BaseDialogFragment;
import com.dalletro.app.event.PayCancelToOrderListEvent;
import com.dalletro.app.event.PayOrderResultEvent;
import com.dalletro.app.event.RefreshLazyOrderListEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.AlipayResult;
import com.dalletro.app.model.HuabeiBean;
import com.dalletro.app.model.PayResult;
import com.dalletro.app.model.UserInfoResult;
import com.dalletro.app.ui.my.activity.MyOrderActivity;
import com.dalletro.app.ui.my.activity.SetPayPwdActivity;
import com.dalletro.app.ui.my.activity.UpdatePayPwdActivity;
import com.dalletro.app.utils.PixelUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.view.PayPwdEditText;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//选择支付方式（支付宝、微信、余额支付、花呗分期）
public class ChoosePayTypeDialogFragment extends BaseDialogFragment {
    /**
     * payOrder and its response callbacks read these buttons' checked state, so the method chosen
     * is whatever is checked when each check runs, not a value saved when the request was sent.
     */
    RadioButton rbAlipay, rbWechat, rbHuaBei, rbBalance;
    private IWXAPI api;
    TextView tvFee;
    LinearLayout llytHuabei, llytHuabei3, llytHuabei6, llytHuabei12;
    TextView tvDescription3, tvDescription6, tvDescription12;
    TextView tvNor3, tvNor6, tvNor12;
    PayPwdEditText etPayPwd;
    private Window window;
    RelativeLayout rlyChoosePayType, rlyInputPay;
    /**
     * Shown only through string concatenation, so 99.5 displays as "¥99.5" and 100 as "¥100.0".
     */
    private double totalFee;
    /**
     * from equal to "fromList" makes closeClick skip navigation and the cancel event.
     */
    private String orderNo, from;
    /**
     * Passed unchanged to every MyOrderActivity.go call.
     */
    private int saleType;
    /**
     * The isSelect flags here are the only record of the chosen installment plan; payOrder sends
     * the payNum of the first bean whose flag is set.
     */
    private List<HuabeiBean> huabeiBeanList = new ArrayList<>();


    @Override
    protected int setLayoutId() {
        return R.layout.dialog_fragment_choose_pay_type;
    }

    @Override
    protected void initBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            totalFee = bundle.getDouble("totalFee");
            orderNo = bundle.getString("orderNo");
            from = bundle.getString("from");
            saleType = bundle.getInt("saleType");
            // Replaces the empty default list. Without a list (none given, or none from the
            // server), the default stays, so every loop over the list does nothing.
            if (bundle.getSerializable("listHuabei") != null) {
                huabeiBeanList = (List<HuabeiBean>) bundle.getSerializable("listHuabei");
            }
        }
    }

    @Override
    protected void initView() {
        // With no plans the whole Huabei block is hidden, so its tiles cannot be tapped.
        if (Utils.isEmpty(huabeiBeanList)) {
            llytHuabei.setVisibility(View.GONE);
        } else {
            llytHuabei.setVisibility(View.VISIBLE);
            // Only payNum "3", "6" and "12" reach a label; other values are ignored and a later
            // duplicate overwrites an earlier one. For example, prinAndFee "35.00" with payNum "3"
            // gives "¥35.00*3期".
            for (HuabeiBean huabeiBean : huabeiBeanList) {
                if ("3".equals(huabeiBean.payNum)) {
                    tvDescription3.setText("¥" + Utils.null2Empty(huabeiBean.prinAndFee) + "*" + Utils.null2Empty(huabeiBean.payNum)+"期");
                }
                if ("6".equals(huabeiBean.payNum)) {
                    tvDescription6.setText("¥" + Utils.null2Empty(huabeiBean.prinAndFee) + "*" + Utils.null2Empty(huabeiBean.payNum)+"期");
                }
                if ("12".equals(huabeiBean.payNum)) {
                    tvDescription12.setText("¥" + Utils.null2Empty(huabeiBean.prinAndFee) + "*" + Utils.null2Empty(huabeiBean.payNum)+"期");
                }
            }
        }
        etPayPwd.initStyle(R.drawable.bg_input_pay_pwd, 6, 0.5f, R.color.color_e8e8e8, R.color.colorPrimary, 20);
        // Fires when password entry completes, and is the only path in this class that calls
        // payOrder with a non-empty password.
        etPayPwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                //向服务端请求支付，传入支付密码
                payOrder(str);
            }
        });
        tvFee.setText("¥" + totalFee);
        //用来对接微信支付
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        // The Alipay, balance and WeChat listeners do the same thing: clear every plan flag and
        // reset all three tiles to the unselected colours, so payOrder then sends an empty plan
        // number.
        rbAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (HuabeiBean huabeiBean : huabeiBeanList) {
                        huabeiBean.isSelect = false;
                    }
                    llytHuabei3.setBackgroundResource(R.drawable.bg_huabei_fenqi_nor);
                    tvDescription3.setTextColor(Color.parseColor("#ff333333"));
                    tvNor3.setTextColor(Color.parseColor("#ff949494"));
                    llytHuabei6.setBackgroundResource(R.drawable.bg_huabei_fenqi_nor);
                    tvDescription6.setTextColor(Color.parseColor("#ff333333"));
                    tvNor6.setTextColor(Color.parseColor("#ff949494"));
                    llytHuabei12.setBackgroundResource(R.drawable.bg_huabei_fenqi_nor);
                    tvDescription12.setTextColor(Color.parseColor("#ff333333"));
                    tvNor12.setTextColor(Color.parseColor("#ff949494"));
                }
            }
        });
        rbBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (HuabeiBean huabeiBean : huabeiBeanList) {
                        huabeiBean.isSelect = false;
                    }
                    llytHuabei3.setBackgroundResource(R.drawable.bg_huabei_fenqi_nor);
                    tvDescription3.setTextColor(Color.parseColor("#ff333333"));
                    tvNor3.setTextColor(Color.parseColor("#ff949494"));
                    llytHuabei6.setBackgroundResource(R.drawable.bg_huabei_fenqi_nor);
                    tvDescription6.setTextColor(Color.parseColor("#ff333333"));
                    tvNor6.setTextColor(Color.parseColor("#ff949494"));
                    llytHuabei12.setBackgroundResource(R.drawable.bg_huabei_fenqi_nor);
                    tvDescription12.setTextColor(Color.parseColor("#ff333333"));
                    tvNor12.setTextColor(Color.parseColor("#ff949494"));
                }
            }
        });
        rbWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (HuabeiBean huabeiBean : huabeiBeanList) {
                        huabeiBean.isSelect = false;
                    }
                    llytHuabei3.setBackgroundResource(R.drawable.bg_huabei_fenqi_nor);
                    tvDescription3.setTextColor(Color.parseColor("#ff333333"));
                    tvNor3.setTextColor(Color.parseColor("#ff949494"));
                    llytHuabei6.setBackgroundResource(R.drawable.bg_huabei_fenqi_nor);
                    tvDescription6.setTextColor(Color.parseColor("#ff333333"));
                    tvNor6.setTextColor(Color.parseColor("#ff949494"));
                    llytHuabei12.setBackgroundResource(R.drawable.bg_huabei_fenqi_nor);
                    tvDescription12.setTextColor(Color.parseColor("#ff333333"));
                    tvNor12.setTextColor(Color.parseColor("#ff949494"));
                }
            }
        });
        // Checking Huabei by itself picks the 3-period plan as the default and highlights its
        // tile.
        rbHuaBei.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (HuabeiBean huabeiBean : huabeiBeanList) {
                        if("3".equals(huabeiBean.payNum)){
                            huabeiBean.isSelect = true;
                        }else{
                            huabeiBean.isSelect = false;
                        }
                    }
                    llytHuabei3.setBackgroundResource(R.drawable.bg_huabei_fenqi_selected);
                    tvDescription3.setTextColor(Color.parseColor("#ffffffff"));
                    tvNor3.setTextColor(Color.parseColor("#ffffffff"));
                    llytHuabei6.setBackgroundResource(R.drawable.bg_huabei_fenqi_nor);
                    tvDescription6.setTextColor(Color.parseColor("#ff333333"));
                    tvNor6.setTextColor(Color.parseColor("#ff949494"));
                    llytHuabei12.setBackgroundResource(R.drawable.bg_huabei_fenqi_nor);
                    tvDescription12.setTextColor(Color.parseColor("#ff333333"));
                    tvNor12.setTextColor(Color.parseColor("#ff949494"));
                }
            }
        });

        // setChecked runs first and, if Huabei was not already checked, its listener selects the
        // 3-period plan; the loop below then overrides that with this tile's plan. Reversing the
        // order would leave the 6 and 12 tiles selecting 3 periods.
        llytHuabei3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbHuaBei.setChecked(true);
                for (HuabeiBean huabeiBean : huabeiBeanList) {
                    if("3".equals(huabeiBean.payNum)){
                        huabeiBean.isSelect = true;
                    }else{
                        huabeiBean.isSelect = false;
                    }
                }
                llytHuabei3.setBackgroundResource(R.drawable.bg_huabei_fenqi_selected);
                tvDescription3.setTextColor(Color.parseColor("#ffffffff"));
                tvNor3.setTextColor(Color.parseColor("#ffffffff"));
                llytHuabei6.setBackgroundResource(R.drawable.bg_huabei_fenqi_nor);
                tvDescription6.setTextColor(Color.parseColor("#ff333333"));
                tvNor6.setTextColor(Color.parseColor("#ff949494"));
                llytHuabei12.setBackgroundResource(R.drawable.bg_huabei_fenqi_nor);
                tvDescription12.setTextColor(Color.parseColor("#ff333333"));
                tvNor12.setTextColor(Color.parseColor("#ff949494"));

            }
        });
        // Same sequence as the 3-period tile, selecting payNum "6".
        llytHuabei6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbHuaBei.setChecked(true);
                for (HuabeiBean huabeiBean : huabeiBeanList) {
                    if("6".equals(huabeiBean.payNum)){
                        huabeiBean.isSelect = true;
                    }else{
                        huabeiBean.isSelect = false;
                    }
                }
                llytHuabei6.setBackgroundResource(R.drawable.bg_huabei_fenqi_selected);
                tvDescription6.setTextColor(Color.parseColor("#ffffffff"));
                tvNor6.setTextColor(Color.parseColor("#ffffffff"));
                llytHuabei3.setBackgroundResource(R.drawable.bg_huabei_fenqi_nor);
                tvDescription3.setTextColor(Color.parseColor("#ff333333"));
                tvNor3.setTextColor(Color.parseColor("#ff949494"));
                llytHuabei12.setBackgroundResource(R.drawable.bg_huabei_fenqi_nor);
                tvDescription12.setTextColor(Color.parseColor("#ff333333"));
                tvNor12.setTextColor(Color.parseColor("#ff949494"));

            }
        });
        // Same sequence as the 3-period tile, selecting payNum "12".
        llytHuabei12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbHuaBei.setChecked(true);
                for (HuabeiBean huabeiBean : huabeiBeanList) {
                    if("12".equals(huabeiBean.payNum)){
                        huabeiBean.isSelect = true;
                    }else{
                        huabeiBean.isSelect = false;
                    }
                }
                llytHuabei12.setBackgroundResource(R.drawable.bg_huabei_fenqi_selected);
                tvDescription12.setTextColor(Color.parseColor("#ffffffff"));
                tvNor12.setTextColor(Color.parseColor("#ffffffff"));
                llytHuabei3.setBackgroundResource(R.drawable.bg_huabei_fenqi_nor);
                tvDescription3.setTextColor(Color.parseColor("#ff333333"));
                tvNor3.setTextColor(Color.parseColor("#ff949494"));
                llytHuabei6.setBackgroundResource(R.drawable.bg_huabei_fenqi_nor);
                tvDescription6.setTextColor(Color.parseColor("#ff333333"));
                tvNor6.setTextColor(Color.parseColor("#ff949494"));

            }
        });
    }

    /**
     * Builds the pay request from the checked button, the selected plan and the password (empty
     * for every method except balance), then finishes payment locally for balance or passes the
     * server's reply to the Alipay or WeChat SDK.
     */
    private void payOrder(String password) {
        int payType;
        //支付类型（1.余额支付 2.微信支付 3.支付宝支付，花呗分期同为3）
        if (rbBalance.isChecked()) {
            payType = 1;
        } else if (rbWechat.isChecked()) {
            payType = 2;
        } else {
            // This branch also covers Huabei, which the server tells apart from plain Alipay only
            // by the plan number sent below.
            payType = 3;
        }
        Utils.hideSoftInput(etPayPwd);
        //选择的花呗类型
        String huabeiNum = "";
        // Stays empty when no plan is selected. For example, after Alipay is checked every flag is
        // false, so "" is sent; after tapping the 6 tile, "6" is sent.
        for (HuabeiBean huabeiBean : huabeiBeanList) {
            if (huabeiBean.isSelect) {
                huabeiNum = huabeiBean.payNum;
                break;
            }
        }
        // io2Main receives this fragment, and the progress observer is built with mContext.
        HttpHelper.getApi().pay(orderNo, payType, password,huabeiNum)
                .compose(RxSchedulers.<PayResult>io2Main(this))
                .subscribe(new ProgressObserver<PayResult>(mContext) {
                    @Override
                    public void onSuccess(PayResult result) {
                        Log.v("pigshop", "得到返回值");
                        // Balance payments are complete once the server succeeds, so this branch
                        // alone posts success, refreshes order lists, closes and opens order tab 0
                        // without any SDK step.
                        if (rbBalance.isChecked()) {
                            //余额支付成功
                            MobclickAgent.onEvent(getActivity(), "orderPayed");
                            ToUtils.show("支付成功");
                            EventBus.getDefault().post(new PayOrderResultEvent(true));
                            EventBus.getDefault().post(new RefreshLazyOrderListEvent());
                            dismiss();
                            MyOrderActivity.go(mContext, 0, saleType);
                        } else if (rbAlipay.isChecked()) {
                            //支付宝支付
                            alipay(result.getAlipay());
                        } else if (rbWechat.isChecked()) {
                            //微信支付
                            wxPay(result);
                            // The dialog closes right after the request is handed to WeChat;
                            // nothing in this class waits for the WeChat outcome, unlike the
                            // Alipay branches, which close later in mHandler.
                            dismiss();
                        } else if (rbHuaBei.isChecked()) {
                            //花呗分期
                            alipay(result.getAlipay());
                        }
                    }

                    // After the superclass handling, a failed balance payment clears the password
                    // boxes so the user can type it again; other methods keep the dialog as it is.
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        if (rbBalance.isChecked()) {
                            etPayPwd.clearText();
                        }
                    }
                });
    }

    /**
     * Window settings are applied here because the dialog's window is read through getDialog() in
     * this method.
     */
    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //设置从底部进入，从底部退出的动画
        window.setWindowAnimations(R.style.bottomDialog);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //设置在底部
        layoutParams.gravity = Gravity.BOTTOM;

        DisplayMetrics dm = getResources().getDisplayMetrics();
        layoutParams.width = dm.widthPixels;
        // The height is 65 percent of the height PixelUtils reports, truncated; a reported 2000 px
        // gives 1300 px.
        layoutParams.height = (int) (PixelUtils.getScreenHeightUse(getActivity()) * 0.65);
        window.setAttributes(layoutParams);

        // Back presses and outside taps cannot close the dialog, so it closes only through the
        // close button, a payment outcome, or dismiss() after a WeChat request.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

    }

    //点击支付
    void submitClick() {
        // A balance payment opens the password panel only after the server confirms a password
        // exists; the password then reaches payOrder through the entry listener.
        if (rbBalance.isChecked()) {
            //余额支付，需要接口来判断该用户是否设置过支付密码
            checkSetPwd();
        } else {
            //微信支付、支付宝支付和花呗分期，不需要支付密码
            payOrder("");
        }
    }

    //输入支付密码的返回
    void backClick() {
        // Returns from the password panel to the method list without sending anything; the
        // selected method and plan stay as they were.
        Utils.hideSoftInput(etPayPwd);
        rlyChoosePayType.setVisibility(View.VISIBLE);
        rlyInputPay.setVisibility(View.GONE);
    }

    //关闭，返回到我买的订单的待付款那里
    void closeClick() {
        dismiss();
        // dismiss() comes first in both branches; a dialog opened from the order list closes and
        // nothing else happens.
        if ("fromList".equals(from)) {
            //在购买订单列表中直接弹出的
        } else {
            MyOrderActivity.go(mContext, 1, saleType);
            EventBus.getDefault().post(new PayCancelToOrderListEvent());//表示选择完支付类型后取消，返回到我的订单的待付款下面
        }
    }

    //忘记密码
    void toForget() {
        UpdatePayPwdActivity.go(mContext, 1);
    }

    /**
     * Tags messages from the Alipay worker thread so handleMessage can recognise them.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2 in alipay.
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        //友盟统计
                        MobclickAgent.onEvent(getActivity(), "orderPayed");
                        ToUtils.show("支付成功");
                        EventBus.getDefault().post(new RefreshLazyOrderListEvent());
                        EventBus.getDefault().post(new PayOrderResultEvent(true));
                        dismiss();
                        MyOrderActivity.go(mContext, 0, saleType);
                    } else {
                        // 判断resultStatus 为非"9000"则按支付失败处理
                        ToUtils.show("支付失败");
                        // Any status other than "9000" is treated as failure, including a user
                        // cancel; the user still lands on order tab 0, with a false result event
                        // posted.
                        dismiss();
                        EventBus.getDefault().post(new PayOrderResultEvent(false));
                        MyOrderActivity.go(mContext, 0, saleType);
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    //支付宝支付
    private void alipay(final String alipayInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and its
        // result map is passed back through mHandler instead of touching views here.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // mActivity comes from the base class, and the true argument passed to payV2 asks
                // the SDK to show its loading indicator.
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(alipayInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用，结果通过mHandler返回
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //微信支付
    private void wxPay(PayResult payResult) {
        // Copies the server's signed fields into the WeChat request unchanged; only the timestamp
        // is converted to a string by concatenation, e.g. 12345 becomes "12345".
        PayReq request = new PayReq();
        request.appId = payResult.getAppid();
        request.partnerId = payResult.getPartnerid();
        request.prepayId = payResult.getPrepayid();
        request.packageValue = payResult.getPackageX();
        request.nonceStr = payResult.getNoncestr();
        request.timeStamp = payResult.getTimestamp() + "";
        request.sign = payResult.getSign();
        // api is created in initView, so this must not run before initView.
        api.sendReq(request);
    }

    /**
     * Receives the PayOrderResultEvent broadcasts and logs the "orderPayed" analytics event on
     * success; failure events are ignored.
     */
    @Subscribe
    public void payResultEvent(PayOrderResultEvent event) {
        if (event.isPaySuccess()) {
            //支付成功
            //友盟统计
            MobclickAgent.onEvent(getActivity(), "orderPayed");
        }
    }

    //检查是否设置支付密码
    private void checkSetPwd() {
        // isPayPwd equal to 1 switches to the password panel and focuses the input; any other
        // value opens SetPayPwdActivity instead. A null result or null user info leaves the dialog
        // unchanged.
        HttpHelper.getApi().userInfo()
                .compose(RxSchedulers.<UserInfoResult>io2Main(this))
                .subscribe(new BaseObserver<UserInfoResult>() {
                    @Override
                    public void onSuccess(UserInfoResult result) {
                        if (result != null && result.getUserMsg() != null) {
                            if (result.getUserMsg().getIsPayPwd() == 1) {
                                //设置过支付密码
                                rlyChoosePayType.setVisibility(View.GONE);
                                rlyInputPay.setVisibility(View.VISIBLE);
                                etPayPwd.setFocus();
                            } else {
                                //去设置支付密码
                                SetPayPwdActivity.go(mContext, 0);
                            }
                        }
                    }
                });
    }
}
