/*
 * Shows one bill entry fetched by its id. go passes the id as the msgId extra, init reads it, and
 * initData shows the loading state and requests the detail through the API. A successful reply
 * switches the state view to content and fills the labels. A failed or null reply shows the retry
 * view, and clicking retry runs initData again. showData uses the entry's type to decide which
 * rows stay visible and what the title and name read.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.BillDetail;
import com.dalletro.app.utils.TimesUtils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;

public class BillDetailActivity extends BaseActivity {

    ZToolbar ztoolbar;
    ImageView ivImg;
    TextView tvTitleName;
    TextView tvTotalInfo;
    TextView tvStatus;
    TextView tvName;
    TextView tvType;
    LinearLayout lyType;
    TextView tvAccount;
    LinearLayout lyAccount;
    TextView tvTradeNo;
    LinearLayout lyTradeNo;
    TextView tvAddress;
    LinearLayout lyAddress;
    TextView tvCreateTime;
    TextView tvOrderNo;
    LinearLayout lyOrderNo;

    /**
     * Id of the bill to load. It is 0 when the extra is missing, since getIntExtra falls back to
     * that default.
     */
    private int msgId;

    public static void go(Context context, int msgId) {
        Intent intent = new Intent(context, BillDetailActivity.class);
        intent.putExtra("msgId", msgId);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        msgId = getIntent().getIntExtra("msgId", 0);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bill_detail;
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("账单详情");
        ztoolbar.showLeftBackButton();

        // The state view overlays the loading, content and retry states on this screen. The retry
        // listener restarts the whole load, loading indicator included.
        mStateView = StateView.inject(this,true);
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

    private void loadData() {
        HttpHelper.getApi().billDetail(msgId)
                .compose(RxSchedulers.io2Main(BillDetailActivity.this))
                .subscribe(new BaseObserver<BillDetail>() {
                    @Override
                    public void onSuccess(BillDetail detail) {
                        mStateView.showContent();
                        showData(detail);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The base observer's failure handling still runs before the retry view is
                        // shown.
                        super.onFailure(code, msg);
                        mStateView.showRetry();
                    }
                });
    }

    private void showData(BillDetail detail) {
        if (detail == null) {
            mStateView.showRetry();
            return;
        }

        // Only positive amounts get an explicit "+". Negative ones already carry "-" from the
        // double's string form, and zero has neither: 12.5 shows "+12.5", -3.0 shows "-3.0" and 0
        // shows "0.0".
        double n_money = detail.getN_money();
        tvTotalInfo.setText((n_money > 0 ? "+" : "") + n_money);
        tvCreateTime.setText(TimesUtils.getTime(detail.getL_create()));

        // Rows are only ever hidden here, never shown, so a type outside 1 to 4 changes no
        // visibility and fills in only the amount and time.
        int type = detail.getType();
        // 1: 订单
        if (type == 1) {
            lyTradeNo.setVisibility(View.GONE);
            lyAccount.setVisibility(View.GONE);
            lyType.setVisibility(View.GONE);
            tvName.setText(detail.getV_name());
            tvAddress.setText(detail.getReceiveaddress());
            tvOrderNo.setText(detail.getOrdernum());
            tvTitleName.setText(detail.getNickname());
            // The image comes from photo_tx, clipped to a circle; if loading fails, the default
            // shop image is used.
            ImageLoader.getInstance()
                    .load(detail.getPhoto_tx())
                    .circle()
                    .error(R.drawable.img_default_shop)
                    .into(ivImg);
        }
        // 2:个人充值
        else if (type == 2) {
            lyTradeNo.setVisibility(View.GONE);
            lyAddress.setVisibility(View.GONE);
            tvName.setText("个人充值");
            tvType.setText(detail.getV_pay_type());
            tvAccount.setText(detail.getV_pay_account());
            tvTradeNo.setText(detail.getOrdernum());
            tvTitleName.setText(detail.getNickname());
            // Same image loading as for orders, but the fallback is the default avatar image.
            ImageLoader.getInstance()
                    .load(detail.getPhoto_tx())
                    .circle()
                    .error(R.drawable.img_default_avatar)
                    .into(ivImg);
        }

        // 3:平台充值
        else if ( type == 3){
            // Platform entries show no detail rows at all. All five optional rows are hidden, the
            // title is fixed text rather than the nickname, and no image is loaded.
            lyType.setVisibility(View.GONE);
            lyAccount.setVisibility(View.GONE);
            lyAddress.setVisibility(View.GONE);
            lyTradeNo.setVisibility(View.GONE);
            lyOrderNo.setVisibility(View.GONE);
            tvTitleName.setText("轻优品app");
            tvName.setText("平台充值");
        }

        // 4:平台红包
        else if ( type == 4){
            lyType.setVisibility(View.GONE);
            lyAccount.setVisibility(View.GONE);
            lyAddress.setVisibility(View.GONE);
            lyTradeNo.setVisibility(View.GONE);
            lyOrderNo.setVisibility(View.GONE);
            tvTitleName.setText("轻优品app");
            tvName.setText("平台红包");
        }

    }

}
