/*
 * Lists the goods of one category in pages, with sort toggles for price and time and a side drawer
 * for narrowing by sub-category and options. loadData queries with queryId, strOrderType and
 * querySort. The sort buttons change strOrderType directly. The drawer edits iGetInfoid and the
 * option flags in listFilter, and only copies them into queryId and querySort when it is
 * confirmed. Opening the drawer, resetting it or tapping a sub-category fetches the filter for a
 * class id, and showDrawer rebuilds both drawer lists from the reply. Paging works as elsewhere:
 * refresh resets page to 1, load-more advances it and a failure steps it back.
 */
package com.dalletro.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hjq.toast.ToastUtils;
import com.dalletro.app.R;
import com.dalletro.app.adapter.ExpandablePFliterAdapter;
import com.dalletro.app.adapter.HomeRecmdAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Goods;
import com.dalletro.app.model.PListFilter;
import com.dalletro.app.model.PListFilterMsg;
import com.dalletro.app.model.PListFilterMsgItem;
import com.dalletro.app.model.PListFilterMsgSunItem;
import com.dalletro.app.model.PListModel;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class GoodsListActivity extends BaseActivity {

    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.expandedMenu)
    LinearLayout expandedMenu;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rclv_PBrand)
    RecyclerView rclvPBrand;
    @BindView(R.id.rclvFilter)
    RecyclerView rclvFilter;
    @BindView(R.id.ivOrderTimeUp)
    ImageView ivOrderTimeUp;
    @BindView(R.id.ivOrderTimeDown)
    ImageView ivOrderTimeDown;
    @BindView(R.id.ivOrderPriceUp)
    ImageView ivOrderPriceUp;
    @BindView(R.id.ivOrderPriceDown)
    ImageView ivOrderPriceDown;
    @BindView(R.id.mDrawerLayout)
    DrawerLayout mDrawerLayout;

    /**
     * Starting category from the "id" extra, 0 when absent; opening the filter and resetting it
     * both fetch for this id.
     */
    private int id;
    private String title;

    private HomeRecmdAdapter homeRecmdAdapter;

    //分页标记
    private int page = 1;
    //每页信息条数
    private int size = 20;
    //排序标记 默认:1-2,1升序|2降序,1价格|2时间
    private String strOrderType = "1-2";

    /**
     * Drawer row of sub-categories; a tap on it writes iGetInfoid and fetches that category's
     * filter.
     */
    private HomeRecmdBrandAdapter homeRecmdBrandAdapter;

    private ExpandablePFliterAdapter adapterFilter;
    /**
     * Flat drawer list handed to adapterFilter when it is built, with each option group followed
     * by an item holding its choices; getList refills it and getSortStr reads the selections from
     * it.
     */
    private List<MultiItemEntity> listFilter = new ArrayList<>();

    /**
     * Category chosen in the drawer. Starts as id, is replaced by a tap in the drawer's category
     * row and set back to id when the filter is opened.
     */
    private int iGetInfoid;
    /** Category and options of the goods query, taken from the drawer when it is confirmed. */
    private int queryId;
    /**
     * Empty until the drawer is confirmed, so the first queries send no options.
     */
    private String querySort = "";

    public static void go(Context context, int id, String title) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        id = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");
        // Both start at the launch id, so until the drawer is confirmed the list shows that
        // category.
        iGetInfoid = id;
        queryId = id;
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        ztoolbar.showTitle(title);
        ztoolbar.showRightImageButton(R.drawable.ic_search_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchPageActivity.go(mContext);
            }
        });

        mStateView = StateView.inject(refreshLayout);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                refreshData();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshData();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMoreData();
            }
        });
        initList();
    }

    private void initList() {
        initListP();
        initListBrand();
        initFilter();
    }

    private void initFilter() {
        rclvFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterFilter = new ExpandablePFliterAdapter(listFilter);
        rclvFilter.setAdapter(adapterFilter);
    }

    private void initListP() {
        // A grid with one span lays the goods out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        homeRecmdAdapter = new HomeRecmdAdapter(mContext, new ArrayList<Goods>());
        recyclerView.setAdapter(homeRecmdAdapter);


        homeRecmdAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Position indexes the adapter's current data, so the tap opens the goods shown in
                // that row.
                Goods bean = homeRecmdAdapter.getDatas().get(position);
                if (bean != null) {
                    GoodsDetailActivity.go(mContext, bean.getId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initListBrand() {
        rclvPBrand.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        homeRecmdBrandAdapter = new HomeRecmdBrandAdapter(mContext, new ArrayList<PListModel>());
        rclvPBrand.setAdapter(homeRecmdBrandAdapter);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_list;
    }


    /**
     * Price sort: from "1-2" a tap goes to "1-1" and highlights the up arrow; from "1-1" or any
     * time order it goes to "1-2" with the down arrow. The list then reloads from page 1.
     */
    @OnClick(R.id.llt_Price)
    public void onClickPrice() {
        if (strOrderType.equals("1-2")) {
            strOrderType = "1-1";
            ivOrderPriceUp.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_cmn_up_black));
            ivOrderPriceDown.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_cmn_down_gray));
        } else {
            strOrderType = "1-2";
            ivOrderPriceUp.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_cmn_up_gray));
            ivOrderPriceDown.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_cmn_down_black));
        }
        refreshData();
    }

    @OnClick(R.id.llt_Time)
    public void onClickTime() {
        // Time sort works the same way with first digit 2: "2-2" becomes "2-1" and anything else
        // becomes "2-2". From the default, a time tap gives "2-2", another gives "2-1", and a
        // price tap then gives "1-2".
        if (strOrderType.equals("2-2")) {
            strOrderType = "2-1";
            ivOrderTimeUp.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_cmn_up_black));
            ivOrderTimeDown.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_cmn_down_gray));
        } else {
            strOrderType = "2-2";
            ivOrderTimeUp.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_cmn_up_gray));
            ivOrderTimeDown.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_cmn_down_black));
        }
        refreshData();
    }

    @OnClick(R.id.tv_Reset)
    public void onClickReset() {
        // Refetches the launch category's filter; showDrawer replaces the option items with new
        // ones from the reply, while iGetInfoid keeps its current value.
        getFilter(id);
    }

    @OnClick(R.id.tv_Sure)
    public void onClickSure() {
        // Only confirmation moves the drawer state into the query: the chosen sub-category becomes
        // queryId and the selected options become querySort, then paging restarts.
        mDrawerLayout.closeDrawer(Gravity.END);
        queryId = iGetInfoid;
        querySort = getSortStr();
        refreshData();
    }

    @OnClick(R.id.tv_Filter)
    public void onClickFilter() {
        // Highlights the launch category in the drawer again, whatever queryId currently holds.
        iGetInfoid = id;
        getFilter(id);
    }


    @Override
    public void initData() {
        refreshData();
    }

    /**
     * Resets paging so the reply replaces the list; used for pulls, retries, sort changes and
     * drawer confirmation.
     */
    private void refreshData() {
        page = 1;
        loadData();
    }

    /**
     * Advances the page before the request; onFailure steps it back.
     */
    private void loadMoreData() {
        page++;
        loadData();
    }

    private boolean isFirst() {
        return homeRecmdAdapter.getDatas().size() == 0;
    }

    private void loadData() {
        // Full-screen loading is used only while no goods are shown; later loads keep the current
        // rows visible.
        if (isFirst()) {
            mStateView.showLoading();
        }

        // Queries by the category last confirmed in the drawer, not by the starting id, and
        // passes the options confirmed with it as the last argument.
        HttpHelper.getApi().getGoodsByCategory(queryId, page, size, strOrderType, querySort)
                .compose(RxSchedulers.<List<Goods>>io2Main(this))
                .subscribe(new BaseObserver<List<Goods>>() {
                    @Override
                    public void onSuccess(List<Goods> goods) {
                        mStateView.showContent();
                        complete(refreshLayout);
                        showData(goods);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Steps back after a failed load-more so the same page is asked for next
                        // time; a failed refresh leaves page at 1.
                        if (page > 1) {
                            page--;
                        }
                        complete(refreshLayout);
                        if (isFirst()) {
                            mStateView.showRetry();
                        }
                    }
                });
    }

    /**
     * The parameter hides the field id: callers pass either the launch id or a tapped sub-category
     * id.
     */
    private void getFilter(int id) {
        HttpHelper.getApi().getFilterByClassId(id)
                .compose(RxSchedulers.<PListFilter>io2Main(this))
                .subscribe(new BaseObserver<PListFilter>() {
                    @Override
                    public void onSuccess(PListFilter value) {
                        // showDrawer opens the drawer before it checks the reply.
                        showDrawer(value);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // On failure the drawer is not opened and its lists keep their previous
                        // contents.
                        ToastUtils.show("筛选条目未获取成功,请稍后再试");
                    }
                });
    }

    /**
     * Joins the text of every selected choice across all option groups, each followed by a comma:
     * choices A and C selected give "A,C,", and none give an empty string. Header entries are
     * skipped because only PListFilterMsgItem entries hold choices.
     */
    private String getSortStr() {
        StringBuilder sbuilder = new StringBuilder();
        for (MultiItemEntity multiItemEntity : listFilter) {
            if (multiItemEntity instanceof PListFilterMsgItem) {
                PListFilterMsgItem listFilterMsgItem = (PListFilterMsgItem) multiItemEntity;
                for (PListFilterMsgSunItem msg : listFilterMsgItem.listMs) {
                    if (msg.isSelect) {
                        sbuilder.append(msg.strMsg);
                        sbuilder.append(",");
                    }
                }
            }
        }
        return sbuilder.toString();
    }

    private void showData(List<Goods> goods) {
        // Page 1 replaces the list and shows the empty state if nothing came back; with size 20, a
        // reply of 20 keeps load-more on and 19 turns it off.
        if (page == 1) {
            homeRecmdAdapter.setDatas(goods);
            if (homeRecmdAdapter.getDatas().size() == 0) {
                mStateView.showEmpty();
            }
        } else {
            homeRecmdAdapter.addDatas(goods);
        }
        if (goods.size() < size) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * Declared as a non-static inner class so that a tap can write iGetInfoid and call getFilter
     * of the enclosing activity.
     */
    public class HomeRecmdBrandAdapter extends CommonAdapter<PListModel> {
        public HomeRecmdBrandAdapter(Context context, List<PListModel> datas) {
            super(context, R.layout.adapter_home_recommend_pbrand, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final PListModel bean, int position) {
            ImageView iv = holder.getView(R.id.iv_Pic);
            ImageLoader.getInstance().load(bean.imgurl)
                    .error(R.drawable.ic_home_menu_default)
                    .centerCrop()
                    .crossFade()
                    .into(iv);
            holder.setText(R.id.tv_Name, Utils.null2Empty(bean.classname));
            TextView tvNAme = holder.getView(R.id.tv_Name);
            CardView cdView_Main = holder.getView(R.id.cdView_Main);
            // The highlight comes from the model's isSelect flag, which showDrawer sets from
            // iGetInfoid and the click handler sets from the tap.
            if (bean.isSelect) {
                tvNAme.setTextColor(Color.parseColor("#eb1919"));
                cdView_Main.setBackgroundResource(R.drawable.ic_p_list_nor_red);
            } else {
                tvNAme.setTextColor(Color.parseColor("#666666"));
                cdView_Main.setBackgroundResource(R.drawable.ic_p_list_nor_gray);
            }

            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single selection: clears every flag, marks the tapped entry and fetches that
                    // sub-category's filter. The reply rebuilds this row through showDrawer, which
                    // matches on the new iGetInfoid.
                    for (PListModel item : mDatas) {
                        item.isSelect = false;
                    }
                    bean.isSelect = true;
                    iGetInfoid = bean.id;
                    getFilter(iGetInfoid);
                    notifyDataSetChanged();
                }
            });
        }

        public void addDatas(List<PListModel> datas) {
            getDatas().addAll(datas);
            notifyDataSetChanged();
        }

        /**
         * A null list empties the row rather than failing.
         */
        public void setDatas(List<PListModel> datas) {
            if (datas == null) datas = new ArrayList<>();
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so the same id refers to a different entry once the data is
            // replaced.
            return position;
        }
    }

    public void showDrawer(PListFilter pListFilter) {
        // The drawer opens even for an unusable reply; in that case only a toast is shown and the
        // previous lists remain.
        mDrawerLayout.openDrawer(Gravity.END);
        if (pListFilter == null || Utils.isEmpty(pListFilter.goodsClassName)) {
            ToastUtils.show("数据错误,请稍后重试");
            return;
        }
        // Copies the reply's list, marks the entries whose id equals iGetInfoid and clears the
        // rest; if none matches, nothing is highlighted.
        List<PListModel> list = new ArrayList<>();
        list.addAll(pListFilter.goodsClassName);
        for (PListModel model : list) {
            if (model.id == iGetInfoid) {
                model.isSelect = true;
            } else {
                model.isSelect = false;
            }

        }
        homeRecmdBrandAdapter.setDatas(list);

        // The option groups are rebuilt after the category row, from phoneProperty.
        getList(pListFilter.phoneProperty);
    }

    private void getList(List<PListFilterMsg> pListFilterMsgs) {
        // Cleared first, so a reply with no option groups leaves the option list empty instead of
        // stale.
        listFilter.clear();
        if (pListFilterMsgs == null || pListFilterMsgs.size() == 0) {
            adapterFilter.replaceData(listFilter);
            return;
        }

        for (PListFilterMsg pListFilterMsg : pListFilterMsgs) {
            listFilter.add(pListFilterMsg);
            // A group with an empty value string gets a header only and no choice row.
            if (!TextUtils.isEmpty(pListFilterMsg.v_choice_val)) {
                PListFilterMsgItem msItem = new PListFilterMsgItem();
                // Choices are separated by '@': "a@b@c" yields three choice items in one row item,
                // in that order, placed right after their header.
                String[] split = pListFilterMsg.v_choice_val.split("@");
                for (int i = 0; i < split.length; i++) {
                    PListFilterMsgSunItem sunItem = new PListFilterMsgSunItem();
                    sunItem.strMsg = split[i];
                    msItem.listMs.add(sunItem);
                }
                listFilter.add(msItem);
            }
        }
        adapterFilter.replaceData(listFilter);
    }
}
