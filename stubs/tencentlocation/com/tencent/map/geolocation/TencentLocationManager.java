// Stand-in for Tencent location SDK 7.2.8 com.tencent.map.geolocation.TencentLocationManager. The served
// SDK's classes carry no stack map frames, which the JVM that runs Robolectric refuses (VerifyError
// "Expecting a stackmap frame"). This stands in for the device's location service and reports no fix.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class TencentLocationManager {
    /** The error that a listener gets while there is no fix. */
    static final int ERROR_NO_FIX = 404;

    private static TencentLocationManager instance;
    private final Set<TencentLocationListener> listeners = new HashSet<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager();
        return instance;
    }

    /** Registers the listener; it hears, on {@code looper}, that there is no fix. Answers 0 (request accepted). */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        listeners.add(listener);
        new Handler(looper).post(() -> {
            if (listeners.contains(listener)) listener.onLocationChanged(null, ERROR_NO_FIX, "no location fix");
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        listeners.remove(listener);
    }
}
