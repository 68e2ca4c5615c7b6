package com.dalletro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Browsing: home lists, categories, search, shops, news.
 * Categories form a tree by parent_id (level 1 to 3); a goods lies in its `_class_id` and in every
 * class above it. Only goods on sale (goods_status 1) are listed. A user's shop follows are the
 * records of "favShops" {_user, storeId, time}. A shop shows its coupons still running (GoodsApi
 * gives them out).
 */
class BrowseApi {

    static void register(ShopServer s) {
        ShopData d = s.data;

        // ---- home
        s.on("/api/across/v1/recommendGoods", false, r -> {
            int type = r.i("goodsTypeId");
            return page(r, goods(d, g -> type <= 0 || g.get("_type_id").getAsInt() == type, BY_SALES));
        });
        s.on("/api/across/v1/getGoodsByTwoLevel", false, r -> {
            int cls = r.i("TowLevel");
            return page(r, goods(d, g -> inClass(d, g, cls), BY_SALES));
        });

        // ---- categories
        s.on("/api/across/v1/getGoodsTypes", false, r -> children(d, 0));
        s.on("/api/across/v1/getGoodsClass", false, r -> {
            int parent = r.i("parentId");
            JsonObject type = d.need("categories", "id", parent, "分类不存在");
            JsonArray classes = ShopData.page(children(d, parent), r.i("page", 1), r.i("pageSize", 20));
            JsonArray three = new JsonArray();
            for (JsonElement c : classes) {
                three.add(children(d, c.getAsJsonObject().get("id").getAsInt()));
            }
            JsonArray ads = new JsonArray();
            for (JsonElement a : d.list("categoryAds")) {
                if (a.getAsJsonObject().get("adv_goodstypeid").getAsInt() == type.get("goodstype_id").getAsInt()) {
                    ads.add(a);
                }
            }
            JsonObject out = new JsonObject();
            out.add("goodsClass", classes);
            out.add("advertByTyp", ads);
            out.add("levelThree", three);
            return out;
        });
        // The classes beside this one (the drawer's row) and the filters of this class or the
        // nearest class above it that has some.
        s.on("/api/across/v1/getFilterByClassId", false, r -> {
            JsonObject cls = d.need("categories", "id", r.i("goodsClassId"), "分类不存在");
            JsonArray row = new JsonArray();
            for (JsonElement e : children(d, cls.get("parent_id").getAsInt())) {
                JsonObject c = e.getAsJsonObject();
                JsonObject m = new JsonObject();
                m.add("id", c.get("id"));
                m.add("classname", c.get("classname"));
                m.add("imgurl", c.get("imgurl"));
                row.add(m);
            }
            JsonObject out = new JsonObject();
            out.add("goodsClassName", row);
            out.add("phoneProperty", filters(d, cls));
            return out;
        });
        // goodsReorder "field-direction": field 1 price, 2 time added; direction 1 up, 2 down.
        // str: the chosen filter values, each followed by a comma; a goods must hold one of the
        // chosen values of each filter that has any chosen.
        s.on("/api/across/v1/getGoodsByClass", false, r -> {
            JsonObject cls = d.need("categories", "id", r.i("goodsClassId"), "分类不存在");
            String[] order = r.s("goodsReorder").isEmpty() ? new String[]{"1", "2"} : r.s("goodsReorder").split("-");
            if (order.length != 2 || !Arrays.asList("1", "2").contains(order[0]) || !Arrays.asList("1", "2").contains(order[1])) {
                throw new Fail("排序方式错误");
            }
            Comparator<JsonObject> by = order[0].equals("1")
                    ? Comparator.comparingDouble(g -> g.get("goods_price").getAsDouble())
                    : Comparator.comparing(g -> g.get("_addtime").getAsString());
            if (order[1].equals("2")) {
                by = by.reversed();
            }
            Set<String> chosen = new HashSet<>();
            for (String v : r.s("str").split(",")) {
                if (!v.trim().isEmpty()) {
                    chosen.add(v.trim());
                }
            }
            List<Set<String>> groups = new ArrayList<>();
            for (JsonElement f : filters(d, cls)) {
                Set<String> g = new HashSet<>(Arrays.asList(f.getAsJsonObject().get("v_choice_val").getAsString().split("@")));
                g.retainAll(chosen);
                if (!g.isEmpty()) {
                    groups.add(g);
                }
            }
            int id = cls.get("id").getAsInt();
            return page(r, goods(d, g -> inClass(d, g, id) && matches(g, groups), by));
        });

        // ---- search: type "good" or "shop"; every word typed must be in the name
        s.on("/api/across/v1/search/suggestion", false, r -> {
            String[] words = words(r.need("word", "请输入搜索内容"));
            boolean shops = r.s("type").equals("shop");
            JsonArray out = new JsonArray();
            for (JsonElement e : d.list(shops ? "shops" : "goods")) {
                JsonElement name = e.getAsJsonObject().get(shops ? "store_name" : "goods_name");
                if (out.size() < 10 && (shops || onSale(e.getAsJsonObject())) && contains(name.getAsString(), words)
                        && !out.contains(name)) {
                    out.add(name);
                }
            }
            return out;
        });
        s.on("/api/across/v1/search", false, r -> {
            String[] words = words(r.need("word", "请输入搜索内容"));
            String type = r.s("type");
            if (type.equals("good")) {
                return page(r, goods(d, g -> contains(g.get("goods_name").getAsString(), words), BY_SALES));
            }
            if (!type.equals("shop")) {
                throw new Fail("搜索类型错误");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : d.list("shops")) {
                if (contains(e.getAsJsonObject().get("store_name").getAsString(), words)) {
                    out.add(shop(d, r, e.getAsJsonObject()));
                }
            }
            return ShopData.page(out, r.i("page", 1), r.i("pageSize", 20));
        });

        // ---- shop
        s.on("/api/across/v1/store/detail", false, r -> {
            JsonObject shop = d.need("shops", "id", r.i("storeId"), "店铺不存在");
            int id = shop.get("id").getAsInt();
            JsonObject out = new JsonObject();
            out.add("storeDetail", shop(d, r, shop));
            out.add("baiDuService", shop.get("_service"));
            JsonArray coupons = new JsonArray();
            for (JsonElement e : d.list("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("id_store").getAsInt() == id && EntryApi.str(c, "endtime").compareTo(EntryApi.today()) >= 0) {
                    c = c.deepCopy();
                    c.addProperty("received", r.user() == null ? 0 : GoodsApi.takenOf(d, r.user(), c.get("id").getAsInt()).size());
                    coupons.add(c);
                }
            }
            out.add("coupons", coupons);
            JsonArray banners = new JsonArray();
            for (JsonElement e : d.list("shopAds")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("_store").getAsInt() == id && a.get("set_location").getAsInt() == 1) {
                    banners.add(a);
                } else if (a.get("_store").getAsInt() == id) {
                    out.add("middleAd", a);
                }
            }
            out.add("bannerAds", banners);
            out.add("goods", ShopData.page(array(goods(d, g -> g.get("goods_store_id").getAsInt() == id, BY_SALES)), 1, 6));
            return out;
        });
        s.on("/api/across/v1/getGoodsByStoreId", false, r -> {
            int id = d.need("shops", "id", r.i("storeId"), "店铺不存在").get("id").getAsInt();
            String sort = r.s("sortBy");
            Comparator<JsonObject> by = sort.equals("saleDesc") ? BY_SALES
                    : sort.equals("addTimeDesc") ? Comparator.<JsonObject, String>comparing(g -> g.get("_addtime").getAsString()).reversed()
                    : null;
            return page(r, goods(d, g -> g.get("goods_store_id").getAsInt() == id, by));
        });
        s.on("/api/core/v1/fav/store/follow", true, r -> {
            JsonObject shop = d.need("shops", "id", r.i("storeId"), "店铺不存在");
            int user = r.user().get("id").getAsInt();
            synchronized (d) {
                if (follow(d, user, shop.get("id").getAsInt()) != null) {
                    throw new Fail("您已关注该店铺");
                }
                JsonObject fav = new JsonObject();
                fav.addProperty("_user", user);
                fav.add("storeId", shop.get("id"));
                fav.addProperty("time", System.currentTimeMillis());
                d.list("favShops").add(fav);
                shop.addProperty("store_attentionnum", shop.get("store_attentionnum").getAsInt() + 1);
            }
            return null;
        });
        s.on("/api/core/v1/fav/store/follow/cancel", true, r -> {
            JsonObject shop = d.need("shops", "id", r.i("storeId"), "店铺不存在");
            synchronized (d) {
                JsonObject fav = follow(d, r.user().get("id").getAsInt(), shop.get("id").getAsInt());
                if (fav == null) {
                    throw new Fail("您未关注该店铺");
                }
                d.list("favShops").remove(fav);
                shop.addProperty("store_attentionnum", Math.max(0, shop.get("store_attentionnum").getAsInt() - 1));
            }
            return null;
        });

