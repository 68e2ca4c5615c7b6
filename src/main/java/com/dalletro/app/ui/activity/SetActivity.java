/*
 * Shows the user's profile summary and a list of settings entries, and routes each entry to its
 * own screen. The UserInfo passed to go is drawn by showData when data is initialized; a
 * RefreshUserEvent from the event bus refetches the profile from the server and redraws it.
 * Entries that need the profile do nothing while userInfo is null. Logging out blanks the stored
 * token and returns to the main screen.
 */
package com.dalletro.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.RefreshUserEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Empty;
import com.dalletro.app.model.UserInfo;
import com.dalletro.app.model.UserInfoResult;
import com.dalletro.app.ui.my.activity.AboutActivity;
import com.dalletro.app.ui.my.activity.FeedBackActivity;
import com.dalletro.app.ui.my.activity.MyAddressMgrActivity;
import com.dalletro.app.ui.my.activity.RealNameActivity;
import com.dalletro.app.ui.my.activity.SetAccountActivity;
import com.dalletro.app.ui.my.activity.SetPayActivity;
import com.dalletro.app.utils.GlideCacheUtils;
import com.dalletro.app.utils.SPUtils;
import com.dalletro.app.utils.Utils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.ZToolbar;

import org.greenrobot.eventbus.Subscribe;

/**
 * 设置
 */
public class SetActivity extends BaseActivity {

    ZToolbar ztoolbar;
    ImageView ivAvatar;
    TextView tvNickName;
    TextView tvPhone;
    TextView tvAuditStatus;
    TextView tvCache;
    ImageView ivIsRealName;
    private UserInfo userInfo;

    /**
     * UserInfo is passed as a Parcelable extra under "userInfo", the key init reads.
     */
    public static void go(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, SetActivity.class);
        intent.putExtra("userInfo", userInfo);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        userInfo = getIntent().getParcelableExtra("userInfo");
    }

    @Override
    protected void initView() {
        ztoolbar.showTitle("设置");
        ztoolbar.showLeftBackButton();
        // Shows the image cache size as reported by GlideCacheUtils when the screen opens.
        tvCache.setText(GlideCacheUtils.getInstance().getCacheSize(mContext));
    }

    @Override
    public void initData() {
        showData();
    }

    /**
     * Only refreshUser calls this; on success it replaces userInfo with the server copy and
     * redraws the same views.
     */
    private void loadData() {
        HttpHelper.getApi().userInfo()
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<UserInfoResult>() {
                    @Override
                    public void onSuccess(UserInfoResult userInfoResult) {
                        userInfo = userInfoResult.getUserMsg();
                        showData();
                    }
                });
    }

    private void showData(){
        // A null userInfo, such as when no extra was passed, leaves every view at its layout
        // defaults.
        if(userInfo!=null){
            ImageLoader.getInstance().load(userInfo.getPhoto_tx())
                    .error(R.drawable.ic_home_menu_default)
                    .circle()
                    .crossFade()
                    .into(ivAvatar);
            tvNickName.setText(userInfo.getNickname());
            tvPhone.setText("手机号:"+userInfo.getTelephone());

            // 0 shows "go verify", 1 "verified" with the badge, 2 "under review", 3 "not passed";
            // any other value leaves the badge and text as they were.
            int isIdCard=userInfo.getIsIdCard();
            if(isIdCard==0){
                ivIsRealName.setVisibility(View.GONE);
                tvAuditStatus.setText("去认证");
            }else if(isIdCard==1){
                ivIsRealName.setVisibility(View.VISIBLE);
                tvAuditStatus.setText("已认证");
            }else if(isIdCard==2){
                ivIsRealName.setVisibility(View.GONE);
                tvAuditStatus.setText("审核中");
            }else if(isIdCard==3){
                ivIsRealName.setVisibility(View.GONE);
                tvAuditStatus.setText("未通过");
            }
        }
    }

    /**
     * Opens the profile editor; a tap before userInfo is set is ignored.
     */
    void mgrInfo() {
        if(userInfo!=null){
            EditUserInfoActivity.go(mContext,userInfo);
        }
    }

    void mgrAddr() {
        MyAddressMgrActivity.go(mContext);
    }

    void mgrAudit() {
        RealNameActivity.go(mContext);
    }

    void mgrAccount() {
        if(userInfo!=null){
            SetAccountActivity.go(mContext,userInfo);
        }
    }

    void mgrPay() {
        if(userInfo!=null){
            SetPayActivity.go(mContext,userInfo);
        }
    }

    void toFeedBack() {
        FeedBackActivity.go(mContext);
    }

    void toAbout() {
        AboutActivity.go(mContext);
    }

    void toClear() {
        GlideCacheUtils.getInstance().clearImageAllCache(mContext);
        // The label is set to zero directly instead of measuring the cache again after clearing.
        tvCache.setText("0.0Byte");
    }

    void loginOutCk() {
        HttpHelper.getApi().logout()
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new ProgressObserver<Empty>(mContext) {
                    @Override
                    public void onSuccess(Empty logoutResult) {
                        // Unlike loadData, this uses ProgressObserver with the context; on success
                        // the saved "token" is overwritten with an empty string before
                        // MainActivity opens with argument 0.
                        SPUtils.put(SetActivity.this.mContext, "token", "");
                        MainActivity.go(SetActivity.this.mContext, 0);
                    }
                });
    }

    @Subscribe
    public void refreshUser(RefreshUserEvent refreshUserEvent) {
        // Skips the refetch when not logged in, so the data already shown stays as it is.
        if (Utils.isNotLogin(mContext)) {
            return;
        }
        loadData();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
