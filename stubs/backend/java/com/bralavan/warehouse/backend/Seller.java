// Stand-in for the shop backend: the routes of one area (issue 13: seller store, guarantees, shop claims, certificates), on the store of Shop.
package com.bralavan.warehouse.backend;

/** Routes of this area; registered on {@code shop} when the store is made. */
final class Seller {
    private final Shop shop;

    Seller(Shop shop) {
        this.shop = shop;
    }
}
