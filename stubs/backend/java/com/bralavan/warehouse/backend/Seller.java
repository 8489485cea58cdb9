// Stand-in for the shop backend: the routes of one area (seller store, guarantees, shop claims, certificates), on the store of Shop.
// It also stands in for the app's Aliyun OSS bucket: an object that the OSS SDK PUTs is kept and served under /oss/KEY.
package com.bralavan.warehouse.backend;

import static com.bralavan.warehouse.backend.Shop.dbl;
import static com.bralavan.warehouse.backend.Shop.obj;
import static com.bralavan.warehouse.backend.Shop.put;
import static com.bralavan.warehouse.backend.Shop.str;
import static com.bralavan.warehouse.backend.Shop.uni;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes of this area; registered on {@code shop} when the store is made. A seller's store is
 * users[].store (store 501 of "stores" for zhangsan); its goods are the "goods" of that storeId, with
 * the seller's own fields (goodsState 1 on sale / 0 in the warehouse, isCommend, supplyPrice) under
 * seed/seller.json "sellerGoods" by commonId.
 */
final class Seller {
    private interface SH { Object on(Backend.Req r, JsonObject u, JsonObject store); }

    private final Shop shop;
    private final JsonObject seed;
    private final Map<String, Shop.Raw> objects = new HashMap<>(); // OSS objects by key

    Seller(Shop shop) {
        this.shop = shop;
        this.seed = shop.seed;
        // Cases that buyers took to the platform against store 501, with their orders, in the orders area's shape.
        seed.getAsJsonArray("orders").addAll(seed.getAsJsonArray("complainedOrders"));
        seed.getAsJsonArray("refunds").addAll(seed.getAsJsonArray("complainedRefunds"));
        oss();
        goods();
        joinins();
        guarantees();
        settings();
        certificates();
        claims();
        orders();
        afterSale();
        reviews();
        statistics();
        // A store's QR code (UNI02ShareErWeiMaActivity, StoreShareErWeiMaActivity): scanned, it opens the store.
        shop.open("GET /v1/qr/store/*", r -> {
            JsonObject u = shop.user(r);
            for (JsonElement s : seed.getAsJsonArray("stores")) {
                if (str(s, "storeId").equals(last(r))) {
                    return Mall.qr(r, "bralavan://store-detail?storeId=" + last(r) + "&shareFor=1&inviteId=" + (u == null ? "0" : str(u, "memberId")));
                }
            }
            return new Shop.Raw(404, "text/plain", new byte[0]);
        });
    }

    private void oss() {
        // To an IP address the SDK sends PUT //KEY, the bucket's host in the Host header.
        shop.open("PUT /*", r -> {
            if (!r.target().startsWith("//")) return new Shop.Raw(404, "application/xml", new byte[0]);
            String type = r.header("Content-Type");
            // The bucket named in the Host header is ignored, so objects of every bucket share one
            // key space here, while OSS keeps each bucket's keys apart. The request's
            // Authorization signature is not checked either, whereas OSS refuses a wrongly signed
            // PUT with 403.
            objects.put(r.target().substring(2), new Shop.Raw(200, type.isEmpty() ? "application/octet-stream" : type, r.body));
            // The reply carries no ETag header, while OSS answers a successful PutObject with the
            // object's ETag.
            return new Shop.Raw(200, "application/xml", new byte[0]);
        });
        // A key that was never PUT gives 404 with an empty body in this stub, while OSS answers
        // with an XML error document whose code is NoSuchKey.
        shop.open("GET /oss/*", r -> objects.getOrDefault(r.path().substring(5), new Shop.Raw(404, "application/xml", new byte[0])));
    }

    /** A route of a store's seller: refused while the user has no store. */
    private void seller(String route, SH h) {
        shop.auth(Shop.Env.UNI, route, (r, u) -> u.has("store") ? h.on(r, u, u.getAsJsonObject("store")) : uni(400, "您还没有开通云仓", null));
    }

    private static JsonObject ok(String msg) {
        return uni(200, msg, null);
    }

    private static String last(Backend.Req r) {
        return r.path().substring(r.path().lastIndexOf('/') + 1);
    }

    // ---- goods of the store
    private JsonObject sellerGoods(JsonElement g) {
        JsonObject all = seed.getAsJsonObject("sellerGoods");
        String id = str(g, "commonId");
        if (!all.has(id)) all.add(id, new JsonObject());
        return all.getAsJsonObject(id);
    }

    private int goodsState(JsonElement g) {
        JsonObject s = sellerGoods(g);
        return s.has("goodsState") ? s.get("goodsState").getAsInt() : 1;
    }

    private JsonArray storeGoods(JsonObject store) {
        JsonArray out = new JsonArray();
        for (JsonElement g : seed.getAsJsonArray("goods")) if (dbl(g, "storeId") == dbl(store, "storeId")) out.add(g);
        return out;
    }

    private void goods() {
        seller("GET /v1/uni02_store/goodList/*", (r, u, s) -> {
            String state = last(r), name = r.get("goodsName");
            JsonArray list = new JsonArray();
            for (JsonElement g : storeGoods(s)) {
                int on = goodsState(g);
                if (state.equals("online") && on != 1 || state.equals("offline") && on != 0) continue;
                if (!str(g, "goodsName").contains(name)) continue;
                JsonObject o = obj("commonId", g.getAsJsonObject().get("commonId"));
                put(o, "goodsName", str(g, "goodsName"));
                put(o, "imgSrc", str(g, "imageUrl"));
                put(o, "goodsPrice", str(g, "goodsPrice"));
                put(o, "v", str(g, "greenValue"));
                put(o, "goodsState", on);
                JsonObject own = sellerGoods(g);
                put(o, "isCommend", own.has("isCommend") ? own.get("isCommend").getAsInt() : 0);
                put(o, "supplyPrice", own.has("supplyPrice") ? str(own, "supplyPrice") : str(g, "goodsPrice"));
                String spec = str(g, "goodsFullSpecs");
                JsonArray values = new JsonArray();
                values.add(obj("specValueName", spec.substring(spec.indexOf('：') + 1)));
                JsonArray specs = new JsonArray();
                specs.add(obj("specValueList", values));
                put(o, "specJson", specs.toString());
                list.add(o);
            }
            return uni(200, "success", list);
        });
        seller("POST /v1/uni02_store/updateGoodsState", (r, u, s) -> {
            JsonArray ids = r.json.has("commonIds") ? r.json.getAsJsonArray("commonIds") : new JsonArray();
            if (ids.size() == 0) return uni(400, "请选择商品", null);
            for (JsonElement id : ids) if (own(s, id.getAsInt()) == null) return uni(400, "商品不存在", null);
            int state = r.num("goodsState", 0);
            for (JsonElement id : ids) sellerGoods(own(s, id.getAsInt())).addProperty("goodsState", state);
            return ok(state == 1 ? "上架成功" : "下架成功");
        });
        seller("POST /v1/uni02_store/updateIsCommend", (r, u, s) -> {
            JsonElement g = own(s, r.num("commonId", 0));
            if (g == null) return uni(400, "商品不存在", null);
            int c = r.num("isCommend", 0);
            sellerGoods(g).addProperty("isCommend", c);
            return ok(c == 1 ? "推荐成功" : "已取消推荐");
        });
    }

