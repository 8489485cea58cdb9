// Stand-in for the shop backend: the routes of one area (issue 10: orders, payment, after-sale, addresses, favourites, footprints, coupons, invoices), on the store of Shop.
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

    /** An order as the app's order beans read it (list rows and the detail page alike). */
    JsonObject vo(JsonObject o) {
        JsonObject v = new JsonObject();
        int state = id(o, "state");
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
                one.add(vo(o));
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
            return o == null ? dkErr("400", "订单不存在") : dk("200", obj("ordersVo", vo(o)));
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
}
