/*
 * Covers WeChat on the login side. The first test taps the WeChat buttons of login and register
 * and checks that neither screen starts another, closes or stores a token. The second builds
 * BindMobileActivity directly with a ThirdPardLogin extra, as a new WeChat user would reach it. It
 * checks that the mobile and SMS code sign in and set the result code before the screen finishes.
 */
package com.bralavan.warehouse.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.ThirdPardLogin;
import com.bralavan.warehouse.ui.login.LoginActivity;
import com.bralavan.warehouse.ui.register.RegisterActivity;
import com.bralavan.warehouse.ui.register.bindmobile.BindMobileActivity;
import com.bralavan.warehouse.utils.DkSPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** WeChat login, refused by the sign-in stand-in; the bind-mobile screen that a new WeChat user gets. */
public class WeChatLoginTest extends MemberSteps {

    @Test
    public void weChatSignInIsRefusedAndBothScreensStay() {
        LoginActivity login = openLoginFromMine(launchMain());
        tap(login, R.id.ll_weixin_login);
        // No started activity and no finish mean the WeChat login went nowhere from this screen.
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        tap(login, R.id.tv_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        tap(register, R.id.ll_weixin_login);
        assertNull(Shadows.shadowOf(register).getNextStartedActivity());
        assertFalse(register.isFinishing());
        // An empty token after both taps means no login was stored.
        assertEquals("", DkSPUtils.getString("token", ""));
    }

    @Test
    public void bindMobileLogsInWithTheSmsCodeAndClosesTheLogin() {
        ThirdPardLogin wx = new ThirdPardLogin();
        wx.openId = "wxo-lisi";
        wx.nickname = "李四的微信";
        // The WeChat profile travels under KEY_USER_INFO, and the screen is built from this intent
        // alone, with no login screen before it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindMobileActivity.class)
                .putExtra(LoginActivity.KEY_USER_INFO, wx);
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, intent).setup().get();

        type(bind, R.id.et_phone, "13900139000");
        tap(bind, R.id.tv_button);
        // Tapping tv_button with a mobile sends the code and shows the code field. With the code
        // typed, the same button reads 确认 and submits.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.et_verify).getVisibility());
        type(bind, R.id.et_verify, "123456");
        assertEquals("确认", text(bind, R.id.tv_button));
        tap(bind, R.id.tv_button);

        // 13900139000 belongs to member 10002, so the WeChat identity signs in to that account.
        assertEquals("10002", DkSPUtils.getString("member_id", ""));
        assertFalse(DkSPUtils.getString("token", "").isEmpty());
        // RESULT_CODE is the result handed back to whichever screen started this one.
        assertEquals(BindMobileActivity.RESULT_CODE, Shadows.shadowOf(bind).getResultCode());
        assertTrue(bind.isFinishing());
    }
}