    /** The store's goods of that commonId; null when it is not the store's. */
    private JsonElement own(JsonObject store, int commonId) {
        for (JsonElement g : storeGoods(store)) if (dbl(g, "commonId") == commonId) return g;
        return null;
    }

    // ---- cloud-warehouse (UNI02) applications: seed/seller.json "uni02Joinins", one per member:
    // {memberId, memberName, guarantor (memberName; "" the platform), ensureStatus (1 guaranteed,
    // 2 waiting for the guarantor, 3 refused), ownerSigned, storeJoinin, storeCertificate, storeBindCategoryList}
    /** The platform, which guarantees a store whose member names no guarantor or cannot reach one. */
    private static final int PLATFORM_ID = 146;

    private JsonObject byName(String memberName) {
        for (JsonElement e : shop.users) if (!memberName.isEmpty() && str(e, "memberName").equals(memberName)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject joinin(String memberName) {
        for (JsonElement j : seed.getAsJsonArray("uni02Joinins")) if (str(j, "memberName").equals(memberName)) return j.getAsJsonObject();
        return null;
    }

    /** The guarantor's id, name and mobile as the app's beans name them (prefix "v" or not). */
    private JsonObject guarantor(JsonObject j, String prefix) {
        JsonObject g = byName(str(j, "guarantor")), o = new JsonObject();
        put(o, prefix.isEmpty() ? "inviteId" : "vInviteId", g == null ? PLATFORM_ID : g.get("memberId").getAsInt());
        put(o, prefix + (prefix.isEmpty() ? "vName" : "Name"), g == null ? "平台担保" : str(g, "memberName"));
        put(o, prefix + (prefix.isEmpty() ? "vMobile" : "Mobile"), g == null ? "4008000000" : str(g, "mobile"));
        return o;
    }

    /** An application as UNI02SettleinBean.body.data. */
    private JsonObject joininView(JsonObject j) {
        JsonObject o = j.deepCopy(), sj = o.getAsJsonObject("storeJoinin"), c = o.getAsJsonObject("storeCertificate");
        for (Map.Entry<String, JsonElement> e : guarantor(j, "v").entrySet()) sj.add(e.getKey(), e.getValue());
        put(sj, "ensureStatus", str(j, "ensureStatus"));
        put(c, "businessLicenceImageUrl", ossUrl(str(c, "businessLicenceImage")));
        return o;
    }

    /** The address under which the stand-in serves an OSS key ("" for none). */
    private static String ossUrl(String key) {
        return key.isEmpty() || key.startsWith("http") ? key : "{base}/oss/" + key;
    }

    private void joinins() {
        shop.auth(Shop.Env.UNI, "GET /v1/uni02/detail", (r, u) -> {
            String name = r.get("memberName").isEmpty() ? str(u, "memberName") : r.get("memberName");
            JsonObject j = joinin(name);
            if (j == null) return uni(999, "尚未申请入驻", null);
            if (!name.equals(str(u, "memberName")) && !str(j, "guarantor").equals(str(u, "memberName"))) return uni(400, "无权查看该申请", null);
            JsonObject data = joininView(j);
            return uni(200, "success", obj("data", data));
        });
        shop.open("GET /v1/uni02/category/list/*", r -> {
            JsonArray list = children(seed.getAsJsonArray("categories"), Integer.parseInt(last(r)));
            JsonArray out = new JsonArray();
            for (JsonElement c : list) {
                JsonObject o = obj("categoryId", c.getAsJsonObject().get("categoryId"));
                put(o, "categoryName", str(c, "categoryName"));
                out.add(o);
            }
            return uni(200, "success", out);
        });
        shop.auth(Shop.Env.UNI, "GET /v1/member/store/getCompanyInfo", (r, u) -> {
            JsonObject j = joinin(str(u, "memberName"));
            if (j == null) return uni(400, "未找到企业信息", null);
            JsonObject c = j.getAsJsonObject("storeCertificate"), o = obj("companyName", str(c, "companyName"));
            put(o, "businessLic", str(c, "businessLicenceNumber"));
            put(o, "businessLicPic", ossUrl(str(c, "businessLicenceImage")));
            put(o, "realName", str(c, "legalName"));
            return uni(200, "success", obj("data", o));
        });
        shop.auth(Shop.Env.V1, "GET /v1/member/store/seller", (r, u) -> Shop.v1ok("", new com.google.gson.JsonPrimitive(u.has("store") || u.has("sellerAccount"))));
        shop.auth(Shop.Env.V1, "POST /v1/member/store/seller", (r, u) -> {
            if (r.get("password").isEmpty()) return Shop.v1err("请输入密码");
            u.addProperty("sellerAccount", true);
            return Shop.v1ok("商家账号已开通", null);
        });
        shop.auth(Shop.Env.UNI, "POST /v1/uni02/save", (r, u) -> {
            JsonObject j = joinin(str(u, "memberName")), b = r.json;
            if (u.has("store") || j != null && dbl(j, "ensureStatus") != 3) return uni(400, "您已提交过入驻申请", null);
            if (!b.has("storeJoinin") || str(b.getAsJsonObject("storeJoinin"), "storeName").isEmpty()) return uni(400, "请填写店铺名称", null);
            if (j != null) seed.getAsJsonArray("uni02Joinins").remove(j);
            JsonObject inviter = null;
            for (JsonElement e : shop.users) if (str(e, "inviteId").equals(str(u, "inviterId"))) inviter = e.getAsJsonObject();
            j = obj("memberId", u.get("memberId"));
            put(j, "memberName", str(u, "memberName"));
            put(j, "guarantor", inviter == null ? "" : str(inviter, "memberName"));
            put(j, "ensureStatus", 2);
            put(j, "ownerSigned", true);
            put(j, "trueName", str(u, "trueName"));
            put(j, "mobile", str(u, "mobile"));
            JsonObject sj = b.getAsJsonObject("storeJoinin").deepCopy(), c = b.getAsJsonObject("storeCertificate").deepCopy();
            put(sj, "sellerName", str(u, "memberName"));
            put(sj, "phone", str(u, "mobile"));
            put(sj, "state", 10);
            put(sj, "pcUrl", "http://merchant.example");
            put(sj, "joininSubmitTime", now());
            c.add("authorizationFilesList", new JsonArray());
            if (!str(c, "authorizationFiles").isEmpty()) c.getAsJsonArray("authorizationFilesList").add(ossUrl(str(c, "authorizationFiles")));
            j.add("storeJoinin", sj);
            j.add("storeCertificate", c);
            j.add("storeBindCategoryList", b.has("bindCategory") ? b.get("bindCategory") : new JsonArray());
            seed.getAsJsonArray("uni02Joinins").add(j);
            JsonObject g = guarantor(j, ""), data = obj("Username", g.get("vName"));
            data.add("UserId", g.get("inviteId"));
            data.add("Phone", g.get("vMobile"));
            put(data, "pcUrl", "http://merchant.example");
            return uni(200, "入驻申请已提交", obj("data", data));
        });
        // The member cannot reach the guarantor: the platform guarantees the store instead.
        shop.auth(Shop.Env.UNI, "GET /v1/myEnsure/replaceEnsure", (r, u) -> {
            JsonObject j = joinin(str(u, "memberName"));
            if (j == null || dbl(j, "ensureStatus") != 2) return uni(400, "没有等待担保的申请", null);
            put(j, "guarantor", "");
            guaranteed(j);
            return ok("已由平台为您担保");
        });
        // zhangsan's store as MineFragment.toStore reads it: 200 open; 611 waiting for the guarantor; 609 to sign anew.
        shop.auth(Shop.Env.UNI, "GET /v1/uni02_store/store", (r, u) -> {
            JsonObject j = joinin(str(u, "memberName"));
            if (j != null && dbl(j, "ensureStatus") == 2) {
                JsonObject g = guarantor(j, ""), o = obj("Username", g.get("vName"));
                o.add("UserId", g.get("inviteId"));
                o.add("Phone", g.get("vMobile"));
                return uni(611, "等待担保人审核", o);
            }
            if (!u.has("store")) return uni(400, j != null && dbl(j, "ensureStatus") == 3 ? "担保人已拒绝担保，请重新申请入驻" : "您还没有开通云仓", null);
            if (j != null && !j.get("ownerSigned").getAsBoolean()) return uni(609, "请签署担保责任书", null);
            JsonObject o = u.getAsJsonObject("store").deepCopy();
            if (o.has("storeAvatar")) put(o, "storeAvatarUrl", ossUrl(str(o, "storeAvatar")));
            int[] count = new int[50];
            for (JsonElement e : storeOrders(o)) count[state(e)]++;
            put(o, "newCount", count[10]);
            put(o, "payCount", count[20]);
            put(o, "sendCount", count[30]);
            int refunds = 0, toReply = 0;
            for (JsonElement e : seed.getAsJsonArray("refunds")) if (dbl(e, "storeId") == dbl(o, "storeId") && dbl(e, "sellerState") == 1) refunds++;
            for (JsonElement e : seed.getAsJsonArray("comments")) if (dbl(e, "storeId") == dbl(o, "storeId") && str(e, "reply").isEmpty()) toReply++;
            put(o, "refundCount", refunds);
            put(o, "waitEvaluationCount", toReply);
            o.add("Username", u.get("memberName"));
            o.add("UserId", u.get("memberId"));
            o.add("Phone", u.get("mobile"));
            return uni(200, "success", o);
        });
    }

    private static JsonArray children(JsonArray cats, int parent) {
        if (parent == 0) return cats;
        for (JsonElement c : cats) {
            JsonArray sub = c.getAsJsonObject().has("categoryList") && c.getAsJsonObject().get("categoryList").isJsonArray()
                    ? c.getAsJsonObject().getAsJsonArray("categoryList") : new JsonArray();
            if (dbl(c, "categoryId") == parent) return sub;
            JsonArray found = children(sub, parent);
            if (found.size() > 0) return found;
        }
        return new JsonArray();
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** A guarantee given: the member's store opens, or, when it is open, waits for its owner to sign anew. */
    private void guaranteed(JsonObject j) {
        put(j, "ensureStatus", 1);
        j.getAsJsonObject("storeJoinin").addProperty("state", 40);
        JsonObject u = byName(str(j, "memberName"));
        if (u == null) return;
        if (u.has("store")) {
            put(j, "ownerSigned", false);
            return;
        }
        int id = 0;
        for (JsonElement s : seed.getAsJsonArray("stores")) id = Math.max(id, (int) dbl(s, "storeId"));
        String name = str(j.getAsJsonObject("storeJoinin"), "storeName");
        JsonObject store = obj("storeId", id + 1);
        put(store, "storeName", name);
        put(store, "sellerId", u.get("memberId"));
        put(store, "storeAvatarUrl", "{base}/img/store.png");
        seed.getAsJsonArray("stores").add(store.deepCopy());
        put(store, "levelPic", "{base}/img/store.png");
        put(store, "userLevel", 1);
        put(store, "vNumRate", dbl(j.getAsJsonObject("storeJoinin"), "vNumRate"));
        put(store, "sale", 0);
        put(store, "redV", 0);
        put(store, "pcUrl", "http://merchant.example");
        put(store, "storePhone", str(u, "mobile"));
        u.add("store", store);
    }

    // ---- guarantees: applications (UNI02) and OMYO stores (seed/seller.json "omyoJoinins") whose guarantor is the user
    private JsonArray ensures(String kind, JsonObject u, int status) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(kind)) {
            if (!str(e, "guarantor").equals(str(u, "memberName")) || dbl(e, "ensureStatus") != status) continue;
            JsonObject o = Shop.copy(e.getAsJsonObject(), "memberId", "memberName", "trueName", "mobile", "yellowV", "totalYellowV");
            JsonObject sj = e.getAsJsonObject().has("storeJoinin") ? e.getAsJsonObject().getAsJsonObject("storeJoinin") : e.getAsJsonObject();
            put(o, "storeName", str(sj, "storeName"));
            put(o, "joininSubmitTime", str(sj, "joininSubmitTime"));
            put(o, "ensureStatus", str(e, "ensureStatus"));
            put(o, "levelPic", "{base}/img/store.png");
            JsonObject c = e.getAsJsonObject().has("storeCertificate") ? e.getAsJsonObject().getAsJsonObject("storeCertificate") : e.getAsJsonObject();
            put(o, "shortAddress", c.has("bankAddress") ? str(c, "bankAddress") : str(c, "province") + str(c, "city") + str(c, "area"));
            put(o, "address", c.has("addressDetail") ? str(c, "addressDetail") : str(c, "address"));
            out.add(o);
        }
        return out;
    }

    private JsonObject choose(String kind, Backend.Req r, JsonObject u) {
        String status = r.get("ensureStatus");
        if (!status.equals("1") && !status.equals("3")) return uni(400, "参数错误", null);
        for (JsonElement e : seed.getAsJsonArray(kind)) {
            if (!str(e, "memberName").equals(r.get("memberName")) || !str(e, "guarantor").equals(str(u, "memberName"))) continue;
            if (dbl(e, "ensureStatus") != 2) return uni(400, "该申请已处理", null);
            if (status.equals("3")) put(e.getAsJsonObject(), "ensureStatus", 3);
            else if (kind.equals("uni02Joinins")) guaranteed(e.getAsJsonObject());
            else put(e.getAsJsonObject(), "ensureStatus", 1);
            return ok("操作成功");
        }
        return uni(400, "没有该担保申请", null);
    }

    private void guarantees() {
        shop.auth(Shop.Env.UNI, "POST /v1/myEnsure/uni02List/*", (r, u) -> uni(200, "success", ensures("uni02Joinins", u, last(r).equals("0") ? 2 : 1)));
        shop.auth(Shop.Env.UNI, "POST /v1/myEnsure/omyoList/*", (r, u) -> uni(200, "success", ensures("omyoJoinins", u, last(r).equals("0") ? 2 : 1)));
        shop.auth(Shop.Env.UPD, "GET /v1/myEnsure/ensure/count", (r, u) -> {
            JsonArray n = new JsonArray();
            n.add(ensures("uni02Joinins", u, 2).size());
            n.add(ensures("omyoJoinins", u, 2).size());
            return Shop.upd(true, "", n);
        });
        shop.auth(Shop.Env.UNI, "POST /v1/myEnsure/auditUni02", (r, u) -> choose("uni02Joinins", r, u));
        shop.auth(Shop.Env.UNI, "POST /v1/myEnsure/auditOmyo", (r, u) -> choose("omyoJoinins", r, u));
        shop.auth(Shop.Env.UNI, "GET /v1/myEnsure/omyoDetail", (r, u) -> {
            for (JsonElement e : seed.getAsJsonArray("omyoJoinins")) {
                if (dbl(e, "memberId") != r.num("memberId", 0) || !str(e, "guarantor").equals(str(u, "memberName"))) continue;
                JsonObject o = e.getAsJsonObject().deepCopy();
                put(o, "name", str(e, "storeName"));
                put(o, "phone", str(e, "mobile"));
                put(o, "ensureStatus", str(e, "ensureStatus"));
                put(o, "lastModifiedDate", str(e, "joininSubmitTime"));
                put(o, "logoUrl", "{base}/img/store.png");
                JsonArray lic = new JsonArray();
                lic.add("{base}/img/store.png");
                o.add("licenseImageUrl", lic);
                o.add("licenseImage", lic);
                return uni(200, "success", o);
            }
            return uni(400, "没有该担保申请", null);
        });
        shop.open("GET /v1/myEnsure/signWord", r -> uni(200, "success", obj("data", "{base}/seller/pdf/guarantee.pdf")));
        shop.open("GET /seller/pdf/*", r -> new Shop.Raw(200, "application/pdf", pdf(last(r)).getBytes(StandardCharsets.ISO_8859_1)));
    }

    /** A one-page PDF that names the document. */
    private static String pdf(String title) {
        String text = "BT /F1 18 Tf 72 720 Td (" + title.replaceAll("[^A-Za-z0-9.]", "") + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] at = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            at[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) b.append(String.format("%010d 00000 n \n", a));
        return b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n").toString();
    }

