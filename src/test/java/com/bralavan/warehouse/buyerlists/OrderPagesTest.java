/*
 * Drives OrderDetailWebActivity and RefundDetailActivity by calling their DWebView bridge methods
 * through call, as the H5 pages do. The order, goods line or refund object passed in is read back
 * from the page's data URL with pageData. Each test opens one seeded order by id with orderPage,
 * then checks the screen, intent extra, toast or reloaded page data that each call leads to.
 * Confirmations go through confirm for platform DialogFragments and through ShadowDialog for a
 * plain dialog. A second confirmation of the same kind first passes the debounce windows, so that
 * its tap and toast are not dropped as repeats.
 */
package com.bralavan.warehouse.buyerlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.order.CommentOrderActivity;
import com.bralavan.warehouse.ui.order.ConsultativeHistory2Activity;
import com.bralavan.warehouse.ui.order.ConsultativeMessageActivity;
import com.bralavan.warehouse.ui.order.LogisticActivity;
import com.bralavan.warehouse.ui.order.OrderDetailWebActivity;
import com.bralavan.warehouse.ui.order.OrderRefundActivity;
import com.bralavan.warehouse.ui.order.RefundDetailActivity;
import com.bralavan.warehouse.ui.order.ShipSearchActivity;
import com.bralavan.warehouse.ui.ordercommit.OrderConfirmActivity;
import com.bralavan.warehouse.ui.pay.SelectPayWayActivity;
import com.bralavan.warehouse.ui.web.WebActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wendu.dsbridge.DWebView;

/**
 * The bridge methods of the order pages that show local H5 pages (OrderDetail.html, AfterSale.html),
 * called as their pages call them. OrderDetailWebActivity, the H5 variant of the order detail, is started
 * by nothing and is opened with its own starter; it opens RefundDetailActivity, the H5 after-sale page.
 */
public class OrderPagesTest extends BuyerListsTest {

    /**
     * Uses the activity's own starter with the id as a string, then builds the activity it started
     * with next.
     */
    static OrderDetailWebActivity orderPage(MainActivity main, int ordersId) {
        OrderDetailWebActivity.startThis(main, "" + ordersId);
        return next(main, OrderDetailWebActivity.class);
    }

    /**
     * The order page's bridge-enabled web view; RefundDetailActivity's is reached through
     * getdWebView instead.
     */
    static DWebView web(Activity page) {
        return page.findViewById(R.id.webview);
    }

    /** The n-th goods line of the order that the page shows. */
    static JSONObject line(Activity page, int n) throws Exception {
        // Reads the data last loaded into the page, so after a reload, n indexes the goods lines
        // of the new data.
        return pageData(web(page)).getJSONArray("ordersGoodsVoList").getJSONObject(n);
    }

