/*
 * Bottom dialog that shows a shop's coupons and lets the user claim one or pick one. The coupons
 * come either from a list the caller passes in or from a server query by shop id. loadData picks
 * the source by whether the arguments carry a "shopId" key. Both routes end in showData, which
 * rebuilds the adapter, attaches the tap callback and adds a points header when integral is
 * positive. Claiming calls the receive endpoint and reloads the list. Picking an already-claimed
 * coupon may post a ConfirmOrderCouponsEvent on the default EventBus before dismissing.
 */
package com.dalletro.app.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalletro.app.R;
import com.dalletro.app.adapter.GoodsDetailShopCouponsAdapter;
import com.dalletro.app.base.BaseDialogFragment;
import com.dalletro.app.event.ConfirmOrderCouponsEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Empty;
import com.dalletro.app.model.GoodsCoupon;
import com.dalletro.app.utils.PixelUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.view.StateView;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailShopCouponsFragment extends BaseDialogFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<GoodsCoupon> datas;
    private GoodsDetailShopCouponsAdapter couponsAdapter;
    private HeaderAndFooterWrapper wrapper;
    private Window window;
    /**
     * Points shown in the header; only a value above 0 adds the header above the list.
     */
    private int integral;
    /**
     * Server query key, used only when the arguments contain a "shopId" entry.
     */
    private int shopId;
    /**
     * Read from the arguments and 0.0 when absent; at 0 or below, picking a claimed coupon skips
     * the condition check and posts no event.
     */
    private double shopTotalFee;

    /**
     * Inflated once in initView and reused by every showData call that adds the header.
     */
    private View headerView;

    public GoodsDetailShopCouponsFragment() {
    }

    /**
     * No shopId is stored here, so no coupon query is made and the list passed in is shown as
     * given.
     */
    public static GoodsDetailShopCouponsFragment newInstance(List<GoodsCoupon> couponsList, int integral) {
        GoodsDetailShopCouponsFragment fragment = new GoodsDetailShopCouponsFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) couponsList);
        args.putInt("integral", integral);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This factory sets the "shopId" key, and that key's presence alone is what makes loadData
     * query the server.
     */
    public static GoodsDetailShopCouponsFragment newInstance(int shopId, int integral) {
        GoodsDetailShopCouponsFragment fragment = new GoodsDetailShopCouponsFragment();
        Bundle args = new Bundle();
        args.putInt("shopId", shopId);
        args.putInt("integral", integral);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle() {
        Bundle bundle = getArguments();
        datas = bundle.getParcelableArrayList("data");
        integral = bundle.getInt("integral");
        shopId = bundle.getInt("shopId");
        // getInt and getDouble return 0 for absent keys, and getParcelableArrayList returns null.
        // So the list factory leaves shopId at 0, and the id factory leaves datas null until a
        // load succeeds.
        shopTotalFee = bundle.getDouble("shopTotalFee");

    }


    @Override
    protected void initView() {
        // initData and the network callbacks all call mStateView, so it has to be injected before
        // any loading starts; retry simply re-runs initData.
        mStateView = StateView.inject(recyclerView);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });

        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_goods_detail_coupons, null);
        TextView tvBuyGetIntegral = headerView.findViewById(R.id.tv_buy_get_integral);
        // Example: integral 50 puts 50 between the two fixed pieces of the header label.
        tvBuyGetIntegral.setText("购买可得" + integral + "积分");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {
        mStateView.showLoading();
        loadData();
    }

    private void loadData() {
        // This tests whether the key exists, not its value, so a shopId of 0 passed through the id
        // factory still triggers a server query.
        if (!getArguments().containsKey("shopId")) {
            mStateView.showContent();
            showData(datas);
            return;
        }
        loadCoupons();
    }

    /**
     * On success the fetched list goes to showData. On failure BaseObserver's own handling runs
     * first, then the retry view appears.
     */
    private void loadCoupons() {
        HttpHelper.getApi()
                .queryCouponsFromCart(shopId)
                .compose(RxSchedulers.<List<GoodsCoupon>>io2Main(this))
                .subscribe(new BaseObserver<List<GoodsCoupon>>() {
                    @Override
                    public void onSuccess(List<GoodsCoupon> goodsCouponList) {
                        mStateView.showContent();
                        showData(goodsCouponList);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mStateView.showRetry();
                    }
                });

    }


    /**
     * After a successful claim a toast is shown and loadData runs again, so the list picks up the
     * new claimed state. With a "shopId" key that means a fresh query; without one, the same datas
     * list is shown again.
     */
    private void receive(final int couponId) {
        HttpHelper.getApi()
                .receiveCouponsById(couponId)
                .compose(RxSchedulers.<Empty>io2Main(this))
                .subscribe(new ProgressObserver<Empty>(mContext) {
                    @Override
                    public void onSuccess(Empty empty) {
                        ToUtils.show("领取成功");
                        loadData();
                    }
                });
    }

    private void showData(List<GoodsCoupon> couponsList) {

        // datas is replaced on every call, so after a server load it holds the fetched list rather
        // than the bundled one.
        datas = couponsList;
        couponsAdapter = new GoodsDetailShopCouponsAdapter(getActivity(), datas);

        couponsAdapter.setObtainCouponsListener(new GoodsDetailShopCouponsAdapter.ObtainCouponsListener() {
            @Override
            public void getCoupons(GoodsCoupon coupon) {
                // A received value of 0 sends a claim request and leaves the dialog open; any
                // other value treats the coupon as already owned.
                if (coupon.getReceived() == 0) {
                    //没有领取  可以领取
                    receive(coupon.getId());
                } else {
                    // Example: with shopTotalFee 80, a coupon whose conditions is 100 shows a
                    // toast and keeps the dialog open, while one at 50 posts the event and then
                    // dismisses.
                    if (shopTotalFee > 0) {
                        if (coupon.getConditions() > shopTotalFee) {
                            ToUtils.show("不满足使用条件");
                            return;
                        } else {
                            EventBus.getDefault().post(new ConfirmOrderCouponsEvent(coupon));
                        }
                    }
                    dismiss();
                }
            }
        });
        // A null list skips this check. An empty list shows the empty view, but the adapter below
        // is still attached.
        if (datas != null && datas.size() == 0) {
            mStateView.showEmpty();
        }
        // With integral at 0 or below, the plain adapter is used and headerView is never attached.
        if (integral > 0) {
            wrapper = new HeaderAndFooterWrapper(couponsAdapter);
            wrapper.addHeaderView(headerView);

            recyclerView.setAdapter(wrapper);
            wrapper.notifyDataSetChanged();
        } else {
            recyclerView.setAdapter(couponsAdapter);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //底部谈弹出和退出动画
        window.setWindowAnimations(R.style.bottomDialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = (int) (0.6 * PixelUtils.getScreenHeightUse(getActivity()));
        window.setAttributes(params);
    }


    @OnClick(R.id.iv_close)
    void closeClick() {
        dismiss();
    }


    @OnClick(R.id.btn_Sure)
    void onClickSure() {
        dismiss();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.dialog_fragment_goods_detail_shop_coupons;
    }

}
