/*
 * Shows the order-confirmation screen for the cart items passed in, with one section per shop, and
 * submits them as an order. The flow runs init, then initData, which fetches the default address
 * and calls showData whether that request succeeds or fails; showData builds a vlayout list with
 * an address row followed by one row per shop. Each shop's choice of coupon, delivery type and
 * note lives in three maps keyed by store id. The coupon and delivery dialogs report back through
 * EventBus, and their results are stored under currentShopId, which the row click sets before
 * opening them. Totals are recomputed from those maps after each change, and submitClick turns
 * them into a normal or group order request whose result opens the payment dialog.
 */
package com.dalletro.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dalletro.app.R;
import com.dalletro.app.adapter.BaseDelegateAdapter;
import com.dalletro.app.adapter.ConfirmOrderChildAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.ChooseRecdAddressEvent;
import com.dalletro.app.event.ChooseReceiveTypeEvent;
import com.dalletro.app.event.ClearChooseSkus;
import com.dalletro.app.event.ConfirmOrderCouponsEvent;
import com.dalletro.app.event.DeleteAddressEvent;
import com.dalletro.app.event.PayCancelToOrderListEvent;
import com.dalletro.app.event.PayOrderResultEvent;
import com.dalletro.app.event.RefreshCartEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.CartInfo;
import com.dalletro.app.model.GoodsCoupon;
import com.dalletro.app.model.HuabeiBean;
import com.dalletro.app.model.IdNameBean;
import com.dalletro.app.model.RecdAddress;
import com.dalletro.app.model.SubmitOrderBean;
import com.dalletro.app.model.SubmitOrderResult;
import com.dalletro.app.model.SubmitTogetherOrderBean;
import com.dalletro.app.ui.my.activity.MyAddressMgrActivity;
import com.dalletro.app.ui.order.ChooseCouponDialogFragment;
import com.dalletro.app.ui.order.ChoosePayTypeDialogFragment;
import com.dalletro.app.ui.order.ChooseReceiveTypeDialogFragment;
import com.dalletro.app.utils.JSONParser;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.ZToolbar;
import com.socks.library.KLog;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 确认订单界面
 */

public class ConfirmOrderActivity extends BaseActivity {

    ZToolbar ztoolbar;
    TextView tvTotalFee;
    RecyclerView recyclerView;

