// Stand-in for the shop backend: the routes of one area (issue 12: the data centre), on the store of Shop.
package com.bralavan.warehouse.backend;

/** Routes of this area; registered on {@code shop} when the store is made. */
final class DataCentre {
    private final Shop shop;

    DataCentre(Shop shop) {
        this.shop = shop;
    }
}
