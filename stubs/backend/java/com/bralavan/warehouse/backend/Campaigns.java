// Stand-in for the shop backend: the routes of one area (articles, sign-in, scan, furniture and news, deep links), on the store of Shop.
package com.bralavan.warehouse.backend;

import static com.bralavan.warehouse.backend.Shop.dbl;
import static com.bralavan.warehouse.backend.Shop.obj;
import static com.bralavan.warehouse.backend.Shop.put;
import static com.bralavan.warehouse.backend.Shop.str;
import static com.bralavan.warehouse.backend.Shop.upd;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Routes of this area; registered on {@code shop} when the store is made. */
final class Campaigns {
    private final Shop shop;
    private final JsonObject seed;

    Campaigns(Shop shop) {
        this.shop = shop;
        seed = shop.seed;
        cloudStore();
        signIn();
        articles();
    }

    // ---- 精选文章 and notices: an article (seed "articles") with the others of its category
    private void articles() {
        shop.open("GET /v1/shareArticle/detail/*", r -> {
            JsonObject article = null;
            for (JsonElement a : seed.getAsJsonArray("articles")) if (str(a, "articleId").equals(last(r))) article = a.getAsJsonObject();
            if (article == null) return Shop.uni(400, "文章不存在", null);
            JsonArray others = new JsonArray();
            for (JsonElement a : seed.getAsJsonArray("articles")) {
                if (a != article && dbl(a, "categoryId") == dbl(article, "categoryId")) others.add(a);
            }
            JsonObject body = obj("article", article);
            body.add("tuiJianlist", others);
            return Shop.uni(200, "success", body);
        });
    }

