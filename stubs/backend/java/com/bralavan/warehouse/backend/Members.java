// Stand-in for the shop backend: the routes of one area (account, settings, messages, business group), on the store of Shop.
package com.bralavan.warehouse.backend;

import com.bralavan.warehouse.backend.Shop.Env;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.bralavan.warehouse.backend.Shop.*;

/**
 * Routes of this area; registered on {@code shop} when the store is made. A user's "inviteId" is the
 * public ID others name them by; "inviterId" is the inviteId of the one who invited them (联接人).
 */
final class Members {
    private final Shop shop;
    private final JsonObject seed;
    /** SMS ids answered by /vapi/SMS/Send: id -> {mobile, code}. */
    private final Map<String, String[]> sms = new HashMap<>();

    Members(Shop shop) {
        this.shop = shop;
        this.seed = shop.seed;
        login();
        profile();
        phone();
        settings();
        inviter();
        messages();
        group();
    }

    private JsonObject byId(int memberId) {
        for (JsonElement e : shop.users) if (dbl(e, "memberId") == memberId) return e.getAsJsonObject();
        return null;
    }

    private JsonObject byInviteId(String inviteId) {
        for (JsonElement e : shop.users) if (!inviteId.isEmpty() && str(e, "inviteId").equals(inviteId)) return e.getAsJsonObject();
        return null;
    }

    /** A route on a header_extend host: it knows the user by the exchanged token only. */
    private void ext(Env env, String route, Shop.UH h) {
        shop.extHost.add(route.substring(route.indexOf(' ') + 1));
        shop.auth(env, route, h);
    }

    /** Ends every session of {@code u}: the app asks the user to log in again. */
    private void endSessions(JsonObject u) {
        shop.sessions.values().removeIf(x -> x == u);
        shop.vTokens.values().removeIf(x -> x == u);
    }

    // ---- BindMobileActivity: a mobile's SMS code logs in and binds the WeChat profile sent with it
    private void login() {
        open("POST /v1/login/h5Login", r -> {
            String m = r.get("mobile");
            if (!shop.codeOk(m, r.get("code"))) return v1err("验证码错误");
            JsonObject u = shop.byMobile(m);
            if (u == null) return v1err("该手机号未注册");
            shop.codes.remove(m);
            JsonObject wx = r.json.getAsJsonObject("wx");
            if (wx != null) {
                JsonObject w = obj("NickName", str(wx, "nickname"));
                put(w, "HeadImgUrl", str(wx, "headImgUrl"));
                put(w, "Unionid", str(wx, "unionId"));
                put(w, "Openid", str(wx, "openId"));
                u.add("wx", w);
            }
            return v1ok("登录成功", shop.login(u));
        });
    }

    private void open(String route, Shop.H h) {
        shop.open(route, h);
    }

    // ---- profile, WeChat binding, account cancellation
    private void profile() {
        shop.auth(Env.V1, "POST /v1/member/info", (r, u) -> {
            String name = r.get("trueName").trim();
            int sex = r.num("memberSex", -1);
            if (name.isEmpty()) return v1err("请输入昵称");
            if (sex < 0 || sex > 2) return v1err("性别有误");
            put(u, "trueName", name);
            put(u, "memberSex", sex);
            put(u, "introduction", r.get("introduction"));
            String avatar = r.get("avatar");
            if (!avatar.isEmpty() && !avatar.equals(str(u, "avatar"))) {
                put(u, "avatar", avatar);
                put(u, "avatarUrl", avatar.contains("/") ? avatar : "{base}/files/" + avatar);
            }
            return v1ok("修改成功", copy(u, "memberId", "memberName", "trueName", "memberSex", "introduction", "avatar", "avatarUrl"));
        });
        ext(Env.UPD, "GET /ThirdPartyMember/GetWxUser", (r, u) ->
                u.has("wx") ? upd(true, "", u.get("wx")) : upd(false, "未绑定微信", null));
        ext(Env.UPD, "POST /ThirdPartyMember/DelWxUser", (r, u) -> {
            if (u.remove("wx") == null) return upd(false, "未绑定微信", null);
            return upd(true, "解绑成功", new JsonPrimitive(""));
        });
        ext(Env.UPD, "POST /RegisterLogout/ApplyInfo", (r, u) -> upd(true, "", cancelInfo(u)));
        ext(Env.UPD, "POST /RegisterLogout/Apply", (r, u) -> {
            JsonObject info = cancelInfo(u);
            if (!info.get("CanApply").getAsBoolean()) return upd(false, str(info, "StateContent"), null);
            if (r.get("reason").trim().isEmpty()) return upd(false, "请填写注销原因", null);
            if (r.get("img1").isEmpty() || r.get("img2").isEmpty()) return upd(false, "请上传身份证正反面照片", null);
            // The account is closed at once: it is gone from the users, and no session or login finds it.
            shop.users.remove(u);
            endSessions(u);
            return upd(true, "注销成功", new JsonPrimitive(""));
        });
    }

