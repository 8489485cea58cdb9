// Stand-in for the shop backend: the routes of one area (the account's money: tongbao, cards, withdrawals, payment password, HuiFu, company), on the store of Shop.
package com.bralavan.warehouse.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Routes of this area; registered on {@code shop} when the store is made. Per member the store keeps
 * an account (seed "tongbaoAccounts": activated, frozen, income and consumption balances; the usable
 * balance is users[].v.balance and the payment password users[].payPassword), bank cards
 * ("bankCards"), withdrawals ("withdrawals") and the company upgrade ("companies": the CompanyDataBean
 * fields and status 0 waiting, -1 refused with auditContent, 1 passed) and the split-account setting
 * ("sharingAccounts"); the HuiFu (AdaPay) accounts opened ("hfAccounts") with the banks it takes ("hfBanks").
 */
final class Money {
    private final Shop shop;

    Money(Shop shop) {
        this.shop = shop;
        account();
        withdraw();
        cards();
        payPassword();
        sharing();
        companyUpgrade();
        huiFu();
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
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- account home and activation (BaseResponseBeanV1)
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

    // ---- withdraw to the default card (BaseResponseBeanV1)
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

    // ---- bank cards; the payapi ones answer BaseExtDataBean (Success, Message, Data)
    private void cards() {
        shop.auth(Shop.Env.UPD, "POST /UserBank/GetUserBankList", (r, u) -> Shop.upd(true, "", cardList(u, false)));
        shop.auth(Shop.Env.UPD, "POST /UserBank/GetUserBankListByCompany", (r, u) -> Shop.upd(true, "", cardList(u, true)));
        shop.auth(Shop.Env.UPD, "POST /UserBank/AddUserBank", (r, u) -> addCard(r, u, false));
        shop.auth(Shop.Env.UPD, "POST /UserBank/AddCompanyBank", (r, u) -> addCard(r, u, true));
        shop.auth(Shop.Env.V1, "PUT /v1/member/taiping-pay/bankcard/*", (r, u) -> {
            JsonObject card = card(u, r.path());
            if (card == null || !r.path().endsWith("/default")) return Shop.v1err("银行卡不存在");
            if (!payPasswordOk(u, r.get("payPwd"))) return Shop.v1err("支付密码错误");
            for (JsonElement c : listOf("bankCards", u)) c.getAsJsonObject().addProperty("isDefault", c == card);
            return Shop.v1ok("设置成功", null);
        });
        shop.auth(Shop.Env.V1, "DELETE /v1/member/taiping-pay/bankcard/*", (r, u) -> {
            JsonObject card = card(u, r.path());
            if (card == null) return Shop.v1err("银行卡不存在");
            if (!payPasswordOk(u, r.get("payPwd"))) return Shop.v1err("支付密码错误");
            JsonArray cards = listOf("bankCards", u);
            cards.remove(card);
            if (defaultCard(u) == null && cards.size() > 0) cards.get(0).getAsJsonObject().addProperty("isDefault", true);
            return Shop.v1ok("解绑成功", null);
        });
        shop.auth(Shop.Env.UPD, "GET /api/member/memberCompany/getInfo", (r, u) -> {
            JsonObject c = company(u);
            if (c == null || Shop.dbl(c, "status") != 1) return Shop.upd(false, "您还未进行企业升级", null);
            return Shop.upd(true, "", companyData(c));
        });
    }

    /** The cards as BankCard reads them; BankType 1 is a company account. */
    private JsonArray cardList(JsonObject u, boolean companyOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement e : listOf("bankCards", u)) {
            JsonObject c = e.getAsJsonObject(), o = new JsonObject();
            boolean company = "company".equals(Shop.str(c, "type"));
            if (companyOnly && !company) continue;
            o.addProperty("id", Shop.str(c, "cardId"));
            o.addProperty("bank", Shop.str(c, "bankName"));
            o.addProperty("bankAccount", Shop.str(c, "cardNo"));
            o.addProperty("bankPic", Shop.str(c, "bankPic"));
            o.add("default", c.get("isDefault"));
            o.addProperty("BankType", company ? 1 : 0);
            o.addProperty("DrawName", Shop.str(c, "owner"));
            o.addProperty("Province", Shop.str(c, "province"));
            o.addProperty("City", Shop.str(c, "city"));
            out.add(o);
        }
        return out;
    }

    /** The user's card whose id is the path segment after /bankcard/. */
    private JsonObject card(JsonObject u, String path) {
        String id = path.substring(path.indexOf("/bankcard/") + 10).split("/")[0];
        for (JsonElement c : listOf("bankCards", u)) if (Shop.str(c, "cardId").equals(id)) return c.getAsJsonObject();
        return null;
    }

