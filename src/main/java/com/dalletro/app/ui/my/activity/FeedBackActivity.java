/*
 * Collects feedback text and an optional phone number, shows a live character count, and posts
 * both to the server. Submit clicks reach btnClick, which rejects empty feedback and otherwise
 * calls submit. The screen closes only when the request succeeds.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Empty;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.view.ZToolbar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;

    @BindView(R.id.et_feedback)
    EditText etFeedback;

    @BindView(R.id.tv_length)
    TextView tvLength;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_feedback;
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        ztoolbar.showTitle("意见反馈");

        // Every text change rewrites the counter as the current length over 200. For example, 37
        // typed characters show "37/200".
        RxTextView.textChanges(etFeedback).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                tvLength.setText(etFeedback.getText().length()+"/200");
            }
        });
    }

    /**
     * 跳转
     */
    public static void go(Context context){
        Intent intent = new Intent(context,FeedBackActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_submit)
    void btnClick(){
        String feedback = etFeedback.getText().toString();
        String phone = etPhone.getText().toString();
        // Only the feedback is required. An empty phone field is still sent along.
        if (TextUtils.isEmpty(feedback)){
            ToUtils.show("请输入您要反馈的问题");
            etFeedback.requestFocus();
            return;
        }
        submit(feedback,phone);
    }

    /**
     * 提交意见反馈
     */
    public void submit(String feedback, String phone) {
        // The API takes phone first and feedback second, the reverse of submit's parameter order.
        HttpHelper.getApi().feedBack(phone,feedback).compose(RxSchedulers.<Empty>io2Main(this)).subscribe(new ProgressObserver<Empty>(mContext) {
            @Override
            public void onSuccess(Empty empty) {
                ToUtils.show("提交成功");
                // Only success closes the screen. Otherwise the typed text stays for another
                // attempt.
                finish();
            }
        });
    }


}
