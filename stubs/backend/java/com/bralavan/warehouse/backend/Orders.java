// Stand-in for the shop backend: the routes of one area (orders, payment, after-sale, addresses, favourites, footprints, coupons, invoices), on the store of Shop.
package com.bralavan.warehouse.backend;

import static com.bralavan.warehouse.backend.Shop.copy;
import static com.bralavan.warehouse.backend.Shop.dbl;
import static com.bralavan.warehouse.backend.Shop.dk;
import static com.bralavan.warehouse.backend.Shop.dkErr;
import static com.bralavan.warehouse.backend.Shop.obj;
import static com.bralavan.warehouse.backend.Shop.put;
import static com.bralavan.warehouse.backend.Shop.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Routes of this area; registered on {@code shop} when the store is made. Records (seed/orders.json):
 * <ul>
 * <li>orders[]: orderId, orderSn, payId, paySn, memberId (buyer), storeId, state (the app's buyer-side code:
 * 10 to pay, 20 to ship, 30 to receive, 40 received (evaluationState 0 to review, 1 reviewed), 0 cancelled,
 * 2 in after-sale, stateBefore keeping the state it came from), refundState (2: wholly refunded),
 * goods[{ordersGoodsId, goodsId, commonId, goodsName, goodsFullSpecs, goodsPrice, buyNum, imageUrl}], freight,
 * amount (goods + freight - couponAmount), couponAmount, createTime, message, paymentCode, paymentTime,
 * sendTime, finishTime, autoReceiveTime, delayReceiveState, shipCompany, shipCode, shipSn, cancelReason,
 * address{name, phone, areaInfo, address, areaId1..4};</li>
 * <li>refunds[]: refundId, refundSn, orderId, ordersGoodsId, memberId, storeId, goodsId, commonId, goodsName,
 * goodsFullSpecs, imageUrl, goodsNum, refundType (1 refund, 2 return), refundAmount, reasonId, reasonInfo,
 * buyerMessage, pics[], refundState (1 open, 3 closed), sellerState (1 pending, 2 agreed, 3 refused),
 * adminState, goodsState (1 not sent back, 2 sent back, 3 received), sellerMessage, addTime, sellerTime,
 * shipCompany, shipSn (the return), complain, talks[{role buyer|seller, name, content, time, pics[]}];</li>
 * <li>comments[]: commentId, orderId, ordersGoodsId, goodsId, commonId, goodsName, goodsFullSpecs, imageUrl,
 * memberId, memberName, storeId, score, content, images[], time, reply, replyTime, append{content, images, time}.</li>
 * </ul>
 */
final class Orders {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Shop shop;

    Orders(Shop shop) {
        this.shop = shop;
        orders();
        addresses();
        buy();
        invoices();
        pay();
        reviews();
        afterSale();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    JsonArray all(String key) {
        return shop.seed.getAsJsonArray(key);
    }

    static int id(JsonElement o, String key) {
        return (int) dbl(o, key);
    }

    /** The user's own order {@code orderId}; null when there is none (someone else's included). */
    JsonObject order(JsonObject u, int orderId) {
        for (JsonElement o : all("orders")) {
            if (id(o, "orderId") == orderId && id(o, "memberId") == id(u, "memberId")) return o.getAsJsonObject();
        }
        return null;
    }

    /**
     * An order as the app's order beans read it. The list shows an order with an open after-sale case as
     * such (state 2); the detail page shows the state it came from, with the case on its goods line.
     */
    JsonObject vo(JsonObject o, boolean detail) {
        JsonObject v = new JsonObject();
        int state = detail ? base(o) : id(o, "state");
        put(v, "ordersId", o.get("orderId"));
        put(v, "ordersSn", str(o, "orderSn"));
        put(v, "ordersSnStr", str(o, "orderSn"));
        put(v, "payId", o.get("payId"));
        put(v, "paySn", str(o, "paySn"));
        put(v, "memberId", o.get("memberId"));
        put(v, "storeId", o.get("storeId"));
        put(v, "storeName", str(shop.store(id(o, "storeId")), "storeName"));
        put(v, "ordersState", state);
        put(v, "evaluationState", o.get("evaluationState"));
        put(v, "refundState", o.get("refundState"));
        put(v, "ordersAmount", o.get("amount"));
        put(v, "freightAmount", o.get("freight"));
        put(v, "voucherPrice", o.get("couponAmount"));
        put(v, "couponAmount", o.get("couponAmount"));
        for (String k : new String[]{"createTime", "paymentCode", "paymentTime", "sendTime", "finishTime", "autoReceiveTime",
                "delayReceiveState", "shipCode", "shipSn"}) v.add(k, o.get(k));
        put(v, "shipName", o.get("shipCompany"));
        put(v, "receiverMessage", o.get("message"));
        put(v, "cancelReasonContent", o.get("cancelReason"));
        JsonObject a = o.getAsJsonObject("address");
        put(v, "receiverName", a.get("name"));
        put(v, "receiverPhone", a.get("phone"));
        put(v, "receiverAreaInfo", a.get("areaInfo"));
        put(v, "receiverAddress", a.get("address"));
        put(v, "autoCancelTimeTips", "24小时");
        put(v, "paymentName", str(o, "paymentCode").isEmpty() ? "" : "余额支付");
        JsonArray goods = new JsonArray();
        double items = 0;
        int num = 0;
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject(), r = refundOf(id(g, "ordersGoodsId"));
            JsonObject x = copy(g, "ordersGoodsId", "goodsId", "commonId", "goodsName", "goodsFullSpecs", "goodsPrice", "buyNum");
            put(x, "ordersId", o.get("orderId"));
            put(x, "imageSrc", g.get("imageUrl"));
            put(x, "goodsImage", g.get("imageUrl"));
            put(x, "goodsPayAmount", dbl(g, "goodsPrice") * dbl(g, "buyNum"));
            put(x, "refundState", r == null ? 0 : id(r, "refundState"));
            put(x, "refundId", r == null ? 0 : id(r, "refundId"));
            put(x, "refundType", r == null ? 0 : id(r, "refundType"));
            put(x, "refundGoodsType", id(o, "refundState") == 2 ? 0 : 1);
            items += dbl(g, "goodsPrice") * dbl(g, "buyNum");
            num += id(g, "buyNum");
            goods.add(x);
        }
        put(v, "itemAmount", items);
        put(v, "buyNum", num);
        v.add("ordersGoodsVoList", goods);
        return v;
    }

    /** The tracking events of a shipped order, latest first: those up to now, from its send (and receive) time. */
    static JsonArray track(JsonObject o) {
        LocalDateTime sent = LocalDateTime.parse(str(o, "sendTime"), TIME);
        String[][] steps = {{"0", str(o, "shipCompany") + " 已揽收，商家已发货"}, {"8", "快件已到达转运中心，运输中"},
                {"30", "快件已到达" + o.getAsJsonObject("address").get("areaInfo").getAsString() + "，派送中"}};
        JsonArray out = new JsonArray();
        if (!str(o, "finishTime").isEmpty() && id(o, "state") != 30) {
            JsonObject e = obj("time", o.get("finishTime"));
            put(e, "context", "已签收，签收人：" + o.getAsJsonObject("address").get("name").getAsString());
            out.add(e);
        }
        for (int i = steps.length - 1; i >= 0; i--) {
            LocalDateTime t = sent.plusHours(Long.parseLong(steps[i][0]));
            if (t.isAfter(LocalDateTime.now())) continue;
            JsonObject e = obj("time", t.format(TIME));
            put(e, "context", steps[i][1]);
            out.add(e);
        }
        return out;
    }

