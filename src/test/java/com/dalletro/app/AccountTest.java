/*
 * Drives the app's account screens end to end under Robolectric, against the test server's
 * in-memory data. Each test types into fields and clicks views, then checks the toasts, the
 * server's user records and the saved token. The tests cover registration with an invite code,
 * refused registrations, password and SMS login, password reset, QQ and WeChat binding, the
 * settings screen with log-out, and an expired token. Each screen a flow opens is picked up with
 * next. The server's ad flag is set to 0 before every test, and the openid system property is
 * cleared after it.
 */
package com.dalletro.app;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.dalletro.app.ui.activity.GoodsDetailActivity;
import com.dalletro.app.ui.activity.MainActivity;
import com.dalletro.app.ui.activity.ServiceActivity;
import com.dalletro.app.ui.activity.SetActivity;
import com.dalletro.app.ui.activity.WebActivity;
import com.dalletro.app.ui.entry.BindPhoneAccountActivity;
import com.dalletro.app.ui.entry.LoginActivity;
import com.dalletro.app.ui.entry.RegisterActivity;
import com.dalletro.app.ui.entry.SetPasswordActivity;
import com.dalletro.app.ui.my.activity.AboutActivity;
import com.dalletro.app.utils.SPUtils;
import com.dalletro.app.utils.Utils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, log in, passwords, QQ/WeChat login, settings and log out, expired login. */
public class AccountTest extends JobTestBase {
    /**
     * Runs before every test, so the ad flag in the server's data is 0 whenever the screens below
     * load.
     */
    @Before
    public void noAd() {
        server.data().db.getAsJsonObject("ad").addProperty("flag", 0);
    }

    /**
     * System properties live for the whole JVM, so the openid one test sets must be removed or it
     * would change the third-party logins of later tests.
     */
    @After
    public void clearProfile() {
        System.clearProperty("stub.umeng.openid");
    }

    /**
     * Depth-first search of a view tree: returns the view itself if it is an EditText, else the
     * first EditText found among its children in order, or null. The dialogs below keep their
     * input box somewhere inside their decor view.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = editText(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /**
     * Returns the saved login token, or an empty string when none is saved; the tests below take
     * the empty string as logged out.
     */
    private String token() {
        return (String) SPUtils.get(app, "token", "");
    }

    /**
     * Reaches the register screen the way a user does, through the login screen's register button,
     * rather than starting it directly.
     */
    private RegisterActivity openRegister() {
        LoginActivity.go(app, true);
        LoginActivity login = next(LoginActivity.class);
        click(login, R.id.btn_regist);
        return next(RegisterActivity.class);
    }

    /**
     * Overwrites all four fields on every call, so one screen can be refilled with different
     * values between submits.
     */
    private void fillRegister(RegisterActivity reg, String tel, String code, String pwd, String again) {
        View v = reg.getWindow().getDecorView();
        type(v, R.id.et_phone, tel);
        type(v, R.id.et_code, code);
        type(v, R.id.et_pwd, pwd);
        type(v, R.id.et_pwd_again, again);
    }

