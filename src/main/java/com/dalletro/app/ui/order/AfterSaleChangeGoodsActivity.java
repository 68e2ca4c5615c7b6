/*
 * Lets a user request an exchange of one purchased item. init() reads the item, the order id and
 * the order detail from the intent, and the screen shows the item and the order's delivery
 * address. The reason comes from a dialog. The replacement SKU comes from a picker fragment whose
 * choice arrives as a ChoosePacksEvent through EventBus and fills newSkuId and changeNum. submit()
 * requires both before changeGoods() sends the request, and on success a RefundSuccessEvent is
 * posted and the screen closes.
 */
package com.dalletro.app.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.ChoosePacksEvent;
import com.dalletro.app.event.ChooseRecdAddressEvent;
import com.dalletro.app.event.RefundSuccessEvent;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.CartInfo;
import com.dalletro.app.model.Empty;
import com.dalletro.app.model.OrderDetail;
import com.dalletro.app.model.RecdAddress;
import com.dalletro.app.ui.fragment.GoodsDetailChoosePacksFragment;
import com.dalletro.app.utils.DialogUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.ZToolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AfterSaleChangeGoodsActivity extends BaseActivity {

    ZToolbar ztoolbar;

    ImageView ivChildImage;
    TextView tvChildName;
    TextView tvChildParams;
    TextView tvChildPostDate;
    TextView tvWhy;
    TextView tvChange;
    EditText etRemark;

    RelativeLayout rlyChangeSku;

    TextView tvAddress;
    LinearLayout lyChooseAddress;

    private int orderId;
    private CartInfo.SkusBean skusBean;
    private RecdAddress defaultRecdAddress;
    private OrderDetail orderDetail;
    /**
     * 0 means no replacement has been chosen yet; submit() refuses to proceed while it is 0.
     */
    private int newSkuId;//换货Sku
    /**
     * Quantity to exchange. It starts at the item's ordered quantity and is replaced by the
     * picker's number, e.g. an item bought twice sends 2 unless the picker reports 1.
     */
    private int changeNum;

    public static void go(Context context, CartInfo.SkusBean skusBean, int orderId, OrderDetail orderDetail) {
        Intent intent = new Intent(context, AfterSaleChangeGoodsActivity.class);
        intent.putExtra("sku", skusBean);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderDetail", orderDetail);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        skusBean = getIntent().getParcelableExtra("sku");
        orderDetail = getIntent().getParcelableExtra("orderDetail");
        // Defaults to 0 when the extra is absent.
        orderId = getIntent().getIntExtra("orderId", 0);
        if (skusBean != null) {
            changeNum = skusBean.getI_num();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_aftersale_change_goods;
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("申请换货");
        ztoolbar.showLeftBackButton();
        if (skusBean != null) {
            ImageLoader.getInstance().load(skusBean.getV_img_url()).error(R.drawable.img_default_goods).crossFade().centerCrop().into(ivChildImage);
            tvChildName.setText(skusBean.getV_name());
            tvChildParams.setText(skusBean.getV_feature_value());
        }
    }

    @Override
    public void initData() {
        if (orderDetail != null) {
            // The initial address is the order's own receiver; an address event later replaces it
            // through showAddress.
            tvAddress.setText(orderDetail.getReceivename() + "   " + orderDetail.getReceivetel() + "\n" + orderDetail.getReceiveaddress());
        }

    }

    private void showAddress(RecdAddress recdAddress) {
        if (recdAddress != null) {
            defaultRecdAddress = recdAddress;
            // Name and phone go on the first line, then province, city, district and street detail
            // joined with no separators.
            tvAddress.setText(defaultRecdAddress.getTruename() + "   " + defaultRecdAddress.getTelephone() + "\n" +
                    defaultRecdAddress.getProvince() + defaultRecdAddress.getCity() + defaultRecdAddress.getDistrict() + defaultRecdAddress.getArea_info());
        }
    }

    void showReason() {
        DialogUtils.showChangeCause(mContext, new DialogUtils.ChooseCauseDialogListener() {
            @Override
            public void chooseCause(String str) {
                // The chosen reason goes into the editable remark, which submit() checks, and into
                // the label; the cursor moves to the end of it, or to 0 for empty text.
                etRemark.setText(str);
                tvWhy.setText(str);
                etRemark.setSelection(TextUtils.isEmpty(str) ? 0 : str.length());
            }
        });
    }

    void showSkus() {
        GoodsDetailChoosePacksFragment goodsDetailFragment = new GoodsDetailChoosePacksFragment();
        Bundle bundle = new Bundle();
        // Without an item the picker gets an empty bundle; otherwise it starts at the ordered
        // quantity for that goods id.
        if (skusBean != null) {
            int selectNumber = skusBean.getI_num();
            bundle.putInt("selectNumber", selectNumber);
            bundle.putInt("goodsId", skusBean.getGoods_id());
            bundle.putBoolean("fromCart", true);
        }
        goodsDetailFragment.setArguments(bundle);
        goodsDetailFragment.show(getSupportFragmentManager(), "changePacks");
    }


    void submit() {
        // The checks run in this order, so only the first missing input is prompted.
        if (newSkuId == 0) {
            ToUtils.show("请选择换货商品");
            return;
        }
        // Only the remark field counts, so text typed by hand passes this check even without the
        // reason dialog.
        if (TextUtils.isEmpty(etRemark.getText().toString())) {
            ToUtils.show("请选择原因");
            return;
        }
        changeGoods();
    }


    private void changeGoods() {
        // Sends the original SKU id together with the replacement newSkuId, the current changeNum
        // and the remark.
        HttpHelper.getApi().changeGoods(orderId, skusBean.getId_skus(), changeNum, etRemark.getText().toString(), newSkuId)
                .compose(RxSchedulers.<Empty>io2Main(this)).subscribe(new ProgressObserver<Empty>(mContext) {
            @Override
            public void onSuccess(Empty empty) {
                ToUtils.show("申请成功");
                // Posted before finish() so that screens subscribed to this event can react to the
                // new request.
                EventBus.getDefault().post(new RefundSuccessEvent());
                finish();
            }
        });

    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void chooseRecdAddressEvent(ChooseRecdAddressEvent chooseRecdAddressEvent) {
        RecdAddress recdAddress = chooseRecdAddressEvent.getRecdAddress();
        if (recdAddress != null) {
            // A null address in the event is ignored, so the current one stays.
            defaultRecdAddress = recdAddress;
            showAddress(defaultRecdAddress);
        }
    }


    @Subscribe
    public void onChoosePacksEvent(ChoosePacksEvent choosePacksEvent) {
        // Takes the SKU id and quantity from the picker. The label shows the chosen spec text.
        // A choice that matches no SKU changes nothing.
        if (choosePacksEvent.getGoodsSkus() == null) {
            return;
        }
        newSkuId = choosePacksEvent.getGoodsSkus().getId();
        changeNum = choosePacksEvent.getNumber();
        String skuValue = choosePacksEvent.getSkuValue();
        tvChange.setText("选择" + skuValue);
    }

}
