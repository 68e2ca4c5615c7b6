/*
 * Robolectric tests cover the account side of the app. They check the My tab and where each entry
 * leads, the profile, addresses, invoices, login and pay passwords, the bound phone, the real-name
 * check, system messages and feedback. Each test logs in through JobTestBase, opens screens by
 * tapping, fills fields with type(), and checks the toast, the screen texts and the records in
 * server.data(). Between setUp and tearDown the test object is subscribed to EventBus, so
 * ChooseRecdAddressEvent posts land in events; started() reads which screen a tap queued. Refusals
 * are checked to leave the stored records as they were.
 */
package com.dalletro.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalletro.app.event.ChooseRecdAddressEvent;
import com.dalletro.app.ui.activity.EditNickNameActivity;
import com.dalletro.app.ui.activity.EditUserInfoActivity;
import com.dalletro.app.ui.activity.MainActivity;
import com.dalletro.app.ui.activity.SetActivity;
import com.dalletro.app.ui.activity.SysMessageActivity;
import com.dalletro.app.ui.entry.LoginActivity;
import com.dalletro.app.ui.fragment.HomeFragment;
import com.dalletro.app.ui.my.activity.FeedBackActivity;
import com.dalletro.app.ui.my.activity.ModifyBindPhoneActivity;
import com.dalletro.app.ui.my.activity.ModifyLoginPwdActivity;
import com.dalletro.app.ui.my.activity.MyAddressEditActivity;
import com.dalletro.app.ui.my.activity.MyAddressMgrActivity;
import com.dalletro.app.ui.my.activity.MyInvoiceEditActivity;
import com.dalletro.app.ui.my.activity.MyInvoiceMgrActivity;
import com.dalletro.app.ui.my.activity.OpenShopAuditResultActivity;
import com.dalletro.app.ui.my.activity.RealNameActivity;
import com.dalletro.app.ui.my.activity.SetAccountActivity;
import com.dalletro.app.ui.my.activity.SetPayActivity;
import com.dalletro.app.ui.my.activity.SetPayPwdActivity;
import com.dalletro.app.ui.my.activity.UpdatePayPwdActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My page, profile, addresses, invoices, passwords and phone, real-name check, messages, feedback. */
public class MyAccountTest extends JobTestBase {
    /**
     * Holds the ChooseRecdAddressEvent objects delivered to onAddress, in delivery order. JUnit
     * creates a new instance for each test, so the list starts empty every time.
     */
    private final List<Object> events = new ArrayList<>();

    /** No ad; the test hears the screens' address events. */
    @Before
    public void setUp() {
        server.data().db.getAsJsonObject("ad").addProperty("flag", 0);
        // EventBus.register needs at least one @Subscribe method on the object, which onAddress
        // provides.
        EventBus.getDefault().register(this);
    }

    /** Lets late answers and pictures come in while the app is still there. */
    @After
    public void tearDown() {
        // Lets pending answers and uploads finish while the app and the subscription are still in
        // place.
        settle();
        // System properties are shared across the whole JVM, so this one is cleared here so that
        // it does not leak into later tests.
        System.clearProperty("stub.imageSelector.path");
        // Pairs with the register in setUp; without it the default bus would keep this instance
        // and deliver to it in later tests.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAddress(ChooseRecdAddressEvent e) {
        // With the default posting mode, EventBus calls this on the posting thread, so here it
        // runs during the tap that posts the event.
        events.add(e);
    }

    private static void type(Activity a, int id, String text) {
        // Applies the base class's view-based type() to the activity's whole window.
        type(a.getWindow().getDecorView(), id, text);
    }

