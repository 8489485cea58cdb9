/*
 * Covers paying a 待付款 order on the payment-method page in three ways. First, the balance with its
 * password dialog, through the result page to the order lists. Second, the dialog's refusals for a
 * wrong password or a short balance. Third, outside payers whose failure leaves the order unpaid.
 * payPage and payWithBalance are the shared steps, and the lists are judged by row counts on page
 * 1 (待付款) and page 2.
 */
package com.bralavan.warehouse.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.order.MyOrderActivity;
import com.bralavan.warehouse.ui.order.OrdersTest;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** An order's 付款 → SelectPayWayActivity: the balance with the payment password, or an outside payer. */
public class PayTest extends OrdersTest {

    /** Mine ▸ 待付款 ▸ 付款 on row {@code i} (0: ¥608.00, 1: ¥309.00). */
    static SelectPayWayActivity payPage(MyOrderActivity orders, int i) {
        tap(row(page(orders, 1), i), "付款");
        return next(orders, SelectPayWayActivity.class);
    }

    /** 购买 with the balance, the password typed into the dialog; answers the dialog. */
    static Dialog payWithBalance(SelectPayWayActivity pay, String password) {
        tap(pay, "购买");
        // The latest dialog is the password dialog that 购买 just opened; callers read its tv_hint
        // for refusals.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_pwd)).setText(password);
        d.findViewById(R.id.but_commit).performClick();
        settle();
        return d;
    }

    @Test
    public void theBalancePaysTheOrderWhichMovesToShip() {
        MyOrderActivity orders = orders("待付款");
        SelectPayWayActivity pay = payPage(orders, 1);
        // The amount appears as 309.0 here, not 309.00, so the check uses this page's own format.
        assertTrue(texts(pay.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("309.0", "余额支付", "支付宝支付", "微信支付")));

        // Gives every media source a 1000 ms length, because Robolectric's MediaPlayer shadow
        // needs media info for a source before it can prepare it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        payWithBalance(pay, "123456");
        assertEquals("正在处理支付结果,请稍侯...", ShadowToast.getTextOfLatestToast());
        // The result page is started only after delayed main-looper work, and three seconds of
        // looper time cover that delay.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        PayResultActivity result = next(pay, PayResultActivity.class);
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.tv_pay_result)).getText().toString());

        result.findViewById(R.id.tv_check_order).performClick();
        MyOrderActivity after = next(result, MyOrderActivity.class);
        // After the ¥309.00 order is paid, 待付款 drops from 2 rows to 1 and page 2 holds 3.
        assertEquals(1, page(after, 1).getLocalData().size());
        assertEquals(3, page(after, 2).getLocalData().size());
    }

    @Test
    public void aWrongPasswordOrTooLittleBalanceIsRefused() {
        SelectPayWayActivity pay = payPage(orders("待付款"), 0);
        Dialog d = payWithBalance(pay, "654321");
        // Both refusals show in the dialog's tv_hint; with the right password, ¥608.00 still
        // exceeds the balance.
        assertEquals("支付密码错误", ((TextView) d.findViewById(R.id.tv_hint)).getText().toString());
        d = payWithBalance(pay, "123456");
        assertEquals("余额不足", ((TextView) d.findViewById(R.id.tv_hint)).getText().toString());
    }

    @Test
    public void outsidePayersLeaveTheOrderUnpaid() throws Exception {
        MyOrderActivity orders = orders("待付款");
        SelectPayWayActivity pay = payPage(orders, 0);
        ((RecyclerView) pay.findViewById(R.id.mRecycler)).scrollToPosition(3);
        settle();
        tap(pay, "杉德支付");
        tap(pay, "购买");
        assertEquals("SandPay cashier is not available here", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) pay.findViewById(R.id.mRecycler)).scrollToPosition(0);
        settle();
        tap(pay, "微信支付");
        tap(pay, "购买");

        // Simulates a return through the bralavansdpay link with payCode=1, which
        // SDPayResultActivity reports as 支付失败 before it finishes.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("bralavansdpay://result?payCode=1"));
        SDPayResultActivity sd = Robolectric.buildActivity(SDPayResultActivity.class, back).setup().get();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(sd.isFinishing());

        passDebounceWindows();
        // Clears the old 支付失败 toast so that the polling loop below can match only the Alipay
        // answer.
        ShadowToast.reset();
        tap(pay, "支付宝支付");
        tap(pay, "购买");
        // Alipay's SDK answers on its own thread: wait for the result it hands to the main looper.
        for (int i = 0; i < 100 && !"支付失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            // The loop allows up to 100 rounds of 50 ms, 5 s in all, before the assertion below
            // fails.
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        page(orders, 1).refreshList();
        settle();
        // Reloading 待付款 still finds both orders, because neither outside payer completed.
        assertEquals(2, page(orders, 1).getLocalData().size());
    }
}
