/*
 * Runs the account ("My") tab: it fetches the user-info result, fills the profile counters, an
 * optional invite banner and a grid of app entries, and sends taps on to other screens. initView
 * connects the state view's retry and the pull-to-refresh to loadData, and initData shows the
 * loading state before the first loadData. A successful response goes to showData, which caches
 * userInfo. Most click handlers do nothing until that cache is set. EventBus events for user
 * refresh, withdrawal and payment trigger loadData again, and the shop-opening entries first query
 * the shop status over the network.
 */
package com.dalletro.app.ui.fragment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalletro.app.R;
import com.dalletro.app.base.BaseFragment;
import com.dalletro.app.event.PayOrderResultEvent;
import com.dalletro.app.event.RefreshUserEvent;
import com.dalletro.app.event.WithDrawSuccessEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Banner;
import com.dalletro.app.model.MyAppMsg;
import com.dalletro.app.model.ShopStatus;
import com.dalletro.app.model.UserInfo;
import com.dalletro.app.model.UserInfoResult;
import com.dalletro.app.ui.activity.AlertsDetailActivity;
import com.dalletro.app.ui.activity.EditUserInfoActivity;
import com.dalletro.app.ui.activity.GoodsDetailActivity;
import com.dalletro.app.ui.activity.SetActivity;
import com.dalletro.app.ui.activity.ShopDetailActivity;
import com.dalletro.app.ui.activity.WebActivity;
import com.dalletro.app.ui.integral.activity.IntegralMarketActivity;
import com.dalletro.app.ui.my.activity.CouponCenterActivity;
import com.dalletro.app.ui.my.activity.MyCollectionGoodsListActivity;
import com.dalletro.app.ui.my.activity.MyCollectionShopListActivity;
import com.dalletro.app.ui.my.activity.MyCommissionFeeActivity;
import com.dalletro.app.ui.my.activity.MyCouponsActivity;
import com.dalletro.app.ui.my.activity.MyDistributeSaleActivity;
import com.dalletro.app.ui.my.activity.MyIntegralActivity;
import com.dalletro.app.ui.my.activity.MyInvoiceMgrActivity;
import com.dalletro.app.ui.my.activity.MyOrderActivity;
import com.dalletro.app.ui.my.activity.MyWalletActivity;
import com.dalletro.app.ui.my.activity.OpenShopActivity;
import com.dalletro.app.ui.my.activity.OpenShopAuditResultActivity;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的
 */
