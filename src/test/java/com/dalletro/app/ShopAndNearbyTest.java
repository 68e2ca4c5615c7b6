/*
 * Drives the shop-opening screens and the nearby screens through Robolectric against the test
 * server's JSON data, and asserts on both what the screens show and what the server stores. The
 * open-a-shop tests go through the code step, the shop step and then a personal or company step,
 * and read the stored application back through apply(). decide() ends the review so the tests can
 * check what the my page shows afterwards. The nearby tests check tabs, paging and distance
 * ordering, using the row helpers that read text out of the RecyclerView children.
 */
package com.dalletro.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalletro.app.ui.activity.ChangeAddrActivity;
import com.dalletro.app.ui.activity.ChooseAreaListActivity;
import com.dalletro.app.ui.activity.ChooseCategoryListActivity;
import com.dalletro.app.ui.activity.MainActivity;
import com.dalletro.app.ui.my.activity.OpenShopActivity;
import com.dalletro.app.ui.my.activity.OpenShopAuditResultActivity;
import com.dalletro.app.ui.my.activity.OpenShopStep2Activity;
import com.dalletro.app.ui.my.activity.OpenShopStepComActivity;
import com.dalletro.app.ui.my.activity.OpenShopStepPersonalActivity;
import com.dalletro.app.ui.nearby.activity.NearbyGoMainActivity;
import com.dalletro.app.ui.nearby.activity.NearbyGoSelectRegionActivity;
import com.dalletro.app.ui.nearby.activity.NearbyGoodsByCategoryActivity;
import com.dalletro.app.ui.nearby.activity.NearbyMarketActivity;
import com.dalletro.app.ui.nearby.activity.NearbyShopActivity;
import com.dalletro.app.ui.nearby.activity.NearbyShopSaleGoodsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Open a shop, nearby. */
public class ShopAndNearbyTest extends JobTestBase {

    @After
    public void tearDown() {
        // System properties are JVM-wide, so the image selector path is cleared here; otherwise it
        // would still be set in the next test.
        settle();
        System.clearProperty("stub.imageSelector.path");
    }

    /** The start, with no ad. */
    private MainActivity main() {
        // The ad flag is changed in the server's data before the app is restarted, so the new
        // start reads the changed value.
        server.data().db.getAsJsonObject("ad").addProperty("flag", 0);
        return startAgain();
    }

