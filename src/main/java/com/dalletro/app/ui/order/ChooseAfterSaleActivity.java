/*
 * Lets the user pick an after-sale service for one order item: a fee refund, a full goods return
 * or an exchange. go() packs the item, order id, shipping fee, order status and order detail into
 * intent extras. init() reads them back, and initView() relies on those fields to show the item
 * and choose which option rows are visible. The fee(), all() and change() handlers, wired by the
 * view binding, pass the data on to the matching screen, and the activity closes itself when a
 * RefundSuccessEvent arrives on the event bus.
 */
package com.dalletro.app.ui.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.RefundSuccessEvent;
import com.dalletro.app.model.CartInfo;
import com.dalletro.app.model.OrderDetail;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.ZToolbar;

import org.greenrobot.eventbus.Subscribe;

public class ChooseAfterSaleActivity extends BaseActivity {
    ZToolbar ztoolbar;
    ImageView ivChildImage;
    TextView tvChildName;
    TextView tvChildParams;
    TextView tvChildPostDate;
    RelativeLayout rlyReturnFee;
    RelativeLayout rlyReturnAll;
    RelativeLayout rlyChange;
    private CartInfo.SkusBean skusBean;
    private int orderId;
    private int transFee;
    private int orderStatus;
    private OrderDetail orderDetail;

    /**
     * The extra keys here must match the ones read in init(); row_trans_fee is stored under
     * "transFee".
     */
    public static void go(Context mContext, CartInfo.SkusBean skusBean, int row_trans_fee, int orderId, int order_status, OrderDetail orderDetail) {
        Intent intent = new Intent(mContext, ChooseAfterSaleActivity.class);
        intent.putExtra("sku", skusBean);
        intent.putExtra("orderId", orderId);
        intent.putExtra("transFee", row_trans_fee);
        intent.putExtra("orderStatus", order_status);
        intent.putExtra("orderDetail", orderDetail);
        mContext.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        skusBean = getIntent().getParcelableExtra("sku");
        // A missing int extra becomes 0, and a status of 0 or 1 matches neither branch below, so
        // the rows keep their layout visibility.
        orderId = getIntent().getIntExtra("orderId", 0);
        transFee = getIntent().getIntExtra("transFee", 0);
        orderStatus = getIntent().getIntExtra("orderStatus", 0);
        orderDetail = getIntent().getParcelableExtra("orderDetail");
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("选择服务类型");
        ztoolbar.showLeftBackButton();
        if (skusBean != null) {
            ImageLoader.getInstance().load(skusBean.getV_img_url())
                    .error(R.drawable.img_default_goods)
                    .crossFade()
                    .centerCrop()
                    .into(ivChildImage);
            tvChildName.setText(skusBean.getV_name());
            tvChildParams.setText(skusBean.getV_feature_value());
        }

        // Status 2 offers only the fee refund, while any higher status offers the exchange and the
        // full return instead.
        if (orderStatus == 2) {
            rlyReturnFee.setVisibility(View.VISIBLE);
            rlyChange.setVisibility(View.GONE);
            rlyReturnAll.setVisibility(View.GONE);
        } else if (orderStatus > 2) {
            rlyReturnFee.setVisibility(View.GONE);
            rlyChange.setVisibility(View.VISIBLE);
            rlyReturnAll.setVisibility(View.VISIBLE);
        }

        // order type 4 only offers the exchange option
        if (orderDetail.getOrder_type() == 4) {
            // This runs after the status check and overrides it, so an order of type 4 at status 2
            // shows the exchange row and hides the fee row.
            rlyReturnFee.setVisibility(View.GONE);
            rlyChange.setVisibility(View.VISIBLE);
            rlyReturnAll.setVisibility(View.GONE);
        }
    }

    void fee() {
        // fee() and all() pass transFee, whereas change() passes the whole orderDetail instead.
        AfterSaleReturnFeeActivity.go(mContext, skusBean, orderId, transFee);
    }

    void all() {
        AfterSaleReturnGoodsActivity.go(mContext, skusBean, orderId, transFee);
    }

    void change() {
        AfterSaleChangeGoodsActivity.go(mContext, skusBean, orderId, orderDetail);
    }


    /**
     * Any RefundSuccessEvent closes this chooser, whichever screen posted it.
     */
    @Subscribe
    public void onRefundSuccEvent(RefundSuccessEvent event) {
        finish();
    }

    /**
     * onRefundSuccEvent only receives events when this flag requests event bus registration.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_choose_aftersale;
    }
}