    /** Taps the right-hand button of the platform dialog fragment that {@code a} shows under {@code tag}. */
    @SuppressWarnings("deprecation")
    static void confirm(Activity a, String tag) {
        ((DialogFragment) a.getFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(R.id.tv_right).performClick();
        // settle lets the request started by the button answer before the caller checks the toast
        // or the page.
        settle();
    }

    @Test
    public void anOrderToPayIsPaidOrCancelledFromItsPage() throws Exception {
        MainActivity main = loginZhangsan();
        OrderDetailWebActivity page = orderPage(main, 101);
        // The order page is a bundled asset, and the order travels in the query string that
        // pageData parses.
        assertTrue(Shadows.shadowOf(web(page)).getLastLoadedUrl().startsWith("file:///android_asset/OrderDetail.html?"));
        JSONObject order = pageData(web(page));
        // ordersState reads 10 before the cancel and 0 after it, which shows that the page reloads
        // with fresh data.
        assertEquals(10, order.getInt("ordersState"));
        assertEquals(2001, line(page, 0).getInt("commonId"));

        call(web(page), "OrderPay", order);
        Intent pay = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(SelectPayWayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay id reaches SelectPayWayActivity as a string extra.
        assertEquals("5101", pay.getStringExtra(SelectPayWayActivity.KEY_PAY_ID));

        call(web(page), "CancelOrder", order);
        // CancelOrder shows a plain dialog rather than a fragment, so its confirm button is
        // reached through ShadowDialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pageData(web(page)).getInt("ordersState"));

        // BuyAgain is sent the order object read before the cancel, and it still opens checkout
        // with the order's goods.
        call(web(page), "BuyAgain", order);
        OrderConfirmActivity confirm = next(page, OrderConfirmActivity.class);
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("纯棉四件套"));
    }

    @Test
    public void aShippedOrderIsTrackedReceivedAndReviewedFromItsPage() throws Exception {
        OrderDetailWebActivity page = orderPage(loginZhangsan(), 105);
        JSONObject order = pageData(web(page));
        call(web(page), "Logistics", order);
        ShipSearchActivity ship = next(page, ShipSearchActivity.class);
        // Logistics hands the tracking data to ShipSearchActivity's own web page, and the waybill
        // number must appear in it.
        assertTrue(pageData(ship.getdWebView()).toString().contains("SF1000000105"));

        call(web(page), "ConfirmReceipt", order);
        confirm(page, "order_confirm");
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // After receipt the reloaded page reads ordersState 40.
        assertEquals(40, pageData(web(page)).getInt("ordersState"));
        // Without this, the second confirmation's tap or toast could fall inside the earlier one's
        // window and be dropped, leaving the old toast to be read.
        passDebounceWindows();
        // The object read before the receipt is sent again, and the backend now refuses it with a
        // toast.
        call(web(page), "ConfirmReceipt", order);
        confirm(page, "order_confirm");
        assertEquals("该订单不能确认收货", ShadowToast.getTextOfLatestToast());

        call(web(page), "Evaluate", order);
        CommentOrderActivity review = next(page, CommentOrderActivity.class);
        assertTrue(texts(review.getWindow().getDecorView()).contains("纯棉四件套"));
    }

    @Test
    public void aGoodsLineOpensItsGoodsPageAndItsRefundOrReturn() throws Exception {
        OrderDetailWebActivity page = orderPage(loginZhangsan(), 107);
        // GoodsDetail, given a goods line, opens that goods' page by its commonId.
        call(web(page), "GoodsDetail", line(page, 0));
        WebActivity goods = next(page, WebActivity.class);
        assertTrue(goods.getIntent().getStringExtra(WebActivity.KEY_URL).startsWith("/product_detail?commonId=2001&"));

        call(web(page), "OrderItemReturn", line(page, 0));
        OrderRefundActivity ret = next(page, OrderRefundActivity.class);
        // OrderItemReturn sets is_refound_goods to true and passes the line's id as
        // ORDERS_GOODS_ID.
        assertTrue(ret.getIntent().getBooleanExtra("is_refound_goods", false));
        assertEquals("1071", ret.getIntent().getStringExtra("ORDERS_GOODS_ID"));
        call(web(page), "OrderItemRefund", line(page, 0));
        // OrderItemRefund must set the flag to false. The default of true here makes the check
        // fail if the extra is missing.
        assertTrue(!next(page, OrderRefundActivity.class).getIntent().getBooleanExtra("is_refound_goods", true));
    }

    @Test
    public void theAfterSalePageOfAGoodsLineIsCancelledAndNegotiated() throws Exception {
        OrderDetailWebActivity order = orderPage(loginZhangsan(), 113);
        // SeeOrderItemRefund opens the after-sale page of one goods line.
        call(web(order), "SeeOrderItemRefund", line(order, 0));
        RefundDetailActivity page = next(order, RefundDetailActivity.class);
        assertTrue(Shadows.shadowOf(page.getdWebView()).getLastLoadedUrl().startsWith("file:///android_asset/AfterSale.html?"));
        JSONObject refund = pageData(page.getdWebView());
        // The after-sale page is a bundled asset as well, and its data is read through the same
        // query parameter.
        assertEquals(301, refund.getInt("refundId"));

        call(page.getdWebView(), "HandleDetail", refund);
        // HandleDetail only shows this toast and opens nothing.
        assertEquals("开发中", ShadowToast.getTextOfLatestToast());
        call(page.getdWebView(), "ConsultativeHistory", refund);
        ConsultativeHistory2Activity history = next(page, ConsultativeHistory2Activity.class);
        assertTrue(texts(history.findViewById(R.id.rv_contact_list)).toString().contains("颜色和图片差别较大"));
        // CallMessage is called directly with a null view, and it opens the message screen with
        // the refund id as a string.
        history.CallMessage(null);
        assertEquals("301", next(history, ConsultativeMessageActivity.class).getIntent().getStringExtra("refundId"));

        // The windows are passed so that the cancel confirmation is not dropped as a repeat of the
        // earlier taps.
        passDebounceWindows();
        call(page.getdWebView(), "CancelRefund", refund);
        confirm(page, "cancelRefund");
        assertEquals("取消退款成功", ShadowToast.getTextOfLatestToast());
        // A successful cancel finishes the after-sale page, so the refund is reopened with
        // startThis to read its new refundState of 3.
        assertTrue(page.isFinishing());
        RefundDetailActivity.startThis(order, "301");
        assertEquals(3, pageData(next(order, RefundDetailActivity.class).getdWebView()).getInt("refundState"));
    }

    @Test
    public void aRefusedCaseIsTakenToThePlatformOrAppliedForAgain() throws Exception {
        OrderDetailWebActivity order = orderPage(loginZhangsan(), 110);
        // SeeOrderRefund takes the whole order rather than a goods line.
        call(web(order), "SeeOrderRefund", pageData(web(order)));
        RefundDetailActivity page = next(order, RefundDetailActivity.class);
        JSONObject refund = pageData(page.getdWebView());
        call(page.getdWebView(), "ApplyAgain", refund);
        // ApplyAgain opens a new refund form for the refused case's goods line.
        assertEquals("1101", next(page, OrderRefundActivity.class).getIntent().getStringExtra("ORDERS_GOODS_ID"));

        call(page.getdWebView(), "HandleComplaint", refund);
        // The first complaint moves refundState to 5 and reloads the page. The second, sent with
        // the object read before it, is refused with a toast.
        assertEquals(5, pageData(page.getdWebView()).getInt("refundState"));
        call(page.getdWebView(), "HandleComplaint", refund);
        assertEquals("商家拒绝后才能投诉", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAgreedReturnIsShippedFromTheAfterSalePage() throws Exception {
        OrderDetailWebActivity order = orderPage(loginZhangsan(), 114);
        call(web(order), "SeeOrderItemRefund", line(order, 0));
        RefundDetailActivity page = next(order, RefundDetailActivity.class);
        // On the after-sale page, GoodsDetail opens LogisticActivity to ship the return, not a
        // goods page as on the order page.
        call(page.getdWebView(), "GoodsDetail", pageData(page.getdWebView()));
        LogisticActivity ship = next(page, LogisticActivity.class);
        assertTrue(texts(ship.getWindow().getDecorView()).contains("纯棉四件套"));
    }
}
