/*
 * Checks the VAT tab of the order's invoice sheet. A buyer with saved details sees them and
 * submits, while lisi starts with none and adds, modifies and deletes details on
 * AddVaInvoiceActivity. Each step is judged by its toast or status text, and press clears the
 * debounce window before every tap so that back-to-back buttons are not dropped.
 */
package com.bralavan.warehouse.ui.vainvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.order.OrdersTest;
import com.bralavan.warehouse.ui.ordercommit.OrderConfirmActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The order's invoice sheet ▸ 增值税发票, and its 添加增票资质 → AddVaInvoiceActivity. */
public class VaInvoiceTest extends OrdersTest {

    /**
     * Opens the invoice sheet and switches it to the VAT tab, returning the sheet root for further
     * taps.
     */
    private static View vatTab(OrderConfirmActivity c) {
        c.findViewById(R.id.ll_invoice).performClick();
        settle();
        View sheet = sheet(c);
        tap(sheet, "增值税发票");
        return sheet;
    }

    private void press(AddVaInvoiceActivity a, String button) throws ReflectiveOperationException {
        passDebounceWindows();
        tap(a, button);
    }

    private static String field(AddVaInvoiceActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theSavedDetailsGoOnTheOrder() {
        OrderConfirmActivity c = buyAgain();
        View sheet = vatTab(c);
        assertTrue(texts(sheet).contains("张三家居有限公司"));
        // Index 1 taps the second 提交 in the sheet; acceptance shows as the sheet being gone.
        tap(sheet, "提交", 1);
        assertNull(sheet(c));
    }

    @Test
    public void detailsAreAddedModifiedAndDeleted() throws ReflectiveOperationException {
        // lisi is used because this test expects a buyer with no saved details, so the form opens
        // showing 请确保填写内容准确.
        OrderConfirmActivity c = buyAgain(lisi());
        tap(vatTab(c), "添加增票资质");
        AddVaInvoiceActivity a = next(c, AddVaInvoiceActivity.class);
        assertEquals("请确保填写内容准确", field(a, R.id.tv_status));

        press(a, "提交");
        // Validation goes in order: the agreement checkbox first, then the company name.
        assertEquals("请先阅读并同意《增票资质确认书》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.checkBox2)).setChecked(true);
        press(a, "提交");
        assertEquals("请输入单位名称", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.tv_company_name)).setText("李四贸易有限公司");
        ((EditText) a.findViewById(R.id.tv_invoice_code)).setText("91310115MA1K2L3M4N");
        press(a, "提交");
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("增票资质审核中", field(a, R.id.tv_status));

        ((EditText) a.findViewById(R.id.tv_bank)).setText("工商银行上海分行");
        press(a, "修改");
        assertEquals("修改成功，请等待审核", ShadowToast.getTextOfLatestToast());

        press(a, "删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After the delete, the form is emptied and offers 提交 again.
        assertEquals("", field(a, R.id.tv_company_name));
        assertTrue(texts(a.getWindow().getDecorView()).contains("提交"));
    }
}
