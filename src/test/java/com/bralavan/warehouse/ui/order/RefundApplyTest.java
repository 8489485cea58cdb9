/*
 * Applies for after-sale service from an order's detail page. refundForm() walks from the tile
 * through the tab, the first row, 申请售后 and the chosen service type to OrderRefundActivity, and
 * reason() picks a reason in the sheet. Tests check the refund-amount cap, that a new quote keeps
 * one goods row, and that a return needs a picture. They also follow an accepted refund back to
 * the order list and its case.
 */
package com.bralavan.warehouse.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** An order's 申请售后 → SelectRefundTypeActivity → OrderRefundActivity → the after-sale case. */
public class RefundApplyTest extends OrdersTest {

    /** Mine ▸ {@code tile} ▸ the first order of tab {@code tab} ▸ 申请售后 ▸ the service type {@code type} (1 refund, 2 return). */
    static OrderRefundActivity refundForm(String tile, int tab, int type) {
        MyOrderActivity orders = orders(tile);
        row(page(orders, tab), 0).findViewById(R.id.rootView).performClick();
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        tap(detail, "申请售后");
        SelectRefundTypeActivity select = next(detail, SelectRefundTypeActivity.class);
        assertTrue(texts(select.getWindow().getDecorView()).contains("纯棉四件套"));
        // Type 1 taps cv_select1, and any other value taps cv_select2.
        select.findViewById(type == 1 ? R.id.cv_select1 : R.id.cv_select2).performClick();
        return next(select, OrderRefundActivity.class);
    }

    /** Picks {@code reason} in the reason sheet. */
    static void reason(OrderRefundActivity form, String reason) {
        form.findViewById(R.id.ll_refund_dialog).performClick();
        settle();
        View sheet = dialog(form, "orderRefundDialog");
        ((View) find(sheet, reason, 0).getParent()).findViewById(R.id.ll_sv).performClick();
        tap(sheet, "发送");
    }

    @Test
    public void aRefundOfAnOrderToShipOpensACaseOnItsGoods() throws ReflectiveOperationException {
        OrderRefundActivity form = refundForm("待发货", 2, 1);
        // The amount starts at the ¥608.00 maximum, which the hint says includes ¥10.00 shipping.
        assertEquals("¥608.00", ((EditText) form.findViewById(R.id.et_refund_amount)).getText().toString());
        assertEquals("可修改，最多¥608.00，包含发货运费¥10.00", ((TextView) form.findViewById(R.id.tv_refund_amount)).getText().toString());

        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        reason(form, "不想要了");
        ((EditText) form.findViewById(R.id.et_refund_amount)).setText("¥700");
        passDebounceWindows();
        form.findViewById(R.id.tv_submit).performClick();
        settle();
        assertEquals("退款金额不能超过¥608.00", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_refund_amount)).setText("¥598.00");
        passDebounceWindows();
        form.findViewById(R.id.tv_submit).performClick();
        settle();
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // On success the form opens the order list, where a search for this order shows it as 售后中.
        MyOrderActivity orders = next(form, MyOrderActivity.class);
        EditText search = orders.findViewById(R.id.et_search);
        search.setText("2024050500000104");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertTrue(texts(row(page(orders, 0), 0)).contains("售后中"));

        row(page(orders, 0), 0).findViewById(R.id.rootView).performClick();
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        tap(detail, "查看售后");
        RefundDetail2Activity refund = next(detail, RefundDetail2Activity.class);
        assertEquals("待商家处理", ((TextView) refund.findViewById(R.id.top_status)).getText().toString());
        // The case prints the amount typed as ¥598.00 with one decimal place, as ¥598.0.
        assertEquals("¥598.0", ((TextView) refund.findViewById(R.id.tv_ref_amount)).getText().toString());
    }

    @Test
    public void aNewQuoteKeepsOneRowForTheGoods() {
        OrderRefundActivity form = refundForm("待收货", 3, 1);
        RecyclerView goods = form.findViewById(R.id.rv_refund_list);
        assertEquals(1, goods.getAdapter().getItemCount());
        // Switching the receipt choice brings a new quote. The goods list must still hold one row
        // rather than gain a second.
        form.findViewById(R.id.rbtUnReceive).performClick();
        settle();
        assertEquals(1, goods.getAdapter().getItemCount());
    }

    @Test
    public void aReturnNeedsAPicture() throws Exception {
        OrderRefundActivity form = refundForm("待收货", 3, 2);
        reason(form, "质量问题");
        form.findViewById(R.id.tv_submit).performClick();
        // A reason alone is not enough for a return, so the submit is refused until a picture is
        // added.
        assertEquals("请上传凭证图片", ShadowToast.getTextOfLatestToast());

        // The camera icon opens the picker that pickPicture() then answers.
        form.findViewById(R.id.iv_camara).performClick();
        CommentTest.pickPicture(form);
        passDebounceWindows();
        form.findViewById(R.id.tv_submit).performClick();
        settle();
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
    }
}
