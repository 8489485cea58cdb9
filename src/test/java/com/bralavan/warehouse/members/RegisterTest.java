/*
 * Walks registration from the login screen. RegisterActivity takes the mobile and its SMS code on
 * one button, and RegisterInfoActivity takes the password twice and the agreement box before the
 * login screen returns. The new account is proven by signing in with it. A mobile already
 * registered stops at the first step, with the server's message shown in place of the code field.
 */
package com.bralavan.warehouse.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.CheckBox;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.login.LoginActivity;
import com.bralavan.warehouse.ui.register.RegisterActivity;
import com.bralavan.warehouse.ui.register.RegisterInfoActivity;
import com.bralavan.warehouse.utils.DkSPUtils;

import org.junit.Test;
import org.robolectric.Shadows;

/** Registering from Login ▸ 注册. */
public class RegisterTest extends MemberSteps {

    /**
     * Reaches registration through Mine's login screen, the way a user does.
     */
    private RegisterActivity openRegister() {
        LoginActivity login = openLoginFromMine(launchMain());
        tap(login, R.id.tv_register);
        return next(login, RegisterActivity.class);
    }

    @Test
    public void newMobileRegistersAndLogsInWithItsPassword() {
        RegisterActivity register = openRegister();
        type(register, R.id.et_phone, "13500135000");
        // tv_button is tapped twice: first it sends the code, then, with et_verify filled, it
        // checks the code and moves on.
        tap(register, R.id.tv_button);
        type(register, R.id.et_verify, "123456");
        tap(register, R.id.tv_button);

        RegisterInfoActivity info = next(register, RegisterInfoActivity.class);
        type(info, R.id.et_pwd1, "ww654321");
        type(info, R.id.et_pwd2, "ww654321");
        tap(info, R.id.tv_button);
        // With the box unchecked, matching passwords are still refused. Checking the box and
        // tapping again succeeds.
        assertEquals("同意《用户协议》后方可注册", toast());
        ((CheckBox) info.findViewById(R.id.checkBox)).setChecked(true);
        tap(info, R.id.tv_button);
        assertEquals("注册成功", toast());
        next(info, LoginActivity.class);

        signIn("13500135000", "ww654321");
        // A new account's member_name is its mobile.
        assertEquals("13500135000", DkSPUtils.getString("member_name", ""));
    }

    @Test
    public void registeredMobileIsRefusedWithTheServersMessage() {
        RegisterActivity register = openRegister();
        type(register, R.id.et_phone, "13800138000");
        tap(register, R.id.tv_button);

        assertEquals("该手机号已注册", toast());
        assertEquals("该手机号已注册", text(register, R.id.textView3));
        // The refusal leaves the code field hidden and starts no screen.
        assertEquals(View.GONE, register.findViewById(R.id.et_verify).getVisibility());
        assertNull(Shadows.shadowOf(register).getNextStartedActivity());
    }
}
