// Stand-in for the shop backend: the routes of one area (favourites, footprints, my coupons, the order pages' bridges), on the store of Shop.
package com.bralavan.warehouse.backend;

import static com.bralavan.warehouse.backend.Shop.copy;
import static com.bralavan.warehouse.backend.Shop.dbl;
import static com.bralavan.warehouse.backend.Shop.obj;
import static com.bralavan.warehouse.backend.Shop.put;
import static com.bralavan.warehouse.backend.Shop.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Routes of this area; registered on {@code shop} when the store is made. They read and change the shared
 * records of seed.json: memberCoupons {memberId: [{couponId, templateId, state 1 unused, 2 used, 3 expired}]}
 * with couponTemplates, favorites {memberId: {goods: [commonId], stores: [storeId]}} and footprints
 * {memberId: [{commonId, time}]}, newest last.
 */
final class BuyerLists {
    private static final int PAGE = 10;
    private final Shop shop;

    BuyerLists(Shop shop) {
        this.shop = shop;
        coupons();
        footprints();
        favorites();
    }

    /** The member's list under {@code key} of seed.json (memberCoupons, footprints); empty when there is none. */
    JsonArray mine(String key, JsonObject u) {
        JsonElement list = shop.seed.getAsJsonObject(key).get(str(u, "memberId"));
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    /** Page {@code page} of {@code rows} with the pageEntity the app's list beans read. */
    static JsonObject page(JsonArray rows, int page, String key) {
        JsonObject pe = obj("hasMore", page * PAGE < rows.size());
        put(pe, "totalPage", (rows.size() + PAGE - 1) / PAGE);
        JsonObject d = obj("pageEntity", pe);
        d.add(key, Shop.page(rows, page, PAGE));
        return d;
    }

    /** My coupons, newest first, as VoucherListDTO (voucherState 0 unused, 1 used, 2 void); voucherExpiredState "0" keeps the unused. */
    private void coupons() {
        shop.auth(Shop.Env.UPD, "POST /member/voucher/list", (r, u) -> {
            JsonArray mine = mine("memberCoupons", u), rows = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject c = mine.get(i).getAsJsonObject();
                if (r.get("voucherExpiredState").equals("0") && dbl(c, "state") != 1) continue;
                for (JsonElement t : shop.seed.getAsJsonArray("couponTemplates")) {
                    if (dbl(t, "templateId") != dbl(c, "templateId")) continue;
                    JsonObject v = copy(t.getAsJsonObject(), "price", "limitAmount", "startTime", "endTime");
                    put(v, "voucherState", (int) dbl(c, "state") - 1);
                    // The list's 立即使用 opens the store that the coupon is spent in by this id; a platform coupon (store 0), the platform's own store.
                    JsonElement store = t.getAsJsonObject().get("storeId");
                    put(v, "memberId", store.getAsInt() == 0 ? shop.seed.get("platformStoreId") : store);
                    rows.add(v);
                }
            }
            return Shop.upd(true, "", page(rows, r.num("page", 1), "voucherList"));
        });
    }

    /** A goods as the lists' goods beans read it (commonId, name, price, sales, picture, V, store). */
    JsonObject goods(int commonId) {
        for (JsonElement g : shop.seed.getAsJsonArray("goods")) {
            if (dbl(g, "commonId") != commonId) continue;
            JsonObject v = copy(g.getAsJsonObject(), "commonId", "goodsName", "goodsPrice", "goodsSaleNum", "storeId");
            put(v, "imageSrc", g.getAsJsonObject().get("imageUrl"));
            put(v, "vnum", g.getAsJsonObject().get("greenValue"));
            return v;
        }
        return null;
    }

    /** My footprints: the goods pages the member opened, newest first, with the time of the visit. */
    private void footprints() {
        shop.auth(Shop.Env.V1, "GET /v1/member/goods-browse", (r, u) -> {
            JsonArray mine = mine("footprints", u), rows = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject v = goods((int) dbl(mine.get(i), "commonId"));
                if (v == null) continue;
                put(v, "time", mine.get(i).getAsJsonObject().get("time"));
                rows.add(v);
            }
            return Shop.v1ok("", obj("content", Shop.page(rows, r.num("page", 1), r.num("size", PAGE))));
        });
    }

    /** My favourites, newest first: the goods (favGoodsList) and the stores with their fans (storeFavList). */
    private void favorites() {
        shop.auth(Shop.Env.DK, "POST /member/goods/favorite/list", (r, u) -> {
            JsonArray mine = shop.mall.favorites(u).getAsJsonArray("goods"), rows = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject g = goods(mine.get(i).getAsInt());
                if (g == null) continue;
                JsonObject f = copy(g, "commonId", "goodsName", "storeId", "vnum");
                put(f, "favGoodsPrice", g.get("goodsPrice"));
                put(f, "storeName", str(shop.store((int) dbl(g, "storeId")), "storeName"));
                f.add("goodsCommon", copy(g, "commonId", "goodsName", "imageSrc"));
                rows.add(f);
            }
            return Shop.dk("200", page(rows, r.num("page", 1), "favGoodsList"));
        });
        shop.auth(Shop.Env.DK, "POST /member/store/favorite/list", (r, u) -> {
            JsonArray mine = shop.mall.favorites(u).getAsJsonArray("stores"), rows = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject s = shop.store(mine.get(i).getAsInt()), f = obj("storeId", s.get("storeId"));
                put(f, "storeCollect", shop.mall.fans(mine.get(i).getAsInt()));
                JsonObject store = copy(s, "storeId", "storeName");
                put(store, "storeLogoUrl", s.get("storeAvatarUrl"));
                f.add("store", store);
                rows.add(f);
            }
            return Shop.dk("200", page(rows, r.num("page", 1), "storeFavList"));
        });
    }
}
