/*
 * Supplies fragment_integral as its layout id and leaves initView empty, so no views are set up
 * here.
 */
package com.dalletro.app.ui.fragment;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseFragment;

/**
 * 积分页面
 */
public class IntegralFragment extends BaseFragment {

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_integral;
    }

    @Override
    protected void initView() {

    }
}
