// Stand-in for Tencent location SDK com.tencent.map.geolocation.TencentLocationRequest (see TencentLocationManager): the options of a request, kept.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    private int requestLevel;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int level) {
        requestLevel = level;
        return this;
    }
}
