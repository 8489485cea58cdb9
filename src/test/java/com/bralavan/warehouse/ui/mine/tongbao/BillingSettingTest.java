/*
 * Tests 分账设置 for 张三's company account, reached through tile 4 of the account home.
 * BillApplyActivity opens from the list's add row, prefills the company name and term, and lets
 * the user pick a company bank account and enter a bank code. After commit it shows a hint on the
 * same screen. Its result is passed back to BillingSettingActivity by hand, which then lists the
 * account in place of the add row.
 */
package com.bralavan.warehouse.ui.mine.tongbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.mine.tongbao.bill.BillApplyActivity;
import com.bralavan.warehouse.ui.mine.tongbao.bill.BillingSettingActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The split-account setting (分账设置) of a company account. */
public class BillingSettingTest extends MoneyTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * rows(...) lays the list out first so that the "+ 添加分账账户" row exists for tapText.
     */
    private static BillApplyActivity openApply(BillingSettingActivity billing) {
        RecyclerView list = billing.findViewById(R.id.recycler);
        rows(list, R.id.etAccount);
        tapText(list, "+ 添加分账账户");
        return next(billing, BillApplyActivity.class);
    }

    private static BillingSettingActivity openBilling() {
        TongBaoActivity home = openAccount(zhangsan());
        tapRow(home.findViewById(R.id.recycler), 4);
        return next(home, BillingSettingActivity.class);
    }

    /**
     * Submitting the picker with its current choice selects "工商银行尾号5678储蓄卡", and a commit shows
     * "提交成功" in tvHint rather than a toast. tvHandler then closes the screen. Once its result is
     * received, the add row is gone, and row 0 shows account 6222020200005678 (ending 5678 like
     * the picked account), the bank code typed and the company name.
     */
    @Test
    public void aCompanyAccountAppliedForShowsAsTheSplitAccount() {
        BillingSettingActivity billing = openBilling();
        BillApplyActivity apply = openApply(billing);
        assertEquals("张三家居有限公司", text(apply, R.id.etCompanyName));
        assertEquals("永久", text(apply, R.id.etCompanyLimit));

        tap(apply, R.id.llCompanyBankAccount);
        submitPicker();
        assertEquals("工商银行尾号5678储蓄卡", text(apply, R.id.etCompanyBankAccount));
        type(apply, R.id.etBankCode, "102100000458");
        tap(apply, R.id.tvCommit);
        assertEquals("提交成功", text(apply, R.id.tvHint));

        tap(apply, R.id.tvHandler);
        assertTrue(apply.isFinishing());
        // Hands back the apply screen's intent and result code with null data, as happens when it
        // closes, then settles so the list reloads before it is read.
        Shadows.shadowOf(billing).receiveResult(apply.getIntent(), Shadows.shadowOf(apply).getResultCode(), null);
        settle();
        RecyclerView list = billing.findViewById(R.id.recycler);
        ArrayList<View> applyEntry = new ArrayList<>();
        list.findViewsWithText(applyEntry, "+ 添加分账账户", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(applyEntry.isEmpty());
        assertEquals("6222020200005678", rows(list, R.id.etAccount).get(0));
        assertEquals("102100000458", rows(list, R.id.etAccountBankCode).get(0));
        assertEquals("张三家居有限公司", rows(list, R.id.etBankName).get(0));
    }

    /**
     * With a bank code typed but no account picked, commit must be refused with "请选择您需要分账的对公账户".
     */
    @Test
    public void anApplicationWithoutAnAccountIsRefusedBeforeAnyRequest() {
        BillApplyActivity apply = openApply(openBilling());
        type(apply, R.id.etBankCode, "102100000458");
        tap(apply, R.id.tvCommit);

        assertEquals("请选择您需要分账的对公账户", ShadowToast.getTextOfLatestToast());
    }
}