    /** The start, then the tab 我的. */
    private View my() {
        MainActivity main = main();
        ((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(4).performClick();
        settle();
        return main.getSupportFragmentManager().findFragmentByTag("my").getView();
    }

    private JsonObject apply() {
        // Returns null when the server holds no application, and otherwise the first one. The
        // tests that change the application only ever expect one.
        return server.data().list("storeApplies").size() == 0 ? null
                : server.data().list("storeApplies").get(0).getAsJsonObject();
    }

    /** The platform's review time is over: the server decides the application. */
    private void decide() {
        // Precondition: an application exists, or apply() is null here and this throws. Setting
        // _decideAt to 0 lets the server decide, and the wait ends once store_status is no longer
        // 4, the value a fresh application holds in the first test.
        apply().addProperty("_decideAt", 0);
        waitFor("the audit", () -> apply().get("store_status").getAsInt() != 4);
    }

    /** The code step passed with the Shenzhen agency's code. */
    private OpenShopStep2Activity step2() {
        OpenShopActivity open = launch(OpenShopActivity.class);
        // The code is typed in lower case and still passes, so the test also expects the code
        // lookup to ignore case.
        type(root(open), R.id.et_code, "ag4403");
        click(open, R.id.ck_agreement);
        click(open, R.id.btn_submit);
        return next(OpenShopStep2Activity.class);
    }

    /** Picks a category, an area and a place (a city through the region picker, then a search). */
    private void chooseInStep2(OpenShopStep2Activity s, String category, String area) {
        click(s, R.id.tv_category);
        clickText(root(next(ChooseCategoryListActivity.class)), category);
        click(s, R.id.tv_area);
        clickText(root(next(ChooseAreaListActivity.class)), area);
        click(s, R.id.tv_location);
        // The place is always the same, so every application made through here gets the same
        // coordinates; the first test asserts a lat of 22.5437 for it.
        place(next(ChangeAddrActivity.class), "深圳市", "华强", "华强广场");
    }

    /** In the place search: a city from the region picker, then a search and a pick. */
    private void place(ChangeAddrActivity change, String city, String word, String name) {
        click(change, R.id.tv_city);
        View cities = root(next(NearbyGoSelectRegionActivity.class));
        type(cities, R.id.et_search, city);
        // City results arrive asynchronously, so the wait must finish before the click; otherwise
        // clickText would find no row.
        waitFor(city, () -> findText(cities.findViewById(R.id.city_recyclerview), city) != null);
        clickText(cities.findViewById(R.id.city_recyclerview), city);
        assertEquals(city, text(change, R.id.tv_city));
        type(root(change), R.id.et_search, word);
        RecyclerView places = root(change).findViewById(R.id.recyclerView);
        waitFor("the places", () -> places.getAdapter().getItemCount() > 0);
        // The adapter can report items before its rows are laid out, so settle() runs before the
        // row is clicked.
        settle();
        clickText(places, name);
        // Picking a place finishes the search screen and hands the choice back to whoever opened
        // it.
        assertTrue(change.isFinishing());
    }

    /**
     * Only the free-text fields are filled here. Category, area and place come from chooseInStep2,
     * and the shop step expects all six.
     */
    private void fillShop(OpenShopStep2Activity s, String name) {
        type(root(s), R.id.et_address, "华强北路8号");
        type(root(s), R.id.et_shop_name, name);
        type(root(s), R.id.et_phone, "13800000001");
    }

    private void idCard(Activity a, String name, String no) throws Exception {
        type(root(a), R.id.et_name, name);
        type(root(a), R.id.et_card_no, no);
        click(a, R.id.iv_upload_front);
        // picture() is called before each pick() so that the image just prepared is the one
        // chosen. The two ARGB values differ, so the front and back images are not the same.
        picture(0xFFCC3333);
        pick(a);
        click(a, R.id.iv_upload_back);
        picture(0xFF3333CC);
        pick(a);
    }

    // ---- open a shop

    @Test
    public void aPersonalShopIsAppliedForReviewedAndOpensNearby() throws Exception {
        // The returned user is kept so the stored application's _user can be checked against its
        // id.
        JsonObject user = login();
        View my = my();
        click(my, R.id.tv_open_shop);
        OpenShopActivity open = next(OpenShopActivity.class);
        click(open, R.id.tv_agreement);
        // Opening the agreement only opens a web screen; the code, the box and submit below still
        // act on the same open activity.
        assertEquals("http://www.shop.example/protocol.html", next(com.dalletro.app.ui.activity.WebActivity.class).getIntent().getStringExtra("url"));
        type(root(open), R.id.et_code, "ag4403");
        click(open, R.id.ck_agreement);
        click(open, R.id.btn_submit);
        OpenShopStep2Activity s = next(OpenShopStep2Activity.class);
        assertEquals("广东省", text(s, R.id.tv_province));
        assertEquals("深圳市", text(s, R.id.tv_city));
        chooseInStep2(s, "生活家电", "福田区");
        assertEquals("华强广场", text(s, R.id.tv_location));
        fillShop(s, "达乐便利店");
        click(s, R.id.btn_submit);
        OpenShopStepPersonalActivity personal = next(OpenShopStepPersonalActivity.class);
        idCard(personal, "李四", "440304199001011233");
        click(personal, R.id.btn_submit);
        assertEquals("提交成功,请等待审核", toast());
        // A successful submit finishes all three steps, not only the last one.
        assertTrue(personal.isFinishing() && s.isFinishing() && open.isFinishing());

        JsonObject a = apply();
        assertEquals(user.get("id").getAsInt(), a.get("_user").getAsInt());
        // A fresh application starts at store_status 4; decide() waits for it to change.
        assertEquals(4, a.get("store_status").getAsInt());
        JsonObject fields = a.getAsJsonObject("_apply");
        assertEquals("广东省深圳市福田区华强北路8号", fields.get("address").getAsString());
        // The category picked, 生活家电, is stored as goodstypeId 3, and the opened shop later carries
        // the same 3 as _category.
        assertEquals(3, fields.get("goodstypeId").getAsInt());
        assertEquals(22.5437, fields.get("lat").getAsDouble(), 1e-9);
        assertTrue(fields.get("idcard_front").getAsString().startsWith("http://app.shop-api.example/files/"));
        // A personal application sends no sSCode; the company test asserts it is present there.
        assertFalse(fields.has("sSCode"));

        // my page's shop entry follows the review
        click(my, R.id.tv_open_shop);
        List<String> shown = texts(root(next(OpenShopAuditResultActivity.class)));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("审核中", "达乐便利店（店铺名称）", "达乐用户（昵称）")));
        // While the application is under review, the result screen offers no resubmit.
        assertFalse(shown.contains("重新提交"));
        decide();
        assertEquals(1, apply().get("store_status").getAsInt());
        click(my, R.id.tv_open_shop);
        assertTrue(texts(root(next(OpenShopAuditResultActivity.class))).contains("正常"));
        // Approval creates a shop record whose address is the same concatenation of province,
        // city, area and street as in the application.
        JsonObject shop = server.data().find("shops", "store_name", "达乐便利店");
        assertEquals("广东省深圳市福田区华强北路8号", shop.get("store_address").getAsString());
        assertEquals(3, shop.get("_category").getAsInt());
    }

