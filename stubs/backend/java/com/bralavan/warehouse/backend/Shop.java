// Stand-in for the shop backend's data and endpoints: an in-memory store seeded from seed.json.
package com.bralavan.warehouse.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Routes by "METHOD /path"; reads answer from the store, writes change it. The areas beside this file
 * add their own routes to the same store.
 */
final class Shop {
    /** Answers a JsonElement (sent as JSON) or a {@link Raw}. */
    interface H { Object on(Backend.Req r); }
    interface UH { Object on(Backend.Req r, JsonObject user); }

    /** A non-JSON answer: a page, a picture, a PDF. In a text answer "{base}/" stands for the server's URL. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Raw html(String page) {
            return new Raw(200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The answer envelopes the app's subscribers read. */
    enum Env { V1, DK, UPD, UNI }

    final Map<String, H> routes = new HashMap<>();
    final JsonObject seed;
    final JsonArray users;
    final String smsCode;
    final Map<String, String> codes = new HashMap<>();       // mobile -> SMS code sent
    final Map<String, String> tickets = new HashMap<>();     // checked-code ticket -> mobile
    final Map<String, JsonObject> sessions = new HashMap<>(); // token -> user
    final Map<String, JsonObject> vTokens = new HashMap<>();  // exchanged token -> user
    /** Paths served on a header_extend host (uapi, vshop, certapi...): only the exchanged token counts there. */
    final Set<String> extHost = new HashSet<>();
    private final Map<String, Raw> files = new HashMap<>();  // uploaded files by name
    final Members members;
    final Mall mall;
    final Orders orders;
    final Money money;
    final DataCentre dataCentre;
    final Seller seller;
    final Campaigns campaigns;
    final BuyerLists buyerLists;

    Shop(JsonObject seed) {
        this.seed = seed;
        users = seed.getAsJsonArray("users");
        smsCode = seed.get("smsCode").getAsString();
        account();
        home();
        cart();
        files();
        members = new Members(this);
        mall = new Mall(this);
        orders = new Orders(this);
        money = new Money(this);
        dataCentre = new DataCentre(this);
        seller = new Seller(this);
        campaigns = new Campaigns(this);
        buyerLists = new BuyerLists(this);
    }

