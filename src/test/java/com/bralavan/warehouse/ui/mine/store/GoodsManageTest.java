/*
 * Robolectric tests of the store's goods manager. Tab switches go through tab, which selects a tab
 * and settles, and the list is read again after every change. The tests take a product off sale
 * and find it on tab 2, recommend one and see the choice kept after reopening, copy the edit
 * address, and search by name.
 */
package com.bralavan.warehouse.ui.mine.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.seller.SellerTestBase;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02GoodsManageActivity;
import com.bralavan.warehouse.ui.mine.store.dialog.AfterOrderEditDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/** Store ▸ 商品管理: the store's goods, taken off and put on the shelf, recommended. */
public class GoodsManageTest extends SellerTestBase {

    private static UNI02GoodsManageActivity openGoods() {
        return open(openStore(), R.id.ll_shangpinguanli, UNI02GoodsManageActivity.class);
    }

    private static RecyclerView list(UNI02GoodsManageActivity goods) {
        return goods.findViewById(R.id.rv_goodsmanager);
    }

    /**
     * settle runs pending work after the selection, so the list is read only after it refills.
     */
    private static void tab(UNI02GoodsManageActivity goods, int i) {
        ((TabLayout) goods.findViewById(R.id.tl_guarantee)).getTabAt(i).select();
        settle();
    }

    @Test
    public void goodsTakenOffTheShelfMoveToTheWarehouseTab() {
        UNI02GoodsManageActivity goods = openGoods();
        // The opening tab includes 储物高箱床, which tab 1 lacks.
        assertTrue(texts(list(goods)).contains("储物高箱床"));
        tab(goods, 1);
        String onSale = texts(list(goods));
        assertTrue(onSale.contains("北欧真皮三人沙发"));
        assertFalse(onSale.contains("储物高箱床"));

        // tv_goods_status on the first on-sale row takes that product off the shelf, and it leaves
        // the on-sale tab.
        tap(row(list(goods), 0).findViewById(R.id.tv_goods_status));
        assertEquals("下架成功", toast());
        assertFalse(texts(list(goods)).contains("北欧真皮三人沙发"));
        tab(goods, 2);
        // The replace yields 北欧真皮三人沙发|灰色, which is the text expected on tab 2.
        assertTrue(texts(list(goods)).contains("北欧真皮三人沙发|颜色：灰色".replace("颜色：", "")));
    }

    @Test
    public void aRecommendationIsKeptByTheStore() {
        UNI02GoodsManageActivity goods = openGoods();
        // The second row starts unrecommended.
        CheckBox second = row(list(goods), 1).findViewById(R.id.cb_comment);
        assertFalse(second.isChecked());
        tap(second);
        assertEquals("推荐成功", toast());

        // Reopening the screen reloads the goods, so the checked box and the 取消推荐 label come from
        // the saved state.
        goods = openGoods();
        assertTrue(((CheckBox) row(list(goods), 1).findViewById(R.id.cb_comment)).isChecked());
        assertTrue(texts(row(list(goods), 1)).contains("取消推荐"));
    }

    @Test
    public void editingPointsToTheComputerAndCopiesTheAddress() {
        UNI02GoodsManageActivity goods = openGoods();
        tap(row(list(goods), 0).findViewById(R.id.cd_edit));
        AfterOrderEditDialog dialog = shown(AfterOrderEditDialog.class);
        // cd_fuzhiwangzhi copies the address, which is confirmed by the 复制成功 toast.
        tap(dialog.findViewById(R.id.cd_fuzhiwangzhi));
        assertEquals("复制成功", toast());
    }

    @Test
    public void searchingKeepsOnlyTheGoodsWithThatName() {
        UNI02GoodsManageActivity goods = openGoods();
        type(goods, R.id.et_sousuo, "衣柜");
        ((android.widget.EditText) goods.findViewById(R.id.et_sousuo)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(2, rows(list(goods)));
        assertTrue(texts(list(goods)).contains("四门实木衣柜"));
    }
}
