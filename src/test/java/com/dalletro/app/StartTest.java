/*
 * Robolectric tests that drive the app from the splash screen into the main activity against a
 * local ShopServer, whose JSON db each test edits before starting. startToMain runs the first-run
 * path through the guide, and shown reports which tagged fragment is on screen. The tests cover
 * tab switching for a guest, the update dialog's download and install intent, the ad's red packet
 * credited to the balance once, leaving with two back presses, retrying after the server is
 * stopped, and the settings dialog after permission denial.
 */
package com.dalletro.app;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dalletro.app.ui.activity.GuideActivity;
import com.dalletro.app.ui.activity.MainActivity;
import com.dalletro.app.ui.entry.LoginActivity;
import com.dalletro.app.ui.entry.SplashActivity;
import com.dalletro.app.ui.fragment.AdDialogFragment;
import com.dalletro.app.ui.fragment.CategoryFragment;
import com.dalletro.app.ui.fragment.HomeFragment;
import com.dalletro.app.utils.Const;
import com.dalletro.app.utils.SPUtils;
import com.dalletro.server.ShopServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the guide, the tabs, the update and ad dialogs, leaving with back twice. */
public class StartTest extends JobTestBase {

    /**
     * Runs the first-run path: the guide's pager jumps to its last page (count minus one, so item
     * 2 of 3 pages) and settles before start_btn is clicked, and the test waits for the main
     * activity.
     */
    private MainActivity startToMain() {
        splash();
        GuideActivity guide = next(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        settle();
        click(guide, R.id.start_btn);
        return next(MainActivity.class);
    }

    /**
     * Gives null both when no fragment has the tag and when it exists but is hidden, so the
     * instanceof checks fail unless that tab is actually showing.
     */
    private static Fragment shown(FragmentActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isVisible() ? f : null;
    }

    @Test
    public void firstRunShowsGuideThenHomeFromServerAndTabsSwitch() {
        // Sets the server's ad flag to 0, unlike the ad test, which leaves it and then finds the
        // ad dialog.
        server.data().db.getAsJsonObject("ad").addProperty("flag", 0);
        MainActivity main = startToMain();
        HomeFragment home = (HomeFragment) shown(main, "home");
        assertNotNull(home);
        List<String> texts = texts(home.getView());
        assertTrue(texts.toString(), texts.contains("积分商城"));
        assertTrue(texts.toString(), texts.contains("电脑办公"));

        ViewGroup tabs = main.findViewById(R.id.alphaIndicator);
        tabs.getChildAt(1).performClick();
        settle();
        assertTrue(shown(main, "type") instanceof CategoryFragment);
        // messages, cart and my send a guest to log in and keep the tab
        for (int tab = 2; tab <= 4; tab++) {
            tabs.getChildAt(tab).performClick();
            settle();
            // getNextStartedActivity consumes each recorded intent, so every pass checks the login
            // start caused by its own tap.
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // The earlier tab taps only start the login screen, so the category tab is still the
        // visible fragment.
        assertTrue(shown(main, "type") instanceof CategoryFragment);

        // the second start goes straight to the main screen
        splash();
        next(MainActivity.class);
    }

    @Test
    public void newerVersionShowsUpdateDialogAndDownloadsIt() throws Exception {
        server.data().db.getAsJsonObject("ad").addProperty("flag", 0);
        JsonObject version = server.data().db.getAsJsonObject("version");
        // Raises the server's version number so that the start finds a newer version and opens the
        // update dialog.
        version.addProperty("i_version_no", 6);
        startToMain();
        List<String> dialog = dialogTexts();
        assertTrue(dialog.toString(), dialog.contains(version.get("v_update_content").getAsString()));
        assertTrue(dialog.toString(), dialog.contains("马上更新"));
        // the update downloads the package that v_url names, then goes on to install it
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "马上更新");
        // Captured right after the click, while the latest dialog is the download's progress
        // dialog, because waitFor needs that exact instance.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor("the download", () -> !progress.isShowing());
        // The install intent is only looked for once the progress dialog has closed.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull("no install step", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The saved file must match both the FileProvider uri handed to the installer and, below,
        // the bytes the server serves.
        File apk = new File(Environment.getExternalStorageDirectory(), "wolf_shop_down/3.0.1wolf_shop.apk");
        assertEquals(FileProvider.getUriForFile(app, "com.dalletro.app.fileprovider", apk), install.getData());
        try (InputStream served = ShopServer.class.getResourceAsStream("/download/app.apk")) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }

    @Test
    public void adDialogGivesTheDailyRedPacketOnce() {
        // Keeps the server's user record, because the assertion below reads the balance from that
        // same object after the packet is opened.
        JsonObject user = login();
        double before = user.get("availablebalance").getAsDouble();
        MainActivity main = startToMain();
        AdDialogFragment ad = (AdDialogFragment) main.getSupportFragmentManager().findFragmentByTag("showAd");
        assertNotNull(ad);
        click(ad.getView(), R.id.iv_open);
        double money = Double.parseDouble(text(ad.getView(), R.id.tv_fee));
        assertTrue(money > 0);
        assertEquals(View.VISIBLE, ad.getView().findViewById(R.id.ly_received).getVisibility());
        // The credited amount is the one the dialog shows, with a 0.001 tolerance for double
        // rounding.
        assertEquals(before + money, user.get("availablebalance").getAsDouble(), 0.001);

        // taken today: the next start shows no ad
        splash();
        MainActivity again = next(MainActivity.class);
        // A packet already taken today means the fragment is never added, not merely hidden.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("showAd"));
    }

    @Test
    public void backTwiceLeaves() {
        server.data().db.getAsJsonObject("ad").addProperty("flag", 0);
        MainActivity main = startToMain();
        main.onBackPressed();
        // The first back press keeps the activity alive, and only a second one finishes it.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void networkFailureShowsRetryAndRetryLoads() throws Exception {
        // Marks the guide as seen so the splash screen goes straight to the main activity.
        SPUtils.put(app, Const.getGuideKey(app), true);
        server.stop();
        MainActivity main;
        try {
            splash();
            main = next(MainActivity.class);
        } finally {
            // Restarted in finally so that the retry below, and the tests that follow, have a
            // server even if the splash step throws.
            server = ShopServer.start(80);
        }
        HomeFragment home = (HomeFragment) shown(main, "home");
        assertTrue(texts(home.getView()).contains("加载失败，点击重试"));
        clickText(home.getView(), "加载失败，点击重试");
        // The reload after the tap must bring back the home content.
        assertTrue(texts(home.getView()).toString(), texts(home.getView()).contains("积分商城"));
    }

    @Test
    public void permanentlyDeniedPermissionShowsTheSettingsDialog() {
        // Both storage permissions are denied so the splash screen has to ask for them.
        shadowOf(app).denyPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        SplashActivity splash = launch(SplashActivity.class);
        Fragment asking = splash.getSupportFragmentManager().findFragmentByTag("PermissionUtils");
        assertNotNull(asking);
        // the user denies and ticks "don't ask again": the system no longer explains
        asking.onRequestPermissionsResult(1, new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{-1, -1});
        settle();
        assertTrue(dialogTexts().toString(), dialogTexts().get(0).startsWith("当前应用缺少-必须-权限"));
        // nothing goes on to the guide or the main screen
        shadowOf(app).getNextStartedActivity(); // the system's permission request
        // Nothing is started after the permission request itself.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