    // ---- 签到 and tasks: signIns {memberId: [day]}, tasks [...], taskProgress {memberId: {taskId: {day, count, claimed}}}
    private void signIn() {
        String today = LocalDate.now().toString();
        // The seed tells days as days before today, and task counts as today's.
        JsonObject signIns = new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("signInDaysAgo").entrySet()) {
            JsonArray days = new JsonArray();
            for (JsonElement n : e.getValue().getAsJsonArray()) days.add(LocalDate.now().minusDays(n.getAsLong()).toString());
            signIns.add(e.getKey(), days);
        }
        seed.add("signIns", signIns);
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("taskProgress").entrySet()) {
            for (Map.Entry<String, JsonElement> t : e.getValue().getAsJsonObject().entrySet()) put(t.getValue().getAsJsonObject(), "day", today);
        }
        uapi(Shop.Env.UPD, "GET /api/activity/sign-in/detail", (r, u) -> upd(true, "", signInfo(u)));
        uapi(Shop.Env.UPD, "POST /api/activity/sign-in", (r, u) -> {
            if (!signed(r, "currentDate:" + r.get("currentDate"))) return upd(false, "签名校验失败", null);
            JsonArray days = days(u);
            if (days.contains(new JsonPrimitive(LocalDate.now().toString()))) return upd(false, "今日已签到", null);
            days.add(LocalDate.now().toString());
            return upd(true, "签到成功", new JsonPrimitive(""));
        });
        uapi(Shop.Env.UPD, "GET /api/activity/task/list", (r, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement t : seed.getAsJsonArray("tasks")) {
                JsonObject o = t.getAsJsonObject().deepCopy(), p = progress(u, str(t, "id"));
                int done = (int) Math.min(dbl(o, "frequency"), count(t, p));
                put(o, "currentFrequency", done);
                put(o, "taskState", p.has("claimed") ? 0 : done >= dbl(o, "frequency") ? 1 : 2);
                out.add(o);
            }
            return upd(true, "", out);
        });
        uapi(Shop.Env.UPD, "POST /api/activity/task/bonus", (r, u) -> {
            if (!signed(r, String.format("currentDate:%staskId:%s", r.get("currentDate"), r.get("taskId")))) return upd(false, "签名校验失败", null);
            JsonObject t = null;
            for (JsonElement e : seed.getAsJsonArray("tasks")) if (str(e, "id").equals(r.get("taskId"))) t = e.getAsJsonObject();
            if (t == null) return upd(false, "任务不存在", null);
            JsonObject p = progress(u, str(t, "id"));
            if (p.has("claimed")) return upd(false, "奖励已领取", null);
            if (count(t, p) < dbl(t, "frequency")) return upd(false, "任务未完成", null);
            p.addProperty("claimed", true);
            // The reward is V value, counted with the member's other V.
            JsonObject v = Shop.vOf(u);
            put(v, "otherV", dbl(v, "otherV") + dbl(t, "revenueValue"));
            put(v, "sumV", dbl(v, "sumV") + dbl(t, "revenueValue"));
            return upd(true, "领取成功", new JsonPrimitive(""));
        });
        uapi(Shop.Env.UPD, "POST /api/activity/task/event", (r, u) -> {
            if (!signed(r, String.format("adsId:%sadsType:%scurrentDate:%staskType:%s", r.get("adsId"), r.get("adsType"),
                    r.get("currentDate"), r.get("taskType")))) return upd(false, "签名校验失败", null);
            for (JsonElement t : seed.getAsJsonArray("tasks")) {
                if (!str(t, "taskType").equals(r.get("taskType"))) continue;
                JsonObject p = progress(u, str(t, "id"));
                put(p, "count", dbl(p, "count") + 1);
            }
            return upd(true, "", signInfo(u));
        });
    }

    /** A route of the uapi host, where the exchanged token (vUserBaseInfo) is who asks. */
    private void uapi(Shop.Env env, String route, Shop.UH h) {
        shop.extHost.add(route.substring(route.indexOf(' ') + 1));
        shop.auth(env, route, h);
    }

    /** Whether the body's encryption is the MD5 (lower-case hex) of {@code text}, as the app signs. */
    private static boolean signed(Backend.Req r, String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) hex.append(String.format("%02x", b));
            return hex.toString().equals(r.get("encryption"));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonArray days(JsonObject u) {
        JsonObject all = seed.getAsJsonObject("signIns");
        if (!all.has(str(u, "memberId"))) all.add(str(u, "memberId"), new JsonArray());
        return all.getAsJsonArray(str(u, "memberId"));
    }

    /** SignInfo: this week's days (Monday first), whether today is signed, and the days signed in a row up to today or yesterday. */
    private JsonObject signInfo(JsonObject u) {
        JsonArray days = days(u), week = new JsonArray();
        LocalDate today = LocalDate.now(), monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        for (int i = 0; i < 7; i++) week.add(days.contains(new JsonPrimitive(monday.plusDays(i).toString())));
        boolean signedToday = days.contains(new JsonPrimitive(today.toString()));
        int row = 0;
        for (LocalDate d = signedToday ? today : today.minusDays(1); days.contains(new JsonPrimitive(d.toString())); d = d.minusDays(1)) row++;
        JsonObject o = obj("userId", u.get("memberId"));
        o.add("signInStatusList", week);
        put(o, "todaySignInFlag", signedToday);
        put(o, "consecutiveSignDay", row);
        return o;
    }

    /** The member's progress on a task today; yesterday's is dropped. */
    private JsonObject progress(JsonObject u, String taskId) {
        JsonObject all = seed.getAsJsonObject("taskProgress");
        if (!all.has(str(u, "memberId"))) all.add(str(u, "memberId"), new JsonObject());
        JsonObject mine = all.getAsJsonObject(str(u, "memberId"));
        String today = LocalDate.now().toString();
        if (!mine.has(taskId) || !str(mine.get(taskId), "day").equals(today)) mine.add(taskId, obj("day", today));
        return mine.getAsJsonObject(taskId);
    }

    /** How often the task was done today; the login task is done by the member who asks. */
    private static double count(JsonElement task, JsonObject progress) {
        return str(task, "taskType").equals("1") ? dbl(task, "frequency") : dbl(progress, "count");
    }

    // ---- 家居云仓: the stores of a cloud store (cloudStores {id: [{storeId, cloudDomain, storeZy}]}) and their goods
    private void cloudStore() {
        shop.open("GET /v2/api/cloudStore/list/*", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement m : members(last(r))) {
                JsonObject s = shop.store((int) dbl(m, "storeId")), o = m.getAsJsonObject().deepCopy();
                o.add("storeName", s.get("storeName"));
                o.add("storeLogo", s.get("storeAvatarUrl"));
                out.add(o);
            }
            return upd(true, "", pageOf(out, r));
        });
        // "store" is the sort: 1/2 V, 3/4 comprehensive (newest), 5/6 price, 7/8 sales; even descending, 0 as listed.
        shop.open("GET /v2/api/cloudStore/goods/list", r -> {
            List<String> stores = new ArrayList<>();
            for (JsonElement m : members(r.get("cloudStoreId"))) stores.add(str(m, "storeId"));
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement g : seed.getAsJsonArray("goods")) if (stores.contains(str(g, "storeId"))) hits.add(g.getAsJsonObject());
            int sort = r.num("store", 0);
            if (sort > 0) {
                String key = new String[]{"greenValue", "commonId", "goodsPrice", "goodsSaleNum"}[Math.min((sort - 1) / 2, 3)];
                Comparator<JsonObject> by = Comparator.comparingDouble(g -> dbl(g, key));
                hits.sort(sort % 2 == 0 ? by.reversed() : by);
            }
            JsonArray out = new JsonArray();
            for (JsonObject g : hits) {
                JsonObject o = Shop.copy(g, "commonId", "goodsName", "goodsPrice", "goodsSaleNum");
                o.add("goodsImage", g.get("imageUrl"));
                o.add("v", g.get("greenValue"));
                out.add(o);
            }
            return upd(true, "", pageOf(out, r));
        });
    }

    private JsonArray members(String cloudStoreId) {
        JsonArray m = seed.getAsJsonObject("cloudStores").getAsJsonArray(cloudStoreId);
        return m == null ? new JsonArray() : m;
    }

    /** A CloudStoreList page {list, hasNext} for PageIndex (1-based) and PageSize. */
    private static JsonObject pageOf(JsonArray all, Backend.Req r) {
        int page = Math.max(r.num("PageIndex", 1), 1), size = Math.max(r.num("PageSize", 20), 1);
        JsonObject o = obj("list", Shop.page(all, page, size));
        put(o, "hasNext", page * size < all.size());
        return o;
    }

    private static String last(Backend.Req r) {
        return r.path().substring(r.path().lastIndexOf('/') + 1);
    }
}
