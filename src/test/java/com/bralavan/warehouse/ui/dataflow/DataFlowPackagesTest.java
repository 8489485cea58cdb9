/*
 * Drives the data-flow package screens through Robolectric: signing in, opening the package list,
 * reserving a package into the pay page, and working the resulting order list by closing,
 * refunding, paying by balance and paging. openPackages and reserve are the shared entry steps.
 * Each test moves from screen to screen with the base class helpers, calling settle after clicks
 * that start requests and before reading toasts or lists. Order rows are matched by their texts,
 * where each piece ends in '|'. Row counts and balances differ by the mobile number signed in.
 */
package com.bralavan.warehouse.ui.dataflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.BaseOrderIdBody;
import com.bralavan.warehouse.bean.DataFlowOrderListBean;
import com.bralavan.warehouse.bean.PostShoppingCartBody;
import com.bralavan.warehouse.net.ApiService;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.pay.SelectPayWayUpdateActivity;
import com.bralavan.warehouse.ui.verified.VerifiedActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.junit.Test;

/**
 * Data-flow packages, from DataFlowActivity as Mine's handler for the tile 数据流量 starts it
 * (the first commit's Mine never adds that tile).
 */
public class DataFlowPackagesTest extends DataCentreTestBase {

    /**
     * Signs in, switches main to tab 4, then starts DataFlowActivity from main with a plain intent
     * and returns that started screen.
     */
    private static DataFlowActivity openPackages(String mobile, String password) {
        MainActivity main = signIn(mobile, password);
        tab(main, 4);
        main.startActivity(new Intent(main, DataFlowActivity.class));
        return next(main, DataFlowActivity.class);
    }

    /** Reserves the package of row {@code i} with the terms agreed; answers the pay page that opens. */
    private static SelectPayWayUpdateActivity reserve(DataFlowActivity packages, int i) {
        // The reserve button sits inside row i, so the tap goes through the list rather than
        // through a view of the whole screen.
        tapIn(packages.findViewById(R.id.rv_content), i, R.id.tv_reserve);
        DataFlowDetailsActivity details = next(packages, DataFlowDetailsActivity.class);
        ((CheckBox) details.findViewById(R.id.cb_agree)).setChecked(true);
        // Commit follows the agreement check; without it the details page answers with a toast
        // instead of a pay page, as the first test shows.
        details.findViewById(R.id.tv_commit).performClick();
        // Settling lets the commit's request finish, so the pay page has been started before next
        // looks for it.
        settle();
        return next(details, SelectPayWayUpdateActivity.class);
    }

    /**
     * Joins the row's texts for contains checks on pieces such as '待付款|'.
     */
    private static String rowText(RecyclerView list, int i) {
        return texts(row(list, i));
    }