    // ---- files: the seed's pictures (class path /img/NAME) and what the app uploads
    private void files() {
        open("GET /img/*", r -> {
            String name = r.path().substring("/img/".length());
            try (InputStream in = Shop.class.getResourceAsStream("/img/" + name)) {
                if (in == null || name.contains("..")) return new Raw(404, "text/plain", new byte[0]);
                return new Raw(200, type(name), in.readAllBytes());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        // upImage: the multipart field "file"; the picture is kept and served under the answered url and name.
        auth(Env.DK, "POST /member/image/upload", (r, u) -> {
            byte[] f = r.files.get("file");
            if (f == null || f.length == 0) return dkErr("400", "请选择图片");
            // name is what the app stores and shows as the picture: the same loadable URL.
            JsonObject o = obj("url", keep(r.fileName("file"), f));
            o.add("name", o.get("url"));
            put(o, "size", String.valueOf(f.length));
            put(o, "success", "1");
            return dk("200", o);
        });
        open("GET /files/*", r -> {
            Raw f = files.get(r.path().substring("/files/".length()));
            return f != null ? f : new Raw(404, "text/plain", new byte[0]);
        });
    }

    /** Keeps an uploaded file; answers the URL (with "{base}/") under which it is served. */
    String keep(String name, byte[] bytes) {
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String key = UUID.randomUUID().toString().replace("-", "") + ext;
        files.put(key, new Raw(200, type(key), bytes));
        return "{base}/files/" + key;
    }

    private static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    // ---- envelopes
    static JsonObject v1(boolean ok, String code, String msg, JsonElement body) {
        JsonObject o = new JsonObject();
        o.addProperty("success", ok);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("body", body);
        return o;
    }

    static JsonObject v1ok(String msg, JsonElement body) { return v1(true, "200", msg, body); }

    static JsonObject v1err(String msg) { return v1(false, "400", msg, null); }

    static JsonObject dk(String code, JsonElement datas) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("datas", datas);
        return o;
    }

    static JsonObject dkErr(String code, String error) { return dk(code, obj("error", error)); }

    static JsonObject upd(boolean ok, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", ok);
        o.addProperty("Message", msg);
        o.add("Data", data);
        return o;
    }

    static JsonObject uni(int code, String msg, JsonElement body) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("success", code == 200);
        o.addProperty("msg", msg);
        o.add("body", body);
        return o;
    }

    static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        put(o, key, value);
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        if (v instanceof JsonElement) o.add(key, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(key, (Number) v);
        else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
        else o.addProperty(key, v == null ? null : v.toString());
    }

    static JsonElement notLoggedIn(Env env) {
        switch (env) {
            case V1: return v1(false, "401", "请先登录", null);
            case DK: return dkErr("401", "请先登录");
            case UPD: return upd(false, "请先登录", null);
            default: return uni(401, "请先登录", null);
        }
    }

    void open(String route, H h) { routes.put(route, h); }

    void auth(Env env, String route, UH h) {
        routes.put(route, r -> {
            JsonObject u = user(r);
            return u == null ? notLoggedIn(env) : h.on(r, u);
        });
    }

    static String token(Backend.Req r) {
        String t = r.header("token");
        return t.isEmpty() ? r.get("token") : t;
    }

    JsonObject user(Backend.Req r) {
        if (extHost.contains(r.path())) return vTokens.get(r.header("vUserBaseInfo"));
        JsonObject u = sessions.get(token(r));
        return u != null ? u : vTokens.get(r.header("vUserBaseInfo"));
    }

    JsonObject byMobile(String mobile) {
        for (JsonElement e : users) if (str(e, "mobile").equals(mobile)) return e.getAsJsonObject();
        return null;
    }

    static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double dbl(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k));
        return o;
    }

    boolean codeOk(String mobile, String code) {
        return !code.isEmpty() && code.equals(codes.get(mobile));
    }

    // ---- account
    private void account() {
        open("POST /v1/login/mobile-send-code", r -> sendCode(r.get("mobile"), true));
        open("POST /v1/login/register/mobile-send-code", r -> sendCode(r.get("mobile"), false));
        open("POST /v1/login/mobile", r -> {
            String m = r.get("mobile");
            if (!codeOk(m, r.get("code"))) return v1err("验证码错误");
            JsonObject u = byMobile(m);
            if (u == null) return v1err("该手机号未注册");
            codes.remove(m);
            return v1ok("登录成功", login(u));
        });
        open("POST /v1/login/password", r -> {
            String name = r.get("username");
            JsonObject u = byMobile(name);
            for (JsonElement e : users) if (u == null && str(e, "memberName").equals(name)) u = e.getAsJsonObject();
            if (u == null || !str(u, "password").equals(r.get("password"))) return v1err("账号或密码错误");
            return v1ok("登录成功", login(u));
        });
        open("POST /v1/login/register/check-code", r -> checkCode(r, null));
        open("POST /v1/login/retrieve-password", r -> checkCode(r, true));
        open("POST /v1/login/register", r -> {
            String m = r.get("mobile");
            if (byMobile(m) != null) return v1err("该手机号已注册");
            if (!m.equals(tickets.get(r.get("code"))) || !codeOk(m, r.get("mobileCode"))) return v1err("验证码错误");
            if (r.get("password").isEmpty()) return v1err("请设置密码");
            int id = 10001;
            for (JsonElement e : users) id = Math.max(id, e.getAsJsonObject().get("memberId").getAsInt() + 1);
            String name = r.get("memberName").isEmpty() ? m : r.get("memberName");
            JsonObject u = new JsonObject();
            put(u, "memberId", id);
            put(u, "memberName", name);
            put(u, "trueName", name);
            put(u, "mobile", m);
            put(u, "password", r.get("password"));
            int inviteId = 0;
            for (JsonElement e : users) inviteId = Math.max(inviteId, (int) dbl(e, "inviteId") + 1);
            put(u, "inviteId", inviteId);
            put(u, "inviterId", r.num("inviteId", 0));
            users.add(u);
            tickets.remove(r.get("code"));
            codes.remove(m);
            JsonObject body = loginBody(u);
            return v1ok("注册成功", body);
        });
        open("POST /v1/login/reset-password", r -> {
            String m = tickets.get(r.get("code"));
            if (m == null || !codeOk(m, r.get("mobileCode"))) return v1err("验证码错误");
            if (r.get("password").isEmpty()) return v1err("请输入密码");
            byMobile(m).addProperty("password", r.get("password"));
            tickets.remove(r.get("code"));
            codes.remove(m);
            return v1ok("密码修改成功", null);
        });
        open("POST /v1/login/logout", r -> {
            JsonObject u = sessions.remove(token(r));
            if (u == null) return notLoggedIn(Env.UPD);
            vTokens.values().removeIf(x -> x == u && !sessions.containsValue(u));
            return upd(true, "退出成功", new JsonPrimitive(""));
        });
        auth(Env.UPD, "GET /v1/member/getWujieToken", (r, u) -> {
            String t = "v" + UUID.randomUUID().toString().replace("-", "");
            vTokens.put(t, u);
            return upd(true, "", new JsonPrimitive(t));
        });
        auth(Env.V1, "GET /v1/member/info", (r, u) -> v1ok("", copy(u, "memberId", "memberName", "trueName",
                "realName", "avatar", "avatarUrl", "mobile", "memberSex", "introduction", "fansNum", "followNum",
                "userLevel", "levelPic", "cjrStatus", "isReal", "inviteId")));
        auth(Env.V1, "GET /v1/member/v/info", (r, u) -> {
            JsonObject v = vOf(u), o = copy(v, "sumV", "shopV", "checkV", "otherV", "balance", "voucher", "vgold");
            o.add("vGold", v.get("vgold"));
            return v1ok("", o);
        });
        auth(Env.V1, "GET /v1/member/v/total", (r, u) -> {
            JsonObject v = vOf(u), o = new JsonObject();
            o.add("UserId", u.get("memberId"));
            o.addProperty("SumV", dbl(v, "sumV"));
            o.addProperty("GroupV", dbl(v, "groupV"));
            o.addProperty("ShopV", dbl(v, "shopV"));
            o.addProperty("OtherV", dbl(v, "otherV"));
            o.addProperty("CheckV", String.valueOf(dbl(v, "checkV")));
            o.addProperty("amount", dbl(v, "balance"));
            return v1ok("", o);
        });
        extHost.add("/api/member/memberInfo/getCurrentMemberInfo");
        auth(Env.UPD, "GET /api/member/memberInfo/getCurrentMemberInfo", (r, u) -> {
            JsonObject o = obj("phone", str(u, "mobile"));
            put(o, "userid", str(u, "memberId"));
            return upd(true, "", o);
        });
        auth(Env.UNI, "GET /v1/uni02_store/statStoreOrdersNum", (r, u) -> {
            JsonObject s = u.has("store") ? u.getAsJsonObject("store") : new JsonObject(), o = new JsonObject();
            o.addProperty("storeOrdersNum", s.has("storeOrdersNum") ? str(s, "storeOrdersNum") : "0");
            o.addProperty("ensureNotice", false);
            o.addProperty("ensureNoticeNum", 0);
            return uni(200, "success", o);
        });
        auth(Env.UNI, "GET /v1/uni02_store/store", (r, u) -> {
            if (!u.has("store")) return uni(400, "您还没有开通云仓", null);
            JsonObject o = u.getAsJsonObject("store").deepCopy();
            o.remove("joinin");
            o.remove("storeOrdersNum");
            o.add("Username", u.get("memberName"));
            o.add("UserId", u.get("memberId"));
            o.add("Phone", u.get("mobile"));
            return uni(200, "success", o);
        });
        auth(Env.UNI, "GET /v1/uni02/detail", (r, u) -> {
            if (!u.has("store")) return uni(999, "尚未申请入驻", null);
            JsonObject s = u.getAsJsonObject("store"), j = s.getAsJsonObject("joinin").deepCopy();
            j.add("storeName", s.get("storeName"));
            j.add("sellerName", u.get("memberName"));
            j.add("phone", u.get("mobile"));
            JsonObject data = obj("ensureStatus", j.get("ensureStatus").getAsInt());
            data.add("storeJoinin", j);
            return uni(200, "success", obj("data", data));
        });
    }

    JsonElement sendCode(String mobile, boolean registered) {
        if (!mobile.matches("1\\d{10}")) return v1err("手机号格式有误");
        if (registered && byMobile(mobile) == null) return v1err("该手机号未注册");
        if (!registered && byMobile(mobile) != null) return v1err("该手机号已注册");
        codes.put(mobile, smsCode);
        return v1ok("验证码已发送", new JsonPrimitive(mobile));
    }

    /** registered: whether the mobile must (true) or must not (false) have an account; null: either. */
    JsonElement checkCode(Backend.Req r, Boolean registered) {
        String m = r.get("mobile");
        if (registered != null && (byMobile(m) != null) != registered) return v1err(registered ? "该手机号未注册" : "该手机号已注册");
        if (!codeOk(m, r.get("code"))) return v1err("验证码错误");
        String ticket = UUID.randomUUID().toString().replace("-", "");
        tickets.put(ticket, m);
        return v1ok("验证成功", new JsonPrimitive(ticket));
    }

    static JsonObject loginBody(JsonObject u) {
        JsonObject o = obj("memberId", str(u, "memberId"));
        put(o, "memberName", str(u, "memberName"));
        put(o, "inviteId", str(u, "inviteId"));
        put(o, "realName", str(u, "realName"));
        return o;
    }

    JsonObject login(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        sessions.put(t, u);
        JsonObject o = loginBody(u);
        o.addProperty("token", t);
        return o;
    }

    static JsonObject vOf(JsonObject u) {
        return u.has("v") ? u.getAsJsonObject("v") : new JsonObject();
    }

    // ---- home and category
    private void home() {
        open("GET /activity/advertising/find", r -> upd(true, "", obj("banner", seed.get("banners"))));
        open("GET /v1/index-v3/tool", r -> {
            JsonObject o = obj("userToolList", seed.get("tools"));
            JsonObject u = user(r);
            if (u != null) o.addProperty("cartCount", lines(u).size());
            return upd(true, "", o);
        });
        auth(Env.UPD, "GET /v1/index-v3/car-count", (r, u) -> upd(true, "", new JsonPrimitive(lines(u).size())));
        open("GET /v1/index/selection/category", r -> upd(true, "", seed.get("selectionCategories")));
        open("GET /v1/index/selection/info", r -> {
            int cat = r.num("categoryId", 0);
            JsonArray all = new JsonArray();
            for (JsonElement g : seed.getAsJsonArray("goods")) {
                if (cat != 0 && dbl(g, "categoryId") != cat) continue;
                JsonObject o = copy(g.getAsJsonObject(), "commonId", "goodsName", "goodsSaleNum", "imageUrl",
                        "goodsPrice", "greenValue");
                o.addProperty("vstoreUp", false);
                all.add(o);
            }
            return upd(true, "", page(all, r.num("page", 1), r.num("pageSize", 20)));
        });
        open("GET /v1/shareArticle/list", r -> {
            int cat = r.num("categoryId", 0), p = r.num("page", 1), size = r.num("pageSize", 10);
            JsonArray all = new JsonArray();
            for (JsonElement a : seed.getAsJsonArray("articles")) if (dbl(a, "categoryId") == cat) all.add(a);
            JsonObject pg = new JsonObject();
            pg.addProperty("totalCount", all.size());
            pg.addProperty("pageSize", size);
            pg.addProperty("totalPage", (all.size() + size - 1) / Math.max(size, 1));
            pg.addProperty("currPage", p);
            pg.add("list", page(all, p, size));
            return uni(200, "success", obj("page", pg));
        });
        open("GET /category/list", r -> dk("200", obj("categoryList", seed.get("categories"))));
    }

    static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(page - 1, 0) * size; i < all.size() && out.size() < size; i++) out.add(all.get(i));
        return out;
    }

    // ---- cart: lines are {cartId, goodsId, buyNum} per memberId under seed "carts"
    JsonArray lines(JsonObject u) {
        JsonObject carts = seed.getAsJsonObject("carts");
        String id = str(u, "memberId");
        if (!carts.has(id)) carts.add(id, new JsonArray());
        return carts.getAsJsonArray(id);
    }

    JsonObject goods(int goodsId) {
        for (JsonElement g : seed.getAsJsonArray("goods")) if (dbl(g, "goodsId") == goodsId) return g.getAsJsonObject();
        return null;
    }

    private void cart() {
        // cartAdd, called by the H5 goods page: adds buyNum of a goods (SKU) to the member's cart.
        auth(Env.V1, "POST /cart/add", (r, u) -> {
            JsonObject g = goods(r.num("goodsId", 0));
            int buyNum = r.num("buyNum", 1);
            if (g == null) return v1err("商品不存在或已下架");
            if (buyNum < 1) return v1err("购买数量不能小于1");
            JsonObject line = null;
            int max = 0;
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("carts").entrySet()) {
                for (JsonElement c : e.getValue().getAsJsonArray()) max = Math.max(max, (int) dbl(c, "cartId"));
            }
            for (JsonElement l : lines(u)) if (dbl(l, "goodsId") == dbl(g, "goodsId")) line = l.getAsJsonObject();
            int total = buyNum + (line == null ? 0 : (int) dbl(line, "buyNum"));
            if (total > dbl(g, "goodsStorage")) return v1err(dbl(g, "goodsStorage") > 0 ? "库存不足" : "商品已售罄");
            if (line == null) {
                line = obj("cartId", max + 1);
                put(line, "goodsId", (int) dbl(g, "goodsId"));
                lines(u).add(line);
            }
            line.addProperty("buyNum", total);
            return v1ok("加入购物车成功", obj("success", "1"));
        });
        open("POST /cart/list", r -> {
            JsonObject u = user(r);
            if (u != null) return dk("200", cartView(lines(u), str(u, "memberId")));
            if (!token(r).isEmpty()) return notLoggedIn(Env.DK);
            // Logged out: the app sends its offline cart as cartData {"goodsId":"buyNum"}.
            JsonArray offline = new JsonArray();
            if (!r.get("cartData").isEmpty()) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(r.get("cartData")).getAsJsonObject().entrySet()) {
                    JsonObject l = obj("cartId", Integer.parseInt(e.getKey()));
                    put(l, "goodsId", Integer.parseInt(e.getKey()));
                    put(l, "buyNum", e.getValue().getAsInt());
                    offline.add(l);
                }
            }
            return dk("200", cartView(offline, "0"));
        });
        auth(Env.DK, "POST /cart/edit", (r, u) -> {
            int buyNum = r.num("buyNum", 0);
            for (JsonElement l : lines(u)) {
                if (dbl(l, "cartId") != r.num("cartId", -1)) continue;
                JsonObject g = goods((int) dbl(l, "goodsId"));
                if (buyNum < 1) return dkErr("400", "购买数量不能小于1");
                if (g == null || buyNum > dbl(g, "goodsStorage")) return dkErr("400", "库存不足");
                l.getAsJsonObject().addProperty("buyNum", buyNum);
                return dk("200", obj("success", "1"));
            }
            return dkErr("400", "购物车中没有该商品");
        });
        open("POST /cart/del/batch/sku", r -> {
            Set<String> ids = new HashSet<>();
            for (String s : r.get("cartId").split(",")) if (!s.trim().isEmpty()) ids.add(s.trim());
            JsonObject u = user(r);
            if (u == null && (!token(r).isEmpty() || r.get("cartData").isEmpty())) return notLoggedIn(Env.DK);
            if (u == null) {
                JsonObject rest = JsonParser.parseString(r.get("cartData")).getAsJsonObject();
                for (String id : ids) rest.remove(id);
                JsonObject o = obj("success", "1");
                o.addProperty("cartData", rest.toString());
                return dk("200", o);
            }
            JsonArray ls = lines(u);
            for (int i = ls.size() - 1; i >= 0; i--) if (ids.contains(str(ls.get(i), "cartId"))) ls.remove(i);
            return dk("200", obj("success", "1"));
        });
    }

    /** The cart as ShopCartListResponse.DatasEntity: stores, each with its SPUs and their items. */
    JsonObject cartView(JsonArray lines, String memberId) {
        Map<Integer, JsonObject> valid = new LinkedHashMap<>(), invalid = new LinkedHashMap<>();
        for (JsonElement l : lines) {
            JsonObject g = goods((int) dbl(l, "goodsId"));
            if (g == null) continue;
            int buyNum = (int) dbl(l, "buyNum");
            int storeId = (int) dbl(g, "storeId");
            Map<Integer, JsonObject> to = dbl(g, "goodsStorage") > 0 ? valid : invalid;
            JsonObject store = to.computeIfAbsent(storeId, k -> {
                JsonObject st = store(k);
                // The store's coupon templates: the cart's 领券 entry shows when there is one.
                for (JsonElement t : seed.getAsJsonArray("couponTemplates")) {
                    if (dbl(t, "storeId") != k) continue;
                    JsonObject v = copy(t.getAsJsonObject(), "templateId", "storeId", "limitAmount");
                    v.add("templateTitle", t.getAsJsonObject().get("title"));
                    v.add("templatePrice", t.getAsJsonObject().get("price"));
                    st.getAsJsonArray("voucherTemplateVoList").add(v);
                }
                return st;
            });
            JsonObject item = copy(g, "goodsId", "commonId", "goodsName", "goodsFullSpecs", "goodsPrice",
                    "goodsStorage", "storeId");
            item.add("cartId", l.getAsJsonObject().get("cartId"));
            item.addProperty("buyNum", buyNum);
            item.add("appPrice0", g.get("goodsPrice"));
            item.add("imageSrc", g.get("imageUrl"));
            item.add("vnum", g.get("greenValue"));
            item.addProperty("itemAmount", dbl(g, "goodsPrice") * buyNum);
            item.addProperty("batchNum0", 1);
            item.addProperty("goodsStatus", 1);
            item.add("storeName", store.get("storeName"));
            item.addProperty("memberId", Integer.parseInt(memberId));
            item.addProperty("promotionType", 0);
            item.addProperty("promotionTypeText", "");
            item.addProperty("secondHand", false);
            JsonObject spu = null;
            for (JsonElement s : store.getAsJsonArray("cartSpuVoList")) if (dbl(s, "commonId") == dbl(g, "commonId")) spu = s.getAsJsonObject();
            if (spu == null) {
                spu = copy(g, "commonId", "goodsName");
                spu.add("imageSrc", g.get("imageUrl"));
                spu.addProperty("buyNum", 0);
                spu.addProperty("isValid", to == valid ? 1 : 0);
                spu.add("cartItemVoList", new JsonArray());
                store.getAsJsonArray("cartSpuVoList").add(spu);
            }
            spu.addProperty("buyNum", (int) dbl(spu, "buyNum") + buyNum);
            spu.getAsJsonArray("cartItemVoList").add(item);
            store.addProperty("buyNum", (int) dbl(store, "buyNum") + buyNum);
            store.addProperty("cartAmount", dbl(store, "cartAmount") + dbl(g, "goodsPrice") * buyNum);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", "1");
        o.addProperty("cartDbMaxCount", 99);
        o.addProperty("skuCount", lines.size());
        JsonArray a = new JsonArray(), b = new JsonArray();
        valid.values().forEach(a::add);
        invalid.values().forEach(b::add);
        o.add("cartStoreVoList", a);
        o.add("cartStoreVoListInValid", b);
        return o;
    }

    JsonObject store(int storeId) {
        JsonObject o = obj("storeId", storeId);
        for (JsonElement s : seed.getAsJsonArray("stores")) if (dbl(s, "storeId") == storeId) o = s.getAsJsonObject().deepCopy();
        o.addProperty("buyNum", 0);
        o.addProperty("cartAmount", 0.0);
        for (String k : new String[]{"conformList", "voucherTemplateVoList", "cartBundlingVoList", "cartItemVoList", "cartSpuVoList"}) {
            o.add(k, new JsonArray());
        }
        return o;
    }
}
