/*
 * Drives the app's browsing screens under Robolectric against the stub server's data, and checks
 * what the screens show and which screens they start. Most tests reach the home screen through
 * main(), which edits the stub's ad record and then starts the app again; other tests launch a
 * screen directly with the extras it reads. The helpers read goods names from a HomeRecmdAdapter's
 * data, trigger load-more on a SmartRefreshLayout, and pop the next started Intent to check its
 * target class. Tests read and edit server.data() both to set up a case and to check what a screen
 * wrote.
 */
package com.dalletro.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalletro.app.adapter.HomeRecmdAdapter;
import com.dalletro.app.model.Goods;
import com.dalletro.app.ui.activity.AlertsDetailActivity;
import com.dalletro.app.ui.activity.GoodsByCategoryActivity;
import com.dalletro.app.ui.activity.GoodsDetailActivity;
import com.dalletro.app.ui.activity.GoodsListActivity;
import com.dalletro.app.ui.activity.MainActivity;
import com.dalletro.app.ui.activity.PigAlertsActivity;
import com.dalletro.app.ui.activity.ScanActivity;
import com.dalletro.app.ui.activity.SearchPageActivity;
import com.dalletro.app.ui.activity.ShopDetailActivity;
import com.dalletro.app.ui.activity.SysMessageActivity;
import com.dalletro.app.ui.activity.WebActivity;
import com.dalletro.app.ui.entry.LoginActivity;
import com.dalletro.app.ui.fragment.HomeFragment;
import com.dalletro.app.ui.integral.activity.IntegralMarketActivity;
import com.dalletro.app.ui.nearby.activity.NearbyMarketActivity;
import com.dalletro.app.ui.nearby.activity.NearbyShopActivity;
import com.dalletro.app.ui.rob.activity.RobOrderActivity;
import com.dalletro.app.ui.together.activity.TogetherOrderActivity;
import com.dalletro.app.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, categories, search, shop, news. */
public class BrowseTest extends JobTestBase {
    /**
     * Writes the ad record's flag before startAgain, so the new start sees the edited value; every
     * test that opens the home screen from the launcher goes through here.
     */
    private MainActivity main() {
        server.data().db.getAsJsonObject("ad").addProperty("flag", 0);
        return startAgain();
    }

    /**
     * Fragments are looked up by tag: "home" here and "type" for the category tab. A missing tag
     * gives null and later fails on getView.
     */
    private HomeFragment home(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
    }

    /** The names of the goods a goods list holds, in order. */
    private static List<String> goods(View root) {
        // Names come from the adapter's data rather than from the laid-out rows, so rows scrolled
        // out of view count too; after a load-more this reports, say, 30 items.
        HomeRecmdAdapter adapter = (HomeRecmdAdapter) ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter();
        List<String> names = new ArrayList<>();
        for (Goods g : adapter.getDatas()) {
            names.add(g.getGoods_name());
        }
        return names;
    }

