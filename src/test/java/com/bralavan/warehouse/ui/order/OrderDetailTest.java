/*
 * Opens an order's detail screen from the first row of a tab and checks the parts and buttons of
 * its state. A shipped order is extended and then received. On an order to ship, the store opens
 * MerchantUpdateActivity and the goods open a WebActivity page. Tab indices are those of
 * OrdersTest.page().
 */
package com.bralavan.warehouse.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.merchant.MerchantUpdateActivity;
import com.bralavan.warehouse.ui.web.WebActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** An order row → OrderDetailActivity, with the parts and buttons of the order's state. */
public class OrderDetailTest extends OrdersTest {

    /** Mine ▸ {@code tile} ▸ the first row of tab {@code tab}. */
    static OrderDetailActivity detail(String tile, int tab) {
        MyOrderActivity list = orders(tile);
        // findViewById returns the first rootView in the page, which is the top row's, with no
        // scrolling needed.
        page(list, tab).getView().findViewById(R.id.rootView).performClick();
        return next(list, OrderDetailActivity.class);
    }

    @Test
    public void anOrderToReceiveIsExtendedThenReceived() {
        OrderDetailActivity d = detail("待收货", 3);
        List<String> shown = texts(d.findViewById(R.id.ll_root));
        // Passing shown.toString() as the message prints every visible text if the status is
        // missing.
        assertTrue(shown.toString(), shown.contains("卖家已发货"));
        assertTrue(shown.contains("浙江省 杭州市 西湖区文三路100号"));
        assertTrue(shown.contains("纯棉四件套"));
        assertTrue(shown.contains("舒眠家纺旗舰店"));
        assertTrue(shown.contains("¥608.00"));
        assertTrue(shown.contains("2024050700000106"));

        tap(d, "延长收货");
        dialog(d, "DelayReceiveDialog").findViewById(R.id.tv_right).performClick();
        settle();
        assertEquals("延长收货成功", ShadowToast.getTextOfLatestToast());
        // After the extension, 延长收货 leaves the footer, while 确认收货 stays tappable below.
        assertFalse(texts(d.findViewById(R.id.ll_footer)).contains("延长收货"));

        tap(d, "确认收货");
        dialog(d, "order_confirm").findViewById(R.id.tv_right).performClick();
        settle();
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // Receiving the order moves this same page to the 订单待评价 state without leaving it.
        assertTrue(texts(d.findViewById(R.id.ll_root)).contains("订单待评价"));
    }

    @Test
    public void theStoreAndTheGoodsOpenTheirPages() {
        OrderDetailActivity d = detail("待发货", 2);
        assertTrue(texts(d.findViewById(R.id.ll_root)).contains("订单待发货"));
        tap(d, "舒眠家纺旗舰店");
        Intent store = Shadows.shadowOf(d).getNextStartedActivity();
        assertEquals(MerchantUpdateActivity.class.getName(), store.getComponent().getClassName());

        tap(d, "纯棉四件套");
        Intent goods = Shadows.shadowOf(d).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), goods.getComponent().getClassName());
        // Only the path and the commonId prefix are checked. Whatever follows the & is left open.
        assertTrue(goods.getStringExtra(WebActivity.KEY_URL).startsWith("/product_detail?commonId=2001&"));
    }
}