    /** An account with a cloud-warehouse store cannot be closed while the store is open. */
    private static JsonObject cancelInfo(JsonObject u) {
        boolean can = !u.has("store");
        JsonObject o = obj("CanApply", can);
        put(o, "StateName", can ? "可申请" : "不可申请");
        put(o, "StateContent", can ? "" : "您已开通云仓，请先关闭云仓后再申请注销");
        put(o, "UserName", str(u, "memberName"));
        put(o, "RealName", str(u, "realName"));
        put(o, "IdCard", str(u, "idCard"));
        return o;
    }

    // ---- phone: codes by SMS id, then bind, unbind or change
    private void phone() {
        ext(Env.UPD, "POST /vapi/SMS/Send", (r, u) -> {
            String m = r.get("Mobile");
            if (!m.matches("1\\d{10}")) return upd(false, "手机号格式有误", null);
            String id = UUID.randomUUID().toString().replace("-", "");
            sms.put(id, new String[]{m, shop.smsCode});
            return upd(true, "发送成功", new JsonPrimitive(id));
        });
        ext(Env.UPD, "POST /User/BindPhone", (r, u) -> {
            String m = r.get("phone");
            if (!str(u, "mobile").isEmpty()) return upd(false, "已绑定手机号", null);
            if (!smsOk(r.get("smsId"), m, r.get("phoneCode"))) return upd(false, "验证码错误", null);
            if (shop.byMobile(m) != null) return upd(false, "该手机号已被其他账号绑定", null);
            return phoneSet(u, m, r.get("smsId"));
        });
        ext(Env.UPD, "POST /User/DelPhone", (r, u) -> {
            if (!smsOk(r.get("smsId"), str(u, "mobile"), r.get("phoneCode"))) return upd(false, "验证码错误", null);
            if (!str(u, "password").equals(r.get("pwd"))) return upd(false, "登录密码错误", null);
            return phoneSet(u, "", r.get("smsId"));
        });
        ext(Env.UPD, "POST /User/UpdatePhone", (r, u) -> {
            String m = r.get("phone");
            if (!smsOk(r.get("smsId2"), str(u, "mobile"), r.get("phoneCode2"))) return upd(false, "旧手机号验证码错误", null);
            if (!smsOk(r.get("smsId"), m, r.get("phoneCode"))) return upd(false, "新手机号验证码错误", null);
            if (!str(u, "password").equals(r.get("pwd"))) return upd(false, "登录密码错误", null);
            if (shop.byMobile(m) != null) return upd(false, "该手机号已被其他账号绑定", null);
            sms.remove(r.get("smsId2"));
            return phoneSet(u, m, r.get("smsId"));
        });
    }

    private boolean smsOk(String id, String mobile, String code) {
        String[] s = sms.get(id);
        return s != null && !mobile.isEmpty() && s[0].equals(mobile) && s[1].equals(code);
    }

    private JsonObject phoneSet(JsonObject u, String mobile, String smsId) {
        sms.remove(smsId);
        put(u, "mobile", mobile);
        endSessions(u);
        return upd(true, "操作成功", new JsonPrimitive(""));
    }

