/*
 * Covers the account home (TongBaoActivity), which shows balances and tiles only for an active
 * account. Otherwise tvActivity sends the user to AccountActivationActivity, or to
 * PhoneHandlerActivity when no phone is bound. The activation checks run in order: matching
 * passwords before any request, then the SMS code from the server. Users come from MoneyTest's
 * login helpers: zhangsan is active, lisi is not, and wangwu has no phone.
 */
package com.bralavan.warehouse.ui.mine.tongbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.personal.PhoneHandlerActivity;
import com.bralavan.warehouse.ui.mine.tongbao.active.AccountActivationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The account home, and activating an account that is not active yet. */
public class AccountActivationTest extends MoneyTest {

    /**
     * Local reader of a view's text on the account home.
     */
    private static String text(TongBaoActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * For an active account, the three balances are formatted with two decimals, the tile list is
     * VISIBLE and tvActivity is INVISIBLE rather than GONE.
     */
    @Test
    public void anActiveAccountShowsItsBalancesAndTiles() {
        TongBaoActivity home = openAccount(zhangsan());

        assertEquals("356.80", text(home, R.id.tv_balance));
        assertEquals("120.50", text(home, R.id.tv_incomeBalance));
        assertEquals("88.00", text(home, R.id.tv_consumeBalance));
        assertEquals(View.VISIBLE, home.findViewById(R.id.recycler).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.tvActivity).getVisibility());
    }

    /**
     * 李四's account starts inactive, so tvActivity asks for activation and the tiles are GONE.
     * Matching passwords, a sent code and the code 123456 activate it with "账户激活成功" and close the
     * screen. Reopening the account from the same MainActivity then shows the tiles and a balance
     * of "0.00".
     */
    @Test
    public void activatingWithTheSmsCodeMakesTheHomeShowTheAccountActive() {
        MainActivity main = lisi();
        TongBaoActivity home = openAccount(main);
        assertEquals("请先激活账号", text(home, R.id.tvActivity));
        assertEquals(View.GONE, home.findViewById(R.id.recycler).getVisibility());

        home.findViewById(R.id.tvActivity).performClick();
        AccountActivationActivity activation = next(home, AccountActivationActivity.class);
        type(activation, R.id.et_newpaypwd, "654321");
        type(activation, R.id.et_confirm_paypwd, "654321");
        tap(activation, R.id.tv_check_num);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        type(activation, R.id.tv_ver_code, "123456");
        tap(activation, R.id.tv_submit);
        assertEquals("账户激活成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activation.isFinishing());

        // Opens a new TongBaoActivity rather than reusing home, so the assertions see state loaded
        // after activation.
        home = openAccount(main);
        assertEquals(View.VISIBLE, home.findViewById(R.id.recycler).getVisibility());
        assertEquals("0.00", text(home, R.id.tv_balance));
    }

    /**
     * Log-in goes through MoneyTest.login with "wangwu" in the mobile field. With no phone bound,
     * tvActivity asks for one and its click opens PhoneHandlerActivity instead of activation.
     */
    @Test
    public void anAccountWithoutAPhoneIsSentToBindOne() {
        TongBaoActivity home = openAccount(login("wangwu", "ww123456"));
        assertEquals("请先绑定手机号", text(home, R.id.tvActivity));

        home.findViewById(R.id.tvActivity).performClick();
        next(home, PhoneHandlerActivity.class);
    }

    /**
     * Enters activation through tile 1 rather than tvActivity. tapRow lays the list out itself, so
     * the tap reaches the row even when the list was never laid out. A code of 000000 must be
     * refused with "验证码错误" and leave the screen open.
     */
    @Test
    public void aWrongSmsCodeIsRefusedAndTheScreenStays() {
        TongBaoActivity home = openAccount(lisi());
        tapRow(home.findViewById(R.id.recycler), 1);
        AccountActivationActivity activation = next(home, AccountActivationActivity.class);
        type(activation, R.id.et_newpaypwd, "654321");
        type(activation, R.id.et_confirm_paypwd, "654321");
        tap(activation, R.id.tv_check_num);
        type(activation, R.id.tv_ver_code, "000000");
        tap(activation, R.id.tv_submit);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activation.isFinishing());
    }

    /**
     * tv_check_num is never tapped here. The mismatch between 654321 and 654322 must be caught
     * with "两次输入的密码不一致" before a code is requested or the form submitted.
     */
    @Test
    public void differentPasswordsAreRefusedBeforeAnyRequest() {
        TongBaoActivity home = openAccount(lisi());
        home.findViewById(R.id.tvActivity).performClick();
        AccountActivationActivity activation = next(home, AccountActivationActivity.class);
        type(activation, R.id.et_newpaypwd, "654321");
        type(activation, R.id.et_confirm_paypwd, "654322");
        type(activation, R.id.tv_ver_code, "123456");
        tap(activation, R.id.tv_submit);

        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(activation.isFinishing());
    }
}
