package com.dalletro.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalletro.app.model.CartInfo;
import com.dalletro.app.ui.activity.ConfirmOrderActivity;
import com.dalletro.app.ui.activity.GoodsDetailActivity;
import com.dalletro.app.ui.activity.GoodsEvaluationActivity;
import com.dalletro.app.ui.activity.ReplaceActivity;
import com.dalletro.app.ui.entry.LoginActivity;
import com.dalletro.app.ui.rob.activity.DetectDetailActivity;
import com.dalletro.app.ui.rob.activity.QAActivity;
import com.dawn.qsvideoplayer.DemoQSVideoView;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail, SKUs and cart, evaluations, shop coupons, check report and Q&A. */
@Config(qualifiers = "h1000dp")
public class GoodsTest extends JobTestBase {

    /** The goods detail as a screen of the app opens it. */
    private GoodsDetailActivity detail(int goodsId) {
        GoodsDetailActivity.go(Robolectric.setupActivity(Activity.class), goodsId);
        return next(GoodsDetailActivity.class);
    }

    // ---- goods detail

    @Test
    public void detailShowsTheGoodsAndFollowChangesTheUsersFollows() {
        login();
        GoodsDetailActivity a = detail(1001);
        List<String> t = texts(a.getWindow().getDecorView());
        assertTrue(t.toString(), t.containsAll(Arrays.asList("iPhone 12 128G 国行", "¥ 4599.00",
                "原价:¥ 5499.00", "满1000减50", "正品保障 · 七天无理由 · 全国联保", "手机壳·钢化膜", "宝贝评价(2)",
                "验机报告很详细，放心。", "达乐数码旗舰店", "iPhone 12 128G 国行，正品保障，全国联保。\n\n",
                "1. 签收后七天内可无理由退货。\n\n2. 发票随货寄出。\n\n")));
        assertFalse(t.toString(), t.contains("该商品已下架"));
        // the video first, then the pictures
        assertTrue(((ViewPager) a.findViewById(R.id.vp_main)).getChildAt(0)
                instanceof DemoQSVideoView);

        click(a, R.id.ly_collection);
        assertEquals("收藏成功", toast());
        JsonObject fav = records("favGoods").get(0).getAsJsonObject();
        assertEquals(1001, fav.get("goodId").getAsInt());
        assertEquals(1, fav.get("_user").getAsInt());
        // a new visit sees the follow; taking it back empties the user's follows
        a = detail(1001);
        click(a, R.id.ly_collection);
        assertEquals("取消收藏成功", toast());
        assertEquals(0, records("favGoods").size());

        click(a, R.id.iv_more);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_share).performClick();
        settle();
        assertTrue(dialogTexts().toString(), dialogTexts().contains("微信"));
    }

    @Test
    public void aVideoWithOnePictureTurnsItsPages() {
        add("goodsMedia", "{goodId:1002,photos:[],goodsvideo:'http://app.shop-api.example/video/goods1001.mp4'}");
        GoodsDetailActivity a = detail(1002);
        ViewPager banner = a.findViewById(R.id.vp_main);
        banner.setCurrentItem(1);
        settle();
        assertEquals(1, banner.getCurrentItem());
    }

    @Test
    public void detailPanelsShowServicesGiftsAndInstalments() {
        GoodsDetailActivity a = detail(1001);
        click(a, R.id.ly_service);
        assertTrue(texts(dialog(a, "service")).contains("七天无理由"));
        click(dialog(a, "service"), R.id.btn_submit);
        click(a, R.id.ly_Gift);
        assertTrue(texts(dialog(a, "gift")).contains("钢化膜"));
        click(dialog(a, "gift"), R.id.iv_close);
        // 4599 with 2.3% over 3 terms
        click(a, R.id.ly_Instalment);
        List<String> rates = texts(dialog(a, "huabei"));
        assertTrue(rates.toString(), rates.contains("¥1568.26*3期"));
        assertTrue(rates.toString(), rates.contains("¥411.99*12期"));
    }

    @Test
    public void seckillAndGroupBuyGoodsShowTheirOwnState() {
        GoodsDetailActivity seckill = detail(1009);
        assertEquals(View.VISIBLE, seckill.findViewById(R.id.ly_seckill).getVisibility());
        assertEquals("¥ 299.00", text(seckill, R.id.tv_seckill_price));
        assertEquals(View.GONE, seckill.findViewById(R.id.ly_not_seckill).getVisibility());

        GoodsDetailActivity together = detail(1010);
        assertEquals(View.GONE, together.findViewById(R.id.ly_seckill).getVisibility());
        assertEquals("¥ 79.00\n发起拼单", text(together, R.id.tv_do_together));
        assertEquals(View.GONE, together.findViewById(R.id.tv_join_cart).getVisibility());
        assertEquals(View.GONE, together.findViewById(R.id.ly_together).getVisibility());
    }

    @Test
    public void aGuestIsSentToLogInToFollowOrBuy() {
        GoodsDetailActivity a = detail(1001);
        for (int id : new int[]{R.id.ly_collection, R.id.ly_choose_packs, R.id.tv_join_cart, R.id.tv_add_deal}) {
            click(a, id);
            assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(0, records("favGoods").size());
    }

    // ---- choose a SKU, add to cart, buy now

    @Test
    public void choosingASkuShowsItsPriceAndStockAndJoinsTheCart() {
        login();
        GoodsDetailActivity a = detail(1001);
        click(a, R.id.ly_choose_packs);
        View packs = dialog(a, "packs");
        // the first of each feature is chosen: 黑色,128G
        assertEquals("¥ 4599.00", text(packs, R.id.tv_price));
        assertEquals("库存20件", text(packs, R.id.tv_inventory));
        clickText(packs, "256G");
        assertEquals("已选择 黑色,256G", text(packs, R.id.tv_choose_params));
        assertEquals("¥ 5299.00", text(packs, R.id.tv_price));
        assertEquals("库存8件", text(packs, R.id.tv_inventory));
        click(packs, R.id.btn_add);
        click(packs, R.id.tv_join_cart);
        JsonObject line = records("carts").get(0).getAsJsonObject();
        assertEquals(10013, line.get("skuId").getAsInt());
        assertEquals(2, line.get("num").getAsInt());
        assertEquals(2001, line.get("storeId").getAsInt());
        assertEquals("选择黑色,256G", text(a, R.id.tv_choose_params));

        // the chosen SKU again raises the count of its line
        click(a, R.id.tv_join_cart);
        assertEquals(1, records("carts").size());
        assertEquals(4, line.get("num").getAsInt());

        // buy now confirms an order of that SKU
        click(a, R.id.tv_add_deal);
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        List<CartInfo> data = order.getParcelableArrayListExtra("data");
        assertEquals(10013, data.get(0).getSkus().get(0).getId_skus());
        assertEquals(2, data.get(0).getSkus().get(0).getI_num());
    }

    @Test
    public void aChoiceThatIsNoSkuIsNeitherAddedNorBought() {
        login();
        GoodsDetailActivity a = detail(1001);
        click(a, R.id.tv_add_deal);
        View packs = dialog(a, "packs");
        clickText(packs, "白色");
        clickText(packs, "256G");
        assertEquals("已选择 白色,256G", text(packs, R.id.tv_choose_params));
        click(packs, R.id.tv_join_cart);
        click(packs, R.id.tv_add_deal);
        assertEquals(0, records("carts").size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theCartKeepsToTheStockAndBuyNowFromThePanel() {
        login();
        GoodsDetailActivity a = detail(1001);
        click(a, R.id.tv_add_deal);
        View packs = dialog(a, "packs");
        clickText(packs, "256G");
        for (int i = 0; i < 8; i++) {
            click(packs, R.id.btn_add);
        }
        assertEquals("9", text(packs, R.id.et_num));
        click(packs, R.id.tv_join_cart);
        assertEquals("库存不足", toast());
        assertEquals(0, records("carts").size());
        // buy now from the panel opens the order with the panel's SKU and count
        click(packs, R.id.tv_add_deal);
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        CartInfo.SkusBean sku = ((CartInfo) order.getParcelableArrayListExtra("data").get(0)).getSkus().get(0);
        assertEquals(10013, sku.getId_skus());
        assertEquals(9, sku.getI_num());
        assertNull(dialog(a, "packs"));
    }

    // ---- evaluations

    @Test
    public void evaluationsListNewestFirstAndPage() {
        GoodsDetailActivity a = detail(1001);
        click(a, R.id.ly_evaluation);
        GoodsEvaluationActivity e = next(GoodsEvaluationActivity.class);
        List<String> t = texts(e.getWindow().getDecorView());
        assertTrue(t.toString(), t.indexOf("阿美") >= 0 && t.indexOf("阿美") < t.indexOf("小王"));
        assertTrue(t.toString(), t.contains("2026-12-02 18:30:00 白色,128G(所选商品属性)"));

        // an evaluation written later (as evaluationOrder writes it) comes in, ten to a page
        for (int i = 0; i < 11; i++) {
            JsonObject ev = records("evaluations").get(0).getAsJsonObject().deepCopy();
            ev.addProperty("_goodId", 1002);
            ev.addProperty("addTime", String.format("2026-12-%02d 08:00:00", i + 10));
            ev.addProperty("evaluate_info", "好评" + i);
            records("evaluations").add(ev);
        }
        GoodsEvaluationActivity.go(e, 1002);
        e = next(GoodsEvaluationActivity.class);
        RecyclerView list = e.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) e.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        assertEquals(11, list.getAdapter().getItemCount());
        assertFalse(((SmartRefreshLayout) e.findViewById(R.id.refreshLayout)).autoLoadMore());
    }

    // ---- shop coupons from goods and cart

    @Test
    public void shopCouponsAreTakenOncePerUser() {
        JsonObject user = login();
        GoodsDetailActivity a = detail(1001);
        click(a, R.id.ly_get_coupons);
        View coupons = dialog(a, "coupons");
        List<String> t = texts(coupons);
        // the shop's running coupons only
        assertTrue(t.toString(), t.contains("满1000可用") && t.contains("满3000可用"));
        assertFalse(t.toString(), t.contains("满500可用") || t.contains("满2000可用"));
        assertTrue(t.toString(), t.contains("购买可得45积分"));
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        list.getChildAt(1).findViewById(R.id.tv_use).performClick();
        settle();
        assertEquals("领取成功", toast());
        JsonObject taken = records("userCoupons").get(0).getAsJsonObject();
        assertEquals(3001, taken.get("couponId").getAsInt());
        assertEquals(user.get("id"), taken.get("_user"));
        assertEquals(1, server.data().find("coupons", "id", 3001).get("receivequantity").getAsInt());
        assertEquals("立即使用", ((TextView) list.getChildAt(1).findViewById(R.id.tv_use)).getText().toString());
    }

    // ---- check report, Q&A, replacement parts

    @Test
    public void checkReportQuestionsAndActivityPage() {
        GoodsDetailActivity a = detail(1001);
        click(a, R.id.llyt_showDetectDetail);
        DetectDetailActivity report = next(DetectDetailActivity.class);
        View root = report.getWindow().getDecorView();
        List<String> t = texts(root);
        assertTrue(t.toString(), t.containsAll(Arrays.asList("iPhone 12 128G 国行", "检测师：王工", "A2404",
                "全网通", "外观检测", "边框", "划痕", "轻微划痕", "功能检测", "3项")));
        clickText(root, "外观检测");
        assertFalse(texts(root).contains("边框"));
        clickText(root, "外观检测");
        assertTrue(texts(root).contains("边框"));

        click(a, R.id.rlyt_MoreQA);
        QAActivity qa = next(QAActivity.class);
        View qaRoot = qa.getWindow().getDecorView();
        assertTrue(texts(qaRoot).containsAll(Arrays.asList("手机支持保修吗？", "签收起享受一年平台保修。")));
        clickText(qaRoot, "手机支持保修吗？");
        assertFalse(texts(qaRoot).contains("签收起享受一年平台保修。"));

        click(a, R.id.ly_Activity);
        ReplaceActivity page = next(ReplaceActivity.class);
        assertFalse(page.isFinishing());
        assertEquals("http://app.shop-api.example/act/replace.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void missingActivityIsSaid() {
        // a laptop has no activity
        GoodsDetailActivity a = detail(1005);
        click(a, R.id.ly_Activity);
        assertEquals("暂无活动,敬请期待", toast());
        ReplaceActivity.go(a, "");
        assertTrue(next(ReplaceActivity.class).isFinishing());
        assertEquals("数据错误", toast());
    }
}
