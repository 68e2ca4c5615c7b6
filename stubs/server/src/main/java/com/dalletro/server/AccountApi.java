package com.dalletro.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/** Account: registration, login with password or SMS code, passwords, QQ/WeChat login, log out. */
class AccountApi {
    /** Login: the user is in but has no password yet (the app asks for one). QQ/WeChat binding: refused, with its message. */
    static final int NO_PWD = 101;

    static void register(ShopServer s) {
        ShopData d = s.data;

        // A code to register a new number, to reset the password of a known one, or to log in / bind any.
        s.on("/api/auth/v1/code", false, r -> {
            String tel = tel(r, "tel");
            String type = r.need("type", "验证码类型错误");
            JsonObject user = d.userByTel(tel);
            if ("register".equals(type) && user != null) {
                throw new Fail("该手机号已注册");
            }
            if ("reset".equals(type) && user == null) {
                throw new Fail("该手机号未注册");
            }
            d.sendCode(tel, type);
            return null;
        });

        s.on("/api/auth/v1/registerbytel", false, r -> {
            String tel = tel(r, "tel");
            String code = r.need("code", "请输入验证码");
            String pwd = pwd(r, "pwd");
            synchronized (d) {
                if (d.userByTel(tel) != null) {
                    throw new Fail("该手机号已注册");
                }
                JsonObject parent = r.s("invitationCode").isEmpty() ? null : inviter(d, r.s("invitationCode"));
                d.checkCode(tel, "register", code);
                JsonObject user = newUser(d, tel, r.s("nickName"), r.s("headimgurl"));
                user.addProperty("_pwd", pwd);
                if (!r.s("openId").isEmpty()) {
                    user.addProperty("qq".equals(r.s("type")) ? "_qqOpenid" : "_wxOpenid", r.s("openId"));
                }
                if (parent != null) {
                    user.addProperty("_parentId", parent.get("id").getAsInt());
                }
                return token(d, user);
            }
        });

        s.raw("/api/auth/v1/login", r -> {
            String tel = tel(r, "username");
            JsonObject user = d.userByTel(tel);
            if (user == null) {
                throw new Fail("该手机号未注册");
            }
            String pwd = EntryApi.str(user, "_pwd");
            if (!r.s("code").isEmpty()) {
                d.checkCode(tel, "login", r.s("code"));
            } else if (!r.need("password", "请输入密码").equals(pwd)) {
                throw new Fail("密码错误");
            }
            return pwd.isEmpty() ? ShopServer.envelope(NO_PWD, "请设置登录密码", token(d, user))
                    : ShopServer.envelope(ShopServer.OK, "success", token(d, user));
        });

        thirdParty(s, "/api/auth/login/qq", "/api/auth/loginQQTel", "_qqOpenid", "QQ");
        thirdParty(s, "/api/auth/login/wx", "/api/auth/loginWeiXinTel", "_wxOpenid", "微信");

        s.on("/api/auth/v1/reset/pwd", false, r -> {
            String tel = tel(r, "tel");
            String code = r.need("code", "请输入验证码");
            String pwd = pwd(r, "newPwd");
            JsonObject user = d.userByTel(tel);
            if (user == null) {
                throw new Fail("该手机号未注册");
            }
            d.checkCode(tel, "reset", code);
            user.addProperty("_pwd", pwd);
            return null;
        });

        s.on("/api/auth/v1/set/pwd", true, r -> {
            r.user().addProperty("_pwd", pwd(r, "pwd"));
            return null;
        });

        s.on("/api/auth/v1/logout", true, r -> {
            d.logout(r.token);
            return null;
        });

        // The address of the privacy agreement.
        s.on("/api/across/v1/getSecret", false, r -> d.db.get("privacy"));

        // The invite-code dialog after registering: the inviter is the user whose code it is, or none (0).
        s.on("/api/core/v1/user/set/invitationcode", true, r -> {
            JsonObject user = r.user();
            JsonObject parent = inviter(d, r.need("invitationCode", "请输入邀请码"));
            if (parent == user) {
                throw new Fail("不能填写自己的邀请码");
            }
            setParent(user, parent.get("id").getAsInt());
            return null;
        });
        s.on("/api/core/v1/user/defaultInvitationCode", true, r -> {
            setParent(r.user(), 0);
            return null;
        });

        s.on("/api/core/v1/user/userIndex", true, r -> {
            JsonObject out = new JsonObject();
            out.add("userMsg", userMsg(d, r.user()));
            out.add("invite", d.db.get("invite"));
            out.add("apply", d.list("myApps"));
            return out;
        });
    }