    // ---- settings: version check and the agreement pages (ProtocolActivity)
    private void settings() {
        open("GET /app/androidv2", r -> {
            JsonObject v = seed.getAsJsonObject("appVersion").deepCopy();
            put(v, "status", newer(str(v, "version"), r.get("version")) ? 1 : 0);
            return dk("200", v);
        });
        for (String dir : new String[]{"/doc/xy/*", "/xieyi/*", "/aboutus/*", "/newh5/*"}) {
            open("GET " + dir, r -> {
                JsonObject page = seed.getAsJsonObject("agreements").getAsJsonObject(r.path());
                if (page == null) return new Raw(404, "text/plain", new byte[0]);
                return Raw.html("<html><head><meta charset=\"utf-8\"><title>" + str(page, "title") + "</title></head><body><h3>"
                        + str(page, "title") + "</h3><p>" + str(page, "text") + "</p></body></html>");
            });
        }
    }

    /** Whether dotted version a is later than b ("1.3.0" after "1.2.9"). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    // ---- inviter (联接人): shown, and changed with an SMS code while changes are left
    private void inviter() {
        shop.auth(Env.UNI, "GET /v1/invite/getInviter", (r, u) -> {
            JsonObject i = byInviteId(str(u, "inviterId"));
            if (i == null) return uni(400, "暂无联接人", null);
            return uni(200, "success", copy(i, "memberId", "memberName", "inviteId", "trueName", "mobile", "avatarUrl"));
        });
        shop.auth(Env.UNI, "GET /v1/invite/canInvitePeopleChange", (r, u) ->
                uni(200, "success", obj("count", (int) dbl(u, "inviterChanges"))));
        shop.auth(Env.UNI, "POST /v1/invite/mobile-send-code", (r, u) -> {
            String m = r.get("mobile");
            if (m.isEmpty() || !m.equals(str(u, "mobile"))) return uni(400, "请使用绑定的手机号", null);
            shop.codes.put(m, shop.smsCode);
            return uni(200, "验证码已发送", null);
        });
        shop.auth(Env.UNI, "POST /v1/invite/invitePeopleChange", (r, u) -> {
            int left = (int) dbl(u, "inviterChanges");
            String m = str(u, "mobile");
            if (left < 1) return uni(400, "修改次数已用完", null);
            if (!m.equals(r.get("mobile")) || !shop.codeOk(m, r.get("code"))) return uni(400, "验证码错误", null);
            JsonObject to = byInviteId(r.get("inviteId"));
            if (to == null) return uni(400, "联接人不存在", null);
            if (to == u) return uni(400, "不能设置自己为联接人", null);
            if (str(to, "inviteId").equals(str(u, "inviterId"))) return uni(400, "该用户已是您的联接人", null);
            shop.codes.remove(m);
            put(u, "inviterId", to.get("inviteId"));
            put(u, "inviterChanges", left - 1);
            return uni(200, "修改成功", null);
        });
    }

    // ---- message centre: unread counts by type; a page that is read marks its messages read
    private void messages() {
        shop.auth(Env.V1, "GET /v1/member/unReadMessageNum", (r, u) -> {
            JsonObject o = new JsonObject();
            for (String type : new String[]{"system", "transaction"}) {
                int n = 0;
                for (JsonElement m : messagesOf(u, type)) if (!m.getAsJsonObject().get("read").getAsBoolean()) n++;
                put(o, type, String.valueOf(n));
            }
            return v1ok("", o);
        });
        shop.auth(Env.V1, "GET /v1/member/message/*", (r, u) -> {
            String type = r.path().substring(r.path().lastIndexOf('/') + 1);
            JsonArray shown = page(messagesOf(u, type), r.num("page", 0) + 1, r.num("size", 10));
            JsonObject o = obj("content", shown.deepCopy());
            for (JsonElement m : shown) m.getAsJsonObject().addProperty("read", true);
            return v1ok("", o);
        });
    }

    /** The user's messages of one type, newest first. */
    private JsonArray messagesOf(JsonObject u, String type) {
        JsonArray all = seed.getAsJsonObject("messages").getAsJsonArray(str(u, "memberId"));
        List<JsonElement> of = new ArrayList<>();
        if (all != null) for (JsonElement m : all) if (str(m, "type").equals(type)) of.add(m);
        of.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
        JsonArray out = new JsonArray();
        of.forEach(out::add);
        return out;
    }

