/*
 * Gives every fragment the same life-cycle hooks and, when useEventBus returns true, keeps it
 * registered with EventBus from onCreate to onDestroy. mContext and mActivity are set in onAttach,
 * so they are ready before any hook. The view binding made in onCreateView is released in
 * onDestroy rather than onDestroyView, so bound fields stay set after the view goes, until the
 * fragment itself is destroyed.
 */
package com.dalletro.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalletro.app.view.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments. onCreate reads the arguments (initBundle), onCreateView inflates
 * setLayoutId, binds the views and calls initView, and onActivityCreated calls initData.
 * LazyFragment replaces onCreateView so that initView waits for the first visible load.
 */
public abstract class BaseFragment extends RxFragment {
    protected Context mContext;
    protected Activity mActivity;
    protected StateView mStateView;
    /**
     * Set by onCreateView and null until then, which is why onDestroy checks it.
     */
    protected Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle();
        // Registered in onCreate rather than with the view, so events still arrive while the view
        // is not created.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // initView runs after binding, so bound views are usable in it; initData follows later, in
        // onActivityCreated.
        initView();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * 读取参数，在onCreate中调用
     */
    protected void initBundle() {
    }

    /**
     * 布局id
     */
    protected abstract int setLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 加载数据
     */
    protected void initData() {
    }

    /**
     * 是否注册EventBus
     */
    protected boolean useEventBus() {
        return false;
    }

    /**
     * 结束下拉刷新和上拉加载
     */
    protected void complete(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the parent's onDestroy; the isRegistered check skips a subscriber
        // that never registered.
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Set to null after unbinding, so a second call does not unbind again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
