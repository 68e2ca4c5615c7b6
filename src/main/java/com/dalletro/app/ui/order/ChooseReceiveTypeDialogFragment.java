/*
 * Shows a bottom dialog listing delivery options and reports the chosen one through the default
 * EventBus. The arguments supply the shipping fee, the preselected option and a sale type, and
 * initBundle copies them into fields that showData later reads to build the list. Tapping a row
 * only changes the selection. The selection is posted as a ChooseReceiveTypeEvent only when submit
 * is pressed, after which the dialog closes.
 */
package com.dalletro.app.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalletro.app.R;
import com.dalletro.app.adapter.ChooseReceiveTypeAdapter;
import com.dalletro.app.base.BaseDialogFragment;
import com.dalletro.app.event.ChooseReceiveTypeEvent;
import com.dalletro.app.model.IdNameBean;
import com.dalletro.app.utils.PixelUtils;
import com.dalletro.app.view.RecyclerViewDivider;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择收货方式
 */
public class ChooseReceiveTypeDialogFragment extends BaseDialogFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int courierFee;//快递费
    /**
     * The current choice starts as the bean passed in the arguments and is replaced on each row
     * tap.
     */
    private IdNameBean selectBean;
    private int saleType;

    private ChooseReceiveTypeAdapter adapter;

    public ChooseReceiveTypeDialogFragment() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_fragment_choose_receive_type;
    }

    @Override
    protected void initBundle() {
        Bundle bundle = getArguments();
        // Bundle.getInt returns 0 for an absent key, so a missing fee shows as free shipping and a
        // missing saleType keeps the pickup row.
        courierFee = bundle.getInt("courierFee");
        selectBean = bundle.getParcelable("selectBean");
        saleType = bundle.getInt("saleType");
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, R.color.line_color, true));
    }

    private Window window;

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart, so it is sized here. It gets the full display
        // width and 65% of the height from PixelUtils.getScreenHeightUse; for example, 2000 px
        // gives (int)(2000 * 0.65) = 1300 px.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.bottomDialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM; // 显示在底部
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = (int) (PixelUtils.getScreenHeightUse(getActivity()) * 0.65);
        window.setAttributes(params);
    }

    @Override
    protected void initData() {
        showData();
    }

    private void showData(){
        List<IdNameBean> lists = new ArrayList<>();
        // The label for row id 1 includes the fee: courierFee 0 gives "快递 免邮", while 12 gives "快递
        // ¥ 12".
        lists.add(new IdNameBean(1, "快递 " + (courierFee == 0 ? "免邮" : "¥ " +  courierFee)));
        //saleType 为 4 时不提供同城自提
        if (saleType != 4) {
            lists.add(new IdNameBean(2, "同城自提"));
        }

        adapter = new ChooseReceiveTypeAdapter(getActivity(), lists);
        adapter.setSelectBean(selectBean);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the adapter's data list, which is built from the rows above.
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

    @OnClick(R.id.btn_submit)
    void submitClick(){
        // If no row was tapped, the event carries the bean passed in at creation, which may be
        // null.
        EventBus.getDefault().post(new ChooseReceiveTypeEvent(selectBean));

        dismiss();
    }
}
