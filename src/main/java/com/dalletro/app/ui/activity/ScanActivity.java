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
 * Stand-in for the camera (a device, not rebuilt): the scanned text is typed into the box by hand
 * and goes back to the caller as the "SCAN_RESULT" extra with RESULT_OK.
 */
public class ScanActivity extends BaseActivity {

    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.et_scan_result)
    EditText etScanResult;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        ztoolbar.showTitle("扫一扫");
    }

    @OnClick(R.id.btn_scan_ok)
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
