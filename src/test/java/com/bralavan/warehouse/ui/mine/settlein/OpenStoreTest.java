/*
 * Robolectric tests of the store entry flow. As lisi, the test goes through the terms, contact and
 * area, licence, store name and category, and a password check. It ends on a waiting screen that
 * names the guarantor. The users then alternate: zhangsan guarantees from 我的担保, and lisi finds
 * 我的云仓 open. The state each step leaves in the test data therefore carries into the next login.
 * list, pickArea and pickCategory drive the area and category dialogs by position, taking the
 * first entry at every level.
 */
package com.bralavan.warehouse.ui.mine.settlein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.seller.SellerTestBase;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.guarantee.activity.GuaranteeActivity;
import com.bralavan.warehouse.ui.mine.guarantee.activity.GuaranteeResponsibilityActivity;
import com.bralavan.warehouse.ui.mine.settlein.uni02.activity.UNI02_1_Activity;
import com.bralavan.warehouse.ui.mine.settlein.uni02.activity.UNI02_2_Activity;
import com.bralavan.warehouse.ui.mine.settlein.uni02.activity.UNI02_4_Activity;
import com.bralavan.warehouse.ui.mine.settlein.uni02.activity.UNI02_5_Activity;
import com.bralavan.warehouse.ui.mine.settlein.uni02.activity.UNI02_6_Activity;
import com.bralavan.warehouse.ui.mine.settlein.uni02.util.JingYingLeiMuDialog;
import com.bralavan.warehouse.ui.mine.settlein.uni02.util.UNI02ShuRuMiMaDialog;
import com.bralavan.warehouse.ui.mine.store.UNI02StoreActivity;
import com.bralavan.warehouse.view.address.AddressChooseDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Mine ▸ 入驻云仓 (lisi): terms, contact and address, licence (OSS), store name and categories;
 * the application waits for lisi's inviter zhangsan to guarantee it, then the store opens; the
 * application's state shows when 入驻云仓 is tapped again.
 */
public class OpenStoreTest extends SellerTestBase {

    /**
     * Depth-first search for the first ListView in a view tree. It answers the view itself if it
     * is one, otherwise searches each child in order, and answers null when none is found.
     */
    private static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Picks the first entry of each level of the area dialog. */
    private static void pickArea() {
        AddressChooseDialog dialog = shown(AddressChooseDialog.class);
        // The area dialog's list is found by searching its window's decor view rather than by id.
        ListView levels = list(dialog.getWindow().getDecorView());
        // Up to three levels are clicked, stopping early if the dialog closes after a shallower
        // pick. settle lets each click load the next level into the same list.
        for (int level = 0; level < 3 && dialog.isShowing(); level++) {
            // A row view is built from the adapter for position 0 because performItemClick needs a
            // view; the id argument is 0.
            levels.performItemClick(levels.getAdapter().getView(0, null, levels), 0, 0);
            settle();
        }
    }

    /** Picks 家具 ▸ 客厅家具 ▸ 沙发 in the category dialog. */
    private static void pickCategory() {
        JingYingLeiMuDialog dialog = shown(JingYingLeiMuDialog.class);
        RecyclerView levels = dialog.findViewById(R.id.rv_jingyingleimu_1);
        // All three levels are taken from row 0 of one RecyclerView, so the test relies on each
        // tap refilling it with the next level.
        for (int level = 0; level < 3; level++) tap(row(levels, 0));
    }

    /**
     * Opens the terms as lisi. The first commit, with the box unchecked, is refused; checking
     * cb_agree lets the second commit open the contact screen.
     */
    private static UNI02_2_Activity agreeToTheTerms() {
        MainActivity main = lisi();
        mineTile(main, "入驻云仓");
        UNI02_1_Activity terms = next(main, UNI02_1_Activity.class);
        tap(terms, R.id.cd_commit);
        assertEquals("请先同意服务条款", toast());
        ((CheckBox) terms.findViewById(R.id.cb_agree)).setChecked(true);
        return open(terms, R.id.cd_commit, UNI02_2_Activity.class);
    }

