package com.dalletro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Money and members: wallet, coupons, follows, points, distribution.
 *
 * The balance is all withdrawable, in whole yuan (the app's WithdrawHistory holds txmoney as an
 * int): a withdrawal takes the whole yuan of the balance to an Alipay account, with its bill, and
 * waits under "withdrawals" {id, user_id, txmoney, zfb_account, _name, flag (1 in review), addtime,
 * toaccounttime, tx_type (1 Alipay), number (the commissions it takes)}; the money in review is the
 * wallet's frozen sum (tx_apply). Top-ups go to Alipay or WeChat, billing services that never
 * report a payment here, so they stay unpaid under "recharges".
 *
 * Commissions: the users a user invited (_parentId) are the first level of the team, theirs the
 * second, and so on to the third; each paid order of a team member gives {@link #RATES} of what was
 * paid to the member's inviter, the inviter's inviter and the next. While the order is on its way
 * (paid, states 1 to 3) the commission is on the way; once the order is done (4 to 6) it is earned
 * and paid into the balance, as "commissions" {id, id_user, i_provide_userid, v_ordernum, v_name,
 * v_gainroad ("0" direct, "1" indirect), price, i_status 6, tx_id (its withdrawal), addtime,
 * _order}. {@link #settle} pays the earned ones in before any answer that shows money.
 *
 * Points: a sign-in a day gives {@link #SIGN_POINTS} (the screens add it to the points they show);
 * the history is "integrals" {_user, v_type, ordernum, addtime, integral}.
 */
class MoneyApi {
    static final double[] RATES = {0.10, 0.05, 0.02};
    static final int SIGN_POINTS = 1;

    /** One commission that a paid order gives. */
    private interface Commission {
        void visit(JsonObject order, JsonObject earner, int level, double price);
    }

    static void register(ShopServer s) {
        ShopData d = s.data;

        // ---- wallet

        s.on("/api/core/v1/user/getWallet", true, r -> {
            JsonObject user = r.user();
            settle(d);
            JsonObject out = totals(d, user);
            for (String key : new String[]{"id", "availablebalance", "integral", "nickname", "v_username"}) {
                out.add(key, user.get(key));
            }
            out.add("cantxmoney", out.get("tx_usableMoney"));
            out.addProperty("userCoupon", AccountApi.count(d, "userCoupons", user.get("id").getAsInt()));
            return out;
        });

        // The bills of a month (yyyy-MM, this month when none is given), newest first, with its totals.
        s.on("/api/core/v1/user/userBill", true, r -> {
            settle(d);
            String month = r.s("month").isEmpty() ? EntryApi.today().substring(0, 7) : r.s("month");
            List<JsonObject> bills = new ArrayList<>();
            double income = 0;
            double expenditure = 0;
            for (JsonElement e : UserApi.own(d, "bills", "id_user", r.user())) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("t_create").getAsString().startsWith(month + "-")) {
                    bills.add(b);
                    double money = b.get("n_money").getAsDouble();
                    income += Math.max(money, 0);
                    expenditure -= Math.min(money, 0);
                }
            }
            bills.sort((a, b) -> Long.compare(b.get("l_create").getAsLong(), a.get("l_create").getAsLong()));
            JsonObject out = new JsonObject();
            out.addProperty("income", ShopData.round(income));
            out.addProperty("expenditure", ShopData.round(expenditure));
            out.add("bill", ShopData.page(array(bills), r.i("page", 1), r.i("pageSize", 20)));
            return out;
        });

        // type: 1 an order paid from the balance, 4 a red packet, 0 anything else (withdrawals, commissions).
        s.on("/api/core/v1/user/userBalanceMsg", true, r -> {
            JsonObject user = r.user();
            JsonObject bill = d.find("bills", "id", r.i("msgId"));
            if (bill == null || bill.get("id_user").getAsInt() != user.get("id").getAsInt()) {
                throw new Fail("账单不存在");
            }
            JsonObject out = new JsonObject();
            for (String key : new String[]{"l_create", "n_money", "v_status", "v_pay_type", "v_pay_account"}) {
                out.add(key, bill.get(key));
            }
            out.add("nickname", user.get("nickname"));
            out.add("photo_tx", user.get("photo_tx"));
            out.add("v_name", bill.get("v_remark"));
            String number = EntryApi.str(bill, "v_ordernum");
            out.addProperty("type", "红包".equals(EntryApi.str(bill, "v_pay_type")) ? 4 : number.isEmpty() ? 0 : 1);
            for (JsonElement e : UserApi.own(d, "orders", user)) {
                JsonObject o = e.getAsJsonObject();
                if (!number.isEmpty() && !out.has("ordernum") && (number.equals(EntryApi.str(o, "ordernum")) || number.equals(EntryApi.str(o, "_payNum")))) {
                    out.addProperty("ordernum", number);
                    out.add("nickname", o.get("store_name"));
                    out.add("photo_tx", o.get("store_logo"));
                    out.add("v_name", o.getAsJsonArray("childOrder").get(0).getAsJsonObject().get("v_name"));
                    out.add("receiveaddress", o.get("receiveaddress"));
                }
            }
            return out;
        });

        // A top-up through Alipay (3) or WeChat (2): what their SDKs ask for; it stays unpaid until they report.
        s.on("/api/core/v1/recharge", true, r -> {
            double money = ShopData.round(r.d("money"));
            if (money <= 0) {
                throw new Fail("请输入充值金额");
            }
            int payType = r.i("payType");
            if (payType != 2 && payType != 3) {
                throw new Fail("请选择支付方式");
            }
            JsonObject top = new JsonObject();
            top.addProperty("id", d.nextId());
            top.add("_user", r.user().get("id"));
            top.addProperty("out_trade_no", "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + top.get("id"));
            top.addProperty("money", money);
            top.addProperty("payType", payType);
            top.addProperty("paid", 0);
            d.list("recharges").add(top);
            String no = top.get("out_trade_no").getAsString();
            JsonObject out = new JsonObject();
            if (payType == 2) {
                CartOrderApi.wechatPay(out, no, money);
            } else {
                String content = "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + no + "\",\"total_amount\":\""
                        + GoodsApi.money(money) + "\",\"subject\":\"余额充值\",\"product_code\":\"QUICK_MSECURITY_PAY\"}"
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                        + ShopData.time(System.currentTimeMillis()) + "&version=1.0";
                out.addProperty("alipay", content + "&sign=" + CartOrderApi.md5(content));
            }
            return out;
        });

        // The whole yuan of the balance to an Alipay account, after the pay password.
        s.on("/api/core/v1/user/applyWithdraw", true, r -> {
            JsonObject user = r.user();
            String account = r.need("payCode", "请输入支付宝账号");
            String name = r.need("withdrawName", "请输入姓名");
            CartOrderApi.checkPayPwd(user, r.s("payPwd"));
            synchronized (d) {
                settle(d);
                int money = usable(user);
                if (money < 1) {
                    throw new Fail("可提现余额不足");
                }
                JsonObject w = new JsonObject();
                w.addProperty("id", d.nextId());
                w.add("user_id", user.get("id"));
                w.addProperty("txmoney", money);
                w.addProperty("zfb_account", account);
                w.addProperty("_name", name);
                w.addProperty("flag", 1);
                w.addProperty("tx_type", 1);
                w.addProperty("addtime", ShopData.time(System.currentTimeMillis()));
                w.addProperty("toaccounttime", "");
                int number = 0;
                for (JsonElement e : UserApi.own(d, "commissions", "id_user", user)) {
                    if (e.getAsJsonObject().get("tx_id").getAsInt() == 0) {
                        e.getAsJsonObject().add("tx_id", w.get("id"));
                        number++;
                    }
                }
                w.addProperty("number", number);
                d.list("withdrawals").add(w);
                d.addMoney(user, -money, "提现到支付宝", "支付宝").addProperty("v_pay_account", account);
            }
            return null;
        });

        s.on("/api/core/v1/user/getTXMsg", true, r ->
                ShopData.page(newest(UserApi.own(d, "withdrawals", "user_id", r.user())), r.i("page", 1), r.i("pageSize", 10)));

        // ---- coupons and follows

        // Every coupon the user took, used or not, newest first.
        s.on("/api/core/v1/user/coupon/query", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : newest(UserApi.own(d, "userCoupons", r.user()))) {
                JsonObject c = d.find("coupons", "id", e.getAsJsonObject().get("couponId").getAsInt()).deepCopy();
                c.addProperty("received", 1);
                out.add(c);
            }
            return out;
        });

        s.on("/api/core/v1/fav/good/query", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : latest(UserApi.own(d, "favGoods", r.user()))) {
                out.add(d.find("goods", "id", f.get("goodId").getAsInt()));
            }
            return ShopData.page(out, r.i("page", 1), r.i("pageSize", 20));
        });

        s.on("/api/core/v1/fav/store/query", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : latest(UserApi.own(d, "favShops", r.user()))) {
                out.add(BrowseApi.shop(d, r, d.find("shops", "id", f.get("storeId").getAsInt())));
            }
            return ShopData.page(out, r.i("page", 1), r.i("pageSize", 20));
        });

        // ---- points

        s.on("/api/core/v1/user/getUserIntegral", true, r -> {
            JsonObject user = r.user();
            JsonObject out = new JsonObject();
            out.add("integral", user.get("integral"));
            out.add("isSign", AccountApi.userMsg(d, user).get("isSign"));
            out.addProperty("day", user.has("_signDays") ? user.get("_signDays").getAsInt() : 0);
            out.add("msg", ShopData.page(newest(UserApi.own(d, "integrals", user)), r.i("page", 1), r.i("pageSize", 20)));
            return out;
        });

        s.on("/api/core/v1/user/userSign", true, r -> {
            JsonObject user = r.user();
            synchronized (d) {
                if (EntryApi.today().equals(EntryApi.str(user, "_signDay"))) {
                    throw new Fail("今天已经签到过了");
                }
                user.addProperty("_signDay", EntryApi.today());
                user.addProperty("_signDays", (user.has("_signDays") ? user.get("_signDays").getAsInt() : 0) + 1);
                user.addProperty("integral", user.get("integral").getAsInt() + SIGN_POINTS);
                JsonObject h = new JsonObject();
                h.add("_user", user.get("id"));
                h.addProperty("v_type", "每日签到");
                h.addProperty("addtime", ShopData.time(System.currentTimeMillis()));
                h.addProperty("integral", SIGN_POINTS);
                d.list("integrals").add(h);
            }
            return SIGN_POINTS;
        });

        // The goods bought with points (i_type 4) on sale, and the user (none for a guest).
        s.on("/api/across/v1/getIntegralGoods", false, r -> {
            JsonArray goods = BrowseApi.onSale(d, 4);
            JsonObject out = new JsonObject();
            out.add("user", r.user() == null ? null : AccountApi.userMsg(d, r.user()));
            out.add("IntegralGoods", ShopData.page(goods, r.i("page", 1), r.i("pageSize", 20)));
            return out;
        });

        // ---- distribution

        s.on("/api/core/v1/user/getDistributorIndex", true, r -> {
            JsonObject user = r.user();
            settle(d);
            JsonObject out = totals(d, user);
            for (String key : new String[]{"photo_tx", "nickname", "invitation_code", "erweima"}) {
                out.add(key, user.get(key));
            }
            out.add("tx_usablemoney", out.remove("tx_usableMoney"));
            out.addProperty("totalmoney", totalMoney(d, user));
            boolean shop = false;
            for (JsonElement e : UserApi.own(d, "storeApplies", user)) {
                int state = e.getAsJsonObject().get("store_status").getAsInt();
                shop |= state == 1 || state == 2;
            }
            out.addProperty("userrole", shop ? "BUSINESS" : "USER");
            out.addProperty("isDis", team(d, user, 1).isEmpty() ? 0 : 1);
            // an inviter given or declined: the invite code can't be entered any more
            out.addProperty("isHig", user.has("_parentId") ? 1 : 0);
            return out;
        });

        // i_status: 4 withdrawn, 3 on the way, 1 in a withdrawal in review, 0 withdrawable.
        s.on("/api/core/v1/user/getDistributorMsg", true, r -> {
            JsonObject user = r.user();
            settle(d);
            int status = r.i("i_status");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : commissionsOf(d, user)) {
                int tx = c.get("tx_id").getAsInt();
                JsonObject w = d.find("withdrawals", "id", tx);
                boolean earned = c.get("i_status").getAsInt() == 6;
                if (status == 4 ? tx > 0 : status == 3 ? !earned : status == 1 ? w != null && w.get("flag").getAsInt() == 1
                        : status == 0 && earned && tx == 0) {
                    list.add(c);
                }
            }
            list.sort((a, b) -> b.get("addtime").getAsString().compareTo(a.get("addtime").getAsString()));
            JsonObject out = totals(d, user);
            out.add("withdrawdeposit", ShopData.page(array(list), r.i("page", 1), r.i("pageSize", 20)));
            return out;
        });

        s.on("/api/core/v1/user/getMyTeam", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : team(d, r.user(), r.i("level", 1))) {
                out.add(face(u));
            }
            return ShopData.page(out, r.i("page", 1), r.i("pageSize", 20));
        });

        // The users with commissions, the most first.
        s.on("/api/core/v1/user/getRanking", true, r -> {
            settle(d);
            List<JsonObject> ranks = new ArrayList<>();
            for (JsonElement e : d.list("users")) {
                double total = totalMoney(d, e.getAsJsonObject());
                if (total > 0) {
                    JsonObject rank = face(e.getAsJsonObject());
                    rank.addProperty("totalmoney", total);
                    ranks.add(rank);
                }
            }
            ranks.sort((a, b) -> Double.compare(b.get("totalmoney").getAsDouble(), a.get("totalmoney").getAsDouble()));
            return ShopData.page(array(ranks), 1, 50);
        });

        s.on("/api/core/v1/user/getAffiche", true, r -> d.db.get("affiche"));
    }

    /** The withdrawable money: the whole yuan of the balance. */
    static int usable(JsonObject user) {
        return (int) Math.floor(user.get("availablebalance").getAsDouble() + 0.001);
    }

    /** Withdrawn in all, in review (frozen), commissions on the way, and withdrawable now. */
    private static JsonObject totals(ShopData d, JsonObject user) {
        double sum = 0;
        double apply = 0;
        for (JsonElement e : UserApi.own(d, "withdrawals", "user_id", user)) {
            JsonObject w = e.getAsJsonObject();
            sum += w.get("txmoney").getAsInt();
            apply += w.get("flag").getAsInt() == 1 ? w.get("txmoney").getAsInt() : 0;
        }
        double online = 0;
        for (JsonObject c : commissionsOf(d, user)) {
            online += c.get("i_status").getAsInt() == 6 ? 0 : c.get("price").getAsDouble();
        }
        JsonObject out = new JsonObject();
        out.addProperty("tx_sum", sum);
        out.addProperty("tx_apply", apply);
        out.addProperty("tx_online", ShopData.round(online));
        out.addProperty("tx_usableMoney", (double) usable(user));
        return out;
    }

    private static double totalMoney(ShopData d, JsonObject user) {
        double total = 0;
        for (JsonObject c : commissionsOf(d, user)) {
            total += c.get("price").getAsDouble();
        }
        return ShopData.round(total);
    }

    /** Calls back each commission that the paid orders give, level by level up the inviters. */
    private static void each(ShopData d, Commission c) {
        for (JsonElement e : d.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            int state = o.get("orderstatus").getAsInt();
            if (state < 1 || state > 6) {
                continue;
            }
            JsonObject earner = d.find("users", "id", o.get("_user").getAsInt());
            for (int level = 1; level <= RATES.length; level++) {
                earner = earner == null || !earner.has("_parentId") ? null : d.find("users", "id", earner.get("_parentId").getAsInt());
                if (earner == null) {
                    break;
                }
                c.visit(o, earner, level, ShopData.round(o.get("actualprice").getAsDouble() * RATES[level - 1]));
            }
        }
    }

    /** Pays the commissions of the orders that are done into their earners' balances, once each. */
    static void settle(ShopData d) {
        synchronized (d) {
            each(d, (o, earner, level, price) -> {
                if (o.get("orderstatus").getAsInt() < 4 || earned(d, o, earner) != null) {
                    return;
                }
                JsonObject c = commission(d, o, earner, level, price);
                c.addProperty("id", d.nextId());
                c.addProperty("i_status", 6);
                c.addProperty("addtime", ShopData.time(System.currentTimeMillis()));
                d.list("commissions").add(c);
                d.addMoney(earner, price, c.get("v_name").getAsString() + " " + o.get("ordernum").getAsString(), "佣金");
            });
        }
    }

    /** The user's commissions: the earned ones, and those on the way (i_status 0, not kept). */
    private static List<JsonObject> commissionsOf(ShopData d, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : UserApi.own(d, "commissions", "id_user", user)) {
            out.add(e.getAsJsonObject());
        }
        each(d, (o, earner, level, price) -> {
            if (earner == user && o.get("orderstatus").getAsInt() < 4) {
                JsonObject c = commission(d, o, earner, level, price);
                c.addProperty("i_status", 0);
                c.addProperty("addtime", ShopData.time(o.has("l_t2") ? o.get("l_t2").getAsLong() : o.get("l_t0").getAsLong()));
                out.add(c);
            }
        });
        return out;
    }

    private static JsonObject commission(ShopData d, JsonObject order, JsonObject earner, int level, double price) {
        JsonObject c = new JsonObject();
        c.add("id_user", earner.get("id"));
        c.add("i_provide_userid", order.get("_user"));
        c.add("v_ordernum", order.get("ordernum"));
        c.addProperty("v_name", level == 1 ? "直推佣金" : "内推佣金");
        c.addProperty("v_gainroad", level == 1 ? "0" : "1");
        c.addProperty("price", price);
        c.addProperty("tx_id", 0);
        c.add("_order", order.get("id"));
        return c;
    }

    private static JsonObject earned(ShopData d, JsonObject order, JsonObject earner) {
        for (JsonElement e : d.list("commissions")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("_order").equals(order.get("id")) && c.get("id_user").equals(earner.get("id"))) {
                return c;
            }
        }
        return null;
    }

    /** The users who joined with this user's invite code (level 1), the ones they invited (2), and so on. */
    static List<JsonObject> team(ShopData d, JsonObject user, int level) {
        List<JsonObject> members = new ArrayList<>();
        if (level > 0) {
            members.add(user);
        }
        for (int i = 0; i < level; i++) {
            List<JsonObject> next = new ArrayList<>();
            for (JsonElement e : d.list("users")) {
                JsonObject u = e.getAsJsonObject();
                for (JsonObject m : members) {
                    if (u.has("_parentId") && u.get("_parentId").equals(m.get("id"))) {
                        next.add(u);
                    }
                }
            }
            members = next;
        }
        return members;
    }

    /** What others may see of a user. */
    private static JsonObject face(JsonObject user) {
        JsonObject out = new JsonObject();
        out.add("nickname", user.get("nickname"));
        out.add("photo_tx", user.get("photo_tx"));
        return out;
    }

    /** Records with a time, the latest first. */
    private static List<JsonObject> latest(JsonArray records) {
        List<JsonObject> out = new ArrayList<>();
        records.forEach(e -> out.add(e.getAsJsonObject()));
        out.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        return out;
    }

    /** Records in the order they were made, the newest first. */
    private static JsonArray newest(JsonArray records) {
        JsonArray out = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            out.add(records.get(i));
        }
        return out;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }
}
