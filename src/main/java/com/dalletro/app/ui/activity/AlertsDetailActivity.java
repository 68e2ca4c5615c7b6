/*
 * Shows one news item. The id arrives through go and is read in init, then initData starts a load
 * that fetches the item from the alertsDetail API, and showData fills the title, date, source,
 * image and body views. A StateView shows loading while the request runs and a retry view on
 * failure or an empty result, and tapping retry calls loadData again with the same id. The view
 * fields are assigned by AlertsDetailActivity_ViewBinding.
 */
package com.dalletro.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Alerts;
import com.dalletro.app.utils.TimesUtils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.ZToolbar;

public class AlertsDetailActivity extends BaseActivity {

    ZToolbar ztoolbar;
    TextView tvTitle;
    TextView tvDate;
    TextView tvSource;
    ImageView ivContentImg;
    TextView tvContent;

    private int id;

    /**
     * The extra key "id" must match the key read in init.
     */
    public static void go(Context context, int nid){
        Intent intent = new Intent(context, AlertsDetailActivity.class);
        intent.putExtra("id", nid);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        // Falls back to 0 when no "id" extra is present, and that 0 is then sent to alertsDetail
        // unchanged.
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initView() {
        ztoolbar.showLeftBackButton();
        ztoolbar.showTitle("最新资讯");
        mStateView = StateView.inject(this, true);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        loadData();
    }

    private void loadData(){
        mStateView.showLoading();
        HttpHelper.getApi().alertsDetail(id).compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<Alerts>() {
                    @Override
                    public void onSuccess(Alerts alerts) {
                        showData(alerts);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // super.onFailure runs first so BaseObserver's own failure handling still
                        // happens before the retry view replaces the loading view.
                        super.onFailure(code, message);
                        mStateView.showRetry();
                    }
                });
    }

    private void showData(Alerts alerts){
        // A null body on success is handled like a failure, so the retry view appears instead of
        // the loading view staying up.
        if (alerts != null){
            mStateView.showContent();
            ImageLoader.getInstance().load(alerts.getV_contentpic())
                    .error(R.drawable.ic_home_menu_default)
                    .centerCrop()
                    .crossFade()
                    .into(ivContentImg);
            tvTitle.setText(alerts.getV_title());
            tvDate.setText(TimesUtils.getTime(alerts.getL_createtime()));
            tvSource.setText("来源: " + alerts.getV_writer());
            tvContent.setText(alerts.getV_content());
        }else {
            mStateView.showRetry();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_alerts_detail;
    }
}
