// Stand-in for the shop backend: the routes of one area (issue 13: seller store, guarantees, shop claims, certificates), on the store of Shop.
// It also stands in for the app's Aliyun OSS bucket: an object that the OSS SDK PUTs is kept and served under /oss/KEY.
package com.bralavan.warehouse.backend;

import java.util.HashMap;
import java.util.Map;

/** Routes of this area; registered on {@code shop} when the store is made. */
final class Seller {
    private final Shop shop;
    private final Map<String, Shop.Raw> objects = new HashMap<>(); // OSS objects by key

    Seller(Shop shop) {
        this.shop = shop;
        oss();
    }

    private void oss() {
        // To an IP address the SDK sends PUT //KEY, the bucket's host in the Host header.
        shop.open("PUT /*", r -> {
            if (!r.target().startsWith("//")) return new Shop.Raw(404, "application/xml", new byte[0]);
            String type = r.header("Content-Type");
            objects.put(r.target().substring(2), new Shop.Raw(200, type.isEmpty() ? "application/octet-stream" : type, r.body));
            return new Shop.Raw(200, "application/xml", new byte[0]);
        });
        shop.open("GET /oss/*", r -> objects.getOrDefault(r.path().substring(5), new Shop.Raw(404, "application/xml", new byte[0])));
    }
}
