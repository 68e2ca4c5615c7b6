/*
 * Sales home page: loadData fetches the user's DistributeInfo, and showData fills in the avatar,
 * nickname, invitation code, visibility flags and four money figures, keeping the object in
 * distributeInfo for later actions. The navigation methods open the QR, commission, group, ranking
 * and history screens; the three commission totals open the commission screen at tabs 0, 1 and 2.
 * Withdrawal opens a pay-password dialog only when the usable amount is positive. A
 * WithDrawSuccessEvent triggers loadData again so the figures refresh.
 */
package com.dalletro.app.ui.my.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.WithDrawSuccessEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.listener.BindInviteCodeListener;
import com.dalletro.app.model.DistributeInfo;
import com.dalletro.app.model.Empty;
import com.dalletro.app.ui.order.InputPayPwdDialogFragment;
import com.dalletro.app.utils.DialogUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.imageloader.ImageLoader;
import com.dalletro.app.view.StateView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 销售中心首页
 */
public class MyDistributeSaleActivity extends BaseActivity {

    RelativeLayout rlyTop;
    ImageView ivAvatar;
    TextView tvNickName;
    TextView tvInvitationCode;
    RelativeLayout rlyInputCode;
    RelativeLayout rlyTopUp;
    RelativeLayout rlyFee;
    RelativeLayout rlyInfo;
    RelativeLayout rlyMyGroup;
    TextView tvCanWithdraw;
    TextView tvRole;
    RelativeLayout rlyHistory;
    TextView tvVipTag;

    TextView tvTitle;
    TextView lv1;
    TextView tvWithdraw;
    TextView tvAllWithdraw;
    TextView tvWithdrawIng;
    TextView tvApplyWithdraw;
    LinearLayout loadLayout;

    /**
     * Last loaded info; it stays null until the first successful load, and the actions that need
     * it do nothing while it is null.
     */
    private DistributeInfo distributeInfo;

    public static void go(Context context) {
        Intent intent = new Intent(context, MyDistributeSaleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_distribute_sale;
    }

    @Override
    public boolean useEventBus() {
        // Turns on the EventBus subscription that withdrawSucc relies on.
        return true;
    }

    @Override
    public void operStatusBar() {
        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_fx_top));
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的分销");

        mStateView = StateView.inject(this, true);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
    }

    void toBack() {
        finish();
    }

    void toQrCode() {
        // Does nothing until data has loaded, because the QR screen needs this info.
        if (distributeInfo != null) {
            MyDistributeQRCodeActivity.go(mContext, distributeInfo);
        }
    }

    void toWithdraw() {
        if (distributeInfo != null) {

            double tx_usablemoney = distributeInfo.getTx_usablemoney();

            // Only a positive balance opens the dialog, with that amount passed in; 0 or less
            // shows the no-balance toast instead.
            if (tx_usablemoney > 0) {
                InputPayPwdDialogFragment f = InputPayPwdDialogFragment.newInstance(tx_usablemoney);
                f.show(getSupportFragmentManager(), "showInput");
            } else {
                ToUtils.show("暂无可提现余额");
            }
        }
    }

    void toFee() {
        // Opens the commission screen at tab 0, which is total withdrawn in that screen's title
        // order.
        MyCommissionFeeActivity.go(mContext,0);
    }

    void toInputCode() {

        // The dialog reports one of two choices. Each is passed to a server call along with the
        // dialog handle, so the dialog closes only when that call succeeds.
        DialogUtils.showBindInviteDialog(mContext, new BindInviteCodeListener() {
            @Override
            public void bindInviteCode(String inviteCode, DialogInterface dialogInterface) {
                //绑定邀请码
                bindInvite(inviteCode, dialogInterface);
            }

            @Override
            public void noBindInviteCode(DialogInterface dialogInterface) {
                //不绑定
                noBindInvite(dialogInterface);
            }
        });
    }

    private void bindInvite(String inviteCode, final DialogInterface dialogInterface) {
        HttpHelper.getApi().bindInviteCode(inviteCode)
                .compose(RxSchedulers.<Empty>io2Main(this))
                .subscribe(new ProgressObserver<Empty>(mContext) {
                    @Override
                    public void onSuccess(Empty aEmpty) {
                        // The dialog is dismissed only here on success; if the call fails, it
                        // stays open for another try.
                        dialogInterface.dismiss();
                    }
                });
    }

    private void noBindInvite(final DialogInterface dialogInterface) {
        // Records that the user chose not to bind a code, using the same dismiss-on-success rule
        // as bindInvite.
        HttpHelper.getApi().bindNoInviteCode()
                .compose(RxSchedulers.<Empty>io2Main(this))
                .subscribe(new ProgressObserver<Empty>(mContext) {
                    @Override
                    public void onSuccess(Empty aEmpty) {
                        dialogInterface.dismiss();
                    }
                });
    }

    void toGroup() {
        MyGroupActivity.go(mContext, 0);
    }

    void toTop() {
        RankListActivity.go(mContext, 0);
    }

    void toHistory() {
        WithdrawHistoryActivity.go(mContext);
    }

    /**
     * toAll, toOnline and toApply open the commission screen at tabs 0, 1 and 2, which match its
     * titles: total withdrawn, in transit, and applied.
     */
    void toAll() {
        MyCommissionFeeActivity.go(mContext,0);
    }

    void toOnline() {
        MyCommissionFeeActivity.go(mContext,1);
    }

    void toApply() {
        MyCommissionFeeActivity.go(mContext,2);
    }

    private void loadData() {
        HttpHelper.getApi().myDistributeIndex()
                .compose(RxSchedulers.<DistributeInfo>io2Main(this))
                .subscribe(new BaseObserver<DistributeInfo>() {
                    @Override
                    public void onSuccess(DistributeInfo aDistributeInfo) {
                        showData(aDistributeInfo);
                    }
                });
    }

    private void showData(DistributeInfo aDistributeInfo) {

        // A null response changes nothing, so the previous display and distributeInfo remain.
        if (aDistributeInfo != null) {
            distributeInfo = aDistributeInfo;
            ImageLoader.getInstance().load(aDistributeInfo.getPhoto_tx())
                    .error(R.drawable.img_default_avatar)
                    .circle()
                    .crossFade()
                    .into(ivAvatar);

            tvNickName.setText(aDistributeInfo.getNickname());
            //用户是否分销商
            tvVipTag.setVisibility(aDistributeInfo.getIsDis() == 1 ? View.VISIBLE : View.GONE);
            tvInvitationCode.setText("邀请码：" + aDistributeInfo.getInvitation_code());

            //用户是否绑定邀请码
            rlyInputCode.setVisibility(aDistributeInfo.getIsHig() == 1 ? View.GONE : View.VISIBLE);

            //非商户角色时隐藏角色标签
            if (!aDistributeInfo.getUserrole().contains("BUSINESS")) {
                tvRole.setVisibility(View.GONE);
            }

            //可提现
            tvCanWithdraw.setText("¥ " + aDistributeInfo.getTx_usablemoney());
            //累计
            tvAllWithdraw.setText("" + aDistributeInfo.getTx_sum());
            //在路上
            tvWithdrawIng.setText("" + aDistributeInfo.getTx_online());
            //已申请
            tvApplyWithdraw.setText("" + aDistributeInfo.getTx_apply());
        }
    }

    /**
     * Each WithDrawSuccessEvent received while registered reloads the page, so the balances
     * reflect a withdrawal made through the dialog.
     */
    @Subscribe
    public void withdrawSucc(WithDrawSuccessEvent ev) {
        //提现成功后 刷新数据
        loadData();
    }
}
