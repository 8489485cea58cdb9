/*
 * Covers the data centre's paper screens: contracts that can be signed, receipts whose attachments
 * open as PDFs, and the cooling-off order list. PDFs open in PdfShowActivity, and pdfShown reads
 * the URL that its web view loaded last. Signing follows the peek, next and receiveResult pattern,
 * so the contract list gets the signing screen's result.
 */
package com.bralavan.warehouse.ui.dataflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.dataflow.activity.DataFlowMainActivity;
import com.bralavan.warehouse.ui.dataflow.activity.PdfShowActivity;
import com.bralavan.warehouse.ui.dataflow.contract.ContractApplicationActivity;
import com.bralavan.warehouse.ui.dataflow.contract.ContractListActivity;
import com.bralavan.warehouse.ui.dataflow.cooling.CoolingListActivity;
import com.bralavan.warehouse.ui.dataflow.receipt.ReceiptListActivity;

import org.junit.Test;

/** Contracts and receipts with their PDFs, and the cooling-off list. */
public class PapersTest extends DataCentreTestBase {

    /**
     * Takes the PDF screen started from the given one and returns the URL its web view loaded
     * last.
     */
    private static String pdfShown(Activity from) {
        PdfShowActivity pdf = next(from, PdfShowActivity.class);
        return shadowOf((android.webkit.WebView) pdf.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void signingAContractChangesTheListAndItsPdfIsShown() {
        ContractListActivity contracts = open(openDataCentre(), R.id.ll_contract, ContractListActivity.class);
        RecyclerView rows = contracts.findViewById(R.id.rv_content);
        // Row 1 is an unsigned contract, so it shows tvApplication.
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.tvApplication).getVisibility());
        tapIn(rows, 1, R.id.tvApplication);
        Intent request = shadowOf(contracts).peekNextStartedActivity();
        ContractApplicationActivity sign = next(contracts, ContractApplicationActivity.class);
        String preview = shadowOf((android.webkit.WebView) sign.findViewById(R.id.mWebView)).getLastLoadedUrl();
        // The preview goes through a token-setting URL and ends at the contract preview for id 2.
        assertTrue(preview, preview.contains("/api/settoken?token=") && preview.endsWith("/Contract/PreviewByUniApp?id=2"));
        sign.findViewById(R.id.tv_commit).performClick();
        settle();
        assertEquals("签署成功", toast());
        // A successful signing finishes the screen, and its result code is then passed to the
        // list, which is expected to refresh.
        assertTrue(sign.isFinishing());
        shadowOf(contracts).receiveResult(request, shadowOf(sign).getResultCode(), null);
        settle();

        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.tvApplication).getVisibility());
        tapIn(rows, 1, R.id.tvView);
        // The PDF opens in the bundled pdf.js viewer with the served file as its parameter; the
        // server port is matched as any digits.
        assertTrue(pdfShown(contracts).matches("file:///android_asset/pdfjs/web/viewer.html\\?file=http://127.0.0.1:\\d+/dc/pdf/contract/2.pdf"));
    }

    @Test
    public void receiptsShowTheirPdfsAndTheAuthorisationsBack() {
        ReceiptListActivity receipts = open(openDataCentre(), R.id.ll_receipt, ReceiptListActivity.class);
        RecyclerView rows = receipts.findViewById(R.id.rv_content);
        // Row 0 carries both authorisations; the back one is a fixed content PDF, not a file for
        // each receipt.
        assertEquals(2, rows(rows));
        tapIn(rows, 0, R.id.tvPowerOfAttorney);
        assertTrue(pdfShown(receipts).endsWith("/dc/pdf/receipt/1.pdf"));
        tapIn(rows, 0, R.id.tvPowerOfAttorneyBack);
        assertTrue(pdfShown(receipts).endsWith("/Content/pdf/Authorization2.pdf"));
        // Row 1 has no power of attorney and offers only its invoice PDF.
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.tvPowerOfAttorney).getVisibility());
        tapIn(rows, 1, R.id.tvInvoice);
        assertTrue(pdfShown(receipts).endsWith("/dc/pdf/receipt/2.pdf"));
    }

    @Test
    public void skippingTheCoolingOffPeriodTakesTheOrderOffTheList() {
        DataFlowMainActivity dc = openDataCentre();
        CoolingListActivity cooling = open(dc, R.id.ll_cooling, CoolingListActivity.class);
        RecyclerView rows = cooling.findViewById(R.id.rv_content);
        assertEquals(2, rows(rows));
        // Only row 0 can skip cooling-off; once confirmed it leaves the list, and the remaining
        // row is the link-node service order.
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.tvCancelCooling).getVisibility());
        tapIn(rows, 0, R.id.tvCancelCooling);
        tapInDialog(R.id.tv_sure);
        assertEquals("申请成功，该订单已跳过冷静期", toast());
        assertEquals(1, rows(rows));
        assertTrue(texts(row(rows, 0)).contains("时空链+乡镇链接服务节点|"));
    }
}
