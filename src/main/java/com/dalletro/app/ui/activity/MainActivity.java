/*
 * Hosts the app's five main tabs (home, category, messages, cart, profile) as fragments that are
 * created on first use and then shown or hidden, never replaced. Tab changes come from the tab
 * indicator, from new intents, from restored state and from ChooseMainTabEvent, and three of the
 * tabs send a signed-out user to login instead. On start it asks the server about updates and an
 * ad; the ad result and the fromRegister extra decide whether the invite-code dialog appears at
 * once or after the ad closes. It also handles login errors posted on the event bus, the two-press
 * back exit, and downloading and installing a newer APK.
 */
package com.dalletro.app.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dalletro.app.R;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.event.AdCloseEvent;
import com.dalletro.app.event.ChooseMainTabEvent;
import com.dalletro.app.event.LoginErrorEvent;
import com.dalletro.app.event.RefreshCartEvent;
import com.dalletro.app.event.RefreshSysMsgEvent;
import com.dalletro.app.event.RefreshUserEvent;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.ProgressObserver;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.listener.BindInviteCodeListener;
import com.dalletro.app.model.AdResult;
import com.dalletro.app.model.Empty;
import com.dalletro.app.model.VersionResult;
import com.dalletro.app.ui.entry.LoginActivity;
import com.dalletro.app.ui.fragment.AdDialogFragment;
import com.dalletro.app.ui.fragment.CategoryFragment;
import com.dalletro.app.ui.fragment.HomeFragment;
import com.dalletro.app.ui.fragment.MyFragment;
import com.dalletro.app.ui.fragment.ShopCartFragment;
import com.dalletro.app.ui.my.fragment.SysMessageFragment;
import com.dalletro.app.utils.AppManager;
import com.dalletro.app.utils.DialogUtils;
import com.dalletro.app.utils.DownloadUtils;
import com.dalletro.app.utils.ToUtils;
import com.dalletro.app.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.yinglan.alphatabs.AlphaTabsIndicator;
import com.yinglan.alphatabs.OnTabChangedListner;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {
    private static final String FRAGMENT_TAG_HOME = "home";
    private static final String FRAGMENT_TAG_TYPE = "type";
    private static final String FRAGMENT_TAG_MESSAGE = "message";
    private static final String FRAGMENT_TAG_SHOPCART = "shopcart";
    private static final String FRAGMENT_TAG_MY = "my";
    /**
     * Order matters: index i holds the tag of the fragment for tab position i, and hideFragments
     * walks this list.
     */
    private static final String[] fragmentTags = {FRAGMENT_TAG_HOME, FRAGMENT_TAG_TYPE, FRAGMENT_TAG_MESSAGE, FRAGMENT_TAG_SHOPCART, FRAGMENT_TAG_MY};
    AlphaTabsIndicator alphaIndicator;
    /**
     * The tab last shown; it is saved across recreation and used to undo a tab choice that needed
     * login.
     */
    private int currentTab = 0;
    private HomeFragment homeFragment;
    private CategoryFragment typeFragment;
    private SysMessageFragment sysMessageFragment;
    private ShopCartFragment shopCartFragment;
    private MyFragment myFragment;
    /**
     * Time of the last back press in milliseconds; starting at 0 makes the first press show the
     * prompt.
     */
    private long exitTime = 0;
    /**
     * Target file of the update download, set in downloadAPK and checked again when the download
     * ends.
     */
    private File apkFile;
    /**
     * Latest server version info, kept so the update dialog and the download can read it later.
     */
    private VersionResult versionInfo;
    /**
     * True when the screen was opened right after registration; it decides whether the invite-code
     * dialog is offered.
     */
    private boolean fromRegister;
    /**
     * Ad flag from the server; only 1 shows the ad dialog.
     */
    private int showAd;

    /**
     * Puts no tab extra, so the screen opens on tab 0.
     */
    public static void go(Context mContext, boolean fromRegister) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("fromRegister", fromRegister);
        mContext.startActivity(intent);
    }

    public static void go(Context mContext, int position) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("currentTab", position);
        mContext.startActivity(intent);
    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {//屏幕旋转时记录当前页卡
        // Same key as in the one-argument overload, so either save path is read back by
        // onRestoreInstanceState.
        outState.putInt("currentTab", currentTab);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("currentTab", currentTab);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An existing instance may get a new intent, so the extras are read again here rather than
        // only in init.
        fromRegister = intent.getBooleanExtra("fromRegister", false);
        // Defaults to tab 0 when the intent names no tab.
        alphaIndicator.setTabCurrenItem(intent.getIntExtra("currentTab", 0));
        // Asks the user, cart and message screens to reload, since they may be out of date when
        // this instance is brought back.
        EventBus.getDefault().post(new RefreshUserEvent());
        EventBus.getDefault().post(new RefreshCartEvent());
        EventBus.getDefault().post(new RefreshSysMsgEvent());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back the saved tab, 0 if none was saved, and reselects it on the indicator.
        currentTab = savedInstanceState.getInt("currentTab");
        alphaIndicator.setTabCurrenItem(currentTab);
    }

    @Override
    public void init() {
        super.init();
        fromRegister = getIntent().getBooleanExtra("fromRegister", false);
        MobclickAgent.onEvent(this, "orderPayed");

    }


    @Override
    protected void initView() {
        // Relies on alphaIndicator being bound before initView runs.
        alphaIndicator.setOnTabChangedListner(new OnTabChangedListner() {
            @Override
            public void onTabSelected(int position) {
                // Message, cart and profile (positions 2 to 4) need a signed-in user; otherwise
                // the indicator goes back to the previous tab and login opens.
                if ((2 == position || 3 == position || 4 == position) && Utils.isNotLogin(mContext)) {
                    alphaIndicator.setTabCurrenItem(currentTab);
                    LoginActivity.go(mContext, true);
                } else {
                    onTabSelect(position);
                }
            }
        });
        // Picks the starting tab from the launch intent, tab 0 when none is given.
        alphaIndicator.setTabCurrenItem(getIntent().getIntExtra("currentTab", 0));
    }

    @Override
    public void initData() {
        // Both requests start together and answer on their own; neither waits for the other.
        checkVersion();
        checkHasAd();
    }

    private void showBindInvieCode() {
        DialogUtils.showBindInviteDialog(mContext, new BindInviteCodeListener() {
            @Override
            public void bindInviteCode(String inviteCode, final DialogInterface dialog) {
                bindInvite(inviteCode, dialog);
            }

            @Override
            public void noBindInviteCode(final DialogInterface dialog) {
                noBindInvite(dialog);
            }
        });
    }

    private void checkHasAd() {
        HttpHelper.getApi()
                .checkAd()
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<AdResult>() {
                    @Override
                    public void onSuccess(AdResult adResult) {
                        // A null result is ignored, so no ad and no invite dialog appear.
                        if (adResult == null) {
                            return;
                        }
                        showAd = adResult.getFlag();
                        // When the ad is shown, the invite-code dialog waits for AdCloseEvent
                        // instead of opening now.
                        if (showAd == 1) {
                            showAd();
                        } else {
                            if (fromRegister) {
                                showBindInvieCode();
                            }
                        }
                    }
                });
    }

    private void showAd() {
        AdDialogFragment dialogFragment = new AdDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), "showAd");
    }

    private void bindInvite(String inviteCode, final DialogInterface dialog) {
        HttpHelper.getApi().bindInviteCode(inviteCode).compose(RxSchedulers.<Empty>io2Main(this)).subscribe(new ProgressObserver<Empty>(mContext) {
            @Override
            public void onSuccess(Empty empty) {
                // The dialog closes only on success; if the request fails it stays open.
                dialog.dismiss();
            }
        });
    }

    private void noBindInvite(final DialogInterface dialog) {
        HttpHelper.getApi().bindNoInviteCode().compose(RxSchedulers.<Empty>io2Main(this)).subscribe(new ProgressObserver<Empty>(mContext) {
            @Override
            public void onSuccess(Empty empty) {
                // As with bindInvite, the dialog is dismissed only when the request succeeds.
                dialog.dismiss();
            }
        });
    }

    /**
     * Hides every visible tab fragment, then shows the chosen one in the same transaction. Each
     * fragment comes from its field, or else from the FragmentManager by tag (for example after
     * recreation, when the fields are null but the fragments were restored), and only when neither
     * has it is a new one created and added. A position outside 0 to 4 hides everything and shows
     * nothing, but currentTab is still set to it.
     */
    public void onTabSelect(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragments(fm, transaction);
        if (position == 0) {
            if (homeFragment == null) {
                homeFragment = (HomeFragment) fm.findFragmentByTag(FRAGMENT_TAG_HOME);
            }
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
                transaction.add(R.id.fragment_container, homeFragment, FRAGMENT_TAG_HOME);
            }
            transaction.show(homeFragment);
        } else if (1 == position) {
            if (typeFragment == null) {
                typeFragment = (CategoryFragment) fm.findFragmentByTag(FRAGMENT_TAG_TYPE);
            }
            if (typeFragment == null) {
                typeFragment = new CategoryFragment();
                transaction.add(R.id.fragment_container, typeFragment, FRAGMENT_TAG_TYPE);
            }
            transaction.show(typeFragment);
        } else if (2 == position) {
            if (sysMessageFragment == null) {
                sysMessageFragment = (SysMessageFragment) fm.findFragmentByTag(FRAGMENT_TAG_MESSAGE);
            }
            if (sysMessageFragment == null) {
                sysMessageFragment = new SysMessageFragment();
                transaction.add(R.id.fragment_container, sysMessageFragment, FRAGMENT_TAG_MESSAGE);
            }
            transaction.show(sysMessageFragment);
        } else if (3 == position) {
            if (shopCartFragment == null) {
                shopCartFragment = (ShopCartFragment) fm.findFragmentByTag(FRAGMENT_TAG_SHOPCART);
            }
            if (shopCartFragment == null) {
                shopCartFragment = new ShopCartFragment();
                transaction.add(R.id.fragment_container, shopCartFragment, FRAGMENT_TAG_SHOPCART);
            }
            transaction.show(shopCartFragment);
        } else if (4 == position) {
            if (myFragment == null) {
                myFragment = (MyFragment) fm.findFragmentByTag(FRAGMENT_TAG_MY);
            }
            if (myFragment == null) {
                myFragment = new MyFragment();
                transaction.add(R.id.fragment_container, myFragment, FRAGMENT_TAG_MY);
            }
            transaction.show(myFragment);
        }
        // Set before commit so currentTab already names the new tab.
        currentTab = position;
        transaction.commit();
    }


    private void hideFragments(FragmentManager fm, FragmentTransaction ft) {
        for (int i = 0; i < fragmentTags.length; i++) {
            Fragment f = fm.findFragmentByTag(fragmentTags[i]);
            // Only fragments that exist and are visible need hiding; missing tags are skipped.
            if (f != null && f.isVisible()) {
                ft.hide(f);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never just closes this screen; it goes through the two-press exit.
        doubleExit();
    }

    public void doubleExit() {
        // Example: a press at 10,000 ms sets exitTime; a second press at 11,500 ms gives 1,500,
        // which is within 2,000, so the app exits; a press at 12,500 ms gives 2,500 and only shows
        // the prompt again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToUtils.show("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            AppManager.getAppManager().finishAllActivityAndExit(mContext);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes the result on to every fragment so a result asked for by a tab fragment reaches
        // it.
        FragmentManager manager = getSupportFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        // The list and its entries are null-checked before use.
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    private void checkVersion() {
        HttpHelper.getApi()
                .checkVersion()
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<VersionResult>() {
                    @Override
                    public void onSuccess(VersionResult versionResult) {
                        if (versionResult != null) {
                            // Stored before the comparison so the dialog callbacks can read it.
                            versionInfo = versionResult;
                            int localVersionCode = Utils.getVersionCode(mContext);
                            int serverVersionCode = versionResult.getI_version_no();
                            // Only a strictly higher server code prompts: server 12 with local 11
                            // shows the dialog, equal codes do not.
                            if (serverVersionCode > localVersionCode) {
                                newVersionDialog();
                            }
                        }
                    }
                });
    }

    private void newVersionDialog() {
        DialogUtils.showAlert(mContext,
                versionInfo.getV_update_content(), "暂不更新", "马上更新",
                false, new DialogUtils.BaseDialogListener() {
                    @Override
                    public void rightPress(DialogInterface alertDialog) {
                        alertDialog.dismiss();
                        downloadAPK();
                    }

                    @Override
                    public void leftPress(DialogInterface alertDialog) {
                        alertDialog.dismiss();
                        // When the update is forced (flag 1), declining closes the whole app;
                        // otherwise the dialog just closes.
                        if (1 == versionInfo.getI_force_update()) {
                            AppManager.getAppManager().finishAllActivityAndExit(mContext);
                        }
                    }
                });
    }

    private void downloadAPK() {
        File appDir = Utils.checkAndMkdirs("/wolf_shop_down");
        // The file name is the server's version code followed by wolf_shop.apk, inside the
        // directory made above.
        apkFile = new File(appDir, versionInfo.getV_version_code() + "wolf_shop.apk");
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressNumberFormat("%1d KB/%2d KB");
        progressDialog.setTitle("版本更新");
        progressDialog.setMessage("正在下载，请稍后...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so the user cannot dismiss it while the download runs; only the success
        // or failure callback closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        DownloadUtils.get().download(versionInfo.getV_url(), apkFile, new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                progressDialog.dismiss();
                // Installs only if the download left a regular file that passes the APK check.
                if (apkFile.exists() && apkFile.isFile() && Utils.checkApkFile(apkFile.getPath())) {
                    Utils.install(mContext, apkFile);
                }
            }

            @Override
            public void onDownloading(long current, long max, int progress) {
                // Bytes become KB to fit the dialog's int progress; for example 5,242,880 bytes
                // gives a maximum of 5120.
                progressDialog.setMax((int) (max / 1024));
                progressDialog.setProgress((int) (current / 1024));
            }

            @Override
            public void onDownloadFailed() {
                progressDialog.dismiss();
                ToUtils.show("下载失败");

            }
        });
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void chooseTab(ChooseMainTabEvent event) {
        // Lets other screens switch the tab by posting the wanted position.
        alphaIndicator.setTabCurrenItem(event.getPosition());
    }

    //登录异常处理
    @Subscribe
    public void loginErrorEvent(LoginErrorEvent event) {
        // A position of -1 or lower leaves the current tab as it is.
        int position = event.getPosition();
        if (position > -1) {
            alphaIndicator.setTabCurrenItem(position);
        }
        showLoginStatusError();
        // Stops this event from reaching any other subscriber after this one.
        EventBus.getDefault().cancelEventDelivery(event);
    }

    //关闭广告
    @Subscribe
    public void adCloseEvent(AdCloseEvent event) {
        if (fromRegister) {
            // The invite-code dialog that checkHasAd held back while the ad was showing opens
            // here.
            showBindInvieCode();
        }
    }

    private void showLoginStatusError() {
        DialogUtils.showLoginOutDialog(mContext, new DialogUtils.SingleDialogListener() {
            @Override
            public void rightPress(DialogInterface alertDialog) {
                // Starts login from the context returned by Utils.getContext, so NEW_TASK is
                // added.
                Intent intent = new Intent(Utils.getContext(), LoginActivity.class);
                intent.putExtra("canBack", true);//设置是否可以返回;true可以
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getContext().startActivity(intent);
            }
        });
    }
}
