/*
 * Runs as a dialog over the goods screen. initBundle reads the goods id, initView builds the list,
 * its divider and a state view, and initData fetches the groups into the adapter, with retry
 * calling initData again. onStart places and sizes the window each time the dialog starts.
 * onDestroyView cancels the adapter's timers before the views go away.
 */
package com.dalletro.app.ui.together.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalletro.app.R;
import com.dalletro.app.adapter.TogetherGroupAdapter;
import com.dalletro.app.base.BaseDialogFragment;
import com.dalletro.app.event.ShowGroupDetailEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.listener.OnShowGroupDetailListener;
import com.dalletro.app.model.TogetherInfo;
import com.dalletro.app.utils.PixelUtils;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.StateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom dialog listing every open group of one goods item. Picking a group posts
 * ShowGroupDetailEvent, and the goods screen then opens that group's join dialog.
 */
public class TogetherGroupListDialogFragment extends BaseDialogFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Taken from the dialog in onStart each time the dialog starts.
     */
    private Window window;
    private TogetherGroupAdapter adapter;
    private int goodsId;

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_fragment_together_group_list;
    }

    @Override
    protected void initBundle() {
        // Expects an int "goodsId" argument; a missing key yields 0.
        goodsId = getArguments().getInt("goodsId");
    }

    @Override
    protected void initView() {
        mStateView = StateView.inject(recyclerView);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
        adapter = new TogetherGroupAdapter(mContext, new ArrayList<TogetherInfo>());
        adapter.setOnShowGroupDetailListener(new OnShowGroupDetailListener() {
            @Override
            public void showGroupDetail(int groupId) {
                // The event is posted before dismiss, so subscribers get the group id even though
                // this dialog is closing.
                EventBus.getDefault().post(new ShowGroupDetailEvent(groupId));
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, R.color.line_color, true));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Loading covers the list on every call, retries included, until the response arrives.
        mStateView.showLoading();
        HttpHelper.getApi().getAllGroup(goodsId)
                .compose(RxSchedulers.<List<TogetherInfo>>io2Main(this))
                .subscribe(new BaseObserver<List<TogetherInfo>>() {
                    @Override
                    public void onSuccess(List<TogetherInfo> list) {
                        mStateView.showContent();
                        // The whole list is replaced each time; an empty response switches from
                        // the content view to the empty view.
                        adapter.setDatas(list);
                        if (adapter.getDatas().size() == 0) {
                            mStateView.showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mStateView.showRetry();
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        // A transparent window background lets the layout's own shape show through. This runs in
        // onStart because the dialog's window is read here.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.bottomDialog);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        // Full width and 65% of the usable screen height.
        attributes.width = getResources().getDisplayMetrics().widthPixels;
        // For a usable height of 1800 pixels the sheet is 1170 pixels tall; the cast drops any
        // fraction, so 1799 gives 1169.
        attributes.height = (int) (PixelUtils.getScreenHeightUse(getActivity()) * 0.65);
        window.setAttributes(attributes);
    }

    @Override
    public void onDestroyView() {
        // Stops the rows' countdowns so they no longer write into the removed views.
        if (adapter != null) {
            // The null check covers a view destroyed before initView created the adapter.
            adapter.cancelAllTimers();
        }
        super.onDestroyView();
    }

    @OnClick(R.id.iv_close)
    void closeClick() {
        // Bound to iv_close through the generated binding.
        dismiss();
    }
}
