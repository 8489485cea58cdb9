// Stand-in for the shop backend: the routes of one area (issue 9, second part: flash sale, special pages, articles, sign-in, scan, furniture and news, deep links), on the store of Shop.
package com.bralavan.warehouse.backend;

/** Routes of this area; registered on {@code shop} when the store is made. */
final class Campaigns {
    private final Shop shop;

    Campaigns(Shop shop) {
        this.shop = shop;
    }
}
