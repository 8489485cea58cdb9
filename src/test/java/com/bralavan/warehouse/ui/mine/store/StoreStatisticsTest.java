/*
 * Opens the store's operating-data screens and checks figures derived from the seeded orders: the
 * overall totals, a chosen month's sales and report rows, the goods ranking, and the settlement
 * report overall and for one month. pickMonth drives the year-and-month picker dialog that both
 * the data screen and the report open.
 */
package com.bralavan.warehouse.ui.mine.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.seller.SellerTestBase;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02CommodityAnalysisActivity;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02OperationalDataMainActivity;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02SettlementReportActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Store ▸ 运营数据: totals and a month's sales from the store's orders, the goods ranking and the settlement report. */
public class StoreStatisticsTest extends SellerTestBase {

    /**
     * Walks the view tree depth-first and adds each NumberPicker in child order to out, which it
     * also returns. The wheel order therefore follows the layout order.
     */
    private static List<NumberPicker> pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Turns the year and month wheels of the picker that shows now, and confirms. */
    private static void pickMonth(int year, int month) {
        // Relies on the picker being the latest dialog Robolectric saw, and on the first wheel
        // being the year and the second the month. Swapping them in the layout would set month
        // 2024 and fail.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = pickers(picker.getWindow().getDecorView(), new ArrayList<>());
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        tapText(picker.getWindow().getDecorView(), "确定");
    }

    /**
     * With no month chosen, the month figure reads 0. Over all the store's orders the totals are
     * 12 orders, 17 goods and 38383.0. Choosing 2024/05 relabels the date as "2024年05月" and gives
     * 15 goods, 32985.0 and 10 report rows. That month thus holds 15 of the 17 goods and 32985.0
     * of the 38383.0.
     */
    @Test
    public void theTotalsAndAMonthComeFromTheStoresOrders() {
        UNI02OperationalDataMainActivity data = open(openStore(), R.id.ll_yunyingshuju, UNI02OperationalDataMainActivity.class);
        assertEquals("12", text(data, R.id.tv_ordernum));
        assertEquals("17", text(data, R.id.tv_goodsnum));
        assertEquals("38383.0", text(data, R.id.tv_pricestotal));
        assertEquals("0", text(data, R.id.tv_month_goodsnum));

        tap(data, R.id.tv_date);
        pickMonth(2024, 5);
        assertEquals("2024年05月", text(data, R.id.tv_date));
        assertEquals("15", text(data, R.id.tv_month_goodsnum));
        assertEquals("32985.0", text(data, R.id.tv_month_prices));
        assertEquals(10, rows(data.findViewById(R.id.rv_report)));
    }

    /**
     * The ranking's first row must be the sofa with 19995.0, out of 4 rows. The settlement report
     * shows 18592.0 over 6 rows. Choosing 2024/04 gives 5398.0 in tv_jiesuane and 2 rows.
     */
    @Test
    public void theRankingAndTheSettlementReport() {
        UNI02OperationalDataMainActivity data = open(openStore(), R.id.ll_yunyingshuju, UNI02OperationalDataMainActivity.class);
        UNI02CommodityAnalysisActivity rank = open(data, R.id.ll_shangpinpaihang, UNI02CommodityAnalysisActivity.class);
        RecyclerView goods = rank.findViewById(R.id.rv_shangpinpaihang);
        assertTrue(texts(row(goods, 0)).contains("北欧真皮三人沙发"));
        assertTrue(texts(row(goods, 0)).contains("19995.0"));
        assertEquals(4, rows(goods));

        UNI02SettlementReportActivity report = open(data, R.id.ll_jiesuanbaobiao, UNI02SettlementReportActivity.class);
        assertEquals("18592.0", text(report, R.id.tv_jiesuan));
        assertEquals(6, rows(report.findViewById(R.id.rv_baobiao)));
        tap(report, R.id.tv_month);
        pickMonth(2024, 4);
        assertEquals("5398.0", text(report, R.id.tv_jiesuane));
        assertEquals(2, rows(report.findViewById(R.id.rv_baobiao)));
    }
}
