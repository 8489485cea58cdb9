// Stand-in for the shop backend: the routes of one area (issue 9: shopping (home, categories, search, goods pages, stores, coupons, sign-in)), on the store of Shop.
package com.bralavan.warehouse.backend;

/** Routes of this area; registered on {@code shop} when the store is made. */
final class Mall {
    private final Shop shop;

    Mall(Shop shop) {
        this.shop = shop;
    }
}