    /**
     * Taps the tab at this index in alphaIndicator. These tests use 0 for home, 2 for messages and
     * 4 for My.
     */
    private static void tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(index).performClick();
    }

    /** The start, then the tab 我的. */
    private View my() {
        MainActivity main = startAgain();
        tab(main, 4);
        settle();
        // findFragmentByTag returns null until settle() has let the tab's fragment transaction
        // run, and getView would then throw.
        return main.getSupportFragmentManager().findFragmentByTag("my").getView();
    }

    /** My page's settings, whose entries lead to most of these screens. */
    private SetActivity settings() {
        // Goes through my() every time, so each call starts the main screen again before opening
        // the settings.
        click(my(), R.id.iv_set);
        return next(SetActivity.class);
    }

    private static byte[] fetch(String url) throws Exception {
        // Reads the whole body of the URL so that an uploaded file can be compared with what the
        // server serves back. readAllBytes needs Java 9 or later.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        // Returns the first object whose field equals value, or null if none does. Every element
        // must be an object holding the key; otherwise get(key) gives null and getAsString throws.
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String started() {
        // Pops the next queued intent from the application's shadow, so each call uses up one
        // start. It returns null when nothing was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The regex cuts everything up to the last dot, so .ui.activity.SetActivity becomes
        // SetActivity.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static RecyclerView recycler(View root, int id) {
        // The generic findViewById infers RecyclerView and gives null if the id is not under root.
        return root.findViewById(id);
    }

    // ---- my page

    @Test
    public void myPageShowsTheUserAndEachEntryOpensItsScreen() {
        JsonObject user = login();
        View v = my();
        // The seeded user shows a balance of 100.00 and 50 points as a 普通会员.
        assertEquals("达乐用户", text(v, R.id.tv_nick_name));
        assertEquals("100.00", text(v, R.id.tv_balance));
        assertEquals("50", text(v, R.id.tv_integral_count));
        assertEquals("普通会员", text(v, R.id.tv_vip_tag));
        // Earlier starts are cleared so that started() after each tap reads that tap's intent.
        shadowOf(app).clearNextStartedActivities();

        // ids and screens are parallel arrays: the id at each index must start the screen at the
        // same index, so the two must change together. The assert message is the id's resource
        // name.
        int[] ids = {R.id.iv_avatar, R.id.iv_set, R.id.ly_collection, R.id.ly_star_shops, R.id.ly_integral,
                R.id.ly_coupons, R.id.tv_my_orders, R.id.tv_wait_pay, R.id.tv_wait_post, R.id.tv_wait_received,
                R.id.tv_wait_eval, R.id.tv_my_together, R.id.ly_my_wallet, R.id.tv_coupons_center,
                R.id.tv_invoice_mgr, R.id.tv_my_fx, R.id.ly_comission_fee, R.id.tv_open_shop};
        String[] screens = {"EditUserInfoActivity", "SetActivity", "MyCollectionGoodsListActivity",
                "MyCollectionShopListActivity", "MyIntegralActivity", "MyCouponsActivity", "MyOrderActivity",
                "MyOrderActivity", "MyOrderActivity", "MyOrderActivity", "MyOrderActivity", "MyOrderActivity",
                "MyWalletActivity", "CouponCenterActivity", "MyInvoiceMgrActivity", "MyDistributeSaleActivity",
                "MyCommissionFeeActivity", "OpenShopActivity"};
        for (int i = 0; i < ids.length; i++) {
            click(v, ids[i]);
            assertEquals(v.getResources().getResourceEntryName(ids[i]), screens[i], started());
        }
        // The after-sales entry only shows a toast and starts nothing.
        click(v, R.id.tv_after_sales);
        assertEquals("退换/售后", toast());

        // a shop application under review: the open-shop entry shows its audit state instead
        JsonObject apply = new JsonObject();
        apply.addProperty("_user", user.get("id").getAsInt());
        // store_status 4 is the state the audit screen shows as 审核中.
        apply.addProperty("store_status", 4);
        apply.addProperty("store_name", "达乐小店");
        server.data().list("storeApplies").add(apply);
        click(v, R.id.tv_open_shop);
        OpenShopAuditResultActivity audit = next(OpenShopAuditResultActivity.class);
        assertTrue(texts(root(audit)).toString(), texts(root(audit)).contains("审核中"));
        assertTrue(texts(root(audit)).contains("达乐小店（店铺名称）"));
    }

    @Test
    public void myPageShowsTheMemberTagTheInviteBannerAndTheAppGrid() {
        JsonObject user = login();
        // isCommon 1 turns the member tag into 分销会员.
        user.addProperty("isCommon", 1);
        JsonObject banner = new JsonObject();
        banner.addProperty("adv_picture", "http://app.shop-api.example/img/invite.png");
        banner.addProperty("adv_url", "http://shop.example/invite.html");
        // A banner of adv_type 4 opens a WebActivity when tapped.
        banner.addProperty("adv_type", 4);
        server.data().db.add("invite", banner);
        View v = my();
        assertEquals("分销会员", text(v, R.id.tv_vip_tag));
        shadowOf(app).clearNextStartedActivities();
        click(v, R.id.iv_ad);
        assertEquals("WebActivity", started());
        // the catalogue's app grid: each typeid opens its screen
        String[] screens = {"MyOrderActivity", "CouponCenterActivity", "MyInvoiceMgrActivity", "MyDistributeSaleActivity",
                "OpenShopActivity", "WebActivity", "IntegralMarketActivity"};
        // The grid is built from the myApps list in server data. screens needs one entry for each
        // app, in the same order, and each app is tapped by its title.
        JsonArray apps = server.data().list("myApps");
        assertEquals(screens.length, apps.size());
        for (int i = 0; i < screens.length; i++) {
            clickText(v.findViewById(R.id.rclv_MyApp), apps.get(i).getAsJsonObject().get("title").getAsString());
            assertEquals(screens[i], started());
        }
    }

    // ---- profile

    @Test
    public void profileAvatarGoesThroughQiniuAndNickNameAndSexAreSaved() throws Exception {
        JsonObject user = login();
        click(my(), R.id.iv_avatar);
        EditUserInfoActivity edit = next(EditUserInfoActivity.class);
        assertEquals("达乐用户", text(edit, R.id.tv_nick_name));
        // The seeded user shows sex 女 until it is changed below.
        assertEquals("女", text(edit, R.id.tv_sex));

        click(edit, R.id.rly_edit_avatar);
        // The upload completes later, so waitFor polls until photo_tx points into the server's
        // files area. The bytes served there must equal the picked file's bytes.
        File picture = pick(edit);
        waitFor("the new avatar", () -> user.get("photo_tx").getAsString().startsWith("http://app.shop-api.example/files/"));
        settle();
        assertEquals("上传头像成功", toast());
        String avatar = user.get("photo_tx").getAsString();
        assertArrayEquals(Files.readAllBytes(picture.toPath()), fetch(avatar));

        click(edit, R.id.rly_edit_nickname);
        EditNickNameActivity nick = next(EditNickNameActivity.class);
        assertEquals("达乐用户", text(nick, R.id.et_nick_name));
        // An empty nickname is refused with a toast, and the screen stays open.
        type(nick, R.id.et_nick_name, "");
        click(nick, R.id.btn_submit);
        assertEquals("请输入昵称", toast());
        assertFalse(nick.isFinishing());
        type(nick, R.id.et_nick_name, "小达");
        click(nick, R.id.btn_submit);
        assertEquals("修改成功", toast());
        assertTrue(nick.isFinishing());
        assertEquals("小达", user.get("nickname").getAsString());
        // The profile screen shows the new name without being reopened.
        assertEquals("小达", text(edit, R.id.tv_nick_name));

        click(edit, R.id.rly_edit_sex);
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(Arrays.asList("男", "女", "取消")));
        // Item 0 is 男, and it is stored as sex 0.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        settle();
        assertEquals(0, user.get("sex").getAsInt());
        assertEquals("男", text(edit, R.id.tv_sex));
    }

    // ---- addresses

    @Test
    public void addressesAreAddedWithARegionEditedDeletedAndPickedForAnOrder() {
        login();
        click(settings(), R.id.rly_mgr_address);
        MyAddressMgrActivity list = next(MyAddressMgrActivity.class);
        assertTrue(texts(root(list)).toString(), texts(root(list)).contains("广东省深圳市福田区华强北路1号"));

        click(list, R.id.btn_add_address);
        MyAddressEditActivity add = next(MyAddressEditActivity.class);
        type(add, R.id.et_name, "李四");
        type(add, R.id.et_phone, "13900000002");
        click(add, R.id.et_region);
        // The region picker is a DialogFragment tagged region. Tapping a province, a city and a
        // district in turn fills et_region with the three names joined by spaces.
        DialogFragment regions = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("region");
        clickText(regions.getView(), "江苏省");
        clickText(regions.getView(), "徐州市");
        clickText(regions.getView(), "云龙区");
        assertEquals("江苏省 徐州市 云龙区", text(add, R.id.et_region));
        type(add, R.id.et_address, "和平路8号");
        // ck_default makes the new address the default: it gets flag 1 and the old default drops
        // to 0, so only one default exists at a time.
        click(add, R.id.ck_default);
        click(add, R.id.btn_submit);
        assertEquals("保存成功", toast());
        JsonArray mine = server.data().list("addresses");
        JsonObject added = find(mine, "truename", "李四");
        assertEquals("云龙区", added.get("district").getAsString());
        assertEquals(1, added.get("flag").getAsInt());
        assertEquals(0, find(mine, "truename", "张三").get("flag").getAsInt());
        // the list reloads: the new default first
        RecyclerView rows = recycler(root(list), R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("李四", text(rows.getChildAt(0), R.id.tv_recd_name));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_default).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tv_default).getVisibility());

        // edit the old one
        rows.getChildAt(1).findViewById(R.id.iv_edit).performClick();
        settle();
        MyAddressEditActivity edit = next(MyAddressEditActivity.class);
        // The edit form is filled from the stored region, joined the same way as on input.
        assertEquals("广东省 深圳市 福田区", text(edit, R.id.et_region));
        type(edit, R.id.et_address, "深南大道100号");
        click(edit, R.id.btn_submit);
        assertEquals("更新成功", toast());
        // The detail line is stored as area_info.
        assertEquals("深南大道100号", find(mine, "truename", "张三").get("area_info").getAsString());

        // delete the new one
        rows.getChildAt(0).findViewById(R.id.iv_edit).performClick();
        settle();
        MyAddressEditActivity del = next(MyAddressEditActivity.class);
        clickText(root(del), "删除");
        // Deleting asks for confirmation in a dialog before it removes the record.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("删除成功", toast());
        assertEquals(null, find(mine, "truename", "李四"));
        assertEquals(1, rows.getAdapter().getItemCount());

        // picked for an order: the list hands the address back and closes
        MyAddressMgrActivity.go(list, true);
        MyAddressMgrActivity pickList = next(MyAddressMgrActivity.class);
        recycler(root(pickList), R.id.recyclerView).getChildAt(0).performClick();
        assertTrue(pickList.isFinishing());
        assertEquals("张三", ((ChooseRecdAddressEvent) events.get(0)).getRecdAddress().getTruename());
    }

    @Test
    public void addressFormChecksItsFieldsInOrderAndTheRegionLevels() {
        login();
        click(settings(), R.id.rly_mgr_address);
        click(next(MyAddressMgrActivity.class), R.id.btn_add_address);
        MyAddressEditActivity add = next(MyAddressEditActivity.class);
        // Each submit names the next missing field, in the order name, phone, region, detail.
        click(add, R.id.btn_submit);
        assertEquals("请输入收货人姓名", toast());
        type(add, R.id.et_name, "李四");
        click(add, R.id.btn_submit);
        assertEquals("请输入手机号码", toast());
        // A seven-digit phone is not refused here, so the form moves on to the region.
        type(add, R.id.et_phone, "1390000");
        click(add, R.id.btn_submit);
        assertEquals("请选择所在地区", toast());

        // a city before its province is refused, and the province tab comes back
        click(add, R.id.et_region);
        DialogFragment regions = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("region");
        TabLayout tabs = regions.getView().findViewById(R.id.tlTabLayout);
        tabs.getTabAt(1).select();
        settle();
        assertEquals("请先选择省份", toast());
        assertEquals(0, tabs.getSelectedTabPosition());
        clickText(regions.getView(), "广东省");
        // Picking 广东省 loads its two seeded cities, in this order.
        assertEquals(Arrays.asList("深圳市", "广州市"), texts(regions.getView().findViewById(R.id.rv_city)));
        clickText(regions.getView(), "广州市");
        clickText(regions.getView(), "天河区");
        click(add, R.id.btn_submit);
        assertEquals("请输入详细地址", toast());
        type(add, R.id.et_address, "天河路3号");
        // the server wants a whole phone number
        click(add, R.id.btn_submit);
        assertEquals("请输入正确的手机号", toast());
        // Only the seeded address remains, and the form stays open.
        assertEquals(1, server.data().list("addresses").size());
        assertFalse(add.isFinishing());
    }

    // ---- invoices

    @Test
    public void invoicesAreAddedViewedEditedAndDeleted() {
        login();
        click(my(), R.id.tv_invoice_mgr);
        MyInvoiceMgrActivity list = next(MyInvoiceMgrActivity.class);
        assertTrue(texts(root(list)).toString(), texts(root(list)).contains("深圳达乐科技有限公司"));

        root(list).findViewById(R.id.view_toolbar_right).performClick();
        settle();
        MyInvoiceEditActivity add = next(MyInvoiceEditActivity.class);
        // rb_personal makes a personal title, stored as invoicetype 1, which needs only the name.
        click(add, R.id.rb_personal);
        type(add, R.id.et_name, "李四");
        click(add, R.id.btn_submit);
        assertEquals("保存成功", toast());
        JsonObject personal = find(server.data().list("invoices"), "invoicename", "李四");
        assertEquals(1, personal.get("invoicetype").getAsInt());
        assertTrue(texts(root(list)).toString(), texts(root(list)).contains("李四"));

        // the company one opens read-only; 编辑 unlocks it, 保存 updates it
        clickText(root(list), "深圳达乐科技有限公司");
        MyInvoiceEditActivity view = next(MyInvoiceEditActivity.class);
        assertEquals("91440300MA5DLXXXX1", text(view, R.id.et_no));
        // Opened from the list, the invoice is read-only, so its fields are disabled.
        assertFalse(view.findViewById(R.id.et_no).isEnabled());
        // read-only, it can be kept as a picture
        click(view, R.id.btn_save_local);
        // The toast ends with the saved file's path. Cutting off the prefix gives that file, which
        // must not be empty.
        assertTrue(toast(), toast().startsWith("已保存至相册"));
        assertTrue(new File(toast().substring("已保存至相册".length())).length() > 0);
        // 编辑 enables the fields, and the bank account typed here is saved as bankcount.
        clickText(root(view), "编辑");
        type(view, R.id.et_com_bank_no, "6225880000000002");
        click(view, R.id.btn_submit);
        assertEquals("修改成功", toast());
        JsonObject company = find(server.data().list("invoices"), "invoicename", "深圳达乐科技有限公司");
        assertEquals("6225880000000002", company.get("bankcount").getAsString());

        clickText(root(list), "李四");
        MyInvoiceEditActivity del = next(MyInvoiceEditActivity.class);
        // Delete is only reached after 编辑, and it then asks for confirmation.
        clickText(root(del), "编辑");
        clickText(root(del), "删除");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("删除成功", toast());
        assertEquals(null, find(server.data().list("invoices"), "invoicename", "李四"));
    }

    @Test
    public void invoiceFormAsksForTheCompanyFieldsOnlyForACompany() {
        login();
        click(my(), R.id.tv_invoice_mgr);
        next(MyInvoiceMgrActivity.class).findViewById(R.id.view_toolbar_right).performClick();
        MyInvoiceEditActivity add = next(MyInvoiceEditActivity.class);
        click(add, R.id.btn_submit);
        assertEquals("请输入抬头名称", toast());
        type(add, R.id.et_name, "广州优品有限公司");
        // Company fields appear only after rb_com. They are checked in the order tax number, then
        // registered address, and a company title is stored as invoicetype 2.
        click(add, R.id.rb_com);
        assertEquals(View.VISIBLE, add.findViewById(R.id.ly_com).getVisibility());
        click(add, R.id.btn_submit);
        assertEquals("请输入税号", toast());
        type(add, R.id.et_no, "91440101MA5DLXXXX2");
        click(add, R.id.btn_submit);
        assertEquals("请输入企业注册地址", toast());
        type(add, R.id.et_com_addr, "广州市天河区天河路3号");
        type(add, R.id.et_com_bank_name, "工商银行广州分行");
        type(add, R.id.et_com_bank_no, "6222000000000003");
        click(add, R.id.btn_submit);
        assertEquals("保存成功", toast());
        JsonObject company = find(server.data().list("invoices"), "invoicename", "广州优品有限公司");
        assertEquals(2, company.get("invoicetype").getAsInt());
        // The phone was left empty and is stored as an empty string, so the form accepts a company
        // invoice without it.
        assertEquals("", company.get("telphone").getAsString());
        assertEquals("6222000000000003", company.get("bankcount").getAsString());
    }

    // ---- passwords and phone

    @Test
    public void loginPasswordChangesWithTheOldOneAndPhoneMovesWithACode() {
        JsonObject user = login();
        click(settings(), R.id.rly_mgr_account);
        SetAccountActivity account = next(SetAccountActivity.class);
        assertEquals("13800000001", text(account, R.id.tv_phone));

        click(account, R.id.rly_update_pwd);
        ModifyLoginPwdActivity pwd = next(ModifyLoginPwdActivity.class);
        type(pwd, R.id.et_old_pwd, "654321");
        type(pwd, R.id.et_pwd, "abc12345");
        type(pwd, R.id.et_pwd_again, "abc12345");
        click(pwd, R.id.btn_submit);
        // A wrong old password is refused and the stored one stays.
        assertEquals("旧密码错误", toast());
        type(pwd, R.id.et_old_pwd, "123456");
        click(pwd, R.id.btn_submit);
        // On success the new password is stored in _pwd and the app returns to LoginActivity, so
        // the test logs in again before changing the phone.
        assertEquals("修改密码成功，请重新登录", toast());
        assertEquals("abc12345", user.get("_pwd").getAsString());
        next(LoginActivity.class);

        login();
        click(settings(), R.id.rly_mgr_account);
        click(next(SetAccountActivity.class), R.id.rly_update_phone);
        ModifyBindPhoneActivity phone = next(ModifyBindPhoneActivity.class);
        type(phone, R.id.et_phone, "13900000005");
        click(phone, R.id.tv_send_code);
        assertEquals("验证码已发送", toast());
        // The code typed is the one the test server issued for the new number.
        type(phone, R.id.et_code, smsCode("13900000005"));
        click(phone, R.id.btn_submit);
        // Changing the bound phone also sends the user back to LoginActivity.
        assertEquals("绑定成功，请重新登录", toast());
        assertEquals("13900000005", user.get("telephone").getAsString());
        next(LoginActivity.class);
    }

    @Test
    public void newLoginPasswordIsCheckedAndAPhoneNeedsItsCodeAndMustBeFree() {
        JsonObject user = login();
        // The copy is deep, so changing the second user's id and phone leaves the logged-in user's
        // JSON alone; the second user makes 13800000002 a taken number.
        JsonObject other = user.deepCopy();
        other.addProperty("id", 2);
        other.addProperty("telephone", "13800000002");
        server.data().list("users").add(other);
        SetActivity settings = settings();
        click(settings, R.id.rly_mgr_account);
        click(next(SetAccountActivity.class), R.id.rly_update_pwd);
        ModifyLoginPwdActivity pwd = next(ModifyLoginPwdActivity.class);
        type(pwd, R.id.et_old_pwd, "123456");
        // an empty field keeps the button off
        type(pwd, R.id.et_pwd, "abc12345");
        type(pwd, R.id.et_pwd_again, "");
        assertFalse(pwd.findViewById(R.id.btn_submit).isEnabled());
        // Each row is new password, repeat, and expected toast: too short, the same as the old
        // one, and not matching. The button is enabled in each case because all fields are filled.
        String[][] tries = {{"abc", "abc", "密码长度限制6到20位之间"}, {"123456", "123456", "旧密码与新密码不能相同"},
                {"abc12345", "abc12346", "两次密码不一致"}};
        for (String[] t : tries) {
            type(pwd, R.id.et_pwd, t[0]);
            type(pwd, R.id.et_pwd_again, t[1]);
            assertTrue(pwd.findViewById(R.id.btn_submit).isEnabled());
            click(pwd, R.id.btn_submit);
            assertEquals(t[2], toast());
        }
        // None of the refused tries changed the stored password.
        assertEquals("123456", user.get("_pwd").getAsString());

        click(settings, R.id.rly_mgr_account);
        click(next(SetAccountActivity.class), R.id.rly_update_phone);
        ModifyBindPhoneActivity phone = next(ModifyBindPhoneActivity.class);
        type(phone, R.id.et_phone, "13800000002");
        click(phone, R.id.tv_send_code);
        assertEquals("该手机号已被注册", toast());
        type(phone, R.id.et_phone, "13900000006");
        type(phone, R.id.et_code, "123456");
        click(phone, R.id.btn_submit);
        // A code typed before any code was sent to this number is refused as not fetched yet.
        assertEquals("请先获取验证码", toast());
        click(phone, R.id.tv_send_code);
        // Picks whichever of 000000 and 111111 differs from the real code, so the typed code is
        // sure to be wrong.
        type(phone, R.id.et_code, "000000".equals(smsCode("13900000006")) ? "111111" : "000000");
        click(phone, R.id.btn_submit);
        assertEquals("验证码错误", toast());
        assertEquals("13800000001", user.get("telephone").getAsString());
    }

    @Test
    public void payPasswordIsSetThenChangedWithTheOldOneThenResetBySms() {
        JsonObject user = login();
        SetActivity settings = settings();
        click(settings, R.id.rly_mgr_pay);
        click(next(SetPayActivity.class), R.id.rly_set_pay);
        SetPayPwdActivity set = next(SetPayPwdActivity.class);
        type(set, R.id.et_pay_pwd, "123456");
        type(set, R.id.et_pay_pwd_confirm, "123450");
        click(set, R.id.btn_submit);
        // A mismatch is refused with a toast before anything is stored.
        assertEquals("两次输入的密码不一致,请重新输入", toast());
        type(set, R.id.et_pay_pwd_confirm, "123456");
        click(set, R.id.btn_submit);
        assertEquals("设置成功", toast());
        assertEquals("123456", user.get("_payPwd").getAsString());

        // set now: the same entry changes it, with the old one first
        click(settings, R.id.rly_mgr_pay);
        click(next(SetPayActivity.class), R.id.rly_set_pay);
        SetPayPwdActivity change = next(SetPayPwdActivity.class);
        // Once a pay password is set, the first field takes the old password and the second the
        // new one; 111111 is not the stored 123456, so it is refused.
        type(change, R.id.et_pay_pwd, "111111");
        type(change, R.id.et_pay_pwd_confirm, "222222");
        click(change, R.id.btn_submit);
        assertEquals("原支付密码错误", toast());
        // The refused form is closed and the entry reopened, so the second try starts from a new
        // form.
        change.finish();
        click(settings, R.id.rly_mgr_pay);
        click(next(SetPayActivity.class), R.id.rly_set_pay);
        change = next(SetPayPwdActivity.class);
        type(change, R.id.et_pay_pwd, "123456");
        // In this mode the ly layout is hidden.
        assertEquals(View.GONE, change.findViewById(R.id.ly).getVisibility());
        type(change, R.id.et_pay_pwd_confirm, "222222");
        click(change, R.id.btn_submit);
        assertEquals("重置成功", toast());
        assertEquals("222222", user.get("_payPwd").getAsString());

        // forgotten: an SMS code to the user's phone lets a new one be set
        click(settings, R.id.rly_mgr_pay);
        click(next(SetPayActivity.class), R.id.rly_forget_pay);
        UpdatePayPwdActivity reset = next(UpdatePayPwdActivity.class);
        type(reset, R.id.et_phone, "13800000001");
        click(reset, R.id.tv_send_code);
        // The same wrong-code choice as for the phone makes sure of the refusal.
        type(reset, R.id.et_code, "000000".equals(smsCode("13800000001")) ? "111111" : "000000");
        click(reset, R.id.btn_submit);
        assertEquals("验证码错误", toast());
        click(reset, R.id.tv_send_code);
        type(reset, R.id.et_code, smsCode("13800000001"));
        click(reset, R.id.btn_submit);
        // A correct code leads to the set form again, where a new password needs no old one.
        SetPayPwdActivity again = next(SetPayPwdActivity.class);
        type(again, R.id.et_pay_pwd, "333333");
        type(again, R.id.et_pay_pwd_confirm, "333333");
        click(again, R.id.btn_submit);
        assertEquals("设置成功", toast());
        assertEquals("333333", user.get("_payPwd").getAsString());
    }

    // ---- real-name check

    @Test
    public void realNameSendsBothIdPhotosThroughQiniuAndThenShowsInReview() throws Exception {
        JsonObject user = login();
        SetActivity settings = settings();
        // 去认证 is shown while the user has no check on record.
        assertEquals("去认证", text(settings, R.id.tv_audit_status));
        click(settings, R.id.rly_real_audit);
        RealNameActivity real = next(RealNameActivity.class);
        type(real, R.id.et_name, "张三");
        type(real, R.id.et_card_no, "440304199001011234");
        click(real, R.id.btn_submit);
        // Name and number alone are refused until the front photo is there.
        assertEquals("请上传身份证正面照片", toast());
        // The file from picture() is kept so that its bytes can be compared with the front photo
        // the server serves back.
        File front = picture(0xFF336699);
        click(real, R.id.iv_upload_front);
        pick(real);
        JsonArray files = server.data().list("files");
        // Each photo is uploaded on its own, and files counts the stored uploads, so the waits are
        // for 1 and then 2.
        waitFor("the front photo", () -> files.size() == 1);
        picture(0xFF996633);
        click(real, R.id.iv_upload_back);
        pick(real);
        waitFor("the back photo", () -> files.size() == 2);
        settle();
        click(real, R.id.btn_submit);
        assertEquals("提交成功,请等待审核", toast());
        // isIdCard 2 is the in-review state: settings shows 审核中, the screen shows the saved name
        // and the submit button is hidden.
        assertEquals(2, user.get("isIdCard").getAsInt());
        JsonObject auth = user.getAsJsonObject("_auth");
        assertEquals("440304199001011234", auth.get("identity_num").getAsString());
        assertArrayEquals(Files.readAllBytes(front.toPath()), fetch(auth.get("idcard_front").getAsString()));

        assertEquals("审核中", text(settings, R.id.tv_audit_status));
        click(settings, R.id.rly_real_audit);
        RealNameActivity again = next(RealNameActivity.class);
        assertTrue(texts(root(again)).toString(), texts(root(again)).contains("审核中"));
        assertEquals("张三", text(again, R.id.et_name));
        assertEquals(View.GONE, again.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void realNameShowsAPassedCheckAndLetsARefusedOneBeSentAgain() throws Exception {
        JsonObject user = login();
        JsonObject auth = new JsonObject();
        auth.addProperty("truename", "张三");
        auth.addProperty("identity_num", "440304199001011234");
        auth.addProperty("cause", "照片不清晰");
        user.add("_auth", auth);
        // isIdCard 1 shows the passed layout with the stored number and no submit button. The
        // value 3, set below, shows 未通过 and lets the form be sent again.
        user.addProperty("isIdCard", 1);
        SetActivity settings = settings();
        assertEquals("已认证", text(settings, R.id.tv_audit_status));
        click(settings, R.id.rly_real_audit);
        RealNameActivity passed = next(RealNameActivity.class);
        assertEquals(View.VISIBLE, passed.findViewById(R.id.ly_auth_pass).getVisibility());
        assertEquals("440304199001011234", text(passed, R.id.tv_card_no));
        assertEquals(View.GONE, passed.findViewById(R.id.btn_submit).getVisibility());

        user.addProperty("isIdCard", 3);
        click(settings, R.id.rly_real_audit);
        RealNameActivity refused = next(RealNameActivity.class);
        assertTrue(texts(root(refused)).contains("未通过"));
        picture(0xFF336699);
        click(refused, R.id.iv_upload_front);
        pick(refused);
        click(refused, R.id.iv_upload_back);
        pick(refused);
        waitFor("the photos", () -> server.data().list("files").size() == 1);
        settle();
        type(refused, R.id.et_name, "张三");
        // A 14-digit number is refused, while an 18-character one ending in X is accepted.
        type(refused, R.id.et_card_no, "44030419900101");
        click(refused, R.id.btn_submit);
        assertEquals("请输入正确的身份证号", toast());
        type(refused, R.id.et_card_no, "44030419900101123X");
        click(refused, R.id.btn_submit);
        assertEquals("提交成功,请等待审核", toast());
        assertEquals(2, user.get("isIdCard").getAsInt());
    }

    // ---- messages

    @Test
    public void messagesListInPagesAndReadingClearsTheirUnreadMark() {
        login();
        JsonArray messages = server.data().list("sysMessages");
        // Adds 21 copies of the first seeded message, with ids 8000 to 8020 and increasing times;
        // i runs from 0 to 20 inclusive.
        for (int i = 0; i <= 20; i++) {
            JsonObject m = messages.get(0).getAsJsonObject().deepCopy();
            m.addProperty("id", 8000 + i);
            m.addProperty("v_title", "旧消息" + i);
            m.addProperty("l_createtime", 1700000000000L + i);
            // the last one is another user's
            m.addProperty("id_user", i < 20 ? 0 : 2);
            messages.add(m);
        }
        MainActivity main = startAgain();
        tab(main, 2);
        settle();
        RecyclerView list = recycler(main.getSupportFragmentManager().findFragmentByTag("message").getView(), R.id.recyclerView);
        // The first page holds 20 rows, with the seeded 双十二购物节 on top.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("双十二购物节", text(list.getChildAt(0), R.id.tv_title));
        // opening the list reads them all
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.red_view).getVisibility());
        // _readBy lists the ids of the users who read a message. Opening the list adds user 1,
        // while the other user's copy gets no _readBy at all.
        assertEquals("[1]", messages.get(2).getAsJsonObject().get("_readBy").toString());
        assertFalse(messages.get(23).getAsJsonObject().has("_readBy"));
        // the next page: the rest
        list.scrollBy(0, 100000);
        settle();
        // Scrolling far past the end loads the next page, which brings the count to 23.
        assertEquals(23, list.getAdapter().getItemCount());

        // the home page's entry opens the same list in its own screen
        tab(main, 0);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        click(home.getView(), R.id.ibtn_msg);
        SysMessageActivity activity = next(SysMessageActivity.class);
        // The activity hosts the same list fragment under the tag sys_message and shows a back
        // view in its toolbar.
        View fragment = activity.getSupportFragmentManager().findFragmentByTag("sys_message").getView();
        assertEquals(View.VISIBLE, fragment.findViewById(R.id.view_toolbar_left).getVisibility());
        assertEquals(20, recycler(fragment, R.id.recyclerView).getAdapter().getItemCount());
    }

    // ---- feedback

    @Test
    public void feedbackIsSentUnlessEmpty() {
        login();
        click(settings(), R.id.rly_feedback);
        FeedBackActivity fb = next(FeedBackActivity.class);
        click(fb, R.id.btn_submit);
        // An empty text is refused with a toast.
        assertEquals("请输入您要反馈的问题", toast());
        type(fb, R.id.et_feedback, "希望增加夜间模式");
        // The counter shows the typed length against a limit of 200; the text has 8 characters.
        assertEquals("8/200", text(fb, R.id.tv_length));
        type(fb, R.id.et_phone, "13800000001");
        click(fb, R.id.btn_submit);
        assertEquals("提交成功", toast());
        assertTrue(fb.isFinishing());
        // The text is stored as context and the phone as telphone, and the screen closes after the
        // success toast.
        JsonObject f = server.data().list("feedbacks").get(0).getAsJsonObject();
        assertEquals("希望增加夜间模式", f.get("context").getAsString());
        assertEquals("13800000001", f.get("telphone").getAsString());
    }
}
