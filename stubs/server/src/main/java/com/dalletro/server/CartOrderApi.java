package com.dalletro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Buying: cart, orders, payment, group buying, flash sales.
 *
 * Orders are records under "orders", one per shop, in the shape of the app's MyOrder and
 * OrderDetail: {id, _user, ordernum, _payNum (the number submitOrder answers, shared by the orders
 * of one submission), order_type (1 normal, 3 group buying), orderstatus, orderstatus_name,
 * store_id, store_name, store_logo, tel, totalprice (the goods), transfee, couponprice,
 * actualprice (what is paid), i_num_sum, i_score, recevicetype (1 express, 2 pick up), receivename,
 * receivetel, receiveaddress, _addrId, _msg, _couponId, _group, paytype, payBuyerId, l_t0 (made),
 * l_t1 (= l_t0), l_t2 (paid), l_t3 (shipped), childOrder: CartInfo.SkusBean lines {id, goods_id,
 * id_goods, id_skus, store_id, store_name, store_logo, v_name, v_img_url, n_price, i_num,
 * v_feature_key, v_feature_value, i_status, i_aftersale_status, v_aftersale_status}}. The states
 * are those the app reads ({@link #STATES}): 0 unpaid, 1 paid and waiting for its group, 2 to be
 * shipped, 3 shipped, 4 done, 5 to be evaluated, 6 evaluated, 7 closed. Stock leaves the SKU when
 * the order is made; a taken coupon is marked used with the order (_order).
 *
 * Groups are records under "groups": {id, id_goods, i_join (people needed), i_people (members),
 * i_full (1 full, 2 not), l_create, _end (when it runs out), v_nickname, v_logo,
 * id_user (the owner), _members: [{_user, v_nickname, v_logo, _order, i_pay (1 paid, 2 not),
 * l_pay}]}; {@link #group} and {@link #members} give them as the app's TogetherInfo.
 */
class CartOrderApi {
    static final String[] STATES = {"待付款", "待成团", "待发货", "待收货", "已完成", "待评价", "已评价", "已关闭"};

    static void register(ShopServer s) {
        ShopData d = s.data;

        // ---- cart: the user's lines grouped by shop, newest first; lines whose goods or SKU
        // left the shelf, or whose stock is gone, come as invalid.
        s.on("/api/core/v1/cart/query", true, r -> {
            List<JsonObject> lines = GoodsApi.cartOf(d, r.user());
            lines.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
            Map<Integer, JsonObject> normal = new LinkedHashMap<>();
            Map<Integer, JsonObject> invalid = new LinkedHashMap<>();
            for (JsonObject line : lines) {
                JsonObject sku = d.find("skus", "id", line.get("skuId").getAsInt());
                JsonObject goods = d.find("goods", "id", line.get("goodId").getAsInt());
                boolean valid = sku.get("i_status").getAsInt() == 0 && BrowseApi.onSale(goods)
                        && sku.get("i_stock").getAsInt() > 0;
                JsonObject bean = skuLine(d, sku, goods, line.get("num").getAsInt());
                bean.add("id", line.get("id"));
                bean.addProperty("i_status", valid ? 1 : 0);
                JsonObject shop = (valid ? normal : invalid).computeIfAbsent(line.get("storeId").getAsInt(), id -> {
                    JsonObject cart = new JsonObject();
                    cart.addProperty("store_id", id);
                    cart.add("store_name", bean.get("store_name"));
                    cart.add("store_logo", bean.get("store_logo"));
                    cart.addProperty("i_coupon_num", bean.get("i_coupon_num").getAsInt());
                    cart.addProperty("i_transfee", 0);
                    cart.add("skus", new JsonArray());
                    return cart;
                });
                shop.getAsJsonArray("skus").add(bean);
                shop.addProperty("i_transfee", Math.max(shop.get("i_transfee").getAsInt(), goods.get("goods_transfee").getAsInt()));
            }
            JsonObject out = new JsonObject();
            out.add("normal", array(normal.values()));
            out.add("invalid", array(invalid.values()));
            return out;
        });

        s.on("/api/core/v1/cart/delete", true, r -> {
            List<String> ids = Arrays.asList(EntryApi.str(r.json(), "ids").split(","));
            synchronized (d) {
                int removed = 0;
                for (JsonObject line : GoodsApi.cartOf(d, r.user())) {
                    if (ids.contains(line.get("id").getAsString())) {
                        d.list("carts").remove(line);
                        removed++;
                    }
                }
                if (removed == 0) {
                    throw new Fail("购物车中没有该商品");
                }
            }
            return null;
        });

        // ---- confirm and submit

        // The coupons of the shop that this user took and hasn't used, while they run.
        s.on("/api/core/v1/order/query/coupon", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : d.list("userCoupons")) {
                JsonObject taken = e.getAsJsonObject();
                JsonObject c = d.find("coupons", "id", EntryApi.str(taken, "couponId"));
                if (r.user().get("id").equals(taken.get("_user")) && !"1".equals(EntryApi.str(taken, "used")) && c != null
                        && c.get("id_store").getAsInt() == r.i("storeId") && running(c)) {
                    JsonObject o = c.deepCopy();
                    o.addProperty("received", 1);
                    out.add(o);
                }
            }
            return out;
        });

        // One order per shop of the lines, at the SKUs' prices, less the shop's coupon, plus its
        // freight when sent by express; stock is taken, the coupon used and cart lines removed.
        s.on("/api/core/v1/order/normal/buy", true, r -> {
            JsonObject body = r.json();
            JsonObject user = r.user();
            synchronized (d) {
                JsonObject addr = address(d, user, body.get("addrId").getAsInt());
                JsonArray stores = body.has("stores") ? body.getAsJsonArray("stores") : new JsonArray();
                if (stores.size() == 0) {
                    throw new Fail("请选择商品");
                }
                Map<Integer, Integer> wanted = new LinkedHashMap<>();
                for (JsonElement st : stores) {
                    for (JsonElement e : st.getAsJsonObject().getAsJsonArray("skus")) {
                        JsonObject line = e.getAsJsonObject();
                        wanted.merge(line.get("skuId").getAsInt(), line.get("num").getAsInt(), Integer::sum);
                    }
                }
                for (Map.Entry<Integer, Integer> w : wanted.entrySet()) {
                    stockFor(d, w.getKey(), w.getValue());
                }
                String payNum = number(d, "P");
                List<JsonObject> orders = new ArrayList<>();
                for (JsonElement st : stores) {
                    JsonObject store = st.getAsJsonObject();
                    JsonObject order = order(d, user, addr, payNum, 1, EntryApi.str(store, "msg"), store.get("receiveType").getAsInt());
                    for (JsonElement e : store.getAsJsonArray("skus")) {
                        JsonObject line = e.getAsJsonObject();
                        addLine(d, order, line.get("skuId").getAsInt(), line.get("num").getAsInt());
                    }
                    int couponId = store.has("couponId") ? store.get("couponId").getAsInt() : 0;
                    if (couponId > 0) {
                        JsonObject taken = usableCoupon(d, user, couponId, order);
                        order.addProperty("_couponId", taken.get("id").getAsInt());
                        order.addProperty("couponprice", d.find("coupons", "id", couponId).get("couponfacevalue").getAsInt());
                    }
                    orders.add(order);
                }
                double total = 0;
                for (JsonObject order : orders) {
                    total += place(d, order);
                    if (order.has("_couponId")) {
                        JsonObject taken = d.find("userCoupons", "id", order.get("_couponId").getAsInt());
                        taken.addProperty("used", 1);
                        taken.add("_order", order.get("id"));
                    }
                }
                for (JsonElement st : stores) {
                    for (JsonElement e : st.getAsJsonObject().getAsJsonArray("skus")) {
                        JsonElement cartId = e.getAsJsonObject().get("cartId");
                        for (JsonObject line : GoodsApi.cartOf(d, user)) {
                            if (cartId != null && line.get("id").equals(cartId)) {
                                d.list("carts").remove(line);
                            }
                        }
                    }
                }
                JsonObject out = new JsonObject();
                out.addProperty("ordernum", payNum);
                out.addProperty("totalPrice", ShopData.round(total));
                out.add("HuaBeiRate", GoodsApi.huabei(d, total));
                return out;
            }
        });

        // ---- pay: the balance really pays; Alipay and WeChat get what their SDKs ask for,
        // and the order stays unpaid until they report (which their stand-ins never do).
        s.on("/api/core/v1/order/pay", true, r -> {
            JsonObject user = r.user();
            synchronized (d) {
                List<JsonObject> orders = new ArrayList<>();
                for (JsonElement e : d.list("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("_user").equals(user.get("id")) && (r.s("ordernum").equals(EntryApi.str(o, "ordernum"))
                            || r.s("ordernum").equals(EntryApi.str(o, "_payNum")))) {
                        orders.add(o);
                    }
                }
                if (orders.isEmpty()) {
                    throw new Fail("订单不存在");
                }
                double total = 0;
                for (JsonObject o : orders) {
                    if (o.get("orderstatus").getAsInt() != 0) {
                        throw new Fail("该订单已支付或已关闭");
                    }
                    total = ShopData.round(total + o.get("actualprice").getAsDouble());
                }
                JsonObject out = new JsonObject();
                int payType = r.i("payType");
                if (payType == 1) {
                    checkPayPwd(user, r.s("payPwd"));
                    if (user.get("availablebalance").getAsDouble() < total) {
                        throw new Fail("余额不足");
                    }
                    d.addMoney(user, -total, "订单支付 " + r.s("ordernum"), "余额支付").addProperty("v_ordernum", r.s("ordernum"));
                    for (JsonObject o : orders) {
                        paid(d, o, "余额支付", EntryApi.str(user, "telephone"));
                    }
                } else if (payType == 2) {
                    wechatPay(out, r.s("ordernum"), total);
                } else if (payType == 3) {
                    String biz = "{\"out_trade_no\":\"" + r.s("ordernum") + "\",\"total_amount\":\"" + GoodsApi.money(total)
                            + "\",\"subject\":\"达乐商城订单\",\"product_code\":\"QUICK_MSECURITY_PAY\""
                            + (r.s("payNum").isEmpty() ? "" : ",\"extend_params\":{\"hb_fq_num\":\"" + r.s("payNum") + "\"}") + "}";
                    String content = "app_id=2021000000000000&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                            + "&sign_type=RSA2&timestamp=" + ShopData.time(System.currentTimeMillis()) + "&version=1.0";
                    // When sign_type is RSA2, Alipay's app-payment string carries a Base64 RSA
                    // signature made with SHA-256 over the sorted parameters and the merchant's
                    // private key; this stub puts a lowercase hex MD5 digest of the unsigned
                    // content there instead.
                    out.addProperty("alipay", content + "&sign=" + md5(content));
                } else {
                    throw new Fail("请选择支付方式");
                }
                return out;
            }
        });

        s.on("/api/core/v1/user/provingPayPwd", true, r -> {
            checkPayPwd(r.user(), r.s("paypwd"));
            return null;
        });

        // ---- group buying

        s.on("/api/across/v1/getGroupGoods", false, r -> ShopData.page(BrowseApi.onSale(d, 3), r.i("page", 1), r.i("pageSize", 20)));

        // The goods' groups that still take members: not full and not run out.
        s.on("/api/across/v1/getAllGroup", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : GoodsApi.matching(d.list("groups"), "id_goods", new JsonPrimitive(r.i("goodsId")))) {
                JsonObject g = group(e.getAsJsonObject());
                if (g.get("i_full").getAsInt() != 1 && g.get("countdown").getAsLong() > 0) {
                    out.add(g);
                }
            }
            return out;
        });

        s.on("/api/across/v1/getGroupOrder", false, r -> group(d.need("groups", "id", r.i("groupId"), "拼团不存在")));

        // Opens a group of the goods, or joins the chosen one, with an order of the SKU.
        s.on("/api/core/v1/order/group/buy", true, r -> {
            JsonObject body = r.json();
            JsonObject user = r.user();
            synchronized (d) {
                JsonObject addr = address(d, user, body.get("addrId").getAsInt());
                int skuId = body.get("skuId").getAsInt();
                int num = body.get("num").getAsInt();
                JsonObject goods = stockFor(d, skuId, num);
                if (goods.get("i_type").getAsInt() != 3) {
                    throw new Fail("该商品不支持拼团");
                }
                JsonObject g;
                if (body.has("groupId")) {
                    g = group(d.need("groups", "id", body.get("groupId").getAsInt(), "拼团不存在"));
                    if (!g.get("id_goods").equals(goods.get("id"))) {
                        throw new Fail("拼团不存在");
                    }
                    for (JsonElement m : g.getAsJsonArray("_members")) {
                        if (m.getAsJsonObject().get("_user").equals(user.get("id"))) {
                            throw new Fail("您已参加过该拼团");
                        }
                    }
                    if (g.get("i_full").getAsInt() == 1) {
                        throw new Fail("该拼团已满员");
                    }
                    if (g.get("countdown").getAsLong() <= 0) {
                        throw new Fail("该拼团已结束");
                    }
                } else {
                    g = new JsonObject();
                    g.addProperty("id", d.nextId());
                    g.add("id_goods", goods.get("id"));
                    g.add("i_join", goods.get("_group_people"));
                    g.addProperty("i_people", 0);
                    g.addProperty("i_full", 2);
                    g.addProperty("l_create", System.currentTimeMillis());
                    g.addProperty("_end", System.currentTimeMillis() + 24 * 3600 * 1000L);
                    g.add("v_nickname", user.get("nickname"));
                    g.add("v_logo", user.get("photo_tx"));
                    g.add("id_user", user.get("id"));
                    g.add("_members", new JsonArray());
                    d.list("groups").add(g);
                }
                String payNum = number(d, "P");
                JsonObject order = order(d, user, addr, payNum, 3, EntryApi.str(body, "msg"), body.get("receiveType").getAsInt());
                addLine(d, order, skuId, num);
                order.add("_group", g.get("id"));
                double total = place(d, order);
                JsonObject member = new JsonObject();
                member.add("_user", user.get("id"));
                member.add("v_nickname", user.get("nickname"));
                member.add("v_logo", user.get("photo_tx"));
                member.add("_order", order.get("id"));
                member.addProperty("i_pay", 2);
                g.getAsJsonArray("_members").add(member);
                g.addProperty("i_people", g.get("i_people").getAsInt() + 1);
                if (g.get("i_people").getAsInt() >= g.get("i_join").getAsInt()) {
                    g.addProperty("i_full", 1);
                }
                JsonObject out = new JsonObject();
                out.addProperty("ordernum", payNum);
                out.addProperty("totalPrice", total);
                return out;
            }
        });

        // ---- flash sales: "robSales" {day (from today), goodId, price, stock, sold}. Each
        // day's sale runs from 00:00 to midnight; a day is named "yyyy-MM-dd HH:mm:ss" (its start).
        s.on("/api/across/v1/getQuickDate", false, r -> {
            java.util.TreeSet<Integer> days = new java.util.TreeSet<>();
            for (JsonElement e : d.list("robSales")) {
                days.add(e.getAsJsonObject().get("day").getAsInt());
            }
            JsonArray day = new JsonArray();
            for (int n : days) {
                day.add(LocalDate.now().plusDays(n) + " 00:00:00");
            }
            JsonObject out = new JsonObject();
            out.add("day", day);
            return out;
        });

        s.on("/api/across/v1/getQuickBuy", false, r -> {
            LocalDate date;
            try {
                date = LocalDate.parse(r.s("nowTime").split(" ")[0]);
            } catch (Exception e) {
                throw new Fail("请选择抢购日期");
            }
            long day = date.toEpochDay() - LocalDate.now().toEpochDay();
            JsonArray data = new JsonArray();
            for (JsonElement e : d.list("robSales")) {
                JsonObject sale = e.getAsJsonObject();
                if (sale.get("day").getAsLong() == day) {
                    JsonObject g = d.find("goods", "id", sale.get("goodId").getAsInt()).deepCopy();
                    g.add("goods_price", sale.get("price"));
                    g.add("goods_inventory", sale.get("stock"));
                    g.add("goods_salenum", sale.get("sold"));
                    data.add(g);
                }
            }
            JsonObject out = new JsonObject();
            // the running sale ends at midnight; a later one starts at its date's midnight
            long start = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            out.addProperty("remainingTime", day <= 0 ? EntryApi.millisToMidnight() : start - System.currentTimeMillis());
            out.add("data", ShopData.page(data, r.i("page", 1), r.i("pageSize", 20)));
            return out;
        });
    }

    /** A group as the app's TogetherInfo: its owner, the places left and the time left. */
    static JsonObject group(JsonObject g) {
        g.addProperty("people", Math.max(0, g.get("i_join").getAsInt() - g.get("i_people").getAsInt()));
        g.addProperty("countdown", Math.max(0, g.get("_end").getAsLong() - System.currentTimeMillis()));
        return g;
    }

    /** The members of a group, owner first, as the app's TogetherInfo (for an order's detail). */
    static JsonArray members(JsonObject g) {
        JsonArray out = new JsonArray();
        for (JsonElement e : group(g).getAsJsonArray("_members")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject info = g.deepCopy();
            info.remove("_members");
            for (String key : new String[]{"v_nickname", "v_logo", "i_pay", "l_pay"}) {
                if (m.has(key)) {
                    info.add(key, m.get(key));
                }
            }
            info.add("id_user", m.get("_user"));
            info.add("id_order_group", m.get("_order"));
            out.add(info);
        }
        return out;
    }

    /** The user's address; an order can't be made without one. */
    private static JsonObject address(ShopData d, JsonObject user, int id) throws Fail {
        JsonObject a = d.find("addresses", "id", id);
        if (a == null || !a.get("_user").equals(user.get("id"))) {
            throw new Fail("请选择收货地址");
        }
        return a;
    }

    /** The SKU's goods, when the SKU is on sale with this many in stock. */
    private static JsonObject stockFor(ShopData d, int skuId, int num) throws Fail {
        JsonObject sku = d.find("skus", "id", skuId);
        JsonObject goods = sku == null ? null : d.find("goods", "id", sku.get("id_goods").getAsInt());
        if (goods == null || sku.get("i_status").getAsInt() != 0 || !BrowseApi.onSale(goods)) {
            throw new Fail("商品已失效");
        }
        if (num < 1) {
            throw new Fail("请选择数量");
        }
        if (num > sku.get("i_stock").getAsInt()) {
            throw new Fail(sku.get("v_name").getAsString() + " 库存不足");
        }
        return goods;
    }

    /** A SKU as a line of the app's CartInfo.SkusBean, with its shop. */
    private static JsonObject skuLine(ShopData d, JsonObject sku, JsonObject goods, int num) {
        JsonObject shop = d.find("shops", "id", sku.get("id_store").getAsInt());
        JsonObject bean = new JsonObject();
        bean.add("store_id", sku.get("id_store"));
        bean.add("store_name", shop.get("store_name"));
        bean.add("store_logo", shop.get("store_logo"));
        bean.add("goods_id", sku.get("id_goods"));
        bean.add("id_goods", sku.get("id_goods"));
        bean.add("id_skus", sku.get("id"));
        for (String key : new String[]{"v_name", "v_img_url", "n_price", "i_stock", "v_feature_key", "v_feature_value"}) {
            bean.add(key, sku.get(key));
        }
        bean.addProperty("i_num", num);
        int coupons = 0;
        for (JsonElement e : d.list("coupons")) {
            if (e.getAsJsonObject().get("id_store").equals(sku.get("id_store")) && running(e.getAsJsonObject())) {
                coupons++;
            }
        }
        bean.addProperty("i_coupon_num", coupons);
        return bean;
    }

    private static boolean running(JsonObject coupon) {
        return EntryApi.str(coupon, "endtime").compareTo(EntryApi.today()) >= 0;
    }

    /** A new unpaid order to the address, without lines yet. */
    private static JsonObject order(ShopData d, JsonObject user, JsonObject addr, String payNum, int type, String msg, int receiveType) {
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("id", d.nextId());
        o.add("_user", user.get("id"));
        o.addProperty("ordernum", number(d, "D"));
        o.addProperty("_payNum", payNum);
        o.addProperty("order_type", type);
        o.addProperty("orderstatus", 0);
        o.addProperty("orderstatus_name", STATES[0]);
        o.addProperty("recevicetype", receiveType == 2 ? 2 : 1);
        o.add("receivename", addr.get("truename"));
        o.add("receivetel", addr.get("telephone"));
        o.addProperty("receiveaddress", EntryApi.str(addr, "province") + EntryApi.str(addr, "city")
                + EntryApi.str(addr, "district") + EntryApi.str(addr, "area_info"));
        o.add("_addrId", addr.get("id"));
        o.addProperty("_msg", msg);
        o.addProperty("couponprice", 0);
        o.addProperty("transfee", 0);
        o.addProperty("i_score", 0);
        o.addProperty("paytype", "");
        o.addProperty("payBuyerId", "");
        o.addProperty("l_t0", now);
        o.addProperty("l_t1", now);
        o.add("childOrder", new JsonArray());
        return o;
    }

    /** Adds a line of the SKU; the order takes the shop of its first line. */
    private static void addLine(ShopData d, JsonObject order, int skuId, int num) throws Fail {
        JsonObject goods = stockFor(d, skuId, num);
        JsonObject sku = d.find("skus", "id", skuId);
        JsonObject line = skuLine(d, sku, goods, num);
        line.addProperty("id", d.nextId());
        line.addProperty("i_status", 1);
        line.addProperty("i_aftersale_status", 0);
        line.addProperty("v_aftersale_status", "");
        if (!order.has("store_id")) {
            JsonObject shop = d.find("shops", "id", sku.get("id_store").getAsInt());
            order.add("store_id", shop.get("id"));
            order.add("store_name", shop.get("store_name"));
            order.add("store_logo", shop.get("store_logo"));
            order.add("tel", shop.get("_tel"));
        }
        order.getAsJsonArray("childOrder").add(line);
        if (order.get("recevicetype").getAsInt() == 1) {
            order.addProperty("transfee", Math.max(order.get("transfee").getAsInt(), goods.get("goods_transfee").getAsInt()));
        }
    }

    /** The user's unused coupon of the order's shop, when the order's goods reach its condition. */
    private static JsonObject usableCoupon(ShopData d, JsonObject user, int couponId, JsonObject order) throws Fail {
        JsonObject coupon = d.find("coupons", "id", couponId);
        JsonObject taken = null;
        for (JsonObject o : GoodsApi.takenOf(d, user, couponId)) {
            if (o.get("used").getAsInt() == 0) {
                taken = o;
            }
        }
        if (taken == null || !running(coupon) || !coupon.get("id_store").equals(order.get("store_id"))) {
            throw new Fail("优惠券不可用");
        }
        if (coupon.get("conditions").getAsDouble() > goodsTotal(order)) {
            throw new Fail("不满足使用条件");
        }
        return taken;
    }

    private static double goodsTotal(JsonObject order) {
        double total = 0;
        for (JsonElement e : order.getAsJsonArray("childOrder")) {
            total += e.getAsJsonObject().get("n_price").getAsDouble() * e.getAsJsonObject().get("i_num").getAsInt();
        }
        return ShopData.round(total);
    }

    /** Prices the order, takes its stock and files it; answers what it costs. */
    private static double place(ShopData d, JsonObject order) {
        int count = 0;
        for (JsonElement e : order.getAsJsonArray("childOrder")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject sku = d.find("skus", "id", line.get("id_skus").getAsInt());
            JsonObject goods = d.find("goods", "id", sku.get("id_goods").getAsInt());
            int num = line.get("i_num").getAsInt();
            sku.addProperty("i_stock", sku.get("i_stock").getAsInt() - num);
            goods.addProperty("goods_inventory", goods.get("goods_inventory").getAsInt() - num);
            count += num;
        }
        double total = goodsTotal(order);
        order.addProperty("i_num_sum", count);
        order.addProperty("totalprice", total);
        order.addProperty("actualprice", ShopData.round(total + order.get("transfee").getAsInt() - order.get("couponprice").getAsInt()));
        d.list("orders").add(order);
        return order.get("actualprice").getAsDouble();
    }

    /**
     * A paid order waits to be shipped; a group order waits for its group, until the group is full
     * and all its members paid, when their orders all go on to be shipped.
     */
    private static void paid(ShopData d, JsonObject order, String payType, String account) {
        long now = System.currentTimeMillis();
        order.addProperty("paytype", payType);
        order.addProperty("payBuyerId", account);
        order.addProperty("l_t2", now);
        state(order, 2);
        for (JsonElement e : order.getAsJsonArray("childOrder")) {
            JsonObject goods = d.find("goods", "id", e.getAsJsonObject().get("goods_id").getAsInt());
            goods.addProperty("goods_salenum", goods.get("goods_salenum").getAsInt() + e.getAsJsonObject().get("i_num").getAsInt());
        }
        if (!order.has("_group")) {
            return;
        }
        JsonObject g = d.find("groups", "id", order.get("_group").getAsInt());
        boolean complete = g.get("i_full").getAsInt() == 1;
        for (JsonElement e : g.getAsJsonArray("_members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("_order").equals(order.get("id"))) {
                m.addProperty("i_pay", 1);
                m.addProperty("l_pay", now);
            }
            complete &= m.get("i_pay").getAsInt() == 1;
        }
        for (JsonElement e : g.getAsJsonArray("_members")) {
            JsonObject o = d.find("orders", "id", e.getAsJsonObject().get("_order").getAsInt());
            if (o != null && o.get("orderstatus").getAsInt() <= 2 && o.get("orderstatus").getAsInt() > 0) {
                state(o, complete ? 2 : 1);
            }
        }
        if (complete) {
            g.addProperty("l_complete", now);
        }
    }

    static void state(JsonObject order, int state) {
        order.addProperty("orderstatus", state);
        order.addProperty("orderstatus_name", STATES[state]);
    }

    static void checkPayPwd(JsonObject user, String pwd) throws Fail {
        if (EntryApi.str(user, "_payPwd").isEmpty()) {
            throw new Fail("请先设置支付密码");
        }
        if (!EntryApi.str(user, "_payPwd").equals(pwd)) {
            throw new Fail("支付密码错误");
        }
    }

    private static JsonArray array(Collection<JsonObject> all) {
        JsonArray out = new JsonArray();
        all.forEach(out::add);
        return out;
    }

    /** An order or payment number: the time and a running number. */
    private static String number(ShopData d, String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + d.nextId();
    }


    /** The parameters that the WeChat SDK's PayReq takes for paying this trade. */
    static void wechatPay(JsonObject out, String tradeNo, double money) {
        // WeChat Pay gives the prepayid back from its unified-order call, and the sign that the
        // app's PayReq carries is an MD5 or HMAC-SHA256 digest of the sorted key=value fields plus
        // the merchant key; this stub fixes appid and partnerid, builds the prepayid from the
        // trade number, and signs an uppercase MD5 of the JSON text built so far with the amount
        // appended.
        out.addProperty("appid", "YOUR_WECHAT_APP_ID");
        out.addProperty("partnerid", "1900000109");
        out.addProperty("prepayid", "wx" + tradeNo);
        out.addProperty("package", "Sign=WXPay");
        out.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        out.addProperty("timestamp", System.currentTimeMillis() / 1000);
        out.addProperty("sign", md5(out.toString() + GoodsApi.money(money)).toUpperCase());
    }

    static String md5(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
