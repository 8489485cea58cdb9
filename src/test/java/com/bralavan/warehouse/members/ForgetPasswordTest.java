/*
 * Checks the password reset screen from both places that open it. From login, a code and two
 * matching new passwords replace the old password. From Setting, the member's own mobile is filled
 * in and locked. A wrong code keeps the new-password inputs hidden.
 */
package com.bralavan.warehouse.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.login.ForgetPasswordActivity;
import com.bralavan.warehouse.ui.login.LoginActivity;
import com.bralavan.warehouse.ui.mine.SettingActivity;
import com.bralavan.warehouse.utils.DkSPUtils;

import org.junit.Test;

/** Resetting a forgotten password (Login ▸ 忘记密码), and Setting ▸ 修改密码 to the same screen. */
public class ForgetPasswordTest extends MemberSteps {

    @Test
    public void newPasswordReplacesTheOld() {
        LoginActivity login = openLoginFromMine(launchMain());
        tap(login, R.id.tv_login_type);
        tap(login, R.id.tv_forget_password);
        ForgetPasswordActivity reset = next(login, ForgetPasswordActivity.class);
        type(reset, R.id.et_phone, "13900139000");
        // A code must be requested before it is typed; 123456 is accepted here, while the next
        // test shows 000000 is refused.
        tap(reset, R.id.tv_check_num);
        type(reset, R.id.et_check_num, "123456");
        // The first tap on next checks the code and reveals the password inputs; the second tap
        // submits the new password.
        tap(reset, R.id.tv_next);
        type(reset, R.id.et_pwd1, "ls-new-1");
        type(reset, R.id.et_pwd2, "ls-new-1");
        tap(reset, R.id.tv_next);
        assertEquals("密码修改成功", toast());
        assertTrue(reset.isFinishing());

        LoginActivity again = openLoginFromMine(launchMain());
        tap(again, R.id.tv_login_type);
        type(again, R.id.et_phone, "13900139000");
        type(again, R.id.et_password, "ls123456");
        // The old password no longer logs in.
        tap(again, R.id.tv_login);
        assertEquals("账号或密码错误", toast());

        signIn("13900139000", "ls-new-1");
        // Signing in with the new password stores this member's id.
        assertEquals("10002", DkSPUtils.getString("member_id", ""));
    }

    @Test
    public void settingOpensItForTheOwnMobileAndAWrongCodeIsRefused() {
        SettingActivity setting = openSetting(signIn("13900139000", "ls123456"));
        tap(setting, R.id.user_modify_pwd);
        ForgetPasswordActivity change = next(setting, ForgetPasswordActivity.class);
        assertEquals("修改密码", text(change, R.id.tv_toolbar_center));
        assertEquals("13900139000", text(change, R.id.et_phone));
        // The mobile field is disabled, so the code can only go to the member's own number.
        assertFalse(change.findViewById(R.id.et_phone).isEnabled());

        tap(change, R.id.tv_check_num);
        type(change, R.id.et_check_num, "000000");
        tap(change, R.id.tv_next);
        assertEquals("验证码错误", toast());
        // After the refused code the new-password inputs stay hidden.
        assertEquals(View.GONE, change.findViewById(R.id.ll_input).getVisibility());
    }
}
