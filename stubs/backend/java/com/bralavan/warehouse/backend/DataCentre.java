// Stand-in for the shop backend: the routes of one area (the data centre), on the store of Shop.
package com.bralavan.warehouse.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes of the data centre, on the seed key "dataCentre": levels, packages, link-zone areas and service
 * projects for all, and per user (members.MEMBERID) the V figures, the orders of packages ("mix"), areas
 * ("agent"), projects and the IT service fee ("it"), paid by balance with the payment password, retail
 * revenue, start-up support and its quota, contracts, receipts, cooling-off records, goods payments and their
 * withdrawals, and the V+ plan. PDFs and pages that the app shows are made here from the same records.
 * In the seed, "{today}", "{today-N}", "{month}" and "{month-N}" stand for dates counted from the start.
 */
final class DataCentre {
    private static final Pattern DATE = Pattern.compile("\\{(today|month)([+-]\\d+)?}");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Shop shop;
    private final JsonObject dc;
    private int seq = 1;

    DataCentre(Shop shop) {
        this.shop = shop;
        dc = shop.seed.getAsJsonObject("dataCentre");
        dates(dc);
        figures();
        packages();
        pay();
        agents();
        projects();
        itService();
        support();
        papers();
        goodsPayments();
        vPlan();
    }

    // ---- the store
    private static void dates(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (a.get(i).isJsonPrimitive()) a.set(i, date(a.get(i)));
                else dates(a.get(i));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (m.getValue().isJsonPrimitive()) m.setValue(date(m.getValue()));
                else dates(m.getValue());
            }
        }
    }

    private static JsonElement date(JsonElement v) {
        Matcher m = DATE.matcher(v.getAsString());
        if (!v.getAsJsonPrimitive().isString() || !m.matches()) return v;
        int n = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
        return new JsonPrimitive(m.group(1).equals("today")
                ? LocalDate.now().plusDays(n) + " 10:00:00"
                : LocalDate.now().plusMonths(n).format(DateTimeFormatter.ofPattern("yyyyMM")));
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private JsonObject mem(JsonObject u) {
        JsonObject all = dc.getAsJsonObject("members");
        String id = Shop.str(u, "memberId");
        if (!all.has(id)) all.add(id, new JsonObject());
        return all.getAsJsonObject(id);
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static JsonObject byKey(JsonArray a, String key, String value) {
        for (JsonElement e : a) if (Shop.str(e, key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** The BaseExtDataBean / BaseUpdateDataBean envelope (Success, Message, Data). */
    private static JsonObject ok(Object data) {
        JsonObject o = Shop.upd(true, "", null);
        Shop.put(o, "Data", data);
        return o;
    }

    private static JsonObject no(String message) {
        return Shop.upd(false, message, null);
    }

    /** BaseListDataBean: one page in Data, and whether another follows. */
    private static JsonObject list(JsonArray all, int page, int size) {
        JsonObject o = ok(Shop.page(all, page, size));
        o.addProperty("HasNextPage", page * size < all.size());
        return o;
    }

    /** The paged body of the /v1/dCenter lists (code/body envelope). */
    private static JsonObject v1Page(JsonArray all, Backend.Req r) {
        int p = r.num("pageIndex", 1), size = Math.max(r.num("pageSize", 10), 1);
        JsonObject b = new JsonObject();
        b.add("data", Shop.page(all, p, size));
        b.addProperty("pageIndex", p);
        b.addProperty("pageSize", size);
        b.addProperty("totalCount", all.size());
        b.addProperty("totalPages", (all.size() + size - 1) / size);
        b.addProperty("hasNextPage", p * size < all.size());
        b.addProperty("hasPreviousPage", p > 1);
        return Shop.v1ok("", b);
    }

    /** The records of {@code key} whose month (yyyyMM, from {@code field}) is the request's "month"; all when it is empty. */
    private JsonArray ofMonth(JsonObject u, String key, String field, Backend.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(mem(u), key)) {
            String m = Shop.str(e, field).replace("-", "");
            if (r.get("month").isEmpty() || m.startsWith(r.get("month"))) out.add(e);
        }
        return out;
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    // ---- levels and V figures (home, reserve, V values, retail revenue)
    private void figures() {
        shop.auth(Shop.Env.UPD, "GET /UserAccount/AllLevel", (r, u) -> ok(dc.get("levels")));
        // The V totals of Shop, with the levels around the user's group V and the reserve figures.
        Shop.H total = shop.routes.get("GET /v1/member/v/total");
        shop.open("GET /v1/member/v/total", r -> {
            Object a = total.on(r);
            JsonObject u = shop.user(r);
            if (u == null || !(a instanceof JsonObject) || !((JsonObject) a).get("body").isJsonObject()) return a;
            JsonObject body = ((JsonObject) a).getAsJsonObject("body");
            double groupV = Shop.dbl(Shop.vOf(u), "groupV");
            JsonArray levels = dc.getAsJsonArray("levels");
            int at = 0;
            for (int i = 0; i < levels.size(); i++) if (Shop.dbl(levels.get(i), "GroupV") <= groupV) at = i;
            body.add("CurrentUserLevel", levels.get(at));
            if (at > 0) body.add("PrevUserLevel", levels.get(at - 1));
            JsonObject next = levels.get(Math.min(at + 1, levels.size() - 1)).getAsJsonObject();
            body.add("NextUserLevel", next);
            body.addProperty("NextGroupV", Shop.dbl(next, "GroupV"));
            body.addProperty("NextMinGroupV", Math.max(Shop.dbl(next, "GroupV") - groupV, 0));
            JsonObject flow = mem(u).has("flow") ? mem(u).getAsJsonObject("flow") : new JsonObject();
            for (String k : new String[]{"Returnamt", "Notreturnamt", "Productamt", "Returnloandamt", "Notreturnloandamt", "Loandamt"}) {
                body.addProperty(k, Shop.dbl(flow, k));
            }
            return a;
        });
        shop.auth(Shop.Env.V1, "GET /v1/dCenter/getJifenList", (r, u) -> {
            JsonArray all = new JsonArray();
            double sum = 0;
            for (JsonElement e : ofMonth(u, "vRecords", "AddTime", r)) {
                if (r.num("vTypeId", 0) != 0 && Shop.dbl(e, "VType") != r.num("vTypeId", 0)) continue;
                all.add(e);
                sum += Shop.dbl(e, "JiFen");
            }
            JsonObject a = v1Page(all, r);
            a.getAsJsonObject("body").addProperty("extendData1", round(sum));
            return a;
        });
        shop.auth(Shop.Env.V1, "GET /v1/dCenter/getLevelLogList", (r, u) -> v1Page(ofMonth(u, "groupRecords", "Add_Mon", r), r));
        shop.auth(Shop.Env.V1, "GET /v1/dCenter/getFanLiShopList", (r, u) -> v1Page(ofMonth(u, "retail", "TJ_MON", r), r));
        shop.auth(Shop.Env.V1, "GET /v1/dCenter/getFanLiShopDetail/*", (r, u) -> detail(u, "retail", r));
    }

    /** The record of {@code key} whose Id ends the path, as body.data. */
    private JsonObject detail(JsonObject u, String key, Backend.Req r) {
        String id = last(r);
        for (JsonElement e : arr(mem(u), key)) {
            if (Shop.str(e, "Id").replaceAll("\\.0$", "").equals(id)) return Shop.v1ok("", Shop.obj("data", e));
        }
        return Shop.v1(false, "400", "记录不存在", null);
    }

    // ---- orders of packages, areas, projects and the IT service fee
    private static int unpaidState(JsonElement o) {
        return Shop.str(o, "kind").equals("agent") ? 10 : 1;
    }

    private static boolean unpaid(JsonElement o) {
        return Shop.dbl(o, "state") == unpaidState(o);
    }

    private static int closedState(JsonElement o) {
        return Shop.str(o, "kind").equals("agent") ? 40 : 10;
    }

    /** Whether the order was closed, which only an unpaid order can be: nothing was paid for it. */
    private static boolean closed(JsonElement o) {
        return Shop.dbl(o, "state") == closedState(o);
    }

    private JsonObject order(JsonObject u, String id) {
        return byKey(arr(mem(u), "orders"), "id", id);
    }

    private JsonArray orders(JsonObject u, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(mem(u), "orders")) if (Shop.str(e, "kind").equals(kind)) out.add(e);
        return out;
    }

    private boolean hasUnpaid(JsonObject u, String kind) {
        for (JsonElement e : orders(u, kind)) if (unpaid(e)) return true;
        return false;
    }

    private JsonObject newOrder(JsonObject u, String kind, String letter, int ref, String name, double price, double pv) {
        JsonObject o = Shop.obj("kind", kind);
        o.addProperty("id", letter + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", 1000 + seq++));
        o.addProperty("ref", ref);
        o.addProperty("name", name);
        o.addProperty("price", price);
        o.addProperty("pv", pv);
        o.addProperty("state", kind.equals("agent") ? 10 : 1);
        o.addProperty("date", now());
        first(arr(mem(u), "orders"), o);
        return o;
    }

    /** Puts {@code e} first in {@code a}: lists show the newest first. */
    private static void first(JsonArray a, JsonElement e) {
        a.add(e);
        for (int i = a.size() - 1; i > 0; i--) a.set(i, a.get(i - 1));
        a.set(0, e);
    }

    /** Closes an unpaid order; a refusal message, or null when closed. */
    private String close(JsonObject u, String id, String kind) {
        JsonObject o = order(u, id);
        if (o == null || !Shop.str(o, "kind").equals(kind)) return "订单不存在";
        if (!unpaid(o)) return "只有待付款的订单可以关闭";
        o.addProperty("state", closedState(o));
        return null;
    }

    /** Applies for a refund of a paid order; a refusal message, or null when applied. */
    private String refund(JsonObject u, String id, String kind) {
        JsonObject o = order(u, id);
        if (o == null || !Shop.str(o, "kind").equals(kind)) return "订单不存在";
        if (Shop.dbl(o, "state") != (kind.equals("agent") ? 20 : 5)) return "该订单不可申请退款";
        o.addProperty("state", kind.equals("agent") ? 50 : 6);
        return null;
    }

    private static String stateName(JsonElement o) {
        switch ((int) Shop.dbl(o, "state")) {
            case 1: return "待付款";
            case 5: return "已付款";
            case 6: return "退款审核中";
            default: return "已关闭";
        }
    }

    private void packages() {
        shop.auth(Shop.Env.UPD, "POST /vapi/ProductMix/GetProductMixList", (r, u) -> {
            JsonArray all = new JsonArray();
            for (JsonElement p : dc.getAsJsonArray("packages")) {
                JsonObject o = p.getAsJsonObject().deepCopy();
                o.remove("ProductMixDetailModels");
                all.add(o);
            }
            return list(all, r.num("PageIndex", 1), Math.max(r.num("PageSize", 50), 1));
        });
        shop.auth(Shop.Env.UPD, "GET /vapi/ProductMix/ShoppingCart", (r, u) -> {
            JsonObject p = byKey(dc.getAsJsonArray("packages"), "Id", r.get("id"));
            if (p == null) return no("套餐不存在");
            if (hasUnpaid(u, "mix")) return no("您有订单未付款，请先支付或关闭");
            return ok(p);
        });
        shop.auth(Shop.Env.UPD, "POST /vapi/ProductMix/ShoppingCart", (r, u) -> {
            JsonObject p = byKey(dc.getAsJsonArray("packages"), "Id", r.get("ProductMixId"));
            if (p == null) return no("套餐不存在");
            if (hasUnpaid(u, "mix")) return no("您有订单未付款，请先支付或关闭");
            JsonObject o = newOrder(u, "mix", "M", r.num("ProductMixId", 0), Shop.str(p, "Name"),
                    Shop.dbl(p, "ProductPrice"), Shop.dbl(p, "ProductPV"));
            return ok(Shop.str(o, "id"));
        });
        shop.auth(Shop.Env.UPD, "GET /vapi/UserOrder/GetOrderList", (r, u) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : orders(u, "mix")) {
                JsonObject o = Shop.obj("ProductMixName", Shop.str(e, "name"));
                o.add("OrderMixId", e.getAsJsonObject().get("id"));
                o.add("TotalPrice", e.getAsJsonObject().get("price"));
                o.addProperty("PayPrice", closed(e) ? 0 : Shop.dbl(e, "price"));
                o.add("TotalV", e.getAsJsonObject().get("pv"));
                o.add("OrderMixDate", e.getAsJsonObject().get("date"));
                o.add("OrderStatusTypeId", e.getAsJsonObject().get("state"));
                o.addProperty("OrderStatusTypeName", stateName(e));
                o.addProperty("BuyNum", 1);
                o.addProperty("Sendfee", 0.0);
                all.add(o);
            }
            return list(all, r.num("PageIndex", 1), Math.max(r.num("PageSize", 50), 1));
        });
        shop.auth(Shop.Env.UPD, "POST /vapi/UserOrder/OrderClose", (r, u) -> {
            String no = close(u, r.get("orderId"), "mix");
            return no == null ? ok("") : no(no);
        });
        shop.auth(Shop.Env.UPD, "POST /vapi/UserOrder/OrderRefundApply", (r, u) -> {
            String no = refund(u, r.get("orderId"), "mix");
            return no == null ? ok("") : no(no);
        });
    }

    // ---- payment of these orders (SelectPayWayUpdateActivity)
    private void pay() {
        shop.auth(Shop.Env.UPD, "POST /Pay/PayModeByUniAPPLogin", (r, u) -> {
            JsonArray a = new JsonArray();
            JsonObject balance = Shop.obj("Sort", 1);
            balance.addProperty("BankId", "99");
            balance.addProperty("Name", "余额支付");
            balance.addProperty("Discription", "可用余额￥" + money(Shop.dbl(Shop.vOf(u), "balance")));
            balance.addProperty("IconUrl", "{base}/img/store.png");
            a.add(balance);
            JsonObject sand = Shop.obj("Sort", 2);
            sand.addProperty("BankId", "841");
            sand.addProperty("Name", "支付宝（杉德）");
            sand.addProperty("Discription", "");
            sand.addProperty("IconUrl", "{base}/img/banner.png");
            a.add(sand);
            return ok(a);
        });
        shop.auth(Shop.Env.UPD, "GET /vapi/Pay/GetPayPrice", (r, u) -> {
            JsonObject o = order(u, r.get("OrderId"));
            if (o == null || !unpaid(o)) return no("订单不存在或已支付");
            return ok(money(Shop.dbl(o, "price")));
        });
        shop.auth(Shop.Env.UPD, "POST /vapi/Pay/CreatedOrder", (r, u) -> {
            JsonObject o = order(u, r.get("OrderId"));
            if (o == null) return no("订单不存在");
            if (!unpaid(o)) return no("订单已支付或已关闭");
            if (!r.get("BankId").equals("99")) {
                // An outside cashier: its parameters; the order stays unpaid until that payment reports back.
                return ok("orderId=" + Shop.str(o, "id") + "&amount=" + money(Shop.dbl(o, "price")));
            }
            if (!shop.money.payPasswordOk(u, r.get("PassWord"))) return no("支付密码错误");
            if (!shop.money.debit(u, Shop.dbl(o, "price"))) return no("余额不足");
            o.addProperty("state", unpaidState(o) == 10 ? 20 : 5);
            o.addProperty("payTime", now());
            if (Shop.str(o, "kind").equals("mix")) {
                JsonObject flow = mem(u).has("flow") ? mem(u).getAsJsonObject("flow") : new JsonObject();
                mem(u).add("flow", flow);
                flow.addProperty("Notreturnamt", Shop.dbl(flow, "Notreturnamt") + Shop.dbl(o, "pv"));
                flow.addProperty("Productamt", Shop.dbl(flow, "Productamt") + Shop.dbl(o, "pv"));
            }
            JsonObject done = ok(Shop.str(o, "id"));
            done.addProperty("Message", "支付成功");
            return done;
        });
    }

    // ---- link-zone areas
    /** Each area by Id, with its full name; the seed's tree under "areas". */
    private void eachArea(JsonArray areas, String above, List<JsonObject> out) {
        for (JsonElement e : areas) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("AgentFullName", (above + " " + Shop.str(a, "AgentName")).trim());
            out.add(a);
            if (a.has("child")) eachArea(a.getAsJsonArray("child"), Shop.str(a, "AgentFullName"), out);
        }
    }

    private List<JsonObject> areas() {
        List<JsonObject> out = new ArrayList<>();
        eachArea(dc.getAsJsonArray("areas"), "", out);
        return out;
    }

    private JsonObject area(int id) {
        for (JsonObject a : areas()) if (Shop.dbl(a, "Id") == id) return a;
        return null;
    }

    /** The area a request names: a county by its city's code and its name, the others by code. */
    private JsonObject area(String code, int type, String name) {
        for (JsonObject a : areas()) {
            if (Shop.dbl(a, "AgentType") != type) continue;
            if (type == 30 ? Shop.str(a, "AgentName").equals(name) && Shop.str(area((int) Shop.dbl(a, "PID")), "AgentCode").equals(code)
                    : Shop.str(a, "AgentCode").equals(code)) return a;
        }
        return null;
    }

    /** Whether someone holds the area: an order for it paid, granted or locked for a refund. */
    private boolean bought(JsonObject area) {
        for (Map.Entry<String, JsonElement> m : dc.getAsJsonObject("members").entrySet()) {
            for (JsonElement o : arr(m.getValue().getAsJsonObject(), "orders")) {
                double s = Shop.dbl(o, "state");
                if (Shop.str(o, "kind").equals("agent") && Shop.dbl(o, "ref") == Shop.dbl(area, "Id") && (s == 20 || s == 30 || s == 50)) return true;
            }
        }
        return false;
    }

    private static String typeName(double type) {
        return type == 10 ? "省级链接区" : type == 20 ? "市级链接区" : "县（区）级链接区";
    }

    private JsonArray tree(JsonArray areas) {
        JsonArray out = new JsonArray();
        for (JsonElement e : areas) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.remove("price");
            a.addProperty("IsBuy", bought(e.getAsJsonObject()));
            if (a.has("child")) a.add("child", tree(e.getAsJsonObject().getAsJsonArray("child")));
            out.add(a);
        }
        return out;
    }

    private void agents() {
        shop.auth(Shop.Env.UPD, "GET /vapi/Agent/HasBeenAgent", (r, u) -> {
            JsonObject o = new JsonObject();
            String[] keys = {"ShowHasBeenAgentProvince", "ShowHasBeenAgentCity", "ShowHasBeenAgentArea"};
            for (int t = 0; t < 3; t++) {
                StringBuilder s = new StringBuilder();
                for (JsonObject a : areas()) {
                    if (Shop.dbl(a, "AgentType") == 10 * (t + 1) && bought(a)) s.append(s.length() > 0 ? "、" : "").append(Shop.str(a, "AgentFullName"));
                }
                o.addProperty(keys[t], s.toString());
            }
            return ok(o);
        });
        shop.auth(Shop.Env.UPD, "GET /vapi/Agent/GetAgentMap", (r, u) -> {
            areas();
            return ok(tree(dc.getAsJsonArray("areas")));
        });
        shop.auth(Shop.Env.UPD, "GET /vapi/Agent/ShoppingCart", (r, u) -> {
            JsonObject a = area(r.get("Id"), r.num("AgentType", 0), r.get("AreaName"));
            String no = agentRefusal(u, a);
            if (no != null) return no(no);
            JsonObject o = Shop.obj("UserName", Shop.str(u, "memberName"));
            o.addProperty("RealName", Shop.str(u, "trueName"));
            o.add("FullName", a.get("AgentFullName"));
            o.addProperty("AuthTypeName", Shop.dbl(u, "isReal") == 1 ? "已实名认证" : "未实名认证");
            o.add("AgentAmt", a.get("price"));
            JsonObject mix = Shop.obj("Id", (int) Shop.dbl(a, "Id"));
            mix.addProperty("Name", typeName(Shop.dbl(a, "AgentType")) + "合作套餐");
            mix.add("ProductPrice", a.get("price"));
            mix.addProperty("ProductPV", 0.0);
            JsonObject line = Shop.obj("ProductName", typeName(Shop.dbl(a, "AgentType")) + "合作保证金");
            line.add("SalePrice", a.get("price"));
            line.addProperty("SalePV", 0.0);
            line.addProperty("BuyNum", 1);
            JsonArray lines = new JsonArray();
            lines.add(line);
            mix.add("ProductMixDetailModels", lines);
            o.add("Mdl_ProductMix", mix);
            return ok(o);
        });
        shop.auth(Shop.Env.UPD, "POST /vapi/Agent/ShoppingCart", (r, u) -> {
            JsonObject a = area(r.get("AgentCode"), r.num("AgentType", 0),
                    r.num("AgentType", 0) == 30 ? r.get("AreaName") : "");
            String no = agentRefusal(u, a);
            if (no != null) return no(no);
            if (!r.get("IsAgree").equals("true")) return no("请先阅读链接区合作协议并同意");
            if (r.get("OfficeAddress").isEmpty()) return no("请输入您的办公地址");
            if (r.get("OfficeImgs").isEmpty()) return no("请添加您的办公环境照片");
            JsonObject o = newOrder(u, "agent", "L", (int) Shop.dbl(a, "Id"), Shop.str(a, "AgentFullName"), Shop.dbl(a, "price"), 0);
            o.addProperty("officeAddress", r.get("OfficeAddress"));
            o.addProperty("officeImgs", r.get("OfficeImgs"));
            return ok(Shop.str(o, "id"));
        });
        shop.auth(Shop.Env.UPD, "GET /vapi/UserOrder/AgenttOrderList", (r, u) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : orders(u, "agent")) {
                JsonObject area = area((int) Shop.dbl(e, "ref"));
                JsonObject o = Shop.obj("OrderSn", Shop.str(e, "id"));
                o.add("AgentName", e.getAsJsonObject().get("name"));
                o.add("AgentType", area.get("AgentType"));
                o.addProperty("AgentTypeName", typeName(Shop.dbl(area, "AgentType")));
                o.addProperty("PayAmt", closed(e) ? 0 : Shop.dbl(e, "price"));
                o.add("AgentAmt", e.getAsJsonObject().get("price"));
                o.add("AddTime", e.getAsJsonObject().get("date"));
                o.add("State", e.getAsJsonObject().get("state"));
                o.addProperty("IsRefund", Shop.dbl(e, "state") == 20);
                all.add(o);
            }
            return list(all, r.num("PageIndex", 1), Math.max(r.num("PageSize", 50), 1));
        });
        shop.auth(Shop.Env.UPD, "POST /vapi/UserOrder/AgentOrderClose", (r, u) -> {
            String no = close(u, r.get("agentOrderSn"), "agent");
            return no == null ? Shop.upd(true, "订单已关闭", null) : no(no);
        });
        shop.auth(Shop.Env.UPD, "POST /vapi/UserOrder/AgentOrderRefundApply", (r, u) -> {
            String no = refund(u, r.get("agentOrderSn"), "agent");
            return no == null ? Shop.upd(true, "退款申请已提交，请等待审核", null) : no(no);
        });
    }

    private String agentRefusal(JsonObject u, JsonObject area) {
        if (area == null) return "区域不存在";
        if (bought(area)) return "该区域已有合作伙伴";
        if (hasUnpaid(u, "agent")) return "您有订单未付款，请先支付或关闭";
        return null;
    }

    // ---- service projects
    private void projects() {
        shop.auth(Shop.Env.UPD, "GET /vapi/Project/ShoppingCart", (r, u) -> {
            JsonObject p = byKey(dc.getAsJsonArray("projects"), "Id", r.get("Id"));
            if (p == null) return no("项目不存在");
            JsonObject o = p.deepCopy();
            o.addProperty("UserName", Shop.str(u, "memberName"));
            return ok(o);
        });
        shop.auth(Shop.Env.UPD, "POST /vapi/Project/ShoppingCart", (r, u) -> {
            JsonObject p = byKey(dc.getAsJsonArray("projects"), "Id", r.get("Id"));
            if (p == null) return no("项目不存在");
            if (hasUnpaid(u, "project")) return no("您有订单未付款，请先支付或关闭");
            JsonObject o = newOrder(u, "project", "S", r.num("Id", 0), Shop.str(p, "ProjectName"),
                    Shop.dbl(p, "TotalPrice"), Shop.dbl(p, "TotalPv"));
            return ok(Shop.str(o, "id"));
        });
        shop.auth(Shop.Env.UPD, "GET /vapi/UserOrder/ProjectOrderList", (r, u) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : orders(u, "project")) {
                if (!r.get("OrderId").isEmpty() && !r.get("OrderId").equals(Shop.str(e, "id"))) continue;
                JsonObject o = Shop.obj("OrderId", Shop.str(e, "id"));
                o.add("ProjectName", e.getAsJsonObject().get("name"));
                o.add("CreatedOn", e.getAsJsonObject().get("date"));
                o.add("TotalPrice", e.getAsJsonObject().get("price"));
                o.addProperty("PayPrice", unpaid(e) || closed(e) ? 0 : Shop.dbl(e, "price"));
                o.add("OrderStatusTypeId", e.getAsJsonObject().get("state"));
                o.addProperty("OrderStatusTypeName", stateName(e));
                o.add("UserName", u.get("memberName"));
                all.add(o);
            }
            return list(all, r.num("PageIndex", 1), Math.max(r.num("PageSize", 50), 1));
        });
        shop.auth(Shop.Env.UPD, "POST /vapi/UserOrder/ProjectOrderClose", (r, u) -> {
            String no = close(u, r.get("orderId"), "project");
            return no == null ? ok("") : no(no);
        });
        shop.auth(Shop.Env.UPD, "POST /vapi/UserOrder/ProjectOrderRefundApply", (r, u) -> {
            String no = refund(u, r.get("orderId"), "project");
            return no == null ? ok("") : no(no);
        });
    }

    // ---- IT service fee: one order a month
    private void itService() {
        shop.auth(Shop.Env.UPD, "GET /vapi/TechnicalService/GetStatus", (r, u) -> {
            int paid = 0;
            for (JsonElement e : orders(u, "it")) if (!unpaid(e)) paid++;
            return ok(orders(u, "it").size() == 0 ? "20" : paid >= 36 ? "10" : "1");
        });
        shop.auth(Shop.Env.UPD, "POST /vapi/TechnicalService/CreateOrGetOrder", (r, u) -> {
            JsonArray its = orders(u, "it");
            for (JsonElement e : its) if (unpaid(e)) return ok(Shop.str(e, "id"));
            String from = now();
            for (JsonElement e : its) if (from.compareTo(Shop.str(e, "endDate")) < 0) from = Shop.str(e, "endDate");
            JsonObject o = newOrder(u, "it", "T", 0, "技术服务费", Shop.dbl(dc, "itFee"), 0);
            o.addProperty("payNo", its.size() + 1);
            o.addProperty("date", from);
            o.addProperty("endDate", LocalDateTime.parse(from, TIME).plusDays(30).format(TIME));
            return ok(Shop.str(o, "id"));
        });
        shop.auth(Shop.Env.UPD, "GET /vapi/TechnicalService/GetOrderList", (r, u) -> {
            List<JsonElement> months = new ArrayList<>();
            orders(u, "it").forEach(months::add);
            months.sort(Comparator.comparingDouble(e -> Shop.dbl(e, "payNo")));
            JsonArray all = new JsonArray();
            for (JsonElement e : months) {
                JsonObject o = Shop.obj("payNo", Shop.str(e, "payNo").replaceAll("\\.0$", ""));
                o.addProperty("payPrice", money(Shop.dbl(e, "price")));
                o.addProperty("startDate", Shop.str(e, "date").substring(0, 10));
                o.addProperty("endDate", Shop.str(e, "endDate").substring(0, 10));
                o.add("orderStatusTypeId", e.getAsJsonObject().get("state"));
                o.addProperty("orderStatusTypeName", unpaid(e) ? "待支付" : "已支付");
                all.add(o);
            }
            return list(all, 1, Math.max(all.size(), 1));
        });
        shop.open("GET /xieyi/jsfwf.html", r -> Shop.Raw.html("<html><body><h3>技术服务费协议</h3><p>时空链App技术服务费"
                + money(Shop.dbl(dc, "itFee")) + "元/月，按月支付；累计支付满36个月后免除。</p></body></html>"));
    }

    // ---- start-up support (创业扶持), its quota and signing, face recognition
    private static String quotaState(int state) {
        switch (state) {
            case -1: return "已驳回";
            case 0: return "未申请";
            case 2: return "待签约";
            case 10: return "审核中";
            default: return "已发放";
        }
    }

    private void support() {
        shop.auth(Shop.Env.V1, "GET /v1/dCenter/getFanLiGroupListV2", (r, u) -> v1Page(ofMonth(u, "eps", "TJ_MON", r), r));
        shop.auth(Shop.Env.V1, "GET /v1/dCenter/getFanLiGroupDetailV2/*", (r, u) -> detail(u, "eps", r));
        shop.auth(Shop.Env.V1, "GET /v1/dCenter/getSupportAmtList", (r, u) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : ofMonth(u, "epsQuota", "Tj_Mon", r)) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                int state = (int) Shop.dbl(o, "State");
                o.addProperty("StateName", quotaState(state));
                o.addProperty("ShowPdfUrl", state >= 10 ? "{base}/dc/pdf/quota/" + Shop.str(o, "Id") + ".pdf" : "");
                all.add(o);
            }
            return v1Page(all, r);
        });
        shop.auth(Shop.Env.UPD, "POST /SettSuportAmt/SettSupportAmtApplyV3", (r, u) -> {
            JsonObject q = byKey(arr(mem(u), "epsQuota"), "Id", r.get("id"));
            if (q == null) return no("额度不存在");
            if (Shop.dbl(q, "State") != 0 && Shop.dbl(q, "State") != -1) return no("该额度已申请");
            q.addProperty("State", 2);
            return ok("{base}/dc/sign/" + Shop.str(q, "Id"));
        });
        shop.auth(Shop.Env.UPD, "GET /SettSuportAmt/GetSignUrl", (r, u) -> {
            JsonObject q = byKey(arr(mem(u), "epsQuota"), "Id", r.get("id"));
            if (q == null || Shop.dbl(q, "State") != 2) return no("该额度无需签约");
            return ok("{base}/dc/sign/" + Shop.str(q, "Id"));
        });
        // The signing page that the sign URL opens in a browser; signing sends the quota to review.
        shop.open("GET /dc/sign/*", r -> {
            JsonObject q = paper("epsQuota", "Id", last(r));
            if (q == null) return new Shop.Raw(404, "text/plain", new byte[0]);
            return Shop.Raw.html("<html><body><h3>商群创业扶持协议</h3><p>统计月份：" + Shop.str(q, "Tj_Mon") + "，扶持额度：￥"
                    + Shop.dbl(q, "Amt") + "，状态：" + quotaState((int) Shop.dbl(q, "State")) + "</p><form method=\"post\">"
                    + "<button type=\"submit\">签署</button></form></body></html>");
        });
        shop.open("POST /dc/sign/*", r -> {
            JsonObject q = paper("epsQuota", "Id", last(r));
            if (q == null || Shop.dbl(q, "State") != 2) return Shop.Raw.html("<html><body><p>该额度无需签约</p></body></html>");
            q.addProperty("State", 10);
            return Shop.Raw.html("<html><body><p>签署成功，请等待审核</p></body></html>");
        });
        // Face recognition is a service that can't be had here: its page says so, and no check passes.
        shop.auth(Shop.Env.V1, "POST /v1/dCenter/getFace", (r, u) -> {
            String flow = "F" + System.nanoTime();
            JsonObject b = Shop.obj("authUrl", "{base}/dc/face?flowId=" + flow);
            b.addProperty("originalUrl", "{base}/dc/face?flowId=" + flow);
            b.addProperty("flowId", flow);
            b.addProperty("expire", 600);
            return Shop.v1ok("", b);
        });
        shop.open("GET /dc/face", r -> Shop.Raw.html("<html><body><p>人脸识别服务在此不可用。</p></body></html>"));
        Shop.UH face = (r, u) -> Shop.v1(false, "400", "人脸识别服务不可用，认证未通过", null);
        shop.auth(Shop.Env.V1, "POST /v1/dCenter/checkFace/*", face);
        shop.auth(Shop.Env.V1, "POST /v1/dCenter/applyShareCheckFace/*", face);
        // The H5 site is one page whose hash picks the section: the support agreement (#/hetong), the V+
        // plan's (#/jilijihuaxieyishu), and the task centre's (#/taskCenterDescription), when the seed's
        // agreements hold it.
        shop.open("GET /newh5/", r -> {
            JsonObject all = shop.seed.getAsJsonObject("agreements"), tasks = all != null && all.has("/newh5/") ? all.getAsJsonObject("/newh5/") : null;
            return Shop.Raw.html("<html><head><meta charset=\"utf-8\"><style>div{display:none}</style></head><body>"
                    + "<div id=\"hetong\"><h3>V+创业扶持协议书</h3><p>扶持额度按月统计，签约后经审核发放。</p></div>"
                    + "<div id=\"jilijihuaxieyishu\"><h3>V+激励计划协议书</h3><p>份额按商群数据流量发放，满一年后可行权。</p></div>"
                    + (tasks == null ? "" : "<div id=\"taskCenterDescription\"><h3>" + Shop.str(tasks, "title") + "</h3><p>" + Shop.str(tasks, "text") + "</p></div>")
                    + "<script>var s=document.getElementById(location.hash.replace(/^#\\/?/,'').split('?')[0]);"
                    + "if(s)s.style.display='block';</script></body></html>");
        });
    }

    private static String last(Backend.Req r) {
        return r.path().substring(r.path().lastIndexOf('/') + 1);
    }

    // ---- contracts, receipts, cooling-off, and the PDFs and pages they show
    private void papers() {
        shop.auth(Shop.Env.UPD, "GET /vapi/Contract/GetContractList", (r, u) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : arr(mem(u), "contracts")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("pdfurl", Shop.dbl(o, "contractStatusTypeId") == 100 ? "{base}/dc/pdf/contract/" + Shop.str(o, "id") + ".pdf" : "");
                all.add(o);
            }
            return list(all, r.num("PageIndex", 1), Math.max(r.num("PageSize", 50), 1));
        });
        shop.auth(Shop.Env.UPD, "POST /vapi/Contract/ContractSign", (r, u) -> {
            JsonObject c = byKey(arr(mem(u), "contracts"), "id", r.get("id"));
            if (c == null) return no("合同不存在");
            if (Shop.dbl(c, "contractStatusTypeId") != 10) return no("该合同不需签署");
            c.addProperty("contractStatusTypeId", 100);
            return Shop.upd(true, "签署成功", null);
        });
        shop.auth(Shop.Env.UPD, "GET /vapi/Contract/GeReceiptList", (r, u) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : arr(mem(u), "receipts")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.add("UserId", u.get("memberId"));
                o.addProperty("PDFURL", "{base}/dc/pdf/receipt/" + Shop.str(o, "Id") + ".pdf");
                all.add(o);
            }
            return list(all, r.num("PageIndex", 1), Math.max(r.num("PageSize", 50), 1));
        });
        shop.auth(Shop.Env.UPD, "GET /vapi/CoolingPeriod/GetCoolingPeriodListByUser", (r, u) -> list(arr(mem(u), "cooling"), 1, 100));
        shop.auth(Shop.Env.UPD, "POST /vapi/CoolingPeriod/Skip", (r, u) -> {
            JsonObject c = byKey(arr(mem(u), "cooling"), "orderMixId", r.get("OrderSn"));
            if (c == null) return no("该订单不在冷静期");
            if (!c.get("canApply").getAsBoolean()) return no("该订单不可申请跳过冷静期");
            arr(mem(u), "cooling").remove(c);
            return Shop.upd(true, "申请成功，该订单已跳过冷静期", null);
        });
        // A contract's preview, opened through the H5 site's settoken page.
        if (!shop.routes.containsKey("GET /api/settoken")) {
            shop.open("GET /api/settoken", r -> Shop.Raw.html("<html><head><meta http-equiv=\"refresh\" content=\"0;url="
                    + r.get("url").replace("\"", "&quot;") + "\"></head><body></body></html>"));
        }
        shop.open("GET /Contract/PreviewByUniApp", r -> {
            JsonObject c = paper("contracts", "id", r.get("id"));
            if (c == null) return new Shop.Raw(404, "text/plain", new byte[0]);
            return Shop.Raw.html("<html><body><h3>" + Shop.str(c, "contractName") + "</h3><p>订单号：" + Shop.str(c, "orderId")
                    + "</p><p>" + (Shop.dbl(c, "contractStatusTypeId") == 100 ? "已签署" : "待签署") + "</p></body></html>");
        });
        shop.open("GET /Content/pdf/Authorization2.pdf", r -> pdf("Authorization", "Back page of the power of attorney"));
        shop.open("GET /dc/pdf/*", r -> {
            String[] p = r.path().substring("/dc/pdf/".length()).replace(".pdf", "").split("/");
            JsonObject c = p.length < 2 ? null : p[0].equals("contract") ? paper("contracts", "id", p[1])
                    : p[0].equals("receipt") ? paper("receipts", "Id", p[1]) : p[0].equals("quota") ? paper("epsQuota", "Id", p[1]) : null;
            if (c == null) return new Shop.Raw(404, "text/plain", new byte[0]);
            return pdf(p[0] + " " + p[1], "Order: " + (c.has("orderId") ? Shop.str(c, "orderId") : Shop.str(c, "OrderId")),
                    "Date: " + (c.has("createdOn") ? Shop.str(c, "createdOn") : c.has("CreatedOn") ? Shop.str(c, "CreatedOn") : Shop.str(c, "Tj_Mon")),
                    "Amount: " + (c.has("Amt") ? Shop.str(c, "Amt") : "-"));
        });
    }

    private JsonObject paper(String key, String idKey, String id) {
        for (Map.Entry<String, JsonElement> m : dc.getAsJsonObject("members").entrySet()) {
            JsonObject c = byKey(arr(m.getValue().getAsJsonObject(), key), idKey, id);
            if (c != null) return c;
        }
        return null;
    }

    /** A one-page PDF with the given lines (Latin text). */
    static Shop.Raw pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td");
        for (String l : lines) text.append(" (").append(l.replaceAll("[^\\x20-\\x7e]", "?").replaceAll("([()\\\\])", "\\\\$1")).append(") Tj 0 -22 Td");
        text.append(" ET");
        String[] objects = {
                "<</Type/Catalog/Pages 2 0 R>>",
                "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int at = out.size();
        write(out, xref + "trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n" + at + "\n%%EOF\n");
        return new Shop.Raw(200, "application/pdf", out.toByteArray());
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }

    // ---- goods payments of the user's store, confirmed into withdrawals (货款转出)
    private static String takeoutState(int state) {
        switch (state) {
            case -1: return "转出失败";
            case 3: return "待转出";
            case 4: return "已驳回";
            case 10: return "转出中";
            default: return "已转出";
        }
    }

    private JsonObject payments(JsonArray all, Backend.Req r) {
        int p = r.num("PageIndex", 1), size = Math.max(r.num("PageSize", 10), 1);
        JsonObject o = Shop.obj("list", Shop.page(all, p, size));
        o.addProperty("current", p);
        o.addProperty("size", size);
        o.addProperty("total", all.size());
        o.addProperty("pages", (all.size() + size - 1) / size);
        o.addProperty("hasNext", p * size < all.size());
        o.addProperty("hasPrevious", p > 1);
        return ok(o);
    }

    private static JsonObject payment(JsonElement e) {
        JsonObject o = e.getAsJsonObject().deepCopy();
        o.addProperty("drawId", Shop.dbl(e, "drawId") > 0 ? Shop.str(e, "drawId").replaceAll("\\.0$", "") : "");
        o.addProperty("statusName", Shop.dbl(e, "drawId") > 0 ? "已申请" : "未申请");
        return o;
    }

    private double canApply(JsonObject u) {
        double sum = 0;
        for (JsonElement e : arr(mem(u), "goodsPayments")) if (Shop.dbl(e, "drawId") == 0) sum += Shop.dbl(e, "settAmt");
        return round(sum);
    }

    private void goodsPayments() {
        String at = "api/pay/withDrawByOrderConfirm/";
        shop.auth(Shop.Env.UPD, "GET /" + at + "getList", (r, u) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : arr(mem(u), "takeouts")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("stateName", takeoutState((int) Shop.dbl(o, "state")));
                all.add(o);
            }
            return payments(all, r);
        });
        shop.auth(Shop.Env.UPD, "GET /" + at + "getCanApplyPrice", (r, u) -> ok(canApply(u)));
        shop.auth(Shop.Env.UPD, "GET /" + at + "getOrderConfirmList", (r, u) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : arr(mem(u), "goodsPayments")) if (Shop.dbl(e, "drawId") == 0) all.add(payment(e));
            return payments(all, r);
        });
        shop.auth(Shop.Env.UPD, "GET /" + at + "getAllOrder", (r, u) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : arr(mem(u), "goodsPayments")) all.add(payment(e));
            return payments(all, r);
        });
        shop.auth(Shop.Env.UPD, "GET /" + at + "getOrderConfirmListByDrawId", (r, u) -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : arr(mem(u), "goodsPayments")) if (Shop.dbl(e, "drawId") == r.num("drawId", -1)) all.add(payment(e));
            return payments(all, r);
        });
        shop.auth(Shop.Env.UPD, "POST /" + at + "orderConfirm", (r, u) -> {
            double sum = canApply(u);
            if (sum < 100) return no("可申请货款满100元才可转出");
            JsonArray takeouts = arr(mem(u), "takeouts");
            int id = 1;
            for (JsonElement e : takeouts) id = Math.max(id, (int) Shop.dbl(e, "id") + 1);
            for (JsonElement e : arr(mem(u), "goodsPayments")) if (Shop.dbl(e, "drawId") == 0) e.getAsJsonObject().addProperty("drawId", id);
            JsonObject t = Shop.obj("id", id);
            t.addProperty("applyTime", now());
            t.addProperty("settAmt", sum);
            t.addProperty("state", 3);
            t.addProperty("remark", "");
            first(takeouts, t);
            return ok(id);
        });
        shop.auth(Shop.Env.UPD, "GET /" + at + "getBankList", (r, u) -> ok(companyCards(u)));
        shop.auth(Shop.Env.UPD, "POST /" + at + "withdraw", (r, u) -> {
            JsonObject t = byKey(arr(mem(u), "takeouts"), "id", r.get("serviceId"));
            if (t == null) return no("转出单不存在");
            int state = (int) Shop.dbl(t, "state");
            if (state != 3 && state != 4 && state != -1) return no("该货款已转出或正在转出");
            if (byKey(companyCards(u), "id", r.get("merDrawId")) == null) return no("请选择到款的对公银行卡");
            if (!shop.money.payPasswordOk(u, r.get("pwd"))) return no("支付密码错误");
            t.addProperty("state", 10);
            t.addProperty("cardId", r.get("merDrawId"));
            return ok("");
        });
    }

    /** The user's company bank cards (seed bankCards) as BankCard. */
    private JsonArray companyCards(JsonObject u) {
        JsonArray out = new JsonArray();
        JsonObject cards = shop.seed.getAsJsonObject("bankCards");
        if (cards == null || !cards.has(Shop.str(u, "memberId"))) return out;
        for (JsonElement c : cards.getAsJsonArray(Shop.str(u, "memberId"))) {
            if (!Shop.str(c, "type").equals("company")) continue;
            JsonObject o = Shop.obj("id", Shop.str(c, "cardId"));
            o.addProperty("bank", Shop.str(c, "bankName"));
            o.addProperty("bankAccount", Shop.str(c, "cardNo"));
            o.addProperty("DrawName", Shop.str(c, "owner"));
            o.addProperty("defaultX", c.getAsJsonObject().has("isDefault") && c.getAsJsonObject().get("isDefault").getAsBoolean());
            o.addProperty("BankType", 2);
            out.add(o);
        }
        return out;
    }

    // ---- V+ incentive plan
    private void vPlan() {
        shop.auth(Shop.Env.V1, "GET /v1/dCenter/shareGetUserData", (r, u) -> {
            JsonObject d = mem(u).has("vplan") ? mem(u).getAsJsonObject("vplan").deepCopy() : new JsonObject();
            d.remove("btn");
            d.remove("pdfUrl");
            d.addProperty("CheckV", Shop.dbl(Shop.vOf(u), "checkV"));
            return Shop.v1ok("", Shop.obj("data", d));
        });
        shop.auth(Shop.Env.V1, "GET /v1/dCenter/checkShare", (r, u) -> {
            JsonObject p = mem(u).has("vplan") ? mem(u).getAsJsonObject("vplan") : new JsonObject();
            JsonObject b = Shop.obj("btn", Shop.str(p, "btn"));
            b.addProperty("pdfUrl", Shop.str(p, "pdfUrl"));
            return Shop.v1ok("", b);
        });
        shop.auth(Shop.Env.V1, "GET /v1/dCenter/shareGetUserList", (r, u) -> v1Page(arr(mem(u), "vplanRecords"), r));
    }
}
