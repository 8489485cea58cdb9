// Stand-in for the shop backend: the routes of one area (shopping: home, categories, search, goods pages, stores, coupons, sign-in), on the store of Shop.
package com.bralavan.warehouse.backend;

import static com.bralavan.warehouse.backend.Shop.dbl;
import static com.bralavan.warehouse.backend.Shop.dk;
import static com.bralavan.warehouse.backend.Shop.obj;
import static com.bralavan.warehouse.backend.Shop.put;
import static com.bralavan.warehouse.backend.Shop.str;
import static com.bralavan.warehouse.backend.Shop.upd;
import static com.bralavan.warehouse.backend.Shop.v1err;
import static com.bralavan.warehouse.backend.Shop.v1ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Routes of this area; registered on {@code shop} when the store is made. */
final class Mall {
    static final Shop.Raw NOT_FOUND = new Shop.Raw(404, "text/plain", new byte[0]);
    private final Shop shop;
    private final JsonObject seed;

    Mall(Shop shop) {
        this.shop = shop;
        seed = shop.seed;
        search();
        goodsPage();
        coupons();
        stores();
        shelf();
        seckill();
    }

    // ---- flash sale: sessions placed around the present hour, their goods at the session price
    private void seckill() {
        shop.open("POST /seckill", r -> {
            JsonArray list = new JsonArray();
            JsonObject now = null;
            for (JsonElement e : seed.getAsJsonArray("seckillSchedules")) {
                JsonObject o = session(e.getAsJsonObject());
                if (dbl(o, "scheduleState") == 1) now = o;
                list.add(o);
            }
            JsonObject b = obj("seckillScheduleList", list);
            b.add("seckillSchedule", now);
            return dk("200", b);
        });
        shop.open("GET /v1/seckill/goods", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("seckillSchedules")) {
                JsonObject sch = e.getAsJsonObject(), o = session(sch);
                if (r.num("seckillId", 0) != 0 && dbl(sch, "scheduleId") != r.num("seckillId", 0)) continue;
                for (JsonElement x : sch.getAsJsonArray("goods")) {
                    JsonObject sg = x.getAsJsonObject(), g = byCommonId((int) dbl(sg, "commonId"));
                    JsonObject c = Shop.copy(g, "commonId", "goodsName", "goodsPrice", "goodsSaleNum", "imageUrl");
                    for (String k : new String[]{"scheduleId", "startTime", "endTime", "scheduleState", "scheduleStateText"}) c.add(k, o.get(k));
                    c.add("seckillCommonId", sg.get("commonId"));
                    c.add("seckillGoodsPrice", sg.get("seckillPrice"));
                    c.add("goodsStorage", sg.get("stock"));
                    c.add("vnum", g.get("greenValue"));
                    c.add("storeName", shop.store((int) dbl(g, "storeId")).get("storeName"));
                    int sold = (int) dbl(sg, "sold"), all = sold + (int) dbl(sg, "stock");
                    put(c, "salesPercentage", all == 0 ? 100 : sold * 100 / all);
                    out.add(c);
                }
            }
            JsonObject b = obj("content", Shop.page(out, r.num("page", 1), 10));
            put(b, "size", out.size());
            put(b, "numberOfElements", out.size());
            put(b, "totalElements", out.size());
            return v1ok("", b);
        });
    }

    /** A session with its times (hours from the present one) and its state: 0 coming, 1 on, 2 over. */
    private static JsonObject session(JsonObject sch) {
        java.time.LocalDateTime hour = java.time.LocalDateTime.now().withMinute(0).withSecond(0).withNano(0);
        java.time.LocalDateTime start = hour.plusHours((long) dbl(sch, "startHour")), end = hour.plusHours((long) dbl(sch, "endHour"));
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        int state = now.isBefore(start) ? 0 : now.isBefore(end) ? 1 : 2;
        JsonObject o = Shop.copy(sch, "scheduleId", "scheduleName");
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        put(o, "startTime", start.format(f));
        put(o, "endTime", end.format(f));
        put(o, "scheduleState", state);
        put(o, "scheduleStateText", new String[]{"即将开场", "抢购中", "已开抢"}[state]);
        return o;
    }

    // ---- the member's V-store shelf and the real-name verification it needs
    private void shelf() {
        shop.auth(Shop.Env.V1, "GET /v1/member/store/label", (r, u) -> v1ok("", labels(u)));
        shop.auth(Shop.Env.V1, "POST /v1/member/store/label", (r, u) -> {
            String name = r.get("name").trim();
            if (name.isEmpty()) return v1err("请输入分类名称");
            int max = 0;
            for (java.util.Map.Entry<String, JsonElement> e : seed.getAsJsonObject("vstoreLabels").entrySet()) {
                for (JsonElement l : e.getValue().getAsJsonArray()) {
                    if (e.getKey().equals(str(u, "memberId")) && str(l, "name").equals(name)) return v1err("分类名称已存在");
                    max = Math.max(max, (int) dbl(l, "id"));
                }
            }
            JsonObject l = obj("id", max + 1);
            put(l, "name", name);
            labels(u).add(l);
            return v1ok("添加成功", null);
        });
        shop.auth(Shop.Env.V1, "POST /v1/member/store/goods/shelves", (r, u) -> {
            int commonId = r.num("goodsCommonId", 0), labelId = r.num("labelId", 0);
            if (dbl(u, "isReal") != 1) return v1err("请先完成实名认证");
            if (byCommonId(commonId) == null) return v1err("商品不存在或已下架");
            boolean ownLabel = false;
            for (JsonElement l : labels(u)) ownLabel |= dbl(l, "id") == labelId;
            if (!ownLabel) return v1err("请选择分类");
            if (shelved(u, commonId)) return v1err("该商品已上架");
            JsonObject g = obj("commonId", commonId);
            put(g, "labelId", labelId);
            shelf(u).add(g);
            return v1ok("上架成功", null);
        });
        // Automatic check of name and ID number: the number's own check digit (GB 11643) decides.
        shop.auth(Shop.Env.V1, "POST /v1/member/realName/auto", (r, u) -> {
            String id = r.get("idCard").trim().toUpperCase(Locale.ROOT), name = r.get("realName").trim();
            if (name.isEmpty()) return v1err("请输入真实姓名");
            if (!idCardOk(id)) return v1err("身份证号码有误");
            put(u, "realName", name);
            put(u, "idCard", id);
            put(u, "isReal", 1);
            return v1ok("认证成功", null);
        });
        // Manual check: the ID photos wait for a reviewer (isReal 2).
        shop.auth(Shop.Env.V1, "POST /v1/member/realName", (r, u) -> {
            String id = r.get("idCard").trim().toUpperCase(Locale.ROOT), name = r.get("realName").trim();
            if (name.isEmpty() || !idCardOk(id)) return v1err(name.isEmpty() ? "请输入真实姓名" : "身份证号码有误");
            if (r.get("idImg1").isEmpty() || r.get("idImg2").isEmpty()) return v1err("请上传证件照片");
            put(u, "realName", name);
            put(u, "idCard", id);
            put(u, "idImg1", r.get("idImg1"));
            put(u, "idImg2", r.get("idImg2"));
            put(u, "isReal", 2);
            return v1ok("已提交人工审核，请耐心等待", null);
        });
    }

    static boolean idCardOk(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** The member's V-store labels [{id, name}] under "vstoreLabels". */
    JsonArray labels(JsonObject u) {
        JsonObject all = seed.getAsJsonObject("vstoreLabels");
        String id = str(u, "memberId");
        if (!all.has(id)) all.add(id, new JsonArray());
        return all.getAsJsonArray(id);
    }

    // ---- store pages: info, decoration, specials, follow
    private void stores() {
        shop.auth(Shop.Env.DK, "POST /member/store/favorite/add", (r, u) -> {
            JsonObject s = storeRecord(r.num("storeId", 0));
            if (s == null) return Shop.dkErr("400", "店铺不存在");
            if (dbl(s, "sellerId") == dbl(u, "memberId")) return Shop.dkErr("400", "不能收藏自己的店铺");
            JsonArray stores = favorites(u).getAsJsonArray("stores");
            if (stores.contains(new com.google.gson.JsonPrimitive((int) dbl(s, "storeId")))) return Shop.dkErr("400", "您已收藏该店铺");
            stores.add((int) dbl(s, "storeId"));
            return dk("200", obj("success", "1"));
        });
        shop.auth(Shop.Env.DK, "POST /member/store/favorite/delete", (r, u) -> {
            if (!favorites(u).getAsJsonArray("stores").remove(new com.google.gson.JsonPrimitive(r.num("storeId", 0)))) {
                return Shop.dkErr("400", "您未收藏该店铺");
            }
            return dk("200", obj("success", "1"));
        });
        // A platform special page (SpecialModuleActivity).
        shop.open("POST /special", r -> {
            for (JsonElement e : seed.getAsJsonArray("specials")) {
                JsonObject sp = e.getAsJsonObject();
                if (dbl(sp, "specialId") != r.num("specialId", 0)) continue;
                JsonObject o = obj("special", Shop.copy(sp, "specialId", "specialDesc"));
                o.add("itemList", modules(sp.getAsJsonArray("items"), 0));
                return dk("200", o);
            }
            return Shop.dkErr("400", "专题不存在");
        });
        shop.open("GET /store/special", r -> {
            for (JsonElement e : seed.getAsJsonArray("storeSpecials")) {
                JsonObject sp = e.getAsJsonObject();
                if (dbl(sp, "specialId") != r.num("specialId", 0)) continue;
                JsonObject o = obj("special", Shop.copy(sp, "specialId", "storeId", "specialDesc"));
                o.add("itemList", modules(sp.getAsJsonArray("items"), (int) dbl(sp, "storeId")));
                return upd(true, "", o);
            }
            return upd(false, "专题不存在", null);
        });
    }

    JsonObject storeRecord(int storeId) {
        for (JsonElement s : seed.getAsJsonArray("stores")) if (dbl(s, "storeId") == storeId) return s.getAsJsonObject();
        return null;
    }

    /** MerchantStoreInfo: the store, its owner, its decoration and whether the viewer follows it. */
    private JsonObject storePage(int storeId, JsonObject u) {
        JsonObject s = storeRecord(storeId);
        if (s == null) return upd(false, "店铺不存在", null);
        JsonObject seller = null;
        for (JsonElement e : shop.users) if (dbl(e, "memberId") == dbl(s, "sellerId")) seller = e.getAsJsonObject();
        JsonObject o = new JsonObject();
        JsonObject mobile = Shop.copy(s, "storeId", "storeBannerUrl", "decorationState");
        o.add("storeMobile", mobile);
        o.add("about", Shop.copy(s, "manager", "companyArea", "companyCity", "storePhone"));
        o.add("store", Shop.copy(s, "storeId", "storeName", "storeAvatarUrl", "storeCreateTime", "storeSeoDescription", "businessLicenceImage"));
        put(o, "favorite", u != null && favorites(u).getAsJsonArray("stores").contains(new com.google.gson.JsonPrimitive(storeId)));
        put(o, "favoriteNum", fans(storeId));
        put(o, "userLevel", seller == null ? 1 : (int) dbl(seller, "userLevel"));
        put(o, "levelPic", seller == null ? "" : str(seller, "levelPic"));
        put(o, "selfStore", u != null && dbl(u, "memberId") == dbl(s, "sellerId"));
        put(o, "memberId", str(s, "sellerId"));
        put(o, "memberName", seller == null ? str(s, "manager") : str(seller, "memberName"));
        for (String k : new String[]{"storeCredit", "descriptionCredit", "serviceCredit", "deliveryCredit"}) o.add(k, s.get(k));
        JsonElement deco = seed.getAsJsonObject("storeDecorations").get(String.valueOf(storeId));
        o.add("itemList", modules(deco == null ? new JsonArray() : deco.getAsJsonArray(), storeId));
        return upd(true, "", o);
    }

    /**
     * Decoration modules as the special adapters read them: {itemType, itemTypeText, itemData (JSON
     * text), storeId}. A seed module holds "ads" (banners, links), a "popup" ad, "goods" (commonIds)
     * or, for goods1, a "category" with its goods; a goods1 module without them has an empty itemData.
     */
    JsonArray modules(JsonArray items, int storeId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject m = e.getAsJsonObject();
            JsonObject o = Shop.copy(m, "itemType", "itemTypeText");
            JsonArray cards = new JsonArray();
            if (m.has("goods")) {
                for (JsonElement c : m.getAsJsonArray("goods")) {
                    JsonObject g = byCommonId(c.getAsInt());
                    JsonObject card = Shop.copy(g, "commonId", "goodsName", "imageUrl");
                    put(card, "goodsPrice", String.format(Locale.ROOT, "%.2f", dbl(g, "goodsPrice")));
                    put(card, "vnum", str(g, "greenValue"));
                    cards.add(card);
                }
            }
            JsonElement data = m.has("ads") ? m.get("ads") : m.has("popup") ? m.get("popup") : cards;
            if (m.has("category")) {
                JsonObject g1 = Shop.copy(m, "category");
                g1.add("goodsList", cards);
                data = g1;
            }
            // A module with nothing in it goes out as an empty itemData.
            put(o, "itemData", data.isJsonArray() && data.getAsJsonArray().size() == 0 ? "" : data.toString());
            put(o, "storeId", storeId);
            out.add(o);
        }
        return out;
    }

    // ---- store coupons and favourites of goods
    private void coupons() {
        shop.auth(Shop.Env.V1, "POST /v1/store/receive-coupon", (r, u) -> {
            int templateId = r.num("templateId", 0);
            JsonObject t = null;
            for (JsonElement e : seed.getAsJsonArray("couponTemplates")) if (dbl(e, "templateId") == templateId) t = e.getAsJsonObject();
            if (t == null) return v1err("优惠券不存在");
            if (claimed(u, templateId) != null) return v1err("您已领取过该优惠券");
            int max = 0;
            for (java.util.Map.Entry<String, JsonElement> e : seed.getAsJsonObject("memberCoupons").entrySet()) {
                for (JsonElement c : e.getValue().getAsJsonArray()) max = Math.max(max, (int) dbl(c, "couponId"));
            }
            JsonObject c = obj("couponId", max + 1);
            put(c, "templateId", templateId);
            put(c, "state", 1);
            coupons(u).add(c);
            return v1ok("领取成功", null);
        });
        // collectAdd: the cart's 移入收藏.
        shop.auth(Shop.Env.DK, "POST /member/goods/favorite/add", (r, u) -> {
            int commonId = r.num("commonId", 0);
            if (byCommonId(commonId) == null) return Shop.dkErr("400", "商品不存在或已下架");
            JsonArray goods = favorites(u).getAsJsonArray("goods");
            if (!goods.contains(new com.google.gson.JsonPrimitive(commonId))) goods.add(commonId);
            return dk("200", obj("success", "1"));
        });
    }

    JsonArray coupons(JsonObject u) {
        JsonObject all = seed.getAsJsonObject("memberCoupons");
        String id = str(u, "memberId");
        if (!all.has(id)) all.add(id, new JsonArray());
        return all.getAsJsonArray(id);
    }

    /** The member's coupon of this template, or null. */
    JsonObject claimed(JsonObject u, int templateId) {
        for (JsonElement c : coupons(u)) if (dbl(c, "templateId") == templateId) return c.getAsJsonObject();
        return null;
    }

    /** The member's favourites {goods: [commonId], stores: [storeId]}. */
    JsonObject favorites(JsonObject u) {
        JsonObject all = seed.getAsJsonObject("favorites");
        String id = str(u, "memberId");
        if (!all.has(id)) {
            JsonObject f = obj("goods", new JsonArray());
            f.add("stores", new JsonArray());
            all.add(id, f);
        }
        return all.getAsJsonObject(id);
    }

    // ---- the H5 goods page, its share card and QR codes
    private void goodsPage() {
        shop.open("GET /product_detail", r -> {
            JsonObject g = byCommonId(r.num("commonId", 0));
            if (g == null) return new Shop.Raw(404, "text/html;charset=utf-8", html("商品详情", "<p>商品不存在或已下架</p>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            JsonObject u = shop.user(r);
            if (u != null) footprint(u, (int) dbl(g, "commonId"));
            String token = u == null ? "" : Shop.token(r);
            return Shop.Raw.html(html("商品详情", "<img src=\"" + str(g, "imageUrl") + "\" width=\"100%\">"
                    + "<h3>" + str(g, "goodsName") + "</h3>"
                    + "<p>¥" + String.format(Locale.ROOT, "%.2f", dbl(g, "goodsPrice")) + " · " + str(g, "greenValue") + "V · 已售" + str(g, "goodsSaleNum") + "</p>"
                    + "<p>规格：" + str(g, "goodsFullSpecs") + " · 库存" + str(g, "goodsStorage") + "</p>"
                    + "<p><a href=\"javascript:bridge('goToShop', " + str(g, "storeId") + ")\">" + str(shop.store((int) dbl(g, "storeId")), "storeName") + " · 进店</a></p>"
                    + "<button onclick=\"bridge('goToShoppingCart', null)\">购物车</button> "
                    + "<button onclick=\"addCart()\">加入购物车</button> <button onclick=\"buy()\">立即购买</button>"
                    + "<script>var token = '" + token + "', goodsId = '" + str(g, "goodsId") + "';\n"
                    + "function bridge(m, arg) { return _dsbridge.call(m, JSON.stringify(arg), ''); }\n"
                    + "function loggedIn() { if (!token) bridge('login', null); return !!token; }\n"
                    + "function addCart() { if (!loggedIn()) return; var f = new FormData(); f.append('goodsId', goodsId); f.append('buyNum', '1');\n"
                    + "  fetch('/cart/add', {method: 'POST', headers: {token: token}, body: f}).then(a => a.json()).then(j => alert(j.msg)); }\n"
                    + "function buy() { if (loggedIn()) bridge('buy', {buyData: JSON.stringify([{buyNum: 1, goodsId: goodsId}])}); }</script>"));
        });
        // getGoods: the share card of a goods.
        shop.open("POST /goods", r -> {
            JsonObject g = byCommonId(r.num("commonId", 0));
            if (g == null) return Shop.dkErr("400", "商品不存在或已下架");
            JsonObject d = Shop.copy(g, "goodsName", "commonId");
            put(d, "appPrice2", String.format(Locale.ROOT, "%.2f", dbl(g, "goodsPrice")));
            put(d, "vnum", str(g, "greenValue"));
            JsonArray images = new JsonArray();
            images.add(obj("imageSrc", str(g, "imageUrl")));
            d.add("goodsImageList", images);
            return dk("200", obj("goodsDetail", d));
        });
        shop.open("GET /v1/qr/goods/*", r -> {
            JsonObject u = shop.user(r);
            return qr(r, "bralavan://goods-detail?commonId=" + last(r) + "&inviteId=" + (u == null ? "0" : str(u, "memberId")));
        });
        shop.open("GET /v1/qr/store/*", r -> storeRecord(Integer.parseInt(last(r))) == null ? NOT_FOUND
                : qr(r, "bralavan://store-detail?storeId=" + last(r) + "&shareFor=1"));
        shop.open("GET /v1/qr/shareArticle/*", r -> qr(r, "bralavan://share-article?articleId=" + last(r)));
        // The member's own code: scanned by someone logged out, it opens registration with this inviter.
        shop.auth(Shop.Env.V1, "GET /v1/member/qr/my", (r, u) ->
                qr(r, "bralavan://register?inviteId=" + str(u, "inviteId") + "&inviteName=" + java.net.URLEncoder.encode(str(u, "memberName"), java.nio.charset.StandardCharsets.UTF_8)));
        // A scanned code: its data is the link, 3DES-encrypted with the server's key.
        shop.open("GET /v1/qr/decode", r -> {
            try {
                javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("DESede/ECB/PKCS5Padding");
                c.init(javax.crypto.Cipher.DECRYPT_MODE, QR_KEY);
                String link = new String(c.doFinal(java.util.Base64.getUrlDecoder().decode(r.get("data"))), java.nio.charset.StandardCharsets.UTF_8);
                return Shop.uni(200, "success", new com.google.gson.JsonPrimitive(link));
            } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
                return Shop.uni(400, "二维码内容无效", null);
            }
        });
    }

    private static final javax.crypto.spec.SecretKeySpec QR_KEY =
            new javax.crypto.spec.SecretKeySpec("bralavan-qr-key-24-bytes".getBytes(java.nio.charset.StandardCharsets.UTF_8), "DESede");

    /** A PNG QR code of a URL of this server that decodes (GET /v1/qr/decode) to {@code link}. */
    static Shop.Raw qr(Backend.Req r, String link) {
        try {
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("DESede/ECB/PKCS5Padding");
            c.init(javax.crypto.Cipher.ENCRYPT_MODE, QR_KEY);
            String data = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(c.doFinal(link.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(r.base() + "v1/qr/decode?data=" + data, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return new Shop.Raw(200, "image/png", out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plain H5 page. */
    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    JsonObject byCommonId(int commonId) {
        for (JsonElement g : seed.getAsJsonArray("goods")) if (dbl(g, "commonId") == commonId) return g.getAsJsonObject();
        return null;
    }

    /** Notes that the member saw the goods now (footprints, newest last, one entry a goods). */
    private void footprint(JsonObject u, int commonId) {
        JsonObject all = seed.getAsJsonObject("footprints");
        String id = str(u, "memberId");
        if (!all.has(id)) all.add(id, new JsonArray());
        JsonArray list = all.getAsJsonArray(id);
        for (int i = list.size() - 1; i >= 0; i--) if (dbl(list.get(i), "commonId") == commonId) list.remove(i);
        JsonObject f = obj("commonId", commonId);
        put(f, "time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date()));
        list.add(f);
    }

    // ---- search, categories and store goods
    private void search() {
        shop.open("GET /search/default/keyword", r -> {
            JsonObject o = obj("keywordList", seed.get("hotWords"));
            o.add("historySearchList", new JsonArray());
            return dk("200", o);
        });
        shop.open("GET /v1/goods", r -> v1ok("", springPage(goods(r, r.num("storeId", 0)), r)));
        shop.open("GET /v1/store", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement s : seed.getAsJsonArray("stores")) {
                if (str(s, "storeName").contains(r.get("storeName"))) out.add(storeCard(s.getAsJsonObject()));
            }
            return v1ok("", springPage(out, r));
        });
        shop.open("GET /v1/store/more-recommend", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement s : seed.getAsJsonArray("stores")) all.add(storeCard(s.getAsJsonObject()));
            JsonArray hot = new JsonArray();
            all.forEach(hot::add);
            List<JsonElement> byFans = new ArrayList<>();
            hot.forEach(byFans::add);
            byFans.sort(Comparator.comparingDouble(s -> -dbl(s, "storeCollect")));
            JsonArray top = new JsonArray();
            byFans.forEach(top::add);
            JsonObject o = obj("recommendStore", all);
            o.add("hotStore", top);
            return v1ok("", o);
        });
        shop.open("GET /category/*", r -> {
            JsonObject c = category(seed.getAsJsonArray("categories"), last(r));
            return c == null ? upd(false, "分类不存在", null) : upd(true, "", Shop.copy(c, "categoryId", "categoryName", "appImageUrl"));
        });
        shop.open("GET /v1/store/*", r -> {
            String[] p = r.path().split("/");   // "", v1, store, {storeId}, goods|label|coupon, [v2]; or v2|certificate, {storeId}
            if (p.length == 5 && p[3].equals("v2")) return storePage(Integer.parseInt(p[4]), shop.user(r));
            if (p.length == 5 && p[3].equals("certificate")) {
                JsonElement c = seed.getAsJsonObject("storeCertificates").get(p[4]);
                return c == null ? upd(false, "暂无证件信息", null) : upd(true, "", c);
            }
            if (p.length < 5) return NOT_FOUND;
            int storeId = Integer.parseInt(p[3]);
            if (p[4].equals("goods")) return v1ok("", springPage(goods(r, storeId), r));
            if (p[4].equals("coupon")) {
                JsonObject u = shop.user(r);
                JsonArray out = new JsonArray();
                for (JsonElement t : seed.getAsJsonArray("couponTemplates")) {
                    if (dbl(t, "storeId") != storeId) continue;
                    JsonObject c = Shop.copy(t.getAsJsonObject(), "templateId", "limitAmount");
                    put(c, "templatePrice", str(t, "price"));
                    put(c, "useStartTime", str(t, "startTime").substring(0, 10));
                    put(c, "useEndTime", str(t, "endTime").substring(0, 10));
                    put(c, "receive", u == null || claimed(u, (int) dbl(t, "templateId")) == null);
                    out.add(c);
                }
                return v1ok("", out);
            }
            if (p[4].equals("label")) {
                JsonArray labels = storeLabels(storeId);
                return p.length > 5 ? upd(true, "", labels) : v1ok("", labels);
            }
            return NOT_FOUND;
        });
    }

    private static String last(Backend.Req r) {
        return r.path().substring(r.path().lastIndexOf('/') + 1);
    }

    private static JsonObject category(JsonArray list, String id) {
        if (list == null) return null;
        for (JsonElement c : list) {
            if (str(c, "categoryId").equals(id)) return c.getAsJsonObject();
            JsonObject in = category(c.getAsJsonObject().getAsJsonArray("categoryList"), id);
            if (in != null) return in;
        }
        return null;
    }

    JsonArray storeLabels(int storeId) {
        JsonArray out = new JsonArray();
        for (JsonElement l : seed.getAsJsonArray("storeLabels")) {
            if (dbl(l, "storeId") == storeId) out.add(Shop.copy(l.getAsJsonObject(), "id", "name"));
        }
        return out;
    }

    /**
     * The goods that a search asks for: by name, category (any level), top-level categories
     * (categoryId1, comma-separated), store, store label, price and V bounds; sorted by "field,dir".
     */
    JsonArray goods(Backend.Req r, int storeId) {
        JsonObject u = shop.user(r);
        Set<String> tops = new HashSet<>();
        for (String s : r.get("categoryId1").split(",")) if (!s.trim().isEmpty()) tops.add(s.trim());
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            String cat = r.get("categoryId");
            if (!str(g, "goodsName").contains(r.get("goodsName"))) continue;
            if (!cat.isEmpty() && !cat.equals("0") && !cat.equals(str(g, "categoryId3")) && !cat.equals(str(g, "categoryId"))) continue;
            if (!tops.isEmpty() && !tops.contains(str(g, "categoryId"))) continue;
            if (storeId > 0 && dbl(g, "storeId") != storeId) continue;
            if (!r.get("labelId").isEmpty() && !r.get("labelId").equals(str(g, "labelId"))) continue;
            if (!within(dbl(g, "goodsPrice"), r.get("lowestPrice"), r.get("highestPrice"))) continue;
            if (!within(dbl(g, "greenValue"), r.get("lowestv"), r.get("highestv"))) continue;
            hits.add(g);
        }
        String[] sort = (r.get("sort").isEmpty() ? "createTime,desc" : r.get("sort")).split(",");
        String key = sort[0].equals("vnum") ? "greenValue" : sort[0].equals("createTime") ? "commonId" : sort[0];
        Comparator<JsonObject> by = Comparator.comparingDouble(g -> dbl(g, key));
        hits.sort(sort.length > 1 && sort[1].equals("asc") ? by : by.reversed());
        JsonArray out = new JsonArray();
        for (JsonObject g : hits) out.add(goodsCard(g, u));
        return out;
    }

    private static boolean within(double v, String low, String high) {
        try {
            return (low.isEmpty() || v >= Double.parseDouble(low)) && (high.isEmpty() || v <= Double.parseDouble(high));
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /** A goods as the search, category and store lists read it (SearchResponse.ContentBean). */
    JsonObject goodsCard(JsonObject g, JsonObject u) {
        JsonObject o = Shop.copy(g, "commonId", "goodsName", "goodsSaleNum", "storeId");
        put(o, "goodsPrice", String.format(Locale.ROOT, "%.2f", dbl(g, "goodsPrice")));
        o.add("vnum", g.get("greenValue"));
        o.add("imageSrc", g.get("imageUrl"));
        o.add("storeName", shop.store((int) dbl(g, "storeId")).get("storeName"));
        put(o, "inStore", u != null && shelved(u, (int) dbl(g, "commonId")));
        put(o, "secondHand", false);
        return o;
    }

    /** A store as the search and store lists read it. */
    JsonObject storeCard(JsonObject s) {
        JsonObject o = Shop.copy(s, "storeId", "storeName", "storeAvatarUrl", "storeBannerUrl", "storeSeoKeywords", "storeSeoDescription");
        o.add("storeLogoUrl", s.get("storeAvatarUrl"));
        put(o, "storeCollect", fans((int) dbl(s, "storeId")));
        return o;
    }

    /** How many members follow the store (favorites[*].stores). */
    int fans(int storeId) {
        int n = 0;
        for (java.util.Map.Entry<String, JsonElement> e : seed.getAsJsonObject("favorites").entrySet()) {
            for (JsonElement s : e.getValue().getAsJsonObject().getAsJsonArray("stores")) if (s.getAsInt() == storeId) n++;
        }
        return n;
    }

    /** Whether the member put this goods on the shelf of their V-store. */
    boolean shelved(JsonObject u, int commonId) {
        for (JsonElement s : shelf(u)) if (dbl(s, "commonId") == commonId) return true;
        return false;
    }

    /** The member's V-store shelf: [{commonId, labelId}] under "vstoreGoods". */
    JsonArray shelf(JsonObject u) {
        JsonObject all = seed.getAsJsonObject("vstoreGoods");
        String id = str(u, "memberId");
        if (!all.has(id)) all.add(id, new JsonArray());
        return all.getAsJsonArray(id);
    }

    /** A Spring page of {@code all} for the request's page (1-based) and size (all when absent). */
    static JsonObject springPage(JsonArray all, Backend.Req r) {
        int size = r.num("size", 0) > 0 ? r.num("size", 0) : Math.max(all.size(), 1);
        int page = Math.max(r.num("page", 1), 1);
        JsonArray content = Shop.page(all, page, size);
        JsonObject o = obj("content", content);
        put(o, "size", content.size());
        put(o, "number", page - 1);
        put(o, "numberOfElements", content.size());
        put(o, "totalElements", all.size());
        put(o, "totalPages", (all.size() + size - 1) / size);
        put(o, "first", page == 1);
        put(o, "last", page * size >= all.size());
        put(o, "empty", content.size() == 0);
        return o;
    }
}
