package com.bralavan.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.bralavan.warehouse.backend.Backend;
import com.bralavan.warehouse.start.StartApp;
import com.bralavan.warehouse.ui.login.LoginActivity;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.utils.ClickUtil;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.bottombar.BottomBarLayout;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Base of the tests that run the app against the local backend stand-in, started once in each Robolectric sandbox
 * (RetrofitHelper reads its base URL once) and back at its seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() {
        if (backend == null) backend = Backend.start();
    }

    /**
     * The app is pointed at this sandbox's stand-in (a test class in another Robolectric sandbox, such as
     * one in another graphics mode, starts its own and sets the JVM's properties to it), the store is back
     * at its seed, and EventBus has no subscriber left from screens of earlier
     * tests (its default instance is static and would outlive them).
     */
    @Before
    public void resetBackend() throws ReflectiveOperationException {
        System.setProperty("warehouse.baseUrl", backend.url());
        System.setProperty("warehouse.h5Url", backend.url().replaceAll("/$", ""));
        System.setProperty("warehouse.ossUrl", backend.url());
        backend.reset();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * ClickUtil and DkToastUtils drop taps and toasts that come within 2 s of an earlier one, and
     * ButterKnife's DebouncingOnClickListener drops taps until the main looper has run after the last
     * one, in static fields that outlive a test; each test starts with all of them passed.
     */
    @Before
    public void passDebounceWindows() throws ReflectiveOperationException {
        passClickAndToastWindows();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Passes the windows in which ClickUtil and DkToastUtils drop a second tap or toast, as a user's pause does. */
    protected static void passClickAndToastWindows() {
        for (Class<?> c : new Class<?>[]{ClickUtil.class, DkToastUtils.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == long.class && f.getName().startsWith("last")) {
                    f.setAccessible(true);
                    try {
                        f.setLong(null, Long.MIN_VALUE / 2);
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
    }

    protected static void settle() {
        StartApp.settle();
    }

    /** MainActivity as the launcher leaves it, its first requests answered. */
    protected static MainActivity launchMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /** Taps tab {@code index} of MainActivity's bottom bar (4 is Mine). */
    protected static void tab(MainActivity main, int index) {
        ((BottomBarLayout) main.findViewById(R.id.mBottomBarLayout)).getBottomItem(index).performClick();
        settle();
    }

    /** Mine ▸ avatar while logged out: DataUtils.checkLogin opens LoginActivity. */
    protected static LoginActivity openLoginFromMine(MainActivity main) {
        tab(main, 4);
        main.findViewById(R.id.ivHead).performClick();
        return next(main, LoginActivity.class);
    }

    /** Logs in with mobile and password as a user does from Mine; answers the MainActivity it returns to. */
    protected static MainActivity loginAs(String mobile, String password) {
        LoginActivity login = openLoginFromMine(launchMain());
        login.findViewById(R.id.tv_login_type).performClick();
        settle(); // ButterKnife takes the next tap only after the main looper has run
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        settle();
        return next(login, MainActivity.class);
    }

    /** zhangsan (13800138000), who has a store, a cart and an account. */
    protected static MainActivity loginZhangsan() {
        return loginAs("13800138000", "zs123456");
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