    @Test
    public void theCodeAgreementAndShopFieldsAreCheckedInOrder() {
        login();
        OpenShopActivity open = launch(OpenShopActivity.class);
        click(open, R.id.btn_submit);
        // Each click shows the toast for the first unmet rule: first the code, then the agreement,
        // then the server's check that the code exists.
        assertEquals("请填写邀请码", toast());
        type(root(open), R.id.et_code, "AG0000");
        click(open, R.id.btn_submit);
        assertEquals("请阅读并同意《商户协议》", toast());
        click(open, R.id.ck_agreement);
        click(open, R.id.btn_submit);
        assertEquals("邀请码不存在", toast());
        // A refused code starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        // the Xuzhou agency: its own province, city, areas and goods types
        type(root(open), R.id.et_code, "AG3203");
        click(open, R.id.btn_submit);
        OpenShopStep2Activity s = next(OpenShopStep2Activity.class);
        assertEquals("江苏省", text(s, R.id.tv_province));
        click(s, R.id.tv_area);
        // The areas and goods types come from the agency behind the code, so a Xuzhou code lists
        // only Xuzhou's two areas and one type.
        assertEquals(Arrays.asList("鼓楼区", "云龙区"), texts(root(next(ChooseAreaListActivity.class)).findViewById(R.id.recyclerView)));
        click(s, R.id.tv_category);
        assertEquals(Arrays.asList("手机数码"), texts(root(next(ChooseCategoryListActivity.class)).findViewById(R.id.recyclerView)));

        // missing[i] and fill[i] are paired by index, so the two arrays must stay the same length
        // and in the order the screen checks its fields.
        String[] missing = {"请选择经营类目", "请选择所在区域", "请定位店铺", "请输入详细地址", "请输入店铺名称", "请输入手机号码"};
        Runnable[] fill = {
                () -> { click(s, R.id.tv_category); clickText(root(next(ChooseCategoryListActivity.class)), "手机数码"); },
                () -> { click(s, R.id.tv_area); clickText(root(next(ChooseAreaListActivity.class)), "云龙区"); },
                () -> { click(s, R.id.tv_location); place(next(ChangeAddrActivity.class), "徐州市", "徐州", "徐州博物馆"); },
                () -> type(root(s), R.id.et_address, "和平路8号"),
                () -> type(root(s), R.id.et_shop_name, "徐州数码"),
                () -> type(root(s), R.id.et_phone, "13800000001")};
        // Each pass submits and expects the toast for the first still-empty field, with no
        // activity started, and then fills that field. After the sixth pass every field is filled.
        for (int i = 0; i < missing.length; i++) {
            click(s, R.id.btn_submit);
            assertEquals(missing[i], toast());
            assertNull(shadowOf(app).getNextStartedActivity());
            fill[i].run();
        }
        // With rb_com checked, the same submit goes to the company step rather than the personal
        // one.
        click(s, R.id.rb_com);
        click(s, R.id.btn_submit);
        next(OpenShopStepComActivity.class);
    }