public class MyFragment extends BaseFragment {
    /**
     * Container that StateView.inject wraps, so loading, content and retry states are switched on
     * it.
     */
    @BindView(R.id.ll_load_layout)
    LinearLayout loadLayout;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_vip_tag)
    TextView tvVipTag;
    @BindView(R.id.tv_my_orders)
    TextView tvMyOrders;
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.tv_wait_receive)
    TextView tvWaitReceived;
    @BindView(R.id.tv_wait_eval)
    TextView tvWaitEval;
    @BindView(R.id.tv_after_sales)
    TextView tvAfterSales;
    @BindView(R.id.tv_collection_count)
    TextView tvCollectionCount;
    @BindView(R.id.tv_star_shop_count)
    TextView tvStarShopCount;
    @BindView(R.id.tv_coupons_count)
    TextView tvCouponsCount;
    @BindView(R.id.ly_collection)
    LinearLayout lyCollection;
    @BindView(R.id.ly_star_shops)
    LinearLayout lyStarShops;
    @BindView(R.id.ly_coupons)
    LinearLayout lyCoupons;
    @BindView(R.id.ly_integral)
    LinearLayout lyIntegral;
    @BindView(R.id.ly_my_wallet)
    LinearLayout lyMyWallet;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.tv_integral_count)
    TextView tvIntegralCount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_hire_fee)
    TextView tvHireFee;
    @BindView(R.id.rclv_myApp)
    RecyclerView rclvMyApp;
    /**
     * These two views show the same numbers as tvIntegralCount and tvCouponsCount; showData writes
     * each pair with the same getter.
     */
    @BindView(R.id.tv_integral_count1)
    TextView tvIntegralCount1;
    @BindView(R.id.tv_coupons_count1)
    TextView tvCouponsCount1;

    /**
     * Null until a load returns a non-null getUserMsg(); it is assigned only in showData, so once
     * set it keeps the last profile and is never cleared. The guarded click handlers read it as
     * "data has loaded".
     */
    private UserInfo userInfo;
    /**
     * Backing list handed to the adapter; showData refills this same instance in place, so it must
     * not be reassigned.
     */
    private List<MyAppMsg> listMyAppMsg = new ArrayList<>();
    private MyAppAdapter myAppAdapter;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected boolean useEventBus() {
        // Opts in to event delivery, which the @Subscribe methods near the end of the class depend
        // on.
        return true;
    }

    @Override
    protected void initView() {
        mStateView = StateView.inject(loadLayout);
        // Retry calls loadData directly, without showing the loading state again.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });

        // Only pull-to-refresh is used; the screen has no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // Hidden until showData receives a non-empty apply list.
        rclvMyApp.setVisibility(View.GONE);
        // App entries are laid out four per row.
        rclvMyApp.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        myAppAdapter = new MyAppAdapter(getActivity(), listMyAppMsg);
        rclvMyApp.setAdapter(myAppAdapter);
    }

    @Override
    protected void initData() {
        // The loading state appears only on the first load; refreshes and event-driven reloads
        // leave the current content visible while they run.
        mStateView.showLoading();
        loadData();
    }

    private void loadData() {
        HttpHelper.getApi().userInfo()
                .compose(RxSchedulers.<UserInfoResult>io2Main(this))
                .subscribe(new BaseObserver<UserInfoResult>() {

                    // The content state is shown and the refresh stopped even when result is null;
                    // in that case showData then changes nothing.
                    @Override
                    public void onSuccess(final UserInfoResult result) {
                        mStateView.showContent();
                        complete(refreshLayout);
                        showData(result);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // After the base observer handles the failure, the retry state replaces
                        // whatever was shown before, including on a refresh.
                        super.onFailure(code, message);
                        complete(refreshLayout);
                        mStateView.showRetry();
                    }
                });
    }

    /**
     * A null result changes nothing. A null getUserMsg() keeps the previous profile views and
     * userInfo but still updates the banner and the app grid.
     */
    private void showData(final UserInfoResult result) {
        if (result != null) {
            UserInfo userMsg = result.getUserMsg();
            if (userMsg != null) {
                userInfo = userMsg;
                ImageLoader.getInstance()
                        .load(userMsg.getPhoto_tx())
                        .error(R.drawable.ic_home_menu_default)
                        .circle()
                        .crossFade()
                        .into(ivAvatar);
                tvNickName.setText(userMsg.getNickname());
                // Appending "" passes a String, so a numeric getter value is shown as text; an int
                // passed to setText(int) would be read as a resource ID.
                tvCollectionCount.setText(userMsg.getFavGoodNum() + "");
                tvStarShopCount.setText(userMsg.getFavStoreNum() + "");
                tvIntegralCount.setText(userMsg.getIntegral() + "");
                tvIntegralCount1.setText(userMsg.getIntegral() + "");
                tvCouponsCount.setText(userMsg.getUserCoupon() + "");
                tvCouponsCount1.setText(userMsg.getUserCoupon() + "");
                // Only the balance goes through Utils.fmtDprice; the commission amount on the next
                // line is shown as returned.
                tvBalance.setText(Utils.fmtDprice(userMsg.getAvailablebalance()));
                tvHireFee.setText(userMsg.getCantxmoney() + "");
                // A value of 1 selects the first label; every other value, including 0, selects
                // the second.
                if (userMsg.getIsCommon() == 1) {
                    tvVipTag.setText("分销会员");
                } else {
                    tvVipTag.setText("普通会员");
                }
            }

            if (result.getInvite() != null) {
                ivAd.setVisibility(View.VISIBLE);
                ImageLoader.getInstance()
                        .load(result.getInvite().getAdv_picture())
                        .centerInside()
                        .crossFade()
                        .into(ivAd);
                // A new listener is attached on each load and captures that load's result, so a
                // tap always uses the latest banner.
                ivAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Banner banner = result.getInvite();
                        int adv_type = banner.getAdv_type();
                        String adv_url = banner.getAdv_url();
                        // An empty URL ignores the tap. Types 1 to 3 parse adv_url as an integer
                        // ID, for example type 2 with "15" opens shop 15, and Integer.parseInt
                        // throws NumberFormatException for non-numeric text. Type 4 opens adv_url
                        // as a web page, and any other type does nothing.
                        if (TextUtils.isEmpty(adv_url)) return;
                        if (1 == adv_type) {
                            GoodsDetailActivity.go(mContext, Integer.parseInt(adv_url));
                        } else if (2 == adv_type) {
                            ShopDetailActivity.go(mContext, Integer.parseInt(adv_url));
                        } else if (3 == adv_type) {
                            AlertsDetailActivity.go(mContext, Integer.parseInt(adv_url));
                        } else if (4 == adv_type) {
                            WebActivity.go(mContext, adv_url);
                        }
                    }
                });
            } else {
                ivAd.setVisibility(View.GONE);
            }

            // When the list is empty, the grid is hidden but the adapter keeps its previous items.
            if (Utils.isEmpty(result.apply)) {
                rclvMyApp.setVisibility(View.GONE);
            } else {
                rclvMyApp.setVisibility(View.VISIBLE);
                // Clearing and refilling the shared list, then notifying, keeps the adapter bound
                // to the same data instance.
                listMyAppMsg.clear();
                listMyAppMsg.addAll(result.apply);
                myAppAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.iv_set)
    void goSet() {
        if (userInfo != null) {
            // The settings screen receives the cached profile object.
            SetActivity.go(mContext, userInfo);
        }
    }

    @OnClick(R.id.iv_avatar)
    void goEdit() {
        if (userInfo != null) {
            EditUserInfoActivity.go(mContext, userInfo);
        }
    }

    /**
     * The first argument runs from 0 to 4 across goOrders, waitPay, waitPost, waitReceived and
     * waitEval. The second is 1 here and 3 for myTogetherOrder and app entry "1".
     */
    @OnClick(R.id.tv_my_orders)
    void goOrders() {
        if (userInfo != null) {
            MyOrderActivity.go(mContext, 0, 1);
        }
    }

    @OnClick(R.id.tv_wait_pay)
    void waitPay() {
        if (userInfo != null) {
            MyOrderActivity.go(mContext, 1, 1);
        }
    }

    /**
     * No field is bound to this ID; ButterKnife wires the click by view ID alone.
     */
    @OnClick(R.id.tv_wait_post)
    void waitPost() {
        if (userInfo != null) {
            MyOrderActivity.go(mContext, 2, 1);
        }
    }

    @OnClick(R.id.tv_wait_receive)
    void waitReceived() {
        if (userInfo != null) {
            MyOrderActivity.go(mContext, 3, 1);
        }
    }

    @OnClick(R.id.tv_wait_eval)
    void waitEval() {
        if (userInfo != null) {
            MyOrderActivity.go(mContext, 4, 1);
        }
    }

    /**
     * Shows only a toast with the label text; no screen is opened.
     */
    @OnClick(R.id.tv_after_sales)
    void afterSale() {
        if (userInfo != null) {
            ToUtils.show("退换/售后");
        }
    }

    @OnClick(R.id.ly_collection)
    void myCollectionGoods() {
        if (userInfo != null) {
            MyCollectionGoodsListActivity.go(mContext);
        }
    }

    @OnClick(R.id.ly_star_shops)
    void myCollectionShops() {
        if (userInfo != null) {
            MyCollectionShopListActivity.go(mContext);
        }
    }

    @OnClick(R.id.ly_coupons)
    void myCoupons() {
        if (userInfo != null) {
            MyCouponsActivity.go(mContext);
        }
    }

    /**
     * Three views share this handler, so tapping either count or the row opens the same screen.
     */
    @OnClick({R.id.ly_integral, R.id.tv_integral_count, R.id.tv_integral_count1})
    void toMyIntegral() {
        if (userInfo != null) {
            MyIntegralActivity.go(mContext);
        }
    }

    /**
     * Both coupon counts go to the coupon centre, while the ly_coupons row goes to
     * MyCouponsActivity.
     */
    @OnClick({R.id.tv_coupons_count, R.id.lay_coupon_center, R.id.tv_coupons_count1})
    void couponsCenter() {
        if (userInfo != null) {
            CouponCenterActivity.go(mContext);
        }
    }

    @OnClick(R.id.tv_group_order)
    void myTogetherOrder() {
        if (userInfo != null) {
            MyOrderActivity.go(mContext, 0, 3);
        }
    }

    /**
     * Wallet, invoice, shop opening, distribution and commission do not check userInfo, so they
     * respond before the first load completes.
     */
    @OnClick(R.id.ly_my_wallet)
    void toWallet() {
        MyWalletActivity.go(mContext);
    }

    @OnClick(R.id.tv_invoice)
    void toInvoice() {
        MyInvoiceMgrActivity.go(mContext);
    }

    @OnClick(R.id.tv_open_shop)
    void toOpenShop() {
        // Opening a shop goes through a status request instead of launching a screen directly.
        checkShopStatus();
    }


    @OnClick(R.id.tv_my_distribution)
    void toDistribute() {
        MyDistributeSaleActivity.go(mContext);
    }

    @OnClick(R.id.tv_hire_fee)
    void toComission() {
        // MyCommissionFeeActivity is started with 0 as its extra argument.
        MyCommissionFeeActivity.go(mContext, 0);
    }

    @Subscribe
    public void refreshUser(RefreshUserEvent event) {
        // Skips the reload when Utils.isNotLogin reports no login.
        if (Utils.isNotLogin(mContext)) {
            return;
        }
        loadData();
    }

    @Subscribe
    public void withdrawSucc(WithDrawSuccessEvent event) {
        // Reloads so the balance and commission values reflect the withdrawal.
        loadData();
    }

    @Subscribe
    public void payResultEvent(PayOrderResultEvent event) {
        // Failed payments leave the screen as it is.
        if (event.isPaySuccess()) {
            loadData();
        }
    }

    /**
     * Non-static inner class, so its click listeners can read the fragment's userInfo and mContext
     * and call checkShopStatus.
     */
    class MyAppAdapter extends CommonAdapter<MyAppMsg> {

        private Context context;

        public MyAppAdapter(Context context, List<MyAppMsg> list) {
            super(context, R.layout.adapter_my_app, list);
            this.context = context;
        }

        @Override
        protected void convert(ViewHolder holder, final MyAppMsg bean, int position) {
            ImageView imageView = holder.getView(R.id.iv_MyApp);
            TextView textView = holder.getView(R.id.tv_MyApp);
            textView.setText(Utils.null2Empty(bean.title));
            Glide.with(context)
                    .load(Utils.null2Empty(bean.ico))
                    .into(imageView);
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each case mirrors a fragment handler: "1" group orders, "2" coupon centre
                    // (these two require userInfo), "3" invoices, "4" distribution, "5"
                    // shop-status check, "6" a web page from bean.url, "7" the integral market. An
                    // unknown typeid does nothing.
                    switch (bean.typeid) {
                        case "1":
                            if (userInfo != null) {
                                MyOrderActivity.go(mContext, 0, 3);
                            }
                            break;
                        case "2":
                            if (userInfo != null) {
                                CouponCenterActivity.go(mContext);
                            }
                            break;
                        case "3":
                            MyInvoiceMgrActivity.go(mContext);
                            break;
                        case "4":
                            MyDistributeSaleActivity.go(mContext);
                            break;
                        case "5":
                            checkShopStatus();
                            break;
                        case "6":
                            WebActivity.go(mContext, Utils.null2Empty(bean.url));
                            break;
                        case "7":
                            IntegralMarketActivity.go(mContext);
                            break;
                    }
                }
            });
        }


        public void addDatas(List<MyAppMsg> datas) {
            // Appends to the adapter's own data list and redraws every row.
            getDatas().addAll(datas);
            notifyDataSetChanged();
        }

        public void setDatas(List<MyAppMsg> datas) {
            // A null argument is treated as an empty list, so the adapter is cleared rather than
            // failing.
            if (datas == null) datas = new ArrayList<>();
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * A store_status of 0 opens the shop-opening form. Any other value opens the audit-result
     * screen with the returned bean, and a null bean does nothing. Failures go to BaseObserver's
     * default handling because onFailure is not overridden.
     */
    private void checkShopStatus() {
        HttpHelper.getApi().getShopStatus()
                .compose(RxSchedulers.<ShopStatus>io2Main(this))
                .subscribe(new BaseObserver<ShopStatus>() {
                    @Override
                    public void onSuccess(ShopStatus bean) {
                        if (null != bean) {
                            if (bean.getStore_status() == 0) {
                                OpenShopActivity.go(mContext);
                            } else {
                                OpenShopAuditResultActivity.go(mContext, bean);
                            }
                        }
                    }
                });
    }


}
