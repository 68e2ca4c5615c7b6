/*
 * Bottom-sheet dialog that lists goods parameters in a vertical RecyclerView with dividers.
 * initView installs the adapter with an empty list, and initData then gives it eight
 * default-constructed Goods objects. onStart sizes the window like the choose-packs dialog: full
 * width and 80% of usable screen height. The submit button only closes the dialog.
 */
package com.dalletro.app.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dalletro.app.R;
import com.dalletro.app.adapter.GoodsDetailParamsAdapter;
import com.dalletro.app.base.BaseDialogFragment;
import com.dalletro.app.model.Goods;
import com.dalletro.app.utils.PixelUtils;
import com.dalletro.app.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailParamsFragment extends BaseDialogFragment {

    private Window window;

    private GoodsDetailParamsAdapter paramsAdapter;

    RecyclerView recyclerView;


    @Override
    protected int setLayoutId() {
        return R.layout.dialog_fragment_goods_detail_params;
    }


    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.VERTICAL
                , R.color.line_color, true));
        // Starts empty so the RecyclerView has an adapter before initData supplies rows.
        paramsAdapter = new GoodsDetailParamsAdapter(getActivity(), new ArrayList<Goods>());
        recyclerView.setAdapter(paramsAdapter);

    }


    @Override
    protected void initData() {
        showData();
    }

    private void showData() {
        List<Goods> dataList = new ArrayList<>();
        dataList.add(new Goods());
        dataList.add(new Goods());
        dataList.add(new Goods());
        dataList.add(new Goods());
        dataList.add(new Goods());
        dataList.add(new Goods());
        dataList.add(new Goods());
        dataList.add(new Goods());


        paramsAdapter.setDatas(dataList);
    }


    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.bottomDialog);
        WindowManager.LayoutParams wmlp = window.getAttributes();
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.width = getResources().getDisplayMetrics().widthPixels;
        //底部高度占屏幕80%
        wmlp.height = (int) (0.8 * PixelUtils.getScreenHeightUse(getActivity()));
        window.setAttributes(wmlp);
    }


    /**
     * Bound to the btn_submit view by the binding class.
     */
    void submitClick() {
        dismiss();
    }

}
