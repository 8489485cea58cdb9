/*
 * Tests of the licence upload, reached from settings through the result screen's restart button.
 * The first test waits until the upload has set mImgUrl, then commits. It checks that the info
 * screen receives an imgUrl ending in /oss/ plus the upload key held in mFile, and that tapping
 * the picture starts GPreviewActivity. The second test shows that a commit with no picture is
 * refused and starts nothing.
 */
package com.bralavan.warehouse.ui.mine.setting.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.seller.SellerTestBase;
import com.bralavan.warehouse.ui.mine.SettingActivity;
import com.previewlibrary.GPreviewActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Setting ▸ 经营证明, the licence picture uploaded through OSS and shown on the next screen. */
public class CertificationTest extends SellerTestBase {

    /**
     * The upload screen is reached through the result screen's cd_restart, and both tests start
     * here.
     */
    private static CertificationStoreActivity openUpload() {
        SettingActivity setting = openSetting(zhangsan());
        tap(setting, R.id.userinfo_jingyingzhengming);
        CertificationResultActivity result = next(setting, CertificationResultActivity.class);
        tap(result, R.id.cd_restart);
        return next(result, CertificationStoreActivity.class);
    }

    @Test
    public void theUploadedLicenceIsWhatTheInfoScreenShows() throws Exception {
        CertificationStoreActivity upload = openUpload();
        tap(upload, R.id.iv_select_activity_certification_store);
        pick(upload, picture("licence.png"));
        // mImgUrl is read by reflection and polled until the asynchronous upload fills it.
        waitFor(() -> field(upload, "mImgUrl") != null);
        tap(upload, R.id.tv_commit_activity_certification_store);

        CertificationStoreInfoActivity info = next(upload, CertificationStoreInfoActivity.class);
        assertTrue(info.getIntent().getStringExtra("imgUrl").endsWith("/oss/" + field(upload, "mFile")));
        // A tap enlarges the picture once the stand-in serves the object (HTTP 200).
        info.findViewById(R.id.iv_certificate).performClick();
        // The check uses peek, which leaves the intent in place so that the getNext call below can
        // consume it.
        waitFor(() -> Shadows.shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(GPreviewActivity.class.getName(), Shadows.shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void committingWithoutAPictureIsRefused() {
        CertificationStoreActivity upload = openUpload();
        tap(upload, R.id.tv_commit_activity_certification_store);
        assertEquals("请先选择执照", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity answers null, so no screen was opened.
        assertNull(Shadows.shadowOf(upload).getNextStartedActivity());
    }
}
