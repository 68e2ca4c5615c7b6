/*
 * Delays a fragment's initView and lazyLoadData until its view has been inflated and it is visible
 * to the user. Both onCreateView and setUserVisibleHint feed the same guard in initData. The guard
 * also stops the work once setLoaded has been called, so a subclass that never calls setLoaded
 * loads again each time it becomes visible.
 */
package com.dalletro.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class LazyFragment extends BaseFragment {

    protected boolean isVisible;
    /**
     * Set in onCreateView; until then, visibility changes must not touch views.
     */
    protected boolean isPrepared;
    protected boolean isLoad;

    /**
     * Subclasses call this after loading so that later visibility changes skip the work.
     */
    protected void setLoaded() {
        isLoad = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //初始化的时候去加载布局
        View rootView = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Marks the views as bound so that a later or repeated initData can proceed.
        isPrepared = true;
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView; initData then returns early because isPrepared
        // is still false.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
        }
    }

    /**
     * 可见
     */
    private void onVisible() {
        initData();
    }

    @Override
    protected void initData() {
        // All three conditions are needed: a bound view, visibility, and no completed load.
        if (!isPrepared || !isVisible || isLoad) {
            return;
        }
        //填充各控件的数据
        initView();
        lazyLoadData();
    }


    /**
     * 懒加载
     */
    protected abstract void lazyLoadData();

}
