/*
 * Registers the account endpoints on a ShopServer (profile, addresses and regions, invoices,
 * passwords and phone, real-name check, messages and feedback). Each endpoint reads the caller's
 * record through Req and changes ShopData's JSON lists in place, most list changes under the
 * ShopData monitor. Pictures take three calls in order: getUpHeadToken or getUpIdCardToken signs a
 * one-hour policy with a secret drawn once per process, the multipart POST to "/" checks that
 * token and stores the bytes under the private "_bytes" key of a "files" record, and uploadHead or
 * uploadIdCard accepts only a key found in the matching bucket. ucHost puts the zone query on its
 * own TLS listener on port 443, or gives null.
 */
package com.dalletro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * My account: my page, profile, addresses, invoices, security, real-name check,
 * messages, feedback; and the stand-in for Qiniu's upload service, where the app's Qiniu SDK puts
 * avatars and ID photos: the zone query of its host uc.qbox.me (https: see ucHost), the form
 * upload to upload.qiniup.com (a multipart POST to "/"), and the stored files, served back under
 * http://app.shop-api.example/files/KEY.
 */
class UserApi {
    static final String FILES = "http://app.shop-api.example/files/";
    static final String UP_HOST = "upload.qiniup.com";
    private static final String ACCESS_KEY = "dalletro-stub";
    private static final byte[] SECRET_KEY = new byte[20];
    private static final char[] TLS_PASSWORD = "stubstub".toCharArray();
    private static final Base64.Encoder B64 = Base64.getUrlEncoder();

    static {
        new SecureRandom().nextBytes(SECRET_KEY);
    }

