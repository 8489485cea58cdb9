/*
 * Exercises the store's goods-payment flow: the takeout list in the data centre leads to a
 * withdrawal screen, whose apply and take-out actions open child screens. Child results go back
 * through the activity result path, so each test peeks the launching intent, lets next open the
 * child, and then hands the child's result code back to the parent with receiveResult. Password
 * entry goes through OMYOInputPassWordDialog in withPassword. A separate test measures the
 * all-orders screen at a fixed size to check its layout.
 */
package com.bralavan.warehouse.ui.dataflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.dataflow.activity.DataFlowTakeOutActivity;
import com.bralavan.warehouse.ui.dataflow.activity.PaymentOfGoodsAllOrderActivity;
import com.bralavan.warehouse.ui.dataflow.activity.PaymentOfGoodsNoteActivity;
import com.bralavan.warehouse.ui.dataflow.activity.PaymentOfGoodsWithdrawActivity;
import com.bralavan.warehouse.ui.dataflow.activity.PaymentOfGoodsWithdrawDetailsActivity;
import com.bralavan.warehouse.ui.dataflow.activity.TakeOutManageActivity;
import com.bralavan.warehouse.ui.mine.tongbao.bind.BindCardActivity;
import com.bralavan.warehouse.view.dialog.OMYOInputPassWordDialog;

import org.junit.Test;

/**
 * The store's goods payments, from DC ▸ llTakeout: confirm the orders into a withdrawal,
 * then withdraw it to a company card with the payment password.
 */
public class GoodsPaymentTest extends DataCentreTestBase {

    /**
     * Reads the current text of a TextView on the given screen by its id.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Types the password into the shown dialog and submits, then settles so the check and its
     * toast have finished.
     */
    private static void withPassword(String password) {
        OMYOInputPassWordDialog dialog = shown(OMYOInputPassWordDialog.class);
        ((TextView) dialog.findViewById(R.id.et_pwd)).setText(password);
        dialog.findViewById(R.id.but_commit).performClick();
        settle();
    }

    @Test
    public void confirmedOrdersAreWithdrawnAndNoLongerApplicable() {
        TakeOutManageActivity manage = open(openDataCentre(), R.id.llTakeout, TakeOutManageActivity.class);
        // Row 0 of the takeout management list opens the withdrawal screen for it.
        row(manage.findViewById(R.id.mRecycler), 0).performClick();
        settle();
        PaymentOfGoodsWithdrawActivity withdraw = next(manage, PaymentOfGoodsWithdrawActivity.class);
        RecyclerView takeouts = withdraw.findViewById(R.id.mRecycler);
        // There are two withdrawals before applying.
        assertEquals(2, rows(takeouts));

        withdraw.findViewById(R.id.llToApply).performClick();
        settle();
        // peek leaves the intent queued, so next can still open the note screen, and keeps it for
        // routing the note's result back later.
        Intent apply = shadowOf(withdraw).peekNextStartedActivity();
        PaymentOfGoodsNoteActivity note = next(withdraw, PaymentOfGoodsNoteActivity.class);
        // The note offers 233.5 across three orders; applying turns them into one new withdrawal
        // of that amount.
        assertEquals("可申请货款总额：￥233.5", text(note, R.id.tvCanTakeOutAmount));
        assertEquals(3, rows(note.findViewById(R.id.item_recycler)));
        note.findViewById(R.id.tvToApply).performClick();
        settle();
        // The note's result code goes back to withdraw as if the note had finished, and the list
        // is then expected to hold three rows.
        shadowOf(withdraw).receiveResult(apply, shadowOf(note).getResultCode(), null);
        settle();
        assertEquals(3, rows(takeouts));
        assertTrue(texts(row(takeouts, 0)).startsWith("待转出|"));
        assertTrue(texts(row(takeouts, 0)).contains("|￥233.5|"));
        tapIn(takeouts, 0, R.id.tvToDetails);
        assertEquals(3, rows(next(withdraw, PaymentOfGoodsWithdrawDetailsActivity.class).findViewById(R.id.mRecycler)));

        // The new top withdrawal is taken out: first with no card, then after picking the first
        // card in the dialog, whose number then shows on the screen.
        tapIn(takeouts, 0, R.id.tvTakeOut);
        Intent takeOut = shadowOf(withdraw).peekNextStartedActivity();
        DataFlowTakeOutActivity out = next(withdraw, DataFlowTakeOutActivity.class);
        out.findViewById(R.id.tvTakeOut).performClick();
        settle();
        assertEquals("请选择到款的对公银行卡", toast());
        out.findViewById(R.id.cardInfo).performClick();
        settle();
        row((RecyclerView) inDialog(R.id.recyclerView), 0).performClick();
        settle();
        assertEquals("6222020200005678", text(out, R.id.tvBankCardNo));
        out.findViewById(R.id.tvTakeOut).performClick();
        settle();
        // A wrong password gives the error toast and leaves the screen open, so take-out is
        // pressed again for the right password.
        withPassword("000000");
        assertEquals("支付密码错误", toast());
        out.findViewById(R.id.tvTakeOut).performClick();
        settle();
        withPassword("123456");
        // tv_single_true closes the success dialog before the result is handed back.
        tapInDialog(R.id.tv_single_true);
        shadowOf(withdraw).receiveResult(takeOut, shadowOf(out).getResultCode(), null);
        settle();
        assertTrue(texts(row(takeouts, 0)).startsWith("转出中|"));

        withdraw.findViewById(R.id.llToApply).performClick();
        settle();
        // The confirmed orders have been used up, so the amount that can be applied for drops to
        // 0.0.
        assertEquals("可申请货款总额：￥0.0", text(next(withdraw, PaymentOfGoodsNoteActivity.class), R.id.tvCanTakeOutAmount));
    }

    @Test
    public void aCardCanBeAddedFromTheCardChoice() {
        TakeOutManageActivity manage = open(openDataCentre(), R.id.llTakeout, TakeOutManageActivity.class);
        row(manage.findViewById(R.id.mRecycler), 0).performClick();
        settle();
        PaymentOfGoodsWithdrawActivity withdraw = next(manage, PaymentOfGoodsWithdrawActivity.class);
        // Row 1 is used here; the add button in the card choice starts BindCardActivity instead of
        // selecting a card.
        tapIn(withdraw.findViewById(R.id.mRecycler), 1, R.id.tvTakeOut);
        DataFlowTakeOutActivity out = next(withdraw, DataFlowTakeOutActivity.class);
        out.findViewById(R.id.cardInfo).performClick();
        settle();
        tapInDialog(R.id.tvAddCard);
        assertEquals(BindCardActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void allOrdersFillTheScreenBelowTheToolbar() {
        TakeOutManageActivity manage = open(openDataCentre(), R.id.llTakeout, TakeOutManageActivity.class);
        row(manage.findViewById(R.id.mRecycler), 0).performClick();
        settle();
        PaymentOfGoodsWithdrawActivity withdraw = next(manage, PaymentOfGoodsWithdrawActivity.class);
        PaymentOfGoodsAllOrderActivity all = open(withdraw, R.id.llToAll, PaymentOfGoodsAllOrderActivity.class);
        View list = all.findViewById(R.id.item_refresh);
        // The list's parent is measured and laid out as an exact 1080 by 1920 screen.
        View screen = (View) list.getParent();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        // The list must take all the height the toolbar leaves: with a 1920 screen it equals 1920
        // less the toolbar's height.
        assertEquals(1920 - all.findViewById(R.id.toolbar).getHeight(), list.getHeight());
    }
}