    /**
     * A known openid logs straight in; an unknown one answers an empty token and the app asks for a
     * phone number, which binding joins to the openid (a new user without a password if the number
     * is new) before logging in.
     */
    private static void thirdParty(ShopServer s, String loginPath, String bindPath, String key, String name) {
        ShopData d = s.data;
        s.on(loginPath, false, r -> {
            JsonObject user = d.find("users", key, r.need("openid", name + "授权失败"));
            JsonObject out = new JsonObject();
            out.addProperty("accessToken", user == null ? "" : d.login(user));
            return out;
        });
        s.on(bindPath, false, r -> {
            try {
                String tel = tel(r, "telephone");
                String code = r.need("code", "请输入验证码");
                String openid = r.need("openId", name + "授权失败");
                synchronized (d) {
                    JsonObject user = d.userByTel(tel);
                    String bound = user == null ? "" : EntryApi.str(user, key);
                    if (!bound.isEmpty() && !bound.equals(openid)) {
                        throw new Fail("该手机号已绑定其他" + name + "账号");
                    }
                    d.checkCode(tel, "login", code);
                    if (user == null) {
                        user = newUser(d, tel, r.s("nickName"), r.s("headimgurl"));
                    }
                    user.addProperty(key, openid);
                    return token(d, user);
                }
            } catch (Fail f) {
                throw new Fail(NO_PWD, f.getMessage());
            }
        });
    }

    static String tel(Req r, String name) throws Fail {
        String tel = r.need(name, "请输入手机号");
        if (!tel.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        return tel;
    }

    static String pwd(Req r, String name) throws Fail {
        String pwd = r.need(name, "请输入密码");
        if (pwd.length() < 6 || pwd.length() > 20) {
            throw new Fail("密码长度限制6到20位之间");
        }
        return pwd;
    }

    static JsonObject inviter(ShopData d, String code) throws Fail {
        return d.need("users", "invitation_code", code.toUpperCase(Locale.ROOT), "邀请码不存在");
    }

    static void setParent(JsonObject user, int parentId) throws Fail {
        synchronized (user) {
            if (user.has("_parentId")) {
                throw new Fail("已经绑定过邀请码");
            }
            user.addProperty("_parentId", parentId);
        }
    }

    static JsonObject token(ShopData d, JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("accessToken", d.login(user));
        return out;
    }

    /** A new user with the fields of UserInfo, no password yet and its own invitation code. */
    static JsonObject newUser(ShopData d, String tel, String nickName, String photo) {
        JsonObject u = new JsonObject();
        int id = d.nextId();
        u.addProperty("id", id);
        u.addProperty("telephone", tel);
        u.addProperty("nickname", nickName.isEmpty() ? "用户" + tel.substring(7) : nickName);
        u.addProperty("photo_tx", photo);
        u.addProperty("v_username", "");
        u.addProperty("sex", 0);
        u.addProperty("availablebalance", 0.0);
        u.addProperty("cantxmoney", 0.0);
        for (String n : new String[]{"integral", "isPayPwd", "isIdCard", "isCommon", "userCoupon", "favGoodNum", "favStoreNum", "isSign"}) {
            u.addProperty(n, 0);
        }
        u.addProperty("erweima", "");
        u.addProperty("invitation_code", String.format("DL%04d", id));
        for (String n : new String[]{"_pwd", "_payPwd", "_qqOpenid", "_wxOpenid"}) {
            u.addProperty(n, "");
        }
        d.list("users").add(u);
        return u;
    }

    /**
     * The user as the app's UserInfo, with what follows from the other records: pay password set,
     * signed in today, unused coupons, followed goods and shops.
     */
    static JsonObject userMsg(ShopData d, JsonObject user) {
        MoneyApi.settle(d);
        JsonObject u = user.deepCopy();
        int id = user.get("id").getAsInt();
        u.addProperty("isPayPwd", EntryApi.str(user, "_payPwd").isEmpty() ? 0 : 1);
        u.addProperty("isSign", EntryApi.today().equals(EntryApi.str(user, "_signDay")) ? 1 : 0);
        u.addProperty("userCoupon", count(d, "userCoupons", id));
        u.addProperty("favGoodNum", count(d, "favGoods", id));
        u.addProperty("favStoreNum", count(d, "favShops", id));
        return u;
    }

    /** The records of this user (_user) in a list, leaving out used ones (used 1). */
    static int count(ShopData d, String list, int userId) {
        int n = 0;
        for (JsonElement e : d.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("_user") && o.get("_user").getAsInt() == userId && !(o.has("used") && o.get("used").getAsInt() == 1)) {
                n++;
            }
        }
        return n;
    }
}
