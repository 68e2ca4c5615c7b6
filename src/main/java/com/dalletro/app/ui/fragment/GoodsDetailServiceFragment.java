/*
 * Bottom-anchored dialog that lists a goods item's service entries, which the caller passes in.
 * newInstance packs the list into the argument bundle under "data", and initBundle reads it back
 * into datas. initData wraps datas in an adapter, so it relies on initBundle having filled datas
 * first. initView sets the title text and a vertical layout manager. onStart sizes and docks the
 * window, and the submit button only dismisses the dialog.
 */
package com.dalletro.app.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalletro.app.R;
import com.dalletro.app.adapter.GoodsDetailServiceAdapter;
import com.dalletro.app.base.BaseDialogFragment;
import com.dalletro.app.model.GoodsService;
import com.dalletro.app.utils.PixelUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailServiceFragment extends BaseDialogFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    private List<GoodsService> datas;
    private GoodsDetailServiceAdapter serviceAdapter;
    private Window window;

    public GoodsDetailServiceFragment() {
    }

    public static GoodsDetailServiceFragment newInstance(List<GoodsService> services) {
        GoodsDetailServiceFragment fragment = new GoodsDetailServiceFragment();
        Bundle args = new Bundle();
        // The cast works only when the caller's list really is an ArrayList; any other List
        // implementation throws ClassCastException here.
        args.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) services);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initBundle() {
        Bundle bundle = getArguments();
        // getParcelableArrayList returns null when "data" is absent, and that null is passed
        // straight to the adapter in initData.
        datas = bundle.getParcelableArrayList("data");
    }


    @Override
    protected void initData() {

        serviceAdapter = new GoodsDetailServiceAdapter(getActivity(), datas);
        recyclerView.setAdapter(serviceAdapter);
    }

    @Override
    protected void initView() {
        tvDialogTitle.setText("服务");
        // Only the layout manager is set here; the adapter is attached separately in initData.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @OnClick(R.id.btn_submit)
    void submitClick() {
        dismiss();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The window is looked up again on every start, so these attributes are reapplied each
        // time the dialog becomes visible.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //底部谈弹出和退出动画
        window.setWindowAnimations(R.style.bottomDialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = getResources().getDisplayMetrics().widthPixels;
        // Example: a usable screen height of 1920 px gives (int)(0.6 × 1920) = 1152 px; the cast
        // drops any fraction.
        params.height = (int) (0.6 * PixelUtils.getScreenHeightUse(getActivity()));
        window.setAttributes(params);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_fragment_goods_detail_params;
    }

}
