/*
 * Bottom dialog listing gifts that the caller hands in; it makes no network request. The list
 * travels through the argument bundle as a single Serializable under "data". initBundle casts it
 * back to an ArrayList, and showData attaches a new adapter over it. onStart docks the window to
 * the bottom at full width and 60% of usable height. Both the close and confirm buttons only
 * dismiss.
 */
package com.dalletro.app.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalletro.app.R;
import com.dalletro.app.adapter.GoodsDetailShopGiftAdapter;
import com.dalletro.app.base.BaseDialogFragment;
import com.dalletro.app.model.GiftBean;
import com.dalletro.app.utils.PixelUtils;

import java.util.ArrayList;

public class GoodsDetailShopGiftFragment extends BaseDialogFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ArrayList<GiftBean> datas;
    private GoodsDetailShopGiftAdapter giftAdapter;
    private Window window;

    public GoodsDetailShopGiftFragment() {
    }

    public static GoodsDetailShopGiftFragment newInstance(ArrayList<GiftBean> giftList) {
        GoodsDetailShopGiftFragment fragment = new GoodsDetailShopGiftFragment();
        Bundle args = new Bundle();
        // The whole ArrayList is stored as one Serializable value, so its elements are serialized
        // with it whenever the bundle is written out.
        args.putSerializable("data", giftList);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initBundle() {
        Bundle bundle = getArguments();
        // A raw cast back to ArrayList; a missing key yields null, which is handed on to the
        // adapter.
        datas =(ArrayList) bundle.getSerializable("data");
    }


    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {
        showData();
    }

    private void showData() {
        // A new adapter is built from datas on each call rather than updating an existing one.
        giftAdapter = new GoodsDetailShopGiftAdapter(getActivity(), datas);
        if (datas != null && datas.size() == 0) {

        }

        recyclerView.setAdapter(giftAdapter);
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
        // Example: a usable height of 2000 px gives (int)(0.6 × 2000) = 1200 px.
        params.height = (int) (0.6 * PixelUtils.getScreenHeightUse(getActivity()));
        window.setAttributes(params);
    }


    @OnClick(R.id.iv_close)
    void closeClick() {
        dismiss();
    }


    @OnClick(R.id.btn_Sure)
    void onClickBtnSure() {
        dismiss();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.dialog_fragment_goods_detail_shop_gift;
    }

}
