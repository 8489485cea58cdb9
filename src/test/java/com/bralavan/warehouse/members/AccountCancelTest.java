/*
 * Checks closing an account from the profile. A member without a store gives a reason, picks both
 * ID card pictures and submits, and afterwards cannot log in with the old password. A member who
 * owns a store sees the row marked not applicable, and tapping it starts no screen.
 */
package com.bralavan.warehouse.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.login.LoginActivity;
import com.bralavan.warehouse.ui.mine.personal.AccountCancelActivity;
import com.bralavan.warehouse.ui.mine.personal.PersonalInfoActivity;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Shadows;

/** Closing the account from the profile. */
public class AccountCancelTest extends MemberSteps {

    @Test
    public void closedAccountCanNoLongerLogIn() throws IOException {
        PersonalInfoActivity profile = openProfile(signIn("13900139000", "ls123456"));
        assertEquals("可申请", right(profile, R.id.user_account_cancel));
        tap(profile, R.id.user_account_cancel);
        AccountCancelActivity cancel = next(profile, AccountCancelActivity.class);
        // The real name is filled in from the member's profile.
        assertEquals("李四", text(cancel, R.id.etTrueName));

        type(cancel, R.id.etCancel, "不再使用");
        tap(cancel, R.id.tvCommit);
        // Submitting before any picture has been picked is refused.
        assertEquals("请上传身份证正面照片", toast());
        // Each tap on an ID card slot opens the system picker, which pickPicture answers with one
        // picture.
        tap(cancel, R.id.ivIdCard0);
        pickPicture(cancel);
        tap(cancel, R.id.ivIdCard1);
        pickPicture(cancel);
        tap(cancel, R.id.tvCommit);
        assertEquals("提交成功!", toast());
        assertTrue(cancel.isFinishing());

        // A password login to the closed account is now refused by the server.
        LoginActivity login = openLoginFromMine(launchMain());
        tap(login, R.id.tv_login_type);
        type(login, R.id.et_phone, "13900139000");
        type(login, R.id.et_password, "ls123456");
        tap(login, R.id.tv_login);
        assertEquals("账号或密码错误", toast());
    }

    @Test
    public void accountWithAStoreCannotApply() {
        PersonalInfoActivity profile = openProfile(signInZhangsan());
        assertEquals("不可申请", right(profile, R.id.user_account_cancel));
        tap(profile, R.id.user_account_cancel);
        // The tap on the row starts no activity.
        assertNull(Shadows.shadowOf(profile).getNextStartedActivity());
    }
}
