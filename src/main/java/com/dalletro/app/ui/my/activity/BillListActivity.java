/*
 * Lists the user's bills for one month in pages of twenty, with expense and income totals above
 * the list. refreshData and loadMoreData only set page and call loadData, which sends page,
 * pageSize and month to the API. showData then replaces the list for page 1 or appends for later
 * pages, and tells the refresh layout whether more pages exist. The calendar icon opens a
 * year-month picker whose selection changes month and reloads from page 1, and tapping a row opens
 * BillDetailActivity for that bill's id.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalletro.app.R;
import com.dalletro.app.adapter.BillListAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.BillList;
import com.dalletro.app.model.BillListResult;
import com.dalletro.app.utils.TimesUtils;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账单列表
 */
public class BillListActivity extends BaseActivity {

    ZToolbar ztoolbar;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    TextView tvTotalInfo;
    ImageView ivCalendar;

    private BillListAdapter adapter;
    /**
     * The page currently requested, starting at 1. It is advanced before a load-more request and
     * stepped back if that request fails.
     */
    private int page = 1;
    /**
     * Page size sent as pageSize. It is also the threshold showData uses to decide whether another
     * page exists.
     */
    private int size = 20;
    /**
     * The month whose bills are listed (yyyy-MM): this month until another is picked.
     */
    private String month = TimesUtils.getCurrentTimeInString(TimesUtils.DATE_YYYY_MM);

    public static void go(Context context) {
        context.startActivity(new Intent(context, BillListActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_bills_list;
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("账单");
        ztoolbar.showLeftBackButton();

        mStateView = StateView.inject(this, true);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry restarts from the first page.
                refreshData();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                recyclerView.stopScroll();
                loadMoreData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, 1, R.color.line_color, true));
        adapter = new BillListAdapter(mContext, new ArrayList<BillList>());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the adapter's own data list, so the row maps straight to
                // its BillList, and its id becomes msgId on the detail screen.
                BillList item = adapter.getDatas().get(position);
                if (item != null) {
                    BillDetailActivity.go(mContext, item.getId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @Override
    public void initData() {
        refreshData();
    }

    /**
     * 刷新列表
     */
    private void refreshData() {
        page = 1;
        loadData();
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        page++;
        loadData();
    }

    /**
     * True while the adapter holds no rows, which decides whether the full-screen loading and
     * retry states are used. Once rows are shown, later loads and failures leave them in place.
     */
    private boolean isFirst() {
        return adapter.getDatas()
                .size() == 0;
    }

    private void loadData() {
        if (isFirst()) {
            mStateView.showLoading();
        }
        // All paging values go as strings in one map: page 2 sends page "2", pageSize "20" and
        // month in yyyy-MM form.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", size + "");
        map.put("month", month);
        HttpHelper.getApi().loadUserBill(map)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<BillListResult>() {
                    @Override
                    public void onSuccess(BillListResult result) {
                        mStateView.showContent();
                        complete(refreshLayout);
                        showData(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        complete(refreshLayout);
                        // Stepping page back makes the next load more ask for the same page again.
                        // A failed request for page 3 leaves page at 2, so the next attempt
                        // requests 3. Page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                        // The retry view replaces the screen only when nothing has loaded yet;
                        // rows already on screen stay as they were.
                        if (isFirst()) {
                            mStateView.showRetry();
                        }
                    }
                });
    }

    private void showData(BillListResult result) {
        List<BillList> bill = result.getBill();
        // Page 1 resets the screen: the totals are rewritten and the list replaced, so a refresh
        // or a month change never mixes in older rows.
        if (page == 1) {
            tvTotalInfo.setText("支出 ¥" + result.getExpenditure() + "  收入 ¥" + result.getIncome());
            adapter.setDatas(bill);
            // 如果没有数据
            if (adapter.getDatas()
                    .size() == 0) {
                // The empty state covers a month with no bills. showContent already ran in
                // onSuccess, so this overrides it.
                mStateView.showEmpty();
            }
        } else {
            adapter.addDatas(bill);
        }

        // A short page marks the end. With size 20, a page of 13 rows disables further load more,
        // while exactly 20 rows keeps it enabled even if the next page turns out empty.
        if (bill.size() < size) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * A new picker is built on each tap, so it always opens on the current date rather than the
     * month last chosen.
     */
    void chooseDate() {
        initCustomTimePicker();
        pvCustomTime.show();
    }

    /**
     * Assigned by initCustomTimePicker. The finish and cancel handlers in its custom layout read
     * this field only when clicked, after build has set it.
     */
    private TimePickerView pvCustomTime;

    /**
     * Builds a picker showing only the year and month columns (the setType flags run from year to
     * second). It is limited to the startDate–endDate range and uses a custom layout with
     * its own finish and cancel buttons.
     */
    private void initCustomTimePicker() {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2019, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, Calendar.DECEMBER, 31);
        //时间选择器
        pvCustomTime = new TimePickerBuilder(BillListActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker shows only year and month, so the date is reduced to yyyy-MM.
                // refreshData then lists the new month from page 1.
                month = TimesUtils.date2String(date, TimesUtils.DATE_YYYY_MM);
                refreshData();
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel selection to onTimeSelect
                                // above; dismissing after it makes Finish both apply the choice
                                // and close.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes without calling onTimeSelect, so month and the
                                // list stay unchanged.
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })

                .setContentTextSize(18)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)//是否只显示中间选中项的lable文字，false则每项item全部都带有lable。
                .setDividerColor(0xFF24AD9D)
                .build();
    }
}
