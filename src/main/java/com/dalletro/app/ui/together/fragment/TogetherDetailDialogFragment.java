/*
 * Bottom-sheet dialog showing a list of TogetherInfo, passed as a parcelable list under "list", in
 * a five-column grid. onStart sizes it to full width and 65% of the usable screen height and sets
 * the bottom slide animation. The close icon dismisses it.
 */
package com.dalletro.app.ui.together.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dalletro.app.R;
import com.dalletro.app.adapter.OrderDetailTogetherGroupAdapter;
import com.dalletro.app.base.BaseDialogFragment;
import com.dalletro.app.model.TogetherInfo;
import com.dalletro.app.utils.PixelUtils;

import java.util.List;

public class TogetherDetailDialogFragment extends BaseDialogFragment {

    RecyclerView recyclerView;

    private Window window;
    private OrderDetailTogetherGroupAdapter adapter;
    private List<TogetherInfo> list;

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_fragment_together_group_detail;
    }

    @Override
    protected void initBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments the list stays null.
            list = arguments.getParcelableArrayList("list");
        }
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        // initView reads list.size(), so the dialog must be given arguments that contain a "list"
        // entry.
        adapter = new OrderDetailTogetherGroupAdapter(getActivity(), list, list.size(),true);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.bottomDialog);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        // Full display width, so the sheet spans edge to edge.
        attributes.width = getResources().getDisplayMetrics().widthPixels;
        // 65% of the usable height with the fraction truncated; a 2000 px usable height gives 1300
        // px.
        attributes.height = (int) (PixelUtils.getScreenHeightUse(getActivity()) * 0.65);
        window.setAttributes(attributes);
    }

    /**
     * Wired to the close icon; it only dismisses.
     */
    void submitClick() {
        dismiss();
    }
}
