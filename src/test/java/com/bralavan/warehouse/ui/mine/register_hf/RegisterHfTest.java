/*
 * Robolectric tests walk the HuiFu account opening from the settings screen: a choice of personal
 * or company, the matching form, then the shared bank-card screen, checking the toasts and dialogs
 * each step shows. Every screen is reached with next(), which takes the activity the previous tap
 * started, so the steps run strictly in order and each helper hands back the screen the following
 * step needs. person and card split the personal route so that a test can stop on the bank-card
 * screen and probe its own checks. Results depend on the signed-in user: zhangsan's application is
 * accepted, and lisi's is refused as a repeat.
 */
package com.bralavan.warehouse.ui.mine.register_hf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.SettingActivity;
import com.bralavan.warehouse.ui.mine.tongbao.MoneyTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Opening a HuiFu payment account (Setting ▸ 汇付开户), personal or company. */
public class RegisterHfTest extends MoneyTest {

    /** Setting ▸ 汇付开户 ▸ 个人, the person's data typed: the bank card screen. */
    private static RegisterHfBindBankCardActivity person(MainActivity main, String name, String id, String mobile) {
        SettingActivity setting = openSetting(main);
        tap(setting, R.id.userinfo_registerHF);
        RegisterHfChooseActivity choose = next(setting, RegisterHfChooseActivity.class);
        // tvPerson is tapped before tvCommit so that the choice screen goes on to the personal
        // form rather than the company one.
        tap(choose, R.id.tvPerson);
        tap(choose, R.id.tvCommit);
        RegisterHfPersonActivity person = next(choose, RegisterHfPersonActivity.class);
        type(person, R.id.etTrueName, name);
        type(person, R.id.etCardNo, id);
        type(person, R.id.etPhone, mobile);
        tap(person, R.id.tvCommit);
        // Returns the bank-card screen untouched, so callers decide whether to complete it with
        // card or leave its fields empty.
        return next(person, RegisterHfBindBankCardActivity.class);
    }

    /**
     * Opens the bank picker and takes its first entry before the card number and holder are typed.
     * tvCommit is tapped last, so the caller sees whatever dialog or toast the submit produced.
     */
    private static void card(RegisterHfBindBankCardActivity bind, String no, String name) {
        tap(bind, R.id.tvBankType);
        choose(0);
        type(bind, R.id.etBankCardNo, no);
        type(bind, R.id.etBankCardAccount, name);
        tap(bind, R.id.tvCommit);
    }

    @Test
    public void aPersonalAccountIsSentAndWaitsForAudit() {
        RegisterHfBindBankCardActivity bind = person(zhangsan(), "张三", "110105199001011232", "13800138000");
        card(bind, "6225880100001234", "张三");
        // The first picker entry fills tvBankType with this bank name, which shows the selection
        // reached the screen.
        assertEquals("招商银行", ((TextView) bind.findViewById(R.id.tvBankType)).getText().toString());

        // The success message sits in the latest dialog Robolectric recorded, and its single
        // button dismisses it.
        Dialog sent = ShadowDialog.getLatestDialog();
        assertEquals("请耐心等待审核结果", ((TextView) sent.findViewById(R.id.tvMsg)).getText().toString());
        sent.findViewById(R.id.tv_single_true).performClick();
        // Pending looper work runs here, so the finish started by the button has happened before
        // isFinishing is read.
        settle();
        assertTrue(bind.isFinishing());
    }

    @Test
    public void aSecondApplicationIsRefused() {
        // The same route runs for lisi, whose submission the test data refuses as already applied.
        RegisterHfBindBankCardActivity bind = person(lisi(), "李四", "110105199202022341", "13900139000");
        card(bind, "6217000010001234567", "李四");

        assertEquals("您已提交过汇付开户申请", ShadowToast.getTextOfLatestToast());
        // After the refusal the bank-card screen stays open.
        assertFalse(bind.isFinishing());
    }

    @Test
    public void aCardWithoutItsBankIsRefusedBeforeAnyRequest() {
        // tvBankType is never tapped here, so the submit meets an unset bank type and stops with
        // the toast below.
        RegisterHfBindBankCardActivity bind = person(zhangsan(), "张三", "110105199001011232", "13800138000");
        type(bind, R.id.etBankCardNo, "6225880100001234");
        type(bind, R.id.etBankCardAccount, "张三");
        tap(bind, R.id.tvCommit);

        assertEquals("请选择银行类型", ShadowToast.getTextOfLatestToast());
    }

    /**
     * This overload takes a View and serves fragment pages such as step2. Calls that pass an
     * activity resolve to an inherited overload, since an Activity is not a View.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void aCompanyAccountWithItsPapersIsSentAndWaitsForAudit() {
        SettingActivity setting = openSetting(zhangsan());
        tap(setting, R.id.userinfo_registerHF);
        RegisterHfChooseActivity choose = next(setting, RegisterHfChooseActivity.class);
        tap(choose, R.id.tvCompany);
        tap(choose, R.id.tvCommit);
        RegisterHfCompanyActivity company = next(choose, RegisterHfCompanyActivity.class);

        // The pages are found by their fragment tag, and requireView throws if the page has no
        // view yet.
        View step1 = company.getSupportFragmentManager().findFragmentByTag("步骤一").requireView();
        // With no pictures chosen, the first missing one reported is the business licence.
        tap(step1, R.id.tvCommit);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        // The four pictures are picked in turn. Each tap is followed by pickPicture, which is
        // handed the activity that hosts the page.
        for (int picture : new int[]{R.id.ivCompany, R.id.ivIDCard0, R.id.ivIDCard1, R.id.ivBankCard}) {
            tap(step1, picture);
            pickPicture(company);
        }
        tap(step1, R.id.tvCommit);

        View step2 = company.getSupportFragmentManager().findFragmentByTag("步骤二").requireView();
        // Step two being shown confirms that step one accepted the four pictures.
        assertTrue(step2.isShown());
        type(step2, R.id.etCompanyName, "张三家居有限公司");
        tap(step2, R.id.tvCompanyCity);
        // Two choose(0) calls pick the first entry at both levels of the city picker, which gives
        // 北京 北京市 here.
        choose(0);
        choose(0);
        assertEquals("北京 北京市", ((TextView) step2.findViewById(R.id.tvCompanyCity)).getText().toString());
        type(step2, R.id.etCompanyAddress, "朝阳区建国路88号");
        type(step2, R.id.etCompanyCode, "91110105MA01ABCD1X");
        // Each validity date picker is confirmed as it opens, through submitPicker.
        tap(step2, R.id.tvCompanyCodeLimit);
        submitPicker();
        type(step2, R.id.etCompanyScope, "家具销售");
        type(step2, R.id.etPersonName, "张三");
        type(step2, R.id.etPersonId, "110105199001011232");
        tap(step2, R.id.tvPersonIdLimit);
        submitPicker();
        type(step2, R.id.etPersonPhone, "13800138000");
        tap(step2, R.id.tvCommit);

        RegisterHfBindBankCardActivity bind = next(company, RegisterHfBindBankCardActivity.class);
        // On the company route the bank-card screen shows tvCompanyHint.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.tvCompanyHint).getVisibility());
        card(bind, "6222020200005678", "张三家居有限公司");
        Dialog sent = ShadowDialog.getLatestDialog();
        assertEquals("请耐心等待审核结果", ((TextView) sent.findViewById(R.id.tvMsg)).getText().toString());
    }
}
