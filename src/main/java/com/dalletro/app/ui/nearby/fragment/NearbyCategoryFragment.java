/*
 * Sets up a two-pane category screen: a vertical category list on the left and a three-column grid
 * on the right, under a toolbar with a fixed title. initView configures the toolbar, the state
 * view and both lists, and initData sets the heading above the grid. Selecting a row on the left
 * only moves the adapter's selection mark.
 */
package com.dalletro.app.ui.nearby.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.adapter.CategoryLeftAdapter;
import com.dalletro.app.base.BaseFragment;
import com.dalletro.app.model.Meizi;
import com.dalletro.app.view.AutoBannerView;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class NearbyCategoryFragment extends BaseFragment {

    /**
     * Set by NearbyCategoryFragment_ViewBinding.
     */
    RecyclerView recyLeft;
    RecyclerView recyRight;
    ZToolbar ztoolbar;
    TextView tvCtgyTitle;
    AutoBannerView autoBanner;

    /**
     * Kept as a field so the click listener can update the selection on this same adapter.
     */
    private CategoryLeftAdapter leftAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("分类", R.color.black);
        ztoolbar.setColor(R.color.white);
        ztoolbar.showLeftBackButton();

        // The state view is attached to the right-hand grid, so its screens cover only that pane.
        mStateView = StateView.inject(recyRight);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
            }
        });

        recyLeft.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no categories; R.color.black is passed to the adapter as a color resource.
        leftAdapter = new CategoryLeftAdapter(mContext, new ArrayList<>(), R.color.black);
        leftAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The clicked row's position becomes the adapter's selected position.
                leftAdapter.setSelectPosition(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyLeft.setAdapter(leftAdapter);
        // The right pane shows three cells per row.
        recyRight.setLayoutManager(new GridLayoutManager(mContext, 3));

    }

    @Override
    protected void initData() {
        List<Meizi> meiziList = new ArrayList<>();
        meiziList.add(new Meizi());
        meiziList.add(new Meizi());
        meiziList.add(new Meizi());
        meiziList.add(new Meizi());
        meiziList.add(new Meizi());
        meiziList.add(new Meizi());
        meiziList.add(new Meizi());
        meiziList.add(new Meizi());

        // The heading above the grid is set to fixed text.
        tvCtgyTitle.setText("美妆个性");
    }

}
