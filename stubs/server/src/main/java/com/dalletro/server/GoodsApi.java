/*
 * Registers the goods handlers on ShopServer: the detail page, follows, SKU feature values,
 * instalment rates, the cart, evaluations, check reports and shop coupons. The handlers read and
 * change the JSON lists kept in ShopData, and they make their changes to those lists while holding
 * the lock on that ShopData.
 */
package com.dalletro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Goods: goods detail, SKUs and cart entry, evaluations, shop coupons, check reports.
 * The user's follows are records {_user, goodId, time} under "favGoods"; the cart is records
 * {id, _user, goodId, skuId, num, storeId, time} under "carts" (one line per user and SKU); the
 * coupons each user took are records {id, _user, couponId, used} under "userCoupons".
 */
class GoodsApi {

    static void register(ShopServer s) {
        ShopData d = s.data;

        s.on("/api/across/v1/getGoodsMsgById", false, r -> {
            JsonObject goods = d.need("goods", "id", r.i("goodId"), "商品不存在");
            int goodId = goods.get("id").getAsInt();
            JsonObject out = new JsonObject();
            JsonObject msg = goods.deepCopy();
            // the main picture first, then the goods' other pictures, joined as the app splits them
            StringBuilder photos = new StringBuilder(str(goods, "goods_photo"));
            JsonObject media = d.find("goodsMedia", "goodId", goodId);
            if (media != null) {
                for (JsonElement p : media.getAsJsonArray("photos")) {
                    photos.append('|').append(p.getAsString());
                }
                msg.add("goodsvideo", media.get("goodsvideo"));
            }
            msg.addProperty("goods_photo", photos.toString());
            out.add("goodMsg", msg);
            JsonObject store = d.find("shops", "id", goods.get("goods_store_id").getAsInt());
            out.add("store", store);
            out.add("baiduService", store.get("_service"));
            JsonArray skus = skusOf(d, goodId);
            out.add("goodSkus", skus);
            out.add("coupon", matching(d.list("coupons"), "id_store", goods.get("goods_store_id")));
            out.add("recommendGoods", recommend(d, goods));
            out.addProperty("score", (int) (goods.get("goods_price").getAsDouble() / 100));
            JsonArray evaluations = evaluationsOf(d, goodId);
            out.addProperty("commentNum", evaluations.size());
            if (evaluations.size() > 0) {
                out.add("evaluate", evaluations.get(0));
            }
            out.add("needToknow", d.db.get("needToKnow"));
            JsonArray services = new JsonArray();
            for (JsonElement e : d.list("services")) {
                if (e.getAsJsonObject().getAsJsonArray("_types").contains(goods.get("_type_id"))) {
                    services.add(e);
                }
            }
            out.add("service", services);
            out.add("gift", matching(d.list("gifts"), "i_goodid", goods.get("id")));
            JsonObject user = r.user();
            out.addProperty("followed", user != null && favOf(d, user, goodId) != null ? 1 : 0);
            JsonObject share = new JsonObject();
            share.addProperty("url", "http://app.shop-api.example/share/goods?goodId=" + goodId);
            share.addProperty("title", str(goods, "goods_name"));
            share.addProperty("logo", str(goods, "goods_photo"));
            share.addProperty("describe", "¥" + goods.get("goods_price").getAsDouble() + " " + str(goods, "v_label"));
            out.add("share", share);
            JsonObject check = d.find("checkReports", "_goodId", goodId);
            out.add("goodCheck", check);
            out.add("problem", matching(d.list("problems"), "_type_id", goods.get("_type_id")));
            JsonObject replace = d.find("replaces", "_type_id", goods.get("_type_id").getAsInt());
            out.add("replace", replace);
            if (goods.has("_seckill_price")) {
                JsonObject seckill = new JsonObject();
                seckill.addProperty("price", goods.get("_seckill_price").getAsDouble());
                // the flash sale of the day ends at midnight
                seckill.addProperty("remainingTime", EntryApi.millisToMidnight());
                out.add("isQuickBuy", seckill);
            }
            JsonArray groups = new JsonArray();
            int people = 0;
            for (JsonElement e : matching(d.list("groups"), "id_goods", goods.get("id"))) {
                if (!"1".equals(str(e.getAsJsonObject(), "i_full"))) {
                    groups.add(CartOrderApi.group(e.getAsJsonObject()));
                    people += e.getAsJsonObject().get("i_people").getAsInt();
                }
            }
            out.add("group", groups);
            out.addProperty("groupCount", people);
            return out;
        });

        s.on("/api/core/v1/fav/good/follow", true, r -> {
            JsonObject goods = d.need("goods", "id", r.i("goodId"), "商品不存在");
            synchronized (d) {
                if (favOf(d, r.user(), goods.get("id").getAsInt()) == null) {
                    JsonObject fav = new JsonObject();
                    fav.add("_user", r.user().get("id"));
                    fav.add("goodId", goods.get("id"));
                    fav.addProperty("time", System.currentTimeMillis());
                    d.list("favGoods").add(fav);
                }
            }
            return null;
        });

        s.on("/api/core/v1/fav/good/follow/cancel", true, r -> {
            synchronized (d) {
                d.list("favGoods").remove(favOf(d, r.user(), r.i("goodId")));
            }
            return null;
        });

        // The goods' feature keys with every value that its SKUs take ("黑色@白色,128G@256G"), and its SKUs.
        s.on("/api/core/v1/cart/good/property", true, r -> {
            JsonObject goods = d.need("goods", "id", r.i("goodId"), "商品不存在");
            JsonArray skus = skusOf(d, goods.get("id").getAsInt());
            String[] keys = str(goods, "v_feature_key").split(",");
            List<Set<String>> values = new ArrayList<>();
            for (int i = 0; i < keys.length; i++) {
                values.add(new LinkedHashSet<String>());
            }
            for (JsonElement e : skus) {
                String[] v = str(e.getAsJsonObject(), "v_feature_value").split(",");
                for (int i = 0; i < keys.length && i < v.length; i++) {
                    values.get(i).add(v[i]);
                }
            }
            List<String> joined = new ArrayList<>();
            for (Set<String> v : values) {
                joined.add(String.join("@", v));
            }
            JsonObject good = new JsonObject();
            good.add("id_goods", goods.get("id"));
            good.add("id_store", goods.get("goods_store_id"));
            good.add("v_name", goods.get("goods_name"));
            good.add("v_img_url", goods.get("goods_photo"));
            good.add("n_price", goods.get("goods_price"));
            good.add("i_stock", goods.get("goods_inventory"));
            good.add("v_feature_key", goods.get("v_feature_key"));
            good.addProperty("v_feature_value", String.join(",", joined));
            JsonObject out = new JsonObject();
            out.add("good", good);
            out.add("skus", skus);
            return out;
        });

        // Instalments of the goods' price: each rate is the whole fee over its number of terms.
        s.on("/api/across/v1/getHuaBeiRate", false, r -> {
            JsonObject goods = d.need("goods", "id", r.i("goodId"), "商品不存在");
            return huabei(d, goods.get("goods_price").getAsDouble());
        });

        // The same SKU again raises its line's count; the count stays within the SKU's stock.
        s.on("/api/core/v1/cart/add", true, r -> {
            JsonObject sku = d.need("skus", "id", r.i("skuId"), "该规格不存在");
            if (sku.get("id_goods").getAsInt() != r.i("goodId")) {
                throw new Fail("该规格不存在");
            }
            int num = r.i("num");
            if (num < 1) {
                throw new Fail("请选择数量");
            }
            synchronized (d) {
                JsonObject line = null;
                for (JsonObject o : cartOf(d, r.user())) {
                    if (o.get("skuId").getAsInt() == sku.get("id").getAsInt()) {
                        line = o;
                    }
                }
                int total = num + (line == null ? 0 : line.get("num").getAsInt());
                if (total > sku.get("i_stock").getAsInt()) {
                    throw new Fail("库存不足");
                }
                if (line == null) {
                    line = new JsonObject();
                    line.addProperty("id", d.nextId());
                    line.add("_user", r.user().get("id"));
                    line.add("goodId", sku.get("id_goods"));
                    line.add("skuId", sku.get("id"));
                    line.add("storeId", sku.get("id_store"));
                    d.list("carts").add(line);
                }
                line.addProperty("num", total);
                line.addProperty("time", System.currentTimeMillis());
            }
            return null;
        });

        // A cart line takes another SKU of its goods and a count; a line of that SKU already there
        // takes this one in.
        s.on("/api/core/v1/cart/update", true, r -> {
            synchronized (d) {
                JsonObject line = null;
                JsonObject same = null;
                JsonObject sku = d.need("skus", "id", r.i("skuId"), "该规格不存在");
                for (JsonObject o : cartOf(d, r.user())) {
                    if (o.get("id").getAsInt() == r.i("id")) {
                        line = o;
                    } else if (o.get("skuId").getAsInt() == sku.get("id").getAsInt()) {
                        same = o;
                    }
                }
                if (line == null) {
                    throw new Fail("购物车中没有该商品");
                }
                if (sku.get("id_goods").getAsInt() != line.get("goodId").getAsInt()) {
                    throw new Fail("该规格不存在");
                }
                if (r.i("num") < 1) {
                    throw new Fail("请选择数量");
                }
                int num = r.i("num") + (same == null ? 0 : same.get("num").getAsInt());
                if (num > sku.get("i_stock").getAsInt()) {
                    throw new Fail("库存不足");
                }
                d.list("carts").remove(same);
                line.add("skuId", sku.get("id"));
                line.addProperty("num", num);
            }
            return null;
        });

        s.on("/api/across/v1/getGoodsEvaluate", false, r ->
                ShopData.page(evaluationsOf(d, r.i("goodId")), r.i("page", 1), r.i("pageSize", 10)));

        s.on("/api/across/v1/getCheckMsg", false, r -> d.need("checkReports", "_goodId", r.i("goodId"), "该商品暂无验机报告"));

        // The shop's coupons still running; received: how many of them this user took (none for a guest).
        s.on("/api/core/v1/cart/coupon/query", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : d.list("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("id_store").getAsInt() == r.i("storeId") && str(c, "endtime").compareTo(EntryApi.today()) >= 0) {
                    JsonObject o = c.deepCopy();
                    o.addProperty("received", r.user() == null ? 0 : takenOf(d, r.user(), c.get("id").getAsInt()).size());
                    out.add(o);
                }
            }
            return out;
        });

        // A coupon once per user, while the shop has some left.
        s.on("/api/core/v1/user/coupon/receive", true, r -> {
            JsonObject coupon = d.need("coupons", "id", r.i("couponId"), "优惠券不存在");
            synchronized (d) {
                if (!takenOf(d, r.user(), coupon.get("id").getAsInt()).isEmpty()) {
                    throw new Fail("您已领取过该优惠券");
                }
                if (str(coupon, "endtime").compareTo(EntryApi.today()) < 0) {
                    throw new Fail("优惠券已过期");
                }
                if (coupon.get("receivequantity").getAsInt() >= coupon.get("couponnum").getAsInt()) {
                    throw new Fail("优惠券已领完");
                }
                coupon.addProperty("receivequantity", coupon.get("receivequantity").getAsInt() + 1);
                JsonObject taken = new JsonObject();
                taken.addProperty("id", d.nextId());
                taken.add("_user", r.user().get("id"));
                taken.add("couponId", coupon.get("id"));
                taken.addProperty("used", 0);
                d.list("userCoupons").add(taken);
            }
            return null;
        });
    }

    /** Instalments of a price: each rate is the whole fee over its number of terms. */
    static JsonArray huabei(ShopData d, double price) {
        JsonArray out = new JsonArray();
        for (JsonElement e : d.list("huabeiRates")) {
            int n = e.getAsJsonObject().get("payNum").getAsInt();
            double fee = ShopData.round(price * e.getAsJsonObject().get("rate").getAsDouble());
            JsonObject o = new JsonObject();
            o.addProperty("payNum", String.valueOf(n));
            o.addProperty("payAmount", money(price));
            o.addProperty("eachFee", money(fee / n));
            o.addProperty("prinAndFee", money((price + fee) / n));
            o.addProperty("totalFeeInLong", String.valueOf(Math.round(fee * 100)));
            out.add(o);
        }
        return out;
    }

    static JsonArray skusOf(ShopData d, int goodId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : d.list("skus")) {
            if (e.getAsJsonObject().get("id_goods").getAsInt() == goodId && e.getAsJsonObject().get("i_status").getAsInt() == 0) {
                out.add(e);
            }
        }
        return out;
    }

    /** The goods' evaluations, newest first. */
    static JsonArray evaluationsOf(ShopData d, int goodId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.list("evaluations")) {
            if (e.getAsJsonObject().get("_goodId").getAsInt() == goodId) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort((a, b) -> str(b, "addTime").compareTo(str(a, "addTime")));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** Other goods of the same second-level category, best sellers first. */
    static JsonArray recommend(ShopData d, JsonObject goods) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : d.list("goods")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("_class_id").equals(goods.get("_class_id")) && !o.get("id").equals(goods.get("id"))) {
                list.add(o);
            }
        }
        list.sort((a, b) -> b.get("goods_salenum").getAsInt() - a.get("goods_salenum").getAsInt());
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    static JsonArray matching(JsonArray all, String key, JsonElement value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.getAsString().equals(value.getAsString())) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonObject favOf(ShopData d, JsonObject user, int goodId) {
        for (JsonElement e : d.list("favGoods")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("_user").equals(user.get("id")) && o.get("goodId").getAsInt() == goodId) {
                return o;
            }
        }
        return null;
    }

    static List<JsonObject> cartOf(ShopData d, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d.list("carts")) {
            if (e.getAsJsonObject().get("_user").equals(user.get("id"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static List<JsonObject> takenOf(ShopData d, JsonObject user, int couponId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d.list("userCoupons")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("_user").equals(user.get("id")) && o.get("couponId").getAsInt() == couponId) {
                out.add(o);
            }
        }
        return out;
    }

    static String str(JsonObject o, String key) {
        return EntryApi.str(o, key);
    }

    static String money(double money) {
        return String.format("%.2f", money);
    }
}
