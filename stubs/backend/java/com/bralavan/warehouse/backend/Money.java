// Stand-in for the shop backend: the routes of one area (issue 11: the account's money (tongbao, cards, withdrawals, payment password, HuiFu, company)), on the store of Shop.
package com.bralavan.warehouse.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Routes of this area; registered on {@code shop} when the store is made. Per member the store keeps
 * an account (seed "tongbaoAccounts": activated, frozen, income and consumption balances; the usable
 * balance is users[].v.balance and the payment password users[].payPassword), bank cards
 * ("bankCards"), withdrawals ("withdrawals").
 */
final class Money {
    private final Shop shop;

    Money(Shop shop) {
        this.shop = shop;
        account();
        withdraw();
    }

    /** Whether {@code sent} is the user's payment password (seed: users[].payPassword). */
    boolean payPasswordOk(JsonObject u, String sent) {
        return !sent.isEmpty() && sent.equals(Shop.str(u, "payPassword"));
    }

    /** Takes {@code amount} from the user's balance (users[].v.balance); false, and nothing taken, when it is too small. */
    boolean debit(JsonObject u, double amount) {
        JsonObject v = Shop.vOf(u);
        if (amount < 0 || Shop.dbl(v, "balance") < amount) return false;
        v.addProperty("balance", Math.round((Shop.dbl(v, "balance") - amount) * 100) / 100.0);
        return true;
    }

    /** The member's entry under a seed key that maps memberId to an object, made empty when absent. */
    private JsonObject of(String key, JsonObject u) {
        if (!shop.seed.has(key)) shop.seed.add(key, new JsonObject());
        JsonObject all = shop.seed.getAsJsonObject(key);
        String id = Shop.str(u, "memberId");
        if (!all.has(id)) all.add(id, new JsonObject());
        return all.getAsJsonObject(id);
    }

    /** Same for a seed key that maps memberId to a list. */
    private JsonArray listOf(String key, JsonObject u) {
        if (!shop.seed.has(key)) shop.seed.add(key, new JsonObject());
        JsonObject all = shop.seed.getAsJsonObject(key);
        String id = Shop.str(u, "memberId");
        if (!all.has(id)) all.add(id, new JsonArray());
        return all.getAsJsonArray(id);
    }

    private boolean active(JsonObject u) {
        JsonElement a = of("tongbaoAccounts", u).get("activated");
        return a != null && a.getAsBoolean();
    }

    private static String money(double d) {
        return BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- job 49: account home and activation (BaseResponseBeanV1)
    private void account() {
        shop.auth(Shop.Env.V1, "GET /v1/member/taiping-pay", (r, u) -> {
            JsonObject acc = of("tongbaoAccounts", u), member = new JsonObject(), balance = new JsonObject();
            member.addProperty("avatar", Shop.str(u, "avatarUrl"));
            member.addProperty("memberName", Shop.str(u, "memberName"));
            member.addProperty("mobile", Shop.str(u, "mobile"));
            member.addProperty("activity", active(u));
            member.addProperty("real", Shop.dbl(u, "isReal") == 1);
            member.addProperty("trueName", Shop.str(u, "trueName"));
            balance.addProperty("balance", money(Shop.dbl(Shop.vOf(u), "balance")));
            for (String k : new String[]{"freezeBalance", "incomeBalance", "consumeBalance"}) {
                balance.addProperty(k, money(Shop.dbl(acc, k)));
            }
            JsonObject o = Shop.obj("member", member);
            o.add("balance", balance);
            return Shop.v1ok("", o);
        });
        shop.auth(Shop.Env.V1, "POST /v1/member/taiping-pay/send-code", (r, u) -> shop.sendCode(Shop.str(u, "mobile"), true));
        shop.auth(Shop.Env.V1, "POST /v1/member/taiping-pay/activation", (r, u) -> {
            if (active(u)) return Shop.v1err("账户已激活");
            String m = Shop.str(u, "mobile");
            if (!shop.codeOk(m, r.get("code"))) return Shop.v1err("验证码错误");
            if (r.get("payPassword").isEmpty()) return Shop.v1err("请设置支付密码");
            shop.codes.remove(m);
            u.addProperty("payPassword", r.get("payPassword"));
            of("tongbaoAccounts", u).addProperty("activated", true);
            if (!r.get("email").isEmpty()) of("tongbaoAccounts", u).addProperty("email", r.get("email"));
            return Shop.v1ok("账户激活成功", null);
        });
    }

    // ---- job 50: withdraw to the default card (BaseResponseBeanV1)
    private void withdraw() {
        shop.auth(Shop.Env.V1, "GET /v1/member/taiping-pay/bankcard/withdraw", (r, u) -> {
            if (!active(u)) return Shop.v1err("请先激活账户");
            double balance = Shop.dbl(Shop.vOf(u), "balance");
            if (balance < 100) return Shop.v1err("可提现余额不足，最低提现额度为100元");
            JsonObject card = defaultCard(u);
            if (card == null) return Shop.v1ok("", null);
            JsonObject o = new JsonObject();
            o.addProperty("withdrawMoneyMax", balance);
            o.addProperty("bankName", Shop.str(card, "bankName"));
            o.addProperty("bankCard", Shop.str(card, "cardNo"));
            o.addProperty("bankPic", Shop.str(card, "bankPic"));
            return Shop.v1ok("", o);
        });
        shop.auth(Shop.Env.V1, "POST /v1/member/taiping-pay/bankcard/withdraw", (r, u) -> {
            if (!active(u)) return Shop.v1err("请先激活账户");
            if (!payPasswordOk(u, r.get("payPwd"))) return Shop.v1err("支付密码错误");
            double amount;
            try {
                amount = Double.parseDouble(r.get("money"));
            } catch (NumberFormatException e) {
                return Shop.v1err("请输入您的提现金额");
            }
            if (amount < 100) return Shop.v1err("最低提现金额为100元");
            JsonObject card = defaultCard(u);
            if (card == null) return Shop.v1err("请先绑定银行卡");
            if (!debit(u, amount)) return Shop.v1err("余额不足");
            JsonArray list = listOf("withdrawals", u);
            JsonObject w = Shop.obj("withdrawId", list.size() + 1);
            w.addProperty("amount", amount);
            w.add("cardId", card.get("cardId"));
            w.addProperty("time", now());
            w.addProperty("state", "审核中");
            list.add(w);
            return Shop.v1ok("提现申请已提交", null);
        });
    }

    private JsonObject defaultCard(JsonObject u) {
        for (JsonElement c : listOf("bankCards", u)) {
            JsonElement d = c.getAsJsonObject().get("isDefault");
            if (d != null && d.getAsBoolean()) return c.getAsJsonObject();
        }
        return null;
    }
}
