/*
 * Loads the user's shopping cart from the server, shows valid stores followed by invalid ones in
 * one list, and keeps the totals bar in step with which SKUs are checked. Each load replaces
 * cartResult, builds a new adapter and recomputes totals with showCommodityCalculation. That
 * method's results (price, num, selectNum, ids) are shared state that the checkout, delete and
 * select-all actions read later. Deletions and reloads go through loadData, and the event-bus
 * handlers react to quantity changes, refresh requests and spec-chooser requests raised elsewhere.
 * initView reads inActivity, so initBundle must have run before it.
 */
package com.dalletro.app.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.adapter.ShopCartAdapter;
import com.dalletro.app.base.BaseFragment;
import com.dalletro.app.event.CartNumChangeEvent;
import com.dalletro.app.event.RefreshCartEvent;
import com.dalletro.app.event.ShowSkuInfoEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.listener.OnItemMoneyClickListener;
import com.dalletro.app.listener.ShopCartGroupListener;
import com.dalletro.app.model.CartInfo;
import com.dalletro.app.model.CartResult;
import com.dalletro.app.model.Empty;
import com.dalletro.app.model.IdsBean;
import com.dalletro.app.ui.activity.ConfirmOrderActivity;
import com.dalletro.app.utils.DialogUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.view.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ShopCartFragment extends BaseFragment {

    RecyclerView recyclerView;
    TextView tvCartCount;
    TextView btnMgr;
    TextView btnMgr1;
    CheckBox cbAll;
    TextView cartMoney;
    Button btnToOrder;
    TextView tvCount;
    Button btnDelete;
    CoordinatorLayout coordinator;
    SmartRefreshLayout refreshLayout;
    RelativeLayout rlyLoad;
    ImageButton ibtnBack1;
    ImageButton ibtnBack;
    Toolbar toolbar;

    private CartResult cartResult;
    private ShopCartAdapter cartAdapter;

    /**
     * Set from the "inActivity" argument (default false). It decides whether the toolbar back
     * buttons and the empty-view back button are shown.
     */
    private boolean inActivity;
    /**
     * Recomputed on each calculation. It stays true when there are no normal SKUs at all, so the
     * select-all box shows checked on an empty selection.
     */
    private boolean allChecked = true;
    private boolean isEdit = false; //用于判断购物车管理
    /**
     * Outputs of showCommodityCalculation. ids holds checked SKU ids each followed by a comma
     * (e.g. "7,12,"), which is the form deleteCartItem expects.
     */
    private double price;
    private int num;
    private int selectNum;
    private String ids;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            inActivity = bundle.getBoolean("inActivity", false);
        }
    }

    @Override
    protected void initView() {
        if (inActivity) {
            ibtnBack.setVisibility(View.VISIBLE);
            ibtnBack1.setVisibility(View.VISIBLE);
        }
        // The state view wraps rlyLoad. Retry goes through initData so the loading state is shown
        // again before the request.
        mStateView = StateView.inject(rlyLoad);
        mStateView.setEmptyResource(R.layout.base_cart_empty);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Only pull-to-refresh is used. A refresh calls loadData directly, so no loading overlay
        // appears over the list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @Override
    protected void initData() {
        mStateView.showLoading();
        loadData();
    }

    /**
     * On success the content state is shown first, then showData may switch to the empty state. On
     * failure the retry state replaces the list.
     */
    private void loadData() {
        HttpHelper.getApi().queryShopCart().compose(RxSchedulers.<CartResult>io2Main(this))
                .subscribe(new BaseObserver<CartResult>() {
                    @Override
                    public void onSuccess(CartResult cartResult) {
                        mStateView.showContent();
                        complete(refreshLayout);
                        showData(cartResult);
                    }

                    @Override
                    public void onFailure(int errorType, String errorMsg) {
                        super.onFailure(errorType, errorMsg);
                        complete(refreshLayout);
                        mStateView.showRetry();
                    }
                });
    }

    /**
     * A null result is ignored, leaving the previous cart and adapter in place.
     */
    private void showData(CartResult cartResult) {
        if (cartResult == null) {
            return;
        }
        this.cartResult = cartResult;
        List<CartInfo> list = new ArrayList<>();
        // Normal stores come first, so adapter positions 0..n-1 equal indices into
        // cartResult.getNormal(). onGroupCheckClick relies on that.
        list.addAll(cartResult.getNormal());
        List<CartInfo> disableCarts = cartResult.getInvalid();
        for (CartInfo disable : disableCarts) {
            // Invalid stores are flagged disabled and their SKUs marked checked. Totals only walk
            // getNormal(), so these never add to price, count or ids.
            disable.setDisable(true);
            for (CartInfo.SkusBean sku : disable.getSkus()) {
                sku.setIscheck(true);
            }
        }
        list.addAll(disableCarts);


        // When the list is empty, the adapter is left as it was while totals and counts are reset.
        // The back button inside the empty layout only works when hosted in an activity.
        if (list.size() == 0) {
            showCommodityCalculation();
            tvCartCount.setText("购物车(" + num + ")");
            tvCount.setText("共" + num + "件宝贝");
            mStateView.showEmpty();
            // When not in an activity, this button keeps whatever visibility the empty layout
            // gives it and gets no listener.
            ImageButton back = mStateView.getmEmptyView().findViewById(R.id.ibtn_back);
            if (inActivity) {
                back.setVisibility(View.VISIBLE);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().finish();
                    }
                });
            }
            return;
        }
        // A fresh adapter is created on every successful non-empty load rather than updating the
        // old one.
        cartAdapter = new ShopCartAdapter(mContext, list);
        recyclerView.setAdapter(cartAdapter);
        cartAdapter.setShopCartGroupListener(new ShopCartGroupListener() {
            @Override
            public void onGroupCheckClick(boolean isChecked, View v, int position) {
                // Checking a store header sets the store flag and every one of its SKUs to the
                // same value, then redraws and recalculates.
                List<CartInfo> carts = ShopCartFragment.this.cartResult.getNormal();
                carts.get(position).setIscheck(isChecked);
                int sub = carts.get(position).getSkus().size();
                for (int i = 0; i < sub; i++) {
                    carts.get(position).getSkus().get(i).setIscheck(isChecked);
                }
                cartAdapter.notifyDataSetChanged();
                showCommodityCalculation();
            }

            @Override
            public void onGroupClearClisk(final String id) {
                DialogUtils.showAlert(mContext, "确认清空失效宝贝吗?", "取消", "删除", true, new DialogUtils.BaseDialogListener() {
                    @Override
                    public void leftPress(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void rightPress(DialogInterface dialog) {
                        dialog.dismiss();
                        deleteCartItem(id);
                    }
                });
            }

            @Override
            public void onGroupCouponsClick(int shopId) {
                // Opens the store's coupon sheet as a child dialog keyed by shopId.
                GoodsDetailShopCouponsFragment couponsFragment = new GoodsDetailShopCouponsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("shopId", shopId);
                couponsFragment.setArguments(bundle);
                couponsFragment.show(getChildFragmentManager(), "cartPacks");
            }
        });
        cartAdapter.setOnItemMoneyClickListener(new OnItemMoneyClickListener() {
            @Override
            public void onAddDelClick(CartInfo.SkusBean sku) {

            }

            @Override
            public void onItemLongClick(final int cartId) {
                DialogUtils.showAlert(mContext, "是否删除此宝贝?", "取消", "删除", false, new DialogUtils.BaseDialogListener() {
                    @Override
                    public void leftPress(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void rightPress(DialogInterface dialog) {
                        // The comma is appended because deleteCartItem strips one trailing
                        // character. For example, 42 becomes "42," and then "42" is sent.
                        deleteCartItem(cartId + ",");

                    }
                });
            }

            @Override
            public void onItemClick(View v, int position) {
                // Only recomputes totals; the row's check state is changed by the adapter before
                // this callback.
                showCommodityCalculation();
            }
        });
        showCommodityCalculation();
        tvCartCount.setText("购物车(" + num + ")");
        tvCount.setText("共" + num + "件宝贝");
    }

    /**
     * Rebuilds all totals from scratch over normal stores and requires cartResult to be loaded.
     * Example: store A has SKU id 7 (2 × "9.50", checked) and SKU id 8 (1 × "3", unchecked). This
     * gives price 19.0, num 2, selectNum 1, ids "7,", allChecked false. Each checked SKU's n_price
     * must parse as a double or Double.valueOf throws.
     */
    private void showCommodityCalculation() {
        price = 0;
        num = 0;
        selectNum = 0;
        ids = "";
        allChecked = true;
        for (int i = 0, size = cartResult.getNormal().size(); i < size; i++) {
            CartInfo store = cartResult.getNormal().get(i);
            for (int j = 0; j < store.getSkus().size(); j++) {
                CartInfo.SkusBean item = cartResult.getNormal().get(i).getSkus().get(j);
                num++;
                if (item.ischeck()) {
                    price = price + ((double) item.getI_num() * Double.valueOf(item.getN_price()));
                    ids += item.getId() + ",";
                    selectNum++;
                } else {
                    allChecked = false;
                }
            }
        }
        // setChecked does not fire the click listener that triggers allClick, so syncing the box
        // here does not loop.
        cbAll.setChecked(allChecked);
        // Checkout and delete labels show the selected SKU count, or plain text when nothing is
        // selected.
        if (selectNum > 0) {
            btnToOrder.setText("结算" + "(" + selectNum + ")");
            btnDelete.setText("删除" + "(" + selectNum + ")");
        } else {
            btnToOrder.setText("结算");
            btnDelete.setText("删除");
        }
        // The amount text and the "¥" marker with size 12 are passed to Utils.setTextViewSomeSize.
        // A zero total uses a fixed "0.0" string instead of Utils.fmtDprice.
        if (price == 0) {
            cartMoney.setText(Utils.setTextViewSomeSize(mContext, "¥ 0.0", "¥", 12));
        } else {
            String monery = "¥ " + Utils.fmtDprice(price);
            cartMoney.setText(Utils.setTextViewSomeSize(mContext, monery, "¥", 12));
        }
    }

    void backClick() {
        getActivity().finish();
    }

    /**
     * Toggles between checkout mode and delete mode. Both header buttons always carry the same
     * label, and isEdit flips after the views are updated.
     */
    void mgrClick() {
        if (isEdit) {
            btnMgr.setText("管理");
            btnMgr1.setText("管理");
            btnToOrder.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
        } else {
            btnMgr.setText("完成");
            btnMgr1.setText("完成");
            btnToOrder.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);
        }
        isEdit = !isEdit;
    }

    /**
     * Deletes the ids from the last calculation. With nothing selected, ids is empty and
     * deleteCartItem sends no request.
     */
    void delItem() {
        DialogUtils.showAlert(mContext, "确认删除?", "取消", "删除", false, new DialogUtils.BaseDialogListener() {
            @Override
            public void leftPress(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void rightPress(DialogInterface dialog) {
                deleteCartItem(ids);
            }
        });
    }

    /**
     * By the time this runs the click has already toggled cbAll, so its new state is pushed to
     * every normal store and SKU. Invalid stores are untouched. It needs cartAdapter, which exists
     * only after a non-empty load.
     */
    void allClick() {
        for (int i = 0, size = cartResult.getNormal().size(); i < size; i++) {
            cartResult.getNormal().get(i).setIscheck(cbAll.isChecked());
            for (int j = 0; j < cartResult.getNormal().get(i).getSkus().size(); j++) {
                cartResult.getNormal().get(i).getSkus().get(j).setIscheck(cbAll.isChecked());
            }
        }
        cartAdapter.notifyDataSetChanged();
        showCommodityCalculation();
    }

    void toDeal() {
        // selectNum is the count from the last calculation; checkout is blocked when it is zero.
        if (selectNum == 0) {
            ToUtils.show("您还没有选择宝贝哦!");
            return;
        }
        ConfirmOrderActivity.go(mContext, getSelectedItem());
    }

    /**
     * Copies only store-level fields into new CartInfo objects. Only stores with a checked SKU are
     * kept, each with just its checked SKUs. The SKU objects are the same instances as in
     * cartResult, not copies.
     */
    private List<CartInfo> getSelectedItem() {
        List<CartInfo> list = new ArrayList<>();
        List<CartInfo> carts = new ArrayList<>();
        for (CartInfo cartInfo : cartResult.getNormal()) {
            carts.add(cartInfo);
        }
        for (int i = 0; i < carts.size(); i++) {
            CartInfo cart = carts.get(i);
            CartInfo item = new CartInfo();
            item.setStore_id(cart.getStore_id());
            item.setStore_logo(cart.getStore_logo());
            item.setI_coupon_num(cart.getI_coupon_num());
            item.setI_transfee(cart.getI_transfee());
            item.setDisable(cart.isDisable());
            item.setIscheck(cart.ischeck());
            item.setStore_name(cart.getStore_name());
            List<CartInfo.SkusBean> skus = new ArrayList<>();
            for (int j = 0; j < cart.getSkus().size(); j++) {
                CartInfo.SkusBean sku = cart.getSkus().get(j);
                if (sku.ischeck()) {
                    skus.add(sku);
                }
            }
            if (!skus.isEmpty()) {
                item.setSkus(skus);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Expects a comma-terminated id list and removes the final character. For example, "7,9,"
     * becomes "7,9". An empty string sends nothing. After a successful delete the whole cart is
     * reloaded.
     */
    private void deleteCartItem(String ids) {
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
            HttpHelper.getApi().deleteCart(new IdsBean(ids)).compose(RxSchedulers.<Empty>io2Main(this)).subscribe(new ProgressObserver<Empty>(mContext) {
                @Override
                public void onSuccess(Empty empty) {
                    ToUtils.show("删除成功");
                    loadData();
                }
            });
        }
    }

    /**
     * 更改购物车数量
     */
    private void updateCartItem(HashMap<String, String> map) {
        // Sends the new quantity to the server; nothing on screen is reloaded or recalculated
        // here.
        HttpHelper.getApi().updateCart(map).compose(RxSchedulers.<Empty>io2Main(this)).subscribe(new ProgressObserver<Empty>(mContext) {
            @Override
            public void onSuccess(Empty empty) {

            }

        });
    }

    @Subscribe
    public void onCartNumChange(CartNumChangeEvent event) {
        // The event carries the current quantity, and the new one is that value plus or minus one.
        // For example, 3 with isAdd becomes "4" under key "num", alongside the cart id and SKU id.
        int num = event.getNum();
        CartInfo.SkusBean bean = event.getSkusBean();
        if (event.isAdd()) {
            num++;
        } else {
            num--;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", bean.getId() + "");
        map.put("num", num + "");
        map.put("skuId", bean.getId_skus() + "");
        updateCartItem(map);
    }

    @Subscribe
    public void onRefreshEvent(RefreshCartEvent event) {
        // Skipped when Utils.isNotLogin reports no login, so no cart request is made.
        if (Utils.isNotLogin(mContext)) {
            return;
        }
        loadData();
    }

    @Subscribe
    public void showSkuInfo(ShowSkuInfoEvent event) {
        // Opens the spec chooser pre-filled with the cart item's id, goods id, selected SKU,
        // feature value and quantity. The fromCart flag is set to true.
        GoodsDetailChoosePacksFragment packsFragment = new GoodsDetailChoosePacksFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cartId", event.getBean().getId());
        bundle.putInt("goodsId", event.getBean().getGoods_id());
        bundle.putInt("selectSkuId", event.getBean().getId_skus());
        bundle.putString("selectSkuValue", event.getBean().getV_feature_value());
        bundle.putInt("selectNumber", event.getBean().getI_num());
        bundle.putBoolean("fromCart", true);
        packsFragment.setArguments(bundle);
        packsFragment.show(getChildFragmentManager(), "fromCart");
    }
}
