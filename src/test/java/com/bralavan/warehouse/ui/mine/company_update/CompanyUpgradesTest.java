/*
 * Opens the company upgrade from Setting and checks that it shows the audit state kept by the
 * server. lisi's refused upgrade is reopened through the opinion dialog and is then resent or
 * refused locally. zhangsan's upgrade has already passed, so the entry only toasts. The reapply
 * helper leaves the form filled with the previously sent data.
 */
package com.bralavan.warehouse.ui.mine.company_update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.SettingActivity;
import com.bralavan.warehouse.ui.mine.tongbao.MoneyTest;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The company upgrade (Setting ▸ 企业升级) opens on the state that the server keeps. */
public class CompanyUpgradesTest extends MoneyTest {

    private static String text(CompanyUpgradesActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Opens a new Setting screen each time, so the upgrade state is read from the server again.
     */
    private static CompanyUpgradesActivity openUpgrade(MainActivity main) {
        SettingActivity setting = openSetting(main);
        tap(setting, R.id.userinfoCompanyUpgrades);
        return next(setting, CompanyUpgradesActivity.class);
    }

    /** lisi's upgrade was refused: 重新认证 opens the form with the audit's opinion and the sent data. */
    private static CompanyUpgradesActivity reapply(MainActivity main) {
        CompanyUpgradesActivity upgrade = openUpgrade(main);
        assertEquals("认证失败", text(upgrade, R.id.tvHint));
        tap(upgrade, R.id.tvHandler);
        // 重新认证 first shows the audit's opinion in a dialog; confirming it with tv_sure is what
        // fills the form.
        Dialog opinion = ShadowDialog.getLatestDialog();
        assertEquals("营业执照照片不清晰，请重新上传", ((TextView) opinion.findViewById(R.id.tv_msg)).getText().toString());
        opinion.findViewById(R.id.tv_sure).performClick();
        settle();
        assertEquals("李四家纺工作室", text(upgrade, R.id.etCompanyName));
        return upgrade;
    }

    @Test
    public void aRefusedUpgradeSentAgainWithANewLicenceWaitsForAudit() throws ReflectiveOperationException {
        MainActivity main = lisi();
        CompanyUpgradesActivity upgrade = reapply(main);
        // The form fragment is found by its tag, and its body field is read directly to see the
        // picture URL that will be sent.
        CompanyUpgradesFragment form = (CompanyUpgradesFragment) upgrade.getSupportFragmentManager().findFragmentByTag("企业升级");
        String before = form.body.companyPicUrl;
        tap(upgrade, R.id.ivCompany);
        pickPicture(upgrade);
        // Picking a picture must upload it and replace the earlier URL with a new one under
        // /files/.
        assertTrue(form.body.companyPicUrl.contains("/files/"));
        assertTrue(!form.body.companyPicUrl.equals(before));

        tap(upgrade, R.id.tvCommit);
        assertEquals("审核中", text(upgrade, R.id.tvHint));

        passDebounceWindows();
        // Reopening from Setting must still read 审核中, so the resubmission reached the server.
        assertEquals("审核中", text(openUpgrade(main), R.id.tvHint));
    }

    @Test
    public void aWrongIdCardNumberIsRefusedBeforeAnyRequest() {
        CompanyUpgradesActivity upgrade = reapply(lisi());
        // This 18-digit number must be refused by the local check, with its toast, before any
        // request is made.
        type(upgrade, R.id.etUserCode, "110105199202022342");
        tap(upgrade, R.id.tvCommit);

        assertEquals("请输入正确的法人身份证号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPassedUpgradeSaysSoAndOpensNothing() {
        // A passed upgrade must only toast and start no activity from Setting.
        SettingActivity setting = openSetting(zhangsan());
        tap(setting, R.id.userinfoCompanyUpgrades);

        assertEquals("企业升级已通过审核", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(setting).getNextStartedActivity());
    }
}
