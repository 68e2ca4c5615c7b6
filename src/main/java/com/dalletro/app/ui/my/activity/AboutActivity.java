/*
 * Shows the About screen: a toolbar with a title and back button, and the app version from
 * Utils.getVersionName prefixed with "v". AboutActivity_ViewBinding fills the view fields and
 * wires the statement row's click to toStatement.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.view.ZToolbar;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    ZToolbar ztoolbar;
    TextView tvVersion;

    public static void go(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("关于");
        ztoolbar.showLeftBackButton();

        tvVersion.setText("v" + Utils.getVersionName(mContext));
    }

    void toStatement() {
    }

}
