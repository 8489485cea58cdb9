/*
 * Signs in as the 13800138000 user and starts the V+ plan screen directly. It checks the total
 * shares, the chart script, the price and the record list. It then walks the agreement page into
 * the face-recognition page and backs out. Last, it reopens the plan to confirm that the agreement
 * is still waiting to be submitted.
 */
package com.bralavan.warehouse.ui.dataflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.dataflow.activity.MyRecordActivity;
import com.bralavan.warehouse.ui.dataflow.activity.VIncentivePlanActivity;
import com.bralavan.warehouse.ui.dataflow.activity.VPlanWebActivity;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.web.H5Activity;

import org.junit.Test;

/**
 * The V+ plan. Nothing in the app starts VIncentivePlanActivity, so its job runs from that
 * screen; submitting the agreement needs face recognition, a service that is not had here.
 */
public class VPlanTest extends DataCentreTestBase {

    /**
     * Casts the found view to TextView, so an id that names any other kind of view fails the test
     * with a ClassCastException instead of returning text.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void planShowsTheSharesAndTheAgreementWaitsForFaceRecognition() {
        MainActivity main = signIn("13800138000", "zs123456");
        main.startActivity(new Intent(main, VIncentivePlanActivity.class));
        VIncentivePlanActivity plan = next(main, VIncentivePlanActivity.class);
        assertEquals("10000", text(plan, R.id.zongfene));
        // The WebView loads nothing under Robolectric, so the test calls the client's
        // onPageFinished by hand; that callback is what makes the screen evaluate the chart script
        // checked next.
        WebView ring = plan.findViewById(R.id.aar_jilijihua);
        shadowOf(ring).getWebViewClient().onPageFinished(ring, "");
        String slices = shadowOf(ring).getLastEvaluatedJavascript();
        // The two slices must add up to the total shown above: 7000 remaining under 总份额 plus 3000
        // issued gives the 10000 in zongfene.
        assertTrue(slices, slices.contains("[\"总份额\",7000]") && slices.contains("[\"已发放份额\",3000]"));
        assertEquals("480.5", text(plan, R.id.tv_chav));
        assertEquals("递交协议", text(plan, R.id.tv_chakanhetong));
        // The toolbar's right action opens the record list, which must hold exactly two rows for
        // this user.
        assertEquals(2, rows(open(plan, R.id.tv_toolbar_right, MyRecordActivity.class).findViewById(R.id.rv_myrecord)));

        VPlanWebActivity agreement = open(plan, R.id.tv_chakanhetong, VPlanWebActivity.class);
        String page = shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(page, page.contains("/newh5/#/jilijihuaxieyishu?token="));
        H5Activity face = open(agreement, R.id.tv_commit, H5Activity.class);
        assertTrue(shadowOf((WebView) face.findViewById(R.id.web_view)).getLastLoadedUrl().contains("/dc/face?flowId="));
        // Leaving the face page through its toolbar's left button is the only exit taken; the page
        // must then toast the unavailable-service message and finish.
        face.findViewById(R.id.ll_toolbar_left).performClick();
        settle();
        assertEquals("人脸识别服务不可用，认证未通过", toast());
        assertTrue(face.isFinishing());
        // A fresh plan screen must still offer 递交协议, so backing out of face recognition left the
        // agreement unsubmitted.
        main.startActivity(new Intent(main, VIncentivePlanActivity.class));
        assertEquals("递交协议", text(next(main, VIncentivePlanActivity.class), R.id.tv_chakanhetong));
    }
}