    private JsonElement addCard(Backend.Req r, JsonObject u, boolean company) {
        String no = r.get("BankAccount");
        if (no.length() < 4 || r.get("Bank").isEmpty() || r.get("BankName").isEmpty()) return Shop.upd(false, "请填写完整的银行卡信息", null);
        if (r.get("Province").isEmpty() || r.get("City").isEmpty()) return Shop.upd(false, "请选择所属省份及城市", null);
        if (!payPasswordOk(u, r.get("PayPwd"))) return Shop.upd(false, "支付密码错误", null);
        JsonObject firm = company(u);
        if (company && (firm == null || Shop.dbl(firm, "status") != 1)) return Shop.upd(false, "您还未进行企业升级", null);
        JsonArray cards = listOf("bankCards", u);
        for (JsonElement c : cards) if (Shop.str(c, "cardNo").equals(no)) return Shop.upd(false, "该银行卡已绑定", null);
        int id = 1;
        for (Map.Entry<String, JsonElement> m : shop.seed.getAsJsonObject("bankCards").entrySet()) {
            for (JsonElement c : m.getValue().getAsJsonArray()) id = Math.max(id, (int) Shop.dbl(c, "cardId") + 1);
        }
        JsonObject c = Shop.obj("cardId", id);
        c.addProperty("bankName", r.get("Bank"));
        c.addProperty("branch", r.get("BankName"));
        c.addProperty("cardNo", no);
        c.addProperty("owner", company ? Shop.str(firm, "companyName") : Shop.str(u, "trueName"));
        c.addProperty("type", company ? "company" : "personal");
        c.addProperty("isDefault", cards.size() == 0);
        c.addProperty("bankPic", "{base}/img/store.png");
        c.addProperty("province", r.get("Province"));
        c.addProperty("city", r.get("City"));
        cards.add(c);
        return Shop.upd(true, "添加成功", null);
    }

    private JsonObject company(JsonObject u) {
        JsonObject all = shop.seed.has("companies") ? shop.seed.getAsJsonObject("companies") : new JsonObject();
        JsonElement c = all.get(Shop.str(u, "memberId"));
        return c == null ? null : c.getAsJsonObject();
    }

    /** A company record as CompanyDataBean reads it. */
    private static JsonObject companyData(JsonObject c) {
        return Shop.copy(c, "companyName", "companyCode", "companyDate", "realName", "identityCard", "companyPicUrl",
                "identityCardPicUrl1", "identityCardPicUrl2", "auditContent");
    }

    // ---- change the payment password, or reset it by SMS (BaseResponseBeanV1)
    private void payPassword() {
        shop.auth(Shop.Env.V1, "POST /v1/member/taiping-pay/paypwd/change", (r, u) -> {
            if (!active(u)) return Shop.v1err("请先激活账户");
            if (!payPasswordOk(u, r.get("oldPwd"))) return Shop.v1err("原支付密码错误");
            if (r.get("newPWd").isEmpty()) return Shop.v1err("请输入新的支付密码");
            u.addProperty("payPassword", r.get("newPWd"));
            return Shop.v1ok("支付密码修改成功", null);
        });
        // No SMS gateway here: the new password "sent" by SMS is the seed's smsCode.
        shop.auth(Shop.Env.V1, "POST /v1/member/taiping-pay/paypwd/send", (r, u) -> {
            if (!active(u)) return Shop.v1err("请先激活账户");
            u.addProperty("payPassword", shop.smsCode);
            String m = Shop.str(u, "mobile");
            return Shop.v1ok("新的支付密码已发送至" + m.substring(0, 3) + "****" + m.substring(7), null);
        });
    }

    // ---- split-account (SandPay sharing) setting of a company account (BaseExtDataBean)
    private void sharing() {
        shop.auth(Shop.Env.UPD, "GET /Sharing/GetSharingAccountSandResDto", (r, u) -> {
            JsonObject s = of("sharingAccounts", u);
            if (s.size() == 0) return Shop.upd(false, "暂无分账信息", null);
            return Shop.upd(true, "", Shop.copy(s, "accountname", "businesslicense", "account", "accountbank", "accountbankcode"));
        });
        shop.auth(Shop.Env.UPD, "POST /Sharing/AddAccountByCompany", (r, u) -> {
            JsonObject firm = company(u);
            if (firm == null || Shop.dbl(firm, "status") != 1) return Shop.upd(false, "您还未进行企业升级", null);
            if (r.get("AccountBankCode").isEmpty()) return Shop.upd(false, "请输入联行号", null);
            JsonObject card = card(u, "/bankcard/" + r.get("DrawId"));
            if (card == null || !"company".equals(Shop.str(card, "type"))) return Shop.upd(false, "请选择您需要分账的对公账户", null);
            JsonObject s = of("sharingAccounts", u);
            s.add("accountname", firm.get("companyName"));
            s.add("businesslicense", firm.get("companyCode"));
            s.add("account", card.get("cardNo"));
            s.add("accountbank", card.get("bankName"));
            s.addProperty("accountbankcode", r.get("AccountBankCode"));
            s.addProperty("time", now());
            return Shop.upd(true, "提交成功", null);
        });
    }

