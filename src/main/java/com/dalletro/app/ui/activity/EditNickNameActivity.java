/*
 * Lets the user change their nickname and send the new one to the server. The screen is prefilled
 * with the value passed to go. init reads that extra before initView puts it in the field, so
 * those base-class hooks must keep that order. After a successful update it posts RefreshUserEvent
 * so that listening screens reload the profile, and then it closes itself.
 */
package com.dalletro.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.RefreshUserEvent;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Empty;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.view.ClearEditText;
import com.dalletro.app.view.ZToolbar;

import org.greenrobot.eventbus.EventBus;

public class EditNickNameActivity extends BaseActivity {
    @BindView(R.id.ztoolbar)
    ZToolbar ztoolbar;
    @BindView(R.id.et_nick_name)
    ClearEditText etNickName;
    @BindView(R.id.rly_edit_nickname)
    RelativeLayout rlyEditNickname;

    private String nickName;
    /**
     * Stores the current nickname under the "nickName" key, which init reads back; a null value
     * leaves the field blank.
     */
    public static void go(Context context, String nickName){
        Intent intent = new Intent(context,EditNickNameActivity.class);
        intent.putExtra("nickName",nickName);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        // Runs before initView, which copies this value into the edit field.
        nickName = getIntent().getStringExtra("nickName");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_nick_name;
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        ztoolbar.showTitle("修改昵称");
        etNickName.setText(nickName);
        // Focus starts in the field so the user can type at once.
        etNickName.requestFocus();
    }

    @OnClick(R.id.btn_submit)
    void submitCk(){
        String newNickName = etNickName.getText().toString();
        // Empty text shows a prompt and sends no request; text made only of spaces passes this
        // check and is sent.
        if(TextUtils.isEmpty(newNickName)){
            ToUtils.show("请输入昵称");
            return;
        }
        // Only success is handled here: a toast, the refresh event, then finish. The event goes
        // out before the screen closes, so the profile screen reloads while this one goes away.
        HttpHelper.getApi().updateNickName(newNickName)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new ProgressObserver<Empty>(mContext){
                    @Override
                    public void onSuccess(Empty data) {
                        ToUtils.show("修改成功");
                        EventBus.getDefault().post(new RefreshUserEvent());
                        finish();
                    }
                });
    }
}