    /**
     * Only the cart list is passed, so init falls back to saleType 1, groupId 0 and needIntegral
     * 0. The list's runtime type must be an ArrayList of Parcelable items, or the cast throws
     * ClassCastException.
     */
    public static void go(Context context, List<CartInfo> mDatas) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) mDatas);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("确认订单");
        ztoolbar.showLeftBackButton();
    }


    private List<CartInfo> mDatas;//购物车订单信息
    /**
     * Kept as a field so address events can rebind its single row after showData has built it.
     */
    private BaseDelegateAdapter addressAdapter;
    /**
     * Null means there is no address to show: the row shows the empty placeholder and submitClick
     * refuses to submit.
     */
    private RecdAddress defaultRecdAddress;
    /**
     * A missing entry, or a coupon whose id is not positive, counts as no coupon in every total
     * and in the request.
     */
    private HashMap<Integer, GoodsCoupon> couponsMap = new HashMap<>();//用户当前选择的优惠券，key=store_id
    private HashMap<Integer, String> commentMap = new HashMap<>();//用户备注信息，key=store_id，value=商家备注
    /**
     * A missing entry is treated as express with the shop's freight charged, both in totalFee and
     * in the submitted receive type 1.
     */
    private HashMap<Integer, IdNameBean> receiveMap = new HashMap<>();//配送方式，key=store_id，value=配送方式,1快递
    private BaseDelegateAdapter orderInfoAdapter;
    /**
     * Set by a shop row's coupon or delivery click just before its dialog opens. The event
     * handlers file the dialog's result under this id, so it must be set before any dialog is
     * shown.
     */
    private int currentShopId;
    /**
     * Recomputed by showBottomTotalFee. The group-order path hands it to the payment dialog as the
     * amount, while the normal path uses the server's total instead.
     */
    private double orderTotalFee;
    private int groupId;//拼团的groupId


    private int saleType;//3时提交拼团订单，4时需额外积分

    @Override
    public void init() {
        super.init();
        // May be null if the activity is started without the "data" extra; showData and the totals
        // then fail on it.
        mDatas = getIntent().getParcelableArrayListExtra("data");
        groupId = getIntent().getIntExtra("groupId", 0);
        saleType = getIntent().getIntExtra("saleType", 1);
        needIntegral = getIntent().getIntExtra("needIntegral", 0);
    }

    @Override
    public void initData() {
        // The list is built only after the address call returns, so the address row can render the
        // fetched address on its first bind.
        loadDefaultAddress();
    }

    private void loadDefaultAddress() {
        HttpHelper.getApi().getDefaultAddress()
                .compose(RxSchedulers.<RecdAddress>io2Main(this))
                .subscribe(new BaseObserver<RecdAddress>() {
                    @Override
                    public void onSuccess(RecdAddress data) {
                        defaultRecdAddress = data;
                        showData();
                    }

                    @Override
                    public void onFailure(int errorCode, String failureMsg) {
                        // A failed lookup still builds the list, leaving defaultRecdAddress null
                        // so the row shows its empty state.
                        showData();
                    }
                });
    }

    private List<DelegateAdapter.Adapter> mAdapters;

    private void showBottomTotalFee() {
        // Example: one shop with 2 items at 50, a 20 coupon and 10 freight gives 100 - 20 + 10 =
        // 90. With saleType 4, needIntegral 5 and 3 items in all, the text gets " + 15积分"
        // appended.
        orderTotalFee = totalFee(mDatas);
        String totalFee = "¥ " + Utils.fmtDprice(orderTotalFee);
        if (saleType == 4 && needIntegral > 0) {
            totalFee += " + " + needIntegral * totalCount(mDatas) + "积分";
        }
        tvTotalFee.setText(Utils.setTextViewSomeSize(mContext, totalFee, "¥", 10));
    }

    /**
     * Builds a fresh VirtualLayoutManager and DelegateAdapter each time it runs. Two sub-adapters
     * are stacked: the address row first, then one row per shop in mDatas order.
     */
    private void showData() {
        showBottomTotalFee();
        mAdapters = new LinkedList<>();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Caps recycled views of type 0, the type every shop row reports, at 10.
        viewPool.setMaxRecycledViews(0, 10);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        //收货地址
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        (addressAdapter = new BaseDelegateAdapter(mContext, singleLayoutHelper, R.layout.adapter_vlayout_confirm_order_address, 1) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                TextView tvEmpty = holder.getView(R.id.tv_empty);
                RelativeLayout rlyInfo = holder.getView(R.id.rly_addr_info);
                if (defaultRecdAddress != null) {
                    rlyInfo.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.GONE);
                    holder.setText(R.id.tv_recd_name, "收货人：" + defaultRecdAddress.getTruename())
                            .setText(R.id.tv_recd_phone, defaultRecdAddress.getTelephone())
                            .setText(R.id.tv_recd_address, "收货地址：" + defaultRecdAddress.getProvince()
                                    + defaultRecdAddress.getCity()
                                    + defaultRecdAddress.getDistrict()
                                    + defaultRecdAddress.getArea_info()
                            );
                } else {
                    rlyInfo.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            }
        })
                .setOnItemClickListener(new BaseDelegateAdapter.OnVlayoutItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        MyAddressMgrActivity.go(mContext, true);
                    }
                });
        mAdapters.add(addressAdapter);

        //订单信息
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper(20);
        linearLayoutHelper.setBgColor(ContextCompat.getColor(mContext, R.color.color_f5f5f5));
        // One item per shop in mDatas, so the row count is fixed when the adapter is created.
        orderInfoAdapter = new BaseDelegateAdapter(mContext, linearLayoutHelper, R.layout.adapter_vlayout_confirm_order_info, mDatas.size()) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                final CartInfo cartInfo = mDatas.get(position);//每个店铺
                ImageView ivShopCover = holder.getView(R.id.iv_shop_cover);
                ImageLoader.getInstance()
                        .load(cartInfo.getStore_logo())
                        .centerInside()
                        .into(ivShopCover);

                // Shop quantities are summed, not SKU entries counted: SKUs with quantities 2 and
                // 1 show "共计 3 件商品".
                int count = countGroupByShop(cartInfo);
                holder.setText(R.id.tv_shop_name, cartInfo.getStore_name())
                        .setText(R.id.tv_child_total_count, "共计 " + count + " 件商品 小计：");
                //设置小计结果
                TextView tvTotalPrice = holder.getView(R.id.tv_child_total_price);
                // totalFeeShop already subtracts this shop's coupon and leaves out freight, so the
                // subtotal shown is goods minus coupon.
                String totalFee = "¥ " + Utils.fmtDprice(totalFeeShop(cartInfo));
                if (saleType == 4 && needIntegral > 0) {
                    totalFee += " + " + needIntegral * count + "积分";
                }
                tvTotalPrice.setText(Utils.setTextViewSomeSize(mContext, totalFee, "¥", 10));

                RecyclerView recyclerView = holder.getView(R.id.recyclerView_child);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // Rows are recycled and rebound, so the divider is added only when the child list
                // has none; adding it on every bind would stack dividers.
                if (recyclerView.getItemDecorationCount() == 0 || recyclerView.getItemDecorationAt(0) == null) {
                    recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, 4, R.color.white));
                }
                ConfirmOrderChildAdapter childAdapter = new ConfirmOrderChildAdapter(mContext, cartInfo.getSkus(), saleType, needIntegral);
                recyclerView.setAdapter(childAdapter);

                // Captured at bind time. After a delivery choice, chooseReceiveTypeEvent rebinds
                // all rows, so the click below always sees the current choice.
                final IdNameBean bean = receiveMap.get(cartInfo.getStore_id());//配送方式
                if (bean != null) {
                    holder.setText(R.id.tv_courier_type, bean.getName());
                } else {
                    // With no choice made, the label defaults to express and shows the shop's
                    // freight, or 免邮 when the freight is 0.
                    holder.setText(R.id.tv_courier_type, "快递 " + (cartInfo.getI_transfee() == 0 ? "免邮" : ("¥ " + cartInfo.getI_transfee())));
                }
                LinearLayout llyCoupons = holder.getView(R.id.ly_choose_coupons);
                // Coupons are hidden for saleType 3 and 4, the sale types that also skip coupon
                // ids when submitting group orders.
                if (saleType == 3 || saleType == 4) {
                    llyCoupons.setVisibility(View.GONE);
                }
                //可用优惠券
                llyCoupons.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        currentShopId = cartInfo.getStore_id();
                        GoodsCoupon current = couponsMap.get(cartInfo.getStore_id());
                        // Adds the current coupon back so the dialog gets the raw goods subtotal.
                        // Example: 100 of goods with a 20 coupon selected gives totalFeeShop 80,
                        // and the dialog receives 100.
                        double shopSubtotal = totalFeeShop(cartInfo) + (current != null && current.getId() > 0 ? current.getCouponfacevalue() : 0);
                        chooseCoupons(cartInfo.getStore_id(), shopSubtotal);//同一店铺订单总金额
                    }
                });
                //快递方式
                holder.getView(R.id.ly_choose_receive_type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        currentShopId = cartInfo.getStore_id();
                        chooseReceiveType(cartInfo.getI_transfee(), bean);
                    }
                });
                //展示优惠券金额
                GoodsCoupon goodsCoupon = couponsMap.get(cartInfo.getStore_id());
                if (goodsCoupon != null && goodsCoupon.getId() > 0) {
                    holder.setText(R.id.tv_shop_coupons, "满" + goodsCoupon.getConditions() + "减" + goodsCoupon.getCouponfacevalue());
                } else {
                    holder.setText(R.id.tv_shop_coupons, "不使用优惠券");
                }
                //编辑留言
                EditText etComment = holder.getView(R.id.et_comment);
                // The last subscription is kept in the view's tag. A recycled holder would
                // otherwise keep writing typed text into commentMap under the store id of the shop
                // it showed before.
                Object oldSub = etComment.getTag(R.id.et_comment);
                if (oldSub instanceof Disposable) {
                    ((Disposable) oldSub).dispose();
                }
                // RxTextView.textChanges emits the current text on subscribe, so skip(1) drops
                // that first value. Debouncing keeps only a value that is unchanged for 300 ms,
                // and that value is stored per store id.
                etComment.setTag(R.id.et_comment, RxTextView.textChanges(etComment)
                        .skip(1)
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<CharSequence>() {
                            @Override
                            public void accept(CharSequence charSequence) throws Exception {
                                commentMap.put(cartInfo.getStore_id(), charSequence.toString());
                            }
                        }));
            }

            @Override
            public int getItemViewType(int position) {
                // All shop rows share view type 0, which is the type whose pool size showData
                // sets.
                return 0;
            }
        };
        mAdapters.add(orderInfoAdapter);
        delegateAdapter.setAdapters(mAdapters);
    }

    /**
     * The result arrives as a ConfirmOrderCouponsEvent, not as a return value. The existing
     * selection, if any, is passed so the dialog can mark it.
     */
    private void chooseCoupons(int shopId, double shopTotalFee) {
        ChooseCouponDialogFragment couponDialog = new ChooseCouponDialogFragment();
        Bundle argument = new Bundle();
        argument.putInt("shopId", shopId);
        argument.putDouble("shopTotalFee", shopTotalFee);
        GoodsCoupon selectBean = couponsMap.get(shopId);
        if (selectBean != null) {
            argument.putParcelable("selectBean", selectBean);
        }
        couponDialog.setArguments(argument);
        couponDialog.show(getSupportFragmentManager(), "confirmCoupons");
    }

    private void chooseReceiveType(int courierFee, IdNameBean selectBean) {
        ChooseReceiveTypeDialogFragment courierDialog = new ChooseReceiveTypeDialogFragment();
        Bundle argument = new Bundle();
        argument.putInt("courierFee", courierFee);
        // selectBean is null until the user picks a delivery type for this shop.
        argument.putParcelable("selectBean", selectBean);
        argument.putInt("saleType", saleType);
        courierDialog.setArguments(argument);
        courierDialog.show(getSupportFragmentManager(), "chooseType");
    }

    private void choosePayType(String orderNo, double totalFee, List<HuabeiBean> listHuabei) {
        ChoosePayTypeDialogFragment payTypeDialog = new ChoosePayTypeDialogFragment();
        Bundle argument = new Bundle();
        argument.putDouble("totalFee", totalFee);
        argument.putString("orderNo", orderNo);
        argument.putInt("saleType", saleType);
        // The cast needs the list's runtime class to be Serializable, as ArrayList is.
        argument.putSerializable("listHuabei", (Serializable) listHuabei);
        payTypeDialog.setArguments(argument);
        payTypeDialog.show(getSupportFragmentManager(), "choosePay");
    }

    void submitClick() {
        // Both order paths read defaultRecdAddress.getId(), so a missing address stops here with a
        // toast.
        if (defaultRecdAddress == null) {
            ToUtils.show("请先添加收货地址");
            return;
        }
        if (saleType == 3) {
            submitTogetherOrder();
        } else {
            submitOrder();
        }
    }

    /**
     * Group-order path for saleType 3: one flat request with no coupon, using the same defaults as
     * submitOrder for note and receive type.
     */
    private void submitTogetherOrder() {
        SubmitTogetherOrderBean bean = new SubmitTogetherOrderBean();
        bean.setAddrId(defaultRecdAddress.getId());
        // groupId stays 0 when the launching intent carries none, and the field is left unset in
        // that case.
        if (groupId > 0) {
            bean.setGroupId(groupId);
        }
        for (CartInfo info : mDatas) {
            int shopId = info.getStore_id();
            bean.setStoreId(shopId);
            String msg = commentMap.get(shopId);
            if (!TextUtils.isEmpty(msg)) {
                bean.setMsg(msg);
            }
            IdNameBean bean1 = receiveMap.get(shopId);
            if (bean1 != null) {
                bean.setReceiveType(bean1.getId());
            } else {
                bean.setReceiveType(1);
            }
            List<CartInfo.SkusBean> skusBeans = info.getSkus();
            int num = 0;
            // Each SKU of the shop is passed to setSkuId in turn, and num becomes the sum of that
            // shop's quantities.
            for (CartInfo.SkusBean skusBean : skusBeans) {
                bean.setSkuId(skusBean.getId_skus());
                num += skusBean.getI_num();
            }
            bean.setNum(num);
        }
        KLog.json(JSONParser.toString(bean));
        HttpHelper.getApi().submitTogetherOrder(bean)
                .compose(RxSchedulers.<SubmitOrderResult>io2Main(this))
                .subscribe(new ProgressObserver<SubmitOrderResult>(mContext) {
                    @Override
                    public void onSuccess(SubmitOrderResult data) {
                        ChoosePayTypeDialogFragment payTypeDialog = new ChoosePayTypeDialogFragment();
                        Bundle argument = new Bundle();
                        // The amount here is the locally computed total; no Huabei rate list is
                        // passed on this path.
                        argument.putDouble("totalFee", orderTotalFee);
                        argument.putInt("saleType", saleType);
                        argument.putString("orderNo", data.getOrdernum());
                        payTypeDialog.setArguments(argument);
                        payTypeDialog.show(getSupportFragmentManager(), "choosePay");
                        EventBus.getDefault().post(new ClearChooseSkus());
                    }
                });
    }

    /**
     * Normal-order path: one StoresBean per shop, in mDatas order, with its coupon id, note,
     * receive type and SKU lines.
     */
    private void submitOrder() {
        SubmitOrderBean bean = new SubmitOrderBean();
        bean.setAddrId(defaultRecdAddress.getId());
        List<SubmitOrderBean.StoresBean> stores = new ArrayList<>();
        for (CartInfo info : mDatas) {
            SubmitOrderBean.StoresBean beanstore = new SubmitOrderBean.StoresBean();
            int shopId = info.getStore_id();
            beanstore.setStoreId(shopId);
            GoodsCoupon coupon = couponsMap.get(shopId);
            if (coupon != null && coupon.getId() > 0) {
                beanstore.setCouponId(coupon.getId());
                orderTotalFee -= coupon.getCouponfacevalue();//订单支付金额减去优惠券
            }
            String msg = commentMap.get(shopId);
            if (!TextUtils.isEmpty(msg)) {
                beanstore.setMsg(msg);
            }
            IdNameBean bean1 = receiveMap.get(shopId);
            if (bean1 != null) {
                beanstore.setReceiveType(bean1.getId());
            } else {
                beanstore.setReceiveType(1);
            }
            List<SubmitOrderBean.StoresBean.SkusOrder> skusOrders = new ArrayList<>();
            skusOrders.clear();
            for (CartInfo.SkusBean skusBean : info.getSkus()) {
                // For saleType 4 the third SkusOrder argument is null; for every other sale type
                // it is the SKU entry's getId().
                if (saleType == 4) {
                    skusOrders.add(new SubmitOrderBean.StoresBean.SkusOrder(skusBean.getId_skus(), skusBean.getI_num(), null));
                } else {
                    skusOrders.add(new SubmitOrderBean.StoresBean.SkusOrder(skusBean.getId_skus(), skusBean.getI_num(), skusBean.getId()));
                }
            }
            beanstore.setSkus(skusOrders);
            stores.add(beanstore);
        }
        bean.setStores(stores);
        KLog.json(JSONParser.toString(bean));
        HttpHelper.getApi().submitOrder(bean)
                .compose(RxSchedulers.<SubmitOrderResult>io2Main(this))
                .subscribe(new ProgressObserver<SubmitOrderResult>(mContext) {
                    @Override
                    public void onSuccess(SubmitOrderResult data) {
                        EventBus.getDefault().post(new RefreshCartEvent());
                        // The payment dialog uses the server's ordernum, totalPrice and HuaBeiRate
                        // list rather than orderTotalFee.
                        choosePayType(data.getOrdernum(), data.getTotalPrice(), data.HuaBeiRate);
                        EventBus.getDefault().post(new ClearChooseSkus());
                    }
                });
    }

    /**
     * Sums quantities across all shops, and returns 0 for an empty list. It drives the integral
     * amount in the bottom total.
     */
    private int totalCount(List<CartInfo> mDatas) {
        int count = 0;
        for (CartInfo info : mDatas) {
            List<CartInfo.SkusBean> skusBeanList = info.getSkus();
            for (CartInfo.SkusBean bean : skusBeanList) {
                count += bean.getI_num();
            }
        }
        return count;
    }

    //统计同一店铺的商品件数
    private int countGroupByShop(CartInfo cartInfo) {
        int count = 0;
        List<CartInfo.SkusBean> skusBeanList = cartInfo.getSkus();
        for (CartInfo.SkusBean bean : skusBeanList) {
            count += bean.getI_num();
        }
        return count;
    }

    /**
     * Shop subtotal of price × quantity minus that shop's selected coupon, without freight. The
     * coupon dialog receives this value with any current coupon added back.
     */
    private double totalFeeShop(CartInfo cartInfo) {
        double finalPrice = 0;
        List<CartInfo.SkusBean> skusBeanList = cartInfo.getSkus();
        for (CartInfo.SkusBean bean : skusBeanList) {
            finalPrice += bean.getN_price() * bean.getI_num();
        }
        GoodsCoupon goodsCoupon = couponsMap.get(cartInfo.getStore_id());
        if (goodsCoupon != null && goodsCoupon.getId() > 0) {
            finalPrice -= goodsCoupon.getCouponfacevalue();
        }
        return finalPrice;
    }

    /**
     * Per shop, freight is added when no delivery type has been chosen or when the chosen id is 1.
     * Example: 100 of goods, a 20 coupon and 10 freight adds 90 for that shop, or 80 if a type
     * with id 2 was chosen.
     */
    private double totalFee(List<CartInfo> mDatas) {
        //计算所有选择商品的总金额,同一订单考虑优惠券和运费
        double finalPrice = 0;
        for (CartInfo info : mDatas) {
            List<CartInfo.SkusBean> skusBeanList = info.getSkus();
            for (CartInfo.SkusBean bean : skusBeanList) {
                finalPrice += bean.getN_price() * bean.getI_num();
            }
            GoodsCoupon goodsCoupon = couponsMap.get(info.getStore_id());
            if (goodsCoupon != null && goodsCoupon.getId() > 0) {
                finalPrice -= goodsCoupon.getCouponfacevalue();
            }

            IdNameBean bean = receiveMap.get(info.getStore_id());
            if (bean == null) {
                finalPrice += info.getI_transfee();
            } else if (bean.getId() == 1) {
                finalPrice += info.getI_transfee();
            }
        }
        return finalPrice;
    }

    /**
     * Integral needed per item when saleType is 4. It is multiplied by item counts in the bottom
     * total and the shop subtotals.
     */
    private int needIntegral;

    @Override
    public boolean useEventBus() {
        return true;
    }

    //选择优惠券
    @Subscribe
    public void chooseCouponsEvent(ConfirmOrderCouponsEvent event) {
        // Files the result under the shop whose row opened the dialog. The rebind below then
        // refreshes every shop's coupon text and subtotal.
        couponsMap.put(currentShopId, event.getCoupon());
        showBottomTotalFee();
        orderInfoAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void chooseReceiveTypeEvent(ChooseReceiveTypeEvent event) {
        // Stored the same way as coupons. Because totalFee reads this map, a non-express choice
        // drops that shop's freight from the bottom total.
        receiveMap.put(currentShopId, event.getBean());
        showBottomTotalFee();
        orderInfoAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void chooseRecdAddressEvent(ChooseRecdAddressEvent event) {
        RecdAddress recdAddress = event.getRecdAddress();
        // A null address leaves the current one in place. notifyItemChanged(0) targets the address
        // adapter's only row.
        if (recdAddress != null) {
            defaultRecdAddress = recdAddress;
            addressAdapter.notifyItemChanged(0);
        }
    }

    @Subscribe
    public void payCancelToList(PayCancelToOrderListEvent event) {
        // Both payment outcomes close this screen, so a paid or abandoned order cannot be
        // submitted again from it.
        finish();
    }

    @Subscribe
    public void payResultEvent(PayOrderResultEvent event) {
        finish();
    }

    @Subscribe
    public void deleteAddressCheck(DeleteAddressEvent event) {
        // Only deleting the address currently shown clears it. The row then shows its placeholder,
        // and submitClick blocks until another address is chosen.
        if (defaultRecdAddress != null && event.getId() == defaultRecdAddress.getId()) {
            defaultRecdAddress = null;
            addressAdapter.notifyItemChanged(0);
        }
    }
}
