/*
 * Shows one order item with the most that can be refunded for it, and lets the user choose a
 * reason and send a refund request. go packs the item, order id and shipping fee into an Intent;
 * init reads them back and initView fills the views from them. A reason picked in the dialog goes
 * into both a label and the editable remark. submit sends the remark with the item id and quantity
 * through the refund API, and on success it broadcasts a RefundSuccessEvent and closes the screen.
 */
package com.dalletro.app.ui.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.RefundSuccessEvent;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.CartInfo;
import com.dalletro.app.model.Empty;
import com.dalletro.app.utils.DialogUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.ZToolbar;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class AfterSaleReturnFeeActivity extends BaseActivity {

    /**
     * Package-private so AfterSaleReturnFeeActivity_ViewBinding can assign them; they are null
     * again after its unbind.
     */
    ZToolbar ztoolbar;
    ImageView ivChildImage;
    TextView tvChildName;
    TextView tvChildParams;
    TextView tvChildPostDate;
    TextView tvWhy;
    TextView tvReturnFee;
    TextView tvRemind;
    EditText etRemark;

    private CartInfo.SkusBean skusBean;
    private int orderId;
    /**
     * Shipping fee as an int, added to the item total in getTotalRefund and also shown on its own
     * in the reminder line.
     */
    private int transFee;

    /**
     * The extra keys used here must match the ones init reads. The item is passed as a Parcelable
     * extra.
     */
    public static void go(Context context, CartInfo.SkusBean skusBean, int orderId, int transFee) {
        Intent intent = new Intent(context, AfterSaleReturnFeeActivity.class);
        intent.putExtra("sku", skusBean);
        intent.putExtra("orderId", orderId);
        intent.putExtra("transFee", transFee);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_aftersale_return_fee;
    }

    @Override
    public void init() {
        super.init();
        skusBean = getIntent().getParcelableExtra("sku");
        // A missing extra falls back to 0, so an absent order id or fee is sent or shown as 0
        // rather than failing.
        orderId = getIntent().getIntExtra("orderId", 0);
        transFee = getIntent().getIntExtra("transFee", 0);
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("仅退款");
        ztoolbar.showLeftBackButton();
        // With no item extra the image and text stay empty. The amounts below still render, as 0.0
        // plus the fee for the reminder and 0.0 for the refund amount.
        if (skusBean != null) {
            ImageLoader.getInstance()
                    .load(skusBean.getV_img_url())
                    .error(R.drawable.img_default_goods)
                    .crossFade()
                    .centerCrop()
                    .into(ivChildImage);
            tvChildName.setText(skusBean.getV_name());
            tvChildParams.setText(skusBean.getV_feature_value());
        }
        // Price 25.5 with quantity 2 and fee 8 gives 25.5 * 2 + 8 = 59.0. Because the value is a
        // double, it is concatenated as "59.0" in both this line and tvReturnFee.
        tvRemind.setText("最多¥" + getTotalRefund() + "，含运¥" + transFee);
        tvReturnFee.setText(getTotalRefund() + "");
    }

    /**
     * Computes price times quantity plus the shipping fee; with no item it returns 0.0 and leaves
     * out the fee.
     */
    private double getTotalRefund() {
        double totalRefund = 0.0;
        if (skusBean != null) {
            totalRefund = skusBean.getN_price() * skusBean.getI_num() + transFee;
        }
        return totalRefund;
    }

    void showReason() {
        DialogUtils.showRefundCause(mContext, new DialogUtils.ChooseCauseDialogListener() {
            @Override
            public void chooseCause(String reason) {
                etRemark.setText(reason);
                tvWhy.setText(reason);
                // Moves the cursor to the end of the inserted text so the user can keep typing
                // after it. An empty or null reason puts it at 0.
                etRemark.setSelection(TextUtils.isEmpty(reason) ? 0 : reason.length());
            }
        });
    }

    void submit() {
        // The remark is what gets sent, so a typed remark passes this check even when no reason
        // was picked from the dialog.
        if (TextUtils.isEmpty(etRemark.getText().toString())) {
            ToUtils.show("请选择原因");
            return;
        }
        refund();
    }

    private void refund() {
        // Runs on an io scheduler and delivers results on the main thread, bound to this activity
        // by io2Main. ProgressObserver receives the outcome and calls onSuccess.
        HttpHelper.getApi().refund(
                orderId,
                skusBean.getId_skus(),
                skusBean.getI_num(),
                etRemark.getText().toString()
        ).compose(RxSchedulers.io2Main(this)).subscribe(new ProgressObserver<Empty>(mContext) {
            @Override
            public void onSuccess(Empty empty) {
                MobclickAgent.onEvent(AfterSaleReturnFeeActivity.this, "orderRefund");
                ToUtils.show("申请成功");
                // Other screens subscribed to RefundSuccessEvent can refresh. The event is posted
                // before finish, so it goes out while this screen is still open.
                EventBus.getDefault().post(new RefundSuccessEvent());
                AfterSaleReturnFeeActivity.this.finish();
            }
        });
    }
}
