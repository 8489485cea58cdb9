/*
 * Checks the order list reached from a Mine tile. listed() reads the order numbers a tab page
 * holds. Tests act on rows by their texts (cancel with a reason, confirm receipt, extend receipt,
 * search, buy again) and then compare the tab lists. Tab indices follow page(): 0 all, 1 to pay, 3
 * to receive, 4 to review.
 */
package com.bralavan.warehouse.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity;
import com.bralavan.warehouse.ui.ordercommit.OrderConfirmActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Mine ▸ an order tile → MyOrderActivity, its state tabs, search and the row actions. */
public class MyOrderTest extends OrdersTest {

    /** The order numbers that the page lists, top first. */
    static List<Long> listed(MyOrderActivity a, int i) {
        List<Long> sns = new ArrayList<>();
        // Reads the page's loaded data rather than its views, so rows that are not laid out still
        // count, in list order.
        for (OrdersVoListEntity o : page(a, i).getLocalData()) sns.add(o.ordersSn);
        return sns;
    }

    @Test
    public void cancellingAnOrderToPayMovesItToCancelled() {
        MyOrderActivity a = orders("待付款");
        // Two unpaid orders, the newer 102 listed first.
        assertEquals(Arrays.asList(2024050300000102L, 2024050200000101L), listed(a, 1));
        assertTrue(texts(page(a, 1).getView()).contains("订单号：2024050300000102"));

        // tap() hits the first 取消订单 in layout order, which belongs to the top order, 102.
        tap(page(a, 1).getView(), "取消订单");
        // The dialog is looked up by its tag twice: once to pick the reason and once to submit.
        tap(dialog(a, "cancleOrderDialog"), "地址信息填写错误");
        tap(dialog(a, "cancleOrderDialog"), "提交");

        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(2024050200000101L), listed(a, 1));
    }

    @Test
    public void cancellingWithoutAReasonIsRefused() {
        MyOrderActivity a = orders("待付款");
        tap(page(a, 1).getView(), "取消订单");
        // No reason is chosen, so the submit is refused and both orders stay on tab 1.
        tap(dialog(a, "cancleOrderDialog"), "提交");
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        assertEquals(2, listed(a, 1).size());
    }

    @Test
    public void confirmingReceiptMovesTheOrderToReview() {
        MyOrderActivity a = orders("待收货");
        assertEquals(Arrays.asList(2024050700000106L, 2024050600000105L), listed(a, 3));
        assertEquals(2, listed(a, 4).size());

        tap(page(a, 3).getView(), "确认收货");
        dialog(a, "order_confirm").findViewById(R.id.tv_right).performClick();
        settle();

        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(2024050600000105L), listed(a, 3));
        // The received order 106 leaves tab 3 and shows up on tab 4.
        assertTrue(listed(a, 4).contains(2024050700000106L));
    }

    @Test
    public void aShippedOrderIsExtendedFromTheList() {
        MyOrderActivity a = orders("待收货");
        tap(page(a, 3).getView(), "延长收货");
        dialog(a, "DelayReceiveDialog").findViewById(R.id.tv_right).performClick();
        settle();
        assertEquals("延长收货成功", ShadowToast.getTextOfLatestToast());
        // After the extension, the first row no longer offers 延长收货.
        assertTrue(!texts(row(page(a, 3), 0)).contains("延长收货"));
    }

    @Test
    public void searchKeepsOnlyMatchingOrders() {
        MyOrderActivity a = orders("订单全部");
        assertEquals(10, listed(a, 0).size());
        EditText search = a.findViewById(R.id.et_search);
        search.setText("2024050400000103");
        // Fires the keyboard's search action after setting the text, as pressing search on the
        // keyboard would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(Arrays.asList(2024050400000103L), listed(a, 0));
        assertTrue(texts(page(a, 0).getView()).contains("待发货"));
        assertTrue(texts(page(a, 0).getView()).contains("订单号：2024050400000103"));
    }

    @Test
    public void buyingAgainOpensTheConfirmPageWithTheSameGoods() {
        MyOrderActivity a = orders("待评价");
        tap(page(a, 4).getView(), "再来一单");
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), i.getComponent().getClassName());
        // The buy data is JSON with the reviewed order's goods id and a buy count of 2, plus
        // shareUserid "0".
        assertEquals("[{\"buyNum\":2,\"goodsId\":\"201\",\"shareUserid\":\"0\"}]", i.getStringExtra("key_buy_data"));
    }
}
