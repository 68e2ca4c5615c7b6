/*
 * Fetches rate options for one goods item from the server and shows them in a bottom dialog. The
 * id given to newInstance is stored under the "shopId" key and read back into goodsId. initData
 * shows loading and sends the request. The callback then either passes the list to showData or
 * shows a retry view whose button runs initData again. showData marks the first entry as selected
 * before building the adapter.
 */
package com.dalletro.app.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalletro.app.R;
import com.dalletro.app.adapter.GoodsDetailShopHuabeiAdapter;
import com.dalletro.app.base.BaseDialogFragment;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.HuabeiBean;
import com.dalletro.app.utils.PixelUtils;
import com.dalletro.app.view.StateView;

import java.util.List;

/**
 * Dialog that requests the Huabei rate list for one goods and shows it in a three-column grid.
 */
public class GoodsDetailShopHuaBeiFragment extends BaseDialogFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<HuabeiBean> datas;
    private GoodsDetailShopHuabeiAdapter huabeiAdapter;
    private Window window;

    public GoodsDetailShopHuaBeiFragment() {
    }


    /**
     * Filled by initBundle and sent as the request parameter in loadHuaBeiRate.
     */
    private int goodsId;

    public static GoodsDetailShopHuaBeiFragment newInstance(int goodsId) {
        GoodsDetailShopHuaBeiFragment fragment = new GoodsDetailShopHuaBeiFragment();
        Bundle args = new Bundle();
        // The goods id is stored under the key "shopId", and initBundle reads that same key back.
        args.putInt("shopId", goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle() {
        Bundle bundle = getArguments();
        // This reads 0 when the arguments carry no "shopId" key.
        goodsId = bundle.getInt("shopId");

    }


    @Override
    protected void initView() {
        // initData and both network callbacks use mStateView, so it must be injected here before
        // any loading runs.
        mStateView = StateView.inject(recyclerView);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }

    @Override
    protected void initData() {
        mStateView.showLoading();
        loadData();
    }

    private void loadData() {
        loadHuaBeiRate();
    }

    /**
     * On failure BaseObserver's handling runs first, then the retry view appears; each retry sends
     * a new request with the same goodsId.
     */
    private void loadHuaBeiRate() {
        HttpHelper.getApi()
                .getHuaBeiRate(goodsId)
                .compose(RxSchedulers.<List<HuabeiBean>>io2Main(this))
                .subscribe(new BaseObserver<List<HuabeiBean>>() {
                    @Override
                    public void onSuccess(List<HuabeiBean> huabeiBeans) {
                        mStateView.showContent();
                        showData(huabeiBeans);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mStateView.showRetry();
                    }
                });

    }


    private void showData(List<HuabeiBean> huabeiBeans) {

        datas = huabeiBeans;
        if (datas != null && datas.size() > 0) {
            // Only the first entry is forced to selected; later entries keep whatever isSelect
            // value they arrived with.
            datas.get(0).isSelect = true;
        }
        huabeiAdapter = new GoodsDetailShopHuabeiAdapter(getActivity(), datas);

        // An empty list shows the empty view, yet the adapter is still attached. A null list skips
        // both checks and leaves the content view that onSuccess already showed.
        if (datas != null && datas.size() == 0) {
            mStateView.showEmpty();
        }
        recyclerView.setAdapter(huabeiAdapter);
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
        // Example: a usable height of 1600 px gives (int)(0.6 × 1600) = 960 px.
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
        return R.layout.dialog_fragment_goods_detail_shop_huabei;
    }

}
