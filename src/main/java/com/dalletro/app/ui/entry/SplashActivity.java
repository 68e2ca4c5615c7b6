/*
 * Splash screen that shows only until storage and phone permission groups are granted, then waits
 * one second and hands off to the guide or main screen. The permission check runs from onCreate
 * and again from onRestart, so returning from the system settings page checks again. A denial that
 * is not permanent makes the request repeat. A permanent denial opens a dialog that leads to the
 * app's settings page. The delayHandler field is shared state: once it is set, later grants cannot
 * schedule a second navigation.
 */
package com.dalletro.app.ui.entry;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.dalletro.app.ui.activity.GuideActivity;
import com.dalletro.app.ui.activity.MainActivity;
import com.dalletro.app.utils.BaseSafeHandler;
import com.dalletro.app.utils.Const;
import com.dalletro.app.utils.PermissionUtils;
import com.dalletro.app.utils.SPUtils;
import com.dalletro.app.utils.Utils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

/**
 * 启动屏
 */
public class SplashActivity extends RxAppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setImageStatus(this);
        // Calls onRestart directly, so the first launch takes the same permission path as a return
        // to the foreground.
        onRestart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        checkPermission();
    }

    /**
     * Non-null once navigation has been scheduled; goMain uses it as a one-shot flag.
     */
    private DelayHandler delayHandler;

    private void goMain() {
        // Both onCreate and onRestart can lead to a grant, so without this guard two delayed
        // messages could open the next screen twice.
        if (delayHandler != null) {
            return;
        }
        delayHandler = new DelayHandler(this);
        // The message is sent with a one-second (1000 ms) delay; its what value 0 is not inspected
        // by the handler.
        delayHandler.sendEmptyMessageDelayed(0, 1000);
    }

    public void checkPermission() {
        PermissionUtils.permission("android.permission-group.STORAGE", "android.permission-group.PHONE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // Passing true continues the request after the rationale step without
                        // showing any explanation of its own.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        goMain();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Any permanently denied group means the system will no longer prompt, so
                        // the user is sent to settings instead.
                        if (!permissionsDeniedForever.isEmpty()) {
                            showMissingPermissionDialog("必须");
                        } else {
                            // A plain denial re-runs the whole request, so the user is asked again
                            // until they grant or deny permanently.
                            checkPermission();
                        }
                    }
                })
                .request();
    }

    /**
     * 显示引导用户到设置中去打开权限的对话框
     * 只有当申请的权限被永久拒绝时才会提示用户到设置中授权
     */
    public void showMissingPermissionDialog(String permission) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        // The permission argument is inserted between the dashes of the message text.
        builder.setMessage("当前应用缺少-" + permission + "-权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。\n\n最后点击两次后退按钮，即可返回。");
        //拒绝, 退出应用
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialog.dismiss();
                // Cancelling finishes the splash screen, so no navigation happens.
                finish();
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialog.dismiss();
                // Opens this package's details page in system settings; when the user comes back,
                // onRestart runs the permission check again.
                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.parse("package:com.dalletro.app"));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
        // Non-cancelable, so back or an outside touch cannot dismiss it without choosing a button.
        builder.setCancelable(false);
        builder.show();
    }

    private void autoLogin() {
        // Reads a stored boolean under the key from Const.getGuideKey, defaulting to false when
        // nothing is stored, so a first run shows the guide.
        boolean guideShown = (boolean) SPUtils.get(SplashActivity.this, Const.getGuideKey(this), false);
        if (!guideShown) {
            GuideActivity.go(SplashActivity.this);
        } else {
            MainActivity.go(SplashActivity.this, false);
        }
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Finishing removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish();
    }

    /**
     * 禁用返回键
     */
    @Override
    public boolean onKeyDown(int kayCode, KeyEvent keyEvent) {
        if (kayCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the user cannot leave the splash while
            // permissions are pending.
            return true;
        }
        return super.onKeyDown(kayCode, keyEvent);
    }


    private static class DelayHandler extends BaseSafeHandler<SplashActivity> {

        DelayHandler(SplashActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(SplashActivity activity, Message msg) {
            // Any delivered message leads to autoLogin, using the activity instance that the base
            // handler passes in.
            activity.autoLogin();
        }

    }

}
