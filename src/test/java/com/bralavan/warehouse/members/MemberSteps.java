package com.bralavan.warehouse.members;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.bralavan.warehouse.AppTest;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.login.LoginActivity;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.SettingActivity;
import com.bralavan.warehouse.ui.mine.personal.PersonalInfoActivity;
import com.bralavan.warehouse.view.UserInfoLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The steps that the tests of the account, settings and messages jobs share. */
abstract class MemberSteps extends AppTest {

    static void type(Activity on, int id, String text) {
        ((TextView) on.findViewById(id)).setText(text);
        settle();
    }

    /** Taps as a user does, after ClickUtil's window for fast repeated taps has passed. */
    void tap(Activity on, int id) {
        try {
            passDebounceWindows();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        on.findViewById(id).performClick();
        settle();
    }

    static String text(Activity on, int id) {
        return ((TextView) on.findViewById(id)).getText().toString();
    }

    static String text(Dialog on, int id) {
        return ((TextView) on.findViewById(id)).getText().toString();
    }

    /** The right-hand text of a settings or profile row. */
    static String right(Activity on, int id) {
        return ((UserInfoLayout) on.findViewById(id)).getTvRight().getText().toString();
    }

    /** Answers the system picker that {@code on} opened last with one picture, as a user picking it does. */
    static void pickPicture(Activity on) throws IOException {
        ShadowActivity.IntentForResult request = Shadows.shadowOf(on).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        File picture = new File(on.getCacheDir(), "picked.png");
        try (InputStream in = MemberSteps.class.getResourceAsStream("/img/avatar.png")) {
            Files.copy(in, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Shadows.shadowOf(on).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse(picture.getAbsolutePath())));
        settle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Logs in with mobile and password from Mine, as AppTest.loginAs does, but lets the main looper
     * run between the taps (ButterKnife drops a second tap until it has).
     */
    MainActivity signIn(String mobile, String password) {
        LoginActivity login = openLoginFromMine(launchMain());
        tap(login, R.id.tv_login_type);
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_password, password);
        tap(login, R.id.tv_login);
        return next(login, MainActivity.class);
    }

    MainActivity signInZhangsan() {
        return signIn("13800138000", "zs123456");
    }

    /** Mine ▸ ⚙. */
    static SettingActivity openSetting(MainActivity main) {
        tab(main, 4);
        main.findViewById(R.id.ivSetting).performClick();
        return next(main, SettingActivity.class);
    }

    /** Mine ▸ avatar, logged in. */
    static PersonalInfoActivity openProfile(MainActivity main) {
        tab(main, 4);
        main.findViewById(R.id.ivHead).performClick();
        return next(main, PersonalInfoActivity.class);
    }
}
