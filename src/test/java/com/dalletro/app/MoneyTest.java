/*
 * Robolectric tests drive the app's money screens against the test server's data: wallet
 * withdrawal and top-up, monthly bills, coupons, followed goods and shops, sign-in points, and
 * three-level distribution commissions. Each test logs in and seeds or edits JSON records in
 * server.data(). It then opens screens through the My tab or launch(), taps views, and checks the
 * shown texts as well as the stored records. The private helpers reach the My fragment, pager
 * pages, the two-step withdrawal path and the text inside a QR image. They also add users and
 * orders in the shapes the server reads. Several tests change the logged-in user's JSON between
 * taps to show that the server checks values again at submit time.
 */
package com.dalletro.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.dalletro.app.ui.activity.EditUserInfoActivity;
import com.dalletro.app.ui.activity.GoodsDetailActivity;
import com.dalletro.app.ui.activity.MainActivity;
import com.dalletro.app.ui.activity.ShopDetailActivity;
import com.dalletro.app.ui.integral.activity.IntegralMarketActivity;
import com.dalletro.app.ui.my.activity.BillDetailActivity;
import com.dalletro.app.ui.my.activity.BillListActivity;
import com.dalletro.app.ui.my.activity.BindAlipayActivityActivity;
import com.dalletro.app.ui.my.activity.CouponCenterActivity;
import com.dalletro.app.ui.my.activity.MyCollectionGoodsListActivity;
import com.dalletro.app.ui.my.activity.MyCollectionShopListActivity;
import com.dalletro.app.ui.my.activity.MyCommissionFeeActivity;
import com.dalletro.app.ui.my.activity.MyCouponsActivity;
import com.dalletro.app.ui.my.activity.MyDistributeQRCodeActivity;
import com.dalletro.app.ui.my.activity.MyDistributeSaleActivity;
import com.dalletro.app.ui.my.activity.MyGroupActivity;
import com.dalletro.app.ui.my.activity.MyIntegralActivity;
import com.dalletro.app.ui.my.activity.MyQRCodeActivity;
import com.dalletro.app.ui.my.activity.MyWalletActivity;
import com.dalletro.app.ui.my.activity.RankListActivity;
import com.dalletro.app.ui.my.activity.TopUpActivityActivity;
import com.dalletro.app.ui.my.activity.WithdrawActivityActivity;
import com.dalletro.app.ui.my.activity.WithdrawHistoryActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, coupons, follows, points, distribution. */
public class MoneyTest extends JobTestBase {

    /** No ad on the main screen. */
    @Before
    public void noAd() {
        // Runs before every test so that the main screen opens without its ad. The flag lives in
        // the shared db object, so a test that wants the ad must set it again itself.
        server.data().db.getAsJsonObject("ad").addProperty("flag", 0);
    }

