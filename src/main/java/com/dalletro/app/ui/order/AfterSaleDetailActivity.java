/*
 * Shows the after-sale detail for one item of an order: a refund, a return for refund, or an
 * exchange. It lets the buyer send back the courier company and tracking number, or confirm
 * receipt. The go method passes the item and order id as extras, and init reads them back.
 * initData shows the loading state and calls loadData, and showData renders the response. The
 * status code picks the title, the hint text, the three step labels and the current step, and
 * whether the courier panel shows and can be edited. The courier company arrives by EventBus into
 * courierCompany, which saveCourier needs. Each successful submit reloads the detail and posts
 * InputCourierNoEvent.
 */
package com.dalletro.app.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.ChooseCourierEvent;
import com.dalletro.app.event.InputCourierNoEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.AfterSaleDetail;
import com.dalletro.app.model.CartInfo;
import com.dalletro.app.model.CourierCompany;
import com.dalletro.app.model.Empty;
import com.dalletro.app.utils.TimesUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AfterSaleDetailActivity extends BaseActivity {
    /**
     * These views are read and changed only by showData and the click handlers. Which of them are
     * visible depends on the status branch that showData takes.
     */
    ZToolbar ztoolbar;
    LinearLayout lyRight,lyState1,lyState2,lyState3;
    LinearLayout lyRefund,lyInputCourier;
    ImageView ivChildImage;
    EditText etCourierNo;
    TextView tvSaveCourier,tvStatusTitle,tvRemainingTime,tvReturnFee,tvReturnCount,tvReturnNo,tvReturnTime,
            tvReason,tvConfirmReceive;
    TextView tvChildName,tvChildParams,tvChildPostDate;
    RelativeLayout rlyChooseOurier;
    LinearLayout lyTopStatus;
    TextView tv1,tv2,tv3;
    TextView tvTime1,tvTime2,tvTime3;
    TextView tvCourier;


    /**
     * Set only when showData gets a non-null response. saveClick, saveCourier and afterConfirm
     * read its ids and status, so they need a detail to have loaded first.
     */
    private AfterSaleDetail afterSaleDetail;
    /**
     * Read from the "sku" extra. Its id keys the detail request, and its image, name and feature
     * value fill the goods row.
     */
    private CartInfo.SkusBean skusBean;        //售后商品数据
    /**
     * Falls back to 0 when the "orderId" extra is missing.
     */
    private int orderId;
    /**
     * Stays null until a ChooseCourierEvent arrives. saveCourier will not submit while it is null.
     */
    private CourierCompany courierCompany;

    private SimpleDateFormat fmt=new SimpleDateFormat("HH时mm分ss秒");

    /**
     * Holds the timer most recently started by setCountDown, so that onDestroy can cancel it and
     * stop ticks writing into a finished screen.
     */
    private CountDownTimer countDownTimer;

    /**
     * Puts the item and order id under the keys "sku" and "orderId", which init reads back. The
     * item travels as a Parcelable extra.
     */
    public static void go(Context context, CartInfo.SkusBean skusBean, int orderId){
        Intent intent=new Intent(context,AfterSaleDetailActivity.class);
        intent.putExtra("sku",skusBean);
        intent.putExtra("orderId",orderId);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        // fmt shows the time left, so it must not add the device's offset
        fmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Reads the launch extras back under the same keys that go wrote.
        skusBean=this.getIntent().getParcelableExtra("sku");
        orderId=this.getIntent().getIntExtra("orderId",0);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_aftersale_detail;
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("售后详情");
        ztoolbar.showLeftBackButton();
        // Injects the loading, content and retry state view. A retry tap runs initData again,
        // which shows loading and repeats the request.
        mStateView= StateView.inject(this,true);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });

    }

    @Override
    public void initData() {
        mStateView.showLoading();
        loadData();
    }

    /**
     * Requests the detail for this order and item id. On success it shows the content and hands
     * the body to showData. On failure it runs the base observer handling and then shows the retry
     * state. The submit handlers also call it directly, so a reload after a submit does not show
     * the loading state.
     */
    private void loadData(){
        HttpHelper.getApi().afterSaleDetail(orderId,skusBean.getId())
                .compose(RxSchedulers.<AfterSaleDetail>io2Main(AfterSaleDetailActivity.this))
                .subscribe(new BaseObserver<AfterSaleDetail>() {
                    @Override
                    public void onSuccess(AfterSaleDetail bean) {
                        mStateView.showContent();
                        showData(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mStateView.showRetry();
                    }
                });

    }

    /**
     * A null body is handled like a failed request. Otherwise the status code picks one branch.
     * The 2x codes use the refund step labels, the 3x codes use the return labels and the 4x codes
     * use the exchange labels. showLine then marks which of the three steps is current. A code
     * with no branch changes only the shared fields after the chain.
     */
    private void showData(AfterSaleDetail bean){
        if(bean==null){
            mStateView.showRetry();
            return;
        }
        afterSaleDetail=bean;
        int i_aftersale_status=bean.getI_aftersale_status();
        if(i_aftersale_status==20){                                             //退款申请中
            tvStatusTitle.setText("退款申请中");
            // For statuses 20, 30 and 40 no fixed hint is set here. The timer rewrites
            // tvRemainingTime every second, with this prefix in front.
            setCountDown(bean.getCountDown(),"剩余");
        }else if(i_aftersale_status==21){                                       //卖家拒绝退款
            tvStatusTitle.setText("卖家拒绝退款");
            tvRemainingTime.setText("您的申请被拒绝，请联系卖家沟通哦~");
        }else if(i_aftersale_status==22){                                       //卖家同意退款
            tvStatusTitle.setText("卖家退款");
            tvRemainingTime.setText("卖家已同意退换，请耐心等待");
            lyTopStatus.setVisibility(View.VISIBLE);
            showLineTextByType(0);
            showLine(0);
        }else if(i_aftersale_status==23){                                           //待卖家退款
            tvStatusTitle.setText("卖家退款");
            tvRemainingTime.setText("卖家已同意退换，请耐心等待");
            lyTopStatus.setVisibility(View.VISIBLE);
            showLineTextByType(0);
            showLine(1);
        }else if(i_aftersale_status==24){                                         //退款成功
            tvStatusTitle.setText("退款成功");
            tvRemainingTime.setText("退款时间"+ TimesUtils.getTime(bean.getL_t3()));
            lyTopStatus.setVisibility(View.VISIBLE);
            showLineTextByType(0);
            showLine(2);
        }else if(i_aftersale_status==30){                                           //退货申请中
            tvStatusTitle.setText("您已提交申请");
            setCountDown(bean.getCountDown(),"卖家处理倒计时");
        }else if(i_aftersale_status==31){                                           //卖家拒绝退货
            tvStatusTitle.setText("卖家拒绝了您的申请");
            tvRemainingTime.setText("有问题请联系卖家进行沟通哦~");
        }else if(i_aftersale_status==32){                                     //卖家同意退货
            tvStatusTitle.setText("卖家已同意退货");
            tvRemainingTime.setText("请尽快寄回商品哦~");
            lyTopStatus.setVisibility(View.VISIBLE);
            showLineTextByType(1);
            showLine(0);
            // Statuses 32 and 42 show the courier panel without hiding the save button or
            // disabling the inputs, so the buyer can still enter the tracking details.
            lyInputCourier.setVisibility(View.VISIBLE);
        }else if(i_aftersale_status==33){                                           //买家已寄回
            // From this status onward, the courier panel is read-only. Saving is hidden, the
            // inputs are disabled, and the stored company code is turned back into a display name
            // by getCourierName.
            tvStatusTitle.setText("买家已寄回");
            tvRemainingTime.setText("买家确认货物状态将第一时间给您打款");
            lyTopStatus.setVisibility(View.VISIBLE);
            lyInputCourier.setVisibility(View.VISIBLE);
            tvSaveCourier.setVisibility(View.GONE);
            etCourierNo.setEnabled(false);
            rlyChooseOurier.setEnabled(false);
            tvCourier.setText(getCourierName(afterSaleDetail.getLogisticscompany()));
            etCourierNo.setText(afterSaleDetail.getLogisticscode());
            showLineTextByType(1);
            showLine(0);
        }else if(i_aftersale_status==34){                                           //待退款
            tvStatusTitle.setText("待卖家退款");
            tvRemainingTime.setText("卖家已签收，请等待退款");
            lyTopStatus.setVisibility(View.VISIBLE);
            lyInputCourier.setVisibility(View.VISIBLE);
            tvSaveCourier.setVisibility(View.GONE);
            etCourierNo.setEnabled(false);
            rlyChooseOurier.setEnabled(false);
            tvCourier.setText(getCourierName(afterSaleDetail.getLogisticscompany()));
            etCourierNo.setText(afterSaleDetail.getLogisticscode());
            showLineTextByType(1);
            showLine(1);
        }else if(i_aftersale_status==35){                                       //退款成功
            tvStatusTitle.setText("退款成功");
            tvRemainingTime.setText("卖家已打款，已成功退货退款");
            lyTopStatus.setVisibility(View.VISIBLE);
            lyInputCourier.setVisibility(View.VISIBLE);
            tvSaveCourier.setVisibility(View.GONE);
            etCourierNo.setEnabled(false);
            rlyChooseOurier.setEnabled(false);
            tvCourier.setText(getCourierName(afterSaleDetail.getLogisticscompany()));
            etCourierNo.setText(afterSaleDetail.getLogisticscode());
            showLineTextByType(1);
            showLine(2);
        }else if(i_aftersale_status==40){                                       //换货申请中
            tvStatusTitle.setText("您已提交申请");
            setCountDown(bean.getCountDown(),"卖家处理倒计时");
            // Exchange statuses hide the refund block and use the child date line to show the
            // feature value being exchanged to.
            lyRefund.setVisibility(View.GONE);
            tvChildPostDate.setText("换成："+afterSaleDetail.getV_feature_value_change());
        }else if(i_aftersale_status==41){                                       //卖家拒绝了您的申请
            tvStatusTitle.setText("卖家拒绝了您的申请");
            tvRemainingTime.setText("有问题请联系卖家进行沟通哦~");
            lyRefund.setVisibility(View.GONE);
        }else if(i_aftersale_status==42){                                   //卖家已同意换货
            tvStatusTitle.setText("卖家已同意换货");
            tvRemainingTime.setText("请尽快寄回商品哦~");
            lyRefund.setVisibility(View.GONE);
            lyTopStatus.setVisibility(View.VISIBLE);
            lyInputCourier.setVisibility(View.VISIBLE);
            tvChildPostDate.setText("换成："+afterSaleDetail.getV_feature_value_change());
            showLineTextByType(2);
            showLine(0);
        }else if(i_aftersale_status==43){                                       //买家已寄回
            tvStatusTitle.setText("买家已寄回");
            tvRemainingTime.setText("买家确认货物状态将第一时间给您换货");
            lyRefund.setVisibility(View.GONE);
            lyTopStatus.setVisibility(View.VISIBLE);
            lyInputCourier.setVisibility(View.VISIBLE);
            tvSaveCourier.setVisibility(View.GONE);
            etCourierNo.setEnabled(false);
            rlyChooseOurier.setEnabled(false);
            tvCourier.setText(getCourierName(afterSaleDetail.getLogisticscompany()));
            etCourierNo.setText(afterSaleDetail.getLogisticscode());
            tvChildPostDate.setText("换成："+afterSaleDetail.getV_feature_value_change());
            showLineTextByType(2);
            showLine(0);
        }else if(i_aftersale_status==44){                                       //待卖家重新发货

            tvStatusTitle.setText("待卖家重新发货");
            tvRemainingTime.setText("卖家已签收，请等待卖家重新发货");
            lyRefund.setVisibility(View.GONE);
            lyTopStatus.setVisibility(View.VISIBLE);
            lyInputCourier.setVisibility(View.VISIBLE);
            tvSaveCourier.setVisibility(View.GONE);
            etCourierNo.setEnabled(false);
            rlyChooseOurier.setEnabled(false);
            tvCourier.setText(getCourierName(afterSaleDetail.getLogisticscompany()));
            etCourierNo.setText(afterSaleDetail.getLogisticscode());
            tvChildPostDate.setText("换成："+afterSaleDetail.getV_feature_value_change());
            showLineTextByType(2);
            showLine(0);
        }else if(i_aftersale_status==45){                                       //卖家已发货

            tvStatusTitle.setText("卖家已发货");
            tvRemainingTime.setText("卖家已发货，您的宝贝已在路上");
            lyRefund.setVisibility(View.GONE);
            lyTopStatus.setVisibility(View.VISIBLE);
            tvChildPostDate.setText("换成："+afterSaleDetail.getV_feature_value_change());
            // Only this branch makes the confirm-receive control visible. Its handler,
            // confirmCourier, leads to afterConfirm.
            tvConfirmReceive.setVisibility(View.VISIBLE);
            showLineTextByType(2);
            showLine(1);
        }else if(i_aftersale_status==46){               //换货成功
            tvStatusTitle.setText("换货成功");
            tvRemainingTime.setText("您的宝贝已签收，如有问题请联系卖家沟通");
            lyTopStatus.setVisibility(View.VISIBLE);
            lyRefund.setVisibility(View.GONE);
            tvChildPostDate.setText("换成："+afterSaleDetail.getV_feature_value_change());
            tvConfirmReceive.setVisibility(View.GONE);
            showLineTextByType(2);
            showLine(2);
        }else if(i_aftersale_status==49){               //换货关闭
            tvStatusTitle.setText("换货关闭");
            tvRemainingTime.setText("有问题请联系卖家进行沟通哦~");
            lyRefund.setVisibility(View.GONE);
            tvChildPostDate.setText("换成："+afterSaleDetail.getV_feature_value_change());
            lyTopStatus.setVisibility(View.GONE);
            tvConfirmReceive.setVisibility(View.GONE);
        }

        // These fields are filled for every non-null response, whatever the status. The count is
        // joined with an empty string so that setText gets a String; an int would be taken as a
        // resource id.
        tvReason.setText(bean.getV_remark());
        tvReturnFee.setText("¥"+bean.getRefundPrice());
        tvReturnCount.setText(bean.getI_num()+"");
        tvReturnTime.setText(TimesUtils.getTime(bean.getL_t0()));
        tvReturnNo.setText(bean.getV_ordernum());

        // The goods row comes from the launch extra, not from the response, so it is skipped when
        // that extra was absent.
        if(skusBean!=null){
            ImageLoader.getInstance().load(skusBean.getV_img_url()).error(R.drawable.img_default_goods).crossFade()
                    .centerCrop().into(ivChildImage);
            tvChildName.setText(skusBean.getV_name());
            tvChildParams.setText(skusBean.getV_feature_value());
        }


    }



    /**
     * Searches the list from Utils.getKd in order and returns the name of the first entry whose
     * number equals code. When nothing matches it returns an empty string, so the courier field
     * shows blank.
     */
    private String getCourierName(String code){
        List<CourierCompany> kdList= Utils.getKd(mContext);
        for (CourierCompany kd:kdList) {
            if(kd.getNo().equals(code)){
                return kd.getCom();
            }
        }
        return "";
    }


    /**
     * Any value other than 0 or 1 falls through to the exchange labels.
     */
    private void showLineTextByType(int status){                //0.退款  1.退货退款  2.换货
        if(status==0){
            tv1.setText("卖家同意");
            tv2.setText("卖家退款");
            tv3.setText("退款成功");
        }else if(status==1){
            tv1.setText("填写快递号");
            tv2.setText("卖家退款");
            tv3.setText("退款成功");
        }else {
            tv1.setText("买家寄回");
            tv2.setText("卖家换货");
            tv3.setText("换货成功");
        }
    }

    /**
     * After each call exactly one of the three step layouts is visible. Any value above 1 selects
     * the third.
     */
    private void showLine(int status){           //0:显示第一段进度  1:第二段  2:第三段
        if(status==0){
            lyState1.setVisibility(View.VISIBLE);
            lyState2.setVisibility(View.GONE);
            lyState3.setVisibility(View.GONE);
        }else if(status==1){
            lyState1.setVisibility(View.GONE);
            lyState2.setVisibility(View.VISIBLE);
            lyState3.setVisibility(View.GONE);
        }else {
            lyState1.setVisibility(View.GONE);
            lyState2.setVisibility(View.GONE);
            lyState3.setVisibility(View.VISIBLE);
        }

    }

    /**
     * time is the milliseconds remaining, from the response. The timer fires about once per 1000
     * ms with the time still left, and onFinish clears the hint. A later call replaces the
     * reference in countDownTimer.
     */
    private void setCountDown(long time,final String before){
        countDownTimer=new CountDownTimer(time,1000) {
            @Override
            public void onTick(long l) {
                // fmt's HH field wraps at 24 hours, so whole days go in front separately. For
                // example, 90,061,000 ms is at least DAY_IN_MILLIS, so it gets "1天" from
                // 90,061,000 / 86,400,000 = 1 before the formatted hours, minutes and seconds.
                // Below one day, no day part is added.
                tvRemainingTime.setText(before+(l>=DateUtils.DAY_IN_MILLIS?(l/DateUtils.DAY_IN_MILLIS)+"天":"")+TimesUtils.getTime(l,fmt));
            }

            @Override
            public void onFinish() {
                tvRemainingTime.setText("");
            }
        }.start();


    }

    //选择快递公司
    void chooseCourier(){
        // Shows the picker under the tag "kd". The chosen company reaches this screen only through
        // chooseCourier(ChooseCourierEvent), which sets courierCompany.
        ChooseCourierDialogFragment dialogFragment=new ChooseCourierDialogFragment();
        dialogFragment.show(getSupportFragmentManager(),"kd");
    }

    //确认收货
    void confirmCourier(){
        // Delegates to afterConfirm, which takes its id from afterSaleDetail, so a detail must
        // already be loaded.
        afterConfirm();
    }

    private void afterConfirm(){
        // Sends the confirmation for this after-sale id behind a progress observer. On success it
        // reloads so the screen shows whatever status the server now reports, and it posts
        // InputCourierNoEvent to any EventBus subscribers.
        HttpHelper.getApi().afterSaleConfirm(afterSaleDetail.getId()).compose(RxSchedulers.<Empty>io2Main(this))
                .subscribe(new ProgressObserver<Empty>(mContext) {
                    @Override
                    public void onSuccess(Empty bean) {
                        loadData();
                        EventBus.getDefault().post(new InputCourierNoEvent());

                    }
                });

    }




    //提交快递单号，快递公司
    void saveClick(){
        // Codes above 40 go through the exchange endpoint; all others go through the return
        // endpoint. For example, status 42 gives type 1 and status 32 gives type 0.
        if(afterSaleDetail.getI_aftersale_status()>40){
            saveCourier(1);
        }else {
            saveCourier(0);
        }
    }

    //0:退货  1:换货
    private void saveCourier(int type){
        String courierNo=etCourierNo.getText().toString();
        // The company is checked before the number, so when both are missing only the company
        // prompt appears. In either case nothing is sent.
        if(courierCompany==null){
            ToUtils.show("请选择快递");
            return;
        }
        if(TextUtils.isEmpty(courierNo)){
            ToUtils.show("请输入快递单号");
            return;
        }
        // Hides the keyboard before the progress observer starts the request.
        Utils.hideSoftInput(etCourierNo);
        if(type==0){
            // Both branches send the same four values: tracking number, company code, item id and
            // order id. They differ only in the endpoint. Success reloads the detail and posts
            // InputCourierNoEvent.
            HttpHelper.getApi().returnCourierNo(courierNo,courierCompany.getNo(),afterSaleDetail.getId_skus(),afterSaleDetail.getId_order())
                    .compose(RxSchedulers.<Empty>io2Main(this))
                    .subscribe(new ProgressObserver<Empty>(mContext) {
                        @Override
                        public void onSuccess(Empty bean) {
                            loadData();
                            EventBus.getDefault().post(new InputCourierNoEvent());
                        }
                    });
        }else {
            HttpHelper.getApi().changeCourierNo(courierNo,courierCompany.getNo(),afterSaleDetail.getId_skus(),afterSaleDetail.getId_order())
                    .compose(RxSchedulers.<Empty>io2Main(this))
                    .subscribe(new ProgressObserver<Empty>(mContext) {
                        @Override
                        public void onSuccess(Empty bean) {
                            loadData();
                            EventBus.getDefault().post(new InputCourierNoEvent());
                        }
                    });
        }

    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks no longer touch views after destroy. The null check
        // covers statuses that never started a timer.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Subscribe
    public void chooseCourier(ChooseCourierEvent event){
        courierCompany=event.getCourierCompany();
        tvCourier.setText(event.getCourierCompany().getCom());
    }


}