    static void register(ShopServer s) {
        ShopData d = s.data;

        // ---- my page and profile

        // The user's shop application (opening a shop adds it): 0 = none yet, else its state (1, 2 open, 3
        // closed, 4 in review, 5 refused).
        s.on("/api/core/v1/user/getStoreStatus", true, r -> {
            JsonObject user = r.user();
            JsonArray applies = own(d, "storeApplies", user);
            JsonObject out = applies.size() == 0 ? new JsonObject() : applies.get(0).getAsJsonObject().deepCopy();
            if (applies.size() == 0) {
                out.addProperty("store_status", 0);
            }
            out.addProperty("nickName", EntryApi.str(user, "nickname"));
            return out;
        });

        s.on("/api/core/v1/user/updateNickName", true, r -> {
            r.user().addProperty("nickname", r.need("nickName", "请输入昵称"));
            return null;
        });

        // 0 = 男, 1 = 女
        s.on("/api/core/v1/user/updateSex", true, r -> {
            String sex = r.s("sex");
            if (!sex.equals("0") && !sex.equals("1")) {
                throw new Fail("请选择性别");
            }
            r.user().addProperty("sex", Integer.parseInt(sex));
            return null;
        });

        s.on("/api/core/v1/user/getUpHeadToken", true, r -> upToken("avatar"));
        s.on("/api/core/v1/user/getUpIdCardToken", true, r -> upToken("idcard"));

        // The avatar: the hash (the key) of a picture uploaded to the avatar bucket.
        s.on("/api/core/v1/user/uploadHead", true, r -> {
            r.user().addProperty("photo_tx", uploaded(d, "avatar", r.need("head", "请上传头像")));
            return null;
        });

        // ---- Qiniu: zone query, form upload, the stored files

        s.raw("/v2/query", r -> {
            if (!ACCESS_KEY.equals(r.s("ak")) || !Arrays.asList("avatar", "idcard").contains(r.s("bucket"))) {
                // This failure, like every Fail thrown in these raw handlers, leaves with HTTP
                // status 200 and a {code, message} body through ShopServer's envelope, whereas
                // Qiniu answers with the code as the HTTP status and an "error" field.
                throw new Fail(612, "no such bucket");
            }
            // Qiniu's own zone query answers by the bucket's region and also lists hosts for its
            // other services. This one gives only upload hosts, the same single host for every
            // kind and bucket.
            JsonArray hosts = new JsonArray();
            hosts.add(UP_HOST);
            JsonObject main = new JsonObject();
            main.add("main", hosts);
            JsonObject up = new JsonObject();
            for (String kind : new String[]{"acc", "src", "old_acc", "old_src"}) {
                up.add(kind, main);
            }
            JsonObject out = new JsonObject();
            out.addProperty("ttl", 86400);
            out.add("up", up);
            return out;
        });

        // A multipart form (token, file, key, crc32, ...): stores the file in the token's bucket
        // under its key, or its hash when there is none, and answers both.
        s.raw("/", r -> {
            Map<String, byte[]> form = parts(r.bytes);
            String bucket = bucket(text(form.get("token")));
            byte[] file = form.get("file");
            if (file == null) {
                throw new Fail(400, "file is empty");
            }
            // Of the form only token, file and key are read. A crc32 that is sent is not checked,
            // unlike Qiniu, which checks the content against it when it is given.
            String hash = etag(file);
            String key = form.containsKey("key") ? text(form.get("key")) : hash;
            JsonObject f = new JsonObject();
            f.addProperty("key", key);
            f.addProperty("hash", hash);
            f.addProperty("bucket", bucket);
            f.addProperty("_bytes", Base64.getEncoder().encodeToString(file));
            // A file already stored under the key is replaced. Qiniu, given a token whose scope is
            // the bucket alone, refuses to overwrite a different file under an existing key.
            synchronized (d) {
                remove(d.list("files"), d.find("files", "key", key));
                d.list("files").add(f);
            }
            JsonObject out = new JsonObject();
            out.addProperty("hash", hash);
            out.addProperty("key", key);
            return out;
        });

        s.rawPrefix("/files/", r -> {
            JsonObject f = d.find("files", "key", r.path.substring("/files/".length()));
            return f == null ? Placeholder.png(r) : Base64.getDecoder().decode(f.get("_bytes").getAsString());
        });

        // ---- addresses and regions

        s.on("/api/core/v1/user/address/getUserAdd", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : own(d, "addresses", r.user())) {
                if (e.getAsJsonObject().get("flag").getAsInt() == 1) {
                    out.add(e);
                }
            }
            for (JsonElement e : own(d, "addresses", r.user())) {
                if (e.getAsJsonObject().get("flag").getAsInt() != 1) {
                    out.add(e);
                }
            }
            return out;
        });

        s.on("/api/core/v1/user/address/getDefaultAdd", true, r -> {
            for (JsonElement e : own(d, "addresses", r.user())) {
                if (e.getAsJsonObject().get("flag").getAsInt() == 1) {
                    return e;
                }
            }
            return null;
        });

        // The first address is the default one; a new default takes the flag from the old.
        s.on("/api/core/v1/user/address/addUserAdd", true, r -> {
            JsonObject user = r.user();
            JsonObject a = new JsonObject();
            synchronized (d) {
                address(r, a);
                a.addProperty("id", d.nextId());
                a.addProperty("_user", user.get("id").getAsInt());
                if (own(d, "addresses", user).size() == 0) {
                    a.addProperty("flag", 1);
                }
                setDefault(d, user, a);
                d.list("addresses").add(a);
            }
            return null;
        });

        s.on("/api/core/v1/user/address/updateUserAdd", true, r -> {
            synchronized (d) {
                JsonObject a = mine(d, "addresses", "_user", r.user(), r.i("addressId"), "地址不存在");
                address(r, a);
                setDefault(d, r.user(), a);
            }
            return null;
        });

        s.on("/api/core/v1/user/address/delUserAdd", true, r -> {
            synchronized (d) {
                remove(d.list("addresses"), mine(d, "addresses", "_user", r.user(), r.i("addressId"), "地址不存在"));
            }
            return null;
        });

        s.on("/api/core/v1/user/address/getProvince", true, r -> regions(d, 0));
        s.on("/api/core/v1/user/address/getCity", true, r -> regions(d, r.i("provinceId")));
        s.on("/api/core/v1/user/address/getAreaName", true, r -> regions(d, r.i("cityId")));

        // Places of the chosen city whose name holds the typed word.
        s.on("/api/core/v1/around/suggestion", true, r -> {
            String word = r.need("word", "请输入地址");
            String city = r.s("city").replaceAll("市$", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : d.list("places")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("_city").getAsString().startsWith(city) && p.get("name").getAsString().contains(word)) {
                    out.add(p);
                }
            }
            return out;
        });

        // ---- invoices: 1 personal (a title), 2 company (title, tax number, address, bank, account)

        s.on("/api/core/v1/user/invoice/getUserInvoice", true, r ->
                own(d, "invoices", "userid", r.user()));

        s.on("/api/core/v1/user/invoice/addUserInvoice", true, r -> {
            JsonObject inv = new JsonObject();
            synchronized (d) {
                invoice(r, inv);
                inv.addProperty("id", d.nextId());
                inv.addProperty("userid", r.user().get("id").getAsInt());
                inv.addProperty("addtime", ShopData.time(System.currentTimeMillis()));
                d.list("invoices").add(inv);
            }
            return null;
        });

        s.on("/api/core/v1/user/invoice/updateInvoice", true, r -> {
            synchronized (d) {
                invoice(r, mine(d, "invoices", "userid", r.user(), r.i("invoiceId"), "发票不存在"));
            }
            return null;
        });

        s.on("/api/core/v1/user/invoice/delInvoice", true, r -> {
            synchronized (d) {
                remove(d.list("invoices"), mine(d, "invoices", "userid", r.user(), r.i("invoiceId"), "发票不存在"));
            }
            return null;
        });

        // ---- passwords and phone

        s.on("/api/core/v1/user/updateUserLoginPwd", true, r -> {
            JsonObject user = r.user();
            if (!r.need("oldPwd", "请输入旧密码").equals(EntryApi.str(user, "_pwd"))) {
                throw new Fail("旧密码错误");
            }
            String pwd = r.need("newPwd", "请输入新密码");
            if (pwd.length() < 6 || pwd.length() > 20) {
                throw new Fail("密码长度限制6到20位之间");
            }
            user.addProperty("_pwd", pwd);
            return null;
        });

        // A code to the user's own phone (to reset the pay password) or to a new one (to move to).
        s.on("/api/core/v1/user/resetMsg", true, r -> {
            String tel = tel(r);
            JsonObject other = d.userByTel(tel);
            if (other != null && other != r.user()) {
                throw new Fail("该手机号已被注册");
            }
            d.sendCode(tel, "resetMsg");
            r.user().addProperty("_codeTel", tel);
            return null;
        });

        // The code to the user's own phone: the pay password may then be set anew.
        s.on("/api/core/v1/user/identifying", true, r -> {
            JsonObject user = r.user();
            String tel = tel(r);
            if (!tel.equals(EntryApi.str(user, "telephone"))) {
                throw new Fail("请输入本账号绑定的手机号");
            }
            d.checkCode(tel, "resetMsg", r.need("code", "请输入验证码"));
            user.addProperty("_payReset", true);
            return null;
        });

        // The app sends the new number and the code that was last sent to it.
        s.on("/api/core/v1/user/removeTel", true, r -> {
            JsonObject user = r.user();
            String tel = tel(r);
            synchronized (d) {
                if (!tel.equals(EntryApi.str(user, "_codeTel"))) {
                    throw new Fail("请先获取验证码");
                }
                if (tel.equals(EntryApi.str(user, "telephone"))) {
                    throw new Fail("新手机号与原手机号相同");
                }
                if (d.userByTel(tel) != null) {
                    throw new Fail("该手机号已被注册");
                }
                d.checkCode(tel, "resetMsg", r.need("code", "请输入验证码"));
                user.addProperty("telephone", tel);
                user.remove("_codeTel");
            }
            return null;
        });

        // A first pay password, or a new one after the SMS check.
        s.on("/api/core/v1/user/setPayPwd", true, r -> {
            JsonObject user = r.user();
            String pwd = payPwd(r, "payPwd1");
            if (!EntryApi.str(user, "_payPwd").isEmpty() && !user.has("_payReset")) {
                throw new Fail("已设置支付密码，请输入原支付密码修改");
            }
            user.addProperty("_payPwd", pwd);
            user.remove("_payReset");
            return null;
        });

        s.on("/api/core/v1/user/updatePayPwd", true, r -> {
            JsonObject user = r.user();
            if (EntryApi.str(user, "_payPwd").isEmpty()) {
                throw new Fail("请先设置支付密码");
            }
            if (!r.s("oldPayPwd").equals(EntryApi.str(user, "_payPwd"))) {
                throw new Fail("原支付密码错误");
            }
            user.addProperty("_payPwd", payPwd(r, "newPwd1"));
            return null;
        });

        // ---- real-name check: i_verify 0 none, 1 passed, 2 in review, 3 refused

        s.on("/api/core/v1/user/getAuthentication", true, r -> {
            JsonObject user = r.user();
            JsonObject out = user.has("_auth") ? user.getAsJsonObject("_auth").deepCopy() : new JsonObject();
            out.addProperty("i_verify", user.has("isIdCard") ? user.get("isIdCard").getAsInt() : 0);
            out.add("serviceTel", d.db.get("serviceTel"));
            return out;
        });

        s.on("/api/core/v1/user/uploadIdCard", true, r -> {
            JsonObject user = r.user();
            int state = user.has("isIdCard") ? user.get("isIdCard").getAsInt() : 0;
            if (state == 1 || state == 2) {
                throw new Fail(state == 1 ? "已通过实名认证" : "实名认证审核中");
            }
            JsonObject auth = new JsonObject();
            auth.addProperty("truename", r.need("trueName", "请输入姓名"));
            String no = r.need("idCardNum", "请输入身份证号");
            if (!no.matches("\\d{17}[\\dXx]|\\d{15}")) {
                throw new Fail("请输入正确的身份证号");
            }
            auth.addProperty("identity_num", no);
            auth.addProperty("idcard_front", uploaded(d, "idcard", r.need("idcard_front", "请上传身份证正面照片")));
            auth.addProperty("idcard_reverse", uploaded(d, "idcard", r.need("idcard_reverse", "请上传身份证反面照片")));
            auth.addProperty("cause", "");
            user.add("_auth", auth);
            user.addProperty("isIdCard", 2);
            return null;
        });

        // ---- messages: id_user 0 goes to everyone; each user's reads are kept on the message

        s.on("/api/core/v1/message/index/query", true, r -> {
            int id = r.user().get("id").getAsInt();
            List<JsonElement> sorted = new ArrayList<>();
            for (JsonElement e : d.list("sysMessages")) {
                JsonObject m = e.getAsJsonObject();
                int to = m.get("id_user").getAsInt();
                if (to == 0 || to == id) {
                    JsonObject out = m.deepCopy();
                    out.addProperty("i_status", read(m, id) ? 1 : 0);
                    sorted.add(out);
                }
            }
            // the newest first
            sorted.sort((a, b) -> Long.compare(b.getAsJsonObject().get("l_createtime").getAsLong(), a.getAsJsonObject().get("l_createtime").getAsLong()));
            JsonArray all = new JsonArray();
            sorted.forEach(all::add);
            return ShopData.page(all, r.i("page", 1), r.i("pageSize", 20));
        });

        s.on("/api/core/v1/message/index/update", true, r -> {
            int id = r.user().get("id").getAsInt();
            synchronized (d) {
                for (JsonElement e : d.list("sysMessages")) {
                    JsonObject m = e.getAsJsonObject();
                    int to = m.get("id_user").getAsInt();
                    if (to == 0 || to == id) {
                        if (!m.has("_readBy")) {
                            m.add("_readBy", new JsonArray());
                        }
                        if (!read(m, id)) {
                            m.getAsJsonArray("_readBy").add(id);
                        }
                    }
                }
            }
            return null;
        });

        // ---- feedback

        s.on("/api/core/v1/user/userPropose", true, r -> {
            JsonObject f = new JsonObject();
            f.addProperty("id", d.nextId());
            f.addProperty("_user", r.user().get("id").getAsInt());
            f.addProperty("telphone", r.s("telphone"));
            f.addProperty("context", r.need("context", "请输入您要反馈的问题"));
            f.addProperty("addtime", ShopData.time(System.currentTimeMillis()));
            d.list("feedbacks").add(f);
            return null;
        });
    }

    /**
     * The zone query host uc.qbox.me: the SDK asks it over https only, so it gets a listener on
     * port 443 with the self-signed certificate in qiniu-uc.p12, which the app's JVM trusts
     * (-Djavax.net.ssl.trustStore, README). Null, with a line on the console, where port 443 can't
     * be had.
     */
    static HttpServer ucHost(HttpHandler handler) {
        try (InputStream in = UserApi.class.getResourceAsStream("/qiniu-uc.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, TLS_PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, TLS_PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", handler);
            https.setExecutor(Executors.newCachedThreadPool());
            https.start();
            return https;
        } catch (Exception e) {
            System.out.println("uc.qbox.me (https, port 443) not served: " + e);
            return null;
        }
    }

    /** The user as the app's UserInfo, with what follows from the other records. */
    private static boolean read(JsonObject message, int userId) {
        if (message.has("_readBy")) {
            for (JsonElement e : message.getAsJsonArray("_readBy")) {
                if (e.getAsInt() == userId) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- records of a user

    static JsonArray own(ShopData d, String list, JsonObject user) {
        return own(d, list, "_user", user);
    }

    static JsonArray own(ShopData d, String list, String owner, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : d.list(list)) {
            if (e.getAsJsonObject().get(owner).getAsInt() == user.get("id").getAsInt()) {
                out.add(e);
            }
        }
        return out;
    }

    /** The user's record of that id, or the message. */
    private static JsonObject mine(ShopData d, String list, String owner, JsonObject user, int id, String message) throws Fail {
        JsonObject o = d.find(list, "id", id);
        if (o == null || o.get(owner).getAsInt() != user.get("id").getAsInt()) {
            throw new Fail(message);
        }
        return o;
    }

    private static void remove(JsonArray list, JsonObject o) {
        for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
            if (it.next() == o) {
                it.remove();
            }
        }
    }

    private static void address(Req r, JsonObject a) throws Fail {
        a.addProperty("truename", r.need("trueName", "请输入收货人姓名"));
        a.addProperty("telephone", tel(r, "telephone"));
        a.addProperty("province", r.need("province", "请选择所在地区"));
        a.addProperty("city", r.need("city", "请选择所在地区"));
        a.addProperty("district", r.need("district", "请选择所在地区"));
        a.addProperty("area_info", r.need("area_info", "请输入详细地址"));
        a.addProperty("flag", "1".equals(r.s("flag")) ? 1 : 0);
    }

    private static void setDefault(ShopData d, JsonObject user, JsonObject a) {
        if (a.get("flag").getAsInt() == 1) {
            for (JsonElement e : own(d, "addresses", user)) {
                if (e != a) {
                    e.getAsJsonObject().addProperty("flag", 0);
                }
            }
        }
    }

    private static JsonArray regions(ShopData d, int parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : d.list("regions")) {
            if (e.getAsJsonObject().get("parent").getAsInt() == parent) {
                out.add(e);
            }
        }
        return out;
    }

    private static void invoice(Req r, JsonObject inv) throws Fail {
        String type = r.s("invoicetype");
        inv.addProperty("invoicename", r.need("invoicename", "请输入抬头名称"));
        if (type.equals("1")) {
            for (String k : new String[]{"invoiceparagraph", "companyaddress", "telphone", "depositbank", "bankcount"}) {
                inv.remove(k);
            }
        } else if (type.equals("2")) {
            inv.addProperty("invoiceparagraph", r.need("invoiceparagraph", "请输入税号"));
            inv.addProperty("companyaddress", r.need("companyaddress", "请输入企业注册地址"));
            inv.addProperty("depositbank", r.need("depositbank", "请输入企业开户行"));
            inv.addProperty("bankcount", r.need("bankcount", "请输入企业银行账号"));
            inv.addProperty("telphone", r.s("telphone"));
        } else {
            throw new Fail("请选择发票类型");
        }
        inv.addProperty("invoicetype", Integer.parseInt(type));
    }

    private static String tel(Req r) throws Fail {
        return tel(r, "tel");
    }

    private static String tel(Req r, String name) throws Fail {
        String tel = r.need(name, "请输入手机号");
        if (!tel.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        return tel;
    }

    private static String payPwd(Req r, String name) throws Fail {
        String pwd = r.s(name);
        if (!pwd.matches("\\d{6}")) {
            throw new Fail("支付密码为6位数字");
        }
        return pwd;
    }

    // ---- Qiniu

    /** An upload token for the bucket, as Qiniu makes them: AK:signature:policy, for an hour. */
    private static JsonObject upToken(String bucket) throws Exception {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", bucket);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = B64.encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject out = new JsonObject();
        out.addProperty("upToken", ACCESS_KEY + ":" + sign(encoded) + ":" + encoded);
        return out;
    }

    private static String sign(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(SECRET_KEY, "HmacSHA1"));
        return B64.encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    /** The bucket of a valid, unexpired upload token. */
    private static String bucket(String token) throws Exception {
        String[] p = token.split(":");
        if (p.length != 3 || !p[0].equals(ACCESS_KEY) || !p[1].equals(sign(p[2]))) {
            throw new Fail(401, "bad token");
        }
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            throw new Fail(401, "token out of date");
        }
        return policy.get("scope").getAsString().split(":")[0];
    }

    /** The address of a file uploaded to the bucket under this key. */
    private static String uploaded(ShopData d, String bucket, String key) throws Fail {
        JsonObject f = d.find("files", "key", key);
        if (f == null || !bucket.equals(f.get("bucket").getAsString())) {
            throw new Fail("图片不存在，请重新上传");
        }
        return FILES + key;
    }

    /** Qiniu's hash of a file: SHA-1 of it (of its 4 MB blocks' SHA-1s when larger), URL-safe Base64. */
    static String etag(byte[] data) throws Exception {
        int block = 4 << 20;
        ByteArrayOutputStream sums = new ByteArrayOutputStream();
        for (int i = 0; i < data.length || i == 0; i += block) {
            sums.write(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(data, i, Math.min(data.length, i + block))));
        }
        byte[] one = sums.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(one.length == 20 ? 0x16 : 0x96);
        out.write(one.length == 20 ? one : MessageDigest.getInstance("SHA-1").digest(one));
        return B64.encodeToString(out.toByteArray());
    }

    /** The fields of a multipart/form-data body, by name. */
    static Map<String, byte[]> parts(byte[] body) {
        Map<String, byte[]> out = new HashMap<>();
        int eol = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        if (eol < 0) {
            return out;
        }
        byte[] delimiter = ("\r\n" + new String(body, 0, eol, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        for (int pos = eol + 2; ; ) {
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            int end = head < 0 ? -1 : indexOf(body, delimiter, head + 4);
            if (end < 0) {
                return out;
            }
            Matcher m = name.matcher(new String(body, pos, head - pos, StandardCharsets.UTF_8));
            if (m.find()) {
                out.put(m.group(1), Arrays.copyOfRange(body, head + 4, end));
            }
            pos = end + delimiter.length + 2;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        for (int i = Math.max(0, from); i + what.length <= data.length; i++) {
            int j = 0;
            while (j < what.length && data[i + j] == what[j]) {
                j++;
            }
            if (j == what.length) {
                return i;
            }
        }
        return -1;
    }

    private static String text(byte[] field) throws Fail {
        if (field == null) {
            throw new Fail(401, "token not specified");
        }
        return new String(field, StandardCharsets.UTF_8);
    }
}
