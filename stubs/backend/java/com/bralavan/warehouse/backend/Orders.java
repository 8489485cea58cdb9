// Stand-in for the shop backend: the routes of one area (issue 10: orders, payment, after-sale, addresses, favourites, footprints, coupons, invoices), on the store of Shop.
package com.bralavan.warehouse.backend;

/** Routes of this area; registered on {@code shop} when the store is made. */
final class Orders {
    private final Shop shop;

    Orders(Shop shop) {
        this.shop = shop;
    }
}
