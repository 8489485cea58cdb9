// Stand-in for the shop backend: the routes of one area (issue 11: the account's money (tongbao, cards, withdrawals, payment password, HuiFu, company)), on the store of Shop.
package com.bralavan.warehouse.backend;

/** Routes of this area; registered on {@code shop} when the store is made. */
final class Money {
    private final Shop shop;

    Money(Shop shop) {
        this.shop = shop;
    }
}
