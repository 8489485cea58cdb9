package com.bralavan.warehouse.ui.dataflow;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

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
import com.bralavan.warehouse.ui.dataflow.activity.DataFlowMainActivity;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.pay.SelectPayWayUpdateActivity;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.view.dialog.InputPassWordDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the data-centre tests share: the way in from Mine, and taps on rows, dialogs and texts. */
public abstract class DataCentreTestBase extends AppTest {
    /** The view type of BaseQuickAdapter's header rows. */
    private static final int HEADER_VIEW = 0x111;

    /** Logs in with mobile and password from Mine (AppTest.loginAs); once logged in, the app is only launched again. */
    protected static MainActivity signIn(String mobile, String password) {
        if (!DkSPUtils.getString("token", "").isEmpty()) return launchMain();
        return loginAs(mobile, password);
    }

    /** zhangsan's Mine ▸ 数据确权中心. */
    protected static DataFlowMainActivity openDataCentre() {
        MainActivity main = signIn("13800138000", "zs123456");
        tab(main, 4);
        tapText(main.findViewById(R.id.recyclerAccount), "数据确权中心");
        return next(main, DataFlowMainActivity.class);
    }

    /** Taps a tile (or any view with an id) of {@code from} and builds the screen it opens. */
    protected static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        settle();
        return next(from, screen);
    }

    /** Lays out every row of a list, so that each has its view. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The number of data rows of a list. */
    protected static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The view of data row {@code i}, after the adapter's headers. */
    protected static View row(RecyclerView list, int i) {
        int headers = 0;
        while (list.getAdapter().getItemViewType(headers) == HEADER_VIEW) headers++;
        RecyclerView.ViewHolder holder = laidOut(list).findViewHolderForAdapterPosition(headers + i);
        assertNotNull("no row " + i, holder);
        return holder.itemView;
    }

    /** Taps the view {@code id} in data row {@code i}. */
    protected static void tapIn(RecyclerView list, int i, int id) {
        row(list, i).findViewById(id).performClick();
        settle();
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
        v.performClick();
        settle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The latest shown dialog of a type that is still showing. */
    protected static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) return type.cast(dialogs.get(i));
        }
        fail("no " + type.getSimpleName() + " showing");
        return null;
    }

    /** The view {@code id} of the latest showing dialog that has it. */
    protected static View inDialog(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View v = dialogs.get(i).findViewById(id);
            if (dialogs.get(i).isShowing() && v != null) return v;
        }
        fail("no dialog showing with that view");
        return null;
    }

    /** Taps the view {@code id} of the latest showing dialog that has it. */
    protected static void tapInDialog(int id) {
        inDialog(id).performClick();
        settle();
    }

    /** Answers the picture picker that {@code on} opened last with a small picture, as the system picker does. */
    protected static void pickPicture(Activity on) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "office.png");
        try (OutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult asked = shadowOf(on).getNextStartedActivityForResult();
        shadowOf(on).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        settle();
    }

    /** Idles the main looper until {@code done} holds (an OSS upload runs on threads that settle() does not see). */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        settle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps 购买 and sends {@code password} in the payment-password dialog. */
    protected static void payByBalance(SelectPayWayUpdateActivity pay, String password) {
        pay.findViewById(R.id.ll_buy).performClick();
        settle();
        InputPassWordDialog dialog = shown(InputPassWordDialog.class);
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText(password);
        dialog.findViewById(R.id.but_commit).performClick();
        settle();
    }

    /** The balance that Mine shows now. */
    protected static String balanceOnMine() {
        MainActivity main = launchMain();
        tab(main, 4);
        return ((TextView) main.findViewById(R.id.tvRevenue)).getText().toString();
    }
}
