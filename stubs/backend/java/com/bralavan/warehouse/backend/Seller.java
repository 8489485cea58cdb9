// Stand-in for the shop backend: the routes of one area (issue 13: seller store, guarantees, shop claims, certificates), on the store of Shop.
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
        oss();
        goods();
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
            objects.put(r.target().substring(2), new Shop.Raw(200, type.isEmpty() ? "application/octet-stream" : type, r.body));
            return new Shop.Raw(200, "application/xml", new byte[0]);
        });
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
}
