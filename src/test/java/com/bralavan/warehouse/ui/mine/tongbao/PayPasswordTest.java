/*
 * Drives the payment-password screens from the account home that MoneyTest provides. change()
 * opens row 3 of the account list, fills the old, new and confirm fields, submits, and returns the
 * form. Each test reuses one logged-in main activity, so every change starts from the password
 * that the previous step left.
 */
package com.bralavan.warehouse.ui.mine.tongbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.tongbao.modifypwd.TongbaoModifyPwdActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Changing the payment password (修改密码), and resetting it by SMS (找回密码). */
public class PayPasswordTest extends MoneyTest {

    /**
     * The form comes back whether or not the submit succeeds. isFinishing() then tells a success
     * (true) from a refusal (false).
     */
    private static TongbaoModifyPwdActivity change(MainActivity main, String old, String pwd, String confirm) {
        TongBaoActivity home = openAccount(main);
        tapRow(home.findViewById(R.id.recycler), 3);
        TongbaoModifyPwdActivity modify = next(home, TongbaoModifyPwdActivity.class);
        type(modify, R.id.et_old_pwd, old);
        type(modify, R.id.et_newpwd, pwd);
        type(modify, R.id.et_confirm_pwd, confirm);
        tap(modify, R.id.tv_next);
        return modify;
    }

    @Test
    public void theOldPasswordChangesItAndOnlyTheNewOneWorksAfter() {
        MainActivity main = zhangsan();
        TongbaoModifyPwdActivity modify = change(main, "123456", "888888", "888888");
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(modify.isFinishing());

        // The replaced 123456 must now be refused and the form must stay open. The next change
        // shows that 888888 is the password that is accepted.
        assertFalse(change(main, "123456", "777777", "777777").isFinishing());
        assertEquals("原支付密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(change(main, "888888", "777777", "777777").isFinishing());
    }

    @Test
    public void differentNewPasswordsAreRefusedBeforeAnyRequest() {
        // The confirm field differs from the new password only in the last digit, so the mismatch
        // toast shows and the form stays open.
        TongbaoModifyPwdActivity modify = change(zhangsan(), "123456", "888888", "888889");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
    }

    @Test
    public void aResetSendsANewPasswordBySmsThatThenChangesIt() {
        MainActivity main = zhangsan();
        // This first change moves the password away from 123456. The later change with 123456 can
        // succeed only because the reset set that value again.
        change(main, "123456", "888888", "888888");

        TongBaoActivity home = openAccount(main);
        // Row 2 of the account list starts the reset. The toast checks that the new password went
        // to the account's masked phone number.
        tapRow(home.findViewById(R.id.recycler), 2);
        confirm();
        assertEquals("新的支付密码已发送至138****8000", ShadowToast.getTextOfLatestToast());

        assertTrue(change(main, "123456", "777777", "777777").isFinishing());
    }
}
