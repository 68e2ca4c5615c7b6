/*
 * Bottom-sheet dialog that lets the user pick a coupon for one shop's part of an order. initBundle
 * reads the shop id, the shop's total and any earlier choice from the arguments. initData loads
 * that shop's coupons from the server, and showData puts a "no coupon" entry at the top and marks
 * the current choice. Taps only change the selection. The submit handler, wired by the view
 * binding, checks the coupon's threshold against the total, posts a ConfirmOrderCouponsEvent and
 * closes.
 */
package com.dalletro.app.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalletro.app.R;
import com.dalletro.app.adapter.ChooseOrderCouponAdapter;
import com.dalletro.app.base.BaseDialogFragment;
import com.dalletro.app.event.ConfirmOrderCouponsEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.GoodsCoupon;
import com.dalletro.app.utils.PixelUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.StateView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseCouponDialogFragment extends BaseDialogFragment {
    RecyclerView recyclerView;
    private ChooseOrderCouponAdapter adapter;
    private int shopId;
    private double shopTotalFee;
    private Window window;
    private GoodsCoupon selectBean;

    @Override
    protected void initBundle() {
        Bundle arguments = getArguments();
        shopId = arguments.getInt("shopId");
        shopTotalFee = arguments.getDouble("shopTotalFee");
        // This is null when no coupon was chosen before, and showData then substitutes the
        // no-coupon entry.
        selectBean = arguments.getParcelable("selectBean");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_fragment_choose_coupon;
    }


    @Override
    protected void initView() {
        // The state view wraps the list to show loading, content or retry, and a retry runs
        // initData again, which reloads from the server.
        mStateView = StateView.inject(recyclerView);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), 1, R.color.line_color, true));

    }

    @Override
    protected void initData() {
        mStateView.showLoading();
        loadCouponsByOrder();
    }

    private void loadCouponsByOrder() {
        // io2Main delivers the result on the main thread; on failure the base handling runs first,
        // then the retry view appears.
        HttpHelper.getApi()
                .queryCouponsFromOrder(shopId)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<List<GoodsCoupon>>() {
                    @Override
                    public void onSuccess(List<GoodsCoupon> goodsCoupons) {
                        mStateView.showContent();
                        showData(goodsCoupons);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        mStateView.showRetry();
                    }
                });
    }

    private void showData(List<GoodsCoupon> goodsCoupons) {
        // leading "no coupon" entry
        GoodsCoupon goodsCoupon = new GoodsCoupon();
        goodsCoupon.setCouponname("不使用优惠券");
        // Id -1 with a condition of 0 and a face value of 0 lets this entry pass the threshold
        // check for any positive total.
        goodsCoupon.setId(-1);
        goodsCoupon.setConditions(0);
        goodsCoupon.setCouponfacevalue(0);
        goodsCoupons.add(0, goodsCoupon);

        // After a successful load selectBean is never null, because the no-coupon entry becomes
        // the default choice.
        if (selectBean == null) {
            selectBean = goodsCoupon;
        }

        adapter = new ChooseOrderCouponAdapter(getActivity(), goodsCoupons);
        adapter.setSelectBean(selectBean);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Positions count the no-coupon entry at index 0, so a tap at position 1 selects
                // the first server coupon.
                selectBean = adapter.getDatas().get(position);
                adapter.setSelectBean(selectBean);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // On each start the window is pinned to the bottom at full screen width and 65% of the
        // usable height, so a usable height of 1200 px gives 780 px.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.bottomDialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = (int) (PixelUtils.getScreenHeightUse(getActivity()) * 0.65);
        window.setAttributes(params);
    }


    void submitClick() {
        // With a total of 0 or less, or no coupon chosen yet, nothing is posted and the dialog
        // just closes.
        if (shopTotalFee > 0 && selectBean != null) {
            // A coupon whose condition is above the total keeps the dialog open: with conditions
            // 100 and a total of 80, a toast shows and the method returns before posting or
            // dismissing.
            if (selectBean.getConditions() > shopTotalFee) {
                ToUtils.show("不满足使用条件");
                return;
            }
            // The no-coupon entry is posted as well, so listeners receive id -1 when the user
            // clears the coupon.
            EventBus.getDefault().post(new ConfirmOrderCouponsEvent(selectBean));
        }
        dismiss();
    }
}
