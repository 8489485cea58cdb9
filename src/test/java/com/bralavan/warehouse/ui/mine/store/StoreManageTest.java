/*
 * Robolectric tests of the store manager's four pages: settings, entry info, contract and
 * guarantor. page selects a tab and returns the view of the first fragment of the given class.
 * fragment returns the fragment itself so that its fields can be read by reflection. openManage is
 * called again to check what was saved. Changing the guarantor takes three logins: zhangsan names
 * lisi, lisi guarantees, and zhangsan signs again before 我的云仓 opens the store.
 */
package com.bralavan.warehouse.ui.mine.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.UNI02StoreSettingBean;
import com.bralavan.warehouse.seller.SellerTestBase;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.guarantee.activity.GuaranteeActivity;
import com.bralavan.warehouse.ui.mine.guarantee.activity.GuaranteeResponsibilityActivity;
import com.bralavan.warehouse.ui.mine.settlein.uni02.activity.UNI02_6_Activity;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02StoreManageActivity;
import com.bralavan.warehouse.ui.mine.store.fragment.UNI02DianPuDanBaoRenFragment;
import com.bralavan.warehouse.ui.mine.store.fragment.UNI02DianPuSheZhiFragment;
import com.bralavan.warehouse.ui.mine.store.fragment.UNI02HeTongGuanLiFragment;
import com.bralavan.warehouse.ui.mine.store.fragment.UNI02RuZhuXinXiFragment;
import com.bralavan.warehouse.view.dialog.OMYOEditGrateenNameDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Shadows;

/** Store ▸ 店铺管理: settings with an uploaded logo, entry info, contract, and a new guarantor. */
public class StoreManageTest extends SellerTestBase {

    private static UNI02StoreManageActivity openManage() {
        return open(openStore(), R.id.ll_dianpuguanli, UNI02StoreManageActivity.class);
    }

