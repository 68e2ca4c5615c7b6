/*
 * Shows a paged order list filtered by status and sale type. Each row can cancel, delete or pay
 * for an order, extend the receipt time, confirm receipt, or open the detail and logistics
 * screens. Paging works through the page counter: refreshData resets it to 1 and loadMoreData
 * increments it. Both then call loadData, whose result showData either replaces or appends. Each
 * successful order action posts a RefreshLazyOrderListEvent on the default EventBus. Every
 * subscribed instance, this one included, handles it in refreshLazyOrder(event) and either reloads
 * now or resets isLoad, depending on its tab position and visibility.
 */
package com.dalletro.app.ui.my.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalletro.app.R;
import com.dalletro.app.adapter.MyOrderListAdapter;
import com.dalletro.app.base.LazyFragment;
import com.dalletro.app.event.RefreshLazyOrderListEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Empty;
import com.dalletro.app.model.MyOrder;
import com.dalletro.app.ui.my.activity.OrderDetailActivity;
import com.dalletro.app.ui.order.ChoosePayTypeDialogFragment;
import com.dalletro.app.ui.order.LogisticsMsgActivity;
import com.dalletro.app.utils.DialogUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyOrderListFragment extends LazyFragment {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private MyOrderListAdapter adapter;
    private int page = 1;
    private int size = 20;
    private int status;
    private int saleType;
    /**
     * Tab index compared with the event's refresh position; it is never sent to the server.
     */
    private int position;


    public static MyOrderListFragment newInstance(int status, int position, int saleType) {
        MyOrderListFragment fragment = new MyOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putInt("position", position);
        bundle.putInt("saleType", saleType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle() {
        Bundle bundle = this.getArguments();
        status = bundle.getInt("status");
        position = bundle.getInt("position");
        saleType = bundle.getInt("saleType");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my_order_list;
    }

    @Override
    protected void initView() {
        mStateView = StateView.inject(refreshLayout);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                refreshData();
            }
        });

        //刷新控件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                recyclerView.stopScroll();
                loadMoreData();
            }
        });


        // saleType goes to the adapter as well as being a request filter.
        adapter = new MyOrderListAdapter(mContext, new ArrayList<>(), saleType);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The click position indexes straight into the adapter's data list, so displayed
                // rows and list entries must stay one-to-one.
                MyOrder order = adapter.getDatas().get(position);
                if (null != order) {
                    OrderDetailActivity.go(mContext, order.getId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        adapter.setOrderChildItemClickListener(new MyOrderListAdapter.OrderChildItemClickListener() {

            @Override
            public void orderItemClick(MyOrder order) {
                if (null != order) {
                    OrderDetailActivity.go(mContext, order.getId());
                }
            }

            @Override
            public void cancelOrderClick(MyOrder order) {
                // The callback captures the order, and the cancel request is sent only after the
                // user picks a cause in the dialog.
                DialogUtils.showCancelOrderCause(mContext, new DialogUtils.ChooseCauseDialogListener() {
                    @Override
                    public void chooseCause(String cause) {
                        cancelOrder(order.getId(), cause);
                    }
                });
            }

            @Override
            public void deleteOrderClick(MyOrder order) {
                // Only the rightPress callback sends the delete request, so dismissing the alert
                // any other way leaves the order untouched.
                DialogUtils.showAlert(mContext, "确认删除订单?", new DialogUtils.SingleDialogListener() {
                    @Override
                    public void rightPress(DialogInterface dialog) {
                        deleteOrder(order.getId());
                    }
                });
            }

            @Override
            public void payOrderClick(MyOrder order) {
                ChoosePayTypeDialogFragment fragment = new ChoosePayTypeDialogFragment();
                Bundle bundle = new Bundle();
                // The dialog receives the actual price, the order number and the fromList marker.
                // The rate list is cast because putSerializable only accepts a Serializable.
                bundle.putDouble("totalFee", order.getActualprice());
                bundle.putString("orderNo", order.getOrdernum());
                bundle.putString("from", "fromList");
                bundle.putSerializable("listHuabei", (Serializable) order.HuaBeiRate);
                fragment.setArguments(bundle);
                // Shown through the child fragment manager, so the dialog belongs to this fragment
                // rather than directly to the host activity.
                fragment.show(getChildFragmentManager(), "choosePayFromList");
            }

            @Override
            public void longerOrderClick(MyOrder order) {
                longerOrder(order.getId());
            }


            @Override
            public void getOrderLogistics(MyOrder order) {
                LogisticsMsgActivity.go(mContext, order.getId());
            }

            @Override
            public void confirmReceivedOrder(MyOrder order) {
                confirmReceived(order.getId());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, 1, R.color.line_color, true));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void lazyLoadData() {
        //页面懒加载
        refreshData();
        setLoaded();
    }


    //----------------------------------------------列表逻辑----------------------------------------------

    private void refreshData() {
        page = 1;
        loadData();
    }

    private void loadMoreData() {
        page++;
        loadData();
    }

    private boolean isFirst() {
        return adapter.getDatas().size() == 0;
    }

    private void loadData() {
        // The loading view appears only while the adapter is empty, so a refresh over existing
        // orders keeps them on screen.
        if (isFirst()) {
            mStateView.showLoading();
        }
        // status and saleType are fixed for this instance; only page changes between calls.
        HttpHelper.getApi().getMyOrderList(status, saleType, page, size).compose(RxSchedulers.<List<MyOrder>>io2Main(this)).subscribe(new BaseObserver<List<MyOrder>>() {
            @Override
            public void onSuccess(List<MyOrder> orderList) {
                mStateView.showContent();
                // Called on both outcomes, so the refresh layout is handed to complete whether the
                // request succeeds or fails.
                complete(refreshLayout);
                showData(orderList);
            }

            @Override
            public void onFailure(int responseCode, String content) {
                super.onFailure(responseCode, content);
                complete(refreshLayout);
                mStateView.showRetry();
            }
        });
    }

    private void showData(List<MyOrder> orderList) {
        if (orderList != null) {
            if (page == 1) {
                adapter.setDatas(orderList);

                // showContent already ran in onSuccess, so an empty first page switches to the
                // empty view here.
                if (adapter.getDatas().size() == 0) {
                    mStateView.showEmpty();
                }
            } else {
                adapter.addDatas(orderList);
            }


            // With size 20, a page of 20 orders keeps load-more on, while a page of 5 turns it
            // off.
            if (orderList.size() < size) {
                //没有更多数据了
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
        }
    }


    //----------------------------------------------订单逻辑----------------------------------------------
    //-取消订单
    private void cancelOrder(int orderId, String cause) {
        // Only onSuccess is overridden here. On success a toast is shown, and refreshLazyOrder
        // posts the event that every registered order list handles.
        HttpHelper.getApi().cancelOrder(orderId, cause).compose(RxSchedulers.<Empty>io2Main(this)).subscribe(new ProgressObserver<Empty>(mContext) {
            @Override
            public void onSuccess(Empty empty) {
                ToUtils.show("取消订单成功");
                refreshLazyOrder();
            }

        });
    }

    //-删除订单
    private void deleteOrder(int orderId) {
        HttpHelper.getApi().deleteOrder(orderId).compose(RxSchedulers.<Empty>io2Main(this)).subscribe(new ProgressObserver<Empty>(mContext) {
            @Override
            public void onSuccess(Empty empty) {
                ToUtils.show("删除订单成功");
                refreshLazyOrder();
            }

        });
    }

    //-延长收货时间
    private void longerOrder(int orderId) {
        HttpHelper.getApi().longerOrderReceiveTime(orderId).compose(RxSchedulers.<Empty>io2Main(this)).subscribe(new ProgressObserver<Empty>(mContext) {
            @Override
            public void onSuccess(Empty empty) {
                ToUtils.show("已延长收货时间");
                refreshLazyOrder();
            }

        });
    }

    //-确认收货
    private void confirmReceived(int orderId) {
        HttpHelper.getApi().confirmReceived(orderId).compose(RxSchedulers.<Empty>io2Main(this)).subscribe(new ProgressObserver<Empty>(mContext) {
            @Override
            public void onSuccess(Empty empty) {
                ToUtils.show("确认收货成功");
                refreshLazyOrder();
            }

        });
    }

    //刷新所有LazyFragment订单
    private void refreshLazyOrder() {
        // Built with the no-argument constructor, so each receiver's behaviour depends on whatever
        // refresh position the event carries.
        EventBus.getDefault().post(new RefreshLazyOrderListEvent());
    }

    @Subscribe
    public void refreshLazyOrder(RefreshLazyOrderListEvent event) {
        // A positive position targets one tab. For example, position 2 reloads the fragment at tab
        // 2 immediately, while the fragments at tabs 0 and 1 only reset isLoad. Zero or less means
        // no target: the visible instance reloads and hidden ones reset isLoad. Tab 0 can never be
        // targeted by position, because 0 falls through to the untargeted branch.
        if (event.getRefreshPosition() > 0) {
            //被更新的position
            if (event.getRefreshPosition() == position) {
                refreshData();
            } else {
                isLoad = false;
            }
        } else {
            if (isVisible) {
                refreshData();
            } else {
                isLoad = false;
            }
        }
    }
}
