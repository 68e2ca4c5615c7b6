/*
 * Robolectric tests drive the buying screens end to end against records held in `server.data()`,
 * then check both what the UI shows and what was written back to those records. The private
 * helpers build the state each test starts from: a logged-in buyer with a pay password, a default
 * address, cart lines, taken coupons and open groups. Further helpers walk the UI, such as opening
 * the cart, checking everything out, reading nested cart rows and paying from the balance. Tests
 * that change data mid-flow, such as a coupon's used flag or a SKU's stock, do so between UI
 * steps, so the next server call sees the change.
 */
package com.dalletro.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.dalletro.app.model.CartInfo;
import com.dalletro.app.ui.activity.ConfirmOrderActivity;
import com.dalletro.app.ui.activity.GoodsDetailActivity;
import com.dalletro.app.ui.activity.MainActivity;
import com.dalletro.app.ui.activity.ShopCartActivity;
import com.dalletro.app.ui.fragment.ShopCartFragment;
import com.dalletro.app.ui.my.activity.MyAddressMgrActivity;
import com.dalletro.app.ui.my.activity.MyOrderActivity;
import com.dalletro.app.ui.my.activity.SetPayPwdActivity;
import com.dalletro.app.ui.my.activity.WithdrawActivityActivity;
import com.dalletro.app.ui.order.InputPayPwdDialogFragment;
import com.dalletro.app.ui.rob.activity.RobOrderActivity;
import com.dalletro.app.ui.together.activity.TogetherOrderActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart, confirm and submit an order, pay, group buying, flash sales. */
@Config(qualifiers = "h1000dp")
public class BuyingTest extends JobTestBase {

    /**
     * The i-th record of the "orders" collection; tests that submit one order per shop read them
     * in submission order.
     */
    private JsonObject order(int i) {
        return records("orders").get(i).getAsJsonObject();
    }

    /** The tests make their own addresses. */
    @Before
    public void noSeededAddress() {
        // Replaces any seeded addresses with an empty array, so a test without `address(...)`
        // reaches the "no address" path.
        server.data().db.add("addresses", new JsonArray());
    }

    /** A line of the user's cart, as joinToCart makes it (a lower id is newer). */
    private void cartLine(JsonObject user, int id, int skuId, int num) {
        JsonObject sku = server.data().find("skus", "id", skuId);
        add("carts", "{id:%d,_user:%s,goodId:%s,skuId:%d,num:%d,storeId:%s,time:%d}", id, user.get("id"),
                sku.get("id_goods"), skuId, num, sku.get("id_store"), 1000 - id);
    }

    private void address(JsonObject user, int id, String name, int flag) {
        // flag is 1 for the default address and 0 otherwise; the region fields join into the
        // "收货地址" line the order screen shows.
        add("addresses", "{id:%d,_user:%s,truename:'%s',telephone:'13900000000',province:'广东省',city:'深圳市',"
                + "district:'福田区',area_info:'华强北路8号',flag:%d}", id, user.get("id"), name, flag);
    }

    /** A coupon the user took, as receiveCouponsById records it. */
    private JsonObject takeCoupon(JsonObject user, int couponId) {
        // The record id is fixed at 81, so a test can take only one coupon; the returned object is
        // the stored record, so tests read its used flag or set it directly.
        return add("userCoupons", "{id:81,_user:%s,couponId:%d,used:0}", user.get("id"), couponId);
    }

    /** A logged-in user with a pay password, a default address and this cart. */
    private JsonObject buyer(int... lines) {
        // The returned user is the stored record, so later changes to its balance or pay password
        // are seen by the server.
        JsonObject user = login();
        user.addProperty("_payPwd", "123456");
        address(user, 61, "张三", 1);
        for (int i = 0; i < lines.length; i += 2) {
            cartLine(user, 71 + i / 2, lines[i], lines[i + 1]);
        }
        return user;
    }

