/*
 * Exercises the buyer's side after an order exists, each step checked against the test server's
 * records. It covers the order list by state, order detail and payment, cancelling, logistics,
 * evaluation, and the refund, return and exchange flows. order() writes orders straight into the
 * server data in a chosen state, so each test starts mid-flow without going through checkout.
 * Seller actions that depend on time are triggered with ago, which pushes a record's timestamp
 * back by STEP. The tall screen qualifier keeps more list rows laid out at once, which matters
 * because row() only searches laid-out children.
 */
package com.dalletro.app;

import android.app.Activity;
import android.content.DialogInterface;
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
import android.widget.RatingBar;

import com.dalletro.app.ui.my.activity.MyOrderActivity;
import com.dalletro.app.ui.my.activity.OrderDetailActivity;
import com.dalletro.app.ui.my.fragment.MyOrderListFragment;
import com.dalletro.app.ui.activity.GoodsEvaluationActivity;
import com.dalletro.app.ui.order.AfterSaleChangeGoodsActivity;
import com.dalletro.app.ui.order.AfterSaleDetailActivity;
import com.dalletro.app.ui.order.AfterSaleReturnGoodsActivity;
import com.dalletro.app.ui.order.AfterSaleReturnFeeActivity;
import com.dalletro.app.ui.order.ChooseAfterSaleActivity;
import com.dalletro.app.ui.order.LogisticsMsgActivity;
import com.dalletro.app.ui.order.OrderEvaluationActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My orders and order detail, logistics, evaluation, after-sale. */
@Config(qualifiers = "h1000dp")
public class AfterBuyingTest extends JobTestBase {
    /**
     * One minute in milliseconds: tests move record times back by this step to let the seller act,
     * while order() sets payment only half a step back, short of it.
     */
    private static final long STEP = 60_000L;

    /**
     * An order of the seeded user as submitOrder files it (freight 10), in this state, of these
     * SKUs and counts; paid and shipped half a minute ago, so the seller has not moved it on yet.
     */
    private JsonObject order(int id, int state, int... lines) {
        // l_t0 and l_t1 are set an hour back, and l_t2 and l_t3 half a step back. %<d reuses the
        // previous argument, so each pair of times is equal, and id 9001 gives the order number
        // D9001.
        long now = System.currentTimeMillis();
        // The state picks its name from the space-separated list: 0 待付款 (awaiting payment), 2 待发货
        // (awaiting shipment), 3 待收货 (awaiting receipt), 5 待评价 (awaiting evaluation), 7 已关闭
        // (closed). Gson's lenient parse accepts the unquoted keys and single quotes.
        JsonObject o = JsonParser.parseString(String.format("{id:%d,_user:1,ordernum:'D%<d',order_type:1,orderstatus:%d,"
                + "orderstatus_name:'%s',recevicetype:1,receivename:'张三',receivetel:'13900000000',receiveaddress:'广东省深圳市"
                + "福田区华强北路8号',couponprice:0,transfee:10,paytype:'余额支付',l_t0:%d,l_t1:%<d,l_t2:%d,l_t3:%<d,childOrder:[]}",
                id, state, "待付款 待成团 待发货 待收货 已完成 待评价 已评价 已关闭".split(" ")[state], now - 3600_000, now - STEP / 2))
                .getAsJsonObject();
        double total = 0;
        int count = 0;
        // lines holds SKU id and count pairs, so an odd length runs off the array. Each pair
        // becomes a copy of the SKU record with line id id*10 plus the pair index, e.g. 90010 and
        // 90011 for order 9001 with two SKUs.
        for (int i = 0; i < lines.length; i += 2) {
            JsonObject sku = server.data().find("skus", "id", lines[i]);
            JsonObject line = sku.deepCopy();
            line.addProperty("id", id * 10 + i / 2);
            line.add("id_skus", sku.get("id"));
            line.add("goods_id", sku.get("id_goods"));
            line.addProperty("i_num", lines[i + 1]);
            line.addProperty("i_aftersale_status", 0);
            o.getAsJsonArray("childOrder").add(line);
            // The store is set again for every pair, so with SKUs of different stores the last
            // pair decides it.
            o.add("store_id", sku.get("id_store"));
            o.add("store_name", server.data().find("shops", "id", sku.get("id_store").getAsInt()).get("store_name"));
            // For SKU 10041 times 2 the goods total is 59.80, and with the freight of 10 the paid
            // total is 69.80, as the detail test shows.
            total += sku.get("n_price").getAsDouble() * lines[i + 1];
            count += lines[i + 1];
        }
        o.addProperty("i_num_sum", count);
        o.addProperty("totalprice", total);
        o.addProperty("actualprice", total + 10);
        // States from 3 on have shipped and get a courier and waybill; earlier states get none,
        // which the refund test checks for.
        if (state >= 3) {
            o.addProperty("_courier", "shunfeng");
            o.addProperty("_waybill", "SF1234567890");
        }
        // The order is added to the live server data and returned, and the tests read its fields
        // after server actions.
        records("orders").add(o);
        return o;
    }

