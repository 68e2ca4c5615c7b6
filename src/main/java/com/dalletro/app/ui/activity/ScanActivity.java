package com.dalletro.app.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.view.ZToolbar;

/**
 * 扫一扫
 * <p>
 * Stand-in for the camera (a device, not rebuilt): the scanned text comes from the Java system
 * property "stub.scan.result" when it is set, and is otherwise typed into the box by hand. Either
 * way it goes back to the caller as the "SCAN_RESULT" extra with RESULT_OK.
 */
public class ScanActivity extends BaseActivity {

    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.screen_et_scan_result)
    EditText etScanResult;

    @Override
    protected int setLayoutId() {
        return R.layout.screen_scan;
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        ztoolbar.showTitle("扫一扫");
    }

    @Override
    public void initData() {
        String scanned = System.getProperty("stub.scan.result");
        if (!TextUtils.isEmpty(scanned)) {
            returnResult(scanned);
        }
    }

    @OnClick(R.id.screen_btn_scan_ok)
    void okClick() {
        String text = etScanResult.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToUtils.show("请输入二维码内容");
            return;
        }
        returnResult(text);
    }

    private void returnResult(String text) {
        Intent data = new Intent();
        data.putExtra("SCAN_RESULT", text);
        setResult(RESULT_OK, data);
        finish();
    }
}