    // ---- store settings, entry info, guarantor and contract of the seller's own store
    private void settings() {
        seller("GET /v1/uni02_store/storeDetail", (r, u, s) -> {
            JsonObject store = s.deepCopy();
            put(store, "storeLogoUrl", s.has("storeLogo") ? ossUrl(str(s, "storeLogo")) : str(s, "storeAvatarUrl"));
            put(store, "storeBannerUrl", ossUrl(str(s, "storeBanner")));
            put(store, "memberId", u.get("memberId"));
            put(store, "sellerName", str(u, "memberName"));
            JsonObject j = joinin(str(u, "memberName")), o = obj("store", store);
            o.add("storeBindCategoryList", j == null ? new JsonArray() : j.get("storeBindCategoryList"));
            return uni(200, "success", o);
        });
        seller("POST /v1/uni02_store/save", (r, u, s) -> {
            JsonObject in = r.json.has("store") ? r.json.getAsJsonObject("store") : new JsonObject();
            JsonArray cats = r.json.has("storeBindCategoryList") ? r.json.getAsJsonArray("storeBindCategoryList") : new JsonArray();
            if (str(in, "storeLogo").isEmpty()) return uni(400, "请填写店铺Logo", null);
            if (cats.size() == 0) return uni(400, "请选择店铺经营类目", null);
            if (!str(in, "storePhone").matches("1\\d{10}")) return uni(400, "手机号格式有误", null);
            for (String k : new String[]{"storeLogo", "storeAvatar", "storeBanner", "storePhone", "storeAddress", "companyArea", "companyCity"}) {
                if (in.has(k) && !in.get(k).isJsonNull()) put(s, k, str(in, k));
            }
            for (String k : new String[]{"companyAreaId", "companyCityId"}) if (in.has(k)) put(s, k, in.get(k).getAsInt());
            JsonObject j = joinin(str(u, "memberName"));
            if (j != null) j.add("storeBindCategoryList", cats);
            return ok("保存成功");
        });
        seller("POST /v1/uni02_store/joinSave", (r, u, s) -> {
            JsonObject j = joinin(str(u, "memberName"));
            if (j == null) return uni(400, "尚未申请入驻", null);
            if (!r.get("contactsPhone").matches("1\\d{10}")) return uni(400, "手机号格式有误", null);
            JsonObject c = j.getAsJsonObject("storeCertificate");
            for (String k : new String[]{"contactsName", "contactsPhone", "companyPhone"}) put(c, k, r.get(k));
            return ok("修改成功");
        });
        seller("GET /v1/uni02_store/getEnsure", (r, u, s) -> {
            JsonObject j = joinin(str(u, "memberName"));
            return j == null ? uni(400, "尚未申请入驻", null) : uni(200, "success", guarantor(j, ""));
        });
        // A new guarantor by member name: the store waits for that member's guarantee, then for its owner to sign.
        seller("GET /v1/uni02/updateEnsure", (r, u, s) -> {
            JsonObject j = joinin(str(u, "memberName")), g = byName(r.get("dbrname"));
            if (g == null) return uni(400, "担保人不存在", null);
            if (g == u) return uni(400, "不能为自己的店铺担保", null);
            put(j, "guarantor", str(g, "memberName"));
            put(j, "ensureStatus", 2);
            return ok("修改成功");
        });
        seller("GET /v1/uni02_store/signWord", (r, u, s) -> uni(200, "success", new com.google.gson.JsonPrimitive("{base}/seller/pdf/store" + str(s, "storeId") + "-guarantee.pdf")));
        seller("GET /v1/uni02_store/saveSingWord", (r, u, s) -> {
            JsonObject j = joinin(str(u, "memberName"));
            if (r.get("signUrl").isEmpty()) return uni(400, "请先阅读担保责任书", null);
            put(j, "ownerSigned", true);
            return ok("签署成功");
        });
        seller("GET /v1/uni02_store/getSignUrl", (r, u, s) -> uni(200, "success", new com.google.gson.JsonPrimitive("{base}/seller/pdf/store" + str(s, "storeId") + "-contract.pdf")));
    }

