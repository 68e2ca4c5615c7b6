package com.dalletro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Opening a shop and nearby.
 *
 * A shop application (list "storeApplies", read by UserApi's getStoreStatus) is under review
 * (store_status 4) until the platform decides it, stub.audit.seconds (60 by default) after it came
 * in: it is refused (5, with the cause) when its ID number fails the check digit or its shop name
 * is already a shop's; else it passes (1) and the shop opens at its place, among the nearby shops.
 *
 * Nearby: the shops with a place (_lat, _lng) within NEAR metres of the given position, nearest
 * first, with their distance in metres; markets are those marked _market. The MEIZI host
 * (gank.io, path /api/data/福利/size/page) lists the goods on sale below their original price,
 * the biggest discount first, each with its picture as url.
 */
class NearbyApi {
    static final int NEAR = 20000;
    private static final String WELFARE = "/api/data/福利/";

    static void register(ShopServer s) {
        ShopData d = s.data;

        // ---- open a shop

        // The agency whose invitation code it is, with its areas and goods types.
        s.on("/api/core/v1/user/writeInvitationCode", true, r -> {
            JsonObject agency = d.need("agencies", "invitation_code",
                    r.need("code", "请填写邀请码").toUpperCase(), "邀请码不存在").deepCopy();
            agency.add("area", byIds(d.list("regions"), agency.get("v_id_area").getAsString()));
            agency.add("type", byIds(d.list("categories"), agency.get("v_id_goodtype").getAsString()));
            return agency;
        });

        // The application: personal (business_type 0) or a company (business_type 1 or 2, with its
        // organisation code); a refused or closed one may be sent again.
        s.on("/api/core/v1/user/enterStore", true, r -> {
            JsonObject user = r.user();
            JsonObject agency = d.need("agencies", "id_user", r.i("parentId"), "邀请码不存在");
            JsonObject a = new JsonObject();
            if (!Arrays.asList(agency.get("v_id_goodtype").getAsString().split(",")).contains(r.s("goodstypeId"))) {
                throw new Fail("请选择经营类目");
            }
            if (!Arrays.asList(agency.get("v_id_area").getAsString().split(",")).contains(r.s("areaId"))) {
                throw new Fail("请选择所在区域");
            }
            a.addProperty("goodstypeId", r.i("goodstypeId"));
            a.addProperty("position", r.need("position", "请定位店铺"));
            a.addProperty("lat", r.d("lat"));
            a.addProperty("lng", r.d("lng"));
            a.addProperty("address", agency.get("v_name_province").getAsString() + agency.get("v_name_city").getAsString()
                    + d.find("regions", "id", r.i("areaId")).get("name").getAsString() + r.need("addr", "请输入详细地址"));
            String name = r.need("storeName", "请输入店铺名称");
            a.addProperty("tel", r.need("tel", "请输入手机号码"));
            a.addProperty("trueName", r.need("trueName", "请输入姓名"));
            String no = r.need("idCardNum", "请输入身份证号");
            if (!no.matches("\\d{17}[\\dXx]")) {
                throw new Fail("请输入正确的身份证号");
            }
            a.addProperty("idCardNum", no);
            a.addProperty("idcard_front", uploaded(d, r.need("idcard_front", "请上传身份证正面照片")));
            a.addProperty("idcard_reverse", uploaded(d, r.need("idcard_reverse", "请上传身份证反面照片")));
            if (r.i("business_type") > 0) {
                a.addProperty("business_type", r.i("business_type"));
                a.addProperty("sSCode", r.need("sSCode", "请输入组织机构代码"));
                if (!r.s("businessLicense").isEmpty()) {
                    a.addProperty("businessLicense", uploaded(d, r.s("businessLicense")));
                }
            }
            synchronized (d) {
                for (Iterator<JsonElement> it = d.list("storeApplies").iterator(); it.hasNext(); ) {
                    JsonObject old = it.next().getAsJsonObject();
                    if (old.get("_user").getAsInt() == user.get("id").getAsInt()) {
                        int state = old.get("store_status").getAsInt();
                        if (state == 4 || state == 1 || state == 2) {
                            throw new Fail(state == 4 ? "开店申请审核中，请耐心等待" : "您已开通店铺");
                        }
                        it.remove();
                    }
                }
                JsonObject apply = new JsonObject();
                apply.addProperty("id", d.nextId());
                apply.addProperty("_user", user.get("id").getAsInt());
                apply.addProperty("store_status", 4);
                apply.addProperty("store_name", name);
                apply.addProperty("cause", "");
                apply.add("_apply", a);
                apply.addProperty("_decideAt", System.currentTimeMillis()
                        + 1000 * Long.getLong("stub.audit.seconds", 60));
                d.list("storeApplies").add(apply);
            }
            return null;
        });

        ScheduledExecutorService audit = Executors.newSingleThreadScheduledExecutor(run -> {
            Thread t = new Thread(run, "shop audit");
            t.setDaemon(true);
            return t;
        });
        audit.scheduleWithFixedDelay(() -> decide(d), 200, 200, TimeUnit.MILLISECONDS);

        // ---- nearby

        s.on("/api/core/v1/around/city", true, r -> d.list("aroundCitys"));

        s.on("/api/core/v1/around/shops", true, r -> nearby(d, r, false));
        s.on("/api/core/v1/around/supermarkets", true, r -> nearby(d, r, true));

        s.rawPrefix(WELFARE, r -> {
            String[] p = r.path.substring(WELFARE.length()).split("/");
            // points goods (i_type 4) are exchanged, not sold
            List<JsonObject> sale = BrowseApi.goods(d, g -> g.get("i_type").getAsInt() != 4
                            && g.get("original_price").getAsDouble() > g.get("goods_price").getAsDouble(),
                    Comparator.comparingDouble(g -> g.get("goods_price").getAsDouble() / g.get("original_price").getAsDouble()));
            JsonArray out = new JsonArray();
            for (JsonElement e : ShopData.page(BrowseApi.array(sale), Integer.parseInt(p[1]), Integer.parseInt(p[0]))) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.add("url", g.get("goods_photo"));
                out.add(g);
            }
            return ShopServer.envelope(ShopServer.OK, "success", out);
        });
    }

    /** Decides the applications sent through enterStore whose review time is over. */
    static void decide(ShopData d) {
        synchronized (d) {
            for (JsonElement e : d.list("storeApplies")) {
                JsonObject apply = e.getAsJsonObject();
                if (apply.get("store_status").getAsInt() != 4 || !apply.has("_decideAt")
                        || apply.get("_decideAt").getAsLong() > System.currentTimeMillis()) {
                    continue;
                }
                JsonObject a = apply.getAsJsonObject("_apply");
                String name = apply.get("store_name").getAsString();
                if (!checkDigit(a.get("idCardNum").getAsString())) {
                    refuse(apply, "身份证号码有误，请核对后重新提交");
                } else if (d.find("shops", "store_name", name) != null) {
                    refuse(apply, "店铺名称已被使用");
                } else {
                    JsonObject shop = new JsonObject();
                    shop.addProperty("id", d.nextId());
                    shop.addProperty("store_name", name);
                    shop.addProperty("store_logo", "http://app.shop-api.example/img/shop.png");
                    shop.addProperty("store_address", a.get("address").getAsString());
                    for (String k : new String[]{"store_describe", "store_service", "store_logistics", "store_score"}) {
                        shop.addProperty(k, 5.0);
                    }
                    shop.addProperty("store_attentionnum", 0);
                    shop.addProperty("_tel", a.get("tel").getAsString());
                    shop.add("_lat", a.get("lat"));
                    shop.add("_lng", a.get("lng"));
                    shop.add("_category", a.get("goodstypeId"));
                    shop.add("_user", apply.get("_user"));
                    shop.addProperty("_service", "http://app.shop-api.example/service.html?storeId=" + shop.get("id"));
                    d.list("shops").add(shop);
                    apply.addProperty("store_status", 1);
                }
            }
        }
    }

    private static void refuse(JsonObject apply, String cause) {
        apply.addProperty("store_status", 5);
        apply.addProperty("cause", cause);
    }

    /** The check digit of an 18-digit ID number (GB 11643). */
    static boolean checkDigit(String no) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (no.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(no.charAt(17));
    }

    /** The address of a picture uploaded with an ID-card token. */
    private static String uploaded(ShopData d, String key) throws Fail {
        JsonObject f = d.find("files", "key", key);
        if (f == null || !"idcard".equals(f.get("bucket").getAsString())) {
            throw new Fail("图片不存在，请重新上传");
        }
        return UserApi.FILES + key;
    }

    private static JsonArray byIds(JsonArray all, String ids) {
        List<String> wanted = Arrays.asList(ids.split(","));
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (wanted.contains(e.getAsJsonObject().get("id").getAsString())) {
                out.add(e);
            }
        }
        return out;
    }

    /**
     * The shops (or markets) within NEAR metres of lat/lng, of the category when one is given,
     * nearest first, paged; the ads, and the categories that have shops near.
     */
    private static JsonObject nearby(ShopData d, Req r, boolean markets) {
        double lat = r.d("lat");
        double lng = r.d("lng");
        List<JsonObject> near = new ArrayList<>();
        JsonArray categories = new JsonArray();
        for (JsonElement e : d.list("shops")) {
            JsonObject shop = e.getAsJsonObject();
            if (!shop.has("_lat") || markets && !shop.has("_market")) {
                continue;
            }
            int m = (int) Math.round(distance(lat, lng, shop.get("_lat").getAsDouble(), shop.get("_lng").getAsDouble()));
            if (m > NEAR) {
                continue;
            }
            JsonObject cat = d.find("categories", "id", shop.get("_category").getAsInt());
            if (cat != null && !categories.contains(cat)) {
                categories.add(cat);
            }
            if (r.s("category").isEmpty() || r.i("category") == shop.get("_category").getAsInt()) {
                JsonObject out = BrowseApi.shop(d, r, shop);
                out.addProperty("distance", m);
                near.add(out);
            }
        }
        near.sort(Comparator.comparingInt(o -> o.get("distance").getAsInt()));
        JsonArray shopCategory = new JsonArray();
        for (JsonElement e : d.list("categories")) {
            if (categories.contains(e)) {
                JsonObject c = new JsonObject();
                c.add("id", e.getAsJsonObject().get("id"));
                c.add("name", e.getAsJsonObject().get("classname"));
                shopCategory.add(c);
            }
        }
        JsonObject out = new JsonObject();
        out.add("ads", d.list("aroundAds"));
        out.add("shops", BrowseApi.page(r, near));
        out.add("shopCategory", shopCategory);
        return out;
    }

    /** Metres between two points on the earth (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
