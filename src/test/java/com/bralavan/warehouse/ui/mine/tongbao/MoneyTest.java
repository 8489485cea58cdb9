package com.bralavan.warehouse.ui.mine.tongbao;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.AppTest;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.login.LoginActivity;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.SettingActivity;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** What the tests of the account's money share: reaching the account from Mine, rows, dialogs, the password popup. */
public abstract class MoneyTest extends AppTest {

    /**
     * Logs in with mobile and password from Mine, as AppTest.loginAs does, but lets ButterKnife's
     * click debounce (released by a post to the main looper) pass between the two taps.
     */
    protected static MainActivity login(String mobile, String password) {
        LoginActivity login = openLoginFromMine(launchMain());
        tap(login, R.id.tv_login_type);
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_password, password);
        tap(login, R.id.tv_login);
        return next(login, MainActivity.class);
    }

    protected static MainActivity zhangsan() {
        return login("13800138000", "zs123456");
    }

    protected static MainActivity lisi() {
        return login("13900139000", "ls123456");
    }

    /** Mine ▸ ⚙ (SettingActivity). */
    protected static SettingActivity openSetting(MainActivity main) {
        tab(main, 4);
        main.findViewById(R.id.ivSetting).performClick();
        return next(main, SettingActivity.class);
    }

    /**
     * Answers the picture picker that {@code host} (or one of its fragments) opened with a small
     * picture file, as the system's picker does.
     */
    protected static void pickPicture(Activity host) {
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("no picker opened", asked);
        try {
            File f = File.createTempFile("picked", ".png");
            Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            Shadows.shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse(f.getAbsolutePath())));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        settle();
    }

    /** Mine ▸ 我的账户, logged in as {@code main}'s user. */
    protected static TongBaoActivity openAccount(MainActivity main) {
        tab(main, 4);
        tapRow(main.findViewById(R.id.recyclerAccount), 0);
        return next(main, TongBaoActivity.class);
    }

    /** Taps row {@code position} of a list as a finger does, after laying the list out. */
    protected static void tapRow(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        holder.itemView.performClick();
        settle();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void tap(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    protected static void tap(Activity a, int id) {
        tap(a.getWindow().getDecorView(), id);
    }

    /** Taps the view that shows {@code text} (or its nearest clickable parent) under {@code root}. */
    protected static void tapText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertNotNull("no view shows " + text, found.isEmpty() ? null : found);
        View v = found.get(0);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /** Taps 确定 (tv_sure) of the DKAlertHelper dialog on screen. */
    protected static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(R.id.tv_sure).performClick();
        settle();
    }

    /** Picks item {@code which} of the list dialog on screen. */
    protected static void choose(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        ((AlertDialog) dialog).getListView().performItemClick(null, which, which);
        settle();
    }

    /** Picks the first place at each level of the area dialog on screen until it reports the choice. */
    protected static void pickFirstArea() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no area dialog", dialog);
        for (int level = 0; level < 4 && dialog.isShowing(); level++) {
            listIn(dialog.getWindow().getDecorView()).performItemClick(null, 0, 0);
            settle();
        }
    }

    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** Submits the picker dialog (pickerview) on screen with its current choice. */
    protected static void submitPicker() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no picker", dialog);
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The texts of view {@code id} in each row of a list, laid out first. */
    protected static List<String> rows(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) texts.add(t.getText().toString());
        }
        return texts;
    }

    /** Types the payment password into the popup on screen; the screen sends it after 5 s without typing. */
    protected static void typePayPassword(String password) {
        typePayPassword(password, false);
    }

    /** As above; with {@code close} the user closes the popup right after typing, before the 5 s pass. */
    protected static void typePayPassword(String password, boolean close) {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no password popup", popup);
        ((EditText) popup.getContentView().findViewById(R.id.et_pwd)).setText(password);
        if (close) popup.dismiss();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle();
    }
}