    @Test
    public void verifiedUserReservesAPackageAndClosesOrRefundsOrders() {
        DataFlowActivity packages = openPackages("13900139000", "ls123456");
        RecyclerView list = packages.findViewById(R.id.rv_content);
        // This account sees two packages; row 0 totals 398.0 on its details page, which the pay
        // page then shows as 398.00.
        assertEquals(2, rows(list));
        tapIn(list, 0, R.id.tv_reserve);
        DataFlowDetailsActivity details = next(packages, DataFlowDetailsActivity.class);
        assertEquals(1, rows(details.findViewById(R.id.rv_content)));
        assertTrue(texts(details.findViewById(R.id.rv_content)).contains("总金额：￥398.0|"));

        // A first commit without agreeing must give the agreement toast and open no pay page.
        details.findViewById(R.id.tv_commit).performClick();
        settle();
        assertEquals("请先阅读并同意协议", toast());
        ((CheckBox) details.findViewById(R.id.cb_agree)).setChecked(true);
        details.findViewById(R.id.tv_commit).performClick();
        settle();
        SelectPayWayUpdateActivity pay = next(details, SelectPayWayUpdateActivity.class);
        assertEquals("398.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());

        // Back on the package list, llToSelected opens the order list, which now holds three
        // orders with the just-reserved unpaid one on top.
        packages.findViewById(R.id.llToSelected).performClick();
        settle();
        DataFlowSelectedActivity orders = next(packages, DataFlowSelectedActivity.class);
        RecyclerView rows = orders.findViewById(R.id.rv_content);
        assertEquals(3, rows(rows));
        assertTrue(rowText(rows, 0), rowText(rows, 0).contains("待付款|"));
        // Closing the unpaid top order through ivDelete and the confirm dialog changes its status
        // to closed in the same list, with no reopening.
        tapIn(rows, 0, R.id.ivDelete);
        tapInDialog(R.id.tv_sure);
        assertTrue(rowText(rows, 0).contains("已关闭|"));

        // Row 1 asks for a refund; its new status is only checked after the order list is left
        // through the toolbar and opened again from llToSelected.
        tapIn(rows, 1, R.id.tvOrderRefund);
        tapInDialog(R.id.tv_sure);
        assertEquals("您的申请已提交，请等待审核通过", toast());
        orders.findViewById(R.id.iv_toolbar_left).performClick();
        packages.findViewById(R.id.llToSelected).performClick();
        settle();
        RecyclerView again = next(packages, DataFlowSelectedActivity.class).findViewById(R.id.rv_content);
        assertTrue(rowText(again, 1).contains("退款审核中|"));
    }

    @Test
    public void aPackageIsBoughtAndPaidByBalance() {
        // This account can afford the package: its balance on Mine ends at 1602.00, which is
        // 398.00 below a 2000.00 start.
        DataFlowActivity packages = openPackages("13300133000", "cj123456");
        payByBalance(reserve(packages, 0), "123456");
        assertEquals("正在处理支付结果,请稍侯...", toast());

        String paid = rowText(open(packages, R.id.llToSelected, DataFlowSelectedActivity.class).findViewById(R.id.rv_content), 0);
        assertTrue(paid, paid.contains("已付款|") && paid.contains("（已付￥398.0）"));
        assertEquals("1602.00", balanceOnMine());
    }

    @Test
    public void anUnpaidOrderSendsTheUserToItInsteadOfANewOne() {
        // Reserving row 1 without paying leaves an unpaid order behind.
        DataFlowActivity packages = openPackages("13900139000", "ls123456");
        reserve(packages, 1);

        // A second reservation then gets an empty details list and a dialog, whose tv_right button
        // leads to the order list instead of to a new order.
        tapIn(packages.findViewById(R.id.rv_content), 0, R.id.tv_reserve);
        DataFlowDetailsActivity second = next(packages, DataFlowDetailsActivity.class);
        assertEquals(0, rows(second.findViewById(R.id.rv_content)));
        tapInDialog(R.id.tv_right);
        next(second, DataFlowSelectedActivity.class);
    }

    @Test
    public void unverifiedUserIsAskedToVerifyFirst() {
        // This account is not verified, so the reserve tap raises a dialog; confirming it starts
        // VerifiedActivity with key_status 0 instead of the details page.
        DataFlowActivity packages = openPackages("13800138000", "zs123456");
        tapIn(packages.findViewById(R.id.rv_content), 0, R.id.tv_reserve);
        tapInDialog(R.id.tv_sure);
        Intent verify = shadowOf(packages).getNextStartedActivity();
        assertEquals(VerifiedActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(0, verify.getIntExtra("key_status", -1));
    }

    @Test
    public void loadingMoreOrdersAppendsTheNextPage() {
        DataFlowActivity packages = openPackages("13300133000", "cj123456");
        // Calls the API on the test thread, bypassing the screens, to build up order history
        // before the list is opened.
        ApiService api = RetrofitHelper.getInstance().getApiService();
        for (int i = 0; i < 51; i++) { // a page of 50 orders and one more, each closed so the next can be made
            PostShoppingCartBody cart = new PostShoppingCartBody();
            cart.ProductMixId = 11;
            BaseOrderIdBody order = new BaseOrderIdBody();
            // toBlocking().single() waits for the one response; getData gives the new order's id,
            // which OrderClose then takes.
            order.orderId = api.postProductMixShoppingCart(cart).toBlocking().single().getData();
            api.OrderClose(order).toBlocking().single();
        }
        RecyclerView list = open(packages, R.id.llToSelected, DataFlowSelectedActivity.class).findViewById(R.id.rv_content);
        // The first page shows 50 of the 51 orders; laying the list out and settling reaches its
        // end, which should fetch the next page.
        assertEquals(50, rows(list));
        laidOut(list);
        settle();
        @SuppressWarnings("unchecked")
        List<DataFlowOrderListBean> shown = ((BaseQuickAdapter<DataFlowOrderListBean, ?>) list.getAdapter()).getData();
        // 51 rows with 51 distinct mix ids show that the second page was appended, not swapped in
        // or repeated.
        assertEquals(51, shown.size());
        assertEquals(51, shown.stream().map(DataFlowOrderListBean::getOrderMixId).distinct().count());
    }
}
