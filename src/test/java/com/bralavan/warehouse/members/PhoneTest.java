/*
 * Drives the profile's phone screens end to end. Each test signs in, opens the profile and follows
 * the phone row to the details or handler screen. It then checks the toast and the login state
 * that follow. PhoneHandlerActivity serves change, bind and unbind alike, with the same phone,
 * code and password fields. The tests rely on 123456 being the accepted SMS code and on each
 * account's preset mobile and member id.
 */
package com.bralavan.warehouse.members;

import static org.junit.Assert.assertEquals;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.login.LoginActivity;
import com.bralavan.warehouse.ui.mine.personal.PersonalInfoActivity;
import com.bralavan.warehouse.ui.mine.personal.PhoneDetailsActivity;
import com.bralavan.warehouse.ui.mine.personal.PhoneHandlerActivity;
import com.bralavan.warehouse.utils.DkSPUtils;

import org.junit.Test;

/** The phone of the profile: change, bind and unbind, each with an SMS code. */
public class PhoneTest extends MemberSteps {

    /**
     * Types the mobile before tapping tvCheckNum, so the code is asked for the number then in the
     * field, and then types the code. It taps nothing after that, which leaves tvNext to the
     * caller, who may first fill the login password.
     */
    private void sendAndType(PhoneHandlerActivity on, String mobile, String code) {
        type(on, R.id.etPhone, mobile);
        tap(on, R.id.tvCheckNum);
        type(on, R.id.etCheckNum, code);
    }

    @Test
    public void changedPhoneLogsInAfterBothCodes() {
        PersonalInfoActivity profile = openProfile(signInZhangsan());
        assertEquals("已绑定", right(profile, R.id.user_phone));
        tap(profile, R.id.user_phone);
        PhoneDetailsActivity details = next(profile, PhoneDetailsActivity.class);
        assertEquals("13800138000", text(details, R.id.tvPhone));
        tap(details, R.id.tvUpdate);

        PhoneHandlerActivity change = next(details, PhoneHandlerActivity.class);
        // The change runs in two steps on one screen. First comes the old number with its code;
        // tvNext then turns the same fields over to the new number, which the tvPhone label
        // announces.
        sendAndType(change, "13800138000", "123456");
        tap(change, R.id.tvNext);
        assertEquals("新手机号", text(change, R.id.tvPhone));
        sendAndType(change, "13811112222", "123456");
        type(change, R.id.etLoginPwd, "zs123456");
        tap(change, R.id.tvNext);
        assertEquals("更换成功", toast());
        // A successful change ends on the login screen. Signing in by the new number with the old
        // password reaches member 10001, which shows the number moved within the same account.
        next(change, LoginActivity.class);

        signIn("13811112222", "zs123456");
        assertEquals("10001", DkSPUtils.getString("member_id", ""));
    }

    @Test
    public void bindTakesOnlyTheRightCode() {
        PersonalInfoActivity profile = openProfile(signIn("wangwu", "ww123456"));
        assertEquals("未绑定", right(profile, R.id.user_phone));
        tap(profile, R.id.user_phone);
        PhoneHandlerActivity bind = next(profile, PhoneHandlerActivity.class);
        sendAndType(bind, "13622223333", "000000");
        tap(bind, R.id.tvNext);
        // 000000 is refused and the screen stays, so the next lines only retype the code. The
        // mobile field still holds 13622223333 from before.
        assertEquals("验证码错误", toast());

        type(bind, R.id.etCheckNum, "123456");
        tap(bind, R.id.tvNext);
        assertEquals("绑定成功", toast());
        signIn("13622223333", "ww123456");
        assertEquals("10003", DkSPUtils.getString("member_id", ""));
    }

    @Test
    public void unbindNeedsTheLoginPasswordAndLeavesNoPhone() {
        PersonalInfoActivity profile = openProfile(signIn("13900139000", "ls123456"));
        tap(profile, R.id.user_phone);
        PhoneDetailsActivity details = next(profile, PhoneDetailsActivity.class);
        tap(details, R.id.tvUnbind);
        PhoneHandlerActivity unbind = next(details, PhoneHandlerActivity.class);
        sendAndType(unbind, "13900139000", "123456");
        type(unbind, R.id.etLoginPwd, "wrong");
        tap(unbind, R.id.tvNext);
        // Unbinding checks the login password as well as the code. After the wrong password the
        // same screen is reused, with only the password retyped.
        assertEquals("登录密码错误", toast());

        type(unbind, R.id.etLoginPwd, "ls123456");
        tap(unbind, R.id.tvNext);
        assertEquals("解绑成功", toast());
        // The default x lets this check tell a stored empty mobile from a missing key, so the
        // unbind must write an empty key_mobile.
        assertEquals("", DkSPUtils.getString("key_mobile", "x"));
        // Signs in by name, since the account no longer has a mobile to sign in with.
        profile = openProfile(signIn("lisi", "ls123456"));
        assertEquals("未绑定", right(profile, R.id.user_phone));
    }
}