    @Test
    public void aCompanyApplicationIsRefusedWithItsCauseAndSentAgain() throws Exception {
        login();
        OpenShopStep2Activity s = step2();
        chooseInStep2(s, "手机数码", "南山区");
        // the name of an open shop
        fillShop(s, "达乐数码旗舰店");
        click(s, R.id.rb_com);
        click(s, R.id.btn_submit);
        OpenShopStepComActivity com = next(OpenShopStepComActivity.class);
        click(com, R.id.btn_submit);
        assertEquals("请选择店铺性质", toast());
        click(com, R.id.tv_shop_type);
        // Items 1 and 2 of the dialog's texts are the two choices; subList(1, 3) leaves out the
        // first text in the window.
        assertEquals(Arrays.asList("个人", "企业"), texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).subList(1, 3));
        // Clicking item index 1, the second choice, sets the shop type to 企业, as the next line
        // checks.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        settle();
        assertEquals("企业", text(com, R.id.tv_shop_type));
        click(com, R.id.btn_submit);
        assertEquals("请输入组织机构代码", toast());
        type(root(com), R.id.et_no, "91440300MA5DL0001X");
        click(com, R.id.btn_submit);
        assertEquals("请输入姓名", toast());
        type(root(com), R.id.et_name, "王五");
        type(root(com), R.id.et_card_no, "11010519491231002X");
        click(com, R.id.btn_submit);
        assertEquals("请上传身份证正面照片", toast());
        // The business licence is uploaded before the ID card, and the licence URL is checked to
        // be a server file URL below.
        click(com, R.id.rly_add_business);
        picture(0xFF33CC33);
        pick(com);
        idCard(com, "王五", "11010519491231002X");
        click(com, R.id.btn_submit);
        assertEquals("提交成功,请等待审核", toast());
        JsonObject fields = apply().getAsJsonObject("_apply");
        // Choosing 企业 is stored as business_type 2, and the organisation code is sent as sSCode.
        assertEquals(2, fields.get("business_type").getAsInt());
        assertEquals("91440300MA5DL0001X", fields.get("sSCode").getAsString());
        assertTrue(fields.get("businessLicense").getAsString().startsWith("http://app.shop-api.example/files/"));