    /**
     * A bare Activity is the starting context. saleType changes the set of tabs: with 3 the pager
     * has six pages, as a test below asserts.
     */
    private MyOrderActivity orders(int tab, int saleType) {
        MyOrderActivity.go(Robolectric.setupActivity(Activity.class), tab, saleType);
        return next(MyOrderActivity.class);
    }

    private static RecyclerView list(FragmentActivity a, int tab) {
        // Matches the fragment on its position argument, not its place in the manager; if no
        // fragment for that tab exists yet, the test fails.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderListFragment && f.getArguments().getInt("position") == tab) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /** The row of a list that shows this text. */
    private static View row(RecyclerView list, String text) {
        // Returns the first laid-out child that shows the text anywhere inside it.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private void chooseItem(String item) {
        android.widget.ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks every entry whose text equals the item, then settles so the chosen action runs.
        for (int i = 0; i < items.getCount(); i++) {
            if (item.equals(items.getItemAtPosition(i))) {
                items.performItemClick(null, i, i);
            }
        }
        settle();
    }

    /** Pays in the payment dialog from the balance with the pay password 123456. */
    private void payByBalance(View pay) {
        click(pay, R.id.rb_balance);
        click(pay, R.id.btn_submit);
        ((EditText) ((ViewGroup) pay.findViewById(R.id.et_pay_pwd)).getChildAt(1)).setText("123456");
        // The pay password box keeps its input as its second child, and typing six digits is
        // expected to submit it, so only a settle follows.
        settle();
        assertEquals("支付成功", toast());
    }

    private void confirmAlert(String message) {
        // The dialog's texts are the assertion's message, so a failure shows what was displayed
        // instead.
        assertTrue(dialogTexts().toString(), dialogTexts().contains(message));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    // ---- my orders

    @Test
    public void myOrdersListByStateAndTheirActionsMoveThem() {
        // Gives the seeded user the pay password that payByBalance types.
        login().addProperty("_payPwd", "123456");
        order(9001, 0, 10041, 2);
        JsonObject again = order(9003, 0, 10101, 1);
        JsonObject shipped = order(9002, 3, 10011, 1);
        // Tab 0 lists orders of every state, so all three show there.
        MyOrderActivity a = orders(0, 1);
        ViewPager pager = a.findViewById(R.id.viewPager);
        // Page 2 is loaded while no order awaits shipment, so it shows the empty text until it is
        // refreshed further down.
        assertTrue(texts(page(pager, 2)).contains("暂无数据"));
        page(pager, 0);
        List<String> t = texts(list(a, 0));
        assertTrue(t.toString(), t.containsAll(Arrays.asList("待付款", "快充数据线 1米", "共 2 件商品 合计：", "¥ 69.80", "取消订单",
                "立即付款", "待收货", "iPhone 12 128G 国行", "¥ 4609.00", "查看物流", "延长收货", "确认收货")));
        // cancelled with a reason: closed, its stock back; then deleted
        clickText(row(list(a, 0), "快充数据线 1米"), "取消订单");
        chooseItem("我不想买了");
        assertEquals("取消订单成功", toast());
        JsonObject closed = server.data().find("orders", "id", 9001);
        assertEquals(7, closed.get("orderstatus").getAsInt());
        assertEquals("我不想买了", closed.get("_cause").getAsString());
        // The 2 cancelled units go back to stock, which order() never took, so 502 is the seeded
        // stock plus 2.
        assertEquals(502, server.data().find("skus", "id", 10041).get("i_stock").getAsInt());
        // A closed order offers deletion, which has to be confirmed in an alert.
        clickText(row(list(a, 0), "已关闭"), "删除订单");
        confirmAlert("确认删除订单?");
        assertEquals("删除订单成功", toast());
        assertNull(server.data().find("orders", "id", 9001));
        assertFalse(texts(list(a, 0)).contains("快充数据线 1米"));
        // paid again from the list, with the instalments of its price on offer
        clickText(row(list(a, 0), "移动电源 20000mAh"), "立即付款");
        View pay = dialog(a, "choosePayFromList");
        // 89.0 is the SKU's price of 79 plus the freight of 10; the dialog also offers it in three
        // instalments.
        assertTrue(texts(pay).toString(), texts(pay).containsAll(Arrays.asList("¥89.0", "¥30.35*3期")));
        payByBalance(pay);
        // Paid, the order moves from state 0 to 2, awaiting shipment.
        assertEquals(2, again.get("orderstatus").getAsInt());
        assertTrue(texts(row(list(a, 0), "移动电源 20000mAh")).contains("待发货"));
        // the tab first seen empty shows the order once pulled to refresh
        View waiting = page(pager, 2);
        ((SmartRefreshLayout) waiting.findViewById(R.id.refreshLayout)).autoRefresh();
        // The pull to refresh reloads page 2, which now lists the paid order.
        settle();
        assertTrue(texts(waiting).toString(), texts(waiting).contains("移动电源 20000mAh"));
        page(pager, 0);
        // the shipped order: more time to receive it, then received: it waits for its evaluation
        clickText(row(list(a, 0), "待收货"), "延长收货");
        assertEquals("已延长收货时间", toast());
        assertEquals(3, shipped.get("_longer").getAsInt());
        clickText(row(list(a, 0), "待收货"), "确认收货");
        assertEquals("确认收货成功", toast());
        // Received, the order moves to state 5, leaves page 3 and shows on page 4 with its
        // evaluate button.
        assertEquals(5, shipped.get("orderstatus").getAsInt());
        page(pager, 4);
        assertTrue(texts(list(a, 4)).containsAll(Arrays.asList("待评价", "iPhone 12 128G 国行", "评价")));
        page(pager, 3);
        assertFalse(texts(list(a, 3)).contains("iPhone 12 128G 国行"));
    }

    /** Moves a record's time back, as if that much time had passed since. */
    private static void ago(JsonObject record, String key, long millis) {
        // Subtracts from a long timestamp field; a missing key makes getAsLong fail.
        record.addProperty(key, record.get(key).getAsLong() - millis);
    }

    private OrderDetailActivity detail(int orderId) {
        // Opens the detail straight from a bare Activity, with no order list behind it.
        OrderDetailActivity.go(Robolectric.setupActivity(Activity.class), orderId);
        return next(OrderDetailActivity.class);
    }

    @Test
    public void theDetailPaysAnUnpaidOrderAgainAndTheSellerShipsItAMinuteLater() {
        JsonObject user = login();
        user.addProperty("_payPwd", "123456");
        JsonObject o = order(9001, 0, 10041, 2);
        // The unpaid order sits on tab 1.
        MyOrderActivity a = orders(1, 1);
        row(list(a, 1), "快充数据线 1米").performClick();
        OrderDetailActivity d = next(OrderDetailActivity.class);
        List<String> t = texts(d.getWindow().getDecorView());
        assertTrue(t.toString(), t.containsAll(Arrays.asList("等待买家付款", "张三", "13900000000", "广东省深圳市福田区华强北路8号",
                "达乐数码旗舰店", "快充数据线 1米", "¥ 59.80", "快递", "¥ 10", "D9001", "取消订单", "立即付款")));
        click(d, R.id.tv_pay);
        View pay = dialog(d, "choosePayAtDetail");
        assertTrue(texts(pay).contains("¥69.8"));
        payByBalance(pay);
        assertEquals(2, o.get("orderstatus").getAsInt());
        // 30.2 is what is left after paying 69.8, so the user started with 100.
        assertEquals(30.2, user.get("availablebalance").getAsDouble(), 0);
        t = texts(d.getWindow().getDecorView());
        assertTrue(t.toString(), t.containsAll(Arrays.asList("等待卖家发货", "提醒发货")));
        // The payment time row appears once the order is paid.
        assertEquals(View.VISIBLE, d.findViewById(R.id.ly_pay_time).getVisibility());

        // a minute after it was paid the seller has shipped it, with a courier of the list
        ago(o, "l_t2", STEP);
        // With the payment time a full step back, the detail opened next loads the order as
        // shipped.
        d = detail(9001);
        t = texts(d.getWindow().getDecorView());
        assertTrue(t.toString(), t.containsAll(Arrays.asList("卖家已发货", "余额支付", "查看物流", "延长收货", "确认收货")));
        // The ship time is exactly one step after the moved payment time.
        assertEquals(o.get("l_t2").getAsLong() + STEP, o.get("l_t3").getAsLong());
        // The new waybill is two capital letters and 13 digits, and its courier code is one in the
        // couriers list.
        assertTrue(o.get("_waybill").getAsString().matches("[A-Z]{2}\\d{13}"));
        assertNotNull(server.data().find("couriers", "no", o.get("_courier").getAsString()));
        click(d, R.id.tv_confirm_order);
        assertEquals(5, o.get("orderstatus").getAsInt());
        t = texts(d.getWindow().getDecorView());
        assertTrue(t.toString(), t.containsAll(Arrays.asList("交易成功", "评价")));
    }

    @Test
    public void cancellingGivesTheCouponAndTheGroupPlaceBack() {
        login();
        JsonObject o = order(9001, 0, 10041, 2);
        // A coupon marked as used by order 9001; the cancel at the end is expected to free it.
        JsonObject coupon = JsonParser.parseString("{id:81,_user:1,couponId:3001,used:1,_order:9001}").getAsJsonObject();
        records("userCoupons").add(coupon);
        JsonObject mine = order(9003, 0, 10101, 1);
        mine.addProperty("order_type", 3);
        mine.addProperty("_group", 5001);
        // A two-person group with both places taken; the user's own entry points at order 9003.
        JsonObject g = JsonParser.parseString("{id:5001,id_goods:1010,i_join:2,i_people:2,i_full:1,_end:" + (System.currentTimeMillis()
                + 3600_000) + ",v_nickname:'小红',id_user:7,_members:[{_user:7,v_nickname:'小红',_order:1,i_pay:1},"
                + "{_user:1,v_nickname:'达乐用户',_order:9003,i_pay:2}]}").getAsJsonObject();
        records("groups").add(g);

        MyOrderActivity a = orders(1, 3);
        // With sale type 3 the pager has six tabs.
        assertEquals(6, ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter().getCount());
        row(list(a, 1), "移动电源 20000mAh").performClick();
        OrderDetailActivity d = next(OrderDetailActivity.class);
        // Order type 3 with a group set makes the detail show the group row.
        assertEquals(View.VISIBLE, d.findViewById(R.id.ly_together).getVisibility());
        click(d, R.id.tv_group_detail);
        assertTrue(texts(dialog(d, "togetherDetail")).containsAll(Arrays.asList("小红", "达乐用户")));
        ((DialogFragment) d.getSupportFragmentManager().findFragmentByTag("togetherDetail")).dismiss();
        click(d, R.id.tv_cancel_order);
        chooseItem("拍错了");
        assertTrue(d.isFinishing());
        assertEquals(7, mine.get("orderstatus").getAsInt());
        // Leaving frees the user's place: i_people falls from 2 to 1, i_full goes from 1 to 2, and
        // one member is left.
        assertEquals(1, g.get("i_people").getAsInt());
        assertEquals(2, g.get("i_full").getAsInt());
        assertEquals(1, g.getAsJsonArray("_members").size());
        // The cancelled order is also gone from tab 1 of the list behind the detail.
        assertFalse(texts(list(a, 1)).contains("移动电源 20000mAh"));

        // The other order is cancelled from a freshly opened detail.
        click(detail(9001), R.id.tv_cancel_order);
        chooseItem("其他原因");
        assertEquals(0, coupon.get("used").getAsInt());
        // The coupon is unused again and no longer tied to the order.
        assertFalse(coupon.has("_order"));
        assertEquals(7, o.get("orderstatus").getAsInt());
    }

    // ---- logistics

    /** The steps a logistics screen lists (without their times). */
    private static List<String> steps(LogisticsMsgActivity l) {
        // Step texts have no line break, so entries that contain one are dropped as times.
        return texts(l.findViewById(R.id.recyclerView)).stream().filter(x -> !x.contains("\n")).collect(Collectors.toList());
    }

    @Test
    public void logisticsShowTheCourierStepsAsFarAsTheTimeHasCome() {
        login();
        JsonObject o = order(9001, 3, 10071, 1);
        // Shipped 25 hours ago, the parcel has gone through four courier steps by now.
        ago(o, "l_t3", 25 * 3600_000L);
        OrderDetailActivity d = detail(9001);
        click(d, R.id.tv_get_logistics);
        LogisticsMsgActivity l = next(LogisticsMsgActivity.class);
        assertEquals(Arrays.asList("【广州市】顺丰速运 已揽收", "快件已到达【广州市转运中心】", "快件已从【广州市转运中心】发往【深圳市】",
                "快件已到达【深圳市转运中心】"), steps(l));
        // received: the parcel was signed for then
        click(d, R.id.tv_confirm_order);
        // A new logistics screen is opened to read the steps after receipt.
        LogisticsMsgActivity.go(d, 9001);
        l = next(LogisticsMsgActivity.class);
        assertEquals("已签收，签收人：张三", steps(l).get(4));
        assertEquals(5, steps(l).size());
        // an order not shipped yet has none
        order(9002, 2, 10071, 1);
        // order() gives a state 2 order no courier, so this one has no logistics.
        LogisticsMsgActivity.go(d, 9002);
        l = next(LogisticsMsgActivity.class);
        assertEquals("该订单暂无物流信息", toast());
        assertTrue(steps(l).isEmpty());
    }

    // ---- evaluate

    /** The goods rows of the evaluation screen, then its shop row. */
    private static List<View> rows(OrderEvaluationActivity e) {
        RecyclerView list = e.findViewById(R.id.recyclerView);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.rbar_sku) != null || list.getChildAt(i).findViewById(R.id.rbar_service) != null) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    /** Rates a goods row and types its words, or rates the shop's service and logistics. */
    private void rate(View row, int stars, int stars2, String words) {
        // Goods rows are told apart from the shop row by their rating bar. stars2 applies only to
        // the shop row, words only to goods rows.
        if (row.findViewById(R.id.rbar_sku) != null) {
            ((RatingBar) row.findViewById(R.id.rbar_sku)).setRating(stars);
            ((EditText) row.findViewById(R.id.et_eval)).setText(words);
            // the screen keeps the words once the typing has paused for 300 ms
            settle();
        } else {
            ((RatingBar) row.findViewById(R.id.rbar_service)).setRating(stars);
            ((RatingBar) row.findViewById(R.id.rbar_logistics)).setRating(stars2);
        }
        settle();
    }

    @Test
    public void evaluatingRatesEachGoodsAndTheShopAndTheWordsShowWithTheGoods() {
        login();
        // Two lines, 10011 times 1 and 10041 times 2, give three rows: two goods rows, then the
        // shop row.
        JsonObject o = order(9001, 5, 10011, 1, 10041, 2);
        MyOrderActivity a = orders(4, 1);
        clickText(row(list(a, 4), "待评价"), "评价");
        OrderEvaluationActivity e = next(OrderEvaluationActivity.class);
        // Rows follow the order's lines, so row 0 is goods 1001 and row 1 is goods 1004, as the
        // goods pages below confirm.
        rate(rows(e).get(0), 5, 0, "手机很好用，很流畅");
        rate(rows(e).get(1), 4, 0, "线很结实");
        ((CheckBox) rows(e).get(1).findViewById(R.id.cb_anonymous)).setChecked(true);
        rate(rows(e).get(2), 5, 4, null);
        click(e, R.id.btn_submit);
        assertEquals("评价成功", toast());
        assertTrue(e.isFinishing());
        assertEquals(6, o.get("orderstatus").getAsInt());
        // The shop row's second rating is stored as the order's logistics score, 4.
        assertEquals(4, o.get("_logistics").getAsInt());
        assertFalse(texts(list(a, 4)).contains("iPhone 12 128G 国行"));

        GoodsEvaluationActivity.go(a, 1001);
        List<String> t = texts(next(GoodsEvaluationActivity.class).getWindow().getDecorView());
        // On the goods page, the reviewer's name comes two texts before the words and the chosen
        // attributes one before.
        assertEquals("达乐用户", t.get(t.indexOf("手机很好用，很流畅") - 2));
        assertTrue(t.get(t.indexOf("手机很好用，很流畅") - 1).endsWith(" 黑色,128G(所选商品属性)"));
        GoodsEvaluationActivity.go(a, 1004);
        t = texts(next(GoodsEvaluationActivity.class).getWindow().getDecorView());
        // The anonymous tick on the cable row shows its words under 匿名用户 (anonymous user).
        assertTrue(t.toString(), t.contains("匿名用户") && t.contains("线很结实"));
    }

    @Test
    public void anEvaluationWithoutStarsOrWordsIsRefused() {
        login();
        // One goods line, so row 0 is the goods row and row 1 the shop row.
        JsonObject o = order(9001, 5, 10011, 1);
        OrderDetailActivity d = detail(9001);
        click(d, R.id.tv_evaluation);
        OrderEvaluationActivity e = next(OrderEvaluationActivity.class);
        // Each refused submit below leaves exactly one check failing: no goods stars, then blank
        // words, then no shop service stars.
        rate(rows(e).get(1), 5, 5, null);
        rate(rows(e).get(0), 0, 0, "不错");
        click(e, R.id.btn_submit);
        assertEquals("请为商品评分", toast());
        // A single space counts as no words.
        rate(rows(e).get(0), 3, 0, " ");
        click(e, R.id.btn_submit);
        assertEquals("请填写评价内容", toast());
        rate(rows(e).get(1), 0, 5, null);
        rate(rows(e).get(0), 3, 0, "还行");
        click(e, R.id.btn_submit);
        assertEquals("请为店铺服务和物流评分", toast());
        assertEquals(5, o.get("orderstatus").getAsInt());
        // 3 is the number of evaluations the data already holds, so no refused submit stored one.
        assertEquals(3, records("evaluations").size());
        assertFalse(e.isFinishing());
    }

    // ---- after-sale

    /** The after-sale button of an order detail's goods row. */
    private void afterSaleOf(OrderDetailActivity d, String goods) {
        // tv_refund is a goods row's after-sale button. It opens the chooser for a line without an
        // after-sale and that after-sale's detail once one exists.
        row((RecyclerView) d.findViewById(R.id.recyclerView), goods).findViewById(R.id.tv_refund).performClick();
        settle();
    }

    /**
     * Used once the line has an after-sale; the row is found by the status label it shows then.
     */
    private AfterSaleDetailActivity afterSaleDetail(OrderDetailActivity d, String goods) {
        afterSaleOf(d, goods);
        return next(AfterSaleDetailActivity.class);
    }

    @Test
    public void aRefundBeforeShippingIsAgreedAndPaidBackByTheSeller() {
        JsonObject user = login();
        JsonObject o = order(9001, 2, 10041, 2);
        OrderDetailActivity d = detail(9001);
        afterSaleOf(d, "快充数据线 1米");
        ChooseAfterSaleActivity choose = next(ChooseAfterSaleActivity.class);
        // Before shipping, the exchange option is hidden.
        assertEquals(View.GONE, choose.findViewById(R.id.rly_change).getVisibility());
        click(choose, R.id.rly_return_fee);
        AfterSaleReturnFeeActivity fee = next(AfterSaleReturnFeeActivity.class);
        // Nothing has shipped, so the limit is the whole paid total: 59.8 in goods plus 10
        // freight.
        assertEquals("最多¥69.8，含运¥10", text(fee, R.id.tv_remind));
        click(fee, R.id.btn_submit);
        assertEquals("请选择原因", toast());
        click(fee, R.id.rly_why);
        chooseItem("不想要了");
        click(fee, R.id.btn_submit);
        assertEquals("申请成功", toast());
        // Applying closes both the form and the chooser.
        assertTrue(fee.isFinishing() && choose.isFinishing());
        // The after-sale record takes the order line's id: 9001*10+0.
        JsonObject refund = server.data().find("afterSales", "id", 90010);
        assertEquals(20, refund.get("i_aftersale_status").getAsInt());
        assertEquals(69.8, refund.get("refundPrice").getAsDouble(), 0);

        // the seller's time left, on a phone in China
        TimeZone zone = TimeZone.getDefault();
        // The zone is changed only while the detail is created and is restored in finally, so a
        // failure cannot leak it into later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        AfterSaleDetailActivity a;
        try {
            // Once applied, the row shows its after-sale status, and that label is what finds it.
            a = afterSaleDetail(d, "退款申请中");
        } finally {
            TimeZone.setDefault(zone);
        }
        List<String> t = texts(a.getWindow().getDecorView());
        assertTrue(t.toString(), t.containsAll(Arrays.asList("退款申请中", "不想要了", "¥69.8", "2", "D9001")));
        // Less than a step has passed since applying, so the countdown reads 0 or 1 minutes.
        assertTrue(text(a, R.id.tv_remaining_time), text(a, R.id.tv_remaining_time).matches("剩余00时0[01]分\\d\\d秒"));
        // the seller agrees when the time runs out, then refunds
        ago(refund, "_since", STEP);
        a = afterSaleDetail(detail(9001), "卖家同意退款");
        assertEquals("卖家已同意退换，请耐心等待", text(a, R.id.tv_remaining_time));
        // Two more steps on, the seller has paid the refund.
        ago(refund, "_since", 2 * STEP);
        a = afterSaleDetail(detail(9001), "退款成功");
        assertEquals("退款成功", text(a, R.id.tv_status_title));
        // 169.8 is the user's 100 plus the 69.8 refund, freight included.
        assertEquals(169.8, user.get("availablebalance").getAsDouble(), 0.001);
        assertEquals(502, server.data().find("skus", "id", 10041).get("i_stock").getAsInt());
        // all of it refunded: the order is closed and never shipped
        assertEquals(7, o.get("orderstatus").getAsInt());
        // order() gave this state 2 order no courier, and the refund did not add one.
        assertFalse(o.has("_courier"));
    }

    /** Sends the goods back from an agreed after-sale with this courier and waybill. */
    private void sendBack(AfterSaleDetailActivity a, String courier, String waybill) {
        click(a, R.id.rly_choose_ourier);
        clickText(dialog(a, "kd"), courier);
        assertNull(dialog(a, "kd"));
        assertEquals(courier, text(a, R.id.tv_courier));
        ((EditText) a.findViewById(R.id.et_courier_no)).setText(waybill);
        click(a, R.id.tv_save_courier);
    }

    @Test
    public void aReturnIsSentBackWithACourierOfTheListAndRefundedWhenTheSellerHasIt() {
        JsonObject user = login();
        // A shipped order holding one phone line at 4599 and a line of two cables.
        JsonObject o = order(9002, 3, 10011, 1, 10041, 2);
        afterSaleOf(detail(9002), "iPhone 12 128G 国行");
        ChooseAfterSaleActivity choose = next(ChooseAfterSaleActivity.class);
        // After shipping, the refund-only option is hidden.
        assertEquals(View.GONE, choose.findViewById(R.id.rly_return_fee).getVisibility());
        click(choose, R.id.rly_return_all);
        AfterSaleReturnGoodsActivity ret = next(AfterSaleReturnGoodsActivity.class);
        // For one line out of two, the limit is that line's price with no freight.
        assertEquals("最多¥4599.0，含运¥0", text(ret, R.id.tv_remind));
        click(ret, R.id.rly_why);
        chooseItem("质量问题");
        click(ret, R.id.btn_submit);
        JsonObject back = server.data().find("afterSales", "id", 90020);
        assertEquals(30, back.get("i_aftersale_status").getAsInt());
        AfterSaleDetailActivity a = afterSaleDetail(detail(9002), "退货申请中");
        assertEquals("您已提交申请", text(a, R.id.tv_status_title));
        assertTrue(text(a, R.id.tv_remaining_time).startsWith("卖家处理倒计时00时0"));

        ago(back, "_since", STEP);
        // A step later the seller has agreed, and the goods are expected back.
        a = afterSaleDetail(detail(9002), "待寄回商品");
        assertEquals("卖家已同意退货", text(a, R.id.tv_status_title));
        // Saving with no courier chosen is refused, and so is saving with an empty waybill.
        click(a, R.id.tv_save_courier);
        assertEquals("请选择快递", toast());
        sendBack(a, "中通快递", "");
        assertEquals("请输入快递单号", toast());
        sendBack(a, "中通快递", "ZT7001234567");
        assertEquals(33, back.get("i_aftersale_status").getAsInt());
        assertEquals("zhongtong", back.get("logisticscompany").getAsString());
        assertEquals("买家已寄回", text(a, R.id.tv_status_title));
        // Once the goods are sent back, the waybill can no longer be edited.
        assertFalse(a.findViewById(R.id.et_courier_no).isEnabled());
        // the seller receives it and refunds the goods (not the freight: a line is left)
        ago(back, "_since", 2 * STEP);
        a = afterSaleDetail(detail(9002), "退货退款成功");
        assertEquals("卖家已打款，已成功退货退款", text(a, R.id.tv_remaining_time));
        assertEquals("中通快递", text(a, R.id.tv_courier));
        // 4699 is the user's 100 plus the goods price of 4599.
        assertEquals(4699.0, user.get("availablebalance").getAsDouble(), 0.001);
        // The returned unit goes back into stock.
        assertEquals(21, server.data().find("skus", "id", 10011).get("i_stock").getAsInt());
        assertEquals(3, o.get("orderstatus").getAsInt());
    }

    @Test
    public void anExchangeTakesAnotherSkuOfTheSamePriceAndItsReceiptCompletesTheOrder() {
        login();
        JsonObject o = order(9003, 3, 10011, 1);
        afterSaleOf(detail(9003), "iPhone 12 128G 国行");
        click(next(ChooseAfterSaleActivity.class), R.id.rly_change);
        AfterSaleChangeGoodsActivity c = next(AfterSaleChangeGoodsActivity.class);
        // The new goods go to the order's own receiver and address.
        assertEquals("张三   13900000000\n广东省深圳市福田区华强北路8号", text(c, R.id.tv_address));
        click(c, R.id.btn_submit);
        assertEquals("请选择换货商品", toast());
        click(c, R.id.rly_change_sku);
        View packs = dialog(c, "changePacks");
        // Waits until the option is shown before clicking it.
        waitFor("the SKUs", () -> texts(packs).contains("白色"));
        clickText(packs, "白色");
        click(packs, R.id.tv_add_deal);
        assertNull(dialog(c, "changePacks"));
        assertEquals("选择白色,128G", text(c, R.id.tv_change));
        click(c, R.id.btn_submit);
        assertEquals("请选择原因", toast());
        click(c, R.id.rly_why);
        chooseItem("规格/型号不合适");
        click(c, R.id.btn_submit);
        assertEquals("申请成功", toast());
        JsonObject change = server.data().find("afterSales", "id", 90030);
        assertEquals(40, change.get("i_aftersale_status").getAsInt());
        // The white SKU chosen is 10012, priced the same as 10011.
        assertEquals(10012, change.get("id_skus_change").getAsInt());

        ago(change, "_since", STEP);
        AfterSaleDetailActivity a = afterSaleDetail(detail(9003), "待寄回商品");
        assertEquals("换成：白色,128G", text(a, R.id.tv_child_post_date));
        sendBack(a, "顺丰速运", "SF7001234567");
        assertEquals(43, change.get("i_aftersale_status").getAsInt());
        // the seller receives it and sends the new goods
        ago(change, "_since", 2 * STEP);
        a = afterSaleDetail(detail(9003), "卖家已发货");
        // The new unit comes out of 10012's stock, and the returned one goes back into 10011's.
        assertEquals(14, server.data().find("skus", "id", 10012).get("i_stock").getAsInt());
        assertEquals(21, server.data().find("skus", "id", 10011).get("i_stock").getAsInt());
        assertTrue(change.has("v_waybill_seller"));
        // Confirming receipt of the new goods completes the exchange and moves the order to state
        // 4.
        click(a, R.id.tv_confirm_receive);
        assertEquals("换货成功", text(a, R.id.tv_status_title));
        assertEquals(4, o.get("orderstatus").getAsInt());
        assertTrue(texts(detail(9003).getWindow().getDecorView()).containsAll(Arrays.asList("交易成功", "换货成功")));
    }

    @Test
    public void afterSalesRefuseWhatTheOrderOrTheLineNoLongerAllows() {
        login();
        JsonObject o = order(9001, 2, 10011, 1, 10041, 1);
        OrderDetailActivity d = detail(9001);
        // shipped meanwhile: no refund any more, but a return
        ago(o, "l_t2", STEP);
        // With the payment time a step back, the order has shipped before the refund form is sent.
        afterSaleOf(d, "iPhone 12 128G 国行");
        click(next(ChooseAfterSaleActivity.class), R.id.rly_return_fee);
        AfterSaleReturnFeeActivity fee = next(AfterSaleReturnFeeActivity.class);
        click(fee, R.id.rly_why);
        chooseItem("拍错/多拍");
        click(fee, R.id.btn_submit);
        assertEquals("订单已发货，请申请退货退款", toast());
        assertEquals(3, o.get("orderstatus").getAsInt());

        afterSaleOf(detail(9001), "iPhone 12 128G 国行");
        ChooseAfterSaleActivity choose = next(ChooseAfterSaleActivity.class);
        // Two clicks open two return forms for the same line, so the second application can be
        // checked for refusal.
        click(choose, R.id.rly_return_all);
        click(choose, R.id.rly_return_all);
        AfterSaleReturnGoodsActivity first = next(AfterSaleReturnGoodsActivity.class);
        AfterSaleReturnGoodsActivity second = next(AfterSaleReturnGoodsActivity.class);
        ((EditText) first.findViewById(R.id.et_remark)).setText("屏幕有划痕");
        click(first, R.id.btn_submit);
        assertEquals("申请成功", toast());
        ((EditText) second.findViewById(R.id.et_remark)).setText("屏幕有划痕");
        click(second, R.id.btn_submit);
        assertEquals("该商品已申请售后", toast());
        // Only the first application was stored.
        assertEquals(1, records("afterSales").size());

        // an exchange keeps to the price paid
        order(9002, 3, 10011, 1);
        // A second order of the same phone line, used for the exchange check.
        afterSaleOf(detail(9002), "iPhone 12 128G 国行");
        click(next(ChooseAfterSaleActivity.class), R.id.rly_change);
        AfterSaleChangeGoodsActivity c = next(AfterSaleChangeGoodsActivity.class);
        click(c, R.id.rly_change_sku);
        View packs = dialog(c, "changePacks");
        waitFor("the SKUs", () -> texts(packs).contains("256G"));
        clickText(packs, "256G");
        click(packs, R.id.tv_add_deal);
        ((EditText) c.findViewById(R.id.et_remark)).setText("想要大内存");
        click(c, R.id.btn_submit);
        // The 256G SKU has a different price, so the exchange is refused and no record is added.
        assertEquals("只能换同价的规格", toast());
        assertEquals(1, records("afterSales").size());
    }
}
