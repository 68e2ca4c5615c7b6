/*
 * Lets the user pick one CategoryLevel from a list handed over by the launching Intent. go stores
 * the list as the "list" parcelable extra, and init restores it, substituting an empty list when
 * it is absent. initView sets up the toolbar with a back button, a vertical list with dividers and
 * a ChooseCategoryAdapter over that list. Tapping a row posts a ChooseCategoryEvent on the default
 * EventBus and finishes the activity, so the chosen item reaches whichever component is subscribed
 * for that event.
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
import com.dalletro.app.adapter.ChooseCategoryAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.ChooseCategoryEvent;
import com.dalletro.app.model.CategoryLevel;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.ZToolbar;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseCategoryListActivity extends BaseActivity {

    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<CategoryLevel> list;
    private ChooseCategoryAdapter adapter;

    public static void go(Context mContext, List<CategoryLevel> list) {
        Intent inten = new Intent(mContext,ChooseCategoryListActivity.class);
        // Only an ArrayList passes this cast, and other List types throw ClassCastException before
        // the activity starts.
        inten.putParcelableArrayListExtra("list",(ArrayList<? extends Parcelable>) list);
        mContext.startActivity(inten);
    }

    @Override
    public void init() {
        super.init();
        // Reads the same "list" key that go writes. A missing extra gives null, which is replaced
        // by an empty list so the adapter never receives null.
        list = getIntent().getParcelableArrayListExtra("list");
        if (list==null) list = new ArrayList<>();
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        ztoolbar.showTitle("选择品类");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, R.color.color_f5f5f5));
        // The adapter is built from list, which init must already have filled.
        adapter = new ChooseCategoryAdapter(mContext,list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                CategoryLevel sonCategories = adapter.getDatas().get(position);
                // Null rows are skipped without posting or closing. Long clicks return false, so
                // they are not consumed.
                if (sonCategories!=null) {
                    EventBus.getDefault().post(new ChooseCategoryEvent(sonCategories));
                    finish();
                }
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {return false;}
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_choose_category_list;
    }


}
