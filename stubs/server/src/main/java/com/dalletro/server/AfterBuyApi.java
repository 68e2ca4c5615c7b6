package com.dalletro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * After buying: my orders, logistics, evaluations, after-sale.
 *
 * The seller and the clock move things on by themselves, as far as the time allows, whenever these
 * endpoints are called ({@link #advance}): a paid order is shipped {@link #STEP} after it is paid
 * (or after its group fills, or after a refund of one of its lines ends), with a courier of
 * "couriers" and a waybill; a shipped order is taken as received {@link #RECEIVE_DAYS} days after
 * shipping (three days more once lengthened); a group that runs out before it fills closes its
 * orders and gives the paid ones their money back.
 *
 * After-sales are records under "afterSales", one per order line (their id is the line's id):
 * {id, _user, _since, id_order, id_skus, id_goods, id_store, v_ordernum, i_type (2 refund, 3
 * return, 4 exchange), i_aftersale_status, v_aftersale_status, v_remark, i_num, n_price,
 * refundPrice, v_name, v_img_url, v_feature_key, v_feature_value, id_skus_change,
 * v_feature_value_change, logisticscompany (the buyer's courier code), logisticscode (its waybill),
 * v_logistics_seller, v_waybill_seller, l_t0..l_t4}; the line shows its state too. The buyer's
 * steps are the app's calls; the seller takes each of its steps {@link #STEP} after the last one
 * (the app counts the first down): refund 20 applied, 22 agreed, 23 refunding, 24 refunded; return
 * 30 applied, 32 agreed, 33 sent back (the buyer's waybill), 34 received, 35 refunded; exchange 40
 * applied, 42 agreed, 43 sent back, 44 received, 45 the new goods shipped, 46 received by the
 * buyer, which completes a shipped order (state 4). A refund gives the money back to the balance
 * and the stock to the SKU; an order whose lines are all refunded closes (state 7).
 */
class AfterBuyApi {
    /** How long the seller takes for each of its steps. */
    static final long STEP = 60_000L;
    static final int RECEIVE_DAYS = 10;
    private static final long DAY = 24 * 3600_000L;

    private static final Map<Integer, Integer> SELLER = new HashMap<>();
    private static final Map<Integer, String> NAMES = new HashMap<>();
    private static final Map<Integer, String> TIMES = new HashMap<>();

    static {
        int[][] steps = {{20, 22}, {22, 23}, {23, 24}, {30, 32}, {33, 34}, {34, 35}, {40, 42}, {43, 44}, {44, 45}};
        for (int[] s : steps) {
            SELLER.put(s[0], s[1]);
        }
        String[] names = {"20退款申请中", "22卖家同意退款", "23待卖家退款", "24退款成功", "30退货申请中", "32待寄回商品",
                "33买家已寄回", "34待卖家退款", "35退货退款成功", "40换货申请中", "42待寄回商品", "43买家已寄回", "44待卖家发货",
                "45卖家已发货", "46换货成功"};
        for (String n : names) {
            NAMES.put(Integer.parseInt(n.substring(0, 2)), n.substring(2));
        }
        String[] times = {"22l_t1", "23l_t2", "24l_t3", "32l_t1", "33l_t2", "34l_t3", "35l_t4", "42l_t1", "43l_t2", "44l_t3",
                "45l_t4"};
        for (String t : times) {
            TIMES.put(Integer.parseInt(t.substring(0, 2)), t.substring(2));
        }
    }

    static void register(ShopServer s) {
        ShopData d = s.data;

        // ---- my orders: the user's orders of the type, newest first; -2 is every state
        s.on("/api/core/v1/order/getOrderByStatus", true, r -> {
            List<JsonObject> mine = new ArrayList<>();
            synchronized (d) {
                advance(d);
                for (JsonElement e : d.list("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("_user").equals(r.user().get("id")) && o.get("order_type").getAsInt() == r.i("typeId")
                            && (r.i("orderStatus") == -2 || o.get("orderstatus").getAsInt() == r.i("orderStatus"))) {
                        JsonObject copy = o.deepCopy();
                        copy.add("HuaBeiRate", GoodsApi.huabei(d, o.get("actualprice").getAsDouble()));
                        mine.add(copy);
                    }
                }
            }
            mine.sort((a, b) -> Long.compare(b.get("l_t0").getAsLong(), a.get("l_t0").getAsLong()));
            JsonArray out = new JsonArray();
            mine.forEach(out::add);
            return ShopData.page(out, r.i("page", 1), r.i("pageSize", 20));
        });

        s.on("/api/core/v1/order/getOrderMsgById", true, r -> {
            synchronized (d) {
                advance(d);
                JsonObject o = order(d, r);
                JsonObject out = new JsonObject();
                out.add("order", o);
                out.add("orderSkus", o.get("childOrder"));
                JsonObject g = o.has("_group") ? d.find("groups", "id", o.get("_group").getAsInt()) : null;
                if (g != null) {
                    out.add("group", CartOrderApi.members(g));
                }
                return out;
            }
        });

        // An unpaid order closes: its stock, coupon and group place are given back.
        s.on("/api/core/v1/order/cancelOrder", true, r -> {
            synchronized (d) {
                advance(d);
                JsonObject o = order(d, r);
                if (o.get("orderstatus").getAsInt() != 0) {
                    throw new Fail("该订单不能取消");
                }
                for (JsonElement e : o.getAsJsonArray("childOrder")) {
                    restock(d, e.getAsJsonObject().get("id_skus").getAsInt(), e.getAsJsonObject().get("i_num").getAsInt());
                }
                for (JsonElement e : d.list("userCoupons")) {
                    if (o.get("id").equals(e.getAsJsonObject().get("_order"))) {
                        e.getAsJsonObject().addProperty("used", 0);
                        e.getAsJsonObject().remove("_order");
                    }
                }
                leaveGroup(d, o);
                o.addProperty("_cause", r.s("cause"));
                CartOrderApi.state(o, 7);
                return null;
            }
        });

        s.on("/api/core/v1/order/delOrder", true, r -> {
            synchronized (d) {
                advance(d);
                JsonObject o = order(d, r);
                int state = o.get("orderstatus").getAsInt();
                if (state != 4 && state != 6 && state != 7) {
                    throw new Fail("订单未完成，不能删除");
                }
                d.list("orders").remove(o);
                return null;
            }
        });

        s.on("/api/core/v1/order/confirmOrder", true, r -> {
            synchronized (d) {
                advance(d);
                JsonObject o = order(d, r);
                if (o.get("orderstatus").getAsInt() != 3) {
                    throw new Fail("该订单不能确认收货");
                }
                received(o, System.currentTimeMillis());
                return null;
            }
        });

        s.on("/api/core/v1/order/lengthenTime", true, r -> {
            synchronized (d) {
                advance(d);
                JsonObject o = order(d, r);
                if (o.get("orderstatus").getAsInt() != 3) {
                    throw new Fail("该订单不能延长收货");
                }
                if (o.has("_longer")) {
                    throw new Fail("每个订单只能延长一次收货时间");
                }
                o.addProperty("_longer", 3);
                return null;
            }
        });

        // ---- logistics: the steps of a shipped order as far as the time has come
        s.on("/api/core/v1/order/getExpressMsg", true, r -> {
            synchronized (d) {
                advance(d);
                JsonObject o = order(d, r);
                if (!o.has("_courier")) {
                    throw new Fail("该订单暂无物流信息");
                }
                JsonObject courier = d.find("couriers", "no", o.get("_courier").getAsString());
                String from = city(EntryApi.str(d.find("shops", "id", o.get("store_id").getAsInt()), "store_address"));
                String to = city(EntryApi.str(o, "receiveaddress"));
                long shipped = o.get("l_t3").getAsLong();
                long got = o.has("l_t4") ? o.get("l_t4").getAsLong() : Long.MAX_VALUE;
                long end = Math.min(got, System.currentTimeMillis());
                JsonArray list = new JsonArray();
                step(list, shipped, end, from, "【" + from + "】" + courier.get("com").getAsString() + " 已揽收");
                step(list, shipped + 4 * 3600_000L, end, from, "快件已到达【" + from + "转运中心】");
                step(list, shipped + 10 * 3600_000L, end, from, "快件已从【" + from + "转运中心】发往【" + to + "】");
                step(list, shipped + DAY, end, to, "快件已到达【" + to + "转运中心】");
                step(list, shipped + 30 * 3600_000L, end, to, "【" + to + "】快件派送中，请保持电话畅通");
                if (got != Long.MAX_VALUE) {
                    step(list, got, got, to, "已签收，签收人：" + EntryApi.str(o, "receivename"));
                }
                JsonObject out = new JsonObject();
                out.add("company", courier.get("com"));
                out.add("com", courier.get("no"));
                out.add("no", o.get("_waybill"));
                out.addProperty("status", got != Long.MAX_VALUE ? "1" : "0");
                out.add("list", list);
                return out;
            }
        });

        // ---- evaluation: stars and words for each goods, stars for the shop
        s.on("/api/core/v1/order/evaluateOrder", true, r -> {
            JsonObject body = r.json();
            JsonObject user = r.user();
            synchronized (d) {
                advance(d);
                JsonObject o = d.find("orders", "id", body.has("orderId") ? body.get("orderId").getAsInt() : 0);
                if (o == null || !o.get("_user").equals(user.get("id"))) {
                    throw new Fail("订单不存在");
                }
                if (o.get("orderstatus").getAsInt() != 5) {
                    throw new Fail("该订单不能评价");
                }
                JsonArray comments = body.has("comments") ? body.getAsJsonArray("comments") : new JsonArray();
                if (comments.size() == 0) {
                    throw new Fail("请评价商品");
                }
                for (JsonElement e : comments) {
                    JsonObject c = e.getAsJsonObject();
                    if (line(o, c.get("id_skus").getAsInt()) == null) {
                        throw new Fail("商品不存在");
                    }
                    int stars = c.has("i_describe") ? c.get("i_describe").getAsInt() : 0;
                    if (stars < 1 || stars > 5) {
                        throw new Fail("请为商品评分");
                    }
                    if (EntryApi.str(c, "v_comment").trim().isEmpty()) {
                        throw new Fail("请填写评价内容");
                    }
                }
                int service = body.has("i_service") ? body.get("i_service").getAsInt() : 0;
                int logistics = body.has("i_logistics") ? body.get("i_logistics").getAsInt() : 0;
                if (service < 1 || service > 5 || logistics < 1 || logistics > 5) {
                    throw new Fail("请为店铺服务和物流评分");
                }
                String now = ShopData.time(System.currentTimeMillis());
                for (JsonElement e : comments) {
                    JsonObject c = e.getAsJsonObject();
                    boolean anonymous = c.has("anonymous") && c.get("anonymous").getAsInt() == 1;
                    JsonObject ev = new JsonObject();
                    ev.add("_goodId", c.get("id_goods"));
                    ev.add("_order", o.get("id"));
                    ev.add("_user", user.get("id"));
                    ev.add("_describe", c.get("i_describe"));
                    ev.addProperty("nickname", anonymous ? "匿名用户" : EntryApi.str(user, "nickname"));
                    ev.addProperty("photo_tx", anonymous ? "" : EntryApi.str(user, "photo_tx"));
                    ev.addProperty("addTime", now);
                    ev.addProperty("evaluate_info", c.get("v_comment").getAsString().trim());
                    ev.addProperty("v_feature", " " + EntryApi.str(c, "v_feature_value"));
                    ev.add("v_feature_key", c.get("v_feature_key"));
                    ev.add("v_feature_value", c.get("v_feature_value"));
                    d.list("evaluations").add(ev);
                }
                o.addProperty("_service", service);
                o.addProperty("_logistics", logistics);
                CartOrderApi.state(o, 6);
                return null;
            }
        });

        // ---- after-sale
        s.on("/api/core/v1/order/apply/refund", true, r -> apply(d, r, 2));
        s.on("/api/core/v1/order/apply/return", true, r -> apply(d, r, 3));
        s.on("/api/core/v1/order/apply/change", true, r -> apply(d, r, 4));
        s.on("/api/core/v1/order/return/waybill", true, r -> sendBack(d, r, 32));
        s.on("/api/core/v1/order/change/waybill", true, r -> sendBack(d, r, 42));

        s.on("/api/core/v1/order/query/getRefundSchedule", true, r -> {
            synchronized (d) {
                advance(d);
                JsonObject a = afterSale(d, r, r.i("orderSkuId"));
                if (a.get("id_order").getAsInt() != r.i("orderId")) {
                    throw new Fail("售后不存在");
                }
                JsonObject out = a.deepCopy();
                int status = a.get("i_aftersale_status").getAsInt();
                long left = a.get("_since").getAsLong() + STEP - System.currentTimeMillis();
                out.addProperty("countDown", status % 10 == 0 ? Math.max(0, left) : 0);
                return out;
            }
        });

        // The buyer received the exchanged goods: the exchange is done, and so is a shipped order.
        s.on("/api/core/v1/order/query/barteronfirm", true, r -> {
            synchronized (d) {
                advance(d);
                JsonObject a = afterSale(d, r, r.i("orderSkuId"));
                if (a.get("i_aftersale_status").getAsInt() != 45) {
                    throw new Fail("卖家还未发出换货商品");
                }
                long now = System.currentTimeMillis();
                status(d, a, 46, now);
                JsonObject o = d.find("orders", "id", a.get("id_order").getAsInt());
                if (o.get("orderstatus").getAsInt() == 3) {
                    o.addProperty("l_t4", now);
                    CartOrderApi.state(o, 4);
                }
                return null;
            }
        });
    }

    /** The user's order of the call's orderId. */
    private static JsonObject order(ShopData d, Req r) throws Fail {
        JsonObject o = d.find("orders", "id", r.i("orderId"));
        if (o == null || !o.get("_user").equals(r.user().get("id"))) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    private static JsonObject line(JsonObject order, int skuId) {
        for (JsonElement e : order.getAsJsonArray("childOrder")) {
            if (e.getAsJsonObject().get("id_skus").getAsInt() == skuId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject afterSale(ShopData d, Req r, int lineId) throws Fail {
        JsonObject a = d.find("afterSales", "id", lineId);
        if (a == null || !a.get("_user").equals(r.user().get("id"))) {
            throw new Fail("售后不存在");
        }
        return a;
    }

    /**
     * A refund (type 2) of a line not shipped yet, or a return (3) or exchange (4) of a shipped
     * one. A refund pays back the goods, and the freight with the order's last line, at most what
     * is left of what was paid.
     */
    private static Object apply(ShopData d, Req r, int type) throws Fail {
        synchronized (d) {
            advance(d);
            JsonObject o = order(d, r);
            JsonObject line = line(o, r.i("skuId"));
            if (line == null) {
                throw new Fail("商品不存在");
            }
            if (line.get("i_aftersale_status").getAsInt() != 0) {
                throw new Fail("该商品已申请售后");
            }
            int state = o.get("orderstatus").getAsInt();
            if (type == 2 && state != 1 && state != 2) {
                throw new Fail(state == 0 ? "订单未付款" : "订单已发货，请申请退货退款");
            }
            if (type != 2 && state != 3 && state != 4) {
                throw new Fail(state == 1 || state == 2 ? "订单未发货，请申请仅退款" : "该订单不能申请售后");
            }
            int num = r.i("num");
            if (num < 1 || num > line.get("i_num").getAsInt()) {
                throw new Fail("售后数量有误");
            }
            r.need("remark", "请选择原因");
            JsonObject a = new JsonObject();
            if (type == 4) {
                JsonObject sku = d.find("skus", "id", r.i("newSkuId"));
                if (sku == null || !sku.get("id_goods").equals(line.get("id_goods")) || sku.get("i_status").getAsInt() != 0) {
                    throw new Fail("请选择换货商品");
                }
                if (sku.get("n_price").getAsDouble() != line.get("n_price").getAsDouble()) {
                    throw new Fail("只能换同价的规格");
                }
                if (sku.get("i_stock").getAsInt() < num) {
                    throw new Fail("换货商品库存不足");
                }
                a.add("id_skus_change", sku.get("id"));
                a.add("v_feature_value_change", sku.get("v_feature_value"));
            }
            double refund = 0;
            if (type != 4) {
                int open = 0;
                double refunded = 0;
                for (JsonElement e : o.getAsJsonArray("childOrder")) {
                    open += e.getAsJsonObject().get("i_aftersale_status").getAsInt() == 0 ? 1 : 0;
                    JsonObject other = d.find("afterSales", "id", e.getAsJsonObject().get("id").getAsInt());
                    refunded += other == null ? 0 : other.get("refundPrice").getAsDouble();
                }
                refund = line.get("n_price").getAsDouble() * num + (open == 1 ? o.get("transfee").getAsInt() : 0);
                refund = ShopData.round(Math.min(refund, o.get("actualprice").getAsDouble() - refunded));
            }
            long now = System.currentTimeMillis();
            a.add("id", line.get("id"));
            a.add("_user", o.get("_user"));
            a.add("id_order", o.get("id"));
            a.add("v_ordernum", o.get("ordernum"));
            for (String key : new String[]{"id_skus", "id_goods", "v_name", "v_img_url", "v_feature_key", "v_feature_value", "n_price"}) {
                a.add(key, line.get(key));
            }
            a.add("id_store", o.get("store_id"));
            a.addProperty("i_type", type);
            a.addProperty("i_num", num);
            a.addProperty("v_remark", r.s("remark"));
            a.addProperty("refundPrice", refund);
            a.addProperty("l_t0", now);
            d.list("afterSales").add(a);
            status(d, a, type * 10, now);
            return null;
        }
    }

    /** The buyer sends the goods back (status 32 or 42) with a courier of the list and its waybill. */
    private static Object sendBack(ShopData d, Req r, int agreed) throws Fail {
        synchronized (d) {
            advance(d);
            JsonObject o = order(d, r);
            JsonObject line = line(o, r.i("skuId"));
            JsonObject a = line == null ? null : d.find("afterSales", "id", line.get("id").getAsInt());
            if (a == null || a.get("i_aftersale_status").getAsInt() != agreed) {
                throw new Fail("卖家同意后才能寄回商品");
            }
            if (d.find("couriers", "no", r.s("logistics")) == null) {
                throw new Fail("请选择快递");
            }
            a.addProperty("logisticscode", r.need("waybill", "请输入快递单号"));
            a.addProperty("logisticscompany", r.s("logistics"));
            status(d, a, agreed + 1, System.currentTimeMillis());
            return null;
        }
    }

    /** Moves an after-sale and its line to a status at a time. */
    private static void status(ShopData d, JsonObject a, int status, long at) {
        a.addProperty("i_aftersale_status", status);
        a.addProperty("v_aftersale_status", NAMES.get(status));
        a.addProperty("_since", at);
        if (TIMES.containsKey(status)) {
            a.addProperty(TIMES.get(status), at);
        }
        // the order may have been deleted meanwhile
        JsonObject o = d.find("orders", "id", a.get("id_order").getAsInt());
        if (o != null) {
            line(o, a.get("id_skus").getAsInt()).addProperty("i_aftersale_status", status);
            line(o, a.get("id_skus").getAsInt()).addProperty("v_aftersale_status", NAMES.get(status));
        }
        int num = a.get("i_num").getAsInt();
        if (status == 24 || status == 35) {
            d.addMoney(d.find("users", "id", a.get("_user").getAsInt()), a.get("refundPrice").getAsDouble(),
                    "退款 " + a.get("v_ordernum").getAsString(), "退款");
            restock(d, a.get("id_skus").getAsInt(), num);
            // the order closes once each of its lines is refunded whole
            boolean all = o != null;
            for (JsonElement e : all ? o.getAsJsonArray("childOrder") : new JsonArray()) {
                JsonObject other = d.find("afterSales", "id", e.getAsJsonObject().get("id").getAsInt());
                all &= other != null && other.get("i_aftersale_status").getAsInt() % 10 >= 4 && other.get("i_type").getAsInt() != 4
                        && other.get("i_num").equals(e.getAsJsonObject().get("i_num"));
            }
            if (all) {
                leaveGroup(d, o);
                CartOrderApi.state(o, 7);
            }
        } else if (status == 45) {
            restock(d, a.get("id_skus").getAsInt(), num);
            restock(d, a.get("id_skus_change").getAsInt(), -num);
            JsonArray couriers = d.list("couriers");
            JsonObject courier = couriers.get(a.get("id").getAsInt() % couriers.size()).getAsJsonObject();
            a.add("v_logistics_seller", courier.get("no"));
            a.addProperty("v_waybill_seller", waybill(courier, a.get("id").getAsInt(), at));
        }
    }

    /** Lets the seller and the clock move every order and after-sale on, as far as the time allows. */
    static void advance(ShopData d) {
        long now = System.currentTimeMillis();
        for (JsonElement e : d.list("afterSales")) {
            JsonObject a = e.getAsJsonObject();
            Integer next;
            while ((next = SELLER.get(a.get("i_aftersale_status").getAsInt())) != null && a.get("_since").getAsLong() + STEP <= now) {
                status(d, a, next, a.get("_since").getAsLong() + STEP);
            }
        }
        for (JsonElement e : d.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            int state = o.get("orderstatus").getAsInt();
            JsonObject g = o.has("_group") ? d.find("groups", "id", o.get("_group").getAsInt()) : null;
            if (state <= 1 && g != null && g.get("i_full").getAsInt() != 1 && g.get("_end").getAsLong() <= now) {
                if (state == 1) {
                    d.addMoney(d.find("users", "id", o.get("_user").getAsInt()), o.get("actualprice").getAsDouble(),
                            "拼团未成功退款 " + o.get("ordernum").getAsString(), "退款");
                }
                for (JsonElement l : o.getAsJsonArray("childOrder")) {
                    restock(d, l.getAsJsonObject().get("id_skus").getAsInt(), l.getAsJsonObject().get("i_num").getAsInt());
                }
                CartOrderApi.state(o, 7);
            }
            if (state == 2) {
                long from = o.get("l_t2").getAsLong();
                boolean refunding = false;
                for (JsonElement l : o.getAsJsonArray("childOrder")) {
                    JsonObject a = d.find("afterSales", "id", l.getAsJsonObject().get("id").getAsInt());
                    if (a != null) {
                        refunding |= a.get("i_aftersale_status").getAsInt() < 24;
                        from = Math.max(from, a.get("_since").getAsLong());
                    }
                }
                if (g != null && g.has("l_complete")) {
                    from = Math.max(from, g.get("l_complete").getAsLong());
                }
                if (!refunding && from + STEP <= now) {
                    ship(d, o, from + STEP);
                }
            }
            if (o.get("orderstatus").getAsInt() == 3) {
                long by = o.get("l_t3").getAsLong() + (RECEIVE_DAYS + (o.has("_longer") ? o.get("_longer").getAsInt() : 0)) * DAY;
                if (by <= now) {
                    received(o, by);
                }
            }
        }
    }

    /** The seller posts the order with a courier of the list. */
    private static void ship(ShopData d, JsonObject o, long at) {
        JsonArray couriers = d.list("couriers");
        JsonObject courier = couriers.get(o.get("id").getAsInt() % couriers.size()).getAsJsonObject();
        o.add("_courier", courier.get("no"));
        o.addProperty("_waybill", waybill(courier, o.get("id").getAsInt(), at));
        o.addProperty("l_t3", at);
        CartOrderApi.state(o, 3);
    }

    private static void received(JsonObject o, long at) {
        o.addProperty("l_t4", at);
        CartOrderApi.state(o, 5);
    }

    private static String waybill(JsonObject courier, int id, long at) {
        return courier.get("_prefix").getAsString() + String.format("%09d%04d", at / 1000 % 1_000_000_000L, id % 10000);
    }

    /** Gives a closed order's place in its group back. */
    private static void leaveGroup(ShopData d, JsonObject o) {
        JsonObject g = o.has("_group") ? d.find("groups", "id", o.get("_group").getAsInt()) : null;
        if (g == null) {
            return;
        }
        JsonArray members = g.getAsJsonArray("_members");
        for (int i = members.size() - 1; i >= 0; i--) {
            if (o.get("id").equals(members.get(i).getAsJsonObject().get("_order"))) {
                members.remove(i);
                g.addProperty("i_people", g.get("i_people").getAsInt() - 1);
                g.addProperty("i_full", 2);
            }
        }
        if (members.size() == 0) {
            d.list("groups").remove(g);
        }
    }

    /** Puts stock back on a SKU and its goods (or takes it, when negative). */
    private static void restock(ShopData d, int skuId, int num) {
        JsonObject sku = d.find("skus", "id", skuId);
        JsonObject goods = d.find("goods", "id", sku.get("id_goods").getAsInt());
        sku.addProperty("i_stock", sku.get("i_stock").getAsInt() + num);
        goods.addProperty("goods_inventory", goods.get("goods_inventory").getAsInt() + num);
    }

    private static void step(JsonArray list, long at, long until, String zone, String remark) {
        if (at <= until) {
            JsonObject m = new JsonObject();
            m.addProperty("datetime", ShopData.time(at));
            m.addProperty("remark", remark);
            m.addProperty("zone", zone);
            list.add(m);
        }
    }

    /** The city of an address such as 广东省深圳市福田区…. */
    private static String city(String address) {
        int from = address.indexOf('省') + 1;
        int to = address.indexOf('市', from);
        return to > from ? address.substring(from, to + 1) : address;
    }
}
