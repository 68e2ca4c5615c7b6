/*
 * Gives every screen a shared start-up and tear-down: it registers the screen with AppManager on
 * create and removes it on destroy, keeps one lazily made loading dialog per screen, and wraps
 * refresh finishing and keyboard hiding. mContext and mActivity are set before any hook runs, so
 * subclasses can use them in every hook.
 */
package com.dalletro.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.dalletro.app.utils.AppManager;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.view.LoadDialog;
import com.dalletro.app.view.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens. onCreate sets the layout from setLayoutId, binds the views, then
 * calls operStatusBar, init (intent extras), initView and initData, in that order. A screen whose
 * useEventBus returns true is registered with EventBus until it is destroyed.
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    protected Context mContext;
    protected Activity mActivity;
    protected StateView mStateView;
    private LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // Paired with removeActivity in onDestroy, so each created screen is tracked until it is
        // destroyed.
        AppManager.getAppManager().addActivity(this);
        setContentView(setLayoutId());
        // Binding must follow setContentView, since ButterKnife looks the views up in the layout
        // just set; every hook below can use the bound fields.
        ButterKnife.bind(this);
        operStatusBar();
        // Registered before init, initView and initData run, so subscriber methods are live by the
        // time data starts loading.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        init();
        initView();
        initData();
    }

    /**
     * 布局id
     */
    protected abstract int setLayoutId();

    /**
     * 状态栏，默认不改变主题的状态栏
     */
    public void operStatusBar() {
    }

    /**
     * 读取传入的参数，在initView之前调用
     */
    public void init() {
    }

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 加载数据，在initView之后调用
     */
    public void initData() {
    }

    /**
     * 是否注册EventBus
     */
    public boolean useEventBus() {
        return false;
    }

    public void hideSoftInput(Activity activity) {
        Utils.hideSoftInput(activity);
    }

    /**
     * 结束下拉刷新和上拉加载
     */
    protected void complete(SmartRefreshLayout refreshLayout) {
        // Ends both, so callers need not know which gesture started the load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 显示加载框
     */
    public void showDig() {
        // Built once on first use with empty text and cancelable by the user, then reused; showing
        // it while it is already up does nothing.
        if (loadDialog == null) {
            loadDialog = new LoadDialog.Builder(this).loadText("").canCancel(true).build();
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    /**
     * 关闭加载框
     */
    public void dismissDig() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog still on screen before the window goes away.
        dismissDig();
        // The isRegistered check skips unregistering when registration never took place.
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
