// Stand-in for the shop backend: the routes of one area (issue 10, second part: favourites, footprints, my coupons, the order pages' bridges), on the store of Shop.
package com.bralavan.warehouse.backend;

/** Routes of this area; registered on {@code shop} when the store is made. */
final class BuyerLists {
    private final Shop shop;

    BuyerLists(Shop shop) {
        this.shop = shop;
    }
}