    /** An open group of the power bank 1010 (three people make it) with `people` paid members. */
    private JsonObject group(int id, String owner, int people) {
        // _end is one hour from now, which the join dialog shows as a 00:5x:xx countdown; i_join 3
        // against i_people gives the "还差N人拼成" figure.
        JsonObject g = add("groups", "{id:%d,id_goods:1010,i_join:3,i_people:%d,i_full:2,_end:%d,v_nickname:'%s',"
                + "id_user:%d,_members:[]}", id, people, System.currentTimeMillis() + 3600_000, owner, 100 + id);
        for (int i = 0; i < people; i++) {
            // Member user ids run on from the owner's, 100 + id, so group 5001's paid members
            // start at user 6101.
            g.getAsJsonArray("_members").add(JsonParser.parseString("{_order:0,i_pay:1,_user:" + (100 + id + i) + "}"));
        }
        return g;
    }

    /** The cart as the goods detail's cart button opens it. */
    private ShopCartActivity cart() {
        // The cart is started from a bare host activity, and next() takes the ShopCartActivity
        // that call started.
        ShopCartActivity.go(Robolectric.setupActivity(Activity.class));
        return next(ShopCartActivity.class);
    }

    private static Fragment cartOf(FragmentActivity a) {
        // Searches the activity's top-level fragments, so it serves both the cart screen and the
        // main screen's cart tab.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopCartFragment) {
                return f;
            }
        }
        throw new AssertionError("no cart");
    }

    /** The whole cart to the order screen. */
    private ConfirmOrderActivity checkout() {
        ShopCartActivity cart = cart();
        // Choosing all before ordering sends every buyable line to the confirm screen.
        click(cart, R.id.cb_all);
        click(cart, R.id.btn_to_order);
        return next(ConfirmOrderActivity.class);
    }

    /** The cart's line rows, shop by shop. */
    private static List<View> lines(View cart) {
        List<View> out = new ArrayList<>();
        // Each shop is a child of the outer RecyclerView holding its own ListView of lines, so
        // indexes run across shops: in the first test, 0 and 1 are the first shop's two lines.
        RecyclerView shops = cart.findViewById(R.id.recyclerView);
        for (int i = 0; i < shops.getChildCount(); i++) {
            ListView lv = shops.getChildAt(i).findViewById(R.id.lv_child);
            for (int j = 0; j < lv.getChildCount(); j++) {
                out.add(lv.getChildAt(j));
            }
        }
        return out;
    }

    private void clickLine(View cart, int line, int id) {
        lines(cart).get(line).findViewById(id).performClick();
        // settle() runs the work the click queued, such as the server call and the refreshed rows,
        // before the caller reads the screen.
        settle();
    }

    /** The row of a list that shows this text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the rows laid out as children are searched, so a row scrolled off screen is not
            // found.
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static View orderRow(ConfirmOrderActivity a, String text) {
        return row((RecyclerView) a.findViewById(R.id.recyclerView), text);
    }

    /** Presses the right button ("删除") of the alert shown last. */
    private void confirmAlert(String message) {
        // The dialog's texts are the failure message, so a wrong prompt shows what was actually on
        // screen.
        assertTrue(dialogTexts().toString(), dialogTexts().contains(message));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private void typePayPwd(View pay, String pwd) {
        ((EditText) ((ViewGroup) pay.findViewById(R.id.et_pay_pwd)).getChildAt(1)).setText(pwd);
        settle();
    }

    /** Submits the order and pays it from the balance with this password. */
    private View payFromBalance(ConfirmOrderActivity a, String pwd) {
        click(a, R.id.btn_submit);
        // Submitting writes the order first; the "choosePay" dialog then picks how to pay it.
        View pay = dialog(a, "choosePay");
        click(pay, R.id.rb_balance);
        click(pay, R.id.btn_submit);
        // The password panel must be showing before typing, or the text would go to a hidden
        // field.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rly_input_pay).getVisibility());
        typePayPwd(pay, pwd);
        return pay;
    }

    /** Confirms the goods detail's SKU panel once the power bank's SKUs are in. */
    private void confirmPacks(FragmentActivity detail) {
        View packs = dialog(detail, "packs");
        // The panel first shows no price; ¥ 79.00 appears only once the power bank's SKUs have
        // loaded, so confirming earlier would send no SKU.
        waitFor("the SKUs", () -> text(packs, R.id.tv_price).equals("¥ 79.00"));
        click(packs, R.id.tv_add_deal);
    }

    private String started() {
        // Pops the next started activity from the shadow app, returning null when nothing was
        // started, as after a refused checkout.
        Intent i = shadowOf(app).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    // ---- cart

    @Test
    public void cartGroupsByShopRecountsTheChoiceAndChecksOutTheChosenLines() {
        JsonObject user = buyer(10011, 2, 10041, 3, 10051, 1, 10052, 1);
        server.data().find("skus", "id", 10052).addProperty("i_status", 1);
        ShopCartActivity cart = cart();
        View a = cartOf(cart).getView();
        List<String> t = texts(a);
        assertTrue(t.toString(), t.containsAll(Arrays.asList("购物车(3)", "共3件宝贝", "达乐数码旗舰店", "优品电脑专营店",
                "iPhone 12 128G 国行", "黑色,128G", "¥ 4599.0", "清空失效宝贝", "宝贝已不能购买", "¥ 0.0", "结算")));
        // another SKU for a line
        clickText(a, "黑色,128G");
        // The SKU picker opened from a cart line is a child fragment of the cart fragment, tagged
        // "fromCart".
        View packs = ((DialogFragment) cartOf(cart).getChildFragmentManager().findFragmentByTag("fromCart")).getView();
        waitFor("the SKUs", () -> text(packs, R.id.tv_price).equals("¥ 4599.00"));
        clickText(packs, "白色");
        click(packs, R.id.tv_add_deal);
        // Picking 白色 changes the line's SKU on the server from 10011 to 10012, keeping the same
        // line id.
        assertEquals(10012, server.data().find("carts", "id", 71).get("skuId").getAsInt());
        assertTrue(texts(a).contains("白色,128G"));
        // one line of a shop of two, then its count raised (on the server too)
        clickLine(a, 0, R.id.cb_child);
        assertEquals("¥ 9198.00", text(a, R.id.cart_money));
        assertEquals("结算(1)", text(a, R.id.btn_to_order));
        clickLine(a, 0, R.id.btn_add);
        assertEquals(3, server.data().find("carts", "id", 71).get("num").getAsInt());
        // The plus button writes num 3 to the server, and the sum becomes 3 × 4599 = 13797.00.
        assertEquals("¥ 13797.00", text(a, R.id.cart_money));
        // a whole shop, then the last line: all are chosen
        click(((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(1), R.id.cb_group);
        assertEquals("¥ 18096.00", text(a, R.id.cart_money));
        clickLine(a, 1, R.id.cb_child);
        assertEquals("¥ 18185.70", text(a, R.id.cart_money));
        assertTrue(((CheckBox) a.findViewById(R.id.cb_all)).isChecked());
        // two lines of three chosen go to the order, each under its shop
        clickLine(a, 1, R.id.cb_child);
        assertFalse(((CheckBox) a.findViewById(R.id.cb_all)).isChecked());
        click(a, R.id.btn_to_order);
        // The confirm screen receives the chosen lines grouped into one CartInfo per shop, in shop
        // order.
        List<CartInfo> chosen = next(ConfirmOrderActivity.class).getIntent().getParcelableArrayListExtra("data");
        assertEquals(2, chosen.size());
        assertEquals(2001, chosen.get(0).getStore_id());
        assertEquals(1, chosen.get(0).getSkus().size());
        assertEquals(10012, chosen.get(0).getSkus().get(0).getId_skus());
        assertEquals(3, chosen.get(0).getSkus().get(0).getI_num());
        assertEquals(10051, chosen.get(1).getSkus().get(0).getId_skus());
    }

    @Test
    public void anEmptyChoiceIsRefusedAndEditModeDeletesLines() {
        buyer(10011, 1, 10041, 1, 10052, 1);
        server.data().find("skus", "id", 10052).addProperty("i_status", 1);
        // the cart tab of the main screen
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(3).performClick();
        settle();
        View a = cartOf(main).getView();
        click(a, R.id.btn_to_order);
        assertEquals("您还没有选择宝贝哦!", toast());
        assertNull(started());

        click(a, R.id.btn_mgr);
        assertEquals("完成", text(a, R.id.btn_mgr));
        assertEquals(View.GONE, a.findViewById(R.id.btn_to_order).getVisibility());
        clickLine(a, 1, R.id.cb_child);
        click(a, R.id.btn_delete);
        confirmAlert("确认删除?");
        assertEquals("删除成功", toast());
        assertNull(server.data().find("carts", "id", 72));
        assertFalse(texts(a).contains("快充数据线 1米"));
        // the lines that can't be bought any more, then one line by a long press
        clickText(a, "清空失效宝贝");
        confirmAlert("确认清空失效宝贝吗?");
        assertNull(server.data().find("carts", "id", 73));
        clickLine(a, 0, R.id.cb_child);
        // A long press on a line's right part asks to delete just that line.
        lines(a).get(0).findViewById(R.id.ly_right).performLongClick();
        confirmAlert("是否删除此宝贝?");
        assertEquals(0, records("carts").size());
        assertTrue(texts(a).contains("购物车还是空的"));
        // nothing is left to choose
        click(a, R.id.btn_mgr);
        click(a, R.id.btn_to_order);
        assertEquals("您还没有选择宝贝哦!", toast());
        assertNull(started());
    }

    // ---- confirm and submit an order

    @Test
    public void confirmingTakesACouponAReceiveTypeAndARemarkAndSubmits() {
        JsonObject user = buyer(10011, 2, 10041, 3, 10071, 1);
        JsonObject coupon = takeCoupon(user, 3001);
        ConfirmOrderActivity a = checkout();
        List<String> t = texts(root(a));
        assertTrue(t.toString(), t.containsAll(Arrays.asList("收货人：张三", "收货地址：广东省深圳市福田区华强北路8号",
                "共计 5 件商品 小计：", "¥ 9287.70", "快递 ¥ 50", "快递 免邮", "¥ 12036.70")));
        ((EditText) orderRow(a, "达乐数码旗舰店").findViewById(R.id.et_comment)).setText("请周末送货");

        // Only coupons the user took for this shop are listed, after a "none" choice.
        click(orderRow(a, "达乐数码旗舰店"), R.id.ly_choose_coupons);
        View coupons = dialog(a, "confirmCoupons");
        assertEquals(Arrays.asList("不使用优惠券", "满1000减50", "确定"), texts(coupons));
        clickText(coupons, "满1000减50");
        click(coupons, R.id.btn_submit);
        // The 50 off comes from this shop only: 9287.70 - 50 = 9237.70, and the total becomes
        // 11986.70.
        assertTrue(texts(root(a)).containsAll(Arrays.asList("满1000减50", "¥ 9237.70", "¥ 11986.70")));
        click(orderRow(a, "家电生活馆"), R.id.ly_choose_receive_type);
        View types = dialog(a, "chooseType");
        clickText(types, "同城自提");
        click(types, R.id.btn_submit);
        assertTrue(texts(orderRow(a, "家电生活馆")).contains("同城自提"));
        // Self pickup drops the 50 shipping: 11986.70 - 50 = 11936.70.
        assertEquals("¥ 11936.70", text(a, R.id.tv_total_fee));

        click(a, R.id.btn_submit);
        // One order is written per shop, in screen order, with status 0 until paid.
        assertEquals(2, records("orders").size());
        JsonObject phones = order(0);
        assertEquals(0, phones.get("orderstatus").getAsInt());
        assertEquals(9287.7, phones.get("totalprice").getAsDouble(), 0);
        assertEquals(9237.7, phones.get("actualprice").getAsDouble(), 0);
        assertEquals(50, phones.get("couponprice").getAsInt());
        assertEquals("请周末送货", phones.get("_msg").getAsString());
        assertEquals("张三", phones.get("receivename").getAsString());
        // A shop's order holds one child order per line, here the phone and the cable.
        assertEquals(2, phones.getAsJsonArray("childOrder").size());
        JsonObject tv = order(1);
        assertEquals(2, tv.get("recevicetype").getAsInt());
        assertEquals(2699.0, tv.get("actualprice").getAsDouble(), 0);
        assertEquals(1, coupon.get("used").getAsInt());
        // SKU 10011's stock is 18 after the two bought, and every ordered line leaves the cart.
        assertEquals(18, server.data().find("skus", "id", 10011).get("i_stock").getAsInt());
        assertEquals(0, records("carts").size());
        // payment opens for the sum, with its instalments
        List<String> pay = texts(dialog(a, "choosePay"));
        // The pay dialog opens for the whole submission, not just one shop's order.
        assertTrue(pay.toString(), pay.containsAll(Arrays.asList("¥11936.7", "¥4070.41*3期")));
    }

    @Test
    public void withoutAnAddressTheOrderAsksForOneFromTheList() {
        JsonObject user = login();
        cartLine(user, 71, 10071, 1);
        ConfirmOrderActivity a = checkout();
        assertTrue(texts(root(a)).contains("请选择收货地址"));
        click(a, R.id.btn_submit);
        // Submitting is refused before any order is written.
        assertEquals("请先添加收货地址", toast());
        assertEquals(0, records("orders").size());

        // Addresses added now are seen when the list screen loads them; neither is the default.
        address(user, 61, "张三", 0);
        address(user, 62, "李四", 0);
        clickText(root(a), "请选择收货地址");
        MyAddressMgrActivity list = next(MyAddressMgrActivity.class);
        clickText(root(list), "李四");
        // Picking an address closes the list and hands the choice back to the order screen.
        assertTrue(list.isFinishing());
        settle();
        assertTrue(texts(root(a)).contains("收货人：李四"));
        click(a, R.id.btn_submit);
        assertEquals("李四", order(0).get("receivename").getAsString());
        // 家电生活馆 charges 50 shipping when the goods are sent by express.
        assertEquals(50, order(0).get("transfee").getAsInt());
    }

    @Test
    public void aChosenCouponIsJudgedByTheGoodsBeforeIt() {
        // One SKU at 3199 with a "3000 minus 200" coupon: 3199 - 200 = 2999 is below 3000.
        JsonObject user = buyer(10021, 1);
        takeCoupon(user, 3002);
        ConfirmOrderActivity a = checkout();
        click(orderRow(a, "达乐数码旗舰店"), R.id.ly_choose_coupons);
        clickText(dialog(a, "confirmCoupons"), "满3000减200");
        click(dialog(a, "confirmCoupons"), R.id.btn_submit);
        // 3199 less the coupon is below 3000: confirming it again keeps it
        click(orderRow(a, "达乐数码旗舰店"), R.id.ly_choose_coupons);
        click(dialog(a, "confirmCoupons"), R.id.btn_submit);
        // The dialog closes without a refusal toast, as the check uses 3199, the price before any
        // coupon.
        assertNull(dialog(a, "confirmCoupons"));
        click(a, R.id.btn_submit);
        assertEquals(200, order(0).get("couponprice").getAsInt());
    }

    @Test
    public void couponConditionsUsedCouponsAndStockAreChecked() {
        // Two cables cost 59.80, below the coupon's 1000, so choosing it is refused and the row
        // goes back to no coupon.
        JsonObject user = buyer(10041, 1);
        JsonObject coupon = takeCoupon(user, 3001);
        ConfirmOrderActivity a = checkout();
        click(orderRow(a, "达乐数码旗舰店"), R.id.ly_choose_coupons);
        View coupons = dialog(a, "confirmCoupons");
        clickText(coupons, "满1000减50");
        click(coupons, R.id.btn_submit);
        assertEquals("不满足使用条件", toast());
        assertTrue(texts(orderRow(a, "达乐数码旗舰店")).contains("不使用优惠券"));

        // used on another order meanwhile, then the stock ran out: nothing changes
        records("carts").remove(0);
        // Two phones, 9198.00, meet the coupon's condition, so it can be chosen.
        cartLine(user, 72, 10011, 2);
        a = checkout();
        click(orderRow(a, "达乐数码旗舰店"), R.id.ly_choose_coupons);
        clickText(dialog(a, "confirmCoupons"), "满1000减50");
        click(dialog(a, "confirmCoupons"), R.id.btn_submit);
        // The coupon is marked used after choosing, so only the server's check at submit time can
        // refuse it.
        coupon.addProperty("used", 1);
        click(a, R.id.btn_submit);
        assertEquals("优惠券不可用", toast());
        coupon.addProperty("used", 0);
        // The stock of 1 is below the two ordered, so the second submit is refused for stock.
        server.data().find("skus", "id", 10011).addProperty("i_stock", 1);
        click(a, R.id.btn_submit);
        assertEquals("iPhone 12 128G 国行 库存不足", toast());
        assertEquals(0, records("orders").size());
        assertEquals(1, records("carts").size());
        // Neither refusal wrote an order, emptied the cart or used the coupon.
        assertEquals(0, coupon.get("used").getAsInt());
    }

    // ---- pay

    @Test
    public void payingFromTheBalanceTakesThePayPasswordAndPays() {
        // Two cables at 29.90 cost 59.80, paid from a balance of 100.
        JsonObject user = buyer(10041, 2);
        ConfirmOrderActivity a = checkout();
        payFromBalance(a, "123456");
        assertEquals("支付成功", toast());
        JsonObject paid = order(0);
        assertEquals(2, paid.get("orderstatus").getAsInt());
        assertEquals("待发货", paid.get("orderstatus_name").getAsString());
        assertEquals("余额支付", paid.get("paytype").getAsString());
        // 100 - 59.80 = 40.20; the bill records the same amount as a negative change.
        assertEquals(40.2, user.get("availablebalance").getAsDouble(), 0);
        JsonObject bill = records("bills").get(0).getAsJsonObject();
        assertEquals(-59.8, bill.get("n_money").getAsDouble(), 0);
        // The goods record's sale count is raised by the two sold.
        assertEquals(2102, server.data().find("goods", "id", 1004).get("goods_salenum").getAsInt());
        // PayOrderResultEvent closes the order screen; the paid orders show
        assertTrue(a.isFinishing());
        Intent orders = shadowOf(app).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // Position 0 is the tab the order list opens on after a payment succeeds.
        assertEquals(0, orders.getIntExtra("position", -1));
    }

    @Test
    public void aWrongPayPasswordNoPasswordOrAShortBalanceIsRefused() {
        JsonObject user = buyer(10041, 2);
        ConfirmOrderActivity a = checkout();
        View pay = payFromBalance(a, "654321");
        assertEquals("支付密码错误", toast());
        // A wrong password clears the field, so the next try starts empty.
        assertEquals("", ((EditText) ((ViewGroup) pay.findViewById(R.id.et_pay_pwd)).getChildAt(1)).getText().toString());
        // A balance of 50 is below the 59.80 due, so even the right password is refused and
        // nothing is charged.
        user.addProperty("availablebalance", 50.0);
        typePayPwd(pay, "123456");
        assertEquals("余额不足", toast());
        assertEquals(0, order(0).get("orderstatus").getAsInt());
        assertEquals(50.0, user.get("availablebalance").getAsDouble(), 0);
        assertEquals(0, records("bills").size());

        // With no pay password set, choosing to pay from the balance opens the screen that sets
        // one, instead of the password panel.
        user.addProperty("_payPwd", "");
        // Back returns from the password panel to the choice of payment.
        click(pay, R.id.iv_back);
        click(pay, R.id.btn_submit);
        assertEquals(SetPayPwdActivity.class.getName(), started());
        // closing leaves the order unpaid, among those to pay
        click(pay, R.id.iv_close);
        assertTrue(a.isFinishing());
        Intent orders = shadowOf(app).getNextStartedActivity();
        // Closing the pay dialog finishes the order screen and opens the order list at position 1,
        // where unpaid orders show, unlike position 0 after a payment.
        assertEquals(1, orders.getIntExtra("position", -1));

        // the pay password asked before a withdrawal
        user.addProperty("_payPwd", "123456");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // The same password dialog, made with an amount of 40, opens the withdrawal screen once
        // the password is right.
        InputPayPwdDialogFragment.newInstance(40).show(host.getSupportFragmentManager(), "pwd");
        settle();
        typePayPwd(dialog(host, "pwd"), "111111");
        assertEquals("支付密码错误", toast());
        typePayPwd(dialog(host, "pwd"), "123456");
        assertEquals(WithdrawActivityActivity.class.getName(), started());
    }

    @Test
    public void wechatAndAlipayLeaveTheOrderUnpaid() {
        JsonObject user = buyer(10041, 2);
        ConfirmOrderActivity a = checkout();
        click(a, R.id.btn_submit);
        View pay = dialog(a, "choosePay");
        click(pay, R.id.rb_wechat);
        click(pay, R.id.btn_submit);
        // The dialog closes and the order screen stays open, with the order left unpaid.
        assertNull(dialog(a, "choosePay"));
        assertFalse(a.isFinishing());

        // Alipay's SDK answers that it wasn't paid
        records("orders").remove(0);
        click(a, R.id.btn_submit);
        pay = dialog(a, "choosePay");
        click(pay, R.id.rb_alipay);
        click(pay, R.id.btn_submit);
        // The Alipay answer comes back asynchronously, so the test waits for its toast before
        // settling.
        waitFor("Alipay's answer", () -> "支付失败".equals(toast()));
        settle();
        assertTrue(a.isFinishing());
        assertEquals(MyOrderActivity.class.getName(), started());
        assertEquals(0, order(0).get("orderstatus").getAsInt());
        // The balance is untouched, as no balance payment took place.
        assertEquals(100.0, user.get("availablebalance").getAsDouble(), 0);
    }

    // ---- group buying

    @Test
    public void groupBuyingJoinsAnOpenGroup() {
        JsonObject user = buyer();
        // One paid member of three, so the detail shows two places left.
        JsonObject g = group(5001, "小红", 1);
        TogetherOrderActivity.go(Robolectric.setupActivity(Activity.class));
        TogetherOrderActivity list = next(TogetherOrderActivity.class);
        assertTrue(texts(root(list)).containsAll(Arrays.asList("移动电源 20000mAh", "¥79.00", "¥129.00")));
        clickText(root(list), "移动电源 20000mAh");
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        assertTrue(texts(root(detail)).containsAll(Arrays.asList("1人在拼团，可直接参与", "小红", "还差2人拼成")));

        click(detail, R.id.tv_more_together);
        View groups = dialog(detail, "allGroup");
        assertTrue(texts(groups).contains("小红"));
        click(groups, R.id.tv_together);
        View join = dialog(detail, "joinGroup");
        assertEquals("参与小红的拼单", text(join, R.id.tv_owner));
        // Two places remain, and the countdown falls within the hour set by group().
        assertTrue(text(join, R.id.tv_countdown), text(join, R.id.tv_countdown).matches("仅剩2个名额，00:5\\d:\\d\\d后结束"));
        click(join, R.id.btn_submit);
        confirmPacks(detail);
        ConfirmOrderActivity a = next(ConfirmOrderActivity.class);
        // Group orders hide the coupon choice.
        assertEquals(View.GONE, orderRow(a, "达乐数码旗舰店").findViewById(R.id.ly_choose_coupons).getVisibility());
        payFromBalance(a, "123456");
        assertEquals("支付成功", toast());

        JsonObject o = order(0);
        assertEquals(3, o.get("order_type").getAsInt());
        // A paid group order waits at status 1 until the group fills.
        assertEquals(1, o.get("orderstatus").getAsInt());
        assertEquals("待成团", o.get("orderstatus_name").getAsString());
        assertEquals(2, g.get("i_people").getAsInt());
        // The joiner is appended after the owner's member entry, at index 1, marked paid.
        JsonObject member = g.getAsJsonArray("_members").get(1).getAsJsonObject();
        assertEquals(user.get("id"), member.get("_user"));
        assertEquals(1, member.get("i_pay").getAsInt());
        // Reopening the detail reloads the groups, now two members with one place left.
        GoodsDetailActivity.go(detail, 1010);
        assertTrue(texts(root(next(GoodsDetailActivity.class))).containsAll(Arrays.asList("2人在拼团，可直接参与", "还差1人拼成")));
    }

    @Test
    public void aNewGroupOpensForItsOwnerAndTheLastMemberCompletesOne() {
        JsonObject user = buyer();
        GoodsDetailActivity.go(Robolectric.setupActivity(Activity.class), 1010);
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        click(detail, R.id.tv_do_together);
        confirmPacks(detail);
        // Submitting a new-group order is enough to open the group, with the buyer as owner and
        // its only member, even before payment.
        click(next(ConfirmOrderActivity.class), R.id.btn_submit);
        JsonObject mine = records("groups").get(0).getAsJsonObject();
        assertEquals(user.get("id"), mine.get("id_user"));
        assertEquals(1, mine.get("i_people").getAsInt());

        // listed for others, and not to be joined twice
        group(5002, "大刘", 2);
        GoodsDetailActivity.go(detail, 1010);
        detail = next(GoodsDetailActivity.class);
        View mineRow = row((RecyclerView) detail.findViewById(R.id.rv_together), "达乐用户");
        // A group the user opens lasts 24 hours, so its remaining time starts at 23:59.
        assertTrue(texts(mineRow).toString(), texts(mineRow).contains("还差2人拼成") && text(mineRow, R.id.tv_remaining_time).matches("剩余23:59:\\d\\d"));
        click(mineRow, R.id.tv_together);
        click(dialog(detail, "joinGroup"), R.id.btn_submit);
        confirmPacks(detail);
        ConfirmOrderActivity a = next(ConfirmOrderActivity.class);
        click(a, R.id.btn_submit);
        // Joining a group one already belongs to is refused at submit time, and no second order is
        // written.
        assertEquals("您已参加过该拼团", toast());
        assertEquals(1, records("orders").size());

        // the third member of 大刘's group pays: its orders go on to be shipped
        click(row((RecyclerView) detail.findViewById(R.id.rv_together), "大刘"), R.id.tv_together);
        click(dialog(detail, "joinGroup"), R.id.btn_submit);
        confirmPacks(detail);
        payFromBalance(next(ConfirmOrderActivity.class), "123456");
        // A group of three becomes full with this payment, so this paid order moves to status 2,
        // to be shipped, instead of waiting.
        assertEquals(2, order(1).get("orderstatus").getAsInt());
        assertEquals(1, server.data().find("groups", "id", 5002).get("i_full").getAsInt());
        click(detail, R.id.tv_more_together);
        List<String> open = texts(dialog(detail, "allGroup"));
        // A full group drops out of the open list, while the user's own group stays.
        assertTrue(open.toString(), open.contains("达乐用户") && !open.contains("大刘"));
    }

    // ---- flash sales

    @Test
    public void flashSalesShowTheirDaysAndEachDaysGoodsPaged() {
        for (int i = 0; i < 19; i++) {
            // Nineteen deep copies of the second sale record are added to that sale's day, so its
            // goods fill more than one page.
            JsonObject sale = records("robSales").get(1).getAsJsonObject().deepCopy();
            records("robSales").add(sale);
        }
        RobOrderActivity.go(Robolectric.setupActivity(Activity.class));
        RobOrderActivity a = next(RobOrderActivity.class);
        LocalDate today = LocalDate.now();
        List<String> t = texts(root(a));
        for (int i = 0; i < 3; i++) {
            LocalDate day = today.plusDays(i);
            // The days run from today, each tab showing its start time above the month and day.
            assertTrue(t.toString(), t.contains(String.format("00:00\n%02d月%02d日", day.getMonthValue(), day.getDayOfMonth())));
        }
        assertTrue(t.toString(), t.containsAll(Arrays.asList("抢购中 先下单先得哦", "蓝牙耳机 主动降噪版", "¥299.00", "¥599.00", "已抢12件")));
        // The countdown shows hours, minutes and seconds to the end of the current sale.
        assertTrue(texts(a.findViewById(R.id.flash_cdview)).get(0).matches("\\d\\d:\\d\\d:\\d\\d"));
        RecyclerView goods = a.findViewById(R.id.recyclerView);
        assertEquals(24, ((SeekBar) row(goods, "蓝牙耳机 主动降噪版").findViewById(R.id.sbar_indicator)).getProgress());
        // twenty to a page, after the header
        assertEquals(21, goods.getAdapter().getItemCount());
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        assertEquals(22, goods.getAdapter().getItemCount());

        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        t = texts(root(a));
        assertTrue(t.toString(), t.containsAll(Arrays.asList("即将开始 先下单先得哦", "iPhone 11 64G 国行", "¥2999.00", "已抢0件")));
    }
}
