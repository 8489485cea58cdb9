// Stand-in for Tencent location SDK com.tencent.map.geolocation.TencentLocation (see TencentLocationManager): a fix.
package com.tencent.map.geolocation;

public interface TencentLocation {
    double getLatitude();

    double getLongitude();
}
