/*
 * Drives service projects from the data centre: openProject reaches the details page, commit
 * submits it, and the pay page or a dialog follows. The first test pays by balance and finds the
 * paid order listed. The second leaves one order unpaid to reach the existing-order dialog, then
 * closes that order and asks a refund on an earlier paid one.
 */
package com.bralavan.warehouse.ui.dataflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.dataflow.project.ProjectActivity;
import com.bralavan.warehouse.ui.dataflow.project.ProjectDetailsActivity;
import com.bralavan.warehouse.ui.dataflow.project.ProjectSelectedActivity;
import com.bralavan.warehouse.ui.pay.SelectPayWayUpdateActivity;

import org.junit.Test;

/** Service projects, from DC ▸ ll_service_fork: order, pay, close, refund. */
public class ProjectTest extends DataCentreTestBase {

    private static ProjectDetailsActivity openProject() {
        ProjectActivity projects = open(openDataCentre(), R.id.ll_service_fork, ProjectActivity.class);
        laidOut(projects.findViewById(R.id.rv_content));
        return open(projects, R.id.btnToBuy, ProjectDetailsActivity.class);
    }

    /**
     * Clicks commit and settles, so the order request has answered before the caller checks what
     * opened.
     */
    private static void commit(ProjectDetailsActivity details) {
        details.findViewById(R.id.tv_commit).performClick();
        settle();
    }

    @Test
    public void orderingAProjectIsPaidByBalanceAndListed() {
        ProjectDetailsActivity details = openProject();
        // The project costs 99.0, which the pay page shows as 99.00.
        assertTrue(texts(details.findViewById(R.id.rv_content)).contains("总金额：￥99.0|"));
        commit(details);
        SelectPayWayUpdateActivity pay = next(details, SelectPayWayUpdateActivity.class);
        assertEquals("99.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        payByBalance(pay, "123456");

        RecyclerView orders = open(details, R.id.tv_toolbar_center, ProjectSelectedActivity.class).findViewById(R.id.rv_content);
        assertEquals(3, rows(orders));
        assertTrue(texts(row(orders, 0)).contains("已付款|"));
        assertTrue(texts(row(orders, 0)).contains("（已付￥99.0）"));
        // The balance falls from 356.80 to 257.80, by the 99.00 paid.
        assertEquals("257.80", balanceOnMine());
    }

    @Test
    public void anUnpaidOrderIsClosedAndAPaidOneRefunded() {
        ProjectDetailsActivity details = openProject();
        // The first commit creates an unpaid order and opens the pay page, which is left without
        // paying.
        commit(details);
        next(details, SelectPayWayUpdateActivity.class);
        // The second commit meets that unpaid order: a dialog comes up, and its tv_right button
        // goes to the order list.
        commit(details);
        tapInDialog(R.id.tv_right);
        ProjectSelectedActivity orders = next(details, ProjectSelectedActivity.class);
        RecyclerView rows = orders.findViewById(R.id.rv_content);
        tapIn(rows, 0, R.id.ivDelete);
        tapInDialog(R.id.tv_sure);
        assertEquals("定单关闭成功", toast());
        assertTrue(texts(row(rows, 0)).contains("已关闭|"));
        // The closed order paid nothing; row 1 is an earlier order that paid 99.0, and it is the
        // one refunded.
        assertTrue(texts(row(rows, 0)).contains("（已付￥0.0）"));
        assertTrue(texts(row(rows, 1)).contains("（已付￥99.0）"));
        tapIn(rows, 1, R.id.tvOrderRefund);
        tapInDialog(R.id.tv_sure);
        assertEquals("申请已提交，请等待审核", toast());
        assertTrue(texts(row(rows, 1)).contains("退款审核中|"));
    }
}
