/*
 * Full-screen, non-dismissable promotional dialog with two actions. Opening it first checks login:
 * a guest is sent to the login screen and the dialog closes. A logged-in user triggers a server
 * call whose result swaps the normal layout for a "received" layout showing the returned money.
 * Closing dismisses the dialog and posts an AdCloseEvent on the default EventBus. Window size,
 * animation, cancel rules and back-key handling are applied in onStart.
 */
package com.dalletro.app.ui.fragment;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseDialogFragment;
import com.dalletro.app.event.AdCloseEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.AdResult;
import com.dalletro.app.ui.entry.LoginActivity;
import com.dalletro.app.utils.PixelUtils;
import com.dalletro.app.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class AdDialogFragment extends BaseDialogFragment {
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.ly_received)
    LinearLayout lyReceived;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ly_normal)
    LinearLayout lyNormal;
    @BindView(R.id.tv_go_balance)
    TextView tvGoBalance;
    /**
     * Holds the dialog window from onStart onward; it is only valid once the dialog exists.
     */
    private Window window;

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_fragment_ad;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @OnClick(R.id.iv_open)
    void openClick() {
        if (Utils.isNotLogin(mContext)) {
            // The second argument true is passed to LoginActivity.go before the dialog closes, so
            // no request is made for a guest.
            LoginActivity.go(mContext, true);
            dismiss();
            return;
        }
        HttpHelper.getApi().receivedRed()
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<AdResult>() {
                    @Override
                    public void onSuccess(AdResult result) {
                        // A null result leaves the normal layout visible, so the user can tap open
                        // again.
                        if (result != null) {
                            lyReceived.setVisibility(View.VISIBLE);
                            // Appending "" turns the money value into a String before setText.
                            tvFee.setText(result.getMoney() + "");
                            lyNormal.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @OnClick(R.id.iv_close)
    void submitClick() {
        dismiss();
        // The close event is posted after dismiss, so subscribers can react once the dialog has
        // been closed.
        EventBus.getDefault().post(new AdCloseEvent());
    }

    @Override
    public void onStart() {
        super.onStart();
        //在Fragment中，需要先获取到dialog对象，再获取window
        window = getDialog().getWindow();
        //要想背景框异常，一定要设置window背景为透明色，否则默认白色背景Dialog会有窗体
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //设置进入退出动画
        window.setWindowAnimations(R.style.centerDialog);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;   //控制Dialog位置，设在设备中间
        // The width is the full display width in pixels, and the height comes from
        // PixelUtils.getScreenHeightUse, so the dialog covers the usable screen.
        wlp.width = getResources().getDisplayMetrics().widthPixels;  //控制Dialog宽度
        wlp.height = PixelUtils.getScreenHeightUse(getActivity()); //控制Dialog高度
        window.setAttributes(wlp);
        //设置点击外部无法取消dialog
        getDialog().setCancelable(false);
        // Together with setCancelable(false) and the back-key listener below, only the close
        // button can dismiss this dialog.
        getDialog().setCanceledOnTouchOutside(false);
        //禁止返回键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back is consumed; every other key returns false and keeps its default
                    // handling.
                    return true;
                }
                return false;
            }
        });
    }

}
