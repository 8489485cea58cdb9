/*
 * Exercises the order confirmation screen in three ways. One is a repeated order whose total falls
 * as two coupons apply, with address, invoice and remark changed before submitting. Another is a
 * coupon code that redeems only once, and the last is a cart checkout whose line leaves the cart
 * after submit. Each step clicks a view and then settles, so backend answers reach the main thread
 * before the assertions run.
 */
package com.bralavan.warehouse.ui.ordercommit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.address.AddressListActivity;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.order.OrdersTest;
import com.bralavan.warehouse.ui.pay.SelectPayWayActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Cart ▸ 结算 or an order's 再来一单 → OrderConfirmActivity → submit → the pay page. */
public class OrderConfirmTest extends OrdersTest {

    /**
     * Returns the displayed text with its ¥ sign, so callers compare formatted strings such as
     * ¥608.00.
     */
    static String total(OrderConfirmActivity c) {
        return ((TextView) c.findViewById(R.id.tv_total_price)).getText().toString();
    }

    @Test
    public void buyingAgainWithCouponsAnotherAddressAndAMessage() {
        OrderConfirmActivity c = buyAgain();
        assertEquals("¥608.00", total(c));

        c.findViewById(R.id.ll_coupons).performClick();
        settle();
        tap(sheet(c), "立即使用");
        // The first coupon takes ¥20.00 off: ¥608.00 becomes ¥588.00.
        assertEquals("¥588.00", total(c));

        c.findViewById(R.id.ll_coupons_1819).performClick();
        settle();
        tap(sheet(c), "立即使用");
        tap(sheet(c), "确定");
        // The second coupon row takes another ¥5.00, giving ¥583.00; this sheet also needs 确定
        // after 立即使用 before it closes.
        assertEquals("¥583.00", total(c));

        c.findViewById(R.id.ll_address).performClick();
        AddressListActivity pick = next(c, AddressListActivity.class);
        // Index 1 taps the second 置顶 in the list; picking an address finishes the list and writes
        // the choice back onto the confirm screen.
        tap(pick.findViewById(R.id.recyclerView), "置顶", 1);
        assertTrue(pick.isFinishing());
        assertEquals("上海市 上海市 浦东新区张江路88号", ((TextView) c.findViewById(R.id.tv_address)).getText().toString());

        c.findViewById(R.id.ll_invoice).performClick();
        settle();
        View invoice = sheet(c);
        tap(invoice, "单位");
        invoice.findViewById(R.id.tv_commit).performClick();
        // 单位 with no company name is refused by a toast and the sheet stays open; after switching
        // to 个人, the same commit closes it.
        assertEquals("请输入单位名称", ShadowToast.getTextOfLatestToast());
        tap(invoice, "个人");
        invoice.findViewById(R.id.tv_commit).performClick();
        settle();
        assertNull(sheet(c));

        ((EditText) c.findViewById(R.id.et_remark)).setText("请尽快发货");
        // Lets one second of main-looper time pass after typing, so delayed work queued by the
        // text change runs before pay is tapped.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        c.findViewById(R.id.tv_pay).performClick();
        settle();
        Intent pay = Shadows.shadowOf(c).getNextStartedActivity();
        // The pay page receives the discounted ¥583.00 without its ¥ sign, which shows that both
        // coupons reached the submitted order.
        assertEquals("583.00", pay.getStringExtra("key_money"));
    }

    @Test
    public void aCouponCodeIsExchangedOnce() throws ReflectiveOperationException {
        OrderConfirmActivity c = buyAgain();
        c.findViewById(R.id.ll_coupons).performClick();
        settle();
        ((EditText) sheet(c).findViewById(R.id.et_coupon_code)).setText("YC300OFF");
        tap(sheet(c), "兑换");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // Clears the debounce window so the second 兑换 tap is handled rather than dropped, and its
        // toast reflects the code already being used.
        passDebounceWindows();
        tap(sheet(c), "兑换");
        assertEquals("兑换失败", ShadowToast.getTextOfLatestToast());
    }

    /** The cart's 结算 with one ticked line: step 1 reads the line's cart id (DataConvertUtils.getPlaceOrderDataFromCart). */
    @Test
    public void theCartsLinesAreOrderedAndLeaveTheCart() {
        MainActivity main = zhangsan();
        tab(main, 3);
        View cartPage = main.shopCartFragment.requireView(), line = find(cartPage, "北欧真皮三人沙发", 0);
        while (line.findViewById(R.id.ll_sv) == null) line = (View) line.getParent();
        line.findViewById(R.id.ll_sv).performClick();
        cartPage.findViewById(R.id.tvToClose).performClick();
        OrderConfirmActivity c = next(main, OrderConfirmActivity.class);
        settle();
        assertEquals("¥3999.00", total(c));

        c.findViewById(R.id.tv_pay).performClick();
        settle();
        assertEquals(SelectPayWayActivity.class.getName(), Shadows.shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        tab(main, 3);
        // Reloads the cart before reading it, so the assertion sees the state after the order was
        // submitted.
        main.shopCartFragment.httpGetCartList();
        settle();
        List<String> cart = texts(main.shopCartFragment.requireView());
        assertTrue(cart.toString(), !cart.contains("北欧真皮三人沙发") && cart.contains("纯棉四件套"));
    }
}
