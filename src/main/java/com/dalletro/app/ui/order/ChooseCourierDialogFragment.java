/*
 * Bottom-sheet dialog that lists courier companies for the user to choose from. initView sets up
 * the list layout and divider. initData fills the list from Utils.getKd(mContext) without a
 * network call. A tap posts a ChooseCourierEvent carrying the chosen company and closes the
 * dialog. onStart sizes the window the same way the coupon dialog does.
 */
package com.dalletro.app.ui.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalletro.app.R;
import com.dalletro.app.adapter.ChooseCourierAdapter;
import com.dalletro.app.base.BaseDialogFragment;
import com.dalletro.app.event.ChooseCourierEvent;
import com.dalletro.app.model.CourierCompany;
import com.dalletro.app.utils.PixelUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.view.RecyclerViewDivider;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class ChooseCourierDialogFragment extends BaseDialogFragment {
    RecyclerView recyclerView;
    private ChooseCourierAdapter adapter;
    private Window window;

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_fragment_choose_courier;
    }

    private void showData() {
        // The adapter is created anew on each call, so a second initData replaces the list and its
        // click listener.
        adapter = new ChooseCourierAdapter(getActivity(), Utils.getKd(mContext));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                final CourierCompany courierCompany = adapter.getDatas().get(position);
                // A null entry is ignored and the dialog stays open, so the user can pick again.
                if (courierCompany != null) {
                    // The event is posted before dismiss(), so subscribers receive the company
                    // while the dialog is still closing.
                    EventBus.getDefault().post(new ChooseCourierEvent(courierCompany));
                    dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), 1, R.color.line_color, true));
    }

    @Override
    protected void initData() {
        showData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is reconfigured on every start: transparent background, the bottom animation,
        // full width, and a height of 0.65 of the usable screen height truncated to an int.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.bottomDialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = (int) (PixelUtils.getScreenHeightUse(getActivity()) * 0.65);
        window.setAttributes(params);
    }
}
