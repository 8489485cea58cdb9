// Stand-in for the shop backend: the routes of one area (issue 11: the account's money (tongbao, cards, withdrawals, payment password, HuiFu, company)), on the store of Shop.
package com.bralavan.warehouse.backend;

import com.google.gson.JsonObject;

/** Routes of this area; registered on {@code shop} when the store is made. */
final class Money {
    private final Shop shop;

    Money(Shop shop) {
        this.shop = shop;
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
}
