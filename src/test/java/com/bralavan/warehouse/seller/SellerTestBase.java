package com.bralavan.warehouse.seller;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.bralavan.warehouse.AppTest;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.login.LoginActivity;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.SettingActivity;
import com.bralavan.warehouse.utils.ClickUtil;
import com.bralavan.warehouse.utils.DkToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** What the seller-area tests share: signing in, taps, and waiting for work off RxJava's threads. */
public abstract class SellerTestBase extends AppTest {

    /** OSS uploads go to the stand-in, under a host name (to an IP address the OSS SDK sends no bucket path). */
    @BeforeClass
    public static void pointOssAtTheStandIn() {
        System.setProperty("warehouse.ossUrl", System.getProperty("warehouse.baseUrl"));
    }

    /** Logs in from Mine as loginAs does, letting the main looper run between the taps (ButterKnife drops a second tap until then). */
    protected static MainActivity signIn(String mobile, String password) {
        LoginActivity login = openLoginFromMine(launchMain());
        tap(login, R.id.tv_login_type);
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        tap(login, R.id.tv_login);
        return next(login, MainActivity.class);
    }

    protected static MainActivity zhangsan() {
        return signIn("13800138000", "zs123456");
    }

    protected static MainActivity lisi() {
        return signIn("13900139000", "ls123456");
    }

    /** Mine ▸ ⚙. */
    protected static SettingActivity openSetting(MainActivity main) {
        tab(main, 4);
        tap(main, R.id.ivSetting);
        return next(main, SettingActivity.class);
    }

    /** A screen's private state that no view shows (the key of an upload in flight). */
    protected static Object field(Object on, String name) {
        try {
            Field f = on.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(on);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A user's tap, past the windows in which ClickUtil and DkToastUtils drop a second tap or toast. */
    protected static void tap(Activity on, int id) {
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
        on.findViewById(id).performClick();
        settle();
    }

    /** Answers the picture picker that {@code on} opened last with {@code picture}, as the system picker does. */
    protected static void pick(Activity on, File picture) {
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(on).getNextStartedActivityForResult();
        Shadows.shadowOf(on).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();
    }

    /** A small picture file, as a user's gallery holds. */
    protected static File picture(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Idles the main looper until {@code done} holds (work on threads that settle() does not see: OSS uploads). */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        settle();
    }
}
