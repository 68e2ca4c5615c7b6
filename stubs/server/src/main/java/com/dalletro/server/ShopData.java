package com.dalletro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The server's state, in memory: the catalogue read from catalog.json, and the users, tokens and
 * SMS codes made while it runs. Objects carry the JSON names of the app's models; keys that start
 * with "_" are the server's own and never leave it.
 */
public class ShopData {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The catalogue and everything seeded from catalog.json, changed in place as calls come. */
    public final JsonObject db = new JsonObject();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private int nextId = 10000;

    ShopData() {
        reset();
    }

    /** Back to the state of catalog.json: no tokens, codes or changes. */
    public synchronized void reset() {
        try (Reader in = new InputStreamReader(ShopData.class.getResourceAsStream("/catalog.json"),
                StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            for (String key : new java.util.ArrayList<>(db.keySet())) {
                db.remove(key);
            }
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                db.add(e.getKey(), e.getValue());
            }
        } catch (Exception e) {
            throw new IllegalStateException("catalog.json can't be read", e);
        }
        tokens.clear();
        smsCodes.clear();
        nextId = 10000;
    }

    public synchronized int nextId() {
        return nextId++;
    }

    public JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The object of list `name` whose `key` is `value` (ints and strings compared as text). */
    public JsonObject find(String name, String key, Object value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    JsonObject need(String name, String key, Object value, String message) throws Fail {
        JsonObject o = find(name, key, value);
        if (o == null) {
            throw new Fail(message);
        }
        return o;
    }

    /** Page `page` (from 1) of `pageSize` items. */
    static JsonArray page(JsonArray all, int page, int pageSize) {
        JsonArray out = new JsonArray();
        if (pageSize <= 0) {
            return all;
        }
        int from = Math.max(0, (page - 1) * pageSize);
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    // ---- users, tokens and codes

    public synchronized JsonObject userByToken(String token) {
        return tokens.get(token);
    }

    public JsonObject userByTel(String tel) {
        return find("users", "telephone", tel);
    }

    /** Logs the user in: a new token that names them. */
    public synchronized String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    public synchronized void logout(String token) {
        tokens.remove(token);
    }

    /** A new random six-digit code for this phone and purpose, printed on the console. */
    public synchronized String sendCode(String tel, String type) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(tel + "/" + type, code);
        System.out.println("SMS to " + tel + " (" + type + "): verification code " + code);
        return code;
    }

    /** Checks and uses up the code sent to this phone for this purpose. */
    public synchronized void checkCode(String tel, String type, String code) throws Fail {
        String sent = smsCodes.get(tel + "/" + type);
        if (sent == null || !sent.equals(code)) {
            throw new Fail("验证码错误");
        }
        smsCodes.remove(tel + "/" + type);
    }

    /**
     * Moves money into (or, negative, out of) the user's balance and writes its bill: the bills are
     * what the wallet lists.
     */
    public synchronized JsonObject addMoney(JsonObject user, double money, String remark, String payType) {
        double balance = round(user.get("availablebalance").getAsDouble() + money);
        user.addProperty("availablebalance", balance);
        user.addProperty("cantxmoney", balance);
        JsonObject bill = new JsonObject();
        long now = System.currentTimeMillis();
        bill.addProperty("id", nextId());
        bill.addProperty("id_user", user.get("id").getAsInt());
        bill.addProperty("n_money", money);
        bill.addProperty("v_remark", remark);
        bill.addProperty("v_pay_type", payType);
        bill.addProperty("v_status", money >= 0 ? "收入" : "支出");
        bill.addProperty("l_create", now);
        bill.addProperty("t_create", time(now));
        list("bills").add(bill);
        return bill;
    }

    static double random(double min, double max) {
        return round(min + RANDOM.nextDouble() * (max - min));
    }

    /** A sum of money to the fen. */
    static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    /** A time as the app's models show it. */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
