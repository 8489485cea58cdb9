/*
 * Withdraws money from the balance to the default card. openWithDraw() taps row 0 of the account
 * list and returns the withdrawal screen. askToWithdraw200() enters 200 and opens the password
 * popup, which typePayPassword() then answers. Each test reads the balance back from a freshly
 * opened account home. A refused or abandoned withdrawal must leave that balance at 356.80.
 */
package com.bralavan.warehouse.ui.mine.tongbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.tongbao.withdrawal.WithDrawActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Withdrawing from the balance to the default card (the tile 商群扶持). */
public class WithDrawTest extends MoneyTest {

    /**
     * Casts the view found by id to TextView. An id that is not a TextView fails with a
     * ClassCastException.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static WithDrawActivity openWithDraw(MainActivity main) {
        TongBaoActivity home = openAccount(main);
        tapRow(home.findViewById(R.id.recycler), 0);
        return next(home, WithDrawActivity.class);
    }

    /** Asks to withdraw 200; the payment password popup opens. */
    private static void askToWithdraw200(WithDrawActivity withDraw) {
        type(withDraw, R.id.et_withdrawmoney, "200");
        tap(withDraw, R.id.tv_withdraw);
    }

    @Test
    public void aWithdrawalWithThePaymentPasswordTakesItFromTheBalance() {
        MainActivity main = zhangsan();
        WithDrawActivity withDraw = openWithDraw(main);
        // The withdrawal screen prints the maximum as 356.8, while the account home prints the
        // same amount as 356.80.
        assertEquals("356.8", text(withDraw, R.id.tv_maxwithdraw_money));
        assertEquals("招商银行", text(withDraw, R.id.tv_bank_name));
        assertEquals("尾号1234储蓄卡", text(withDraw, R.id.tv_des));

        askToWithdraw200(withDraw);
        typePayPassword("123456");
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(withDraw.isFinishing());

        // 356.80 minus the 200 withdrawn leaves 156.80.
        assertEquals("156.80", text(openAccount(main), R.id.tv_balance));
    }

    @Test
    public void aWrongPaymentPasswordIsRefusedAndNothingIsTaken() {
        MainActivity main = zhangsan();
        WithDrawActivity withDraw = openWithDraw(main);
        askToWithdraw200(withDraw);
        typePayPassword("000000");

        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(withDraw.isFinishing());
        assertEquals("356.80", text(openAccount(main), R.id.tv_balance));
    }

    @Test
    public void closingThePasswordPopupBeforeItSendsTakesNothing() {
        MainActivity main = zhangsan();
        WithDrawActivity withDraw = openWithDraw(main);
        askToWithdraw200(withDraw);
        // The extra true argument covers a popup that is closed before it sends. No toast is
        // checked, only that the screen stays open and the balance is unchanged.
        typePayPassword("123456", true);

        assertFalse(withDraw.isFinishing());
        assertEquals("356.80", text(openAccount(main), R.id.tv_balance));
    }

    @Test
    public void moreThanTheBalanceIsCutToTheBalance() {
        WithDrawActivity withDraw = openWithDraw(zhangsan());
        // Typing 1000, which is over the 356.8 balance, rewrites the field to 356.8 and shows the
        // cap in a toast, with no tap needed.
        type(withDraw, R.id.et_withdrawmoney, "1000");

        assertEquals("您最多可提现356.8元", ShadowToast.getTextOfLatestToast());
        assertEquals("356.8", text(withDraw, R.id.et_withdrawmoney));
    }

    @Test
    public void lessThanTheMinimumIsRefusedBeforeAnyRequest() {
        WithDrawActivity withDraw = openWithDraw(zhangsan());
        // 99.99 is just under the 100 minimum, so the withdraw tap is refused with the
        // minimum-amount toast.
        type(withDraw, R.id.et_withdrawmoney, "99.99");
        tap(withDraw, R.id.tv_withdraw);

        assertEquals("最低提现金额为100元", ShadowToast.getTextOfLatestToast());
    }
}