    /** The start, then the tab 我的. */
    private View my() {
        // Child 4 of alphaIndicator is the fifth tab. settle() lets the fragment transaction run
        // so that a fragment tagged my exists; without it findFragmentByTag gives null and getView
        // throws.
        MainActivity main = startAgain();
        ((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(4).performClick();
        settle();
        return main.getSupportFragmentManager().findFragmentByTag("my").getView();
    }

    /** The page of a screen's pager, shown. */
    private View page(Activity a, int position) {
        // Finds the screen's pager by R.id.viewPager and hands it to the base class's
        // page(ViewPager, int). The cast fails if the screen has no ViewPager under that id.
        return page((ViewPager) a.findViewById(R.id.viewPager), position);
    }

    /** The distribution page's withdrawal: the pay password, then the Alipay account. */
    private BindAlipayActivityActivity withdraw(MyDistributeSaleActivity sale) {
        click(sale, R.id.tv_withdraw);
        ((EditText) ((ViewGroup) dialog(sale, "showInput").findViewById(R.id.et_pay_pwd)).getChildAt(1)).setText("123456");
        settle();
        WithdrawActivityActivity w = next(WithdrawActivityActivity.class);
        // btn_next on the amount page leads on to the Alipay account form, which the caller fills
        // and submits.
        click(w, R.id.btn_next);
        return next(BindAlipayActivityActivity.class);
    }

    /** A user who joined with the code of `parent`. */
    private JsonObject member(int id, int parent, String name) {
        // The id fills both the phone suffix, through %02d, and the invite code, through %04d. So
        // member(3, 2, ...) gets telephone 13900000003 and code DL0003, invited by user 2. A
        // parent of 0 puts the user outside the chain.
        return add("users", "{id:%d,telephone:'139000000%02d',nickname:'%s',photo_tx:'',availablebalance:0.0,cantxmoney:0.0,"
                + "integral:0,invitation_code:'DL%04d',_parentId:%d}", id, id, name, id, parent);
    }

    /** An order of the user in this state, paid this much. */
    private void order(int id, int user, int state, double paid) {
        // actualprice goes through %s, so 100.0 is written as the JSON number 100.0. The states
        // used in this file: 2 and 3 count as on the way, 4 and 5 as done, and 7 as closed, as the
        // commission checks below show.
        add("orders", "{id:%d,_user:%d,ordernum:'D%d',orderstatus:%d,actualprice:%s,l_t0:%d,childOrder:[]}",
                id, user, id, state, paid, System.currentTimeMillis());
    }

    // ---- wallet

    @Test
    public void withdrawalTakesTheBalanceAndShowsInTheWalletBillsAndHistory() {
        // The seeded user starts with a balance of 100.0, which the distribution page shows as
        // withdrawable. The pay password set here is the one withdraw() types.
        JsonObject user = login();
        user.addProperty("_payPwd", "123456");
        View my = my();
        click(my, R.id.tv_my_fx);
        MyDistributeSaleActivity sale = next(MyDistributeSaleActivity.class);
        assertEquals("¥ 100.0", text(sale, R.id.tv_can_withdraw));
        BindAlipayActivityActivity bind = withdraw(sale);
        assertEquals("提现金额 100.0 元", text(bind, R.id.tv_fee));
        type(root(bind), R.id.et_account, "dl@example.com");
        type(root(bind), R.id.et_name, "张三");
        click(bind, R.id.btn_submit);
        // On success the form shows a toast and closes itself. The server moves the whole 100 out
        // of availablebalance into a withdrawals record that holds the amount and the account.
        assertEquals("提交成功，请等待审核", toast());
        assertTrue(bind.isFinishing());
        assertEquals(0.0, user.get("availablebalance").getAsDouble(), 0);
        JsonObject w = records("withdrawals").get(0).getAsJsonObject();
        assertEquals(100, w.get("txmoney").getAsInt());
        assertEquals("dl@example.com", w.get("zfb_account").getAsString());
        // the page reloads: nothing left, 100 in review
        assertEquals("¥ 0.0", text(sale, R.id.tv_can_withdraw));
        // tv_apply_withdraw now holds the sum under review, and the sale page was never
        // relaunched.
        assertEquals("100.0", text(sale, R.id.tv_apply_withdraw));
        click(sale, R.id.rly_history);
        WithdrawHistoryActivity history = next(WithdrawHistoryActivity.class);
        // With no commission orders seeded, the history row shows the review state, the amount and
        // a count of 0 单.
        assertTrue(texts(root(history)).toString(), texts(root(history)).containsAll(Arrays.asList("审核中", "100 元", "0 单")));

        click(my, R.id.ly_my_wallet);
        MyWalletActivity wallet = next(MyWalletActivity.class);
        // The wallet tracks the same move: balance 0.0, 100.0 withdrawn in all and 100.0 under
        // review. The month's bill list shows it as 100.0 spent, and its detail carries a minus
        // sign.
        assertEquals("0.0", text(wallet, R.id.tv_balance));
        assertEquals("100.0", text(wallet, R.id.tv_all_withdraw));
        assertEquals("100.0", text(wallet, R.id.tv_register_withdraw));
        click(wallet, R.id.rly_bill);
        BillListActivity bills = next(BillListActivity.class);
        assertEquals("支出 ¥100.0  收入 ¥0.0", text(bills, R.id.tv_total_info));
        clickText(root(bills), "提现到支付宝");
        BillDetailActivity detail = next(BillDetailActivity.class);
        assertEquals("-100.0", text(detail, R.id.tv_total_info));
    }

    @Test
    public void billsAreListedByTheMonthPickedWithTheirDetails() {
        JsonObject user = login();
        // The balance is raised to 5000.0 so that addMoney can take the 4599.0 payment. addMoney
        // creates a current-month bill whose v_ordernum equals order 5001's _payNum. That link
        // lets the detail screen show the order's store, item, address and number.
        user.addProperty("availablebalance", 5000.0);
        add("orders", "{id:5001,_user:1,ordernum:'D5001',_payNum:'P5001',orderstatus:2,actualprice:4599.0,store_name:'达乐数码旗舰店',"
                + "receiveaddress:'广东省深圳市福田区华强北路8号',childOrder:[{v_name:'iPhone 12 128G 国行'}],l_t0:0}");
        server.data().addMoney(user, -4599.0, "订单支付 P5001", "余额支付").addProperty("v_ordernum", "P5001");
        // The red-packet bill is dated at local midnight on the third of last month. It carries
        // both the millisecond l_create and the formatted t_create, so it falls outside the month
        // the list opens on.
        YearMonth last = YearMonth.now().minusMonths(1);
        Date day = Date.from(last.atDay(3).atStartOfDay(ZoneId.systemDefault()).toInstant());
        add("bills", "{id:91,id_user:1,n_money:8.88,v_remark:'平台红包',v_pay_type:'红包',v_status:'收入',l_create:%d,t_create:'%s'}",
                day.getTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day));

        BillListActivity.go(launch(MyWalletActivity.class));
        BillListActivity bills = next(BillListActivity.class);
        // The list opens on the current month: only the 4599.0 payment is counted, and the older
        // bill is absent.
        assertEquals("支出 ¥4599.0  收入 ¥0.0", text(bills, R.id.tv_total_info));
        assertFalse(texts(root(bills)).contains("平台红包"));
        clickText(root(bills), "订单支付 P5001");
        BillDetailActivity order = next(BillDetailActivity.class);
        assertEquals(Arrays.asList("达乐数码旗舰店", "-4599.0", "iPhone 12 128G 国行", "广东省深圳市福田区华强北路8号", "P5001"),
                Arrays.asList(text(order, R.id.tv_title_name), text(order, R.id.tv_total_info), text(order, R.id.tv_name),
                        text(order, R.id.tv_address), text(order, R.id.tv_order_no)));

        // the month picker shows year and month; the month picked is the one listed
        click(bills, R.id.iv_calendar);
        // The month picker is the latest dialog. views() returns its two NumberPickers in view
        // order, year first and month second.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = views(picker, NumberPicker.class);
        assertEquals(2, wheels.size());
        wheels.get(0).setValue(last.getYear());
        wheels.get(1).setValue(last.getMonthValue());
        click(picker, R.id.tv_finish);
        // After tv_finish the list reloads for last month: nothing spent and 8.88 received. The
        // detail of an income carries a plus sign.
        assertEquals("支出 ¥0.0  收入 ¥8.88", text(bills, R.id.tv_total_info));
        clickText(root(bills), "平台红包");
        BillDetailActivity red = next(BillDetailActivity.class);
        assertEquals("平台红包", text(red, R.id.tv_name));
        assertEquals("+8.88", text(red, R.id.tv_total_info));
    }

    /** The views of this class under the view, in order. */
    private static <T extends View> List<T> views(View v, Class<T> cls) {
        // Walks the tree depth first in child order. A matching view is added and its children are
        // not searched, so a matching ViewGroup hides any matches inside it. A null view gives an
        // empty list.
        List<T> out = new ArrayList<>();
        if (cls.isInstance(v)) {
            out.add(cls.cast(v));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) v).getChildAt(i), cls));
            }
        }
        return out;
    }

    @Test
    public void withdrawalIsRefusedWithoutAccountOrBalanceOrWithAChangedPayPassword() {
        JsonObject user = login();
        user.addProperty("_payPwd", "123456");
        MyDistributeSaleActivity sale = launch(MyDistributeSaleActivity.class);
        BindAlipayActivityActivity bind = withdraw(sale);
        // The first check on submit is the empty account field.
        click(bind, R.id.btn_submit);
        assertEquals("请输入支付宝账号", toast());
        type(root(bind), R.id.et_account, "dl@example.com");
        type(root(bind), R.id.et_name, "张三");
        // the pay password changed meanwhile: the server checks it again
        user.addProperty("_payPwd", "654321");
        click(bind, R.id.btn_submit);
        // The pay password is compared again when the form is submitted, not only in the earlier
        // dialog, so a password changed in between is refused here.
        assertEquals("支付密码错误", toast());
        // the balance was spent meanwhile: less than one yuan can't be taken
        user.addProperty("_payPwd", "123456");
        user.addProperty("availablebalance", 0.5);
        click(bind, R.id.btn_submit);
        assertEquals("可提现余额不足", toast());
        // None of the three refusals closes the form or stores a withdrawal.
        assertFalse(bind.isFinishing());
        assertEquals(0, records("withdrawals").size());
        // with nothing left the page doesn't ask for the password
        MyDistributeSaleActivity again = launch(MyDistributeSaleActivity.class);
        click(again, R.id.tv_withdraw);
        assertEquals("暂无可提现余额", toast());
        assertNull(dialog(again, "showInput"));
    }

    @Test
    public void topUpAsksAnAmountAndTheAgreementAndStaysUnpaid() {
        JsonObject user = login();
        MyWalletActivity wallet = launch(MyWalletActivity.class);
        click(wallet, R.id.rly_top_up);
        TopUpActivityActivity top = next(TopUpActivityActivity.class);
        click(top, R.id.btn_next);
        assertEquals("请输入充值金额", toast());
        // the amount filter: two decimals at most
        type(root(top), R.id.et_fee, "12.345");
        // 12.345 is rejected whole, so the field stays empty rather than being cut to 12.34.
        assertEquals("", text(top, R.id.et_fee));
        type(root(top), R.id.et_fee, "50.5");
        click(top, R.id.btn_next);
        // The agreement is checked only after there is an amount. Once it is ticked, an amount of
        // 0 is treated as no amount.
        assertEquals("请阅读并同意《支付服务协议》", toast());
        ((CheckBox) top.findViewById(R.id.ck_agreement)).setChecked(true);
        type(root(top), R.id.et_fee, "0");
        click(top, R.id.btn_next);
        assertEquals("请输入充值金额", toast());
        // None of these refusals creates a recharge record.
        assertEquals(0, records("recharges").size());
        type(root(top), R.id.et_fee, "50.5");

        click(top, R.id.rly_choose_pay_type);
        // Item 0 of the pay-type dialog is stored as payType 2, with the typed 50.5 as money.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        click(top, R.id.btn_next);
        JsonObject wechat = records("recharges").get(0).getAsJsonObject();
        assertEquals(2, wechat.get("payType").getAsInt());
        assertEquals(50.5, wechat.get("money").getAsDouble(), 0);

        click(top, R.id.rly_choose_pay_type);
        // Item 1 goes to Alipay, whose answer in the test setup is a failure. waitFor polls until
        // the failure toast appears. The second record stays at paid 0, and the balance of 100.0
        // and the empty bill list are untouched.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        click(top, R.id.btn_next);
        waitFor("Alipay's answer", () -> "支付失败".equals(toast()));
        settle();
        assertFalse(top.isFinishing());
        assertEquals(2, records("recharges").size());
        assertEquals(0, records("recharges").get(1).getAsJsonObject().get("paid").getAsInt());
        assertEquals(100.0, user.get("availablebalance").getAsDouble(), 0);
        assertEquals(0, records("bills").size());
    }

    // ---- coupons

    @Test
    public void myCouponsAndTheCouponCenterListTheCouponsTaken() {
        // Three taken coupons are seeded: user 1 has one used and one unused, and user 2 has one.
        // My coupons lists both of user 1's, whether used or not, and none of user 2's.
        login();
        add("userCoupons", "{id:81,_user:1,couponId:3001,used:1}");
        add("userCoupons", "{id:82,_user:1,couponId:3004,used:0}");
        add("userCoupons", "{id:83,_user:2,couponId:3002,used:0}");
        View my = my();
        click(my, R.id.ly_coupons);
        MyCouponsActivity mine = next(MyCouponsActivity.class);
        List<String> t = texts(root(mine));
        assertTrue(t.toString(), t.containsAll(Arrays.asList("¥100", "满2000可用", "¥50", "满1000可用")));
        assertFalse(t.contains("满3000可用"));
        click(my, R.id.tv_coupons_center);
        CouponCenterActivity center = next(CouponCenterActivity.class);
        // The coupon center has two rows for this seed data.
        assertEquals(2, ((android.support.v7.widget.RecyclerView) center.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        clickText(root(center), "满1000可用"); // the row opens the coupon's shop, as its button does
        // getNextStartedActivity pops the intent that the row tap queued, so the next call reads
        // the button's start rather than the row's.
        assertEquals(2001, shadowOf(app).getNextStartedActivity().getIntExtra("shopId", 0));
        clickText(root(center), "立即使用");
        assertEquals(ShopDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- follows

    @Test
    public void followedGoodsAndShopsAreListedAndUnfollowingRemovesThem() {
        login();
        // The two goods are followed at times 1 and 2, and the list order is checked by the
        // positions of their titles.
        add("favGoods", "{_user:1,goodId:1001,time:1}");
        add("favGoods", "{_user:1,goodId:1005,time:2}");
        add("favShops", "{_user:1,storeId:2002,time:1}");
        View my = my();
        click(my, R.id.ly_collection);
        MyCollectionGoodsListActivity goods = next(MyCollectionGoodsListActivity.class);
        List<String> t = texts(root(goods));
        assertTrue(t.toString(), t.indexOf("轻薄笔记本 14英寸 i5 16G") < t.indexOf("iPhone 12 128G 国行"));
        clickText(root(goods), "iPhone 12 128G 国行");
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        click(detail, R.id.ly_collection);
        // Unfollowing in the detail screen must also drop the row from the list that is already
        // open, without launching it again.
        assertEquals("取消收藏成功", toast());
        assertFalse(texts(root(goods)).contains("iPhone 12 128G 国行"));
        assertTrue(texts(root(goods)).contains("轻薄笔记本 14英寸 i5 16G"));

        click(my, R.id.ly_star_shops);
        MyCollectionShopListActivity shops = next(MyCollectionShopListActivity.class);
        assertTrue(texts(root(shops)).contains("优品电脑专营店"));
        click(root(shops), R.id.tv_go_shop);
        ShopDetailActivity shop = next(ShopDetailActivity.class);
        click(shop, R.id.tv_collection);
        assertEquals("取消关注成功", toast());
        // Unfollowing the shop deletes its favShops record, and the open shop list loses the row
        // too.
        assertEquals(0, records("favShops").size());
        assertFalse(texts(root(shops)).contains("优品电脑专营店"));
    }

    // ---- points

    @Test
    public void signingInAddsTheDaysPointsOnceAndTheMarketShowsIt() {
        JsonObject user = login();
        View my = my();
        click(my, R.id.ly_integral);
        MyIntegralActivity points = next(MyIntegralActivity.class);
        // The seeded user starts with 50 points from the registration entry and no sign-in days.
        assertEquals("50 个", text(points, R.id.tv_integral));
        assertEquals("累计签到 0天", text(points, R.id.tv_sign_in_day));
        assertTrue(texts(root(points)).containsAll(Arrays.asList("注册赠送", " + 50")));
        click(points, R.id.tv_sign_in);
        // The sign dialog names the day's reward of 1 point, so 50 becomes 51 on screen and in the
        // user record. _signDay holds today's ISO date as LocalDate prints it.
        assertEquals("1积分", text(dialog(points, "sign"), R.id.tv));
        assertEquals("51 个", text(points, R.id.tv_integral));
        assertEquals("已签到", text(points, R.id.tv_sign_in));
        assertEquals(51, user.get("integral").getAsInt());
        assertEquals(LocalDate.now().toString(), user.get("_signDay").getAsString());

        click(points, R.id.tv_go_integral_market);
        IntegralMarketActivity market = next(IntegralMarketActivity.class);
        assertEquals("已签到", text(market, R.id.tv_sign_in));
        assertEquals("51 个", text(market, R.id.tv_integral));
        List<String> t = texts(root(market));
        // The market lists goods priced in cash plus points and leaves out ordinary goods.
        assertTrue(t.toString(), t.containsAll(Arrays.asList("电动牙刷 声波款", "¥ 9.90 + 200", "电热水壶 1.7升")));
        assertFalse(t.contains("iPhone 12 128G 国行"));
        // a second sign-in the same day: no call, no points
        click(market, R.id.tv_sign_in);
        assertEquals(51, user.get("integral").getAsInt());
        // the history, seen again, has the sign-in on top
        MyIntegralActivity again = launch(MyIntegralActivity.class);
        // A newly launched history page counts one sign-in day. integrals holds two records,
        // registration and today's sign-in, with the newer one first.
        assertEquals("累计签到 1天", text(again, R.id.tv_sign_in_day));
        assertTrue(texts(root(again)).indexOf("每日签到") < texts(root(again)).indexOf("注册赠送"));
        assertEquals(2, records("integrals").size());
    }

    // ---- distribution

    @Test
    public void distributionShowsCommissionsTeamRankingAndTheInviteQRCode() throws Exception {
        login();
        // The chain runs user 1 to user 2, then 3, then 4, and user 5 is outside it. The order
        // comments give the rates on the buyer's paid price: 10% at level 1, 5% at level 2 and 2%
        // at level 3. Earned by user 1: 10 from order 601 plus 20 from order 603, so 100 + 30 =
        // 130 can be withdrawn. Order 602's 10 is on the way, and order 604 pays nothing.
        member(2, 1, "小明");
        member(3, 2, "小红");
        member(4, 3, "小刚");
        member(5, 0, "老王");
        order(601, 2, 4, 100.0);   // done: 10 for me (level 1)
        order(602, 3, 2, 200.0);   // to be shipped: 10 on the way for me (level 2), 20 for 小明
        order(603, 4, 5, 1000.0);  // done: 20 for me (level 3), 50 for 小明, 100 for 小红
        order(604, 2, 7, 500.0);   // closed: nothing
        View my = my();
        click(my, R.id.tv_my_fx);
        MyDistributeSaleActivity sale = next(MyDistributeSaleActivity.class);
        assertEquals("邀请码：DL0001", text(sale, R.id.tv_invitation_code));
        assertEquals("¥ 130.0", text(sale, R.id.tv_can_withdraw));
        assertEquals("10.0", text(sale, R.id.tv_withdraw_ing));
        assertEquals(View.VISIBLE, sale.findViewById(R.id.tv_vip_tag).getVisibility());
        // The stored balance already holds 130.0 once this page has loaded.
        assertEquals(130.0, server.data().userByTel("13800000001").get("availablebalance").getAsDouble(), 0);

        click(sale, R.id.rly_fee);
        MyCommissionFeeActivity fees = next(MyCommissionFeeActivity.class);
        ViewPager pager = fees.findViewById(R.id.viewPager);
        // Page 3 of the commission pager is the withdrawable one. Its title is the amount, a
        // newline, then the label.
        assertEquals("130.0\n可提现", pager.getAdapter().getPageTitle(3));
        List<String> usable = texts(page(fees, 3));
        // The six texts of that page include the two earned commissions, 10.0 and 20.0, labelled
        // 直推佣金 0 and 内推佣金 1.
        assertTrue(usable.toString(), usable.containsAll(Arrays.asList("直推佣金 0", "10.0", "内推佣金 1", "20.0")));
        assertEquals(6, usable.size());
        // Page 1, on the way, holds only the commission from order 602, in three texts.
        assertEquals("内推佣金 1", texts(page(fees, 1)).get(0));
        assertEquals(3, texts(page(fees, 1)).size());

        click(sale, R.id.rly_my_group);
        MyGroupActivity group = next(MyGroupActivity.class);
        // The group pages split the chain by level, with one member on each of levels 1, 2 and 3;
        // user 5 is on none of them.
        assertEquals(Arrays.asList("小明"), texts(page(group, 0)));
        assertEquals(Arrays.asList("小红"), texts(page(group, 1)));
        assertEquals(Arrays.asList("小刚"), texts(page(group, 2)));

        click(sale, R.id.rly_top);
        RankListActivity rank = next(RankListActivity.class);
        // The ranking adds up each user's commissions, those on the way included. User 3 has 100,
        // user 2 has 20 + 50 = 70, and the logged-in user has 10 + 10 + 20 = 40.
        assertEquals(Arrays.asList("小红", "100.0", "小明", "70.0", "达乐用户", "40.0"), texts(page(rank, 0)));
        assertTrue(texts(page(rank, 1)).get(0).startsWith("佣金规则"));

        click(sale, R.id.rly_info);
        MyDistributeQRCodeActivity qr = next(MyDistributeQRCodeActivity.class);
        assertEquals("DL0001", text(qr, R.id.tv_invitation_code));
        // Decoding the drawn bitmap checks that the invite link carries the code DL0001 as its
        // code parameter.
        assertEquals("http://portal.example/register.html?code=DL0001", decode(qr.findViewById(R.id.iv_qrcode)));
        click(qr, R.id.view_toolbar_right);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信");
        // Sharing through the dialog's 微信 entry ends in the success toast in the test setup.
        assertEquals("分享成功", toast());

        // the earned commissions were paid into the balance once, however often they were shown
        assertEquals(130.0, server.data().userByTel("13800000001").get("availablebalance").getAsDouble(), 0);
        // The balance and the counts of four commissions and four bills stay the same although the
        // distribution pages were loaded several times.
        assertEquals(4, records("commissions").size());
        assertEquals(4, records("bills").size());

        // my QR code, from the profile, holds the same invite code
        click(my, R.id.iv_avatar);
        click(next(EditUserInfoActivity.class), R.id.rly_my_qrcode);
        MyQRCodeActivity mine = next(MyQRCodeActivity.class);
        // The profile's own QR code uses a different link base but the same invite code.
        assertEquals("http://register.example/register.html?code=DL0001", decode(mine.findViewById(R.id.iv_qrcode)));

        // an invite code entered here binds the inviter once
        click(sale, R.id.rly_input_code);
        android.support.v7.app.AlertDialog code = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The code is typed in lowercase and still binds user 5, whose code is DL0005. The dialog
        // then closes, and a newly launched distribution page hides the entry.
        views(code.getWindow().getDecorView(), EditText.class).get(0).setText("dl0005");
        code.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(code.isShowing());
        assertEquals(5, server.data().userByTel("13800000001").get("_parentId").getAsInt());
        assertEquals(View.GONE, launch(MyDistributeSaleActivity.class).findViewById(R.id.rly_input_code).getVisibility());
    }

    @Test
    public void aWithdrawalTakesTheEarnedCommissionsAndOnesOnTheWayFollowLater() {
        JsonObject user = login();
        user.addProperty("_payPwd", "123456");
        member(2, 1, "小明");
        // User 2's two orders give 10 earned from the finished 100.0 order and 5 on the way from
        // the state-3 50.0 order, so 100 + 10 = 110 can be taken.
        order(601, 2, 4, 100.0);
        order(602, 2, 3, 50.0);
        MyDistributeSaleActivity sale = launch(MyDistributeSaleActivity.class);
        assertEquals("¥ 110.0", text(sale, R.id.tv_can_withdraw));
        BindAlipayActivityActivity bind = withdraw(sale);
        type(root(bind), R.id.et_account, "dl@example.com");
        type(root(bind), R.id.et_name, "张三");
        click(bind, R.id.btn_submit);
        // The stored withdrawal's number is 1 here, where one commission was earned. The
        // plain-balance withdrawal in the first test shows 0 单 in its history.
        assertEquals(1, records("withdrawals").get(0).getAsJsonObject().get("number").getAsInt());

        click(sale, R.id.ly_apply);
        MyCommissionFeeActivity fees = next(MyCommissionFeeActivity.class);
        ViewPager pager = fees.findViewById(R.id.viewPager);
        // After 110 is taken: 110 withdrawn in all, 5 on the way, 110 applied and 0 withdrawable.
        // The pager opens on the applied page, index 2, because ly_apply was the entry tapped.
        assertEquals(Arrays.asList("110.0\n累计提现", "5.0\n在路上佣金", "110.0\n已申请佣金", "0.0\n可提现"), Arrays.asList(
                pager.getAdapter().getPageTitle(0), pager.getAdapter().getPageTitle(1), pager.getAdapter().getPageTitle(2), pager.getAdapter().getPageTitle(3)));
        assertEquals(2, pager.getCurrentItem());
        assertEquals("直推佣金 0", texts(page(fees, 2)).get(0));
        assertEquals("直推佣金 0", texts(page(fees, 0)).get(0));
        assertEquals(Arrays.asList("暂无数据"), texts(page(fees, 3)));

        // the order on its way is received: its commission is earned and can be taken
        records("orders").get(1).getAsJsonObject().addProperty("orderstatus", 4);
        // Once the order reads as received, the next page load earns its 5. Since the 110 is gone,
        // the 5 is now the whole withdrawable amount and the whole balance.
        assertEquals("¥ 5.0", text(launch(MyDistributeSaleActivity.class), R.id.tv_can_withdraw));
        assertEquals(5.0, user.get("availablebalance").getAsDouble(), 0);
    }

    /** The text that the QR code in the image view holds. */
    private static String decode(ImageView view) throws Exception {
        // Copies the drawable's bitmap into ARGB ints row by row, with a stride of width.
        // HybridBinarizer turns the luminance into black and white, and ZXing's QRCodeReader reads
        // it. The method throws if the drawable is not a BitmapDrawable or no QR code is found.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
