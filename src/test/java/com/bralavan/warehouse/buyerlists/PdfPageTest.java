/*
 * Opens the first contract's PDF from the data centre's contract list. It then calls missPdf on
 * the object the web view registered under the JavaScript name android, as the viewer page does
 * when no file is found, and checks that a toast shows and the activity finishes.
 */
package com.bralavan.warehouse.buyerlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.dataflow.DataCentreTestBase;
import com.bralavan.warehouse.ui.dataflow.activity.PdfShowActivity;
import com.bralavan.warehouse.ui.dataflow.contract.ContractListActivity;

import org.junit.Test;
import org.robolectric.Shadows;

/** PdfShowActivity's viewer page (pdfjs/web/viewer.html) tells the app when it finds no file, through android.missPdf. */
public class PdfPageTest extends DataCentreTestBase {
    @Test
    public void aMissingPdfClosesThePageWithAMessage() {
        ContractListActivity contracts = open(openDataCentre(), R.id.ll_contract, ContractListActivity.class);
        // Taps the view button of the contract at row 0.
        tapIn(contracts.findViewById(R.id.rv_content), 0, R.id.tvView);
        PdfShowActivity pdf = next(contracts, PdfShowActivity.class);
        WebView web = pdf.findViewById(R.id.web_view);
        ((PdfShowActivity) Shadows.shadowOf(web).getJavascriptInterface("android")).missPdf();
        assertEquals("文件未找到", toast());
        assertTrue(pdf.isFinishing());
    }
}
