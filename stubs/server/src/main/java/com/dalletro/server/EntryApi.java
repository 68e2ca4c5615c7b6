package com.dalletro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;

/** The start: version check, the ad and its daily red packet, and the home page. */
class EntryApi {

    static void register(ShopServer s) {
        ShopData d = s.data;
        s.on("/api/across/v1/version/1", false, r -> d.db.get("version"));
        // the update package that the version's v_url names
        s.raw("/download/app.apk", r -> {
            try (InputStream in = EntryApi.class.getResourceAsStream("/download/app.apk")) {
                return in.readAllBytes();
            }
        });

        // The ad shows while the red-packet activity is on and this user hasn't taken today's.
        s.on("/api/across/v1/judgeActivity", false, r -> {
            JsonObject ad = d.db.getAsJsonObject("ad");
            JsonObject user = r.user();
            boolean taken = user != null && today().equals(str(user, "_redDay"));
            JsonObject out = new JsonObject();
            out.addProperty("flag", ad.get("flag").getAsInt() == 1 && !taken ? 1 : 0);
            return out;
        });

        // One red packet a day: a random sum that goes to the balance, with its bill.
        s.on("/api/core/v1/robRed", true, r -> {
            JsonObject ad = d.db.getAsJsonObject("ad");
            JsonObject user = r.user();
            synchronized (d) {
                if (ad.get("flag").getAsInt() != 1) {
                    throw new Fail("活动已结束");
                }
                if (today().equals(str(user, "_redDay"))) {
                    throw new Fail("今天的红包已经领过了");
                }
                double money = ShopData.random(ad.get("_red_min").getAsDouble(), ad.get("_red_max").getAsDouble());
                user.addProperty("_redDay", today());
                d.addMoney(user, money, "平台红包", "红包");
                JsonObject out = new JsonObject();
                out.addProperty("flag", 1);
                out.addProperty("money", money);
                return out;
            }
        });

        s.on("/api/across/v1/index", false, r -> {
            JsonObject home = new JsonObject();
            home.add("bannerTop", d.list("bannersTop"));
            home.add("bannerMiddle", d.db.get("bannerMiddle"));
            home.add("menu", d.list("menus"));
            JsonArray top = new JsonArray();
            for (JsonElement e : d.list("categories")) {
                if (e.getAsJsonObject().get("level").getAsInt() == 1) {
                    top.add(e);
                }
            }
            home.add("category", top);
            JsonArray activity = new JsonArray();
            for (JsonElement e : d.list("activities")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                // the flash sale of the day ends at midnight
                if (a.get("type").getAsInt() == 1) {
                    a.addProperty("remainingTime", millisToMidnight());
                }
                activity.add(a);
            }
            home.add("activity", activity);
            home.add("newsFlash", d.list("news"));
            return home;
        });
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static long millisToMidnight() {
        ZoneId zone = ZoneId.systemDefault();
        LocalDateTime now = LocalDateTime.now(zone);
        LocalDateTime midnight = now.toLocalDate().plusDays(1).atStartOfDay();
        return midnight.atZone(zone).toInstant().toEpochMilli() - now.atZone(zone).toInstant().toEpochMilli();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