    // ---- certificates: the disabled-person certificate (users[].cjrStatus 0 none, 1 waiting for audit, 2 refused)
    private void certificates() {
        shop.auth(Shop.Env.V1, "POST /v1/member/handicapped", (r, u) -> {
            if (dbl(u, "cjrStatus") == 1) return Shop.v1err("认证审核中，请勿重复提交");
            if (r.get("Verifycode").length() < 15) return Shop.v1err("请输入正确的证件号码");
            for (int i = 1; i <= 5; i++) if (r.get("Userimg" + i).isEmpty()) return Shop.v1err("请上传证件照片");
            u.add("handicapped", r.json.deepCopy());
            u.addProperty("cjrStatus", 1);
            return Shop.v1ok("提交成功，请等待审核", null);
        });
    }

    // ---- OMYO shops: "merchantCategories", "merchants" (ownerId 0 while unclaimed) and each member's one
    // "merchantClaims" record (status WaitAudit, AuditReject, Normal)
    private JsonObject claimOf(JsonObject u) {
        for (JsonElement c : seed.getAsJsonArray("merchantClaims")) if (dbl(c, "memberId") == dbl(u, "memberId")) return c.getAsJsonObject();
        return null;
    }

    private JsonObject merchant(int id) {
        for (JsonElement m : seed.getAsJsonArray("merchants")) if (dbl(m, "id") == id) return m.getAsJsonObject();
        return null;
    }

