package com.bralavan.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.bralavan.warehouse.backend.Backend;
import com.bralavan.warehouse.start.StartApp;
import com.bralavan.warehouse.utils.ClickUtil;
import com.bralavan.warehouse.utils.DkToastUtils;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Base of the tests that run the app against the local backend stand-in, started once for the JVM
 * (RetrofitHelper reads its base URL once).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            backend = Backend.start();
            System.setProperty("warehouse.baseUrl", backend.url());
        }
    }

    /**
     * ClickUtil and DkToastUtils drop taps and toasts that come within 2 s of an earlier one, in
     * static fields that outlive a test; each test starts with both windows passed.
     */
    @Before
    public void passDebounceWindows() throws ReflectiveOperationException {
        for (Class<?> c : new Class<?>[]{ClickUtil.class, DkToastUtils.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == long.class && f.getName().startsWith("last")) {
                    f.setAccessible(true);
                    f.setLong(null, Long.MIN_VALUE / 2);
                }
            }
        }
    }

    protected static void settle() {
        StartApp.settle();
    }

    /** Builds the activity that {@code from} started last, after checking its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
    }
}
