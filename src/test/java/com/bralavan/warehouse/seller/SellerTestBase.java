package com.bralavan.warehouse.seller;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.AppTest;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.SettingActivity;
import com.bralavan.warehouse.ui.mine.store.UNI02StoreActivity;
import com.bralavan.warehouse.utils.DkSPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the seller-area tests share: signing in, the ways in from Mine, taps, lists, dialogs, pictures. */
public abstract class SellerTestBase extends AppTest {

    /**
     * Logs in from Mine (AppTest.loginAs); once logged in as that user, the app is only launched again,
     * and another user is first logged out from Setting.
     */
    protected static MainActivity signIn(String mobile, String password) {
        if (!DkSPUtils.getString("token", "").isEmpty()) {
            if (mobile.equals(signedIn)) return launchMain();
            tap(openSetting(launchMain()), R.id.tv_login_out);
        }
        signedIn = mobile;
        passClickAndToastWindows();
        return loginAs(mobile, password);
    }

    private static String signedIn;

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

    /** Taps a tile of Mine's function row (我的云仓, 我的担保, 入驻云仓). */
    protected static void mineTile(MainActivity main, String name) {
        tab(main, 4);
        tapText(main.findViewById(R.id.recyclerFunction), name);
    }

    /** zhangsan's Mine ▸ 我的云仓. */
    protected static UNI02StoreActivity openStore() {
        MainActivity main = zhangsan();
        mineTile(main, "我的云仓");
        return next(main, UNI02StoreActivity.class);
    }

    /** Taps view {@code id} of {@code on} and builds the screen it opens. */
    protected static <T extends Activity> T open(Activity on, int id, Class<T> screen) {
        tap(on, id);
        return next(on, screen);
    }

    /** A user's tap, past the windows in which ClickUtil and DkToastUtils drop a second tap or toast. */
    protected static void tap(View v) {
        passClickAndToastWindows();
        v.performClick();
        settle();
    }

    protected static void tap(Activity on, int id) {
        tap(on.findViewById(id));
    }

    protected static void type(Activity on, int id, String text) {
        ((EditText) on.findViewById(id)).setText(text);
    }

    protected static String text(Activity on, int id) {
        return ((TextView) on.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays out every row of a list, so that each has its view. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The view of adapter position {@code i}. */
    protected static View row(RecyclerView list, int i) {
        RecyclerView.ViewHolder holder = laidOut(list).findViewHolderForAdapterPosition(i);
        assertNotNull("no row " + i, holder);
        return holder.itemView;
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The shown texts under {@code root}, each followed by "|". */
    protected static String texts(View root) {
        if (root instanceof RecyclerView) laidOut((RecyclerView) root);
        StringBuilder out = new StringBuilder();
        if (root.getVisibility() != View.VISIBLE) return "";
        if (root instanceof TextView) out.append(((TextView) root).getText()).append('|');
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out.toString();
    }

    /** Taps the text {@code text} under {@code root}: the nearest clickable view that holds it. */
    protected static void tapText(View root, String text) {
        View v = find(root instanceof RecyclerView ? laidOut((RecyclerView) root) : root, text);
        assertNotNull("no text " + text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        tap(v);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.getVisibility() == View.VISIBLE) return v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The latest dialog of a type that is still showing. */
    protected static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) return type.cast(dialogs.get(i));
        }
        fail("no " + type.getSimpleName() + " showing");
        return null;
    }

    /** Answers the picture picker that {@code on} opened last with {@code picture}, as the system picker does. */
    protected static void pick(Activity on, File picture) {
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(on).getNextStartedActivityForResult();
        assertNotNull("no picker open", asked);
        // The picker is logged as a started activity too; taken off, it is not what a later wait for a started screen sees.
        Shadows.shadowOf(on).getNextStartedActivity();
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

    /** Idles the main looper until {@code done} holds (work on threads that settle() does not see: OSS uploads, image checks). */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        settle();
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
}