    // ---- business group: members invited, followed and following ("follows" {memberId: [memberId]})
    private void group() {
        shop.auth(Env.V1, "GET /v1/member/invite", (r, u) -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : shop.users) if (str(e, "inviterId").equals(str(u, "inviteId"))) a.add(e);
            return members(r, u, a);
        });
        shop.auth(Env.V1, "GET /v1/member/fans", (r, u) -> members(r, u, fans(u)));
        shop.auth(Env.V1, "GET /v1/member/attention", (r, u) -> members(r, u, follows(u)));
        shop.auth(Env.V1, "GET /v1/member/fans/*", (r, u) -> {
            JsonObject of = byId((int) lastNum(r));
            return of == null ? v1err("用户不存在") : members(r, u, fans(of));
        });
        shop.auth(Env.V1, "GET /v1/member/attention/*", (r, u) -> {
            JsonObject of = byId((int) lastNum(r));
            return of == null ? v1err("用户不存在") : members(r, u, follows(of));
        });
        shop.auth(Env.V1, "POST /v1/member/moments/follow", (r, u) -> {
            JsonObject to = byId(r.num("followMemberId", 0));
            if (to == null) return v1err("用户不存在");
            if (to == u) return v1err("不能关注自己");
            JsonArray f = followIds(u);
            if (f.contains(to.get("memberId"))) return v1err("已关注该用户");
            f.add(to.get("memberId"));
            return v1ok("关注成功", null);
        });
        shop.auth(Env.V1, "DELETE /v1/member/moments/cancel/follow/*", (r, u) -> {
            JsonObject to = byId((int) lastNum(r));
            if (to == null || !followIds(u).remove(to.get("memberId"))) return v1err("未关注该用户");
            return v1ok("取消关注成功", null);
        });
    }

    private static long lastNum(Backend.Req r) {
        try {
            return Long.parseLong(r.path().substring(r.path().lastIndexOf('/') + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private JsonArray followIds(JsonObject u) {
        JsonObject all = seed.getAsJsonObject("follows");
        if (!all.has(str(u, "memberId"))) all.add(str(u, "memberId"), new JsonArray());
        return all.getAsJsonArray(str(u, "memberId"));
    }

    private JsonArray follows(JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonElement id : followIds(u)) if (byId(id.getAsInt()) != null) a.add(byId(id.getAsInt()));
        return a;
    }

    private JsonArray fans(JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonElement e : shop.users) if (followIds(e.getAsJsonObject()).contains(u.get("memberId"))) a.add(e);
        return a;
    }

    /** A page (from 1) of members as FansResponse rows, "follow" telling whether the viewer follows each. */
    private JsonObject members(Backend.Req r, JsonObject viewer, JsonArray all) {
        int p = r.num("page", 1), size = r.num("size", 10);
        JsonArray content = new JsonArray();
        for (JsonElement e : page(all, p, size)) {
            JsonObject m = e.getAsJsonObject(), o = copy(m, "memberId", "memberName", "mobile", "trueName", "levelPic");
            o.add("avatar", m.get("avatarUrl"));
            o.addProperty("real", dbl(m, "isReal") == 1);
            o.addProperty("follow", followIds(viewer).contains(m.get("memberId")));
            o.addProperty("followNum", fans(m).size());
            content.add(o);
        }
        JsonObject o = obj("content", content);
        o.addProperty("totalElements", all.size());
        o.addProperty("number", p - 1);
        o.addProperty("size", size);
        o.addProperty("last", p * size >= all.size());
        return v1ok("", o);
    }
}
