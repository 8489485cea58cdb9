/*
 * Covers LoginActivity in SMS-code mode and in password mode, reached through the Mine tab of a
 * freshly launched main screen. Successful logins are checked through the stored token and
 * member_id values and the return to MainActivity. Refusals are checked through the latest toast,
 * an empty stored token, or no started activity. The tests rely on the screen opening in SMS mode,
 * with tv_login_type toggling between the two modes.
 */
package com.bralavan.warehouse.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.bralavan.warehouse.AppTest;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.utils.DkSPUtils;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Logging in with an SMS code or a password, reached from a Mine action. */
public class LoginTest extends AppTest {

    /**
     * Launches a new main screen and hands it to the base class's overload, so every test starts
     * from a fresh Mine entry.
     */
    private static LoginActivity openLoginFromMine() {
        return openLoginFromMine(launchMain());
    }

    /**
     * Sets the text without focusing or clicking the field; the login screen is expected to react
     * through its text-change handling.
     */
    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * Settles after each click so that the assertions see whatever the click led to, such as a
     * server reply or a mode switch.
     */
    private static void tap(LoginActivity login, int id) {
        login.findViewById(id).performClick();
        settle();
    }

    /** Switches to password login and fills lisi's phone with {@code password}. */
    private static void fillPasswordForm(LoginActivity login, String password) {
        // One toggle assumes the screen is still in SMS mode; calling this helper in password mode
        // would switch back to SMS instead.
        tap(login, R.id.tv_login_type);
        type(login, R.id.et_phone, "13900139000");
        type(login, R.id.et_password, password);
    }

    @Test
    public void smsCodeLoginStoresBothTokensAndReturnsToMain() {
        LoginActivity login = openLoginFromMine();
        type(login, R.id.ver_et_phone, "13800138000");
        // The code is requested before it is typed, as in real use; the test server accepts 123456
        // for this phone.
        tap(login, R.id.tv_check_num);
        type(login, R.id.ver_tv_code, "123456");
        tap(login, R.id.tv_login);

        // A successful SMS login must store both tokens and the member id 10001 that belongs to
        // this phone.
        assertFalse(DkSPUtils.getString("token", "").isEmpty());
        assertEquals("10001", DkSPUtils.getString("member_id", ""));
        assertFalse(DkSPUtils.getString("token_bralavan", "").isEmpty());
        next(login, MainActivity.class);
    }

    @Test
    public void wrongSmsCodeShowsTheServersMessage() {
        LoginActivity login = openLoginFromMine();
        type(login, R.id.ver_et_phone, "13800138000");
        tap(login, R.id.tv_check_num);
        type(login, R.id.ver_tv_code, "000000");
        tap(login, R.id.tv_login);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The stored token keeps the "" default, so a failed attempt writes nothing.
        assertEquals("", DkSPUtils.getString("token", ""));
    }

    @Test
    public void emptySmsCodeIsRefusedBeforeAnyRequest() {
        LoginActivity login = openLoginFromMine();
        type(login, R.id.ver_et_phone, "13800138000");
        // No code is requested or typed, so the screen must stop at its own check and start no
        // activity.
        tap(login, R.id.tv_login);

        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void passwordLoginWithTheRightPasswordLogsIn() {
        LoginActivity login = openLoginFromMine();
        fillPasswordForm(login, "ls123456");
        tap(login, R.id.tv_login);

        // Member id 10002 belongs to lisi's phone, 13900139000.
        assertEquals("10002", DkSPUtils.getString("member_id", ""));
        next(login, MainActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = openLoginFromMine();
        fillPasswordForm(login, "wrong-password");
        tap(login, R.id.tv_login);

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", DkSPUtils.getString("token", ""));
    }

    @Test
    public void switchingBackToPasswordModeEnablesLoginForItsFilledFields() {
        LoginActivity login = openLoginFromMine();
        fillPasswordForm(login, "ls123456");
        // The sequence is fill the password form, switch to SMS, type an SMS phone, then switch
        // back. The password fields kept from the first step must be enough to enable the login
        // button again.
        tap(login, R.id.tv_login_type);
        type(login, R.id.ver_et_phone, "13800138000");
        tap(login, R.id.tv_login_type);

        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
    }

    @Test
    public void emptyAccountIsRefusedBeforeAnyRequest() {
        LoginActivity login = openLoginFromMine();
        // Switches to password mode and fills only the password, leaving the account field empty.
        tap(login, R.id.tv_login_type);
        type(login, R.id.et_password, "ls123456");
        tap(login, R.id.tv_login);

        assertEquals("请输入手机号或用户名", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }
}