    /** The order's state leaving aside an open after-sale case. */
    static int base(JsonObject o) {
        return id(o, "state") == 2 ? id(o, "stateBefore") : id(o, "state");
    }

    /** The latest after-sale case of an order's goods line; null when it has none. */
    JsonObject refundOf(int ordersGoodsId) {
        JsonObject last = null;
        for (JsonElement r : all("refunds")) if (id(r, "ordersGoodsId") == ordersGoodsId) last = r.getAsJsonObject();
        return last;
    }

    private static boolean inTab(JsonObject o, String tab) {
        int s = id(o, "state");
        switch (tab) {
            case "new": return s == 10;
            case "pay": return s == 20;
            case "send": return s == 30;
            case "noeval": return s == 40 && id(o, "evaluationState") == 0;
            default: return true;
        }
    }

    private void orders() {
        shop.auth(Shop.Env.DK, "POST /member/orders/list", (r, u) -> {
            String key = r.get("keyword");
            JsonArray rows = new JsonArray();
            JsonArray list = all("orders");
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject o = list.get(i).getAsJsonObject();
                if (id(o, "memberId") != id(u, "memberId") || !inTab(o, r.get("ordersState"))) continue;
                if (!key.isEmpty() && !str(o, "orderSn").contains(key) && !o.get("goods").toString().contains(key)) continue;
                JsonObject pay = copy(o, "payId");
                JsonArray one = new JsonArray();
                one.add(vo(o, false));
                pay.add("ordersVoList", one);
                rows.add(pay);
            }
            int page = r.num("page", 1), size = 10;
            JsonObject pe = obj("hasMore", page * size < rows.size());
            put(pe, "totalPage", (rows.size() + size - 1) / size);
            JsonObject d = obj("pageEntity", pe);
            put(d, "success", "1");
            d.add("ordersPayVoList", Shop.page(rows, page, size));
            return dk("200", d);
        });
        shop.auth(Shop.Env.DK, "POST /member/orders/info", (r, u) -> {
            JsonObject o = order(u, r.num("ordersId", -1));
            return o == null ? dkErr("400", "订单不存在") : dk("200", obj("ordersVo", vo(o, true)));
        });
        shop.auth(Shop.Env.DK, "POST /member/orders/ship/search", (r, u) -> {
            JsonObject o = order(u, r.num("ordersId", -1));
            if (o == null || str(o, "shipSn").isEmpty() || !str(o, "shipSn").equals(r.get("shipSn"))) return dkErr("400", "暂无物流信息");
            JsonObject d = obj("shipName", o.get("shipCompany"));
            put(d, "shipSn", o.get("shipSn"));
            d.add("expressVoList", track(o));
            return dk("200", d);
        });
        shop.open("GET /cancel/order/reason/list", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : all("cancelReasons")) a.add(obj("reasonInfo", e.getAsString()));
            return dk("200", obj("CancelReasonList", a));
        });
        shop.auth(Shop.Env.DK, "POST /member/orders/cancel", (r, u) -> {
            JsonObject o = order(u, r.num("ordersId", -1));
            if (o == null) return dkErr("400", "订单不存在");
            if (id(o, "state") != 10) return dkErr("400", "该订单不能取消");
            o.addProperty("state", 0);
            o.addProperty("cancelReason", r.get("cancelReasonStr"));
            o.addProperty("cancelTime", now());
            return dk("200", obj("success", "1"));
        });
        shop.auth(Shop.Env.DK, "POST /member/orders/receive", (r, u) -> {
            JsonObject o = order(u, r.num("ordersId", -1));
            if (o == null) return dkErr("400", "订单不存在");
            if (id(o, "state") != 30) return dkErr("400", "该订单不能确认收货");
            o.addProperty("state", 40);
            o.addProperty("finishTime", now());
            return dk("200", obj("success", "1"));
        });
        shop.auth(Shop.Env.DK, "POST /member/orders/delay/receive", (r, u) -> {
            JsonObject o = order(u, r.num("ordersId", -1));
            if (o == null) return dkErr("400", "订单不存在");
            if (id(o, "state") != 30 || id(o, "delayReceiveState") != 0) return dkErr("400", "该订单不能延长收货");
            o.addProperty("delayReceiveState", 1);
            o.addProperty("autoReceiveTime", LocalDateTime.parse(str(o, "autoReceiveTime"), TIME).plusDays(3).format(TIME));
            return dk("200", obj("success", "1"));
        });
    }

    // ---- addresses: seed "addresses" {memberId: [AddressListEntity]}
    JsonArray addressesOf(JsonObject u) {
        JsonObject all = shop.seed.getAsJsonObject("addresses");
        String id = str(u, "memberId");
        if (!all.has(id)) all.add(id, new JsonArray());
        return all.getAsJsonArray(id);
    }

    JsonObject address(JsonObject u, int addressId) {
        for (JsonElement a : addressesOf(u)) if (id(a, "addressId") == addressId) return a.getAsJsonObject();
        return null;
    }

    private void addresses() {
        shop.auth(Shop.Env.DK, "POST /member/address/list", (r, u) -> dk("200", obj("addressList", addressesOf(u))));
        shop.open("GET /area/list", r -> {
            JsonArray children = new JsonArray();
            for (JsonElement a : all("areas")) if (id(a, "areaParentId") == r.num("areaId", 0)) children.add(a);
            return dk("200", obj("areaList", children));
        });
        shop.auth(Shop.Env.DK, "POST /member/address/add", (r, u) -> {
            int addressId = 0;
            for (java.util.Map.Entry<String, JsonElement> m : shop.seed.getAsJsonObject("addresses").entrySet()) {
                for (JsonElement a : m.getValue().getAsJsonArray()) addressId = Math.max(addressId, id(a, "addressId"));
            }
            JsonObject a = obj("addressId", addressId + 1);
            put(a, "memberId", u.get("memberId"));
            put(a, "telPhone", "");
            String error = invalidAddress(r);
            if (error != null) return dkErr("400", error);
            fillAddress(r, u, a);
            addressesOf(u).add(a);
            return dk("200", obj("success", "1"));
        });
        shop.auth(Shop.Env.DK, "POST /member/address/edit", (r, u) -> {
            JsonObject a = address(u, r.num("addressId", -1));
            if (a == null) return dkErr("400", "地址不存在");
            String error = invalidAddress(r);
            if (error != null) return dkErr("400", error);
            fillAddress(r, u, a);
            return dk("200", obj("success", "1"));
        });
        shop.auth(Shop.Env.DK, "POST /member/address/delete", (r, u) -> {
            JsonObject a = address(u, r.num("addressId", -1));
            if (a == null) return dkErr("400", "地址不存在");
            addressesOf(u).remove(a);
            return dk("200", obj("success", "1"));
        });
    }

    /** Why an address form is refused; null when it is complete. */
    private static String invalidAddress(Backend.Req r) {
        if (r.get("realName").trim().isEmpty()) return "请输入姓名";
        if (!r.get("mobPhone").trim().matches("1[3-9]\\d{9}")) return "请输入正确联系电话";
        if (r.num("areaId1", 0) == 0 || r.get("areaInfo").trim().isEmpty()) return "请选择所在地区";
        if (r.get("address").trim().isEmpty()) return "请输入详细地址";
        return null;
    }

    /** Fills an address from the form; the default one (or the first one) is the only default. */
    private void fillAddress(Backend.Req r, JsonObject u, JsonObject a) {
        put(a, "realName", r.get("realName").trim());
        put(a, "mobPhone", r.get("mobPhone").trim());
        for (String k : new String[]{"areaId", "areaId1", "areaId2", "areaId3", "areaId4"}) put(a, k, r.num(k, 0));
        put(a, "areaInfo", r.get("areaInfo").trim());
        put(a, "address", r.get("address").trim());
        boolean isDefault = r.num("isDefault", 0) == 1 || addressesOf(u).size() == 0;
        if (isDefault) for (JsonElement o : addressesOf(u)) o.getAsJsonObject().addProperty("isDefault", 0);
        put(a, "isDefault", isDefault ? 1 : 0);
    }

    // ---- buying: step 1 shows the goods by store, calc/freight and calc price them, step 2 makes the orders

    /** The user's coupons (seed memberCoupons: state 1 unused, 2 used, 3 expired), each with its template's fields. */
    JsonArray coupons(JsonObject u) {
        JsonObject all = shop.seed.getAsJsonObject("memberCoupons");
        String id = str(u, "memberId");
        if (!all.has(id)) all.add(id, new JsonArray());
        return all.getAsJsonArray(id);
    }

    JsonObject template(int templateId) {
        for (JsonElement t : all("couponTemplates")) if (id(t, "templateId") == templateId) return t.getAsJsonObject();
        return new JsonObject();
    }

    /** The user's unused coupon {@code couponId} of store {@code storeId} (0: the platform's); null when there is none. */
    JsonObject usable(JsonObject u, int couponId, int storeId) {
        for (JsonElement c : coupons(u)) {
            if (id(c, "couponId") == couponId && id(c, "state") == 1 && id(template(id(c, "templateId")), "storeId") == storeId) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    double freight(int storeId) {
        JsonObject f = shop.seed.getAsJsonObject("storeFreight");
        return f.has(String.valueOf(storeId)) ? dbl(f, String.valueOf(storeId)) : dbl(f, "other");
    }

    /** The goods of a buyData list ({goodsId, buyNum, cartId}) grouped by store, in the shape of step 1's stores. */
    JsonArray stores(JsonObject u, JsonArray lines) {
        java.util.Map<Integer, JsonObject> stores = new java.util.LinkedHashMap<>();
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject(), g = shop.goods(id(l, "goodsId"));
            if (g == null) continue;
            int storeId = id(g, "storeId"), n = Math.max(id(l, "buyNum"), 1);
            JsonObject s = stores.computeIfAbsent(storeId, k -> {
                JsonObject o = copy(shop.store(k), "storeId", "storeName", "sellerId");
                put(o, "buyGoodsItemVoList", new JsonArray());
                put(o, "buyItemAmount", 0.0);
                put(o, "vnum", 0.0);
                put(o, "inValid", 0);
                put(o, "freightAmount", freight(k));
                return o;
            });
            JsonObject item = copy(g, "goodsId", "commonId", "goodsName", "goodsFullSpecs", "goodsPrice", "goodsStorage", "storeId");
            put(item, "buyNum", n);
            put(item, "cartId", id(l, "cartId"));
            put(item, "shareUserid", str(l, "shareUserid").isEmpty() ? "0" : str(l, "shareUserid"));
            put(item, "imageSrc", g.get("imageUrl"));
            put(item, "itemAmount", dbl(g, "goodsPrice") * n);
            put(item, "vnum", String.valueOf(dbl(g, "greenValue") * n));
            s.getAsJsonArray("buyGoodsItemVoList").add(item);
            if (n > dbl(g, "goodsStorage")) put(s, "inValid", 1);
            put(s, "buyItemAmount", dbl(s, "buyItemAmount") + dbl(g, "goodsPrice") * n);
            put(s, "vnum", dbl(s, "vnum") + dbl(g, "greenValue") * n);
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : stores.values()) {
            put(s, "buyStoreExcludejoinBigSaleAmount", dbl(s, "buyItemAmount"));
            JsonArray vouchers = new JsonArray();
            for (JsonElement c : coupons(u)) {
                JsonObject t = template(id(c, "templateId"));
                if (id(c, "state") != 1 || id(t, "storeId") != id(s, "storeId")) continue;
                JsonObject v = obj("voucherId", c.getAsJsonObject().get("couponId"));
                put(v, "voucherTitle", t.get("title"));
                put(v, "price", t.get("price"));
                put(v, "limitAmount", t.get("limitAmount"));
                put(v, "limitText", "满" + id(t, "limitAmount") + "元可用");
                put(v, "startTime", t.get("startTime"));
                put(v, "endTime", t.get("endTime"));
                put(v, "storeId", t.get("storeId"));
                put(v, "useEnable", dbl(s, "buyItemAmount") >= dbl(t, "limitAmount") ? 1 : 0);
                vouchers.add(v);
            }
            s.add("voucherVoList", vouchers);
            out.add(s);
        }
        return out;
    }

    /** The goods lines of a BuyDataRequestBean (storeList[].goodsList[]). */
    static JsonArray lines(JsonObject buy) {
        JsonArray out = new JsonArray();
        if (buy.has("storeList")) for (JsonElement s : buy.getAsJsonArray("storeList")) out.addAll(s.getAsJsonObject().getAsJsonArray("goodsList"));
        return out;
    }

    /** A BuyDataRequestBean priced: goods, freight, store coupons, platform coupons and V gold; null and a message in error when refused. */
    JsonObject price(JsonObject u, JsonObject buy, String[] error) {
        JsonObject p = new JsonObject();
        double goods = 0, freight = 0, store = 0, plat = 0;
        for (JsonElement e : buy.has("storeList") ? buy.getAsJsonArray("storeList") : new JsonArray()) {
            JsonObject s = e.getAsJsonObject();
            double amount = 0;
            for (JsonElement l : s.getAsJsonArray("goodsList")) {
                JsonObject g = shop.goods(id(l, "goodsId"));
                if (g == null) return refuse(error, "商品已失效");
                if (id(l, "buyNum") > dbl(g, "goodsStorage")) return refuse(error, g.get("goodsName").getAsString() + "库存不足");
                amount += dbl(g, "goodsPrice") * Math.max(id(l, "buyNum"), 1);
            }
            goods += amount;
            freight += freight(id(s, "storeId"));
            if (id(s, "voucherId") != 0) {
                JsonObject c = usable(u, id(s, "voucherId"), id(s, "storeId"));
                if (c == null) return refuse(error, "优惠券不可用");
                JsonObject t = template(id(c, "templateId"));
                if (amount < dbl(t, "limitAmount")) return refuse(error, "未满足优惠券使用条件");
                store += dbl(t, "price");
            }
        }
        if (buy.has("voucherIdList") && buy.get("voucherIdList").isJsonArray()) {
            for (JsonElement v : buy.getAsJsonArray("voucherIdList")) {
                JsonObject c = usable(u, v.getAsInt(), 0);
                if (c == null) return refuse(error, "优惠券不可用");
                plat += dbl(template(id(c, "templateId")), "price");
            }
        }
        double gold = str(buy, "gold").isEmpty() ? 0 : Double.parseDouble(str(buy, "gold"));
        if (gold > dbl(Shop.vOf(u), "vgold")) return refuse(error, "V金币不足");
        plat += gold / 100;
        put(p, "buyGoodsItemAmount", String.format("%.2f", goods));
        put(p, "freightAmount", String.format("%.2f", freight));
        put(p, "storeTotalDiscountAmount", String.format("%.2f", store));
        put(p, "platTotalDiscountAmount", String.format("%.2f", plat));
        return p;
    }

    private static JsonObject refuse(String[] error, String message) {
        error[0] = message;
        return null;
    }

    private static JsonObject buyData(Backend.Req r) {
        return r.get("buyData").isEmpty() ? new JsonObject() : JsonParser.parseString(r.get("buyData")).getAsJsonObject();
    }

    private void buy() {
        shop.auth(Shop.Env.DK, "POST /member/buy/step1", (r, u) -> {
            JsonArray lines = r.get("buyData").isEmpty() ? new JsonArray() : JsonParser.parseString(r.get("buyData")).getAsJsonArray();
            if (r.num("isCart", 0) == 1) {
                // From the cart, each line's goodsId carries the id of its cart line.
                JsonArray inCart = new JsonArray();
                for (JsonElement l : lines) {
                    for (JsonElement c : shop.lines(u)) {
                        if (id(c, "cartId") != id(l, "goodsId")) continue;
                        JsonObject x = l.getAsJsonObject().deepCopy();
                        x.add("cartId", c.getAsJsonObject().get("cartId"));
                        x.add("goodsId", c.getAsJsonObject().get("goodsId"));
                        inCart.add(x);
                    }
                }
                lines = inCart;
            }
            JsonArray stores = stores(u, lines);
            if (stores.size() == 0) return dkErr("400", "请选择要购买的商品");
            JsonObject d = obj("buyStoreVoList", stores);
            for (JsonElement a : addressesOf(u)) if (id(a, "isDefault") == 1) d.add("address", a);
            put(d, "isCart", r.num("isCart", 0));
            return dk("200", d);
        });
        shop.auth(Shop.Env.DK, "POST /member/buy/coupon/list", (r, u) -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : coupons(u)) {
                JsonObject t = template(id(c, "templateId"));
                if (id(c, "state") != 1 || id(t, "storeId") != 0) continue;
                JsonObject v = obj("voucherId", c.getAsJsonObject().get("couponId"));
                put(v, "voucherTitle", t.get("title"));
                put(v, "voucherPrice", str(t, "price"));
                put(v, "voucherLimit", t.get("limitAmount"));
                put(v, "voucherStartDate", t.get("startTime"));
                put(v, "voucherEndDate", t.get("endTime"));
                list.add(v);
            }
            JsonObject d = obj("voucherOutList", list);
            put(d, "vGold", (int) dbl(Shop.vOf(u), "vgold"));
            return dk("200", d);
        });
        shop.auth(Shop.Env.DK, "POST /member/coupon/receive/pwd", (r, u) -> {
            JsonObject codes = shop.seed.getAsJsonObject("couponCodes");
            if (!codes.has(r.get("pwdCode"))) return dkErr("400", "兑换码无效");
            int templateId = id(codes, r.get("pwdCode")), couponId = 0;
            for (JsonElement c : coupons(u)) if (id(c, "templateId") == templateId) return dkErr("400", "该兑换码已使用");
            for (JsonElement m : shop.seed.getAsJsonObject("memberCoupons").entrySet().stream().map(java.util.Map.Entry::getValue).toArray(JsonElement[]::new)) {
                for (JsonElement c : m.getAsJsonArray()) couponId = Math.max(couponId, id(c, "couponId"));
            }
            JsonObject c = obj("couponId", couponId + 1);
            put(c, "templateId", templateId);
            put(c, "state", 1);
            coupons(u).add(c);
            return dk("200", obj("success", "1"));
        });
        shop.auth(Shop.Env.DK, "POST /member/buy/calc/freight", (r, u) -> {
            String[] error = new String[1];
            JsonObject p = price(u, buyData(r), error);
            return p == null ? dkErr("400", error[0]) : dk("200", copy(p, "freightAmount"));
        });
        shop.auth(Shop.Env.DK, "POST /member/buy/calc", (r, u) -> {
            String[] error = new String[1];
            JsonObject p = price(u, buyData(r), error);
            return p == null ? dkErr("400", error[0]) : dk("200", p);
        });
        shop.auth(Shop.Env.DK, "POST /member/buy/step2", (r, u) -> {
            JsonObject buy = buyData(r);
            JsonObject addr = address(u, id(buy, "addressId"));
            if (addr == null) return dkErr("400", "请选择收货地址");
            String[] error = new String[1];
            JsonObject p = price(u, buy, error);
            if (p == null) return dkErr("400", error[0]);
            double plat = dbl(p, "platTotalDiscountAmount"), goodsAll = dbl(p, "buyGoodsItemAmount");
            int orderId = 100, payId = 5000;
            for (JsonElement o : all("orders")) {
                orderId = Math.max(orderId, id(o, "orderId"));
                payId = Math.max(payId, id(o, "payId"));
            }
            payId++;
            String time = now();
            java.util.Set<Integer> carts = new java.util.HashSet<>();
            for (JsonElement e : buy.getAsJsonArray("storeList")) {
                JsonObject s = e.getAsJsonObject(), o = new JsonObject();
                put(o, "orderId", ++orderId);
                put(o, "orderSn", time.replaceAll("\\D", "").substring(0, 8) + String.format("%08d", orderId));
                put(o, "payId", payId);
                put(o, "paySn", String.format("8%08d", payId));
                put(o, "memberId", u.get("memberId"));
                put(o, "storeId", id(s, "storeId"));
                put(o, "state", 10);
                put(o, "evaluationState", 0);
                put(o, "refundState", 0);
                JsonArray goods = new JsonArray();
                double amount = 0;
                for (JsonElement l : s.getAsJsonArray("goodsList")) {
                    JsonObject g = shop.goods(id(l, "goodsId")), x = copy(g, "goodsId", "commonId", "goodsName", "goodsFullSpecs", "goodsPrice", "imageUrl");
                    int n = Math.max(id(l, "buyNum"), 1);
                    put(x, "ordersGoodsId", orderId * 10 + goods.size() + 1);
                    put(x, "buyNum", n);
                    goods.add(x);
                    amount += dbl(g, "goodsPrice") * n;
                    g.addProperty("goodsStorage", dbl(g, "goodsStorage") - n);
                    carts.add(id(l, "cartId"));
                }
                double coupon = 0;
                if (id(s, "voucherId") != 0) {
                    JsonObject c = usable(u, id(s, "voucherId"), id(s, "storeId"));
                    coupon = dbl(template(id(c, "templateId")), "price");
                    c.addProperty("state", 2);
                }
                coupon += goodsAll > 0 ? Math.round(plat * amount / goodsAll * 100) / 100.0 : 0;
                put(o, "goods", goods);
                put(o, "freight", freight(id(s, "storeId")));
                put(o, "couponAmount", coupon);
                put(o, "amount", Math.round((amount + freight(id(s, "storeId")) - coupon) * 100) / 100.0);
                put(o, "createTime", time);
                put(o, "message", str(s, "receiverMessage"));
                for (String k : new String[]{"paymentCode", "paymentTime", "sendTime", "finishTime", "autoReceiveTime", "shipCompany", "shipCode", "shipSn"}) {
                    put(o, k, "");
                }
                put(o, "delayReceiveState", 0);
                JsonObject a = obj("name", addr.get("realName"));
                put(a, "phone", addr.get("mobPhone"));
                for (String k : new String[]{"areaInfo", "address", "areaId1", "areaId2", "areaId3", "areaId4"}) a.add(k, addr.get(k));
                o.add("address", a);
                if (!str(s, "invoiceType").isEmpty()) {
                    o.add("invoice", copy(s, "invoiceType", "invoiceTitle", "invoiceContent", "invoiceCode", "invoiceAddress",
                            "invoicePhone", "invoiceBank", "invoiceAccount", "invoiceReceiverName", "invoiceReceiverPhone", "invoiceReceiverAddress"));
                }
                all("orders").add(o);
            }
            if (buy.has("voucherIdList") && buy.get("voucherIdList").isJsonArray()) {
                for (JsonElement v : buy.getAsJsonArray("voucherIdList")) usable(u, v.getAsInt(), 0).addProperty("state", 2);
            }
            if (!str(buy, "gold").isEmpty()) {
                Shop.vOf(u).addProperty("vgold", dbl(Shop.vOf(u), "vgold") - Double.parseDouble(str(buy, "gold")));
            }
            JsonArray cart = shop.lines(u);
            for (int i = cart.size() - 1; i >= 0; i--) if (carts.contains(id(cart.get(i), "cartId"))) cart.remove(i);
            return dk("200", obj("payId", String.valueOf(payId)));
        });
    }

    // ---- VAT invoice details: seed "vaInvoices" {memberId: VaInvoiceResponse}, one per member
    private void invoices() {
        shop.auth(Shop.Env.V1, "GET /v1/member/va-invoice", (r, u) -> Shop.v1ok("", vaInvoices().get(str(u, "memberId"))));
        shop.auth(Shop.Env.V1, "POST /v1/member/va-invoice", (r, u) -> {
            if (vaInvoices().has(str(u, "memberId"))) return Shop.v1err("已有增票资质，请修改");
            return saveVaInvoice(r, u, "提交成功，请等待审核");
        });
        shop.auth(Shop.Env.V1, "PUT /v1/member/va-invoice", (r, u) -> {
            if (!vaInvoices().has(str(u, "memberId"))) return Shop.v1err("尚未提交增票资质");
            return saveVaInvoice(r, u, "修改成功，请等待审核");
        });
        shop.auth(Shop.Env.V1, "DELETE /v1/member/va-invoice", (r, u) -> {
            if (vaInvoices().remove(str(u, "memberId")) == null) return Shop.v1err("尚未提交增票资质");
            return Shop.v1ok("删除成功", null);
        });
    }

    JsonObject vaInvoices() {
        return shop.seed.getAsJsonObject("vaInvoices");
    }

    private JsonElement saveVaInvoice(Backend.Req r, JsonObject u, String message) {
        if (r.get("title").trim().isEmpty()) return Shop.v1err("请输入单位名称");
        if (r.get("code").trim().isEmpty()) return Shop.v1err("请输入纳税人识别号");
        JsonObject v = copy(r.json, "title", "code", "address", "phone", "bankName", "bankAccount", "email");
        put(v, "id", id(u, "memberId"));
        put(v, "memberId", u.get("memberId"));
        put(v, "auditStatus", "WAIT");
        put(v, "auditMsg", "");
        vaInvoices().add(str(u, "memberId"), v);
        return Shop.v1ok(message, null);
    }

    // ---- paying: the balance with the payment password pays for real; the others hand back their SDK's parameters
    private void pay() {
        shop.auth(Shop.Env.V1, "GET /v1/member/order/payType", (r, u) -> Shop.v1ok("", all("payTypes")));
        shop.auth(Shop.Env.V1, "POST /v1/member/order/pay/*", (r, u) -> {
            String[] p = r.path().split("/");
            if (p.length < 7) return Shop.v1err("参数错误");
            JsonArray unpaid = new JsonArray();
            double amount = 0;
            for (JsonElement o : all("orders")) {
                if (str(o, "payId").equals(p[5]) && id(o, "memberId") == id(u, "memberId") && id(o, "state") == 10) {
                    unpaid.add(o);
                    amount += dbl(o, "amount");
                }
            }
            if (unpaid.size() == 0) return Shop.v1err("订单不存在或已支付");
            String sn = str(unpaid.get(0), "paySn"), money = String.format("%.2f", amount);
            switch (p[6]) {
                case "980":
                    if (!shop.money.payPasswordOk(u, r.get("password"))) return Shop.v1err("支付密码错误");
                    if (!shop.money.debit(u, amount)) return Shop.v1err("余额不足");
                    for (JsonElement o : unpaid) {
                        o.getAsJsonObject().addProperty("state", 20);
                        o.getAsJsonObject().addProperty("paymentCode", "980");
                        o.getAsJsonObject().addProperty("paymentTime", now());
                    }
                    return Shop.v1ok("支付成功", null);
                case "841":
                    // The order string handed back has no sign or sign_type field, and biz_content
                    // is the raw JSON rather than URL-encoded. An Alipay app-pay order string, by
                    // contrast, is URL-encoded and signed with the merchant's key.
                    return Shop.v1ok("", obj("alipay", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                            + obj("out_trade_no", sn) + "&total_amount=" + money));
                case "741": {
                    JsonObject w = obj("appid", "wx0000000000000000");
                    put(w, "partnerid", "1900000000");
                    put(w, "prepayid", "wx" + sn);
                    put(w, "package", "Sign=WXPay");
                    put(w, "noncestr", sn);
                    put(w, "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    // The sign is the hex of Java's String.hashCode over the pay number and
                    // amount. WeChat Pay instead signs the request fields with the merchant key,
                    // by MD5 or HMAC-SHA256 under its published rules.
                    put(w, "sign", Integer.toHexString((sn + money).hashCode()));
                    return Shop.v1ok("", w);
                }
                case "810":
                    return Shop.v1ok("", obj("sdAliPay", "version=10&mer_no=6888800000000&mer_order_no=" + sn + "&order_amt=" + money
                            + "&product_code=02020004&return_url=bralavansdpay://result"));
                default:
                    return Shop.v1err("不支持的支付方式");
            }
        });
    }

    // ---- reviews: one comment per goods line of a received order
    private void reviews() {
        shop.auth(Shop.Env.DK, "POST /member/evaluate/add", (r, u) -> {
            JsonObject o = order(u, r.num("ordersId", -1));
            if (o == null) return dkErr("400", "订单不存在");
            if (id(o, "state") != 40 || id(o, "evaluationState") != 0) return dkErr("400", "该订单不能评价");
            String[] goods = r.get("ordersGoodsIdList").split(","), texts = r.get("contentList").split(",", -1),
                    scores = r.get("scoreList").split(","), images = r.get("imageList").split(",", -1);
            if (texts.length != goods.length || java.util.Arrays.stream(texts).anyMatch(t -> t.trim().isEmpty())) {
                return dkErr("400", "请输入评论内容");
            }
            int commentId = 400;
            for (JsonElement c : all("comments")) commentId = Math.max(commentId, id(c, "commentId"));
            for (int i = 0; i < goods.length; i++) {
                JsonObject g = null;
                for (JsonElement e : o.getAsJsonArray("goods")) if (str(e, "ordersGoodsId").equals(goods[i].trim())) g = e.getAsJsonObject();
                if (g == null) return dkErr("400", "商品不在该订单中");
                JsonObject c = copy(g, "ordersGoodsId", "goodsId", "commonId", "goodsName", "goodsFullSpecs", "imageUrl");
                put(c, "commentId", ++commentId);
                put(c, "orderId", o.get("orderId"));
                put(c, "memberId", u.get("memberId"));
                put(c, "memberName", u.get("memberName"));
                put(c, "storeId", o.get("storeId"));
                put(c, "score", i < scores.length ? Integer.parseInt(scores[i].trim()) : 5);
                put(c, "content", texts[i]);
                JsonArray pics = new JsonArray();
                if (i < images.length) for (String url : images[i].split("_")) if (!url.isEmpty()) pics.add(url);
                put(c, "images", pics);
                put(c, "time", now());
                put(c, "reply", "");
                put(c, "replyTime", "");
                all("comments").add(c);
            }
            o.addProperty("evaluationState", 1);
            return dk("200", obj("success", "1"));
        });
        shop.auth(Shop.Env.DK, "POST /member/evaluate/info", (r, u) -> {
            JsonObject o = order(u, r.num("ordersId", -1));
            if (o == null) return dkErr("400", "订单不存在");
            if (id(o, "evaluationState") != 1) return dkErr("400", "该订单尚未评价");
            JsonArray list = new JsonArray();
            String storeName = str(shop.store(id(o, "storeId")), "storeName");
            for (JsonElement e : all("comments")) {
                JsonObject c = e.getAsJsonObject();
                if (id(c, "orderId") != id(o, "orderId")) continue;
                JsonObject v = copy(c, "storeId", "memberId", "commonId", "goodsId", "goodsName", "goodsFullSpecs", "content", "memberName");
                put(v, "evaluateId", c.get("commentId"));
                put(v, "ordersId", o.get("orderId"));
                put(v, "ordersSn", str(o, "orderSn"));
                put(v, "evaluateTime", c.get("time"));
                put(v, "evaluateNum", c.get("score"));
                put(v, "scores", c.get("score"));
                put(v, "storeName", storeName);
                put(v, "goodsImage", c.get("imageUrl"));
                put(v, "goodsImageUrl", c.get("imageUrl"));
                put(v, "memberAvatar", u.get("avatarUrl"));
                put(v, "imagesUrlList", c.get("images"));
                put(v, "hasImage", c.getAsJsonArray("images").size() > 0 ? 1 : 0);
                put(v, "explainContent", c.get("reply"));
                JsonElement again = c.get("append");
                if (again != null && again.isJsonObject()) {
                    put(v, "contentAgain", again.getAsJsonObject().get("content"));
                    put(v, "imagesAgainUrlList", again.getAsJsonObject().get("images"));
                    put(v, "evaluateTimeAgain", again.getAsJsonObject().get("time"));
                }
                list.add(v);
            }
            JsonObject d = obj("ordersId", o.get("orderId"));
            d.add("store", copy(shop.store(id(o, "storeId")), "storeId", "storeName", "sellerId"));
            d.add("evaluateGoodsOrderVoList", list);
            return dk("200", d);
        });
    }

    // ---- after-sale: a case per goods line; the order stays in state 2 while one is open
    JsonObject refund(JsonObject u, int refundId) {
        for (JsonElement r : all("refunds")) {
            if (id(r, "refundId") == refundId && id(r, "memberId") == id(u, "memberId")) return r.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject line(JsonObject o, int ordersGoodsId) {
        for (JsonElement g : o.getAsJsonArray("goods")) if (id(g, "ordersGoodsId") == ordersGoodsId) return g.getAsJsonObject();
        return null;
    }

    static boolean open(JsonObject r) {
        return id(r, "refundState") == 1 || id(r, "refundState") == 2 || id(r, "refundState") == 5;
    }

    /** What the case's state reads as: {list text, title, prompt}. */
    static String[] texts(JsonObject r) {
        if (id(r, "refundMemberCancel") == 1) return new String[]{"用户取消", "您已撤销本次申请", ""};
        if (id(r, "refundState") == 5) return new String[]{"平台介入中", "平台客服介入处理中", "请耐心等待平台处理结果"};
        if (id(r, "adminState") == 2) return new String[]{"退款成功", "退款成功", "¥" + str(r, "refundAmount") + " 已原路退回"};
        if (id(r, "sellerState") == 3) return new String[]{"商家已拒绝", "商家拒绝了您的申请", str(r, "sellerMessage")};
        if (id(r, "sellerState") == 2 && id(r, "goodsState") >= 2) return new String[]{"待商家收货", "请等待商家收货", "商家收货后将为您退款"};
        if (id(r, "sellerState") == 2) return new String[]{"商家已同意，请退货", "商家已同意退货申请", "请将商品寄回并填写退货物流单号"};
        return new String[]{"待商家处理", "请等待商家处理", "商家同意后将为您退款"};
    }

    /** A case as RefundItemVo (list rows and the detail page). */
    JsonObject refundVo(JsonObject r) {
        JsonObject v = copy(r, "refundId", "storeId", "memberId", "goodsId", "commonId", "ordersGoodsId", "goodsName", "goodsNum",
                "refundType", "refundAmount", "reasonId", "reasonInfo", "buyerMessage", "refundState", "sellerState", "adminState",
                "goodsState", "sellerMessage", "addTime", "shipSn", "refundMemberCancel", "receiveState");
        String[] t = texts(r);
        put(v, "ordersId", r.get("orderId"));
        put(v, "refundSn", str(r, "refundSn"));
        put(v, "refundSnStr", str(r, "refundSn"));
        put(v, "storeName", str(shop.store(id(r, "storeId")), "storeName"));
        put(v, "imageSrc", r.get("imageUrl"));
        put(v, "goodsImage", r.get("imageUrl"));
        put(v, "refundGoodsNumber", r.get("goodsNum"));
        put(v, "refundTypeText", id(r, "refundType") == 1 ? "仅退款" : "退货退款");
        put(v, "currentStateText", t[0]);
        put(v, "refundStatusTitle", t[1]);
        put(v, "refundStatusPrompt", t[2]);
        put(v, "sellerTime", str(r, "sellerTime").isEmpty() ? null : r.get("sellerTime"));
        put(v, "adminTime", str(r, "adminTime").isEmpty() ? null : r.get("adminTime"));
        put(v, "shipId", r.has("shipId") ? r.get("shipId") : new com.google.gson.JsonPrimitive(0));
        put(v, "shipCode", r.get("shipCode"));
        put(v, "picJson", String.join(",", new com.google.gson.Gson().fromJson(r.get("pics"), String[].class)));
        put(v, "showCancelRefund", id(r, "refundState") == 1 && id(r, "sellerState") == 1 ? 1 : 0);
        JsonObject g = copy(r, "ordersGoodsId", "goodsId", "commonId", "goodsName", "goodsFullSpecs");
        put(g, "ordersId", r.get("orderId"));
        put(g, "buyNum", r.get("goodsNum"));
        put(g, "imageSrc", r.get("imageUrl"));
        put(g, "goodsImage", r.get("imageUrl"));
        JsonArray goods = new JsonArray();
        goods.add(g);
        v.add("ordersGoodsVoList", goods);
        return v;
    }

    /** What step 1 of a refund or return shows: the goods line, its order, the most it can refund and the reasons. */
    JsonElement quote(Backend.Req r, JsonObject u, boolean goods) {
        JsonObject o = order(u, r.num("ordersId", -1));
        JsonObject g = o == null ? null : line(o, r.num("ordersGoodsId", -1));
        if (g == null) return dkErr("400", "商品不存在");
        String error = refundable(o, g, goods);
        if (error != null) return dkErr("400", error);
        int n = r.get("allRefundFlag").equals("1") ? id(g, "buyNum") : Math.min(Math.max(r.num("refundGoodsNumber", 1), 1), id(g, "buyNum"));
        JsonObject gv = copy(g, "ordersGoodsId", "goodsId", "commonId", "goodsName", "goodsFullSpecs", "goodsPrice", "buyNum");
        put(gv, "ordersId", o.get("orderId"));
        put(gv, "imageSrc", g.get("imageUrl"));
        put(gv, "basePrice", g.get("goodsPrice"));
        put(gv, "goodsPayAmount", dbl(g, "goodsPrice") * id(g, "buyNum"));
        put(gv, "vnum", 0);
        JsonObject line = gv.deepCopy();
        put(line, "maxRefundPrice", dbl(g, "goodsPrice") * n);
        put(line, "minRefundPrice", 0.01);
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject ov = copy(vo(o, true), "ordersId", "ordersSn", "ordersSnStr", "storeId", "storeName", "ordersAmount", "freightAmount");
        put(ov, "ordersState", base(o));
        ov.add("ordersGoodsVoList", lines);
        JsonObject d = obj("ordersGoodsVo", gv);
        d.add("ordersVo", ov);
        d.add("refundReasonList", all("refundReasons"));
        return dk("200", d);
    }

    /** Why a goods line can't have an after-sale case now; null when it can. */
    static String refundable(JsonObject o, JsonObject g, boolean goods) {
        int state = base(o);
        if (state != 20 && state != 30 && state != 40 || id(o, "refundState") == 2) return "该订单不能申请售后";
        if (goods && state == 20) return "商品未发货，请申请仅退款";
        return null;
    }

    /** Opens a case from the app's refund form (refund only, or a return when {@code goods}). */
    JsonElement apply(Backend.Req r, JsonObject u, boolean goods) {
        JsonObject o = order(u, r.num("ordersId", -1));
        JsonObject g = o == null ? null : line(o, r.num("ordersGoodsId", -1));
        if (g == null) return dkErr("400", "商品不存在");
        String error = refundable(o, g, goods);
        if (error != null) return dkErr("400", error);
        JsonObject last = refundOf(id(g, "ordersGoodsId"));
        if (last != null && (open(last) || id(last, "adminState") == 2)) return dkErr("400", "该商品已申请售后");
        JsonObject reason = null;
        for (JsonElement e : all("refundReasons")) if (str(e, "reasonId").equals(r.get("reasonId"))) reason = e.getAsJsonObject();
        if (reason == null) return dkErr("400", "请选择退款原因");
        int n = r.num("refundGoodsNumber", 0) > 0 ? Math.min(r.num("refundGoodsNumber", 0), id(g, "buyNum")) : id(g, "buyNum");
        double amount, max = dbl(g, "goodsPrice") * n + dbl(o, "freight");
        try {
            amount = Double.parseDouble(r.get("refundAmount").trim());
        } catch (NumberFormatException e) {
            return dkErr("400", "请填写退款金额");
        }
        if (amount <= 0) return dkErr("400", "请填写退款金额");
        if (amount > max + 0.001) return dkErr("400", String.format("退款金额不能超过¥%.2f", max));
        if (goods && r.get("picJson").isEmpty()) return dkErr("400", "请上传凭证图片");
        int refundId = 300;
        for (JsonElement e : all("refunds")) refundId = Math.max(refundId, id(e, "refundId"));
        refundId++;
        JsonObject c = copy(g, "ordersGoodsId", "goodsId", "commonId", "goodsName", "goodsFullSpecs", "imageUrl");
        put(c, "refundId", refundId);
        put(c, "refundSn", String.format("7%08d", refundId));
        put(c, "orderId", o.get("orderId"));
        put(c, "memberId", u.get("memberId"));
        put(c, "storeId", o.get("storeId"));
        put(c, "goodsNum", n);
        put(c, "refundType", goods ? 2 : 1);
        put(c, "refundAmount", Math.round(amount * 100) / 100.0);
        put(c, "reasonId", reason.get("reasonId"));
        put(c, "reasonInfo", reason.get("reasonInfo"));
        put(c, "buyerMessage", r.get("buyerMessage").equals("--") ? "" : r.get("buyerMessage"));
        put(c, "receiveState", goods || base(o) == 40 ? 1 : r.num("receiveState", 0));
        JsonArray pics = new JsonArray();
        for (String p : r.get("picJson").split(",")) if (!p.trim().isEmpty()) pics.add(p.trim());
        put(c, "pics", pics);
        for (String k : new String[]{"refundState", "sellerState", "adminState", "goodsState"}) put(c, k, 1);
        for (String k : new String[]{"sellerMessage", "sellerTime", "adminTime", "shipCompany", "shipCode", "shipSn"}) put(c, k, "");
        put(c, "addTime", now());
        JsonArray talks = new JsonArray();
        talks.add(talk("buyer", str(u, "memberName"), (goods ? "申请退货退款：" : "申请仅退款：") + str(reason, "reasonInfo"), pics));
        put(c, "talks", talks);
        all("refunds").add(c);
        if (id(o, "state") != 2) o.add("stateBefore", o.get("state"));
        o.addProperty("state", 2);
        return dk("200", obj("success", "1"));
    }

    static JsonObject talk(String role, String name, String content, JsonArray pics) {
        JsonObject t = obj("role", role);
        put(t, "name", name);
        put(t, "content", content);
        put(t, "time", now());
        put(t, "pics", pics);
        return t;
    }

    /** The case no longer holds its order: back to the state it came from (and wholly refunded when every line is). */
    void release(JsonObject r) {
        for (JsonElement e : all("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (id(o, "orderId") != id(r, "orderId")) continue;
            boolean busy = false, all = true;
            for (JsonElement g : o.getAsJsonArray("goods")) {
                JsonObject c = refundOf(id(g, "ordersGoodsId"));
                busy |= c != null && open(c);
                all &= c != null && id(c, "adminState") == 2;
            }
            if (!busy && id(o, "state") == 2) o.add("state", o.get("stateBefore"));
            if (all) o.addProperty("refundState", 2);
        }
    }

    /**
     * The seller's answer to a pending case: refused, or agreed (a refund only is then paid back at once,
     * a return waits for the goods). Answers null, or why it can't be done.
     */
    String decide(JsonObject r, boolean agree, String message) {
        if (id(r, "refundState") != 1 || id(r, "sellerState") != 1) return "该售后已处理";
        r.addProperty("sellerTime", now());
        r.addProperty("sellerMessage", message);
        r.addProperty("sellerState", agree ? 2 : 3);
        r.getAsJsonArray("talks").add(talk("seller", str(shop.store(id(r, "storeId")), "storeName"),
                (agree ? "同意申请" : "拒绝申请") + (message.isEmpty() ? "" : "：" + message), new JsonArray()));
        if (!agree) {
            r.addProperty("refundState", 3);
            release(r);
        } else if (id(r, "refundType") == 1) {
            refunded(r);
        }
        return null;
    }

    /** The seller has the returned goods back: the case is paid. Answers null, or why it can't be done. */
    String received(JsonObject r) {
        if (id(r, "refundType") != 2 || id(r, "sellerState") != 2 || id(r, "goodsState") != 2) return "买家尚未退货";
        r.addProperty("goodsState", 3);
        refunded(r);
        return null;
    }

    /** Pays the case back (to the balance when the order was paid by it) and closes it. */
    void refunded(JsonObject r) {
        r.addProperty("refundState", 3);
        r.addProperty("adminState", 2);
        r.addProperty("adminTime", now());
        for (JsonElement e : all("orders")) {
            if (id(e, "orderId") != id(r, "orderId") || !str(e, "paymentCode").equals("980")) continue;
            for (JsonElement u : shop.users) {
                if (id(u, "memberId") != id(r, "memberId")) continue;
                JsonObject v = Shop.vOf(u.getAsJsonObject());
                v.addProperty("balance", Math.round((dbl(v, "balance") + dbl(r, "refundAmount")) * 100) / 100.0);
            }
        }
        release(r);
    }

    private void afterSale() {
        shop.auth(Shop.Env.DK, "POST /member/refund/goods", (r, u) -> quote(r, u, false));
        shop.auth(Shop.Env.DK, "POST /member/return/add", (r, u) -> quote(r, u, true));
        shop.auth(Shop.Env.DK, "POST /member/refund/goods/save", (r, u) -> apply(r, u, false));
        shop.auth(Shop.Env.DK, "POST /member/return/save", (r, u) -> apply(r, u, true));
        shop.auth(Shop.Env.DK, "POST /member/refund/list", (r, u) -> {
            JsonArray list = new JsonArray();
            JsonArray all = all("refunds");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (id(c, "memberId") != id(u, "memberId")) continue;
                if (r.get("refundStatus").equals("2") && !open(c) || r.get("refundStatus").equals("3") && open(c)) continue;
                list.add(refundVo(c));
            }
            JsonObject d = obj("pageEntity", obj("hasMore", false));
            put(d, "refundItemVoList", r.num("page", 1) > 1 ? new JsonArray() : list);
            return dk("200", d);
        });
        shop.auth(Shop.Env.DK, "POST /member/refund/info", (r, u) -> {
            JsonObject c = refund(u, r.num("refundId", -1));
            if (c == null) return dkErr("400", "售后单不存在");
            JsonObject d = obj("refundItemVo", refundVo(c));
            JsonObject o = order(u, id(c, "orderId"));
            JsonObject info = obj("ordersState", base(o));
            put(info, "refundState", o.get("refundState"));
            put(info, "evaluationState", o.get("evaluationState"));
            d.add("orderInfo", info);
            put(d, "storeMobile", "400-800-" + id(c, "storeId"));
            if (id(c, "adminState") == 2) {
                JsonObject pay = obj("refundId", c.get("refundId"));
                put(pay, "ordersId", c.get("orderId"));
                put(pay, "refundAmount", c.get("refundAmount"));
                put(pay, "payAmount", c.get("refundAmount"));
                put(pay, "paymentName", str(o, "paymentCode").equals("980") ? "余额支付" : "原路退回");
                put(pay, "addTime", c.get("adminTime"));
                d.add("refundDetailVo", pay);
            }
            return dk("200", d);
        });
        shop.auth(Shop.Env.DK, "POST /member/refund/cancel", (r, u) -> {
            JsonObject c = refund(u, r.num("refundId", -1));
            if (c == null) return dkErr("400", "售后单不存在");
            if (!open(c) || id(c, "goodsState") >= 2) return dkErr("400", "该售后不能取消");
            c.addProperty("refundState", 3);
            c.addProperty("refundMemberCancel", 1);
            c.getAsJsonArray("talks").add(talk("buyer", str(u, "memberName"), "买家撤销了申请", new JsonArray()));
            release(c);
            return dk("200", obj("success", "1"));
        });
        shop.auth(Shop.Env.DK, "POST /member/complain/add/save", (r, u) -> {
            JsonObject c = refund(u, r.num("refundId", -1));
            if (c == null) return dkErr("400", "售后单不存在");
            if (id(c, "sellerState") != 3 || id(c, "refundState") != 3) return dkErr("400", "商家拒绝后才能投诉");
            c.addProperty("refundState", 5);
            JsonObject complain = obj("content", r.get("accuserContent"));
            put(complain, "time", now());
            c.add("complain", complain);
            c.getAsJsonArray("talks").add(talk("buyer", str(u, "memberName"), "发起平台投诉：" + r.get("accuserContent"), new JsonArray()));
            return dk("200", obj("success", "1"));
        });
        shop.auth(Shop.Env.DK, "POST /member/complain/talk/list", (r, u) -> {
            JsonObject c = refund(u, r.num("refundId", -1));
            if (c == null) return dkErr("400", "售后单不存在");
            return dk("200", obj("talkList", talkList(c, pic -> pic)));
        });
        shop.auth(Shop.Env.DK, "POST /member/complain/talk/save", (r, u) -> {
            JsonObject c = refund(u, r.num("refundId", -1));
            if (c == null) return dkErr("400", "售后单不存在");
            if (r.get("proofUrl").isEmpty()) return dkErr("400", "请上传凭证");
            JsonArray pics = new JsonArray();
            for (String p : r.get("proofUrl").split(",")) if (!p.isEmpty()) pics.add(p);
            c.getAsJsonArray("talks").add(talk("buyer", str(u, "memberName"), r.get("talkContent"), pics));
            return dk("200", dk("200", new com.google.gson.JsonPrimitive("提交成功")));
        });
        shop.auth(Shop.Env.DK, "POST /member/return/ship", (r, u) -> {
            JsonObject c = refund(u, r.num("refundId", -1));
            if (c == null) return dkErr("400", "售后单不存在");
            JsonObject g = copy(c, "goodsName", "goodsFullSpecs");
            put(g, "imageSrc", c.get("imageUrl"));
            put(g, "vNum", 0);
            JsonArray goods = new JsonArray();
            goods.add(g);
            JsonObject d = obj("shipList", all("shipCompanies"));
            d.add("ordersVo", obj("ordersGoodsVoList", goods));
            return dk("200", d);
        });
        shop.auth(Shop.Env.DK, "POST /member/return/ship/save", (r, u) -> {
            JsonObject c = refund(u, r.num("refundId", -1));
            if (c == null) return dkErr("400", "售后单不存在");
            if (id(c, "refundType") != 2 || id(c, "sellerState") != 2 || id(c, "goodsState") != 1 || !open(c)) return dkErr("400", "商家同意退货后才能填写物流");
            JsonObject company = null;
            for (JsonElement e : all("shipCompanies")) if (str(e, "shipId").equals(r.get("shipId"))) company = e.getAsJsonObject();
            if (company == null) return dkErr("400", "请选择物流公司");
            if (r.get("shipSn").trim().isEmpty()) return dkErr("400", "请填写物流单号");
            c.add("shipId", company.get("shipId"));
            c.add("shipCompany", company.get("shipName"));
            c.add("shipCode", company.get("shipCode"));
            c.addProperty("shipSn", r.get("shipSn").trim());
            c.addProperty("goodsState", 2);
            c.getAsJsonArray("talks").add(talk("buyer", str(u, "memberName"), "已退货：" + str(company, "shipName") + " " + r.get("shipSn").trim(), new JsonArray()));
            return dk("200", obj("success", "1"));
        });
        shop.open("GET /store/getAgentId", r -> dk("200", obj("agentId", "store" + r.get("storeId"))));
    }

    /** A case's negotiation history as the app reads it, newest first; {@code picture} gives a proof picture's address. */
    JsonArray talkList(JsonObject c, java.util.function.UnaryOperator<String> picture) {
        JsonArray list = new JsonArray(), talks = c.getAsJsonArray("talks");
        for (int i = talks.size() - 1; i >= 0; i--) {
            JsonObject t = talks.get(i).getAsJsonObject(), v = obj("talkId", i + 1);
            put(v, "refundId", c.get("refundId"));
            put(v, "talkRole", t.get("role"));
            put(v, "talkUser", t.get("name"));
            put(v, "talkContent", t.get("content"));
            put(v, "talkTime", t.get("time"));
            put(v, "talkDate", str(t, "time").substring(0, 10));
            java.util.List<String> pics = new java.util.ArrayList<>();
            for (JsonElement pic : t.getAsJsonArray("pics")) pics.add(picture.apply(pic.getAsString()));
            put(v, "proofUrl", String.join(",", pics));
            list.add(v);
        }
        return list;
    }
}
