/*
 * Tests SelectPayWayUpdateActivity started from two lists: zhangsan's link-zone orders and his
 * package orders. One test pays by balance with the payment password. Another shows that a wrong
 * password, and then too small a balance, both leave the order unpaid. The third picks the second
 * pay way. Each outcome is checked again on a freshly opened list and against the balance Mine
 * shows.
 */
package com.bralavan.warehouse.ui.dataflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.dataflow.agentmap.AgentMapListActivity;
import com.bralavan.warehouse.ui.dataflow.agentmap.AgentMapMainActivity;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.pay.SelectPayWayUpdateActivity;
import com.bralavan.warehouse.view.dialog.InputPassWordDialog;

import org.junit.Test;

/**
 * Paying a data-centre order in SelectPayWayUpdateActivity, here from zhangsan's unpaid
 * link-zone order and unpaid package (the other starters are in their jobs' tests): by balance with
 * the payment password, which the stand-in checks; the outside cashier answers unpaid.
 */
public class PayTest extends DataCentreTestBase {

    /** zhangsan's 订单列表 of link zones: DC ▸ 链接地区 ▸ 订单列表. */
    private static AgentMapListActivity agentOrders() {
        // Opens the link-area screen from the data centre, then its order list through the
        // toolbar's right button.
        AgentMapMainActivity zones = open(openDataCentre(), R.id.ll_link_area, AgentMapMainActivity.class);
        return open(zones, R.id.tv_toolbar_right, AgentMapListActivity.class);
    }

    /** zhangsan's packages as Mine's 数据流量 handler opens them, and their order list. */
    private static DataFlowSelectedActivity packageOrders() {
        // Signs in as zhangsan and starts the package screen from main, then opens its order list.
        MainActivity main = signIn("13800138000", "zs123456");
        main.startActivity(new Intent(main, DataFlowActivity.class));
        return open(next(main, DataFlowActivity.class), R.id.llToSelected, DataFlowSelectedActivity.class);
    }

    @Test
    public void balanceAndThePaymentPasswordPayTheOrder() {
        AgentMapListActivity orders = agentOrders();
        RecyclerView rows = orders.findViewById(R.id.rv_content);
        // Row 2 is the unpaid order, priced 200.00.
        assertTrue(texts(row(rows, 2)).contains("未付款|"));
        tapIn(rows, 2, R.id.tvOrderPay);
        SelectPayWayUpdateActivity pay = next(orders, SelectPayWayUpdateActivity.class);
        assertEquals("200.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        payByBalance(pay, "123456");
        assertEquals("正在处理支付结果,请稍侯...", toast());

        // 356.80 less 200.00 leaves 156.80, and a freshly opened list shows row 2 as paid.
        assertEquals("156.80", balanceOnMine());
        assertTrue(texts(row(agentOrders().findViewById(R.id.rv_content), 2)).contains("已付款|"));
    }

    @Test
    public void wrongPasswordOrTooLittleBalanceLeavesTheOrderUnpaid() {
        DataFlowSelectedActivity orders = packageOrders();
        tapIn(orders.findViewById(R.id.rv_content), 1, R.id.tvOrderPay);
        SelectPayWayUpdateActivity pay = next(orders, SelectPayWayUpdateActivity.class);
        // Row 1 asks 1280.0, more than the 356.80 balance, so a correct password alone cannot pay
        // it.
        assertEquals("1280.0", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        payByBalance(pay, "000000");
        // The dialog stays open after a wrong password, so the right password is typed into the
        // same dialog and its hint turns to the insufficient-balance message.
        InputPassWordDialog dialog = shown(InputPassWordDialog.class);
        assertEquals("支付密码错误", ((TextView) dialog.findViewById(R.id.tv_hint)).getText().toString());
        ((TextView) dialog.findViewById(R.id.et_pwd)).setText("123456");
        dialog.findViewById(R.id.but_commit).performClick();
        settle();
        assertEquals("余额不足", ((TextView) dialog.findViewById(R.id.tv_hint)).getText().toString());

        // Neither attempt changes the balance or the order's status.
        assertEquals("356.80", balanceOnMine());
        assertTrue(texts(row(packageOrders().findViewById(R.id.rv_content), 1)).contains("待付款|"));
    }

    @Test
    public void outsideCashierAnswersUnpaid() {
        DataFlowSelectedActivity orders = packageOrders();
        tapIn(orders.findViewById(R.id.rv_content), 1, R.id.tvOrderPay);
        SelectPayWayUpdateActivity pay = next(orders, SelectPayWayUpdateActivity.class);
        RecyclerView ways = pay.findViewById(R.id.mRecycler);
        // Two pay ways are listed with balance first; row 1, the outside cashier, is chosen before
        // ll_buy.
        assertEquals("余额支付|支付宝（杉德）|", texts(ways));
        row(ways, 1).performClick();
        pay.findViewById(R.id.ll_buy).performClick();
        settle();
        assertEquals("SandPay cashier is not available here", toast());
        assertTrue(texts(row(packageOrders().findViewById(R.id.rv_content), 1)).contains("待付款|"));
    }
}