    @Test
    public void registerThenBindInviteCode() {
        RegisterActivity reg = openRegister();
        assertTrue(texts(reg.getWindow().getDecorView()).contains("注册"));
        click(reg, R.id.tv_Privce);
        assertEquals("http://app.shop-api.example/privacy.html", next(WebActivity.class).getIntent().getStringExtra("url"));
        click(reg, R.id.tv_agreement);
        next(WebActivity.class);

        // The phone number must be in place before a code is requested; fillRegister types it
        // again later along with the rest.
        type(reg.getWindow().getDecorView(), R.id.et_phone, "13900000009");
        click(reg, R.id.tv_send_code);
        assertEquals("验证码已发送", toast());
        // The code passed in is the one the server issued for this number, so the submit below
        // carries a valid code.
        fillRegister(reg, "13900000009", smsCode("13900000009"), "abc123", "abc123");
        ((CheckBox) reg.findViewById(R.id.ck_agreement)).setChecked(true);
        // With every field filled and the agreement box ticked, the submit button is expected to
        // be enabled.
        assertTrue(reg.findViewById(R.id.btn_submit).isEnabled());
        click(reg, R.id.btn_submit);

        // The server stores the password as typed, and the saved token resolves to the new user,
        // so registering also logs in.
        JsonObject user = server.data().userByTel("13900000009");
        assertEquals("abc123", user.get("_pwd").getAsString());
        assertEquals(user, server.data().userByToken(token()));
        MainActivity main = next(MainActivity.class);
        // The invite code prompt comes up on the main screen opened after registering.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().contains("填写邀请码"));
        // An unknown code leaves the dialog open with an error toast, so the user can try again.
        editText(dialog.getWindow().getDecorView()).setText("DL9999");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("邀请码不存在", toast());
        assertTrue(dialog.isShowing());
        // The lower-case code is accepted and makes user 1 the new user's parent; only then does
        // the dialog close.
        editText(dialog.getWindow().getDecorView()).setText("dl0001");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, user.get("_parentId").getAsInt());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void registerRefusesTakenNumberWrongCodeAndBadInput() {
        RegisterActivity reg = openRegister();
        click(reg, R.id.tv_send_code);
        assertEquals("请先输入手机号", toast());
        type(reg.getWindow().getDecorView(), R.id.et_phone, "13800000001");
        click(reg, R.id.tv_send_code);
        assertEquals("该手机号已注册", toast());

        type(reg.getWindow().getDecorView(), R.id.et_phone, "13900000009");
        click(reg, R.id.tv_send_code);
        String code = smsCode("13900000009");
        // Picks a six-digit code that surely differs from the issued one, whatever that happens to
        // be.
        String wrong = code.equals("000000") ? "111111" : "000000";
        // With a valid code, each refusal below comes down to the field under test: first a
        // 3-character password, then two passwords that differ, then the wrong code.
        fillRegister(reg, "13900000009", code, "abc", "abc");
        ((CheckBox) reg.findViewById(R.id.ck_agreement)).setChecked(true);
        click(reg, R.id.btn_submit);
        assertEquals("密码长度限制6到20位之间", toast());
        fillRegister(reg, "13900000009", code, "abc123", "abc124");
        click(reg, R.id.btn_submit);
        assertEquals("两次密码不一致", toast());
        fillRegister(reg, "13900000009", wrong, "abc123", "abc123");
        click(reg, R.id.btn_submit);
        assertEquals("验证码错误", toast());
        // None of the refused submits created a user or saved a token.
        assertNull(server.data().userByTel("13900000009"));
        assertEquals("", token());

        // no invite code: the user hangs under no one
        JsonObject user = login();
        // Opening the main screen this way brings up the invite prompt for the logged-in user, and
        // its negative button declines it.
        MainActivity.go(reg, true);
        next(MainActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(0, user.get("_parentId").getAsInt());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void logInByPasswordAndBySmsCode() {
        LoginActivity.go(app, true);
        LoginActivity login = next(LoginActivity.class);
        View v = login.getWindow().getDecorView();
        // A wrong password is refused and leaves no token saved.
        type(v, R.id.et_phone, "13800000001");
        type(v, R.id.et_password, "654321");
        click(login, R.id.btn_login);
        assertEquals("密码错误", toast());
        assertEquals("", token());
        type(v, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        JsonObject user = server.data().userByTel("13800000001");
        assertEquals(user, server.data().userByToken(token()));
        next(MainActivity.class);

        // by SMS code: a user without a password (signed up through QQ) is asked to set one
        user.addProperty("_pwd", "");
        // Clearing the saved token logs the app out locally; the server record keeps its emptied
        // password.
        SPUtils.put(app, "token", "");
        LoginActivity.go(app, true);
        login = next(LoginActivity.class);
        v = login.getWindow().getDecorView();
        // Switches the login screen to SMS mode, where the code goes into et_plogin_code instead
        // of the password field.
        click(login, R.id.btn_login_type);
        type(v, R.id.et_phone, "13800000001");
        click(login, R.id.tv_send_code);
        type(v, R.id.et_plogin_code, smsCode("13800000001"));
        click(login, R.id.btn_login);
        // The token is saved before the set-password screen appears, so the user is already logged
        // in while choosing a password.
        assertEquals(user, server.data().userByToken(token()));
        SetPasswordActivity set = next(SetPasswordActivity.class);
        type(set.getWindow().getDecorView(), R.id.et_pwd, "newpw1");
        type(set.getWindow().getDecorView(), R.id.et_pwd_again, "newpw1");
        click(set, R.id.btn_submit);
        assertEquals("newpw1", user.get("_pwd").getAsString());
        next(MainActivity.class);
    }

    @Test
    public void resetPasswordThenLogInWithIt() {
        LoginActivity.go(app, true);
        LoginActivity login = next(LoginActivity.class);
        click(login, R.id.tv_get_pwd);
        RegisterActivity reg = next(RegisterActivity.class);
        // The register screen doubles as the reset screen and is titled 找回密码 (recover password)
        // when opened from the forgotten-password link.
        assertTrue(texts(reg.getWindow().getDecorView()).contains("找回密码"));
        type(reg.getWindow().getDecorView(), R.id.et_phone, "13900000009");
        click(reg, R.id.tv_send_code);
        // Reset is the reverse of registration here: a code is refused for a number with no
        // account.
        assertEquals("该手机号未注册", toast());
        type(reg.getWindow().getDecorView(), R.id.et_phone, "13800000001");
        click(reg, R.id.tv_send_code);
        fillRegister(reg, "13800000001", smsCode("13800000001"), "reset99", "reset99");
        click(reg, R.id.btn_submit);
        assertEquals("重置密码成功", toast());
        // On success the reset screen finishes, and the same login screen opened earlier is typed
        // into next.
        assertTrue(reg.isFinishing());

        type(login.getWindow().getDecorView(), R.id.et_phone, "13800000001");
        type(login.getWindow().getDecorView(), R.id.et_password, "reset99");
        click(login, R.id.btn_login);
        next(MainActivity.class);
        assertFalse(Utils.isNotLogin(app));
    }

    @Test
    public void qqLoginBindsPhoneThenLogsStraightIn() {
        // Sets the openid the QQ login is expected to report; clearProfile removes it after the
        // test.
        System.setProperty("stub.umeng.openid", "qq_openid_7");
        LoginActivity.go(app, true);
        click(next(LoginActivity.class), R.id.ibtn_qq);
        BindPhoneAccountActivity bind = next(BindPhoneAccountActivity.class);
        // An openid the server does not know leads to the bind screen, which greets the user by
        // the nickname from the third-party profile.
        assertTrue(texts(bind.getWindow().getDecorView()).contains("亲爱的测试用户请关联您的手机号"));
        type(bind.getWindow().getDecorView(), R.id.et_phone, "13900000007");
        click(bind, R.id.tv_send_code);
        type(bind.getWindow().getDecorView(), R.id.et_code, smsCode("13900000007"));
        click(bind, R.id.btn_submit);
        JsonObject user = server.data().userByTel("13900000007");
        // Binding a new number creates a user that carries both the openid and that nickname.
        assertEquals("qq_openid_7", user.get("_qqOpenid").getAsString());
        assertEquals("测试用户", user.get("nickname").getAsString());
        assertEquals(user, server.data().userByToken(token()));
        next(MainActivity.class);

        // Logged out again, the same openid now belongs to a user, so login skips the bind screen
        // and succeeds at once.
        SPUtils.put(app, "token", "");
        LoginActivity.go(app, true);
        click(next(LoginActivity.class), R.id.ibtn_qq);
        assertEquals("登录成功", toast());
        assertEquals(user, server.data().userByToken(token()));
        next(MainActivity.class);
    }

    @Test
    public void weChatBindingRefusesWrongCodeAndJoinsAKnownNumber() {
        LoginActivity.go(app, true);
        click(next(LoginActivity.class), R.id.ibtn_wx);
        BindPhoneAccountActivity bind = next(BindPhoneAccountActivity.class);
        View v = bind.getWindow().getDecorView();
        type(v, R.id.et_phone, "13800000001");
        click(bind, R.id.tv_send_code);
        String code = smsCode("13800000001");
        // The same trick as in the register test picks a code that is surely wrong.
        type(v, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.btn_submit);
        assertEquals("验证码错误", toast());
        assertEquals("", token());
        type(v, R.id.et_code, code);
        click(bind, R.id.btn_submit);
        // Binding a number that already has an account adds the openid to that account instead of
        // creating another.
        JsonObject user = server.data().userByTel("13800000001");
        assertEquals("stub_weixin_openid", user.get("_wxOpenid").getAsString());
        assertEquals(user, server.data().userByToken(token()));
        next(MainActivity.class);
    }

    @Test
    public void settingsShowUserClearCacheAboutAndLogOut() throws Exception {
        login();
        Glide.tearDown(); // Glide outlives the app folders of the tests before: it starts again on this one's
        // A 2048-byte file in Glide's default disk-cache folder gives the settings screen a size
        // to show in KB.
        File cache = new File(app.getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        Files.write(new File(cache, "a.0").toPath(), new byte[2048]);
        // Starts logged in with the cache file in place, then opens the fifth bottom tab, where
        // the settings icon is.
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(4).performClick();
        settle();
        click(main, R.id.iv_set);
        SetActivity set = next(SetActivity.class);
        List<String> texts = texts(set.getWindow().getDecorView());
        // The seeded user's nickname, phone and verification state are expected on the settings
        // screen.
        assertTrue(texts.toString(), texts.contains("达乐用户") && texts.contains("手机号:13800000001") && texts.contains("去认证"));
        assertTrue(text(set, R.id.tv_cache), text(set, R.id.tv_cache).endsWith("KB"));
        click(set, R.id.rly_clear_cache);
        assertEquals("0.0Byte", text(set, R.id.tv_cache));
        // The label reads zero at once, but the file goes later, so the test polls for its
        // removal.
        waitFor("the disk cache to clear", () -> !new File(cache, "a.0").exists());

        click(set, R.id.rly_about);
        assertEquals("v3.0.1", text(next(AboutActivity.class), R.id.tv_version));
        // customer service from a goods page opens its shop's chat address
        GoodsDetailActivity.go(set, 1001);
        // The goods page is opened on top of the settings screen, which stays open for the log-out
        // click below.
        click(next(GoodsDetailActivity.class), R.id.ly_call_service);
        ServiceActivity service = next(ServiceActivity.class);
        assertTrue(texts(service.getWindow().getDecorView()).contains("在线客户"));
        // The chat address carries store 2001, the store of goods 1001.
        assertEquals("http://app.shop-api.example/service.html?storeId=2001",
                shadowOf((WebView) service.findViewById(R.id.webView)).getLastLoadedUrl());

        // Keeps the token so the server can be checked afterwards to have dropped it.
        String old = token();
        click(set, R.id.btn_login_out);
        assertNull(server.data().userByToken(old));
        assertTrue(Utils.isNotLogin(app));
        // Logged out, the app goes back to the main screen, and the fifth tab now leads to login.
        MainActivity guest = next(MainActivity.class);
        ((ViewGroup) guest.findViewById(R.id.alphaIndicator)).getChildAt(4).performClick();
        settle();
        next(LoginActivity.class);
    }

    @Test
    public void expiredLoginClearsTokenAndAsksToLogInAgain() {
        // The server has no user with this token, so the first request that needs one is refused.
        SPUtils.put(app, "token", "stale-token");
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(4).performClick();
        settle();
        // The refused request clears the saved token before the dialog asks the user to log in
        // again.
        assertTrue(Utils.isNotLogin(app));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().contains("您的登录已失效，请重新登录"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The login screen opened from that dialog shows its back button.
        assertTrue(next(LoginActivity.class).findViewById(R.id.btn_back).isShown());
    }
}
