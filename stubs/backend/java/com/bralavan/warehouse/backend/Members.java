// Stand-in for the shop backend: the routes of one area (issue 8: account, settings, messages, business group), on the store of Shop.
package com.bralavan.warehouse.backend;

/** Routes of this area; registered on {@code shop} when the store is made. */
final class Members {
    private final Shop shop;

    Members(Shop shop) {
        this.shop = shop;
    }
}