    @Test
    public void anApplicationGuaranteedByTheInviterOpensTheStore() throws Exception {
        UNI02_2_Activity contact = agreeToTheTerms();
        // The contact phone starts filled with lisi's number.
        assertEquals("13900139000", text(contact, R.id.et_phone));
        tap(contact, R.id.ll_address);
        pickArea();
        // Picking the first entry at each level gives this text, trailing space included.
        assertEquals("北京市 朝阳区 ", text(contact, R.id.tv_address));
        UNI02_4_Activity licence = open(contact, R.id.cd_next, UNI02_4_Activity.class);

        tap(licence, R.id.iv_license_select);
        pick(licence, picture("licence.png"));
        type(licence, R.id.et_businessname, "李四家纺商行");
        type(licence, R.id.et_licenseid, "92310000MA1L30003");
        type(licence, R.id.et_legalperson, "李四");
        type(licence, R.id.et_showgoods, "家纺销售");
        UNI02_5_Activity store = open(licence, R.id.cd_next, UNI02_5_Activity.class);

        type(store, R.id.et_businessname, "李四家纺云仓");
        // The store name alone is not enough, because the category is still required.
        tap(store, R.id.cd_commit);
        assertEquals("请填写所有必填项", toast());
        tap(store, R.id.ll_jingyingleimu);
        pickCategory();
        tap(store, R.id.cd_commit);
        Dialog hint = ShadowDialog.getLatestDialog();
        // The hint dialog is confirmed by its button text.
        tapText(hint.getWindow().getDecorView(), "去入驻");
        UNI02ShuRuMiMaDialog password = shown(UNI02ShuRuMiMaDialog.class); // the user's own password opens the seller account
        // An empty password is refused before the real one is entered.
        tap(password.findViewById(R.id.but_sure));
        assertEquals("请输入密码", toast());
        ((EditText) password.findViewById(R.id.et_password)).setText("ls654321");
        tap(password.findViewById(R.id.but_sure));
        UNI02_6_Activity waiting = next(store, UNI02_6_Activity.class);
        // The waiting screen names the inviter zhangsan as guarantor.
        assertEquals("zhangsan", text(waiting, R.id.tv_guarantee_name));

        // Logging in as lisi again and tapping 入驻云仓 lands on the same waiting screen, so the
        // pending state is kept.
        MainActivity main = lisi();
        mineTile(main, "入驻云仓");
        assertEquals("zhangsan", text(next(main, UNI02_6_Activity.class), R.id.tv_guarantee_name));

        main = zhangsan();
        mineTile(main, "我的担保");
        GuaranteeActivity g = next(main, GuaranteeActivity.class);
        RecyclerView stores = g.findViewById(R.id.rv_guarantee);
        // The new application is the third row of zhangsan's guarantee list. Its cd_agree leads to
        // the responsibility letter, and committing that letter signs it.
        assertTrue(texts(row(stores, 2)).contains("李四家纺云仓"));
        tap(row(stores, 2).findViewById(R.id.cd_agree));
        tap(next(g, GuaranteeResponsibilityActivity.class), R.id.cd_commit);
        assertEquals("签署成功", toast());

        main = lisi();
        mineTile(main, "我的云仓");
        // After the guarantee, lisi's 我的云仓 opens the store screen with the chosen name.
        UNI02StoreActivity opened = next(main, UNI02StoreActivity.class);
        assertEquals("李四家纺云仓", text(opened, R.id.tv_storename));
    }

    @Test
    public void theContactStepWantsItsAddress() {
        UNI02_2_Activity contact = agreeToTheTerms();
        // Skipping the area leaves a required field empty.
        tap(contact, R.id.cd_next);
        assertEquals("请将所有必填项正确填写", toast());
    }

    @Test
    public void aGuaranteedApplicationShowsItsSuccess() {
        // zhangsan's own application is already guaranteed in the test data, so 入驻云仓 shows the
        // status screen with its success message.
        MainActivity main = zhangsan();
        mineTile(main, "入驻云仓");
        UNI02_6_Activity status = next(main, UNI02_6_Activity.class);
        assertEquals("担保成功", text(status, R.id.tv_ql_message)); // the view that UNI02_6_Activity_ViewBinding binds as tvMessage
    }
}
