/*
 * Shows a list of Region items passed in through the launching Intent and reports the one the user
 * taps. go packs the list as a parcelable extra, and init reads it back, falling back to an empty
 * list. initView then builds the toolbar, a divided vertical list and the adapter from that list.
 * A tap posts a ChooseAreaEvent on the default EventBus and closes the screen, so the caller
 * learns the choice through an event subscriber rather than an activity result.
 */
package com.dalletro.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dalletro.app.R;
import com.dalletro.app.adapter.ChooseAreaAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.ChooseAreaEvent;
import com.dalletro.app.model.Region;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.ZToolbar;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseAreaListActivity extends BaseActivity {

    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<Region> list;
    private ChooseAreaAdapter adapter;

    public static void go(Context mContext, List<Region> list) {
        Intent inten = new Intent(mContext,ChooseAreaListActivity.class);
        // The cast requires an ArrayList, and any other List implementation throws
        // ClassCastException here.
        inten.putParcelableArrayListExtra("list",(ArrayList<? extends Parcelable>) list);
        mContext.startActivity(inten);
    }

    @Override
    public void init() {
        super.init();
        list = getIntent().getParcelableArrayListExtra("list");
        // An Intent without the extra yields null, so the empty list keeps the adapter usable.
        if (list==null) list = new ArrayList<>();
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        ztoolbar.showTitle("选择地区");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, R.color.color_f5f5f5));
        adapter = new ChooseAreaAdapter(mContext,list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reads from the adapter's data rather than from list. A null entry is ignored and
                // the screen stays open.
                Region region = adapter.getDatas().get(position);
                if (region!=null) {
                    EventBus.getDefault().post(new ChooseAreaEvent(region));
                    finish();
                }
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {return false;}
        });
    }

    @Override
    protected int setLayoutId() {
        // Uses the category picker's layout, which provides the ztoolbar and recyclerView ids
        // bound here.
        return R.layout.activity_choose_category_list;
    }


}