    /** The addresses of pictures by name (the seed names them by their address). */
    private static JsonArray urls(JsonElement names) {
        return names != null && names.isJsonArray() ? names.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /** A new claim, refused while the member has one that waits for audit or is done. */
    private JsonObject claim(Backend.Req r, JsonObject u, int merchantId) {
        JsonObject c = claimOf(u), q = r.json.has("qualification") ? r.json.getAsJsonObject("qualification") : new JsonObject();
        if (c != null && !str(c, "status").equals("AuditReject")) return Shop.v1err(str(c, "status").equals("WaitAudit") ? "您已有门店在审核中" : "您已入驻门店");
        if (str(q, "registryNo").isEmpty() || urls(q.get("licenseImage")).size() == 0) return Shop.v1err("请完善资质信息");
        if (c != null) seed.getAsJsonArray("merchantClaims").remove(c);
        c = obj("id", 8000 + seed.getAsJsonArray("merchantClaims").size() + 2);
        put(c, "memberId", u.get("memberId"));
        put(c, "status", "WaitAudit");
        put(c, "merchantId", merchantId);
        c.add("merchant", r.json.get("merchant"));
        c.add("qualification", q);
        seed.getAsJsonArray("merchantClaims").add(c);
        return Shop.v1ok("提交成功", null);
    }

    private void claims() {
        shop.open("GET /v1/merchant/category", r -> Shop.v1ok("", seed.get("merchantCategories")));
        shop.auth(Shop.Env.V1, "GET /v1/member/merchant/new", (r, u) -> {
            JsonArray all = new JsonArray();
            for (JsonElement m : seed.getAsJsonArray("merchants")) {
                if (dbl(m, "ownerId") != 0 || !str(m, "name").contains(r.get("name"))) continue;
                if (!r.get("categoryId1").isEmpty() && !str(m, "categoryId1").equals(r.get("categoryId1"))) continue;
                if (!r.get("categoryId2").isEmpty() && !str(m, "categoryId2").equals(r.get("categoryId2"))) continue;
                JsonObject o = Shop.copy(m.getAsJsonObject(), "id", "name", "phone", "address");
                put(o, "logoUrl", str(m, "logo"));
                all.add(o);
            }
            int size = r.num("size", 20);
            JsonObject page = obj("content", Shop.page(all, r.num("page", 1), size));
            put(page, "totalElements", all.size());
            put(page, "last", r.num("page", 1) * size >= all.size());
            return Shop.v1ok("", page);
        });
        shop.auth(Shop.Env.V1, "GET /v1/member/merchant/new/record", (r, u) -> {
            JsonObject c = claimOf(u);
            return Shop.v1ok("", c == null ? null : obj("status", str(c, "status")));
        });
        shop.auth(Shop.Env.V1, "GET /v1/member/merchant/new/audit-reject", (r, u) -> {
            JsonObject c = claimOf(u);
            if (c == null || !str(c, "status").equals("AuditReject")) return Shop.v1err("没有审核失败的申请");
            JsonObject o = c.deepCopy(), m = o.getAsJsonObject("merchant"), q = o.getAsJsonObject("qualification");
            m.add("avatarUrl", urls(m.get("avatar")));
            m.add("envImgUrl", urls(m.get("envImg")));
            q.add("licenseImageUrl", urls(q.get("licenseImage")));
            q.add("certificateUrl", urls(q.get("certificate")));
            return Shop.v1ok("", o);
        });
        shop.auth(Shop.Env.V1, "GET /v1/member/merchant/new/*", (r, u) -> {
            JsonObject m = merchant(Integer.parseInt(last(r)));
            if (m == null || dbl(m, "ownerId") != 0) return Shop.v1err("门店不存在或已被认领");
            JsonObject o = m.deepCopy();
            put(o, "logoUrl", str(m, "logo"));
            o.add("avatarUrl", urls(m.get("avatar")));
            o.add("envImgUrl", urls(m.get("envImg")));
            return Shop.v1ok("", o);
        });
        shop.auth(Shop.Env.V1, "POST /v1/member/merchant/new/*", (r, u) -> {
            JsonObject m = merchant(Integer.parseInt(last(r)));
            if (m == null || dbl(m, "ownerId") != 0) return Shop.v1err("门店不存在或已被认领");
            return claim(r, u, (int) dbl(m, "id"));
        });
        shop.auth(Shop.Env.V1, "POST /v1/member/merchant/new", (r, u) -> claim(r, u, 0));
        shop.auth(Shop.Env.V1, "PUT /v1/member/merchant/new/*", (r, u) -> {
            JsonObject c = claimOf(u);
            if (c == null || !str(c, "id").equals(last(r))) return Shop.v1err("没有该申请");
            return claim(r, u, (int) dbl(c, "merchantId"));
        });
    }

    // ---- the store's orders: the buyers' "orders" of seed/orders.json whose storeId is the seller's
    // (the orders area's record; state 10 to pay, 20 to ship, 30 shipped, 40 done, 0 cancelled, 2 in after-sale)
    private static final String[] ORDER_STATES = {"new", "10", "pay", "20", "send", "30", "cancel", "0", "finish", "40"};

    private static int state(JsonElement o) {
        return Orders.base(o.getAsJsonObject());
    }

    private JsonArray storeOrders(JsonObject store) {
        JsonArray out = new JsonArray();
        for (JsonElement o : seed.getAsJsonArray("orders")) if (dbl(o, "storeId") == dbl(store, "storeId")) out.add(o);
        return out;
    }

    private JsonObject storeOrder(JsonObject store, String id) {
        for (JsonElement o : storeOrders(store)) if (str(o, "orderId").equals(id)) return o.getAsJsonObject();
        return null;
    }

    private static String stateName(int state) {
        switch (state) {
            case 10: return "待付款";
            case 20: return "待发货";
            case 30: return "已发货";
            case 40: return "已完成";
            default: return "已取消";
        }
    }

    private JsonArray orderGoods(JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonElement g : o.getAsJsonArray("goods")) {
            JsonObject v = Shop.copy(g.getAsJsonObject(), "goodsName", "goodsFullSpecs", "buyNum");
            put(v, "goodsPrice", str(g, "goodsPrice"));
            put(v, "goodsPayAmount", String.valueOf(dbl(g, "goodsPrice") * dbl(g, "buyNum")));
            put(v, "imageSrc", str(g, "imageUrl"));
            put(v, "redNum", "0");
            out.add(v);
        }
        return out;
    }