        // ---- news: the shown news, newest first
        s.on("/api/across/v1/getNewFlash", false, r -> {
            List<JsonObject> news = new ArrayList<>();
            for (JsonElement e : d.list("news")) {
                if (e.getAsJsonObject().get("i_display").getAsInt() == 1) {
                    news.add(e.getAsJsonObject());
                }
            }
            news.sort(Comparator.<JsonObject>comparingLong(n -> n.get("l_createtime").getAsLong()).reversed());
            return page(r, news);
        });
        s.on("/api/across/v1/getNewFlashMsg", false, r -> {
            JsonObject news = d.need("news", "id", r.i("flashId"), "资讯不存在");
            if (news.get("i_display").getAsInt() != 1) {
                throw new Fail("资讯不存在");
            }
            return news;
        });
    }

    static final Comparator<JsonObject> BY_SALES =
            Comparator.<JsonObject>comparingInt(g -> g.get("goods_salenum").getAsInt()).reversed();

    /** The goods on sale that pass, in this order (catalogue order when null). */
    static List<JsonObject> goods(ShopData d, Predicate<JsonObject> pass, Comparator<JsonObject> order) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d.list("goods")) {
            if (onSale(e.getAsJsonObject()) && pass.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        if (order != null) {
            out.sort(order);
        }
        return out;
    }

    static boolean onSale(JsonObject g) {
        return g.get("goods_status").getAsInt() == 1;
    }

    /** The goods of this i_type (3 group buying, 4 bought with points) that are on sale. */
    static JsonArray onSale(ShopData d, int type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : d.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("i_type").getAsInt() == type && onSale(g)) {
                out.add(g);
            }
        }
        return out;
    }

    static JsonArray page(Req r, List<JsonObject> all) {
        return ShopData.page(array(all), r.i("page", 1), r.i("pageSize", 20));
    }

    static JsonArray array(List<JsonObject> all) {
        JsonArray a = new JsonArray();
        for (JsonObject o : all) {
            a.add(o);
        }
        return a;
    }

    /** Whether the goods' class is cls or lies under it. */
    static boolean inClass(ShopData d, JsonObject goods, int cls) {
        JsonObject c = d.find("categories", "id", goods.get("_class_id").getAsInt());
        while (c != null) {
            if (c.get("id").getAsInt() == cls) {
                return true;
            }
            c = d.find("categories", "id", c.get("parent_id").getAsInt());
        }
        return false;
    }

    static JsonArray children(ShopData d, int parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : d.list("categories")) {
            if (e.getAsJsonObject().get("parent_id").getAsInt() == parent) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonArray filters(ShopData d, JsonObject cls) {
        JsonArray out = new JsonArray();
        for (JsonObject c = cls; c != null && out.size() == 0; c = d.find("categories", "id", c.get("parent_id").getAsInt())) {
            for (JsonElement f : d.list("goodsFilters")) {
                if (f.getAsJsonObject().get("_class_id").getAsInt() == c.get("id").getAsInt()) {
                    out.add(f);
                }
            }
        }
        return out;
    }

    static boolean matches(JsonObject goods, List<Set<String>> groups) {
        Set<String> has = new HashSet<>();
        if (goods.has("_props")) {
            for (JsonElement p : goods.getAsJsonArray("_props")) {
                has.add(p.getAsString());
            }
        }
        for (Set<String> g : groups) {
            if (java.util.Collections.disjoint(g, has)) {
                return false;
            }
        }
        return true;
    }

    static String[] words(String typed) {
        return typed.toLowerCase().split("\\s+");
    }

    static boolean contains(String name, String[] words) {
        for (String w : words) {
            if (!name.toLowerCase().contains(w)) {
                return false;
            }
        }
        return true;
    }

    /** The shop as this user sees it: followed is 1 when the user follows it. */
    static JsonObject shop(ShopData d, Req r, JsonObject shop) {
        JsonObject out = shop.deepCopy();
        JsonObject user = r.user();
        out.addProperty("followed", user != null && follow(d, user.get("id").getAsInt(), shop.get("id").getAsInt()) != null ? 1 : 0);
        return out;
    }

    static JsonObject follow(ShopData d, int user, int store) {
        for (JsonElement e : d.list("favShops")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("_user").getAsInt() == user && f.get("storeId").getAsInt() == store) {
                return f;
            }
        }
        return null;
    }
}
