/*
 * Centred dialog that loads one group by its "groupId" argument. It shows the owner's avatar and
 * nickname, the number of slots left, and a live countdown to the group's end. Confirming posts a
 * ChooseTogetherOrderEvent carrying the id on the default EventBus and dismisses the dialog.
 * Closing only dismisses. The running timer is kept in a field so onDestroyView can cancel it.
 */
package com.dalletro.app.ui.together.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseDialogFragment;
import com.dalletro.app.event.ChooseTogetherOrderEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.TogetherInfo;
import com.dalletro.app.utils.PixelUtils;
import com.dalletro.app.utils.TimesUtils;
import com.dalletro.app.utils.imageloader.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class JoinTogetherOrderDialogFragment extends BaseDialogFragment {

    TextView tvOwner;
    TextView tvCountdown;
    ImageView ivGroupOwner;

    private Window window;
    private int groupId;
    private CountDownTimer countDownTimer;

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_join_group;
    }

    @Override
    protected void initBundle() {
        Bundle arguments = getArguments();
        // Expects the arguments to be set; an absent "groupId" key reads as 0.
        groupId = arguments.getInt("groupId");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // There is no onFailure override, so a failed request leaves the views as the layout
        // defines them, with only BaseObserver's default handling.
        HttpHelper.getApi().getGroupDetail(groupId)
                .compose(RxSchedulers.<TogetherInfo>io2Main(this))
                .subscribe(new BaseObserver<TogetherInfo>() {
                    @Override
                    public void onSuccess(TogetherInfo data) {
                        showData(data);
                    }
                });
    }

    private void showData(TogetherInfo info) {
        // A null body leaves the layout's default views showing.
        if (info == null) return;


        ImageLoader.getInstance().load(info.getV_logo())
                .error(R.drawable.img_default_avatar)
                .circle().crossFade().into(ivGroupOwner);

        tvOwner.setText("参与" + info.getV_nickname() + "的拼单");

        // Used as milliseconds, the unit CountDownTimer takes.
        final long countdown = info.getCountdown();

        // Built once, so the slot count stays fixed while only the time part changes on each tick.
        final String count = "仅剩" + info.getPeople() + "个名额，";

        if (countdown > 0) {
            // Ticks every 1000 ms, and each tick rewrites the text with the remaining milliseconds
            // formatted as HHMMSS.
            countDownTimer = new CountDownTimer(countdown, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvCountdown.setText(count + TimesUtils.getTime(millisUntilFinished, TimesUtils.HHMMSS) + "后结束");
                }

                @Override
                public void onFinish() {

                    tvCountdown.setText(count + "已结束");

                }
            }.start();
        } else {
            // A zero or negative countdown shows the ended text at once and starts no timer.
            tvCountdown.setText(count + "已结束");
        }
    }


    @Override
    public void onDestroyView() {
        // Cancelling stops later ticks from writing into destroyed views; the field stays null
        // when no timer was started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied here, where the dialog's window exists; the transparent
        // background lets the layout's own shape show through.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Leaves 60 dp of total margin; at density 3 a 1080 px screen gives 1080 - 180 = 900 px.
        attributes.width = PixelUtils.getScreenWidth(mContext) - PixelUtils.dp2px( 60);

        window.setAttributes(attributes);
    }

    void submitClick() {
        // Subscribers receive the chosen group id, and the dialog closes right after.
        EventBus.getDefault().post(new ChooseTogetherOrderEvent(groupId));
        dismiss();
    }

    void closeClick() {
        dismiss();
    }
}