    private void orders() {
        seller("POST /v1/uni02_store/orders/*", (r, u, s) -> {
            String wanted = last(r);
            for (int i = 0; i < ORDER_STATES.length; i += 2) if (ORDER_STATES[i].equals(wanted)) wanted = ORDER_STATES[i + 1];
            String key = r.get("keyword");
            JsonArray list = new JsonArray();
            for (JsonElement e : storeOrders(s)) {
                JsonObject o = e.getAsJsonObject();
                if (!wanted.equals("default") && !wanted.equals(String.valueOf(state(o)))) continue;
                boolean match = key.isEmpty();
                for (JsonElement g : o.getAsJsonArray("goods")) match |= str(g, "goodsName").contains(key);
                if (!match && !str(o, "orderSn").equals(key)) continue;
                JsonObject b = obj("ordersId", o.get("orderId"));
                put(b, "ordersState", state(o));
                put(b, "ordersStateName", stateName(state(o)));
                put(b, "ordersAmount", str(o, "amount"));
                int n = 0;
                for (JsonElement g : o.getAsJsonArray("goods")) n += (int) dbl(g, "buyNum");
                put(b, "buyNumSum", n);
                put(b, "memberId", o.get("memberId"));
                JsonObject buyer = null;
                for (JsonElement x : shop.users) if (dbl(x, "memberId") == dbl(o, "memberId")) buyer = x.getAsJsonObject();
                put(b, "memberName", buyer == null ? "" : str(buyer, "memberName"));
                put(b, "storeName", str(s, "storeName"));
                for (String k : new String[]{"shipCode", "shipSn"}) put(b, k, str(o, k));
                put(b, "pzUrl", ossUrl(str(o, "pzUrl")));
                b.add("ordersGoodsVoList", orderGoods(o));
                list.add(b);
            }
            return uni(200, "success", list);
        });
        seller("GET /v1/uni02_store/orders/info/*", (r, u, s) -> {
            JsonObject o = storeOrder(s, last(r));
            if (o == null) return uni(400, "订单不存在", null);
            JsonObject a = o.getAsJsonObject("address"), b = obj("ordersId", o.get("orderId"));
            put(b, "ordersSn", Long.parseLong(str(o, "orderSn")));
            put(b, "ordersState", state(o));
            put(b, "receiverName", str(a, "name"));
            put(b, "receiverPhone", str(a, "phone"));
            put(b, "receiverAddress", str(a, "address"));
            put(b, "receiverAreaInfo", str(a, "areaInfo"));
            for (int i = 1; i <= 3; i++) put(b, "receiverAreaId" + i, (int) dbl(a, "areaId" + i));
            for (String k : new String[]{"shipSn", "shipCode", "createTime", "paymentTime", "sendTime"}) put(b, k, str(o, k));
            put(b, "pzUrl", ossUrl(str(o, "pzUrl")));
            put(b, "freightAmount", str(o, "freight"));
            put(b, "storeDiscountAmount", str(o, "couponAmount"));
            put(b, "ordersAmount", str(o, "amount"));
            put(b, "storePrice", str(o, "amount"));
            put(b, "paymentTypeName", str(o, "paymentCode").isEmpty() ? "" : "在线支付");
            b.add("ordersGoodsVoList", orderGoods(o));
            return uni(200, "success", b);
        });
        shop.open("GET /v1/uni02_store/orders/shipCompanyList", r -> uni(200, "success", seed.get("shipCompanies")));
        // Shipping: by express (a company and a waybill) or by city delivery (a picture of the receipt, OSS).
        seller("POST /v1/uni02_store/orders/sendSave", (r, u, s) -> {
            JsonObject o = storeOrder(s, r.get("ordersId"));
            if (o == null) return uni(400, "订单不存在", null);
            if (state(o) != 20) return uni(400, "该订单不是待发货状态", null);
            boolean express = r.num("isExpressage", 0) == 1;
            JsonObject company = null;
            for (JsonElement c : seed.getAsJsonArray("shipCompanies")) if (str(c, "shipCode").equals(r.get("shipCode"))) company = c.getAsJsonObject();
            if (express && (company == null || r.get("shipSn").isEmpty())) return uni(400, "请选择快递公司并填写运单号", null);
            if (!express && r.get("pzUrl").isEmpty()) return uni(400, "请上传发货凭证", null);
            JsonObject a = o.getAsJsonObject("address");
            put(a, "name", r.get("receiverName"));
            put(a, "phone", r.get("receiverPhone"));
            put(a, "address", r.get("receiverAddress"));
            if (!r.get("areaInfo").isEmpty()) put(a, "areaInfo", r.get("areaInfo"));
            put(o, "shipCompany", express ? str(company, "shipName") : "同城配送");
            put(o, "shipCode", express ? r.get("shipCode") : "");
            put(o, "shipSn", express ? r.get("shipSn") : "");
            put(o, "pzUrl", express ? "" : r.get("pzUrl"));
            put(o, "sendTime", now());
            put(o, "state", 30);
            return ok("发货成功");
        });
    }

    // ---- the store's after-sale cases: the orders area's "refunds" of the seller's storeId; a case that the
    // buyer took to the platform carries complain{content, time, complainState (20 to appeal, 30 appealed,
    // talking, 50 decided, 99 withdrawn), appeal}
    private JsonObject storeRefund(JsonObject store, int refundId) {
        for (JsonElement e : seed.getAsJsonArray("refunds")) {
            if (dbl(e, "refundId") == refundId && dbl(e, "storeId") == dbl(store, "storeId")) return e.getAsJsonObject();
        }
        return null;
    }

    private String buyerName(JsonObject r) {
        for (JsonElement x : shop.users) if (dbl(x, "memberId") == dbl(r, "memberId")) return str(x, "memberName");
        return str(r, "memberName");
    }

    /** A case that waits for the seller: to decide, or to take the returned goods. */
    private static boolean waiting(JsonObject r) {
        return dbl(r, "refundState") == 1 && (dbl(r, "sellerState") == 1 || dbl(r, "goodsState") == 2);
    }

    private static JsonObject complain(JsonObject r) {
        JsonElement c = r.get("complain");
        return c == null || c.isJsonNull() ? null : c.getAsJsonObject();
    }

    private static String complainStateName(int state) {
        switch (state) {
            case 20: return "待申诉";
            case 30: return "待仲裁";
            case 50: return "已完成";
            default: return "已撤销";
        }
    }

    private JsonObject caseGoods(JsonObject r) {
        JsonObject g = obj("imageSrc", str(r, "imageUrl"));
        put(g, "goodsName", str(r, "goodsName"));
        put(g, "buyNum", (int) dbl(r, "goodsNum"));
        return g;
    }

