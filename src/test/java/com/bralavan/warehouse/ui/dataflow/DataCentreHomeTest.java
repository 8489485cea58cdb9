/*
 * Checks the data-centre home and the screens its tiles open, each reached as zhangsan through
 * openDataCentre and read with DataCentreTestBase's row, rows and open helpers. The home test
 * reads the name and the V figures, then taps every tile in turn and matches it to the activity it
 * starts. The other tests check the chart scripts of the reserve screen, the V-value screens by
 * tab, and the retail-revenue months together with one month's detail.
 */
package com.bralavan.warehouse.ui.dataflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.dataflow.activity.BusinessGroupDataFlowVActivity;
import com.bralavan.warehouse.ui.dataflow.activity.DataFlowMainActivity;
import com.bralavan.warehouse.ui.dataflow.activity.DataFlowVActivity;
import com.bralavan.warehouse.ui.dataflow.activity.FlowScheduledActivity;
import com.bralavan.warehouse.ui.dataflow.activity.MyEPSSupportActivity;
import com.bralavan.warehouse.ui.dataflow.activity.RetailRevenueActivity;
import com.bralavan.warehouse.ui.dataflow.activity.RetailRevenueDetailActivity;
import com.bralavan.warehouse.ui.dataflow.activity.TakeOutManageActivity;
import com.bralavan.warehouse.ui.dataflow.activity.VStoreDataFlowVActivity;
import com.bralavan.warehouse.ui.dataflow.agentmap.AgentMapMainActivity;
import com.bralavan.warehouse.ui.dataflow.contract.ContractListActivity;
import com.bralavan.warehouse.ui.dataflow.cooling.CoolingListActivity;
import com.bralavan.warehouse.ui.dataflow.project.ProjectActivity;
import com.bralavan.warehouse.ui.dataflow.receipt.ReceiptListActivity;
import com.google.android.material.tabs.TabLayout;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** The data-centre home, its reserve charts, V values and retail revenue. */
public class DataCentreHomeTest extends DataCentreTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheLevelsAroundTheUsersGroupVAndEachTileOpensItsScreen() {
        DataFlowMainActivity dc = openDataCentre();
        assertEquals("张三", text(dc, R.id.tv_name));
        // The third figure is the second less the first: 20000.0 − 5600.0 = 14400.0.
        assertEquals("5600.0V", text(dc, R.id.tv_dangqianv));
        assertEquals("20000.0V", text(dc, R.id.tv_xiagev));
        assertEquals("14400.0V", text(dc, R.id.tv_kaohev));
        RecyclerView levels = dc.findViewById(R.id.rv_dataflow);
        // There are four level rows; row 2's con_1 is drawn at alpha 1 and row 1's at 0.5, both
        // checked with zero tolerance.
        assertEquals(4, rows(levels));
        assertEquals(1f, row(levels, 2).findViewById(R.id.con_1).getAlpha(), 0f);
        assertEquals(0.5f, row(levels, 1).findViewById(R.id.con_1).getAlpha(), 0f);

        // tiles and screens are parallel arrays, and tile i must start screens[i].
        // getNextStartedActivity removes the intent it returns, so each pass reads only the intent
        // from its own click.
        int[] tiles = {R.id.ll_liulinagyuding, R.id.ll_shujuliuliang, R.id.ll_wujielingshou, R.id.ll_chuangyefuchi,
                R.id.ll_link_area, R.id.ll_service_fork, R.id.ll_cooling, R.id.ll_contract, R.id.ll_receipt, R.id.llTakeout};
        Class<?>[] screens = {FlowScheduledActivity.class, DataFlowVActivity.class, RetailRevenueActivity.class,
                MyEPSSupportActivity.class, AgentMapMainActivity.class, ProjectActivity.class, CoolingListActivity.class,
                ContractListActivity.class, ReceiptListActivity.class, TakeOutManageActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            dc.findViewById(tiles[i]).performClick();
            settle();
            assertEquals(screens[i].getName(), shadowOf(dc).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void reserveDrawsTheReservedFlowAndSupportCharts() {
        FlowScheduledActivity reserve = open(openDataCentre(), R.id.ll_liulinagyuding, FlowScheduledActivity.class);
        WebView chart = reserve.findViewById(R.id.aac_zong);
        ShadowWebView page = shadowOf(chart);
        // Robolectric's WebView loads no page, so the test calls the client's onPageFinished
        // itself. The script the client then evaluates must carry "800.0V" in quotes and the
        // 未零售批发V label, and the script itself is the failure message.
        page.getWebViewClient().onPageFinished(chart, page.getLastLoadedUrl());
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().contains("\"800.0V\""));
        assertTrue(page.getLastEvaluatedJavascript().contains("未零售批发V"));
        WebView support = reserve.findViewById(R.id.aac_fuchi);
        // The support chart gets the same call with an empty URL, and its script must carry
        // "3000.0元".
        shadowOf(support).getWebViewClient().onPageFinished(support, "");
        assertTrue(shadowOf(support).getLastEvaluatedJavascript().contains("\"3000.0元\""));
    }

    @Test
    public void vValuesListTheStoresRecordsByTypeAndTheGroupsMonths() {
        DataFlowVActivity values = open(openDataCentre(), R.id.ll_shujuliuliang, DataFlowVActivity.class);
        VStoreDataFlowVActivity store = open(values, R.id.ll_wode, VStoreDataFlowVActivity.class);
        // The store screen totals 60.5V over three records; selecting tab 2 narrows the total to
        // 12.5V and shows a 零售订单 record from 张三家居云仓.
        assertEquals("60.5V", text(store, R.id.tv_totalvnum));
        assertEquals(3, rows(store.findViewById(R.id.rv_comment)));
        ((TabLayout) store.findViewById(R.id.tl_vstoredataflow)).getTabAt(2).select();
        settle();
        assertEquals("12.5V", text(store, R.id.tv_totalvnum));
        assertTrue(texts(store.findViewById(R.id.rv_comment)).contains("张三家居云仓|零售订单|"));

        BusinessGroupDataFlowVActivity group = open(values, R.id.ll_shangqun, BusinessGroupDataFlowVActivity.class);
        RecyclerView months = group.findViewById(R.id.rv_bussinessgroup);
        // The group screen lists a single month that contains 5600, the same figure the home page
        // shows as the current V.
        assertEquals(1, rows(months));
        assertTrue(texts(months).contains("5600"));
    }

    @Test
    public void retailRevenueListsMonthsAndOpensAMonthsDetail() {
        RetailRevenueActivity revenue = open(openDataCentre(), R.id.ll_wujielingshou, RetailRevenueActivity.class);
        RecyclerView months = revenue.findViewById(R.id.rv_bussinessgroup);
        assertEquals(2, rows(months));
        row(months, 0).performClick();
        RetailRevenueDetailActivity detail = next(revenue, RetailRevenueDetailActivity.class);
        // Row 0 opens the previous calendar month, so the expected title is built from today's
        // date minus one month, with the month padded to two digits; in the first month of a year,
        // the year in the title is the previous one.
        LocalDate last = LocalDate.now().minusMonths(1);
        assertEquals(String.format("%d年%02d月消费收益明细", last.getYear(), last.getMonthValue()), text(detail, R.id.tv_date));
        // That month's detail shows 560 as the amount and has two retail rows.
        assertEquals("560", text(detail, R.id.tv_kefajine));
        assertEquals(2, rows(detail.findViewById(R.id.rv_retail)));
    }
}