    /** Shows page {@code i} and answers its fragment's view. */
    private static View page(UNI02StoreManageActivity m, int i, Class<? extends Fragment> type) {
        ((TabLayout) m.findViewById(R.id.tl_guarantee)).getTabAt(i).select();
        // settle lets the tab's fragment be created and attached before the manager's fragments
        // are searched.
        settle();
        // The first fragment of the requested class is the one used.
        for (Fragment f : m.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        // A missing page fails the test with the fragment's class name.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Fragment fragment(UNI02StoreManageActivity m, Class<? extends Fragment> type) {
        for (Fragment f : m.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void theSettingsKeepTheUploadedLogoAndThePhone() throws Exception {
        UNI02StoreManageActivity m = openManage();
        View settings = page(m, 0, UNI02DianPuSheZhiFragment.class);
        assertEquals("张三家居云仓", ((TextView) settings.findViewById(R.id.tv_storename)).getText().toString());
        tap(settings.findViewById(R.id.tv_commit));
        // Saving without a logo is refused.
        assertEquals("请填写店铺Logo", toast());

        tap(settings.findViewById(R.id.iv_select_storeicon));
        // The picture is handed to the activity that hosts the settings page.
        pick(m, picture("logo.png"));
        Fragment f = fragment(m, UNI02DianPuSheZhiFragment.class);
        // Polled until the upload writes the logo into the page's bean; mFile then holds the key
        // under which the file was uploaded.
        waitFor(() -> ((UNI02StoreSettingBean) field(f, "mUni02StoreSettingBean")).body.store.storeLogo != null);
        String key = (String) field(f, "mFile");
        ((EditText) settings.findViewById(R.id.et_userphone)).setText("13800138111");
        tap(settings.findViewById(R.id.tv_commit));
        assertEquals("保存成功", toast());

        m = openManage();
        settings = page(m, 0, UNI02DianPuSheZhiFragment.class);
        assertEquals("13800138111", ((EditText) settings.findViewById(R.id.et_userphone)).getText().toString());
        UNI02StoreSettingBean saved = (UNI02StoreSettingBean) field(fragment(m, UNI02DianPuSheZhiFragment.class), "mUni02StoreSettingBean");
        // The reopened page's bean points its logo URL at the uploaded key.
        assertTrue(saved.body.store.storeLogoUrl.endsWith("/oss/" + key));
    }

    @Test
    public void theEntryInfoKeepsTheNewContact() {
        UNI02StoreManageActivity m = openManage();
        View info = page(m, 1, UNI02RuZhuXinXiFragment.class);
        assertEquals("张三家居有限公司", ((TextView) info.findViewById(R.id.tv_businessname)).getText().toString());
        ((EditText) info.findViewById(R.id.et_username)).setText("");
        tap(info.findViewById(R.id.tv_commit));
        assertEquals("请填写所有必填项", toast());

        ((EditText) info.findViewById(R.id.et_username)).setText("张小三");
        tap(info.findViewById(R.id.tv_commit));
        assertEquals("修改成功", toast());
        // The new name is read back from a freshly opened manager.
        info = page(openManage(), 1, UNI02RuZhuXinXiFragment.class);
        assertEquals("张小三", ((EditText) info.findViewById(R.id.et_username)).getText().toString());
    }

    @Test
    public void theContractOpensInThePdfViewer() {
        UNI02StoreManageActivity m = openManage();
        View contract = page(m, 2, UNI02HeTongGuanLiFragment.class);
        tap(contract.findViewById(R.id.tv_checkcontract));
        // The WebView's last URL must be the bundled pdfjs viewer with the contract file as its
        // parameter; the URL itself serves as the assertion message.
        String url = Shadows.shadowOf((WebView) contract.findViewById(R.id.webview_contract)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/pdfjs/web/viewer.html?file=") && url.contains("store501-contract.pdf"));
    }

    @Test
    public void aNewGuarantorGuaranteesThenTheOwnerSignsAgain() {
        UNI02StoreManageActivity m = openManage();
        View guarantor = page(m, 3, UNI02DianPuDanBaoRenFragment.class);
        // The guarantor page opens on the id held in the test data.
        assertEquals("146", ((TextView) guarantor.findViewById(R.id.tv_userid)).getText().toString());
        tap(guarantor.findViewById(R.id.tv_xiugailianjieren));
        OMYOEditGrateenNameDialog dialog = shown(OMYOEditGrateenNameDialog.class);
        ((EditText) dialog.findViewById(R.id.et_typename)).setText("nobody");
        tap(dialog.findViewById(R.id.tv_true));
        // A name that matches no user is refused.
        assertEquals("担保人不存在", toast());
        ((EditText) dialog.findViewById(R.id.et_typename)).setText("lisi");
        tap(dialog.findViewById(R.id.tv_true));
        // The change to lisi is accepted but waits for lisi to agree.
        assertEquals("修改成功,等待担保人审核", toast());

        MainActivity main = zhangsan();
        mineTile(main, "我的云仓");
        // zhangsan's 我的云仓 now shows the waiting screen, naming lisi.
        UNI02_6_Activity waiting = next(main, UNI02_6_Activity.class);
        assertEquals("lisi", text(waiting, R.id.tv_guarantee_name));

        main = lisi();
        mineTile(main, "我的担保");
        GuaranteeActivity g = next(main, GuaranteeActivity.class);
        // lisi agrees on the first row and then commits the responsibility letter.
        tap(row(g.findViewById(R.id.rv_guarantee), 0).findViewById(R.id.cd_agree));
        tap(next(g, GuaranteeResponsibilityActivity.class), R.id.cd_commit);

        main = zhangsan();
        mineTile(main, "我的云仓");
        // Back as zhangsan, 我的云仓 first shows a letter that the owner signs again.
        GuaranteeResponsibilityActivity letter = next(main, GuaranteeResponsibilityActivity.class);
        tap(letter, R.id.cd_commit);
        assertEquals("签署成功", toast());
        mineTile(main, "我的云仓");
        // After signing, 我的云仓 opens the store screen.
        next(main, UNI02StoreActivity.class);
    }
}
