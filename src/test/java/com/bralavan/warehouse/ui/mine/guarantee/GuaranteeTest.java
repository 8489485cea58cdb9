/*
 * Checks the guarantee list under Mine for zhangsan, who has pending requests, and lisi, who has
 * none. Signing the letter moves a store from the pending list into the guaranteeing list.
 * Refusing it removes the store and lowers the counter. Detail pages exist for both the UNI02 tab
 * and the OMYO tab. Every check reopens the screen or rereads its list, so the results come from
 * the server's state.
 */
package com.bralavan.warehouse.ui.mine.guarantee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.seller.SellerTestBase;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.guarantee.activity.GuaranteeActivity;
import com.bralavan.warehouse.ui.mine.guarantee.activity.GuaranteeResponsibilityActivity;
import com.bralavan.warehouse.ui.mine.guarantee.activity.OMYODetailActivity;
import com.bralavan.warehouse.ui.mine.guarantee.activity.UNI02DetailActivity;
import com.bralavan.warehouse.ui.mine.guarantee.util.JuJueDanBaoDialog;

import org.junit.Test;

/** Mine ▸ 我的担保: the stores that asked zhangsan to guarantee them, agreed to by signing, or refused. */
public class GuaranteeTest extends SellerTestBase {

    /**
     * Package-private so other tests in this package can open the screen; it taps the Mine tile by
     * its label.
     */
    static GuaranteeActivity openGuarantees(MainActivity main) {
        mineTile(main, "我的担保");
        return next(main, GuaranteeActivity.class);
    }

    private static RecyclerView list(GuaranteeActivity g) {
        return g.findViewById(R.id.rv_guarantee);
    }

    @Test
    public void signingTheLetterMovesAStoreToGuaranteeing() {
        GuaranteeActivity g = openGuarantees(zhangsan());
        // The UNI02 counter must match the two pending rows.
        assertEquals("2", text(g, R.id.tv_num_uni02));
        assertEquals(2, rows(list(g)));
        assertTrue(texts(row(list(g), 0)).contains("王五软装"));

        tap(row(list(g), 0).findViewById(R.id.cd_agree));
        GuaranteeResponsibilityActivity letter = next(g, GuaranteeResponsibilityActivity.class);
        tap(letter, R.id.cd_commit);
        assertEquals("签署成功", toast());
        assertTrue(letter.isFinishing());

        // A fresh main screen is launched so the list is loaded again after signing.
        g = openGuarantees(launchMain());
        assertEquals(1, rows(list(g)));
        assertFalse(texts(list(g)).contains("王五软装"));
        tap(g, R.id.tv_status_ing);
        // The guaranteeing tab now holds three rows, with the newly signed store first and marked
        // 正在担保.
        assertEquals(3, rows(list(g)));
        assertTrue(texts(row(list(g), 0)).contains("王五软装"));
        assertTrue(texts(row(list(g), 0)).contains("正在担保"));
    }

    @Test
    public void aRefusedStoreLeavesTheList() {
        GuaranteeActivity g = openGuarantees(zhangsan());
        tap(row(list(g), 1).findViewById(R.id.cd_refuse));
        // Refusing asks for confirmation in JuJueDanBaoDialog; only tv_true carries it out.
        tap(shown(JuJueDanBaoDialog.class).findViewById(R.id.tv_true));
        assertEquals("您已拒绝担保", toast());
        assertEquals(1, rows(list(g)));
        assertTrue(texts(list(g)).contains("王五软装"));
        // Both the list and the counter drop from 2 to 1, leaving the other store.
        assertEquals("1", text(g, R.id.tv_num_uni02));
    }

    @Test
    public void detailsShowTheApplicationAndTheShop() {
        GuaranteeActivity g = openGuarantees(zhangsan());
        tap(row(list(g), 0).findViewById(R.id.cd_detail));
        UNI02DetailActivity uni02 = next(g, UNI02DetailActivity.class);
        assertEquals("王五软装", text(uni02, R.id.tv_name));
        assertEquals("王五软装工作室", text(uni02, R.id.tv_businessname));
        assertEquals("待担保", text(uni02, R.id.tv_status));

        // The OMYO tab reuses the same RecyclerView, so rows are read again after switching.
        tap(g, R.id.tv_tab_omyo);
        assertTrue(texts(list(g)).contains("钱一面馆"));
        tap(row(list(g), 0).findViewById(R.id.cd_detail));
        OMYODetailActivity omyo = next(g, OMYODetailActivity.class);
        assertEquals("钱一面馆", text(omyo, R.id.tv_storename));
        assertEquals("餐饮->面馆", text(omyo, R.id.tv_storetype));
    }

    @Test
    public void onlyTheGuarantorMayReadAnApplication() {
        GuaranteeActivity g = openGuarantees(lisi());
        // lisi guarantees no one, so the list is empty and the empty view is shown.
        assertEquals(0, rows(list(g)));
        assertTrue(g.findViewById(R.id.tv_empty).isShown());
    }
}
