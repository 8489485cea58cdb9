/*
 * Drives SplashActivity's first-run consent dialog through accept, accept via the terms page, and
 * decline. Each case checks whether MainActivity was started and what is stored under the
 * "IsFrist" preferences. Each launch resets the recorded dialogs so that the dialog checks see
 * only that launch. The stored flag is what decides, on a later launch, whether the dialog appears
 * again.
 */
package com.bralavan.warehouse.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.bralavan.warehouse.AppTest;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The first-run consent of SplashActivity. */
public class FirstRunTest extends AppTest {

    private static SplashActivity launch() {
        // Without this reset, getLatestDialog would still return the dialog of an earlier launch,
        // and the assertNull after a consented launch could not pass.
        ShadowDialog.reset();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        return splash;
    }

    /**
     * Reads the stored consent, falling back to "0" when nothing was ever written; the tests
     * expect "1" once consent is given and "0" after a refusal.
     */
    private static String consentFlag() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("IsFrist", Context.MODE_PRIVATE)
                .getString("IsFrists", "0");
    }

    @Test
    public void acceptingOpensMainAndTheNextLaunchSkipsTheConsent() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesyesyes).performClick();
        next(splash, MainActivity.class);
        assertEquals("1", consentFlag());

        // A second launch after consent must show no dialog at all.
        SplashActivity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // The skipping path is only expected to have started MainActivity once the main looper's
        // clock has moved 200 ms forward, so the check comes after idleFor.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void termsReadAndAcceptedInProtocolActivityCountAsConsent() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_zhucexieyi).performClick();
        // The terms link starts the terms page for a result and passes flag 0.
        Intent toTerms = Shadows.shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(0, toTerms.getIntExtra("flag", -1));

        // Robolectric does not run the started activity, so the test builds ProtocolActivity from
        // the same intent itself and later hands its result back to the splash with receiveResult.
        ProtocolActivity terms = Robolectric.buildActivity(ProtocolActivity.class, toTerms).setup().get();
        ((CheckBox) terms.findViewById(R.id.cb_agree)).setChecked(true);
        // The toolbar's back button with the box ticked must finish the terms page; the result
        // code and intent it set are what the splash treats as consent.
        terms.findViewById(R.id.fl_toobar_left).performClick();
        assertTrue(terms.isFinishing());
        Shadows.shadowOf(splash).receiveResult(toTerms, Shadows.shadowOf(terms).getResultCode(),
                Shadows.shadowOf(terms).getResultIntent());

        next(splash, MainActivity.class);
        assertEquals("1", consentFlag());
    }

    @Test
    public void decliningClosesTheAppAndAsksAgainNextTime() throws ReflectiveOperationException {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.nonono).performClick();
        assertTrue(splash.isFinishing());
        // Declining finishes the splash without starting anything and leaves the flag at its "0"
        // default.
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
        assertEquals("0", consentFlag());

        passDebounceWindows();
        // Because nothing was stored, the next launch must show the consent dialog again.
        launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull(consent);
        assertTrue(consent.isShowing());
    }
}
