/*
 * Submits lisi's disability certificate from Setting, with the certificate number and five
 * required pictures. Reopening the entry afterwards must show the waiting-for-audit result page
 * instead of the form. A second test checks that a short number keeps submit disabled and that a
 * missing cover picture is refused.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.seller.SellerTestBase;
import com.bralavan.warehouse.ui.mine.SettingActivity;

import org.junit.Test;

/** Setting ▸ 残疾人认证: the certificate's number and five pictures (upImage) sent for audit. */
public class DisabledCertificateTest extends SellerTestBase {

    private static DisabledPeopleActivity openForm() {
        // Signs lisi in afresh and opens Setting before tapping the certificate entry, so the form
        // reflects the server's current state.
        SettingActivity setting = openSetting(lisi());
        tap(setting, R.id.userinfo_disabled);
        return next(setting, DisabledPeopleActivity.class);
    }

    private static View form(DisabledPeopleActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();
    }

    @Test
    public void theSubmittedCertificateWaitsForAudit() throws Exception {
        DisabledPeopleActivity a = openForm();
        View form = form(a);
        ((EditText) form.findViewById(R.id.tv_name)).setText("李四");
        ((EditText) form.findViewById(R.id.tv_id_num)).setText("310101199001011234");
        // Each of the five picture slots is tapped and then given a picture; the file names differ
        // only by the view id, which is enough to keep them apart.
        for (int id : new int[]{R.id.image11, R.id.image22, R.id.image33, R.id.image44, R.id.image55}) {
            tap(form.findViewById(id));
            pick(a, picture("page" + id + ".png"));
        }
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("提交成功，请等待审核", toast());
        assertTrue(a.isFinishing());

        // Once the certificate has been sent, the same entry must open CjrResultActivity instead
        // of the form.
        SettingActivity setting = openSetting(lisi());
        tap(setting, R.id.userinfo_disabled);
        CjrResultActivity result = next(setting, CjrResultActivity.class);
        assertEquals("您的残疾人认证信息已提交审核，请耐心等待～", text(result, R.id.tv_des));
    }

    @Test
    public void aShortNumberOrAMissingPictureIsRefused() {
        View form = form(openForm());
        ((EditText) form.findViewById(R.id.tv_name)).setText("李四");
        ((EditText) form.findViewById(R.id.tv_id_num)).setText("3101011990");
        assertFalse(form.findViewById(R.id.tv_submit).isEnabled());

        ((EditText) form.findViewById(R.id.tv_id_num)).setText("310101199001011234");
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请上传证件封面", toast());
    }
}