    private void afterSale() {
        shop.auth(Shop.Env.UNI, "GET /v1/uni02_store/statStoreOrdersNum", (r, u) -> {
            int toShip = 0, refunds = 0, returns = 0;
            if (u.has("store")) {
                for (JsonElement e : storeOrders(u.getAsJsonObject("store"))) if (state(e) == 20) toShip++;
                for (JsonElement e : seed.getAsJsonArray("refunds")) {
                    if (dbl(e, "storeId") != dbl(u.getAsJsonObject("store"), "storeId") || !waiting(e.getAsJsonObject())) continue;
                    if (dbl(e, "refundType") == 1) refunds++;
                    else returns++;
                }
            }
            int ensures = ensures("uni02Joinins", u, 2).size() + ensures("omyoJoinins", u, 2).size();
            JsonObject o = obj("storeOrdersNum", String.valueOf(toShip));
            put(o, "refundNum", String.valueOf(refunds));
            put(o, "returnNum", String.valueOf(returns));
            put(o, "ensureNotice", ensures > 0);
            put(o, "ensureNoticeNum", ensures);
            return uni(200, "success", o);
        });
        seller("POST /v1/uni02_store/refund/list/*", (r, u, s) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("refunds")) {
                JsonObject c = e.getAsJsonObject();
                if (dbl(c, "storeId") != dbl(s, "storeId") || !str(c, "refundType").equals(r.get("refundType"))) continue;
                if (last(r).equals("new") && !waiting(c) || last(r).equals("finish") && Orders.open(c)) continue;
                JsonObject b = Shop.copy(c, "refundId", "refundType", "addTime", "memberId", "goodsState", "sellerState");
                put(b, "refundAmount", str(c, "refundAmount"));
                put(b, "memberName", buyerName(c));
                put(b, "currentStateText", Orders.texts(c)[0]);
                JsonArray goods = new JsonArray();
                goods.add(caseGoods(c));
                b.add("ordersGoodsVoList", goods);
                list.add(b);
            }
            return uni(200, "success", list);
        });
        seller("GET /v1/uni02_store/refund/info/*", (r, u, s) -> {
            JsonObject c = storeRefund(s, Integer.parseInt(last(r)));
            if (c == null) return uni(400, "售后单不存在", null);
            JsonObject o = storeOrder(s, str(c, "orderId")), a = o.getAsJsonObject("address"), v = obj("ordersId", o.get("orderId"));
            put(v, "ordersSn", Long.parseLong(str(o, "orderSn")));
            put(v, "freightAmount", str(o, "freight"));
            put(v, "ordersAmount", str(o, "amount"));
            for (String k : new String[]{"createTime", "paymentTime", "sendTime"}) put(v, k, str(o, k));
            put(v, "paymentTypeName", "在线支付");
            put(v, "receiverName", str(a, "name"));
            put(v, "receiverPhone", str(a, "phone"));
            put(v, "receiverAreaInfo", str(a, "areaInfo"));
            put(v, "receiverAddress", str(a, "address"));
            JsonObject item = Shop.copy(c, "refundId", "refundType", "sellerState", "goodsState", "addTime", "reasonInfo", "buyerMessage",
                    "sellerMessage", "shipSn", "shipCode");
            put(item, "refundSn", Long.parseLong(str(c, "refundSn")));
            put(item, "refundAmount", str(c, "refundAmount"));
            put(item, "memberName", buyerName(c));
            put(item, "currentStateText", Orders.texts(c)[0]);
            put(item, "sellerStateText", dbl(c, "sellerState") == 2 ? "已同意" : dbl(c, "sellerState") == 3 ? "已拒绝" : "待处理");
            put(item, "shipName", str(c, "shipCompany"));
            item.add("imagesUrlList", c.get("pics"));
            v.add("refundItemVo", item);
            JsonArray goods = new JsonArray();
            JsonObject g = caseGoods(c);
            put(g, "goodsPrice", str(c, "refundAmount"));
            goods.add(g);
            v.add("ordersGoodsVoList", goods);
            return uni(200, "success", obj("ordersVo", v));
        });
        seller("POST /v1/uni02_store/refund/auditRefund", (r, u, s) -> {
            JsonObject c = storeRefund(s, r.num("refundId", 0));
            if (c == null) return uni(400, "售后单不存在", null);
            int decision = r.num("sellerState", 0);
            if (decision != 2 && decision != 3) return uni(400, "参数错误", null);
            String refused = shop.orders.decide(c, decision == 2, r.get("sellerMessage"));
            return refused != null ? uni(400, refused, null) : ok(decision == 2 ? "已同意" : "已拒绝");
        });
        seller("GET /v1/uni02_store/return/receivesave/*", (r, u, s) -> {
            JsonObject c = storeRefund(s, Integer.parseInt(last(r)));
            if (c == null) return uni(400, "售后单不存在", null);
            String refused = shop.orders.received(c);
            return refused != null ? uni(400, refused, null) : ok("已确认收货，退款已完成");
        });
        complaints();
    }

    private void complaints() {
        seller("POST /v1/uni02_store/complain/list", (r, u, s) -> {
            String wanted = r.get("complainState");
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("refunds")) {
                JsonObject c = e.getAsJsonObject(), k = complain(c);
                if (k == null || dbl(c, "storeId") != dbl(s, "storeId")) continue;
                int state = (int) dbl(k, "complainState");
                if (wanted.equals("doing") && state >= 50 || wanted.equals("finish") && state != 50 || wanted.equals("cancel") && state != 99) continue;
                JsonObject b = obj("complainId", c.get("refundId"));
                put(b, "complainState", state);
                put(b, "complainStateName", complainStateName(state));
                put(b, "accusedName", buyerName(c));
                put(b, "accuserContent", str(k, "content"));
                put(b, "accuserTime", str(k, "time"));
                put(b, "goodsName", str(c, "goodsName"));
                put(b, "imageSrc", str(c, "imageUrl"));
                put(b, "buyNum", (int) dbl(c, "goodsNum"));
                put(b, "commonId", (int) dbl(c, "commonId"));
                list.add(b);
            }
            return uni(200, "success", list);
        });
        seller("GET /v1/uni02_store/complain/info/*", (r, u, s) -> {
            JsonObject c = storeRefund(s, Integer.parseInt(last(r)));
            if (c == null || complain(c) == null) return uni(400, "投诉不存在", null);
            int state = (int) dbl(complain(c), "complainState");
            JsonObject k = obj("complainId", c.get("refundId"));
            put(k, "refundId", c.get("refundId"));
            put(k, "complainState", state);
            put(k, "complainStateName", complainStateName(state));
            put(k, "goodsName", str(c, "goodsName"));
            put(k, "imageSrc", str(c, "imageUrl"));
            put(k, "resultText", state == 20 ? "买家已投诉，请提交申诉" : state == 30 ? "平台仲裁中" : complainStateName(state));
            JsonObject item = Shop.copy(c, "reasonInfo", "buyerMessage");
            put(item, "refundSn", Long.parseLong(str(c, "refundSn")));
            put(item, "refundAmount", str(c, "refundAmount"));
            JsonObject o = obj("complain", k);
            o.add("ordersVo", obj("refundItemVo", item));
            return uni(200, "success", o);
        });
        seller("POST /v1/uni02_store/complain/access", (r, u, s) -> {
            JsonObject c = storeRefund(s, r.num("complainId", 0));
            if (c == null || complain(c) == null) return uni(400, "投诉不存在", null);
            if (dbl(complain(c), "complainState") != 20) return uni(400, "该投诉已申诉", null);
            JsonObject appeal = obj("content", r.get("accusedContent"));
            put(appeal, "images", r.get("accusedImages"));
            put(appeal, "time", now());
            complain(c).add("appeal", appeal);
            complain(c).addProperty("complainState", 30);
            c.getAsJsonArray("talks").add(talk(s, "申诉：" + r.get("accusedContent"), r.get("accusedImages")));
            return ok("申诉已提交");
        });
        seller("POST /v1/uni02_store/complain/talk/save", (r, u, s) -> {
            JsonObject c = storeRefund(s, r.num("complainId", 0));
            if (c == null || complain(c) == null) return uni(400, "投诉不存在", null);
            if (dbl(complain(c), "complainState") >= 50) return uni(400, "该投诉已结束", null);
            c.getAsJsonArray("talks").add(talk(s, r.get("talkContent"), r.get("proofUrl")));
            return ok("发送成功");
        });
        // The negotiation history (the orders area's route) read by the seller of the case's store as well.
        Shop.H buyers = shop.routes.get("POST /member/complain/talk/list");
        shop.open("POST /member/complain/talk/list", r -> {
            JsonObject u = shop.user(r), s = u == null || !u.has("store") ? null : u.getAsJsonObject("store");
            JsonObject c = s == null ? null : storeRefund(s, r.num("refundId", -1));
            if (c == null) return buyers.on(r);
            return Shop.dk("200", obj("talkList", shop.orders.talkList(c, Seller::ossUrl)));
        });
    }

    /** The seller's message in a case's talks; pictures by OSS key, comma separated. */
    private static JsonObject talk(JsonObject store, String content, String keys) {
        JsonObject t = obj("role", "seller");
        put(t, "name", str(store, "storeName"));
        put(t, "content", content);
        put(t, "time", now());
        JsonArray pics = new JsonArray();
        for (String k : keys.split(",")) if (!k.isEmpty()) pics.add(k);
        t.add("pics", pics);
        return t;
    }

    // ---- reviews of the store's goods: the orders area's "comments" of the seller's storeId; the seller's reply
    private void reviews() {
        seller("GET /v1/uni02_store/evaluate/*", (r, u, s) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("comments")) {
                JsonObject c = e.getAsJsonObject();
                boolean answered = !str(c, "reply").isEmpty();
                if (dbl(c, "storeId") != dbl(s, "storeId") || last(r).equals("new") && answered || last(r).equals("finish") && !answered) continue;
                JsonObject b = obj("evaluateId", c.get("commentId"));
                put(b, "memberName", buyerName(c));
                for (JsonElement x : shop.users) if (dbl(x, "memberId") == dbl(c, "memberId")) put(b, "avatarUrl", str(x, "avatarUrl"));
                put(b, "content", str(c, "content"));
                put(b, "evaluateTime", str(c, "time"));
                put(b, "goodsName", str(c, "goodsName"));
                put(b, "goodsFullSpecs", str(c, "goodsFullSpecs"));
                put(b, "scores", dbl(c, "score"));
                put(b, "state", answered ? "finish" : "new");
                b.add("imagesUrlList", c.get("images"));
                list.add(b);
            }
            return uni(200, "success", list);
        });
        seller("POST /v1/uni02_store/saveEvaluate", (r, u, s) -> {
            for (JsonElement e : seed.getAsJsonArray("comments")) {
                JsonObject c = e.getAsJsonObject();
                if (dbl(c, "commentId") != r.num("evaluateId", 0) || dbl(c, "storeId") != dbl(s, "storeId")) continue;
                if (!str(c, "reply").isEmpty()) return uni(400, "该评价已回复", null);
                if (r.get("explainContent").trim().isEmpty()) return uni(400, "请输入回复内容", null);
                put(c, "reply", r.get("explainContent"));
                put(c, "replyTime", now());
                return ok("回复成功");
            }
            return uni(400, "评价不存在", null);
        });
    }

    // ---- the store's statistics, from its paid orders (to ship, shipped, done) and its settled ones (done)
    private JsonArray paidOrders(JsonObject store, String paidIn) {
        JsonArray out = new JsonArray();
        for (JsonElement o : storeOrders(store)) {
            if (state(o) >= 20 && str(o, "paymentTime").startsWith(paidIn)) out.add(o);
        }
        return out;
    }

    private static int pieces(JsonArray orders) {
        int n = 0;
        for (JsonElement o : orders) for (JsonElement g : o.getAsJsonObject().getAsJsonArray("goods")) n += (int) dbl(g, "buyNum");
        return n;
    }

    private static String sum(JsonArray orders) {
        double total = 0;
        for (JsonElement o : orders) total += dbl(o, "amount");
        return String.valueOf(Math.round(total * 100) / 100.0);
    }

    private static String money(double v) {
        return String.valueOf(Math.round(v * 100) / 100.0);
    }

    private void statistics() {
        seller("GET /v1/uni02Stat/report", (r, u, s) -> {
            JsonArray paid = paidOrders(s, "");
            JsonObject o = obj("ordersNum", String.valueOf(paid.size()));
            put(o, "goodsNum", String.valueOf(pieces(paid)));
            put(o, "pricesTotal", sum(paid));
            return uni(200, "success", o);
        });
        seller("GET /v1/uni02Stat/reportSale", (r, u, s) -> {
            JsonArray paid = paidOrders(s, r.get("queryParam"));
            JsonObject o = obj("goodsNum", String.valueOf(pieces(paid)));
            put(o, "prices", sum(paid));
            return uni(200, "success", o);
        });
        seller("GET /v1/uni02Stat/reportSaleDetails", (r, u, s) -> {
            JsonArray out = new JsonArray();
            for (JsonElement o : paidOrders(s, r.get("queryParam"))) {
                for (JsonElement g : o.getAsJsonObject().getAsJsonArray("goods")) {
                    JsonObject d = obj("goodsName", str(g, "goodsName"));
                    put(d, "date", str(o, "paymentTime"));
                    put(d, "price", money(dbl(g, "goodsPrice") * dbl(g, "buyNum")));
                    out.add(d);
                }
            }
            return uni(200, "success", out);
        });
        seller("GET /v1/uni02Stat/goodsHotTop", (r, u, s) -> {
            Map<String, Double> sales = new java.util.LinkedHashMap<>();
            for (JsonElement o : paidOrders(s, "")) {
                for (JsonElement g : o.getAsJsonObject().getAsJsonArray("goods")) sales.merge(str(g, "goodsName"), dbl(g, "goodsPrice") * dbl(g, "buyNum"), Double::sum);
            }
            JsonArray all = new JsonArray();
            sales.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue(), a.getValue())).forEach(e -> {
                JsonObject d = obj("goodsName", e.getKey());
                put(d, "price", money(e.getValue()));
                all.add(d);
            });
            return uni(200, "success", obj("list", Shop.page(all, r.num("page", 1), r.num("pageSize", 10))));
        });
        seller("GET /v1/uni02Stat/settlementReportTotal", (r, u, s) -> {
            double total = 0;
            for (JsonElement o : storeOrders(s)) if (state(o) == 40) total += dbl(o, "amount");
            return uni(200, "success", obj("pricesTotal", Math.round(total * 100) / 100.0));
        });
        seller("GET /v1/uni02Stat/settlementReport", (r, u, s) -> {
            JsonArray all = new JsonArray();
            double total = 0;
            for (JsonElement o : storeOrders(s)) {
                if (state(o) != 40 || !str(o, "finishTime").startsWith(r.get("queryParam"))) continue;
                JsonObject d = obj("ordersSn", str(o, "orderSn"));
                put(d, "createdDatetime", str(o, "finishTime"));
                put(d, "price", str(o, "amount"));
                all.add(d);
                total += dbl(o, "amount");
            }
            JsonObject o = obj("prices", money(total));
            o.add("page", obj("list", Shop.page(all, r.num("page", 1), r.num("pageSize", 10))));
            return uni(200, "success", o);
        });
    }
}