        decide();
        View my = my();
        click(my, R.id.tv_open_shop);
        OpenShopAuditResultActivity result = next(OpenShopAuditResultActivity.class);
        // The refused screen shows both the decision and the server's cause.
        assertTrue(texts(root(result)).containsAll(Arrays.asList("拒绝申请", "店铺名称已被使用")));
        // sent again under another name, with a wrong check digit this time
        click(result, R.id.btn_submit);
        launch(OpenShopActivity.class, shadowOf(app).getNextStartedActivity());
        OpenShopStep2Activity again = step2();
        chooseInStep2(again, "手机数码", "南山区");
        fillShop(again, "南山数码");
        click(again, R.id.btn_submit);
        OpenShopStepPersonalActivity personal = next(OpenShopStepPersonalActivity.class);
        // The last character of this number differs from the earlier 002X number, so the server
        // refuses it on its check digit.
        idCard(personal, "王五", "110105194912310021");
        click(personal, R.id.btn_submit);
        // Sending again updates the existing application instead of adding one: the count stays 1
        // while the name changes.
        assertEquals(1, server.data().list("storeApplies").size());
        assertEquals("南山数码", apply().get("store_name").getAsString());
        decide();
        assertEquals("身份证号码有误，请核对后重新提交", apply().get("cause").getAsString());
        // A refusal for this cause leaves store_status at 5 with the cause text set.
        assertEquals(5, apply().get("store_status").getAsInt());
    }

    // ---- nearby

    private static <T> T fragment(android.support.v4.app.FragmentActivity a, String tag) {
        // The cast is unchecked, and the caller picks T with an explicit type witness; a wrong tag
        // gives null.
        return (T) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Reads only the rows currently attached to the RecyclerView, not every adapter item. Rows
     * without the given id, such as a banner, are skipped.
     */
    private static List<String> rows(View list, int id) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.findViewById(id) != null) {
                out.add(((android.widget.TextView) row.findViewById(id)).getText().toString());
            }
        }
        return out;
    }

    /** The shop rows shown: name and distance. */
    private static List<String> shops(View list) {
        // Names and distances are paired by position. Each row with a title must also have a
        // distance, or the pairs shift or get() throws; for example, 达乐数码旗舰店 and 2842m become
        // "达乐数码旗舰店 2842m".
        List<String> names = rows(list, R.id.tv_title);
        List<String> distances = rows(list, R.id.tv_distance);
        for (int i = 0; i < names.size(); i++) {
            names.set(i, names.get(i) + " " + distances.get(i));
        }
        return names;
    }

    private static int count(View list) {
        // Unlike rows(), this counts adapter items, a banner included, whether or not they are
        // laid out.
        return ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static List<String> windowTexts(Activity a) {
        // Takes the last view added to the window manager, the topmost window, so texts in a popup
        // over the activity are read too.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getSystemService(Context.WINDOW_SERVICE))).getViews();
        return texts(views.get(views.size() - 1));
    }

    private View home() {
        // Goes through main(), so each call restarts the app with the ad turned off.
        return main().getSupportFragmentManager().findFragmentByTag("home").getView();
    }

    @Test
    public void nearbyGoTabsShowThePlaceTheSalesAndTheirGoods() {
        login();
        // nothing in the app starts this screen: it is launched as its go() would
        NearbyGoMainActivity main = launch(NearbyGoMainActivity.class);
        // The title comes from the stubbed position, the same text the nearby shop screen shows in
        // its toolbar.
        assertTrue(windowTexts(main).toString(), windowTexts(main).contains("深圳市民中心附近"));
        View home = this.<Fragment>fragment(main, "home").getView();
        clickText(home, "分类分类");
        assertTrue(texts(root(next(NearbyGoodsByCategoryActivity.class))).contains("女装"));

        ViewGroup tabs = main.findViewById(R.id.alphaIndicator);
        // Tabs are reached by child index: 1 is the type fragment, 3 the sales, 4 the cart and 2
        // the nearby shops, each found afterwards by its tag.
        tabs.getChildAt(1).performClick();
        settle();
        assertTrue(texts(this.<Fragment>fragment(main, "type").getView()).contains("美妆个性"));

        tabs.getChildAt(3).performClick();
        settle();
        ViewPager sales = this.<Fragment>fragment(main, "activity").getView().findViewById(R.id.viewPager);
        assertEquals("今日特卖", sales.getAdapter().getPageTitle(0));
        // Both sale pages are checked the same way.
        for (int p = 0; p < 2; p++) {
            View list = page(sales, p);
            RecyclerView rows = list.findViewById(R.id.recyclerView);
            // Each page starts with 20 rows; two refreshes keep it at 20 and one load-more adds
            // 14, making 34.
            assertEquals(20, rows.getAdapter().getItemCount());
            SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
            // a pull-to-refresh ends, so the list refreshes again and pages on
            assertTrue(refresh.autoRefresh());
            settle();
            assertTrue(refresh.autoRefresh());
            settle();
            assertTrue(refresh.autoLoadMore());
            settle();
            assertEquals(34, rows.getAdapter().getItemCount());
            // After 34 rows no more load, so a second load-more returns false.
            assertFalse(refresh.autoLoadMore());
        }
        // a sale's goods: on sale below their price, the biggest discount first
        ((RecyclerView) page(sales, 0).findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        settle();
        NearbyShopSaleGoodsActivity goods = next(NearbyShopSaleGoodsActivity.class);
        assertTrue(texts(root(goods)).contains("Lily女装"));
        // The first row is the sale good with the largest discount, as the comment above says.
        assertEquals("快充数据线 1米", rows(root(goods), R.id.tv_title).get(0));
        ((RecyclerView) goods.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // Clicking a good starts a screen with its goodsId in the intent, 1004 for this row.
        assertEquals(1004, shadowOf(app).getNextStartedActivity().getIntExtra("goodsId", 0));

        tabs.getChildAt(4).performClick();
        settle();
        assertTrue(this.<Fragment>fragment(main, "shopcart").isVisible());
        // the shops tab asks for its category at 0, 0: nothing is near there
        tabs.getChildAt(2).performClick();
        settle();
        ViewPager types = this.<Fragment>fragment(main, "nearbyShop").getView().findViewById(R.id.viewPager);
        // The shop tab has seven category pages. Asking at 0, 0 finds no shop near there, so the
        // first page is empty.
        assertEquals(7, types.getAdapter().getCount());
        assertEquals(Arrays.asList(), shops(page(types, 0)));
    }

    @Test
    public void nearbyShopsAreThoseNearThePositionByCategoryNearestFirst() {
        login();
        View home = home();
        clickText(home, "附近商家");
        NearbyShopActivity near = next(NearbyShopActivity.class);
        assertEquals("深圳市民中心附近", text(near, R.id.view_toolbar_title));
        // The banner's first child is a ViewPager with two pages.
        assertEquals(2, ((ViewPager) ((ViewGroup) near.findViewById(R.id.autoBanner)).getChildAt(0)).getAdapter().getCount());
        ViewPager tabs = near.findViewById(R.id.viewPager);
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals("手机数码", tabs.getAdapter().getPageTitle(0));
        // Within a category, shops are sorted by distance from the stubbed position, nearest
        // first.
        assertEquals(Arrays.asList("达乐数码旗舰店 2842m", "华强北电子市场 2922m"), shops(page(tabs, 0)));
        View appliances = page(tabs, 2);
        assertEquals(Arrays.asList("万家生活超市 542m", "福田家电城 961m"), shops(appliances));
        ((RecyclerView) appliances.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        // The second row of the appliances page carries shopId 2004 in the intent it starts.
        assertEquals(2004, shadowOf(app).getNextStartedActivity().getIntExtra("shopId", 0));

        // in Guangzhou only the shop there is near
        System.setProperty("stub.location.lat", "23.1291");
        // These properties move the stubbed position; they are cleared in finally so later tests
        // get the default position back.
        System.setProperty("stub.location.lng", "113.2644");
        try {
            clickText(home, "附近商家");
            ViewPager gz = next(NearbyShopActivity.class).findViewById(R.id.viewPager);
            assertEquals(1, gz.getAdapter().getCount());
            // From this position only one category has a shop nearby, so the pager has a single
            // page.
            assertEquals(Arrays.asList("家电生活馆 6112m"), shops(page(gz, 0)));
        } finally {
            System.clearProperty("stub.location.lat");
            System.clearProperty("stub.location.lng");
        }
    }

    @Test
    public void nearbyMarketsPageAndFollowAPlaceInTheCityChosen() {
        login();
        // Adds twelve copies of market 2006, each 0.015 degrees of latitude further north. That is
        // about 1.67 km per step, so copy 12 is 0.18 degrees, about 20.0 km, which is just past
        // the 20 km limit.
        for (int i = 1; i <= 12; i++) {
            JsonObject m = server.data().find("shops", "id", 2006).deepCopy();
            m.addProperty("id", 2100 + i);
            m.addProperty("store_name", "便民市场" + i);
            m.addProperty("_lat", 22.543096 + i * 0.015);
            server.data().list("shops").add(m);
        }
        View home = home();
        clickText(home, "附近市场");
        NearbyMarketActivity markets = next(NearbyMarketActivity.class);
        // the banner, then the rows
        assertEquals(1 + 10, count(root(markets)));
        assertEquals(Arrays.asList("万家生活超市 542m", "便民市场1 1694m"), shops(root(markets)));
        ((SmartRefreshLayout) markets.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        // within 20 km: the twelfth added is farther
        assertEquals(1 + 13, count(root(markets)));

        click(markets, R.id.view_toolbar_title);
        ChangeAddrActivity change = next(ChangeAddrActivity.class);
        click(change, R.id.tv_city);
        NearbyGoSelectRegionActivity region = next(NearbyGoSelectRegionActivity.class);
        View cities = region.findViewById(R.id.city_recyclerview);
        List<String> shown = texts(cities);
        // The city list opens with the located city and then the hot cities.
        assertEquals(Arrays.asList("定位城市", "深圳市", "热门城市"), shown.subList(0, 3));
        // the A-Z bar scrolls to the letter
        View bar = region.findViewById(R.id.side_index_bar);
        // The touch lands 25.5/29 of the way down the bar, the middle of slot 25 when the bar is
        // split into 29 equal slots, and the test expects that slot to be X.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 25.5f / 29, 0));
        settle();
        assertEquals("X", text(region, R.id.tv_overlay));
        assertTrue(texts(cities).toString(), texts(cities).contains("徐州市"));
        clickText(cities, "徐州市");
        assertTrue(region.isFinishing());
        // The chosen city is shown on the search screen; choosing 深圳市 afterwards sets it back
        // before the place search.
        assertEquals("徐州市", text(change, R.id.tv_city));
        click(change, R.id.tv_city);
        clickText(root(next(NearbyGoSelectRegionActivity.class)).findViewById(R.id.city_recyclerview), "深圳市");
        type(root(change), R.id.et_search, "华强");
        RecyclerView places = change.findViewById(R.id.recyclerView);
        waitFor("the places", () -> places.getAdapter().getItemCount() > 0);
        settle();
        clickText(places, "华强广场");
        // Picking a place updates the markets screen, which reorders its rows by distance from the
        // new place.
        assertEquals("华强广场", text(markets, R.id.view_toolbar_title));
        assertEquals(Arrays.asList("华强北电子市场 368m", "万家生活超市 3206m"), shops(root(markets)).subList(0, 2));
    }

    @Test
    public void relocatingBeforeTheLocationIsAllowedWaitsForIt() {
        // With both location permissions denied before launch, the screen cannot get a fix.
        shadowOf(app).denyPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        ChangeAddrActivity change = launch(ChangeAddrActivity.class);
        click(change, R.id.tv_start_location);
        // Tapping relocate does not finish the screen; it stays open waiting for the location.
        assertFalse(change.isFinishing());
    }
}
