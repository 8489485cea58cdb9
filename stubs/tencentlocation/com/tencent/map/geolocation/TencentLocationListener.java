// Stand-in for Tencent location SDK com.tencent.map.geolocation.TencentLocationListener (see TencentLocationManager).
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    /** error 0 is a fix in {@code location}; any other value means none, {@code reason} says why. */
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
