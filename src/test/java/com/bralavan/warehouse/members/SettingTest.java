/*
 * Checks the settings screen through the intents it starts. Each row's tap is matched to the class
 * of the next started activity, and each agreement row to the flag extra its page is chosen by.
 * Other tests build ProtocolActivity from such an intent and check the loaded URL against the
 * warehouse.h5Url system property. They also answer the version dialog, clear the cache folder and
 * submit feedback. Only the first test signs in; the rest start from launchMain.
 */
package com.bralavan.warehouse.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.address.AddressListActivity;
import com.bralavan.warehouse.ui.login.CodeShowActivity;
import com.bralavan.warehouse.ui.login.ForgetPasswordActivity;
import com.bralavan.warehouse.ui.login.ProtocolActivity;
import com.bralavan.warehouse.ui.mine.SettingActivity;
import com.bralavan.warehouse.ui.mine.cjr.CjrResultActivity;
import com.bralavan.warehouse.ui.mine.personal.PersonalInfoActivity;
import com.bralavan.warehouse.ui.mine.register_hf.RegisterHfChooseActivity;
import com.bralavan.warehouse.ui.mine.setting.UserLianJieRenActivity;
import com.bralavan.warehouse.ui.mine.setting.UserReportActivity;
import com.bralavan.warehouse.ui.mine.setting.certification.CertificationResultActivity;
import com.bralavan.warehouse.ui.vainvoice.AddVaInvoiceActivity;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The settings hub (Mine ▸ ⚙): its rows, the version check, clearing the cache, the agreements. */
public class SettingTest extends MemberSteps {

    @Test
    public void everyRowOpensTheScreenItNames() {
        SettingActivity setting = openSetting(signInZhangsan());
        // Each pair is a view id and the activity class its tap must start. The ids are boxed as
        // Integer in the Object array and cast back below.
        Object[][] rows = {
                {R.id.user_address, AddressListActivity.class}, {R.id.user_info, PersonalInfoActivity.class},
                {R.id.user_invoice, AddVaInvoiceActivity.class}, {R.id.user_modify_pwd, ForgetPasswordActivity.class},
                {R.id.userinfo_qrcode, CodeShowActivity.class}, {R.id.userinfo_lianjieren, UserLianJieRenActivity.class},
                {R.id.userinfo_registerHF, RegisterHfChooseActivity.class},
                {R.id.userinfo_disabled, CjrResultActivity.class},
                {R.id.userinfo_jingyingzhengming, CertificationResultActivity.class},
                {R.id.userinfo_yijianfankui, UserReportActivity.class}};
        for (Object[] row : rows) {
            tap(setting, (Integer) row[0]);
            // getNextStartedActivity takes the intent off the queue, so each row is checked
            // against its own start and not a leftover one.
            Intent opened = Shadows.shadowOf(setting).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), opened.getComponent().getClassName());
        }
        // The agreement rows differ only by the int flag extra they send, such as 0, 1 and 6. A
        // missing extra reads as -1, so a row that sends no flag fails.
        int[][] agreements = {{R.id.userinfo_yonghuxieyi, 0}, {R.id.userinfo_yinsizhengce, 1}, {R.id.userinfo_contact_us, 6}};
        for (int[] row : agreements) {
            tap(setting, row[0]);
            assertEquals(row[1], Shadows.shadowOf(setting).getNextStartedActivity().getIntExtra("flag", -1));
        }
    }

    @Test
    public void agreementPageComesFromTheH5Host() {
        SettingActivity setting = openSetting(launchMain());
        tap(setting, R.id.userinfo_yinsizhengce);
        Intent intent = Shadows.shadowOf(setting).getNextStartedActivity();
        // Builds the page from the very intent the row started, so flag 1 from this tap decides
        // the title and the URL.
        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
        assertEquals("隐私协议", text(page, R.id.tv_toolbar_center));
        // The expected URL is the H5 host from the warehouse.h5Url system property plus the fixed
        // path of the privacy document.
        assertEquals(System.getProperty("warehouse.h5Url") + "/doc/xy/ysxy.html",
                Shadows.shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void versionCheckOffersTheNewerVersion() {
        SettingActivity setting = openSetting(launchMain());
        tap(setting, R.id.userinfo_update);
        Dialog offer = ShadowDialog.getLatestDialog();
        // The offer names the newer version. tvRight then hands the APK link to an ACTION_VIEW
        // intent.
        assertTrue(text(offer, R.id.tv_content).startsWith("发现新版本 v1.3.0"));
        offer.findViewById(R.id.tvRight).performClick();
        Intent download = Shadows.shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/app/warehouse-1.3.0.apk"));
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws IOException {
        SettingActivity setting = openSetting(launchMain());
        // A file placed in the cache folder before the tap shows that clearing deletes files, not
        // only resets a shown size.
        File cached = new File(setting.getCacheDir(), "cached.bin");
        assertTrue(cached.createNewFile());
        tap(setting, R.id.userinfo_clear_cache);
        assertFalse(cached.exists());
        assertEquals("清除成功", toast());
    }

    @Test
    public void feedbackIsAcknowledgedAndCloses() {
        SettingActivity setting = openSetting(launchMain());
        tap(setting, R.id.userinfo_yijianfankui);
        UserReportActivity report = next(setting, UserReportActivity.class);
        tap(report, R.id.button5);
        assertEquals("提交成功", toast());
        // isFinishing being true shows the report screen closed itself after the acknowledgement.
        assertTrue(report.isFinishing());
    }
}
