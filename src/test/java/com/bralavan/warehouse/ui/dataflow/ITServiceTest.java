/*
 * Checks the IT technical-service fee screen: a signed-in account opens ITServiceActivity through
 * its companion starter. It then either pays the next listed month by balance or has to agree to
 * the terms first. The pay page's result is handed back with receiveResult so the list can
 * refresh.
 */
package com.bralavan.warehouse.ui.dataflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.it_service.ITServiceActivity;
import com.bralavan.warehouse.ui.pay.SelectPayWayUpdateActivity;

import org.junit.Test;

/**
 * The IT technical-service fee, from ITServiceActivity as Mine's handler for the tile 技术服务
 * starts it (the first commit's Mine never adds that tile).
 */
public class ITServiceTest extends DataCentreTestBase {

    /**
     * Starts the screen through the companion's startThis from main, then returns it as the next
     * started activity.
     */
    private static ITServiceActivity openITService(String mobile, String password) {
        MainActivity main = signIn(mobile, password);
        ITServiceActivity.Companion.startThis(main);
        return next(main, ITServiceActivity.class);
    }

    @Test
    public void theNextMonthIsPaidFromTheList() {
        ITServiceActivity it = openITService("13800138000", "zs123456");
        assertEquals("尊敬的店长，您的技术服务费已支付2个月，明细如下:", ((TextView) it.findViewById(R.id.tvListTitle)).getText().toString());
        assertEquals(3, rows(it.findViewById(R.id.recycler)));
        // Row 2 is the unpaid month; its intent is peeked before next so the result can be routed
        // back.
        tapIn(it.findViewById(R.id.recycler), 2, R.id.tvPay);
        Intent request = shadowOf(it).peekNextStartedActivity();
        SelectPayWayUpdateActivity pay = next(it, SelectPayWayUpdateActivity.class);
        assertEquals("30.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        payByBalance(pay, "123456");
        // RESULT_CANCELED is sent, yet the title is expected to move to three months, so the
        // refresh must not hang on an OK code.
        shadowOf(it).receiveResult(request, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals("尊敬的店长，您的技术服务费已支付3个月，明细如下:", ((TextView) it.findViewById(R.id.tvListTitle)).getText().toString());
        // 326.80 is what is left after the 30.00 fee; PayTest shows the same account holding
        // 356.80 when nothing is paid.
        assertEquals("326.80", balanceOnMine());
    }

    @Test
    public void aNewUserAgreesToTheTermsBeforeTheFirstMonthIsOrdered() {
        // A new user sees the terms web view loaded with the service agreement page and cannot
        // order until cb_agree is checked.
        ITServiceActivity it = openITService("13900139000", "ls123456");
        WebView terms = it.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, terms.getVisibility());
        assertTrue(shadowOf(terms).getLastLoadedUrl().endsWith("/xieyi/jsfwf.html"));
        it.findViewById(R.id.tvCommit).performClick();
        settle();
        assertEquals("您还未同意相关授权", toast());
        ((CheckBox) it.findViewById(R.id.cb_agree)).setChecked(true);
        it.findViewById(R.id.tvCommit).performClick();
        settle();
        assertEquals("30.00", ((TextView) next(it, SelectPayWayUpdateActivity.class).findViewById(R.id.tv_price)).getText().toString());
    }
}
