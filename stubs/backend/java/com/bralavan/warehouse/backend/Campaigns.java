// Stand-in for the shop backend: the routes of one area (issue 9, second part: flash sale, special pages, articles, sign-in, scan, furniture and news, deep links), on the store of Shop.
package com.bralavan.warehouse.backend;

import static com.bralavan.warehouse.backend.Shop.dbl;
import static com.bralavan.warehouse.backend.Shop.obj;
import static com.bralavan.warehouse.backend.Shop.put;
import static com.bralavan.warehouse.backend.Shop.str;
import static com.bralavan.warehouse.backend.Shop.upd;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Routes of this area; registered on {@code shop} when the store is made. */
final class Campaigns {
    private final Shop shop;
    private final JsonObject seed;

    Campaigns(Shop shop) {
        this.shop = shop;
        seed = shop.seed;
        cloudStore();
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