    // ---- company upgrade (BaseUpdateDataBean); getInfo (bank cards) answers a passed one only
    private void companyUpgrade() {
        shop.auth(Shop.Env.UPD, "GET /api/member/memberCompany/getStatus", (r, u) -> {
            JsonObject c = company(u);
            if (c != null && Shop.dbl(c, "status") == 1) return Shop.upd(false, "企业升级已通过审核", null);
            return Shop.upd(true, "", Shop.obj("status", c == null ? -100 : (int) Shop.dbl(c, "status")));
        });
        shop.auth(Shop.Env.UPD, "GET /api/member/memberCompany/get", (r, u) -> {
            JsonObject c = company(u);
            return c == null ? Shop.upd(false, "暂无企业升级资料", null) : Shop.upd(true, "", companyData(c));
        });
        shop.auth(Shop.Env.UPD, "POST /api/member/memberCompany/apply", (r, u) -> {
            JsonObject c = company(u);
            if (c != null && Shop.dbl(c, "status") == 1) return Shop.upd(false, "企业升级已通过审核", null);
            if (c != null && Shop.dbl(c, "status") == 0) return Shop.upd(false, "企业升级正在审核中", null);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"companyName", "companyCode", "companyDate", "realName", "identityCard",
                    "companyPicUrl", "identityCardPicUrl1", "identityCardPicUrl2"}) {
                if (r.get(k).isEmpty()) return Shop.upd(false, "请填写完整的企业资料", null);
                o.addProperty(k, r.get(k));
            }
            o.addProperty("auditContent", "");
            o.addProperty("status", 0);
            if (!shop.seed.has("companies")) shop.seed.add("companies", new JsonObject());
            shop.seed.getAsJsonObject("companies").add(Shop.str(u, "memberId"), o);
            return Shop.upd(true, "提交成功", null);
        });
    }

    // ---- open a HuiFu (AdaPay) account, personal or company (BaseUpdateDataBean)
    private void huiFu() {
        shop.auth(Shop.Env.UPD, "GET /api/pay/div/adapayByFurniture/getBankCode", (r, u) -> Shop.upd(true, "", shop.seed.get("hfBanks")));
        shop.auth(Shop.Env.UPD, "POST /api/pay/div/adapayByFurniture/createMember", (r, u) ->
                openHuiFu(r, u, "member", "realName", "certId", "telNo", "cartId", "cardName", "bankCode"));
        shop.auth(Shop.Env.UPD, "POST /api/pay/div/adapayByFurniture/createCompany", (r, u) ->
                openHuiFu(r, u, "company", "name", "provCode", "areaCode", "socialCreditCode", "socialCreditCodeExpires",
                        "businessScope", "legalPerson", "legalCertId", "legalCertIdExpires", "legalMp", "address",
                        "img1", "img2", "img3", "img4", "bankCode", "cardNo", "cardName"));
    }

    /** Keeps the sent fields as the member's HuiFu account, waiting for audit; a missing one is refused. */
    private JsonElement openHuiFu(Backend.Req r, JsonObject u, String type, String... fields) {
        if (of("hfAccounts", u).size() > 0) return Shop.upd(false, "您已提交过汇付开户申请", null);
        JsonObject o = Shop.obj("type", type);
        for (String f : fields) {
            if (r.get(f).isEmpty()) return Shop.upd(false, "请填写完整的开户资料", null);
            o.addProperty(f, r.get(f));
        }
        boolean bank = false;
        for (JsonElement b : shop.seed.getAsJsonArray("hfBanks")) bank |= Shop.str(b, "bankCode").equals(r.get("bankCode"));
        if (!bank) return Shop.upd(false, "请选择银行类型", null);
        o.addProperty("state", "审核中");
        o.addProperty("time", now());
        shop.seed.getAsJsonObject("hfAccounts").add(Shop.str(u, "memberId"), o);
        return Shop.upd(true, "提交成功", new JsonPrimitive(""));
    }
}
