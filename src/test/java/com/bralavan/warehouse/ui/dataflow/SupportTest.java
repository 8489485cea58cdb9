/*
 * Walks the start-up support flow. The month list leads to month details and to a quota list, a
 * quota's apply button goes to the agreement step, and agreeing sends the user to an outside
 * signing link. The first and last steps are each opened directly, the first by intent with an
 * ESPId and the last by building the activity. upload drives picture selection and waits for the
 * uploaded URL to appear in a list.
 */
package com.bralavan.warehouse.ui.dataflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.dataflow.activity.ApplicationEPSSupport_1_Activity;
import com.bralavan.warehouse.ui.dataflow.activity.ApplicationEPSSupport_2_Activity;
import com.bralavan.warehouse.ui.dataflow.activity.ApplicationEPSSupport_3_Activity;
import com.bralavan.warehouse.ui.dataflow.activity.EPSSupportQuotaActivity;
import com.bralavan.warehouse.ui.dataflow.activity.MyEPSSupportActivity;
import com.bralavan.warehouse.ui.dataflow.activity.MyEPSSupportDetailActivity;
import com.bralavan.warehouse.ui.dataflow.activity.PdfShowActivity;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Start-up support (创业扶持), from DC ▸ ll_chuangyefuchi: months, details, quota, application. */
public class SupportTest extends DataCentreTestBase {

    @Test
    public void applyingForAQuotaSendsItToSigning() {
        MyEPSSupportActivity support = open(openDataCentre(), R.id.ll_chuangyefuchi, MyEPSSupportActivity.class);
        RecyclerView months = support.findViewById(R.id.rv_myeps);
        // Row 0 is a month already applied for: its details show 1950 and its apply button is
        // hidden, while row 1 can still apply.
        assertEquals(2, rows(months));
        tapIn(months, 0, R.id.tv_chakanmingxi);
        MyEPSSupportDetailActivity detail = next(support, MyEPSSupportDetailActivity.class);
        assertEquals("1950", ((TextView) detail.findViewById(R.id.tv_kefajine)).getText().toString());
        assertEquals(View.GONE, row(months, 0).findViewById(R.id.tv_shenqingfuchi).getVisibility());

        tapIn(months, 1, R.id.tv_shenqingfuchi);
        EPSSupportQuotaActivity quota = next(support, EPSSupportQuotaActivity.class);
        RecyclerView quotas = quota.findViewById(R.id.rv_quota);
        assertEquals(2, rows(quotas));
        // The agreement for quota row 1 opens as the PDF for quota 2.
        tapIn(quotas, 1, R.id.tv_chakanxieyi);
        String pdf = shadowOf((WebView) next(quota, PdfShowActivity.class).findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(pdf, pdf.endsWith("/dc/pdf/quota/2.pdf"));

        // Quota row 0 applies, which opens step two on the agreement for id 1.
        tapIn(quotas, 0, R.id.tv_shenqingfuchi);
        ApplicationEPSSupport_2_Activity apply = next(quota, ApplicationEPSSupport_2_Activity.class);
        String agreement = shadowOf((WebView) apply.findViewById(R.id.web_view_eps)).getLastLoadedUrl();
        assertTrue(agreement, agreement.contains("/newh5/#/hetong?id=1&token="));
        apply.findViewById(R.id.tv_next).performClick();
        settle();
        assertEquals("请先同意<<V+创业扶持协议书>>", toast());
        ((CheckBox) apply.findViewById(R.id.cb_agree)).setChecked(true);
        apply.findViewById(R.id.tv_next).performClick();
        settle();
        // Agreeing starts an ACTION_VIEW intent to the signing page for quota 1 instead of another
        // screen in the app.
        Intent sign = shadowOf(apply).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sign.getAction());
        assertTrue(sign.getDataString().endsWith("/dc/sign/1"));

        // Reopening the quotas shows the applied one waiting for signing, and its state button
        // opens the same signing link.
        tapIn(months, 1, R.id.tv_shenqingfuchi);
        EPSSupportQuotaActivity signing = next(support, EPSSupportQuotaActivity.class);
        RecyclerView again = signing.findViewById(R.id.rv_quota);
        assertTrue(texts(row(again, 0)).contains("待签约|"));
        tapIn(again, 0, R.id.tvCheckState);
        assertTrue(shadowOf(signing).getNextStartedActivity().getDataString().endsWith("/dc/sign/1"));
    }

    /** The last step, which H5Activity opens after a passed face recognition; that service is not had here. */
    @Test
    public void lastStepClosesTheApplication() {
        // Built directly with no intent extras; the next button only has to finish it.
        ApplicationEPSSupport_3_Activity done = Robolectric.buildActivity(ApplicationEPSSupport_3_Activity.class).setup().get();
        done.findViewById(R.id.tv_next).performClick();
        settle();
        assertTrue(done.isFinishing());
    }

    /** Nothing starts this first step (the quota's 申请扶持 opens the second); its job runs from the screen. */
    @Test
    public void statementsAreUploadedBeforeTheAgreement() throws Exception {
        MainActivity main = signIn("13800138000", "zs123456");
        // ESPId 1 is passed in and must reach step two unchanged.
        main.startActivity(new Intent(main, ApplicationEPSSupport_1_Activity.class).putExtra("ESPId", 1));
        ApplicationEPSSupport_1_Activity statements = next(main, ApplicationEPSSupport_1_Activity.class);
        statements.findViewById(R.id.tv_next).performClick();
        settle();
        // The checks run in order, bank statements first and then the credit report, and each one
        // stops the next button with its own toast.
        assertEquals("请上传银行流水", toast());
        upload(statements, R.id.iv_select_liushui, R.id.rv_liushui);
        statements.findViewById(R.id.tv_next).performClick();
        settle();
        assertEquals("请上传征信报告", toast());
        upload(statements, R.id.iv_select_baogao, R.id.rv_baogao);
        statements.findViewById(R.id.tv_next).performClick();
        settle();
        assertEquals(1, next(statements, ApplicationEPSSupport_2_Activity.class).getIntent().getIntExtra("ESPId", 0));
    }

    /**
     * Clicks the picker button and feeds in a picture. It then waits until the list has an adapter
     * before reading the first item, which must be a jpg URL under the local server's oss path.
     */
    private static void upload(ApplicationEPSSupport_1_Activity on, int select, int list) throws Exception {
        on.findViewById(select).performClick();
        settle();
        pickPicture(on);
        RecyclerView pictures = on.findViewById(list);
        waitFor(() -> pictures.getAdapter() != null);
        String url = (String) ((BaseQuickAdapter<?, ?>) pictures.getAdapter()).getData().get(0);
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/oss/android/\\d+\\.jpg"));
    }
}