    /**
     * settle() follows autoLoadMore so that the next page has been appended before the caller
     * counts again.
     */
    private void loadMore(View root) {
        ((SmartRefreshLayout) root.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
    }

    /** The screen the app started last: its class and the Intent (left unlaunched). */
    private Intent started(Class<? extends Activity> cls) {
        // Pops the recorded Intent without creating the screen, and checks its target class. If
        // nothing was started, this call gives null and the next line fails. Tests that start
        // several screens check them newest first.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The home tabs list recommended goods by type, and the 手机数码 menu opens that type's classes as
     * tabs.
     */
    @Test
    public void homeListsRecommendedGoodsByTabAndCategoryGoodsByClass() {
        MainActivity main = main();
        HomeFragment home = home(main);
        // the flash sale counts down to midnight
        long left = Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay()).getSeconds();
        assertEquals(left, LocalTime.parse(text(home.getView(), R.id.countDownView)).toSecondOfDay(), 60);
        ViewPager pager = home.getView().findViewById(R.id.viewPager);
        // 手机数码: the type's goods on sale, best sellers first, 20 a page
        View phones = page(pager, 0);
        // The first page holds 20 items and a load-more adds 10, giving 30. The check on the first
        // 20 shows the page is appended and the earlier items keep their order.
        List<String> first = goods(phones);
        assertEquals(20, first.size());
        assertEquals("快充数据线 1米", first.get(0));
        loadMore(phones);
        assertEquals(30, goods(phones).size());
        assertFalse(goods(phones).contains("华为 Type-C 数据线 1.5米")); // off the shelf
        assertEquals(first, goods(phones).subList(0, 20));
        ((RecyclerView) phones.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // The first row is 快充数据线 1米, so a click on it carries that goods' id.
        assertEquals(1004, started(GoodsDetailActivity.class).getIntExtra("goodsId", 0));
        // 电脑办公
        assertEquals(Arrays.asList("平板电脑 10.9英寸 64G", "轻薄笔记本 14英寸 i5 16G"), goods(page(pager, 1)));

        // the menu 手机数码 opens its classes, one tab each, with their goods
        clickText(home.getView(), "手机数码");
        GoodsByCategoryActivity byCategory = next(GoodsByCategoryActivity.class);
        ViewPager tabs = byCategory.findViewById(R.id.viewPager);
        // The type has three classes, one tab each. Tab 2 pages like the home list: 20 items, then
        // 7 more.
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals(Arrays.asList("iPhone 11 64G 国行", "iPhone 12 128G 国行"), goods(page(tabs, 0)));
        View parts = page(tabs, 2);
        assertEquals("手机配件", tabs.getAdapter().getPageTitle(2));
        assertEquals(20, goods(parts).size());
        loadMore(parts);
        assertEquals(27, goods(parts).size());
        assertTrue(goods(parts).contains("液态硅胶手机壳"));
    }

    @Test
    public void homeEntriesOpenWhatTheyName() {
        MainActivity main = main();
        View home = home(main).getView();
        // top banners: goods 1001, shop 2001, a web page
        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.autoBanner)).getChildAt(0);
        for (int i = 0; i < 3; i++) {
            banners.setCurrentItem(i);
            settle();
            ((View) banners.getAdapter().instantiateItem(banners, i)).performClick();
        }
        // The assertions come in reverse of the click order because started() pops the most recent
        // Intent first.
        assertEquals("http://shop.example/notice.html", started(WebActivity.class).getStringExtra("url"));
        assertEquals(2001, started(ShopDetailActivity.class).getIntExtra("shopId", 0));
        assertEquals(1001, started(GoodsDetailActivity.class).getIntExtra("goodsId", 0));
        // the middle picture and the ticker open news
        click(home, R.id.iv_ad);
        assertEquals(4001, started(AlertsDetailActivity.class).getIntExtra("id", 0));
        ((ViewGroup) home.findViewById(R.id.autoScrollTextView)).getChildAt(1).performClick();
        assertEquals(4002, started(AlertsDetailActivity.class).getIntExtra("id", 0));

        clickText(home, "积分商城");
        started(IntegralMarketActivity.class);
        clickText(home, "附近商家");
        started(NearbyShopActivity.class);
        clickText(home, "限时抢购");
        started(RobOrderActivity.class);
        clickText(home, "一元乐购");
        started(TogetherOrderActivity.class);
        clickText(home, "附近市场");
        started(NearbyMarketActivity.class);
        click(home, R.id.rly_rob);
        started(RobOrderActivity.class);
        click(home, R.id.rly_together);
        started(TogetherOrderActivity.class);
        click(home, R.id.et_search);
        started(SearchPageActivity.class);
        click(home, R.id.tv_more_news);
        started(PigAlertsActivity.class);
        // A guest's tap on messages leads to LoginActivity. After login() the same tap opens
        // SysMessageActivity.
        click(home, R.id.ibtn_msg); // a guest logs in first
        started(LoginActivity.class);
        login();
        click(home, R.id.ibtn_msg);
        started(SysMessageActivity.class);
        // 全部分类 starts no new screen: it shows the "type" fragment inside MainActivity.
        clickText(home, "全部分类");
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("type").isVisible());
    }

    @Test
    public void scanOpensALinkAndRefusesOtherText() {
        MainActivity main = main();
        View home = home(main).getView();
        // The first value is a link and the second is plain text. Only the link should start a
        // screen.
        String[] scanned = {"http://shop.example/qr/2001", "DL-2001"};
        for (String text : scanned) {
            click(home, R.id.ibtn_scan);
            // The request is peeked before next() takes the ScanActivity, because receiveResult
            // needs that Intent to route the scan's result back to main.
            Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
            ScanActivity scan = next(ScanActivity.class);
            ((EditText) scan.findViewById(R.id.et_scan_result)).setText(text);
            click(scan, R.id.btn_scan_ok);
            assertTrue(scan.isFinishing());
            shadowOf(main).receiveResult(request, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
            settle();
        }
        assertEquals(scanned[0], started(WebActivity.class).getStringExtra("url"));
        // After the link's WebActivity has been popped, nothing else is waiting. So the plain-text
        // scan started no screen and only showed the toast.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("无法识别此二维码", ShadowToast.getTextOfLatestToast());
    }

    /** Runs a drawer's slide to its end: nothing draws under Robolectric, and drawing drives it. */
    private static void slide(DrawerLayout drawers) {
        // Twenty steps of 50 ms give one second of looper time. computeScroll advances the
        // drawer's settle animation at each step.
        for (int i = 0; i < 20; i++) {
            drawers.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Clicks the picture of the category item that shows this name. */
    private void clickCategory(View root, String name) {
        ((View) findText(root, name).getParent()).findViewById(R.id.iv_img).performClick();
        settle();
    }

    @Test
    public void categoriesLeadToTheClassGoodsByPriceInPages() {
        MainActivity main = main();
        ((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(1).performClick();
        settle();
        View category = main.getSupportFragmentManager().findFragmentByTag("type").getView();
        View right = category.findViewById(R.id.recy_right);
        // 手机数码 first: its classes, each with the classes under it
        assertEquals(Arrays.asList("苹果手机", "华为手机", "手机配件", "数据线", "充电器", "手机壳"), texts(right));
        clickText(category.findViewById(R.id.recy_left), "电脑办公");
        assertEquals(Arrays.asList("笔记本", "平板电脑"), texts(right));
        // The test switches back to 手机数码 so that the right list again holds 数据线 before it is
        // clicked.
        clickText(category.findViewById(R.id.recy_left), "手机数码");
        clickCategory(right, "数据线");
        GoodsListActivity list = next(GoodsListActivity.class);
        View root = list.getWindow().getDecorView();
        assertEquals("数据线", ((TextView) list.findViewById(R.id.ztoolbar).findViewById(R.id.view_toolbar_title)).getText().toString());
        // dearest first, 20 a page; the last page has the one left
        List<String> names = goods(root);
        assertEquals(20, names.size());
        assertEquals("绿联 Micro USB 数据线 2米", names.get(0));
        assertFalse(names.contains("华为 Type-C 数据线 1.5米")); // off the shelf
        loadMore(root);
        assertEquals(21, goods(root).size());
        assertEquals("绿联 Type-C 数据线 1米", goods(root).get(20));
    }

    @Test
    public void goodsListSortsAndFiltersByWhatTheScreenSends() {
        // The list is launched directly with the id and title extras, without the category screen.
        GoodsListActivity list = launch(GoodsListActivity.class,
                new Intent(app, GoodsListActivity.class).putExtra("id", 131).putExtra("title", "数据线"));
        View root = list.getWindow().getDecorView();
        click(list, R.id.llyt_Price); // cheapest first
        assertEquals("绿联 Type-C 数据线 1米", goods(root).get(0));
        assertEquals("华为 Lightning 数据线 1.5米", goods(root).get(1));
        // One tap on the time sort gives newest first, and a second tap reverses it to oldest
        // first.
        click(list, R.id.llyt_Time); // newest first
        assertEquals(Arrays.asList("品胜 Micro USB 数据线 1米", "华为 Lightning 数据线 1.5米"), goods(root).subList(0, 2));
        click(list, R.id.llyt_Time); // oldest first
        assertEquals(Arrays.asList("绿联 Type-C 数据线 1米", "公牛 Micro USB 数据线 1米"), goods(root).subList(0, 2));

        // filters: one of the values chosen in each group that has any
        click(list, R.id.llyt_Filter);
        View drawer = list.findViewById(R.id.expanded_menu);
        DrawerLayout drawers = list.findViewById(R.id.drawer_layout);
        slide(drawers);
        assertTrue(drawers.isDrawerOpen(drawer));
        // The drawer lists the row's classes, then one header per filter group with its values,
        // then the two buttons.
        assertEquals(Arrays.asList("数据线", "充电器", "手机壳", "长度", "1米", "1.5米", "2米", "接口", "Type-C", "Lightning",
                "Micro USB", "重置", "确定"), texts(drawer));
        clickText(drawer, "1米");
        clickText(drawer, "2米");
        clickText(drawer, "Type-C");
        click(list, R.id.btn_Sure);
        slide(drawers);
        assertFalse(drawers.isDrawerOpen(drawer));
        // Values in one group combine as either, and groups combine as both. 1米 or 2米 together
        // with Type-C leaves five cables: three of 1 m and two of 2 m.
        assertEquals(Arrays.asList("绿联 Type-C 数据线 1米", "倍思 Type-C 数据线 1米", "品胜 Type-C 数据线 1米",
                "Anker Type-C 数据线 2米", "酷态科 Type-C 数据线 2米"), goods(root));

        // another class of the row, with its own filters or none
        click(list, R.id.llyt_Filter);
        slide(drawers);
        clickText(drawer, "手机壳");
        // 手机壳 has no filter groups, so only the classes and buttons remain. 充电器 brings its 功率
        // group.
        assertEquals(Arrays.asList("数据线", "充电器", "手机壳", "重置", "确定"), texts(drawer));
        clickText(drawer, "充电器");
        assertEquals(Arrays.asList("数据线", "充电器", "手机壳", "功率", "20W", "33W", "65W", "重置", "确定"), texts(drawer));
        clickText(drawer, "65W");
        click(list, R.id.btn_Sure);
        assertEquals(Arrays.asList("氮化镓快充充电器 65W"), goods(root));
        // opening the filter again goes back to the class first shown, nothing chosen
        click(list, R.id.llyt_Filter);
        slide(drawers);
        assertTrue(texts(drawer).contains("长度"));
        click(list, R.id.btn_Sure);
        assertEquals(20, goods(root).size());
        // a class tapped but not confirmed leaves the next page to the list shown
        click(list, R.id.llyt_Filter);
        slide(drawers);
        clickText(drawer, "充电器");
        drawers.closeDrawers();
        slide(drawers);
        loadMore(root);
        assertEquals(21, goods(root).size());
        assertTrue(goods(root).get(20).contains("数据线"));
    }

    /** Types a new word into the search box and waits for the suggestions asked for after a pause. */
    private void type(SearchPageActivity search, String text) {
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
        // The word showing up, quoted, in the stored history string marks that the paused request
        // for it has run. For example, typing 数码 waits until the string contains "数码".
        waitFor("suggestions", () -> ((String) SPUtils.get(app, "search_history", "")).contains("\"" + text + "\""));
        settle();
    }

    @Test
    public void searchSuggestsKeepsHistoryAndFindsGoodsAndShopsInPages() {
        click(home(main()).getView(), R.id.et_search);
        SearchPageActivity search = next(SearchPageActivity.class);
        View root = search.getWindow().getDecorView();
        // the box skips the first value that outlasts its 600 ms pause: the empty one it opens with
        long opened = System.nanoTime();
        waitFor("a pause before typing", () -> System.nanoTime() - opened > Duration.ofMillis(700).toNanos());
        type(search, "华为 数据线");
        assertEquals(Arrays.asList("华为 Micro USB 数据线 1.5米", "华为 Lightning 数据线 1.5米"), texts(search.findViewById(R.id.recyclerView)));
        // The history is stored as a JSON array string of the words searched.
        assertEquals("[\"华为 数据线\"]", SPUtils.get(app, "search_history", ""));
        clickText(search.findViewById(R.id.recyclerView), "华为 Lightning 数据线 1.5米");
        // Tapping a suggestion searches for its full name, which gives exactly one result.
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.recyclerView_result)).getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.et_search)).setText(""); // suggestions again once the box is emptied

        type(search, "数据线");
        click(search, R.id.tv_search);
        View results = search.findViewById(R.id.recyclerView_result);
        // Search results page by 10, so two load-mores give 10 + 10 + 2 = 22.
        assertEquals(10, ((RecyclerView) results).getAdapter().getItemCount());
        assertEquals("快充数据线 1米", goodsName(results, 0)); // best sellers first
        loadMore(root);
        loadMore(root);
        assertEquals(22, ((RecyclerView) results).getAdapter().getItemCount());

        // a word that no goods match: the empty state leaves the tabs, and the shops match it
        type(search, "旗舰店");
        click(search, R.id.tv_search);
        assertTrue(texts(search.findViewById(R.id.ly_result)).contains("暂无数据"));
        clickText(root, "店铺");
        click(search, R.id.tv_search);
        assertEquals("达乐数码旗舰店", text(results, R.id.tv_shop_name));
        type(search, "数码");
        assertEquals(Arrays.asList("达乐数码旗舰店"), texts(search.findViewById(R.id.recyclerView)));
        click(search, R.id.tv_search);
        assertEquals("达乐数码旗舰店", text(results, R.id.tv_shop_name));
        assertEquals(1, ((RecyclerView) results).getAdapter().getItemCount());
        click(results, R.id.tv_go_shop);
        assertEquals(2001, started(ShopDetailActivity.class).getIntExtra("shopId", 0));

        // the history, newest first, shows on the next search
        SearchPageActivity again = launch(SearchPageActivity.class);
        assertEquals(Arrays.asList("数码", "旗舰店", "数据线", "华为 数据线"), texts(again.findViewById(R.id.flowLayout_his)));
    }

    /**
     * Reads the adapter's data at the given position, not the laid-out row.
     */
    private static String goodsName(View results, int position) {
        return ((HomeRecmdAdapter) ((RecyclerView) results).getAdapter()).getDatas().get(position).getGoods_name();
    }

    @Test
    public void searchByHistoryTagRefusesAnEmptyKeywordAndClearsHistory() {
        // History is seeded in storage before launch, in the same JSON string form the screen
        // writes.
        SPUtils.put(app, "search_history", "[\"手机壳\",\"iPhone\"]");
        SearchPageActivity search = launch(SearchPageActivity.class);
        View history = search.findViewById(R.id.flowLayout_his);
        assertEquals(Arrays.asList("手机壳", "iPhone"), texts(history));
        clickText(history, "手机壳");
        assertEquals("液态硅胶手机壳", goodsName(search.findViewById(R.id.recyclerView_result), 0));

        ((EditText) search.findViewById(R.id.et_search)).setText("");
        settle();
        assertTrue(history.isShown());
        click(search, R.id.tv_search); // nothing to search for: it stays on the history
        assertTrue(history.isShown());
        assertFalse(search.findViewById(R.id.ly_result).isShown());

        // The default "x" tells an empty stored value apart from a missing key, so clearing writes
        // an empty value.
        click(search, R.id.iv_clear_his);
        assertEquals(0, texts(history).size());
        assertEquals("", SPUtils.get(app, "search_history", "x"));
    }

    /**
     * Banner 1 is the shop banner, with shopId 2001.
     */
    private ShopDetailActivity shopFromHomeBanner() {
        View home = home(main()).getView();
        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.autoBanner)).getChildAt(0);
        banners.setCurrentItem(1);
        settle();
        ((View) banners.getAdapter().instantiateItem(banners, 1)).performClick();
        return next(ShopDetailActivity.class);
    }

    /**
     * Linear scan for the first record whose int field equals the value, or null if none has it. A
     * record without the key would fail on get().
     */
    private static JsonObject record(JsonArray list, String key, int value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsInt() == value) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void shopFollowsGivesCouponsOnceAndListsGoodsBySort() {
        // The test logs in first, because receiving a coupon and following a shop are saved under
        // the user's id (_user).
        JsonObject user = login();
        ShopDetailActivity shop = shopFromHomeBanner();
        assertEquals("达乐数码旗舰店", text(shop, R.id.tv_shop_name));
        assertEquals("120人关注", text(shop, R.id.tv_collection_count));
        assertEquals("关注", text(shop, R.id.tv_collection));
        // the home tab's coupons: each is given once
        ViewPager tabs = shop.findViewById(R.id.viewPager);
        View home = page(tabs, 0);
        assertEquals(Arrays.asList("¥ 50", "满1000可用", "领取", "¥ 200", "满3000可用", "领取"), texts(home).subList(0, 6));
        // A first tap on 领取 creates a userCoupons record for the user, unused, and raises the
        // coupon's receivequantity to 1.
        click(home, R.id.tv_use);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        JsonObject coupon = record(server.data().list("userCoupons"), "couponId", 3001);
        assertEquals(user.get("id"), coupon.get("_user"));
        assertEquals(0, coupon.get("used").getAsInt());
        assertEquals(1, server.data().find("coupons", "id", 3001).get("receivequantity").getAsInt());
        // A second tap on the same coupon is refused and adds no record.
        click(home, R.id.tv_use);
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.data().list("userCoupons").size());

        click(shop, R.id.tv_collection);
        assertEquals("已关注", text(shop, R.id.tv_collection));
        JsonObject follow = record(server.data().list("favShops"), "storeId", 2001);
        assertEquals(user.get("id"), follow.get("_user"));
        // the shop seen again: followed, one follower more
        ShopDetailActivity again = launch(ShopDetailActivity.class, shop.getIntent());
        assertEquals("已关注", text(again, R.id.tv_collection));
        assertEquals("121人关注", text(again, R.id.tv_collection_count));
        click(again, R.id.tv_collection);
        assertEquals("关注", text(again, R.id.tv_collection));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.data().list("favShops").size());
        assertEquals(120, server.data().find("shops", "id", 2001).get("store_attentionnum").getAsInt());

        // the shop's goods: as listed, best sellers, newest
        View all = page(tabs, 1);
        assertEquals("iPhone 12 128G 国行", goods(all).get(0));
        assertEquals(20, goods(all).size());
        loadMore(all);
        assertEquals(27, goods(all).size());
        assertEquals(Arrays.asList("快充数据线 1米", "蓝牙耳机 主动降噪版"), goods(page(tabs, 2)).subList(0, 2));
        assertEquals(Arrays.asList("蓝牙耳机 主动降噪版", "移动电源 20000mAh", "品胜 Micro USB 数据线 1米"),
                goods(page(tabs, 3)).subList(0, 3));
    }

    @Test
    public void shopRefusesASoldOutCouponAndAnUnknownShop() {
        login();
        JsonObject coupon = server.data().find("coupons", "id", 3001);
        // Setting receivequantity equal to couponnum leaves no coupons to give, so the tap is
        // refused and nothing is written.
        coupon.addProperty("receivequantity", coupon.get("couponnum").getAsInt());
        View home = page((ViewPager) shopFromHomeBanner().findViewById(R.id.viewPager), 0);
        click(home, R.id.tv_use);
        assertEquals("优惠券已领完", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.data().list("userCoupons").size());

        // An unknown shopId gets the error toast and the retry text instead of the shop.
        ShopDetailActivity unknown = launch(ShopDetailActivity.class, new Intent(app, ShopDetailActivity.class).putExtra("shopId", 9999));
        assertEquals("店铺不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(unknown.getWindow().getDecorView()).contains("加载失败，点击重试"));
    }

    @Test
    public void newsListPagesRefreshesAndOpensTheNews() {
        click(home(main()).getView(), R.id.tv_more_news);
        PigAlertsActivity news = next(PigAlertsActivity.class);
        View root = news.getWindow().getDecorView();
        RecyclerView list = news.findViewById(R.id.recyclerView);
        // The news list pages by 20, newest first. One load-more adds the remaining 2.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("双十二购物节开启", text(list.getChildAt(0), R.id.tv_title)); // newest first
        loadMore(root);
        assertEquals(22, list.getAdapter().getItemCount());

        // a news published since: a refresh shows it first, from page 1 again
        JsonObject fresh = server.data().find("news", "id", 4003).deepCopy();
        fresh.addProperty("id", 4100);
        fresh.addProperty("v_title", "年货节预告");
        fresh.addProperty("l_createtime", server.data().find("news", "id", 4001).get("l_createtime").getAsLong() + 1);
        server.data().list("news").add(fresh);
        ((SmartRefreshLayout) root.findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        // A refresh reloads page 1 only, so the count drops back to 20 with the new item on top.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("年货节预告", text(list.getChildAt(0), R.id.tv_title));

        // Row 1 is now the news that was first before the refresh.
        list.getChildAt(1).performClick();
        AlertsDetailActivity detail = next(AlertsDetailActivity.class);
        assertEquals("双十二购物节开启", text(detail, R.id.tv_title));
        assertEquals("来源: 达乐小编", text(detail, R.id.tv_source));
        assertEquals("全场满300减30，叠加店铺优惠券。", text(detail, R.id.tv_content));
        // an unknown news is refused and offers a retry
        detail = launch(AlertsDetailActivity.class, new Intent(app, AlertsDetailActivity.class).putExtra("id", 9999));
        assertEquals("资讯不存在", toast());
        assertTrue(texts(root(detail)).contains("加载失败，点击重试"));
    }
}
